/*
 * Pairs an index with a name; for 1 and vertical, toString gives "DefaultFocustraversalType nr: 1
 * - id: vertical".
 */
package com.dornerel.menuconfig;

public class FocusTraversalType {

	  public int index;
	  public String name = "";
	  
	  
	  public FocusTraversalType(int indx, String nm){
			this.index = indx;
			this.name = nm;
	  }

	

	public String toString(){
		return "DefaultFocustraversalType nr: " + this.index + " - id: " + this.name;
	}
}
