/*
 * Builds a loading scene centred on a 1920x1080 screen from two images loaded from
 * res/loadingScreen/<menuSet>/<layout>/, and reveals the second image over the first one pixel
 * line at a time. The panel's size and position come from icon0 alone. show() draws the scene with
 * icon1 hidden, then re-enables icon1 and resets the counter, so each later nextStep() call
 * flushes one strip that includes icon1. getImagesPerStep lets a caller spread a number of images
 * across those strips.
 */
package com.dornerel.media;

import java.awt.Rectangle;

import org.dvb.event.UserEvent;

import com.dornerel.bluray.PlayerConstants;

public class CustomLoadingScreen extends Scene implements PlayerConstants{
	
		private ImageSprite icon0;
		private ImageSprite icon1;
		private CompositeWidget panel;

		// 1 to 4: side from which the loading image is revealed
		private int direction;
		/**
		 * One-based index of the next strip nextStep() flushes; show() resets it to 1, and nothing
		 * here bounds it.
		 */
		private int step = 1;
		
		private int originX;
		private int originY;
		private int width;
		private int height;


		public CustomLoadingScreen(int direction, String menuSet, String layout) {
			DebugLog.getInstance().log(0, new Exception(), "-> start LoadingScreenCustomLinearAnimation constructor");
			
			this.setName("menuSetLoadingScreen_" + menuSet);

			AssetLoader loader = AssetLoader.getInstance();

			icon0 = new ImageSprite("icon_Loading_0", loader.loadImage("res/loadingScreen/" + menuSet + "/" + layout + "/loading_0.png"), 0, 0);
			
			icon1 = new ImageSprite("icon_Loading_1", loader.loadImage("res/loadingScreen/" + menuSet + "/" + layout + "/loading_1.png"), 0, 0);

			height  = icon0.getHeight();
			width = icon0.getWidth();
			
			// A 400-pixel-wide image gives originX = (1920 - 400) / 2 = 760.
			originX = (1920 - width) / 2;
			originY = (1080 - height) / 2;
			
			panel = new CompositeWidget(originX, originY, width, height);

			
			panel.setName("cont_LoadingScreen");

			
			panel.addChild(icon0);
			panel.addChild(icon1);

			
			this.addChild(panel);

			this.setBounds(panel.getBounds());
					
			this.setDeferred(false);
			this.setAnimated(true);

			this.direction = direction;
			
			DebugLog.getInstance().log(0, new Exception(), "-> finished LoadingScreenCustomLinearAnimation constructor");
					

		}

		public void show(){
			
			SceneRenderer.getInstance().blackOut();
			icon1.setVisible(false, false);
			super.show();
			icon1.setVisible(true, false);
			step = 1;
			
						
		}
		
		public void hide(){
		
			// Stops the current player only if one exists and is playing, before the scene is
			// hidden and the screen is blacked out.
			if(PlayerManager.getInstance().getCurrentPlayer() != null && PlayerManager.getInstance().getCurrentPlayer().isPlaying()){
				PlayerManager.getInstance().getCurrentPlayer().stop();
				
			}
			
			 super.hide();
			 
			 SceneRenderer.getInstance().blackOut();
			
		}
		
		// reveals the next one-pixel line of the loading image
		public void nextStep(){
		
			
			// Directions 1 and 3 flush full-width rows, top-down and bottom-up, and 2 and 4 flush
			// full-height columns, left to right and right to left. With height 40, step 1 in
			// direction 3 flushes row originY + 39. Any other direction flushes nothing but still
			// advances step.
			switch(direction){
				
				case 1:
					SceneRenderer.getInstance().flushRegion(new Rectangle(originX, originY + step - 1, width, 1));
					break;
				
				case 2:
					SceneRenderer.getInstance().flushRegion(new Rectangle(originX + step - 1, originY, 1, height));
					break;
					
				case 3:
					SceneRenderer.getInstance().flushRegion(new Rectangle(originX, originY + height - step, width, 1));

					break;
				case 4:
					SceneRenderer.getInstance().flushRegion(new Rectangle(originX + width - step, originY, 1, height));

					break;
					
				default:
					break;

			}
			
			step++;
		}
		
		public double getImagesPerStep(int imageCount){
			
			double progress;
			
			// Divides by the number of strips. For example, 200 images over a 50-pixel-high image
			// in direction 1 gives 4.0.
			if (direction == 1 || direction == 3) {
				progress = ((double)imageCount /  (double)height);
				
				
			}
			else{
				progress = ((double)imageCount /  (double)width);
				
			}
			
			return progress;
		}
		
		public void handleUserEvent(UserEvent event){			
			
		}
		
		public void handleKeyRelease(UserEvent event) {
			
			
			
		}

		public void onUp(UserEvent evt) {
			

			
		}

		public void onDown(UserEvent evt) {
			
			
			
		}

		public void onLeft(UserEvent evt) {
			
			
		}

		public void onRight(UserEvent evt) {
			

		}
	
}
