/*
 * Sets labelName and six flags from SettingsHandler, with only the second and fourth flags true.
 */
package com.dornerel.bluray.menuconfig.presets;

public final class NorthvalePreset extends SettingsHandler
{
	
		
	public NorthvalePreset(){
			labelName = "Northvale";
			firstFlag = false;
			secondFlag = true;
			thirdFlag = false;
			fourthFlag = true;
			fifthFlag = false;
			sixthFlag = false;
			
	}
	
	
}
