/*
 * Declares one no-argument refresh method for implementers to supply.
 */
package com.dornerel.media;

public interface Refreshable { 
	public void refresh();
	
}
