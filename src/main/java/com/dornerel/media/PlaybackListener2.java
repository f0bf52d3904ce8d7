package com.dornerel.media;

import java.util.EventListener;

import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

public interface PlaybackListener2 extends EventListener{

	public void onPlayItem(PlaybackPlayItemEvent e, VideoPlayer video);
	public void onPlaybackMark(PlaybackMarkEvent e, VideoPlayer video);

}
