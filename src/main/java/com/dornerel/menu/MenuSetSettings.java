package com.dornerel.menu;

import java.io.Serializable;

class MenuSetSettings implements Serializable {
	final MenuSetManager manager;
	
	private String id;
	private String title;
	private String subtitle;
	private String loadingScreenType;
	private int loadingScreenTime;
	private String label;
	private int menuType;

	MenuSetSettings(MenuSetManager manager, String menuSetId) {
		this.manager = manager;

		this.id = "UNDEFINED_String";
		this.title = "UNDEFINED_String";
		this.subtitle = "UNDEFINED_String";
		this.loadingScreenType = "LoadingScreenTypeNoAnimation";
		this.loadingScreenTime = 2000;
		this.label = "UND";
		this.menuType = 2;

		
		this.id = menuSetId;
	}

	static void setId(MenuSetSettings p, String id) {
		p.id = id;
	}
	static void setTitle(MenuSetSettings p, String title) {
		p.title = title;
	}
	static void setSubtitle(MenuSetSettings p, String subtitle) {
		p.subtitle = subtitle;
	}
	static void setLoadingScreenType(MenuSetSettings p, String loadingScreenType) {
		p.loadingScreenType = loadingScreenType;
	}
	static void setLabel(MenuSetSettings p, String label) {
		p.label = label;
	}
	static void setLoadingScreenTime(MenuSetSettings p, int loadingScreenTime) {
		p.loadingScreenTime = loadingScreenTime;
	}
	static void setMenuType(MenuSetSettings p, int menuType) {
		p.menuType = menuType;
	}
	
	static String getTitle(MenuSetSettings p) {
		return p.title;
	}
	static String getSubtitle(MenuSetSettings p) {
		return p.subtitle;
	}
	static String getLoadingScreenType(MenuSetSettings p) {
		return p.loadingScreenType;
	}
	static int getLoadingScreenTime(MenuSetSettings p) {
		return p.loadingScreenTime;
	}
	static String getLabel(MenuSetSettings p) {
		return p.label;
	}
	static int getMenuType(MenuSetSettings p) {
		return p.menuType;
	}
}
