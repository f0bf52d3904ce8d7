/*
 * Declares one callback that receives a DVB UserEvent to handle.
 */
package com.dornerel.media;

import org.dvb.event.UserEvent;

public interface UserEventHandler { 
	public void handleUserEvent(UserEvent userEvent);
	
}
