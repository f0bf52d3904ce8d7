package com.dornerel.config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * A class representing dependency groups.
 */
class DependencyGroup implements Serializable {

	/**
	 * Set once by the constructor. It is also the key under which the registry stores this group.
	 */
	private String settingId;
	private List trackKeys;
	private HashMap trackValues;
	final DependencyRegistry registry;

	/**
	 * Get the values for selected dependency track combination list.
	 * @param g group to get values
	 * @return the values the hash map
	 */
	static HashMap getTrackValues(DependencyGroup g) {

		// Returns the group's own map, not a copy, so changes made by the caller alter the group.
		return g.trackValues;
	}

	/**
	 * Get the keys for selected dependency track combination list.
	 * @param g group to get keys
	 * @return the list of track combination keys
	 */
	static List getTrackKeys(DependencyGroup g) {

		return g.trackKeys;
	}

	/**
	 * Get the settings id of the dependency track selection.
	 * @param g group to get the settings id from
	 * @return the settings id
	 */
	static String getSettingId(DependencyGroup g) {

		return g.settingId;
	}


	private DependencyGroup(final DependencyRegistry r, String theSettingsId) {
	
		registry = r;
		
		settingId = null;
		trackKeys = new LinkedList();
		trackValues = new HashMap();

		settingId = theSettingsId;
	}

	/**
	 * The third argument only selects this package-visible constructor. Its value is never read.
	 */
	DependencyGroup(DependencyRegistry r, String theSettingsId, DependencyGroup ignored) {

		this(r, theSettingsId);
	}
}
