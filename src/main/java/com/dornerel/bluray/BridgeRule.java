/*
 * Pairs a numeric rule id with a name and caches the id's zero-padded text, built once in the
 * constructor by the shared formatter.
 */
package com.dornerel.bluray;

public class BridgeRule implements PlayerConstants {

	public int bdId;
	public String name = "";
	public String formattedId = "";
	
	
	public BridgeRule(int id, String name){
		this.bdId = id;
		this.name = name;
		// formattedId is set only here, so it does not follow later writes to the public bdId
		// field; for id 21 it is "00021".
		this.formattedId = BridgeRule.formatId(this.bdId);
	}
	
	
	public static String formatId(int idNum){
		return contentFormatter.padNumber(idNum);
	}
	
	
	public String toString(){
		
		return new StringBuffer("BridgeRule bdId: ").append(this.bdId).append(" - id: ").append(this.name).toString();
	}
}
