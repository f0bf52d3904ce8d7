/*
 * Callbacks for play-item changes and playback marks, each receiving the event along with a
 * VideoPlayer.
 */
package com.dornerel.media;

import java.util.EventListener;

import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

public interface VideoPlaybackListener extends EventListener{

	public void onPlayItem(PlaybackPlayItemEvent e, VideoPlayer video);
	public void onPlaybackMark(PlaybackMarkEvent e, VideoPlayer video);

}
