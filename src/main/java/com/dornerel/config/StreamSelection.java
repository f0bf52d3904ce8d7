package com.dornerel.config;

import com.dornerel.bluray.OnOffState;

/**
 * The audio stream, subtitle stream, subtitling and angle to select.
 */
public class StreamSelection {

	private int audioStream;
	private int subtitleStream;
	private OnOffState subtitling;
	private int angle;
	
	/**
	 * Returns the audio stream number.
	 * @return the audio stream number
	 */
	public int getAudioStream() {

		return audioStream;
	}

	/**
	 * Returns the subtitle stream number.
	 * @return the subtitle stream number
	 */
    public int getSubtitleStream() {

    	return subtitleStream;
    }

	/**
	 * Returns the subtitling value. 
	 * @return the subtitling value
	 */
    public OnOffState getSubtitling() {

    	return subtitling;
    }

	/**
	 * Returns the angle value. 
	 * @return the angle value
	 */
    public int getAngle() {

    	return angle;
    }


    /**
	 * Returns the streams and subtitling value for debugging. 
	 * @return the streams and subtitling value for debugging. 
	 */
    public String toString() {

		// A null subtitling is appended as the text "null", so building this text does not fail on
		// an unset value.
		StringBuffer result = new StringBuffer();

		result.append("audioStream to set: ");
		result.append(audioStream);
		result.append("  subtitleStream to set: ");
		result.append(subtitleStream);
		result.append("  subtitling to set: ");
		result.append(subtitling);
		result.append("  angle to set: ");
		result.append(angle);

		return result.toString();
	}
}
