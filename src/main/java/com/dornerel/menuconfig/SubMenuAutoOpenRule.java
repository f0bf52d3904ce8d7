/*
 * Pairs an index with a name; for -1 and forceStayOnMMbarBtn, toString gives "SubMenuAutoOpenRule
 * nr: -1 - id: forceStayOnMMbarBtn".
 */
package com.dornerel.menuconfig;

public class SubMenuAutoOpenRule {

	  public int index;
	  public String name = "";
	  
	  
	  public SubMenuAutoOpenRule(int indx, String nm){
			this.index = indx;
			this.name = nm;
	  }

	

	public String toString(){
		return "SubMenuAutoOpenRule nr: " + this.index + " - id: " + this.name;
	}
}
