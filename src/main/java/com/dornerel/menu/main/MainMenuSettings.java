/*
 * Holds the data one main menu keeps beyond the base menu data: its id, top-menu flag, sub menu id
 * list and auto-open rule. MainMenuManager creates one per id and reads and changes it through the
 * package-level static accessors.
 */
package com.dornerel.menu.main;

import com.dornerel.menuconfig.SubMenuAutoOpenRule;
import com.dornerel.menuconfig.SubMenuAutoOpenRules;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

class MainMenuSettings implements Serializable {
	final MainMenuManager manager;

	private String id;
	private boolean topMenu;
	private List subMenus;
	/**
	 * Set only by the constructor, to SubMenuAutoOpenRules.behaveLikeClientRule; this class has no
	 * setter for it.
	 */
	private SubMenuAutoOpenRule autoOpenRule;
	
	MainMenuSettings(MainMenuManager manager, String mainMenuId) {
		this.manager = manager;

		this.id = "UNDEFINED_String";
		this.topMenu = false;
		// Starts empty and is handed out by reference, so MainMenuManager fills it in place.
		this.subMenus = new LinkedList();
		this.autoOpenRule = SubMenuAutoOpenRules.behaveLikeClientRule;

		this.id = mainMenuId;
	}

	static void setId(MainMenuSettings mainMenu, String id) {
		mainMenu.id = id;
	}
	static void setTopMenu(MainMenuSettings mainMenu, boolean value) {
		mainMenu.topMenu = value;
	}

	static boolean isTopMenu(MainMenuSettings mainMenu) {
		return mainMenu.topMenu;
	}
	
	static List getSubMenus(MainMenuSettings mainMenu) {
		return mainMenu.subMenus;
	}
	
	static SubMenuAutoOpenRule getAutoOpenRule(MainMenuSettings mainMenu) {
		return mainMenu.autoOpenRule;
	}
	
	static String getId(MainMenuSettings mainMenu) {
		return mainMenu.id;
	}

}
