/*
 * Holds the values of one menu set, filled with defaults at construction and read or written only
 * through package-level static accessors that take the instance as their first argument.
 * MenuSetManager creates one per id and keeps it in its map.
 */
package com.dornerel.menu;

import java.io.Serializable;

class MenuSetSettings implements Serializable {
	final MenuSetManager manager;
	
	private String id;
	private String mainMenu;
	private String entryPlaylist;
	private String loadingScreenType;
	private int loadingScreenTime;
	private String thumbnailName;
	private int loadingAnimation;

	/**
	 * The id first gets a placeholder and is then replaced by menuSetId, so a new object always
	 * carries the id it was created for. The other fields keep the defaults below until addMenuSet
	 * or setLoadingMode overwrites them.
	 */
	MenuSetSettings(MenuSetManager manager, String menuSetId) {
		this.manager = manager;

		this.id = "UNDEFINED_String";
		this.mainMenu = "UNDEFINED_String";
		this.entryPlaylist = "UNDEFINED_String";
		this.loadingScreenType = "LoadingScreenTypeNoAnimation";
		this.loadingScreenTime = 2000;
		this.thumbnailName = "UND";
		this.loadingAnimation = 2;

		
		this.id = menuSetId;
	}

	static void setId(MenuSetSettings p, String id) {
		p.id = id;
	}
	static void setMainMenu(MenuSetSettings p, String mainMenu) {
		p.mainMenu = mainMenu;
	}
	static void setEntryPlaylist(MenuSetSettings p, String entryPlaylist) {
		p.entryPlaylist = entryPlaylist;
	}
	static void setLoadingScreenType(MenuSetSettings p, String loadingScreenType) {
		p.loadingScreenType = loadingScreenType;
	}
	static void setThumbnailName(MenuSetSettings p, String thumbnailName) {
		p.thumbnailName = thumbnailName;
	}
	static void setLoadingScreenTime(MenuSetSettings p, int loadingScreenTime) {
		p.loadingScreenTime = loadingScreenTime;
	}
	static void setLoadingAnimation(MenuSetSettings p, int loadingAnimation) {
		p.loadingAnimation = loadingAnimation;
	}
	
	static String getMainMenu(MenuSetSettings p) {
		return p.mainMenu;
	}
	static String getEntryPlaylist(MenuSetSettings p) {
		return p.entryPlaylist;
	}
	static String getLoadingScreenType(MenuSetSettings p) {
		return p.loadingScreenType;
	}
	static int getLoadingScreenTime(MenuSetSettings p) {
		return p.loadingScreenTime;
	}
	static String getThumbnailName(MenuSetSettings p) {
		return p.thumbnailName;
	}
	static int getLoadingAnimation(MenuSetSettings p) {
		return p.loadingAnimation;
	}
}
