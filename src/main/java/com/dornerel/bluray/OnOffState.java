/*
 * Holds a fixed three-way value: 1 from the true constructor, -1 from false and 0 from the
 * no-argument constructor, with no setter.
 */
package com.dornerel.bluray;

public class OnOffState {
	
	// 1 = on, -1 = off, 0 = keep as is
	private int stateValue = 0;
	
	public OnOffState(boolean turnOn){
		this.stateValue = turnOn ? 1 : -1;
	}
	
	public OnOffState(){
		this.stateValue = 0;
	}
	
	
	public int getStateValue(){
		return this.stateValue;
	}
	
	
	public String toString(){
		
		String onOffName = "";
		
		// The default branch prints the keep text for any value other than 1 or -1.
		switch(stateValue){
		case  1 : onOffName = " ON "; break;
		case -1 : onOffName = " OFF "; break;
		default : onOffName = " KEEP as IS "; break;
		
		}
		
		return new StringBuffer(" State is: ").append(onOffName).toString();
	}

}
