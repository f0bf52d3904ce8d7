package com.dornerel.media;

import org.dvb.event.UserEvent;

public interface UserEventListener2 { 
	public void handleUserEvent(UserEvent userEvent);
	
}
