package com.dornerel.bluray;

public class ContentIdFormatter {
	
	
	/**
	 * pad a int with leading zeroes so the id has at least 5 digits
	 * 
	 * @param idNumber
	 * @return the padded number
	 */
	public String padNumber(int idNumber){
		
		String paddedId = "";
		
		// Negative values take this branch, so -5 becomes "0000-5".
		if(idNumber < 10)
			paddedId = "0000" + idNumber;
		else if(idNumber < 100)
			paddedId = "000" + idNumber;
		else if(idNumber < 1000)
			paddedId = "00" + idNumber;
		else if(idNumber < 10000)
			paddedId = "0" + idNumber;
		else
			paddedId += idNumber;
		
	return paddedId;
	}
	
	
	/**
	 * For "10010_0_0_on_20000" this returns "10010". Input without "_" makes indexOf return -1,
	 * and substring then throws StringIndexOutOfBoundsException.
	 */
	public String getOriginSettingsId(String idString){
		
		return idString.substring(0, idString.indexOf("_"));
	}
	
	
	/**
	 * For "10010_0_0_on_20000" this returns "0_0_on_20000". Without "_", indexOf + 1 is 0, so the
	 * whole string comes back.
	 */
	public String getRegulatedSettingsId(String idString){
		
		return idString.substring(idString.indexOf("_")+1,  idString.length());
	}
	
	
	/**
	 * build a String from the initial parameters
	 * for example 10010 + 0 + 0 + 1 + 20000
	 * returns: 10010_0_0_on_20000
	 * 
	 * 
	 * @param settingsId
	 * @param audioStream
	 * @param subtitleStream
	 * @param onOffStateValue
	 * @param angle
	 * 
	 * @return the full content id string
	 */
	public String getTrackCombiId(String settingsId, int audioStream, int subtitleStream, int onOffStateValue, int angle){
		
		String onOffState = "keep";
		
		// Any value other than 1 or -1 leaves "keep".
		switch(onOffStateValue){
			case  1 :
				onOffState = "on";
				break;
			case -1 :
				onOffState = "off";
				break;
		}

	// A null settingsId goes through String.valueOf(Object) and appears as "null".
	return new StringBuffer(String.valueOf(settingsId)).append("_")
											.append(audioStream)
											.append("_")
											.append(subtitleStream)
											.append("_")
											.append(onOffState)
											.append("_")
											.append(angle).toString();
	}

}
