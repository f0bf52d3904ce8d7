/*
 * Reads player registers and the profile system properties once, when getInstance() first creates
 * the object. All results live in static fields, so every getter returns the value captured at
 * that moment, even if the player settings change later. hexToString turns a register value into
 * text by reading each pair of hex digits as one character code.
 */
package com.dornerel.media;

import org.bluray.system.RegisterAccess;

import com.dornerel.bluray.PlayerConstants;

/**
 * 
 * Reads the player status registers once and keeps the language, country,
 * region and profile settings found there.
 * 
 */

public final class PlayerRegisters implements PlayerConstants {
	private static PlayerRegisters instance;

	private static String audioLanguage;
	private static String subtitleLanguage;
	private static String menuLanguage;
	private static String countryCode;
	private static int playerStatus;
	private static String region;
	private static boolean profile3Active = false;
	private static boolean profile5Enabled = false;
	private static boolean profile5FeatureA = false;
	private static boolean profile5FeatureB = false;
	private static boolean profile5FeatureC = false;
	private static boolean profile6Enabled = false;
	private static boolean profile6FeatureA = false;

	private PlayerRegisters() {
		audioLanguage = this.hexToString(RegisterAccess.getInstance().getPSR(16));
		subtitleLanguage = this.hexToString(RegisterAccess.getInstance().getPSR(17));
		menuLanguage = this.hexToString(RegisterAccess.getInstance().getPSR(18));
		countryCode = this.hexToString(RegisterAccess.getInstance().getPSR(19));
		playerStatus = RegisterAccess.getInstance().getPSR(13);

		// Value 1 maps to RegionA, value 2 to RegionB, and every other value, including 0, falls
		// through to RegionC.
		if (RegisterAccess.getInstance().getPSR(20) == 1) {
			region = "RegionA";
		}

		else if (RegisterAccess.getInstance().getPSR(20) == 2) {
			region = "RegionB";
		}

		else {
			region = "RegionC";
		}

		// The mask 983040 is 0xF0000, so bits 16-19 are shifted down and compared with 3. For
		// example, 0x00030000 yields 3 and sets the flag.
		profile3Active = ((RegisterAccess.getInstance().getPSR(31) & 983040) >> 16) == 3;
		
		try{
			// Only the exact string "YES" enables the profile; a missing property or a failed
			// lookup leaves the flag false.
			profile5Enabled =  "YES".equals(System.getProperty("bluray.profile.5"));
			
		} catch (Exception e){
			
		}
		
		if(profile5Enabled){

			// Each register read has its own try block, so a failure in one leaves that flag false
			// without blocking the remaining reads.
			try {
				// Bit 0 of PSR 23; the next check uses bit 1 of the same register.
				profile5FeatureA = (RegisterAccess.getInstance().getPSR(23) & 0x0001) == 0x0001;
			} catch (Exception e) {

			}

			try {
				profile5FeatureB = (RegisterAccess.getInstance().getPSR(23)  & 0x0002) == 0x0002;
			} catch (Exception e) {

			}

			try {
				profile5FeatureC = (RegisterAccess.getInstance().getPSR(21) & 0x0001) == 0x0001;
			} catch (Exception e) {

			}

		}
		
		try{
			profile6Enabled =  "YES".equals(System.getProperty("bluray.profile.6"));
			
		} catch (Exception e){
			
		}
		
		if(profile6Enabled){
			
			try {
				// Only bit 1 of PSR 26 is tested.
				profile6FeatureA = (RegisterAccess.getInstance().getPSR(26) & 0x0002) == 0x0002;
			} catch (Exception e) {

			}
			
		}

	}

	public static PlayerRegisters getInstance() {
		if (instance == null) {
			instance = new PlayerRegisters();
		}

		return instance;
	}

	public String hexToString(int hex) {
		String hexDigits = Integer.toHexString(hex);
		//An odd number of digits (e.g. zero) lacks the leading zero of the first character.
		if (hexDigits.length() % 2 != 0) {
			hexDigits = "0" + hexDigits;
		}
		String outputBuffer = "";

		int charCode;

		// Pairs of digits become characters. For example, 0x656E splits into "65" and "6E", giving
		// 'e' and 'n', and is returned as "EN".
		for (int i = 0; i < hexDigits.length(); i += 2) {
			charCode = Integer.parseInt(hexDigits.substring(i, i + 2), 16);
			outputBuffer += (char) charCode;
		}
		
		return outputBuffer.toUpperCase();
	}

	public String getAudioLanguage() {
		return audioLanguage;
	}

	public String getSubtitleLanguage() {
		return subtitleLanguage;
	}

	public String getMenuLanguage() {
		return menuLanguage;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public int getPlayerStatus() {
		return playerStatus;
	}

	public String getRegion() {
		return region;
	}

	public boolean isProfile3() {
		return profile3Active;
	}

	public boolean isProfile5Enabled() {
		return profile5Enabled;
	}
	
	public boolean isProfile6Enabled() {
		return profile6Enabled;
	}
	

	public boolean isProfile5FeatureA() {
		return profile5FeatureA;
	}

	public boolean isProfile5FeatureB() {
		return profile5FeatureB;
	}

	public boolean isProfile5FeatureC() {
		return profile5FeatureC;
	}

	public boolean isProfile6FeatureA() {
		return profile6FeatureA;
	}

}
