/*
 * Receives controller events together with the VideoPlayer that forwarded them.
 */
package com.dornerel.media;

import java.util.EventListener;

import javax.media.ControllerEvent;

public interface VideoControllerListener extends EventListener { 
	public void controllerUpdate(ControllerEvent controllerEvent, VideoPlayer player);
	
}
