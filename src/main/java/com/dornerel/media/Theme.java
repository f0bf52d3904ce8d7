/*
 * Holds an image and a label-keyed map of SpriteGlyph elements; getElement returns null for an
 * unknown label.
 */
package com.dornerel.media;

import java.awt.Image;
import java.util.HashMap;

public class Theme {
	
	protected Image image;
	private HashMap elements = new HashMap();

	public Theme(){
		
	}
	
	public SpriteGlyph getElement(String label){
		return (SpriteGlyph)elements.get(label);
	}
	
	public Image getImage(){
		return this.image;
	}
	
	
}
