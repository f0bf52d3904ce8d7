package com.dornerel.media;

import java.util.EventListener;

import javax.tv.media.MediaSelectEvent;

public interface MediaSelectListener2 extends EventListener{

	public void onMediaSelect(MediaSelectEvent e, VideoPlayer video);
}
