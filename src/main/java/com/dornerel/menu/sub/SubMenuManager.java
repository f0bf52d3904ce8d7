/*
 * Registers sub menus on top of the shared MenuManager bookkeeping and keeps, per sub menu, its
 * parent menu, the parent button id and a parent-visible flag. addSubMenu must run first for an
 * id. The other accessors check subMenuIds and log when the id is missing, yet still fall back to
 * a lazily created default SubMenuSettings. debugPrintSubMenu prints one sub menu's base and own
 * data, and MainMenuManager calls it when listing main menus.
 */
package com.dornerel.menu.sub;

import com.dornerel.menu.MenuManager;
import com.dornerel.media.DebugLog;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SubMenuManager extends MenuManager {
	
	private HashMap settingsById;
	private List subMenuIds;
	
	public SubMenuManager() {
		settingsById = new HashMap();
		subMenuIds = new LinkedList();
	}

	public void addSubMenu(
			String menuId,
			String MenuSetId,
			String SoundId,
			String parentMenu,
			String parentMenuBtn,
			String PlName,
			String Language,
			Rectangle rect) {
		DebugLog.getInstance().log(0, new Exception(),
				"-> addStdSubMenuDef of subMenu: " + menuId + " started");
		
		// Here the caller supplies a separate sound id. The base-class entry is written before the
		// duplicate check below, so a repeated id is still redefined.
		addMenu(menuId, MenuSetId, SoundId, PlName, Language, rect);
		
		if (!subMenuIds.contains(menuId)) subMenuIds.add(menuId);
		else {
			DebugLog.getInstance().log(2, new Exception(),
					" >>WARNING<<  >>DOUBLECHECK<< -> SubMenu with that ID: " + menuId
							+ " - already had been defined before!!!");
		}
		
		SubMenuSettings.setId(getSettings(menuId), menuId);
		SubMenuSettings.setParentMenu(getSettings(menuId), parentMenu);
		SubMenuSettings.setParentMenuButton(getSettings(menuId), parentMenuBtn);
		
		// Flags the entry as a sub menu in the base-class data.
		setMainMenu(menuId, false);
		
		DebugLog.getInstance().log(0, new Exception(),
				"-> addStdSubMenuDef of subMenu: " + menuId + " finished");
	}
	
	public String getParentMenu(String menuId) {
		if (!subMenuIds.contains(menuId))  
			DebugLog
				.getInstance()
				.log(
						2,
						new Exception(),
						" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: "
							+ menuId
							+ " - But that Menu has not been Defined !!!");
		
		// For an undefined id this returns null, the default parent.
		return SubMenuSettings.getParentMenu(getSettings(menuId));
	}
	
	/**
	 * The value is stored as the parent-visible flag that isParentMenuVisible reads. For an
	 * undefined id nothing is stored.
	 */
	public void setAutoClose(String menuId, boolean value) {
		if (!subMenuIds.contains(menuId)) 
			DebugLog
			.getInstance()
			.log(
					2,
					new Exception(),
					" >>ERROR<< -> You are trying to Set the MenuDefinition of Menu: "
							+ menuId
							+ " - But that Menu has not been Defined yet !!!");
		else 
			SubMenuSettings.setParentMenuVisible(getSettings(menuId), value);
	}
	
	public boolean isParentMenuVisible(String menuId) {
		if (!subMenuIds.contains(menuId))  
			DebugLog
				.getInstance()
				.log(
						2,
						new Exception(),
						" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: "
							+ menuId
							+ " - But that Menu has not been Defined !!!");
		
		// Returns false when setAutoClose was never called for this id.
		return SubMenuSettings.isParentMenuVisible(getSettings(menuId));
	}
	
	public String getParentButtonId(String menuId) {
		if (!subMenuIds.contains(menuId))  
			DebugLog
				.getInstance()
				.log(
						2,
						new Exception(),
						" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: "
							+ menuId
							+ " - But that Menu has not been Defined !!!");
		
		return SubMenuSettings.getParentMenuButton(getSettings(menuId));
	}
	
	public List getSubMenuIds() {
		// Live registration list in definition order; changes made by a caller affect every
		// defined-check in this class.
		return subMenuIds;
	}
	
	private SubMenuSettings getSettings(String subMenuId) {
					
		SubMenuSettings settings = (SubMenuSettings) settingsById.get(subMenuId);

		if (settings == null) {
			settings = new SubMenuSettings(this, subMenuId);
			settingsById.put(subMenuId, settings);
			
			if (!subMenuIds.contains(subMenuId))  
				DebugLog
					.getInstance()
					.log(
							2,
							new Exception(),
							" >>ERROR<< -> Requested SubmenuSettings with that ID: "
								+ subMenuId
								+ " - has not been defined, or not been defined yet!!!");
			
		}

		return settings;
	}
	
	/**
	 * Runs no registration check of its own: an unknown id is logged by getSettings, and its
	 * fields print with their default values.
	 */
	public void debugPrintSubMenu(String subMenuIn){
		DebugLog.getInstance().log(1, new Exception(),
				"######### SubMenu: " + SubMenuSettings.getId(getSettings(subMenuIn)));
		super.printMenuInfo(subMenuIn);
		DebugLog.getInstance().log(1, new Exception(),
				"-> parentMenu: " + SubMenuSettings.getParentMenu(getSettings(subMenuIn)));
		DebugLog.getInstance().log(1, new Exception(),
				"-> parentMenuIsVisibleInSubmenu: " + SubMenuSettings.isParentMenuVisible(getSettings(subMenuIn)));
		DebugLog.getInstance().log(1, new Exception(),
				"-> parentMenuBtnThatOpenedThisSubmenu: " + SubMenuSettings.getParentMenuButton(getSettings(subMenuIn)));
	}
	
}
