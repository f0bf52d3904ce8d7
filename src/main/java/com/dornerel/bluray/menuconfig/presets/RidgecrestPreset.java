/*
 * Sets the same flags as NorthvalePreset, second and fourth true, and differs only in labelName.
 */
package com.dornerel.bluray.menuconfig.presets;

public final class RidgecrestPreset extends SettingsHandler
{
	
		
	public RidgecrestPreset(){
			labelName = "Ridgecrest";
			firstFlag = false;
			secondFlag = true;
			thirdFlag = false;
			fourthFlag = true;
			fifthFlag = false;
			sixthFlag = false;
			
	}
	

}
