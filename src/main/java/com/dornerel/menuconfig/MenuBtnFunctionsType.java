/*
 * Pairs an index with a name; for 2 and btnsPlayPlMenu, toString gives
 * "DeafultMenuBtnFunctionsType nr: 2 - id: btnsPlayPlMenu".
 */
package com.dornerel.menuconfig;

public class MenuBtnFunctionsType {

	  public int index;
	  public String name = "";
	  
	  
	  public MenuBtnFunctionsType(int indx, String nm){
			this.index = indx;
			this.name = nm;
	  }

	

	public String toString(){
		return "DeafultMenuBtnFunctionsType nr: " + this.index + " - id: " + this.name;
	}
}
