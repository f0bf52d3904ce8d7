/*
 * Receives each of the four arrow-key presses as a separate callback carrying the originating
 * UserEvent.
 */
package com.dornerel.media;

import org.dvb.event.UserEvent;

public interface DirectionalListener {
	public void onUp(UserEvent event);

	public void onDown(UserEvent event);

	public void onLeft(UserEvent event);

	public void onRight(UserEvent event);
}
