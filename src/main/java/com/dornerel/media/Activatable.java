package com.dornerel.media;

/**
 * Implemented by focusable widgets. NavigationHandler activates the neighbour a Navigable returns
 * when that neighbour also implements this.
 */
public interface Activatable {

	/**
	 * changes the appearance of the implementing object to no longer indicate
	 * focus
	 * 
	 */
	public void deselect();

	/**
	 * changes the appearance of the implementing object to indicate focus
	 * 
	 */
	public void highlight();

	/**
	 * indicates that access has been granted to an object following navigation
	 * 
	 */
	public void activate();
	
	
	/**
	 * returns the label for the implementing object
	 * 
	 */
	public String getLabel();
}
