/*
 * Registers one StdMenu scene with SceneManager for each main menu whose menu set id matches a
 * given name, then one for each submenu of those menus. Afterwards it records that name as the
 * current title through BlurayMenuManager. The static addingScreens flag stays true while this
 * runs so that other code can poll it through isAddingScreens. The loader itself is a lazily
 * created singleton.
 */
package com.dornerel.menu;

import com.dornerel.config.PlaybackConfig;
import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.media.DebugLog;
import com.dornerel.media.SceneManager;

import java.util.LinkedList;
import java.util.List;

public class MenuSetLoader {
	
	private static MenuSetLoader instance = null;
	
	private MenuSetLoader() {;};
	
	public static MenuSetLoader getInstance()
	{
		if (instance == null)
			instance = new MenuSetLoader();
		
		return instance;
	}
	
	/**
	 * Static, so the flag is shared regardless of instance. It is reset only at the normal end of
	 * addScreensOfMenuSet.
	 */
	private static boolean addingScreens = false;
	
	public void addScreensOfMenuSet(String menuSetName)
	{
		DebugLog.getInstance().log(0, new Exception(), "-> addScreensOfMenuSet() started");
		addingScreens = true;
		
		List allMenus = PlaybackConfig.menu.getMainMenuIds();
		List menuSet = new LinkedList();
		List subMenus = new LinkedList();
		
		for (int i = 0; i < allMenus.size(); i++)
		{
			// If getMenuSetId returns null, equals throws outside any try block; the exception
			// leaves the method and addingScreens remains true.
			if (PlaybackConfig.menu.getMenuSetId((String) allMenus.get(i)).equals(menuSetName))
			{
				menuSet.add((String) allMenus.get(i));
				
				// Submenus are not checked for duplicates, so a submenu listed under two matching
				// main menus is registered twice.
				for (int j = 0; j < PlaybackConfig.menu.getSubMenus((String) allMenus.get(i)).size(); j++)
				{
					subMenus.add((String) PlaybackConfig.menu.getSubMenus((String) allMenus.get(i)).get(j));
				}
			}
		}
		
		// Every main menu of the set is registered before any submenu.
		for (int i = 0; i < menuSet.size(); i++)
		{
			try
			{
				SceneManager.getInstance().registerScene(new StdMenu((String) menuSet.get(i)));
				DebugLog.getInstance().log(1, new Exception(), " >>DONE->THUMBS-UP<< -> Menuscreen: " + ((String) menuSet.get(i)) + " added");
			}
			catch (Exception e)
			{
				DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Menuscreen: " + ((String) menuSet.get(i)) + " could not be added");
			}
		}
		
		for (int i = 0; i < subMenus.size(); i++)
		{
			try
			{
				SceneManager.getInstance().registerScene(new StdMenu((String) subMenus.get(i)));
				DebugLog.getInstance().log(1, new Exception(), " >>DONE->THUMBS-UP<< -> Menuscreen: " + ((String) subMenus.get(i)) + " added");
			}
			catch (Exception e)
			{
				DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Menuscreen: " + ((String) subMenus.get(i)) + " could not be added");
			}
		}
		
		// The title name is set even when some screens could not be registered.
		BlurayMenuManager.setCurrentTitleName(menuSetName);
		
		addingScreens = false;
		DebugLog.getInstance().log(0, new Exception(), "-> addScreensOfMenuSet() finished");
	}
	
	public static boolean isAddingScreens() {
		return addingScreens;
	}
}
