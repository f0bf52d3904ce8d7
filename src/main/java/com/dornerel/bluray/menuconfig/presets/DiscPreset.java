/*
 * Preset whose toString gives the label "Disc"; its six inherited flags stay false.
 */
package com.dornerel.bluray.menuconfig.presets;

public final class DiscPreset extends SettingsHandler
{
	
		
	public DiscPreset(){
			labelName = "Disc";
	}
	
	
}
