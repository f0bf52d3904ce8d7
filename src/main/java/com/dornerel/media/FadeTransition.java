/*
 * Fades a scene's on-screen area in or out by passing its current bounds and a fixed count of 15
 * opacity steps to the shared SceneRenderer.
 */
package com.dornerel.media;

import java.awt.Rectangle;

public class FadeTransition  {

	private static int steps = 15;


	private Rectangle area;
	int updates = 1;

	public synchronized void fadeIn(Scene scene) {
		updates++;
		this.area = scene.getBounds();
		SceneRenderer.getInstance().fadeIn(area, steps);
	}
	
	public synchronized void fadeOut(Scene scene) {
		updates++;
		this.area = scene.getBounds();
		SceneRenderer.getInstance().fadeOut(area, steps);
	}
	
	
}
