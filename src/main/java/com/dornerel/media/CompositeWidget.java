/*
 * Keeps child widgets in insertion order, makes itself each child's parent, and paints all of them
 * through one call.
 */
package com.dornerel.media;

import java.awt.Graphics;
import java.util.ArrayList;

/**
 * A basic container for visual components.
 */
public class CompositeWidget extends Widget {
	private ArrayList children;
	
	public CompositeWidget(int _left, int _top, int _width, int _height){
		super.setBounds(_left, _top,_width, _height);
		this.children = new ArrayList();
	}
	
	public void addChild(Widget _widget){
		_widget.setParent(this);
		this.children.add(_widget);
	}
	
	public ArrayList getChildren(){
		return this.children;
	}
	
	public void paint(Graphics _canvas){
		if(this.isVisible()){
	
			// Children paint in the order they were added, so later ones draw over earlier ones; a
			// hidden container paints none.
			for(int index = 0; index < this.children.size(); index++){
				((Widget)this.children.get(index)).paint(_canvas);
			}
		}
	}
}
