/*
 * Keeps a registry of menu sets by string id, each with a main menu name, entry playlist, loading
 * screen type and time, thumbnail name and loading animation. addMenuSet records the id and fills
 * a MenuSetSettings object, and the getters and setLoadingMode then read or write that object by
 * id. Every access goes through getSettings, which creates a default settings object on first use.
 * So a lookup for an unknown id logs an error and returns defaults instead of failing.
 */
package com.dornerel.menu;

import com.dornerel.bluray.PlayerConstants;
import com.dornerel.media.DebugLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MenuSetManager implements PlayerConstants {
	/**
	 * Maps each menu set id to its MenuSetSettings. Entries are created lazily by getSettings,
	 * including for ids never passed to addMenuSet.
	 */
	private HashMap settingsById;
	/**
	 * Ids passed to addMenuSet, in first-definition order with no duplicates. This list, not
	 * settingsById, decides whether a menu set counts as defined.
	 */
	private List menuSetIds;

	public MenuSetManager() {
		this.settingsById = new HashMap();
		this.menuSetIds = new LinkedList();
	}

	public void addMenuSet(String menuSetId, String mainMenu, String entryPlaylist,
			String loadingScreenType, int loadingScreenTime, String thumbnailName) {
		DebugLog.getInstance()
				.log(0, new Exception(),
						"-> addMenuSet definition of menuSet: " + menuSetId
								+ " started");

		// A repeated id is logged but not rejected: the list keeps one copy, and the setters below
		// overwrite the earlier values.
		if (!menuSetIds.contains(menuSetId))
			menuSetIds.add(menuSetId);
		else
			DebugLog.getInstance().log(1, new Exception(),
					" >>DOUBLECHECK<< -> MenuSet with that ID: " + menuSetId
							+ " - already had been defined before!!!");

		// Each of these calls resolves to the same object, because the first getSettings call
		// stores it and the later ones find it in the map.
		MenuSetSettings.setId(getSettings(menuSetId), menuSetId);
		MenuSetSettings.setMainMenu(getSettings(menuSetId), mainMenu);
		MenuSetSettings.setEntryPlaylist(getSettings(menuSetId), entryPlaylist);
		MenuSetSettings.setLoadingScreenType(getSettings(menuSetId), loadingScreenType);
		MenuSetSettings.setLoadingScreenTime(getSettings(menuSetId), loadingScreenTime);
		MenuSetSettings.setThumbnailName(getSettings(menuSetId), thumbnailName);
		DebugLog.getInstance().log(0, new Exception(),
				"-> addMenuSet definition of menuSet: " + menuSetId
						+ " finisehd");
	}

	public String getMainMenu(String menuSetId) {
		// For an undefined id this only logs. The return still goes through getSettings, which
		// stores and returns a fresh default object, so the result is "UNDEFINED_String" rather
		// than null.
		if (!menuSetIds.contains(menuSetId))
			DebugLog.getInstance().log(
					2,
					new Exception(),
					" >>ERROR<< -> You are trying to Set the MenuSetDefinition of MenuSet: "
							+ menuSetId
							+ " - But that MenuSet has not been Defined yet !!!");
		return MenuSetSettings.getMainMenu(getSettings(menuSetId));
	}

	public void setLoadingMode(String menuSetId, int loadingAnimation) {
		// Unlike the getters, an undefined id here writes nothing, and this method creates no
		// settings entry for it.
		if (!menuSetIds.contains(menuSetId))
			DebugLog.getInstance().log(
					2,
					new Exception(),
					" >>ERROR<< -> You are trying to Set the MenuSetDefinition of MenuSet: "
							+ menuSetId
							+ " - But that MenuSet has not been Defined yet !!!");
		else
			MenuSetSettings.setLoadingAnimation(getSettings(menuSetId), loadingAnimation);

	}

	public String getEntryPlaylist(String menuSetId) {
		if (!menuSetIds.contains(menuSetId))
			DebugLog.getInstance().log(
					2,
					new Exception(),
					" >>ERROR<< -> You are trying to Set the MenuSetDefinition of MenuSet: "
							+ menuSetId
							+ " - But that MenuSet has not been Defined yet !!!");
		return MenuSetSettings.getEntryPlaylist(getSettings(menuSetId));
	}

	public String getLoadingScreenType(String menuSetId) {
		if (!menuSetIds.contains(menuSetId))
			DebugLog.getInstance().log(
					2,
					new Exception(),
					" >>ERROR<< -> You are trying to Set the MenuSetDefinition of MenuSet: "
							+ menuSetId
							+ " - But that MenuSet has not been Defined yet !!!");
		return MenuSetSettings.getLoadingScreenType(getSettings(menuSetId));
	}

	/**
	 * For an undefined id this returns the constructor default of 2000.
	 */
	public int getLoadingScreenDuration(String menuSetId) {
		if (!menuSetIds.contains(menuSetId))
			DebugLog.getInstance().log(
					2,
					new Exception(),
					" >>ERROR<< -> You are trying to Set the MenuSetDefinition of MenuSet: "
							+ menuSetId
							+ " - But that MenuSet has not been Defined yet !!!");
		return MenuSetSettings.getLoadingScreenTime(getSettings(menuSetId));
	}

	public String getThumbnailName(String menuSetId) {
		if (!menuSetIds.contains(menuSetId))
			DebugLog.getInstance().log(
					2,
					new Exception(),
					" >>ERROR<< -> You are trying to Set the MenuSetDefinition of MenuSet: "
							+ menuSetId
							+ " - But that MenuSet has not been Defined yet !!!");
		return MenuSetSettings.getThumbnailName(getSettings(menuSetId));
	}

	/**
	 * For an undefined id this returns the constructor default of 2.
	 */
	public int getLoadingAnimation(String menuSetId) {
		if (!menuSetIds.contains(menuSetId))
			DebugLog.getInstance().log(
					2,
					new Exception(),
					" >>ERROR<< -> You are trying to Set the MenuSetDefinition of MenuSet: "
							+ menuSetId
							+ " - But that MenuSet has not been Defined yet !!!");
		return MenuSetSettings.getLoadingAnimation(getSettings(menuSetId));
	}

	/**
	 * Returns the settings for an id, creating and storing a default one on a miss. A miss for an
	 * id absent from menuSetIds is also logged. The result is never null, and HashMap accepts a
	 * null key, so a null id gets one shared entry.
	 */
	private MenuSetSettings getSettings(String menuSetId) {
		MenuSetSettings settings = (MenuSetSettings) settingsById.get(menuSetId);

		if (settings == null) {
			settings = new MenuSetSettings(this, menuSetId);
			settingsById.put(menuSetId, settings);
			if (!menuSetIds.contains(menuSetId))
				DebugLog.getInstance().log(
						2,
						new Exception(),
						" >>ERROR<< -> Requested MenuSetSettings with that ID: "
								+ menuSetId
								+ " - has not been defined, or not been defined yet!!!");
		}

		return settings;
	}
}
