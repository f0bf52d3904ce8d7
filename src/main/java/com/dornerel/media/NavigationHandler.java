package com.dornerel.media;

import java.awt.event.KeyEvent;

import org.dvb.event.UserEvent;

/**
 * Scene that moves focus with arrow keys. It asks the current handler for its neighbour in that
 * direction and activates that neighbour.
 */
public class NavigationHandler extends Scene {

	public void handleUserEvent(UserEvent event){
		
	}
	
	public void handleKeyRelease(UserEvent event){
		
	}
	
	/**
	 * handles keypress in the downward direction using the result of functions
	 * defined by the Navigable interface
	 * 
	 */
	public void onDown(UserEvent evt) {
		// Nothing happens unless the handler is also Navigable and the neighbour it returns is
		// also Activatable.
		Activatable handler = this.getHandler();

		if (handler != null && handler instanceof Navigable) {
			Navigable navigable = (Navigable) handler;
			Navigable neighbour = navigable.getNeighbour(KeyEvent.VK_DOWN);

			if (neighbour != null && neighbour instanceof Activatable) {
				Activatable activatable = (Activatable) neighbour;
				// Focus moves only through activate(); this class never calls deselect() or
				// highlight() itself.
				activatable.activate();
			}
		}
	}

	/**
	 * handles keypress in the leftward direction using the result of functions
	 * defined by the Navigable interface
	 * 
	 */
	public void onLeft(UserEvent evt) {
		// Same as onDown, using VK_LEFT.
		Activatable handler = this.getHandler();

		if (handler != null && handler instanceof Navigable) {
			Navigable navigable = (Navigable) handler;
			Navigable neighbour = navigable.getNeighbour(KeyEvent.VK_LEFT);

			if (neighbour != null && neighbour instanceof Activatable) {
				Activatable activatable = (Activatable) neighbour;
				activatable.activate();
			}
		}
	}

	/**
	 * handles keypress in the rightward direction using the result of functions
	 * defined by the Navigable interface
	 * 
	 */
	public void onRight(UserEvent evt) {
		// Same as onDown, using VK_RIGHT.
		Activatable handler = this.getHandler();

		if (handler != null && handler instanceof Navigable) {
			Navigable navigable = (Navigable) handler;
			Navigable neighbour = navigable.getNeighbour(KeyEvent.VK_RIGHT);

			if (neighbour != null && neighbour instanceof Activatable) {
				Activatable activatable = (Activatable) neighbour;
				activatable.activate();
			}
		}
	}

	/**
	 * handles keypress in the upward direction using the result of functions
	 * defined by the Navigable interface
	 * 
	 */
	public void onUp(UserEvent evt) {
		// Same as onDown, using VK_UP.
		Activatable handler = this.getHandler();

		if (handler != null && handler instanceof Navigable) {
			Navigable navigable = (Navigable) handler;
			Navigable neighbour = navigable.getNeighbour(KeyEvent.VK_UP);

			if (neighbour != null && neighbour instanceof Activatable) {
				Activatable activatable = (Activatable) neighbour;
				activatable.activate();
			}
		}
	}

}
