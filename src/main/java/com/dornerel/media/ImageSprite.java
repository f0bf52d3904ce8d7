/*
 * Paints a single image at the widget's screen position, skipping the draw while the widget is
 * hidden.
 */
package com.dornerel.media;

import java.awt.Graphics;
import java.awt.Image;

public class ImageSprite extends Widget {

	protected Image image;

	public ImageSprite(String name, Image image, int x, int y) {
		// Takes the size from the image itself; AWT reports -1 while an image's dimensions are not
		// yet known.
		this(image, x, y, image.getWidth(null),image.getHeight(null));
		setName(name);
		
	}
	
	public ImageSprite(Image image, int x, int y, int width, int height){
		
		this.image = image;
		this.left = x;
		this.top = y;
		this.width = width;
		this.height = height;
		
	}

	public void paint(Graphics g) {
		if(isVisible() == false){
			return;
		}
		
		// Draws at the image's natural size; the width and height fields do not scale it.
		g.drawImage(image, getScreenLeft(), getScreenTop(), null);

	}
	
	public void setImage(Image image){
		this.image = image;
	}

}
