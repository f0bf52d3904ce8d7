/*
 * Registers main menus on top of the shared MenuManager bookkeeping and keeps extra data per menu
 * here: its id, whether it is the single top menu, its sub menu ids and a sub menu auto-open rule.
 * addMenu must run first for an id, because setRootMenu, setSubMenus and getSubMenus check
 * mainMenuIds and log when the id is missing. The per-menu data lives in MainMenuSettings objects
 * created lazily by getSettings. debugListAllMainMenus walks the registered menus and has
 * PlaybackConfig.subMenu print each listed sub menu.
 */
package com.dornerel.menu.main;

import com.dornerel.config.PlaybackConfig;
import com.dornerel.menu.MenuManager;
import com.dornerel.menuconfig.SubMenuAutoOpenRules;
import com.dornerel.media.DebugLog;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MainMenuManager extends MenuManager implements SubMenuAutoOpenRules {
	private HashMap settingsById;
	private List mainMenuIds;
	/**
	 * Id chosen by setRootMenu. It is null until the first successful call, and this class never
	 * changes it afterwards.
	 */
	private String topMenuId;

	public MainMenuManager() {
		settingsById = new HashMap();
		mainMenuIds = new LinkedList();
		topMenuId = null;
	}

	public void addMenu(
			String menuId,
			String MenuSetId,
			String PlName,
			String Language,
			Rectangle rect) {
		DebugLog.getInstance().log(0, new Exception(),
				"-> addStdMainMenuDef of mainMenu: " + menuId + " started");
		
		// The id is registered before the base-class call, so a repeated call logs the duplicate
		// and still redefines the menu.
		if (!mainMenuIds.contains(menuId)) mainMenuIds.add(menuId);
		else {
			DebugLog.getInstance().log(2, new Exception(),
					" >>WARNING<<  >>DOUBLECHECK<< -> MainMenu with that ID: " + menuId
							+ " - already had been defined before!!!");
		}

		// a main menu uses its own id as sound id
		addMenu(menuId, MenuSetId, menuId, PlName, Language, rect);
		MainMenuSettings.setId(getSettings(menuId), menuId);
		// Flags the entry as a main menu in the base-class data; SubMenuManager passes false here.
		setMainMenu(menuId, true);
		DebugLog.getInstance().log(0, new Exception(),
				"-> addStdMainMenuDef of mainMenu: " + menuId + " finished");
	}
	
	public void setRootMenu(String menuId) {
		// Only one top menu is allowed. An undefined id, or any call after a top menu is set, is
		// logged and ignored, so the first valid call wins: setRootMenu("a") then setRootMenu("b")
		// leaves "a" as the top menu.
		if (!mainMenuIds.contains(menuId))  
			DebugLog
				.getInstance()
				.log(
						2,
						new Exception(),
						" >>ERROR<< -> You are trying to Set the MainMenuDefinition of MainMenu: "
							+ menuId
							+ " - But that MainMenu has not been Defined yet !!!");
		else if (topMenuId != null)
			DebugLog
			.getInstance()
			.log(
					2,
					new Exception(),
					" >>ERROR<< -> You are trying to make MainMenu: "
						+ menuId
						+ " to a TopMenuMainMenu - But TopMenuMainMenu already has been asigned to "
						+ topMenuId + " before !!!");
		else {
			MainMenuSettings.setTopMenu(getSettings(menuId), true);
			topMenuId = menuId;
		}
	}
	
	public void setMenuPlName(String menuId, String plName) {
		super.setMenuPlName(menuId, plName);
	}
	public String getMenuPlName(String menuId) {
		return super.getMenuPlName(menuId);
	}
	
	public void setSubMenus(String menuId, String[] subMenuIds) {
		// Ids are appended rather than replacing the list, so two calls with {"x"} leave "x"
		// listed twice. For a defined menu, a null array throws NullPointerException.
		if (mainMenuIds.contains(menuId))
			for (int i = 0; i < subMenuIds.length; i++)
				MainMenuSettings.getSubMenus(getSettings(menuId)).add(subMenuIds[i]);
		else
			DebugLog
			.getInstance()
			.log(
					2,
					new Exception(),
					" >>ERROR<< -> You are trying to Set the MainMenuDefinition of MainMenu: "
							+ menuId
							+ " - But that MainMenu has not been Defined yet !!!");
	}
	
	public List getSubMenus(String menuId) {
		if (!mainMenuIds.contains(menuId) )
			DebugLog
			.getInstance()
			.log(
					2,
					new Exception(),
					" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to Set the MainMenuDefinition of MainMenu: "
							+ menuId
							+ " - But that MainMenu has not been Defined yet !!!");
		
		// Returns the stored list itself, so changes the caller makes alter this menu's sub menus.
		// For an undefined id this is a new empty list, which is also kept in the map.
		return MainMenuSettings.getSubMenus(getSettings(menuId));
	}
	
	public List getMainMenuIds() {
		// Live registration list in definition order; changes made by a caller affect every
		// defined-check in this class.
		return mainMenuIds;
	}
	
	/**
	 * Same lazy create-and-store lookup as in the other managers. Only a miss for an unregistered
	 * id is logged.
	 */
	private MainMenuSettings getSettings(String mainMenuId) {
					
		MainMenuSettings settings = (MainMenuSettings) settingsById.get(mainMenuId);

		if (settings == null) {
			settings = new MainMenuSettings(this, mainMenuId);
			settingsById.put(mainMenuId, settings);
			
			if (!mainMenuIds.contains(mainMenuId))  
				DebugLog
					.getInstance()
					.log(
							2,
							new Exception(),
							" >>ERROR<< -> Requested MainmenuSettings with that ID: "
								+ mainMenuId
								+ " - has not been defined, or not been defined yet!!!");
			
		}

		return settings;
	}
	
	public void debugListAllMainMenus() {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: debugListAllMenuSetsWithItsValues  "   );
		
		for (int i = 0; i < mainMenuIds.size(); i++){
			DebugLog.getInstance().log(1, new Exception(),
					"######### MainMenus:"   );
			String menuId = (String) mainMenuIds.get(i);
			super.printMenuInfo(menuId);
			
			DebugLog.getInstance().log(1, new Exception(),
					" -> mainMenuId: "+MainMenuSettings.getId(getSettings(menuId))   );
			DebugLog.getInstance().log(1, new Exception(),
					" -> isTopMainMenu: "+ MainMenuSettings.isTopMenu(getSettings(menuId))   );
			DebugLog.getInstance().log(1, new Exception(),
					" -> Submenus of Menu: "
							+ MainMenuSettings.getSubMenus(getSettings(menuId))  );
			
			// Sub menu details are printed by the object in PlaybackConfig.subMenu, since this
			// class stores only the sub menu ids.
			for (int x = 0; x < MainMenuSettings.getSubMenus(getSettings(menuId)).size(); x++){
				PlaybackConfig.subMenu.debugPrintSubMenu((String)MainMenuSettings.getSubMenus(getSettings(menuId)).get(x));
			}
			
			DebugLog.getInstance().log(1, new Exception(),
					" -> subMenuAutoOpenRule: "
							+ MainMenuSettings.getAutoOpenRule(getSettings(menuId)).toString()  );
			
		}
		
		DebugLog.getInstance().log(0, new Exception(),
				" >- finished: debugListAllMenuSetsWithItsValues  "   );
		
	}	
}
