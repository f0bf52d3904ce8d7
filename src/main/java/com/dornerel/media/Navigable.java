package com.dornerel.media;

/**
 * getNeighbour takes a KeyEvent arrow code; null means there is no neighbour in that direction.
 */
public interface Navigable {
	
	
	/**
	 * returns the neighbouring object in a specified direction
	 * 
	 */
	public Navigable getNeighbour(int direction);
}
