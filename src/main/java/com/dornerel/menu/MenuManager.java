/*
 * Keeps one MenuDefinition per menu id and hands its settings out by id to the rest of the
 * program. addMenu declares an id in menuIds and fills its definition. The other setters refuse
 * ids that addMenu has not declared. The getters only log a warning for such ids and then read
 * through getOrCreateDefinition, which creates and stores a default definition. Page and button
 * lists are not held here; they are fetched from PlaybackConfig.pageRegistry and
 * PlaybackConfig.screen on each call. So addMenu must run for an id before its other setters take
 * effect.
 */
package com.dornerel.menu;

import com.dornerel.animation.AnimationConstants;
import com.dornerel.animation.behavior.AnimationBehavior;
import com.dornerel.bluray.BlurayVfsConstants;
import com.dornerel.bluray.BridgeRuleConstants;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.menuconfig.FocusTraversalTypes;
import com.dornerel.menuconfig.MenuButtonIds;
import com.dornerel.media.DebugLog;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * MenuManager class<br>
 * - Define all the Menu-Settings
 * @see com.dornerel.app.menuconfig
 */


public class MenuManager implements MenuButtonIds, FocusTraversalTypes, BlurayVfsConstants, PlayerConstants, BridgeRuleConstants, AnimationConstants{
	
	/*
	 * ########################################
	 * 		VARIABLES
	 * ########################################
	 */
	private HashMap menuDefinitions = new HashMap();
	/**
	 * Ids declared through addMenu, in declaration order and without duplicates. menuDefinitions
	 * uses the same keys, but it can also hold entries for undeclared ids that a getter created
	 * with default values.
	 */
	private List menuIds = new LinkedList();

	/*
	 * ########################################
	 * 		METHODS
	 * ########################################
	 */
	protected void addMenu(String menuId, String menuSetId, String soundId, String graphicsFolderId, String menuLanguage, Rectangle menuRect)
	{
		DebugLog.getInstance().log(0, new Exception(), "-> addMenu definition of menu: " + menuId + " started");
		
		// The id is added before the first getOrCreateDefinition call so that this method does not
		// log its not-defined error. A repeated id is only logged; the calls below then overwrite
		// its existing definition, while fields not set here, such as the behaviors, are kept.
		if (!menuIds.contains(menuId))
			menuIds.add(menuId);
		else
			DebugLog.getInstance().log(1, new Exception(), " >>DOUBLECHECK<< -> Menu with that ID: " + menuId + " - already had been defined before!!!");
		
		// Each call looks up the same map entry. Only the first call creates it with the
		// constructor defaults, which the following lines partly overwrite.
		MenuDefinition.setMenuId(getOrCreateDefinition(menuId), menuId);
		MenuDefinition.setMenuSetId(getOrCreateDefinition(menuId), menuSetId);
		MenuDefinition.setGraphicsFolderId(getOrCreateDefinition(menuId), graphicsFolderId);
		MenuDefinition.setMenuLanguage(getOrCreateDefinition(menuId), menuLanguage);
		MenuDefinition.setGraphicsRootPath(getOrCreateDefinition(menuId), "BDMV/JAR/00003/");
		// The root path is fixed here rather than taken from a parameter. For example, set "setA",
		// folder "main" and language "eng" give "BDMV/JAR/00003/setA/main/eng/".
		MenuDefinition.setGraphicsPath(getOrCreateDefinition(menuId), "BDMV/JAR/00003/" + menuSetId + "/" + graphicsFolderId + "/" + menuLanguage + "/");
		MenuDefinition.setMenuRect(getOrCreateDefinition(menuId), menuRect);
		// Both fields receive the same Rectangle object, so a change made to the rectangle
		// returned by getMenuRect also shows in getMenuRectOriginal.
		MenuDefinition.setMenuRectOriginal(getOrCreateDefinition(menuId), menuRect);
		
		DebugLog.getInstance().log(0, new Exception(), "-> addMenu definition of menu: " + menuId + " finished");
	}
	
	public String getMenuSetId(String menuId)
	{
		// For an undeclared id the warning is logged and a value is still returned.
		// getOrCreateDefinition then stores a default definition, so the result is the
		// constructor's "menuSetTopMenu". The getters below follow the same pattern.
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		return MenuDefinition.getMenuSetId(getOrCreateDefinition(menuId));
	}
	
	protected void setMainMenu(String menuId, boolean mainMenu)
	{
		// Unlike the getters, a setter called with an undeclared id only logs. It creates no
		// definition, so the value is dropped.
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> You are trying to Set the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined yet !!!");
		else
			MenuDefinition.setMainMenu(getOrCreateDefinition(menuId), mainMenu);
	}
	
	public boolean isMainMenu(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		return MenuDefinition.isMainMenu(getOrCreateDefinition(menuId));
	}
	
	public String getMenuLanguage(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		// An undeclared id yields the default "UND".
		return MenuDefinition.getMenuLanguage(getOrCreateDefinition(menuId));
	}
	
	public String getImageFolder(String menuId) {
		
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		// Returns the graphics root path, not the folder id. After addMenu it is "BDMV/JAR/00003/"
		// for every menu.
		return MenuDefinition.getGraphicsRootPath(getOrCreateDefinition(menuId));
	}
	
	public String getGraphicsPath(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		return MenuDefinition.getGraphicsPath(getOrCreateDefinition(menuId));
	}
	
	public Rectangle getMenuRect(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		// An undeclared id yields the default rectangle 0,0,1920,1080.
		return MenuDefinition.getMenuRect(getOrCreateDefinition(menuId));
	}
	
	public Rectangle getMenuRectOriginal(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		return MenuDefinition.getMenuRectOriginal(getOrCreateDefinition(menuId));
	}
	
	protected void setMenuPlName(String menuId, String menuPlName)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> You are trying to Set the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined yet !!!");
		else
			MenuDefinition.setMenuPlName(getOrCreateDefinition(menuId), menuPlName);
	}
	
	public String getMenuPlName(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		return MenuDefinition.getMenuPlName(getOrCreateDefinition(menuId));
	}
	
	public int getStartChapter(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		// Reads menuOpenChannel. MenuDefinition has no setter for that field, so the value is the
		// constructor's -999.
		return MenuDefinition.getMenuOpenChannel(getOrCreateDefinition(menuId));
	}

	public List getMenuPages(String menuId) {

		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");

		// The page list comes from the page registry alone, so no definition is created here even
		// for an undeclared id.
		return PlaybackConfig.pageRegistry.getPageIds(menuId);
	}
	
	public List getAllPageItems(String menuId) {
		
		// For an undeclared id the warning is logged twice: once inside getMenuPages and once
		// below.
		List menuPages = getMenuPages(menuId); 
		List pageItems = new LinkedList();
		
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		// Flattens the button ids of every page into one list, in page order and then button
		// order. Duplicates across pages are kept.
		for (int i = 0; i < menuPages.size(); i++)
		{
			List pageItem = PlaybackConfig.screen.getButtonIdsOfPage((String) menuPages.get(i));
			
			for (int j = 0; j < pageItem.size(); j++)
			{
				pageItems.add(pageItem.get(j));
			}
		}
		
		return pageItems;
	}
	
	public boolean isMenuEnabled(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		// MenuDefinition has no setter for menuEnabled, so this returns the constructor's false;
		// isMenuFocusable below reads a field in the same situation.
		return MenuDefinition.isMenuEnabled(getOrCreateDefinition(menuId));
	}
	
	public boolean isMenuFocusable(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		return MenuDefinition.isMenuFocusable(getOrCreateDefinition(menuId));
	}
	
	public void setOpenBehavior(String menuId, AnimationBehavior openBehavior)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> You are trying to Set the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined yet !!!");
		else
		{
			// Open and pop-open are set to the same instance, replacing the constructor's defaults
			// for both.
			MenuDefinition.setOpenBehavior(getOrCreateDefinition(menuId), openBehavior);
			MenuDefinition.setPopOpenBehavior(getOrCreateDefinition(menuId), openBehavior);
		}
	}
	
	public AnimationBehavior getOpenBehavior(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		return MenuDefinition.getOpenBehavior(getOrCreateDefinition(menuId));
	}
	
	public AnimationBehavior getPopOpenBehavior(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		return MenuDefinition.getPopOpenBehavior(getOrCreateDefinition(menuId));
	}
	
	public void setCloseBehavior(String menuId, AnimationBehavior closeBehavior)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> You are trying to Set the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined yet !!!");
		else
		{
			// Close and pop-close share the new instance. selectBehavior is not changed and keeps
			// the default instance the constructor created.
			MenuDefinition.setCloseBehavior(getOrCreateDefinition(menuId), closeBehavior);
			MenuDefinition.setPopCloseBehavior(getOrCreateDefinition(menuId), closeBehavior);
		}
	}
	
	public AnimationBehavior getCloseBehavior(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		return MenuDefinition.getCloseBehavior(getOrCreateDefinition(menuId));
	}
	
	public AnimationBehavior getHighlightBehavior(String menuId) {

		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");

		return MenuDefinition.getHighlightBehavior(getOrCreateDefinition(menuId));
	}
	
	public AnimationBehavior getPopCloseBehavior(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		return MenuDefinition.getPopCloseBehavior(getOrCreateDefinition(menuId));
	}
	
	public AnimationBehavior getSelectBehavior(String menuId) {
		
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");

		// Unless the constructor's defaults are replaced elsewhere, this is the default close
		// instance; setCloseBehavior does not affect it.
		return MenuDefinition.getSelectBehavior(getOrCreateDefinition(menuId));
	}
	
	public AnimationBehavior getLeftBehavior(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		return MenuDefinition.getLeftBehavior(getOrCreateDefinition(menuId));
	}
	
	public AnimationBehavior getRightBehavior(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		// rightBehavior is the same object as leftBehavior from the constructor, and neither has a
		// setter. In the same way, getDownBehavior returns the object that getUpBehavior returns.
		return MenuDefinition.getRightBehavior(getOrCreateDefinition(menuId));
	}
	
	public AnimationBehavior getUpBehavior(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		return MenuDefinition.getUpBehavior(getOrCreateDefinition(menuId));
	}
	
	public AnimationBehavior getDownBehavior(String menuId)
	{
		if (!menuIds.contains(menuId))
			DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the MenuDefinition of Menu: " + menuId + " - But that Menu has not been Defined !!!");
		
		return MenuDefinition.getDownBehavior(getOrCreateDefinition(menuId));
	}
	
	protected void printMenuInfo(String menuId)
	{
		// Dumps the definition, its overlay graphics and its pages to the log. There is no
		// declared-id check: an undeclared id gets a default definition, and getOrCreateDefinition
		// logs its error once.
		DebugLog.getInstance().log(1, new Exception(), "##################################################################################### ");
		DebugLog.getInstance().log(1, new Exception(), "############### Menu -> menuId: " + MenuDefinition.getMenuId(getOrCreateDefinition(menuId)) + " ############### ");
		DebugLog.getInstance().log(1, new Exception(), "-> menuSetId: " + MenuDefinition.getMenuSetId(getOrCreateDefinition(menuId)));
		DebugLog.getInstance().log(1, new Exception(), "-> isMainMenu: " + MenuDefinition.isMainMenu(getOrCreateDefinition(menuId)));
		DebugLog.getInstance().log(1, new Exception(), "-> deafultMenuBtnFunctionsType: " + MenuDefinition.getButtonFunctions(getOrCreateDefinition(menuId)));
		// toString is called directly on each stored behavior.
		DebugLog.getInstance().log(1, new Exception(), "-> openBehavior: " + MenuDefinition.getOpenBehavior(getOrCreateDefinition(menuId)).toString());
		DebugLog.getInstance().log(1, new Exception(), "-> popOpenBehavior: " + MenuDefinition.getPopOpenBehavior(getOrCreateDefinition(menuId)).toString());
		DebugLog.getInstance().log(1, new Exception(), "-> closeBehavior: " + MenuDefinition.getCloseBehavior(getOrCreateDefinition(menuId)).toString());
		DebugLog.getInstance().log(1, new Exception(), "-> popCloseBehavior: " + MenuDefinition.getPopCloseBehavior(getOrCreateDefinition(menuId)).toString());
		DebugLog.getInstance().log(1, new Exception(), "-> menuGraphicsFolderId: " + MenuDefinition.getGraphicsFolderId(getOrCreateDefinition(menuId)));
		DebugLog.getInstance().log(1, new Exception(), "-> menuLanguage: " + MenuDefinition.getMenuLanguage(getOrCreateDefinition(menuId)));
		DebugLog.getInstance().log(1, new Exception(), "-> graphicsRootPath: " + MenuDefinition.getGraphicsRootPath(getOrCreateDefinition(menuId)));
		DebugLog.getInstance().log(1, new Exception(), "-> graphicsPath: " + MenuDefinition.getGraphicsPath(getOrCreateDefinition(menuId)));
		DebugLog.getInstance().log(1, new Exception(), "-> menuRect: " + MenuDefinition.getMenuRect(getOrCreateDefinition(menuId)));
		DebugLog.getInstance().log(1, new Exception(), "-> Backgrounds: \n");
		// Background items are looked up under the page id "<menuId>_bgPage", and foreground items
		// under "<menuId>_fgPage". The id list is fetched again on every iteration.
		for(int i = 0; i < PlaybackConfig.overlay.getBackgroundIdsOfPage(MenuDefinition.getMenuId(getOrCreateDefinition(menuId))+"_bgPage").size(); i++)
		{
			PlaybackConfig.overlay.printGraphicItemDefinition((String) PlaybackConfig.overlay.getBackgroundIdsOfPage(MenuDefinition.getMenuId(getOrCreateDefinition(menuId))+"_bgPage").get(i));
		}
		DebugLog.getInstance().log(1, new Exception(), " -> Pages of Menu: \n");
		// Pages are printed between the backgrounds and the foregrounds, in registry order.
		List pages = PlaybackConfig.pageRegistry.getPageIds(menuId);
		for (int i = 0; i < pages.size(); i++)
		{
			PlaybackConfig.pageRegistry.printPageInfo((String) pages.get(i));
		}
		DebugLog.getInstance().log(1, new Exception(), "-> Foregrounds: \n");
		for(int i = 0; i < PlaybackConfig.overlay.getForegroundIdsOfPage(MenuDefinition.getMenuId(getOrCreateDefinition(menuId))+"_fgPage").size(); i++)
		{
			PlaybackConfig.overlay.printGraphicItemDefinition((String) PlaybackConfig.overlay.getForegroundIdsOfPage(MenuDefinition.getMenuId(getOrCreateDefinition(menuId))+"_fgPage").get(i));
		}
		DebugLog.getInstance().log(1, new Exception(), "-> menuPlName: " + MenuDefinition.getMenuPlName(getOrCreateDefinition(menuId)));
		DebugLog.getInstance().log(1, new Exception(), "-> menuOpenCh: " + MenuDefinition.getMenuOpenChannel(getOrCreateDefinition(menuId)));
		DebugLog.getInstance().log(1, new Exception(), "^^ END MenuDefinition of: " + MenuDefinition.getMenuId(getOrCreateDefinition(menuId)) + " ##################################################################################### ");
	}
	
	public List getMenuIds()
	{
		// Returns the internal list itself, so a caller that changes it also changes the declared
		// ids that every check in this class uses.
		return menuIds;
	}
	
	
	private MenuDefinition getOrCreateDefinition(String menuId)
	{
		// Lazily creates the definition on the first lookup, and every later call for the same id
		// returns that same object.
		MenuDefinition menuDef = (MenuDefinition) menuDefinitions.get(menuId);
		
		if(menuDef == null)
		{
			menuDef = new MenuDefinition(this, menuId);
			menuDefinitions.put(menuId, menuDef);
			
			
			// The error is logged only when the entry is created for an id that addMenu has not
			// declared. Later lookups of that id find the entry and stay silent.
			if (!menuIds.contains(menuId))
				DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested MenuSettings with that ID: " + menuId + " - has not been defined, or not been defined yet!!!");
		}
		
		return menuDef;
	}
}
