/*
 * Callback for media selection events, passed together with a VideoPlayer.
 */
package com.dornerel.media;

import java.util.EventListener;

import javax.tv.media.MediaSelectEvent;

public interface VideoMediaSelectListener extends EventListener{

	public void onMediaSelect(MediaSelectEvent e, VideoPlayer video);
}
