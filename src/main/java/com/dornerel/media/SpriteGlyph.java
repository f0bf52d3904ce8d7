/*
 * Holds one glyph's rectangle within a theme image as four edge coordinates and derives its size
 * from them, e.g. left 10, top 4, right 25, bottom 30 gives width 15 and height 26.
 */
package com.dornerel.media;

/**
 * The area of a single letter within the image of a <code>Theme</code>.
 */
public class SpriteGlyph {
	
	private int left;
	private int top;
	private int right;
	private int bottom;
	
	public SpriteGlyph(int _left, int _top, int _right, int _bottom){
		this.left = _left;
		this.top = _top;
		this.right = _right;
		this.bottom = _bottom;
	}
	
	public int getLeft(){
		return this.left;
	}
	
	public int getTop(){
		return this.top;
	}
	
	public int getRight(){
		return this.right;
	}
	
	public int getBottom(){
		return this.bottom;
	}
	
	/**
	 * The constructor does not order the edges, so a right edge below the left one yields a
	 * negative width.
	 */
	public int getWidth(){
		return this.right - this.left;
	}
	
	public int getHeight(){
		return this.bottom - this.top;
	}
}
