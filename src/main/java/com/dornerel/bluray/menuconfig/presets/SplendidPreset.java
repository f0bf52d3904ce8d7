/*
 * Preset whose toString gives the label "Splendid"; its six inherited flags stay false.
 */
package com.dornerel.bluray.menuconfig.presets;

public final class SplendidPreset extends SettingsHandler
{
	
		
	public SplendidPreset(){
			labelName = "Splendid";
	}
	
	
}
