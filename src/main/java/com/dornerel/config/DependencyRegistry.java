package com.dornerel.config;

import com.dornerel.bluray.OnOffState;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.media.DebugLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * A class to provide the values of the relevant dependencies to be set.
 */
public class DependencyRegistry implements PlayerConstants {

	private HashMap dependencyMap;
	/**
	 * Holds each settings id in the order its group was first created. Every entry also has a
	 * group in dependencyMap.
	 */
	private List dependencyKeys;

	/**
	 * Constructor initializing the fields.
	 */
	public DependencyRegistry() {
	
		dependencyMap = new HashMap();
		dependencyKeys = new LinkedList();
	}

	/**
	 * Returns a list containing the Settings keys related to an Origin Setting.
	 * @param theOriginSettingsId for the Origin Setting to get the Settings keys from
	 * @return the list with Settings keys for selected Origin Setting
	 */
	public List findDependencyKeys(String theOriginSettingsId) {
	
		List selected = new LinkedList();
		
		for (int i = 0; i < dependencyKeys.size(); i++) {
		
			// Appending "_" keeps "audio" from matching "audioExtra_subs" while "audio_subs" still
			// matches. The result is an empty list, never null, when nothing matches.
			if (((String)dependencyKeys.get(i)).startsWith(theOriginSettingsId + "_")) {
		
				selected.add((String)dependencyKeys.get(i));
			}
		}
		
		return selected;
	}

	/**
	 * Returns the values related to a dependency for a specific settings id of an Origin Setting to regulate the stream selection of another Setting.
	 * @param theSettingsId for the dependency to get the values for
	 * @param theOriginAudioStream the audio stream of the Origin Setting
	 * @param theOriginSubtitleStream the subtitle stream of the Origin Setting
	 * @param theOriginSubtitling the subtitling state of the Origin Setting
	 * @param theOriginAngle the angle of the Origin Setting
	 * @return the values for the track combination, or null if the settings id has no dependencies
	 */
	public StreamSelection getDependencyValues(String theSettingsId, int theOriginAudioStream, int theOriginSubtitleStream, OnOffState theOriginSubtitling, int theOriginAngle) {
	
		// The ids are resolved before the key check so they are available for the log message.
		String originSettingsId = contentFormatter.getOriginSettingsId(theSettingsId);
		String settingsId = contentFormatter.getRegulatedSettingsId(theSettingsId);
		// theOriginSubtitling is used here, before the key check, so it must not be null even when
		// no dependency exists.
		String dependencyTrackCombiId = contentFormatter.getTrackCombiId(originSettingsId, theOriginAudioStream, theOriginSubtitleStream, theOriginSubtitling.getStateValue(), theOriginAngle);

		if (! dependencyKeys.contains(theSettingsId)) {

			DebugLog.getInstance().log(1, new Exception(), " -> No dependencies found for Origin Setting: " + originSettingsId + " to regulate Setting: " + settingsId);

			return null;

		} else {
	
			// The key is known to exist here, so no group is created. Null is also returned when
			// the group has no value for this track combination.
			return (StreamSelection)DependencyGroup.getTrackValues(getOrCreateGroup(theSettingsId)).get(dependencyTrackCombiId);
		}
	}

	/**
	 * Returns the group for a settings id, creating and registering it if it does not exist yet.
	 */
	private DependencyGroup getOrCreateGroup(String theSettingsId) {
	
		DependencyGroup group = (DependencyGroup)dependencyMap.get(theSettingsId);
	
		if (group == null) {
	
			group = new DependencyGroup(this, theSettingsId, null);
			// The group must be in the map before the call below, so that call finds it instead of
			// creating another one.
			dependencyMap.put(theSettingsId, group);
			dependencyKeys.add(DependencyGroup.getSettingId(getOrCreateGroup(theSettingsId)));
		}
		
		return group;
	}

	/**
	 * Logs to the DebugLog all known dependencies.
	 * @return void
	 */
	protected void logDependencies() {
	
		String dependencyTrackCombiId = "";

		for (int i = 0; i < dependencyKeys.size(); i++) {
	
			String settingsId = (String)dependencyKeys.get(i);
			DebugLog.getInstance().log(1, new Exception(), "  SettingsDependencyId: " + DependencyGroup.getSettingId(getOrCreateGroup(settingsId)));
	
			// Keys come from dependencyKeys, so each lookup finds an existing group and the list
			// is not extended while it is walked.
			for (int j = 0; j < DependencyGroup.getTrackKeys(getOrCreateGroup(settingsId)).size(); j++) {
	
				// This walks trackKeys rather than the map, so entries are logged in insertion
				// order.
				dependencyTrackCombiId = (String)DependencyGroup.getTrackKeys(getOrCreateGroup(settingsId)).get(j);
				DebugLog.getInstance().log(1, new Exception(), "  dependencyTrackCombiId: " + dependencyTrackCombiId + " Values: " + ((StreamSelection)DependencyGroup.getTrackValues(getOrCreateGroup(settingsId)).get(dependencyTrackCombiId)).toString());
			}
	
		}
	}

}
