/*
 * Builds a centred loading scene that shows a menu-set thumbnail with a loading image laid 19
 * pixels below its top, revealed one column at a time. The thumbnail name comes from the menu
 * set's resolved thumbnail, and the thumbnail is loaded from the disc's BDMV/META/DL folder.
 * show(), hide() and nextStep() drive the reveal the same way, each nextStep() call flushing the
 * next one-pixel column from left to right.
 */
package com.dornerel.media;

import java.awt.Color;
import java.awt.Rectangle;

import org.dvb.event.UserEvent;

import com.dornerel.app.menu.MenuSetLoader;
import com.dornerel.bluray.BlurayVfsConstants;
import com.dornerel.bluray.PlayerConstants;

public class GenericLoadingScreen extends Scene implements BlurayVfsConstants, PlayerConstants{
	
		private static String thumbnailName = "thumbnail_small";
		
		private ImageSprite icon0;
		private ImageSprite icon1;
		private CompositeWidget panel;

		private int step = 1;
		private Color background;
		private Rectangle area;
		
		private int originX;
		private int originY;
		private int width;
		private int height;


		public GenericLoadingScreen( String menuSet) {
			DebugLog.getInstance().log(0, new Exception(), "-> start LoadingScreenGeneric constructor");
			
			this.setName("menuSetLoadingScreen_" + menuSet);

			// thumbnailName is static, so it is reset before each construction; otherwise a prefix
			// from an earlier menu set would be prefixed again.
			thumbnailName = "thumbnail_small";
			// Any result other than "DEFAULT" becomes a prefix: a result of "abc" yields
			// "abc_thumbnail_small", loaded as BDMV/META/DL/abc_thumbnail_small.jpg.
			if(!"DEFAULT".equals(MenuSetLoader.getInstance().resolveMenuSetThumbnail(menuSet))){
				
				thumbnailName = MenuSetLoader.getInstance().resolveMenuSetThumbnail(menuSet) + "_" + thumbnailName;
			}
			
			this.background = Color.black;
			this.area = new Rectangle(0, 0, 0, 0);
			
			AssetLoader loader = AssetLoader.getInstance();
			
			icon0 = new ImageSprite("icon_Loading_0", loader.loadImageFromFolder("BDMV/META/DL/" + thumbnailName + ".jpg"), 0, 0);
			icon1 = new ImageSprite("icon_Loading_1", loader.loadImageFromJar("00002", "res/GenericResources/loading_1.png"), 0, 19);

			width  = icon0.getWidth();
			// The extra 19 pixels cover icon1's vertical offset. A 300x169 thumbnail gives a panel
			// 300x188 at originX 810, originY 446.
			height = (icon0.getHeight() + 19);
			
			originX = (1920 - width) / 2;
			originY = (1080 - height) / 2;
			
			
			
			panel = new CompositeWidget(originX, originY, width, height);

			
			panel.setName(this.getLabel() + "_" + "bgPage");

			
			
			panel.addChild(icon0);
			panel.addChild(icon1);

			
			this.addChild(panel);


			this.setBounds(panel.getBounds());
					
			this.setDeferred(false);
			this.setAnimated(true);

			
			DebugLog.getInstance().log(0, new Exception(), "-> finished LoadingScreenGeneric constructor");
					

		}

		public void show(){
			
			SceneRenderer.getInstance().blackOut();
			icon1.setVisible(false, false);
			super.show();
			icon1.setVisible(true, false);
			step = 1;
			
						
		}
		
		public void hide(){
		
			if(PlayerManager.getInstance().getCurrentPlayer() != null && PlayerManager.getInstance().getCurrentPlayer().isPlaying()){
				PlayerManager.getInstance().getCurrentPlayer().stop();
				
			}
			
			 super.hide();
			 
			 SceneRenderer.getInstance().blackOut();
			
		}
		
		// reveals the next one-pixel column of the loading image
		public void nextStep(){
		
					
			// The column index is step - 1 from the panel's left edge; step is not bounded by
			// width here.
			SceneRenderer.getInstance().flushRegion(new Rectangle(originX + step - 1, originY, 1, height));

			
			step++;
		}
		
		public double getImagesPerStep(int imageCount){
			
			// Uses width because the reveal runs column by column. For example, 600 images over a
			// 300-pixel-wide panel gives 2.0 per column.
			return  ((double)imageCount /  (double)width);
			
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
