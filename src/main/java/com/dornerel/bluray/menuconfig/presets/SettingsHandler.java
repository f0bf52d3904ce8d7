/*
 * Base for presets: each subclass sets labelName, which toString returns, and inherits six boolean
 * flags that DiscPreset and SplendidPreset never set, so they keep false.
 */
package com.dornerel.bluray.menuconfig.presets;

public abstract class SettingsHandler
{
	
	protected String labelName;
	protected boolean firstFlag;
	protected boolean secondFlag;
	protected boolean thirdFlag;
	protected boolean fourthFlag;
	protected boolean fifthFlag;
	protected boolean sixthFlag;
	
	
	/**
	 * Gives null when a subclass constructor leaves labelName unset.
	 */
	public String toString(){
		return labelName;
	}
	
}
