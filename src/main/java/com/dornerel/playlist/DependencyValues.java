package com.dornerel.playlist;

import com.dornerel.bluray.ContentTypeConstants;
import com.dornerel.bluray.StdContentType;
import com.dornerel.command.AbstractCommand;
import com.dornerel.command.DoNothingCommand;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * A class representing dependency values.
 */
class DependencyValues implements Serializable {
	private String name;
	private int index;
	private String defaultName;
	private int position;
	StdContentType source;
	private boolean enabled;
	private String defaultValue;
	private String currentValue;
	private String lastValue;
	private AbstractCommand mainSetting;
	private AbstractCommand subSetting;
	private AbstractCommand audioSetting;
	private AbstractCommand subtitleSetting;
	private AbstractCommand angleSetting;
	private AbstractCommand dependentSetting;
	private AbstractCommand trackSetting;
	private List dependencyIds;
	private HashMap dependencyValues;
	private List trackIds;
	private HashMap trackValues;
	private AbstractCommand leftSetting;
	private AbstractCommand rightSetting;
	final PlaylistManager owner;


	/**
	 * A method to set a name.
	 * @param name to set
	 */
	static void setName(DependencyValues d, String name) {

		d.name = name;
	}

	/**
	 * A method to get a name.
	 * @return the name
	 */
	static String getName(DependencyValues d) {

		return d.name;
	}

	/**
	 * A method to set an index.
	 * @param index to set
	 */
	static void setIndex(DependencyValues d, int index) {

		d.index = index;
	}

	/**
	 * A method to get an index.
	 * @return the index
	 */
	static int getIndex(DependencyValues d) {

		return d.index;
	}

	/**
	 * A method to set a default name.
	 * @param defaultName to set
	 */
	static void setDefaultName(DependencyValues d, String defaultName) {

		d.defaultName = defaultName;
	}

	/**
	 * A method to get a default name.
	 * @return the default name
	 */
	static String getDefaultName(DependencyValues d) {

		return d.defaultName;
	}

	/**
	 * A method to set a position.
	 * @param position to set
	 */
	static void setPosition(DependencyValues d, int position) {

		d.position = position;
	}

	/**
	 * A method to get a position.
	 * @return the position
	 */
	static int getPosition(DependencyValues d) {

		return d.position;
	}

	/**
	 * A method to set an enabled state.
	 * @param enabled to set
	 */
	static void setEnabled(DependencyValues d, boolean enabled) {

		d.enabled = enabled;
	}

	/**
	 * A method to get an enabled state.
	 * @return the enabled state
	 */
	static boolean isEnabled(DependencyValues d) {

		return d.enabled;
	}

	/**
	 * A method to set a default value.
	 * @param defaultValue to set
	 */
	static void setDefaultValue(DependencyValues d, String defaultValue) {

		d.defaultValue = defaultValue;
	}

	/**
	 * A method to get a default value.
	 * @return the default value
	 */
	static String getDefaultValue(DependencyValues d) {

		return d.defaultValue;
	}

	/**
	 * A method to set a current value.
	 * @param currentValue to set
	 */
	static void setCurrentValue(DependencyValues d, String currentValue) {

		d.currentValue = currentValue;
	}

	/**
	 * A method to get a current value.
	 * @return the current value
	 */
	static String getCurrentValue(DependencyValues d) {

		return d.currentValue;
	}

	/**
	 * A method to set the last value.
	 * @param lastValue to set
	 */
	static void setLastValue(DependencyValues d, String lastValue) {

		d.lastValue = lastValue;
	}

	/**
	 * A method to get the last value.
	 * @return the last value
	 */
	static String getLastValue(DependencyValues d) {

		return d.lastValue;
	}

	/**
	 * A method to set a main setting.
	 * @param mainSetting to set
	 */
	static void setMainSetting(DependencyValues d, AbstractCommand mainSetting) {

		d.mainSetting = mainSetting;
	}

	/**
	 * A method to get a main setting.
	 * @return the main setting
	 */
	static AbstractCommand getMainSetting(DependencyValues d) {

		return d.mainSetting;
	}

	/**
	 * A method to set a sub setting.
	 * @param subSetting to set
	 */
	static void setSubSetting(DependencyValues d, AbstractCommand subSetting) {

		d.subSetting = subSetting;
	}

	/**
	 * A method to get a sub setting.
	 * @return the sub setting.
	 */
	static AbstractCommand getSubSetting(DependencyValues d) {

		return d.subSetting;
	}

	/**
	 * A method to set the audio setting.
	 * @param audioSetting to set
	 */
	static void setAudioSetting(DependencyValues d, AbstractCommand audioSetting) {

		d.audioSetting = audioSetting;
	}

	/**
	 * A method to get the audio setting.
	 * @return the audio setting
	 */
	static AbstractCommand getAudioSetting(DependencyValues d) {

		return d.audioSetting;
	}

	/**
	 * A method to set the subtitle setting.
	 * @param subtitleSetting to set
	 */
	static void setSubtitleSetting(DependencyValues d, AbstractCommand subtitleSetting) {

		d.subtitleSetting = subtitleSetting;
	}

	/**
	 * A method to get the subtitle setting.
	 * @return the subtitle setting
	 */
	static AbstractCommand getSubtitleSetting(DependencyValues d) {

		return d.subtitleSetting;
	}

	/**
	 * A method to set the angle setting.
	 * @param angleSetting to set
	 */
	static void setAngleSetting(DependencyValues d, AbstractCommand angleSetting) {

		d.angleSetting = angleSetting;
	}

	/**
	 * A method to get the angle setting.
	 * @return the angle setting
	 */
	static AbstractCommand getAngleSetting(DependencyValues d) {

		return d.angleSetting;
	}

	/**
	 * A method to set the dependent setting.
	 * @param dependentSetting to set
	 */
	static void setDependentSetting(DependencyValues d, AbstractCommand dependentSetting) {

		d.dependentSetting = dependentSetting;
	}

	/**
	 * A method to get the dependent setting.
	 * @return the dependent setting
	 */
	static AbstractCommand getDependentSetting(DependencyValues d) {

		return d.dependentSetting;
	}

	/**
	 * A method to set the track setting.
	 * @param trackSetting to set
	 */
	static void setTrackSetting(DependencyValues d, AbstractCommand trackSetting) {

		d.trackSetting = trackSetting;
	}

	/**
	 * A method to get the track setting.
	 * @return the track setting
	 */
	static AbstractCommand getTrackSetting(DependencyValues d) {

		return d.trackSetting;
	}

	/**
	 * A method to set dependency ids.
	 * @param dependencyIds to set
	 */
	static void setDependencyIds(DependencyValues d, List dependencyIds) {

		d.dependencyIds = dependencyIds;
	}

	/**
	 * A method to get dependency ids.
	 * @return the dependency ids
	 */
	static List getDependencyIds(DependencyValues d) {

		return d.dependencyIds;
	}

	/**
	 * A method to set dependency values.
	 * @param dependencyValues to set
	 */
	static void setDependencyValues(DependencyValues d, HashMap dependencyValues) {

		d.dependencyValues = dependencyValues;
	}

	/**
	 * A method to get dependency values.
	 * @return the dependency values
	 */
	static HashMap getDependencyValues(DependencyValues d) {

		return d.dependencyValues;
	}

	/**
	 * A method to set track ids.
	 * @param trackIds to set
	 */
	static void setTrackIds(DependencyValues d, List trackIds) {

		d.trackIds = trackIds;
	}

	/**
	 * A method to get track ids.
	 * @return the track ids
	 */
	static List getTrackIds(DependencyValues d) {

		return d.trackIds;
	}

	/**
	 * A method to set track values.
	 * @param trackValues to set
	 */
	static void setTrackValues(DependencyValues d, HashMap trackValues) {

		d.trackValues = trackValues;
	}

	/**
	 * A method to get track values.
	 * @return the track values
	 */
	static HashMap getTrackValues(DependencyValues d) {

		return d.trackValues;
	}

	/**
	 * A method to set the left setting.
	 * @param leftSetting to set
	 */
	static void setLeftSetting(DependencyValues d, AbstractCommand leftSetting) {

		d.leftSetting = leftSetting;
	}

	/**
	 * A method to get the left setting.
	 * @return the left setting
	 */
	static AbstractCommand getLeftSetting(DependencyValues d) {

		return d.leftSetting;
	}

	/**
	 * A method to set the right setting.
	 * @param rightSetting to set
	 */
	static void setRightSetting(DependencyValues d, AbstractCommand rightSetting) {

		d.rightSetting = rightSetting;
	}

	/**
	 * A method to get the right setting.
	 * @return the right setting.
	 */
	static AbstractCommand getRightSetting(DependencyValues d) {

		return d.rightSetting;
	}

	private DependencyValues(final PlaylistManager p, String setName, int setIndex) {

			owner = p;
			name = "UNDEFINED_String";
			index = -999;
			defaultName = name;
			position = -999;
			source = ContentTypeConstants.preMlspHeader;
			enabled = false;
			defaultValue = "UNDEFINED_String";
			currentValue = "UNDEFINED_String";
			lastValue = "UNDEFINED_String";
			mainSetting = new DoNothingCommand();
			subSetting = new DoNothingCommand();
			audioSetting = new DoNothingCommand();
			subtitleSetting = new DoNothingCommand();
			angleSetting = new DoNothingCommand();
			dependentSetting = new DoNothingCommand();
			trackSetting = new DoNothingCommand();
			dependencyIds = new LinkedList();
			dependencyValues = new HashMap();
			trackIds = new LinkedList();
			trackValues = new HashMap();
			leftSetting = new DoNothingCommand();
			rightSetting = new DoNothingCommand();

			name = setName;
			index = setIndex;
	}

	DependencyValues(PlaylistManager p, String setName, int setIndex, DependencyValues ignored) {

		this(p, setName, setIndex);
	}
}
