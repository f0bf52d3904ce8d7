package com.dornerel.media;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.KeyEvent;

import org.dvb.event.UserEvent;

/**
 * A push button with three looks (normal, focused, pressed) plus a fallback fill colour for each
 * look whose image is null. Focus moves through highlight() and deselect(), and refresh() plays
 * the press. Locking keeps the pressed look against both refresh's return to focus and deselect().
 * activate() registers the button as its owner's handler, and getNeighbour maps arrow key codes to
 * four neighbour slots that start out pointing at the button itself.
 */
public class PushImageButton extends Widget implements Refreshable, DirectionalListener, Activatable, Navigable {

	private boolean focused;

	// 1 = normal, 2 = focused, 3 = pressed
	private int state;
	private Image normalImage;
	private Image focusImage;
	private Image pressedImage;
	private Navigable[] neighbours;
	private boolean locked;

	/**
	 * custom constructor which assigns images (load them from a centralized
	 * ResourceManager or theme)
	 * 
	 * @param name
	 * @param normalImage
	 * @param focusImage
	 * @param pressedImage
	 * @param x
	 * @param y
	 */
	public PushImageButton(String name, Image normalImage, Image focusImage, Image pressedImage, int x, int y) {
		// Size comes from the normal image; the other two images are set afterwards, replacing the
		// defaults that the five-argument constructor copies from normalImage.
		this(normalImage, x, y, normalImage.getWidth(null), normalImage.getHeight(null));
		this.focusImage = focusImage;
		this.pressedImage = pressedImage;
		setName(name);
	}

	/**
	 * default constructor which assigns a normal image
	 * 
	 * @param normalImage
	 * @param x
	 * @param y
	 */
	public PushImageButton(Image normalImage, int x, int y, int width, int height) {
		this.left = x;
		this.top = y;
		this.width = width;
		this.height = height;

		this.state = 1;

		this.normalImage = normalImage;
		this.focusImage = normalImage;
		this.pressedImage = normalImage;

		neighbours = new Navigable[4];

		// Every direction starts as a self-reference, so navigating from an unlinked button
		// returns the same button rather than null.
		neighbours[0] = this;
		neighbours[1] = this;
		neighbours[2] = this;
		neighbours[3] = this;

		// The six-argument constructor then replaces this empty name through setName.
		name = "";

		this.locked = false;
	}

	public void setImages(Image normalImage, Image focusImage, Image pressedImage) {
		this.normalImage = normalImage;
		this.focusImage = focusImage;
		this.pressedImage = pressedImage;
		// The size is re-derived from the new normal image, so all three images are expected to
		// share its dimensions.
		this.width = normalImage.getWidth(null);
		this.height = normalImage.getHeight(null);
	}

	public void setState(int state) {
		// Values outside 1 to 3 are ignored and the state is left unchanged.
		if (state >= 1 && state <= 3) {
			this.state = state;
		}
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Slots are ordered up, down, left, right (indices 0 to 3). Any other key code returns null.
	 */
	public Navigable getNeighbour(int direction) {
		Navigable neighbour = null;

		switch (direction) {
		case KeyEvent.VK_UP:
			neighbour = neighbours[0];
			break;
		case KeyEvent.VK_DOWN:
			neighbour = neighbours[1];
			break;
		case KeyEvent.VK_LEFT:
			neighbour = neighbours[2];
			break;
		case KeyEvent.VK_RIGHT:
			neighbour = neighbours[3];
			break;
		default:
			break;
		}

		return neighbour;

	}

	public void deselect() {

		// A locked button that shows the pressed look keeps it when focus leaves.
		if(locked && state == 3){
			return;
		}

		state = 1;
		focused = false;
		repaint();
	}

	public void highlight() {
		if (state == 2) {
			return;
		}


		state = 2;
		focused = true;
		repaint();
	}

	public void onDown(UserEvent evt) {


	}

	public void onLeft(UserEvent evt) {

	}

	public void onRight(UserEvent evt) {

	}

	public void onUp(UserEvent evt) {

	}

	/**
	 * Shows the pressed look at once. Unless the button is locked, it then blocks the calling
	 * thread for 300 ms and returns to the focused look.
	 */
	public void refresh() {
		state = 3;
		repaint();
		
		if(!locked){
			try{
				Thread.sleep(300);
			} catch (Exception e){
				
			}
			
			state = 2;
			repaint();
		}

	}

	/**
	 * requests object ownership by assigning itself as the active handler of
	 * its owner
	 * 
	 */
	public synchronized void activate() {
		// A hidden button never takes handler ownership.
		if(this.isVisible() == false){
			return;
		}
		
		// A top-level button registers with its own owner, and a nested one with its parent's
		// owner.
		if (this.getParent() == null) {
			this.getOwner().setHandler(this);
		}

		else {
			this.getParent().getOwner().setHandler(this);
		}

	}

	/**
	 * renders the object, displays appropriate image based on focus status
	 *
	 */
	public void paint(Graphics graphics) {

		Graphics2D g = (Graphics2D) graphics;

		if(isVisible() == false){
			return;
		}
		
		// The fallback fills for null images are white when normal, orange when focused and red
		// when pressed, each the size of the button.
		switch (state) {
		case 1:

			if (normalImage != null) {
				g.drawImage(normalImage, getScreenLeft(), getScreenTop(), null);
			} else {
				g.setColor(Color.white);
				g.fillRect(getScreenLeft(), getScreenTop(), width, height);
			}

			break;

		case 2:

			if (focusImage != null) {
				g.drawImage(focusImage, getScreenLeft(), getScreenTop(), null);
			} else {
				g.setColor(Color.orange);
				g.fillRect(getScreenLeft(), getScreenTop(), width, height);
			}

			break;

		case 3:
			


			if (pressedImage != null) {
				g.drawImage(pressedImage, getScreenLeft(), getScreenTop(), null);
			} else {
				g.setColor(Color.red);
				g.fillRect(getScreenLeft(), getScreenTop(), width, height);
			}
			break;

		default:
			break;
		}

	}

}
