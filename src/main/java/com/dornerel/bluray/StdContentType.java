package com.dornerel.bluray;

public class StdContentType implements PlayerConstants {

	public int index;
	public String title = "";
	
	public StdContentType(int idx, String str){
		this.index = idx;
		this.title = str;
	}
	
	
	public String toString(){
		
		return new StringBuffer(" # ").append(this.title).append(" #  - StdContentType -> contentTypeSpecificTitle: ").append(this.index).toString();
	}
}
