/*
 * Composes widgets of the current scene into a 1920x1080 off-screen buffer and copies chosen
 * regions of it to the HScene's graphics, either at once or as a timed fade. setScene() and then
 * initBuffers() must run before any painting call, because every drawing method uses the buffer
 * and screen graphics they create. After each copy, the copied buffer region is cleared and both
 * clips are reset to the full screen, so every call starts from an empty buffer. blackOut() and
 * clearRegion() write the screen directly and record in screenBlack whether it was last blacked
 * out.
 */
package com.dornerel.media;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ArrayList;

import org.havi.ui.HScene;

public class SceneRenderer {
	private static SceneRenderer instance;

	private HScene scene;
	private Graphics2D bufferGraphics;
	private Graphics2D screenGraphics;

	private Image bufferImage;
	private int transitionState = 0;
	private AlphaComposite currentComposite;

	/**
	 * Set true by blackOut() and false by clearRegion(), even when clearRegion() covers only part
	 * of the screen.
	 */
	public static boolean screenBlack = false;

	private SceneRenderer() {

	}

	public static SceneRenderer getInstance() {
		if (instance == null) {
			instance = new SceneRenderer();
		}

		return instance;
	}

	public void setScene(HScene scene) {
		this.scene = scene;
	}

	public void initBuffers() {
		bufferImage = scene.createImage(1920, 1080);
		bufferGraphics = (Graphics2D) bufferImage.getGraphics();
		bufferGraphics.setColor(new Color(0, 0, 0, 0));
		screenGraphics = (Graphics2D) scene.getGraphics();
	}

	public void paintRegion(Rectangle region) {

		// Locks on the buffer graphics; flushRegion takes the same lock, which Java re-enters when
		// flushRegion calls in here.
		synchronized (bufferGraphics) {
			bufferGraphics.setComposite(AlphaComposite.SrcOver);

			ArrayList children = SceneManager.getInstance().getCurrentScene().getChildren();

			for (int i = 0; i < children.size(); i++) {

				Object tempWidget = children.get(i);

				// Only top-level widgets whose bounds intersect the region are drawn, in list
				// order, so later children paint over earlier ones.
				if (((Widget) tempWidget).getBounds().intersects(region)) {

					// A composite is not painted itself. Its direct children are painted one level
					// deep, only while the composite is visible, and each child is tested again
					// against the region.
					if (tempWidget instanceof CompositeWidget) {
						//paint child widgets
						CompositeWidget container = (CompositeWidget) tempWidget;
						if (container.isVisible() && container.getChildren() != null) {
							ArrayList innerChildren = container.getChildren();

							for (int j = 0; j < innerChildren.size(); j++) {
								Widget innerWidget = (Widget) innerChildren.get(j);

								if (innerWidget.getBounds().intersects(region)) {
									innerWidget.paint(bufferGraphics);
								}
							}

						}
					}

					else if (tempWidget instanceof Widget) {
						Widget widget = (Widget) tempWidget;

						widget.paint(bufferGraphics);
					}
				}
			}
		}
	}

	public void flushRegion(Rectangle region) {

		synchronized (bufferGraphics) {

			bufferGraphics.setClip(region);
			paintRegion(region);


			// Src replaces the screen pixels, alpha included, instead of blending the buffer over
			// what is already shown.
			screenGraphics.setComposite(AlphaComposite.Src);
			screenGraphics.setClip(region);
			int x1 = region.x;
			int y1 = region.y;
			int x2 = x1 + region.width;
			int y2 = y1 + region.height;
			screenGraphics.drawImage(bufferImage, x1, y1, x2, y2, x1, y1, x2, y2, null);
			Toolkit.getDefaultToolkit().sync();
			// Clearing the painted part of the buffer stops it from leaking into the next region
			// that is painted.
			bufferGraphics.setComposite(AlphaComposite.Src);
			bufferGraphics.clearRect(region.x, region.y, region.width, region.height);
			bufferGraphics.setClip(new Rectangle(0, 0, 1920, 1080));
			screenGraphics.setClip(new Rectangle(0, 0, 1920, 1080));
		}

	}

	public synchronized void fadeIn(Rectangle region, int steps) {


		bufferGraphics.setClip(region);
		paintRegion(region);

		int x1 = region.x;
		int y1 = region.y;
		int x2 = x1 + region.width;
		int y2 = y1 + region.height;
		// With 15 steps, opacity rises 1/15, 2/15 and so on up to 15/15, with a 10 ms sleep after
		// each frame. With steps 0 the step is infinite and no frame is drawn.
		float opacityStep = (float) 1 / steps;
		int count = 1;

		while (count <= steps) {
			currentComposite = AlphaComposite.getInstance(AlphaComposite.SRC, opacityStep * count);
			screenGraphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, (opacityStep * count)));
			screenGraphics.setClip(region);
			screenGraphics.drawImage(bufferImage, x1, y1, x2, y2, x1, y1, x2, y2, null);
			Toolkit.getDefaultToolkit().sync();

			try {
				Thread.sleep(10);
			} catch (Exception e) {

			}

			count++;
		}

		bufferGraphics.setComposite(AlphaComposite.Src);
		bufferGraphics.clearRect(region.x, region.y, region.width, region.height);
		bufferGraphics.setClip(new Rectangle(0, 0, 1920, 1080));
		screenGraphics.setClip(new Rectangle(0, 0, 1920, 1080));

	}

	public synchronized void fadeOut(Rectangle region, int steps) {

		bufferGraphics.setClip(region);
		paintRegion(region);

		int x1 = region.x;
		int y1 = region.y;
		int x2 = x1 + region.width;
		int y2 = y1 + region.height;
		float opacityStep = (float) 1 / steps;
		int count = 1;

		while (count <= steps) {
			// Opacity falls as 1 - count/steps, so with 15 steps it goes 14/15 down to 0.
			screenGraphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, (1 - opacityStep * count)));
			screenGraphics.setClip(region);
			screenGraphics.drawImage(bufferImage, x1, y1, x2, y2, x1, y1, x2, y2, null);
			Toolkit.getDefaultToolkit().sync();

			try {
				Thread.sleep(10);
			} catch (Exception e) {

			}

			count++;
		}

		bufferGraphics.setComposite(AlphaComposite.Src);
		bufferGraphics.clearRect(region.x, region.y, region.width, region.height);
		bufferGraphics.setClip(new Rectangle(0, 0, 1920, 1080));
		screenGraphics.setClip(new Rectangle(0, 0, 1920, 1080));

	}

	/**
	 * Paints only the screen, not the buffer, so the next flushed region redraws scene content
	 * over the black.
	 */
	public void blackOut() {
		Rectangle region = new Rectangle(0, 0, 1920, 1080);
		screenGraphics.setColor(new Color(0, 0, 0, 255));
		screenGraphics.setComposite(AlphaComposite.Src);
		screenGraphics.fillRect(region.x, region.y, region.width, region.height);
		Toolkit.getDefaultToolkit().sync();
		screenBlack = true;
	}


	public synchronized void clearRegion(Rectangle region) {
		bufferGraphics.setColor(new Color(0, 0, 0, 0));
		// Src with a fully transparent colour replaces pixels with transparency rather than
		// blending nothing over them, in both the buffer and on screen.
		bufferGraphics.setComposite(AlphaComposite.Src);
		bufferGraphics.fillRect(region.x, region.y, region.width, region.height);
		screenGraphics.setComposite(AlphaComposite.Src);
		screenGraphics.setColor(new Color(0, 0, 0, 0));
		screenGraphics.fillRect(region.x, region.y, region.width, region.height);
		screenBlack = false;
	}
}
