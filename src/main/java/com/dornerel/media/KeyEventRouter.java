package com.dornerel.media;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import org.dvb.event.UserEvent;
import org.dvb.event.UserEventListener;
import org.havi.ui.event.HRcCapabilities;

import com.dornerel.playlist.StandardPlaylist;

/**
 * Supports the dispatching of key events, defined by user events, to the Scene Graph. 
 */
public class KeyEventRouter implements MouseListener, MouseMotionListener, UserEventListener{
	
	//Color key codes (403 to 406), ordered by the hue of each key's
	//reported color: red, yellow, green, blue.
	public static final int colorKey0;
	public static final int colorKey1;
	public static final int colorKey2;
	public static final int colorKey3;
	
	private static KeyEventRouter instance;
	
	//
	//The dispatch suspension is to allow conditional suspension of event dispatch.
	//
	private boolean dispatchSuspended;
	
	private KeyEventRouter(){
		this.dispatchSuspended = false;		
	}
	
	public static KeyEventRouter getInstance(){
		// Created on the first call and reused afterwards.
		if(instance == null){
			instance = new KeyEventRouter();
		}
		return instance;
	}
	
	/**
	 * Registers dispatch conditionalities.
	 * @param _suspended True if dispatch is to be conditionally suspended.
	 */
	public void setDispatchSuspended(boolean _suspended){
		this.dispatchSuspended = _suspended;
	}
	
	/**
	 * Implementation of the UserEventListener interface, key event dispatch.
	 * @param _event The UserEvent; e.g, key press (up) etc.
	 */
	public void userEventReceived(UserEvent _event) {
		//Key code 461 is also handed to the current playlist player, even while dispatch is suspended.
		if(PlayerManager.getInstance().getCurrentPlayer() != null && 
		   PlayerManager.getInstance().getCurrentPlayer() instanceof StandardPlaylist){
	
			if(_event.getType() == KeyEvent.KEY_PRESSED){
				if(_event.getCode() == 461){
					((StandardPlaylist)PlayerManager.getInstance().getCurrentPlayer()).handlePopUpPressedInPl();
				}	
			}
		}
		// While suspended, the current scene receives no key presses or releases.
		if(this.dispatchSuspended){
			return;
		}
		
		// With no current scene, the event is dropped.
		if(SceneManager.getInstance().getCurrentScene() != null){

			//Key pressed.
			if(_event.getType() == KeyEvent.KEY_PRESSED){
				//Route as per code.
				switch(_event.getCode()){
				case KeyEvent.VK_LEFT:
					SceneManager.getInstance().getCurrentScene().onLeft(_event);
					break;
				case KeyEvent.VK_RIGHT:
					SceneManager.getInstance().getCurrentScene().onRight(_event);
					break;
				case KeyEvent.VK_UP:
					SceneManager.getInstance().getCurrentScene().onUp(_event);
					break;
				case KeyEvent.VK_DOWN:
					SceneManager.getInstance().getCurrentScene().onDown(_event);
					break;
				// Every other key code, the color keys included, goes to the scene's general
				// handler.
				default:
					SceneManager.getInstance().getCurrentScene().handleUserEvent(_event);
					break;
				}
			}
			//Key released.
			if(_event.getType() == KeyEvent.KEY_RELEASED){
				SceneManager.getInstance().getCurrentScene().handleKeyRelease(_event);
			}	
		}
	}

	public void mouseClicked(MouseEvent _event) {
		
		
	}

	public void mouseEntered(MouseEvent _event) {
		
		
	}

	public void mouseExited(MouseEvent _event) {
		
		
	}

	public void mousePressed(MouseEvent _event) {
		
		
	}

	public void mouseReleased(MouseEvent _event) {
		
	}

	public void mouseDragged(MouseEvent _event) {
		
	}

	public void mouseMoved(MouseEvent _event) {
		
	}
	
	static{
		//Fetch the key codes for color keys from the colors the device reports for them.
		int[] keyCodes = new int[4];
		// The catch rewrites all four entries, so a partial fill made before a failure does not
		// survive.
		try{
			//Evaluate color reading on keys:
			int redReading0 = HRcCapabilities.getRepresentation(403).getColor().getRed();
			int greenReading0 = HRcCapabilities.getRepresentation(403).getColor().getGreen();
			int blueReading0 = HRcCapabilities.getRepresentation(403).getColor().getBlue();
			int redReading1 = HRcCapabilities.getRepresentation(404).getColor().getRed();
			int greenReading1 = HRcCapabilities.getRepresentation(404).getColor().getGreen();
			int blueReading1 = HRcCapabilities.getRepresentation(404).getColor().getBlue();
			int redReading2 = HRcCapabilities.getRepresentation(405).getColor().getRed();
			int greenReading2 = HRcCapabilities.getRepresentation(405).getColor().getGreen();
			int blueReading2 = HRcCapabilities.getRepresentation(405).getColor().getBlue();
			int redReading3 = HRcCapabilities.getRepresentation(406).getColor().getRed();
			int greenReading3 = HRcCapabilities.getRepresentation(406).getColor().getGreen();
			int blueReading3 = HRcCapabilities.getRepresentation(406).getColor().getBlue();
			
			//Compare the keys by hue only (a value between 0 and 1), so the exact colors
			//of the device do not matter. Multiplied by 5 and rounded, red, yellow,
			//green and blue fall on indices 0 to 3 of the array.
			float hue0 = Color.RGBtoHSB(redReading0, greenReading0, blueReading0, null)[0];
			float hue1 = Color.RGBtoHSB(redReading1, greenReading1, blueReading1, null)[0];
			float hue2 = Color.RGBtoHSB(redReading2, greenReading2, blueReading2, null)[0];
			float hue3 = Color.RGBtoHSB(redReading3, greenReading3, blueReading3, null)[0];
			// Worked values: pure red hue 0 gives 0. Yellow 1/6 gives 0.83 and rounds to 1. Green
			// 1/3 gives 1.67 and rounds to 2. Blue 2/3 gives 3.33 and rounds to 3. A hue of 0.9 or
			// more rounds to 5 and throws, which leads to the default ordering. If two keys round
			// to the same index, the later one wins and another entry stays 0.
			keyCodes[Math.round(hue0 * 5)] = 403;
			keyCodes[Math.round(hue1 * 5)] = 404;
			keyCodes[Math.round(hue2 * 5)] = 405;
			keyCodes[Math.round(hue3 * 5)] = 406;
		}catch(Exception _exception){
			//Default ordering: {Red, Yellow, Green, Blue}.
			keyCodes[0] = 403;
			keyCodes[2] = 404;
			keyCodes[1] = 405;
			keyCodes[3] = 406;
		}
		
		// Assigned once, when the class is loaded. The values never change afterwards.
		colorKey0 = keyCodes[0];
		colorKey1 = keyCodes[1];
		colorKey2 = keyCodes[2];
		colorKey3 = keyCodes[3];
	}
}
