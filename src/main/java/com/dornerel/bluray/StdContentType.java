/*
 * Pairs an integer index with a title; the index is not unique, since ContentTypeConstants repeats
 * 1, 2, 0xFFFF and -999.
 */
package com.dornerel.bluray;

public class StdContentType implements PlayerConstants {

	public int index;
	public String title = "";
	
	public StdContentType(int idx, String title){
		this.index = idx;
		this.title = title;
	}
	
	
	public String toString(){
		
		return new StringBuffer(" # ").append(this.title).append(" #  - StdContentType -> contentTypeSpecificTitle: ").append(this.index).toString();
	}
}
