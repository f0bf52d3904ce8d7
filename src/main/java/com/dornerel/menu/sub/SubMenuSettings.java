/*
 * Holds one sub menu's link to its parent: the parent menu id, the parent button id and whether
 * the parent stays visible. SubMenuManager creates one per id and reads and writes it through the
 * package-level static accessors.
 */
package com.dornerel.menu.sub;

import java.io.Serializable;

class SubMenuSettings implements Serializable {
	final SubMenuManager manager;

	private String id;
	private String parentMenu;
	private boolean parentMenuVisible;
	private String parentMenuButton;


	SubMenuSettings(SubMenuManager manager, String subMenuId) {
		this.manager = manager;

		this.id = "UNDEFINED_String";
		this.parentMenu = null;
		this.parentMenuVisible = false;
		// Parent menu and button stay null, and the visible flag stays false, until addSubMenu or
		// setAutoClose sets them.
		this.parentMenuButton = null;

		// The placeholder above is always replaced, so a new object carries the id it was created
		// for.
		this.id = subMenuId;
	}

	static void setId(SubMenuSettings subMenu, String id) {
		subMenu.id = id;
	}
	static void setParentMenu(SubMenuSettings subMenu, String parent) {
		subMenu.parentMenu = parent;
	}
	static void setParentMenuButton(SubMenuSettings subMenu, String virtualButton) {
		subMenu.parentMenuButton = virtualButton;
	}
	static String getParentMenu(SubMenuSettings p) {
		return p.parentMenu;
	}

	static void setParentMenuVisible(SubMenuSettings subMenu, boolean visible) {
		subMenu.parentMenuVisible = visible;
	}

	static boolean isParentMenuVisible(SubMenuSettings preferences) {
		return preferences.parentMenuVisible;
	}
	
	static String getParentMenuButton(SubMenuSettings p) {
		return p.parentMenuButton;
	}
	
	static String getId(SubMenuSettings p) {
		return p.id;
	}
}
