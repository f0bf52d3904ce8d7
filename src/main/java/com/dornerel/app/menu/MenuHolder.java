/*
 * Claims the next slot in PlaybackConfig's shared registry arrays for each holder and fills that
 * slot with new managers and registries. It also offers one lazily created MenuLayoutSetup that
 * all callers share.
 */
package com.dornerel.app.menu;

import com.dornerel.MenuLayoutSetup;
import com.dornerel.button.ButtonRegistry;
import com.dornerel.config.DependencyRegistry;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.config.SettingsManager;
import com.dornerel.pagegraphics.GraphicItemRegistry;
import com.dornerel.menu.MenuSetManager;
import com.dornerel.menu.main.MainMenuManager;
import com.dornerel.menu.sub.SubMenuManager;
import com.dornerel.page.PageRegistry;
import com.dornerel.playlist.PlaylistManager;

public class MenuHolder {
	public static MenuLayoutSetup currentMenu = null;
	/**
	 * Shared by all holders and starting at -1, so the first holder to initialize takes slot 0,
	 * the next takes slot 1, and so on; each array must have room for every holder that
	 * initializes.
	 */
	protected static int menuIndex = -1;
	private boolean initialized = false;
	protected String menuId, menuName, menuTitle, menuUrl, menuType, menuParent, menuChild;
	protected int menuOrder;
	
	protected void initMenus() { 
		// The flag makes repeated calls on the same holder do nothing, so a holder never takes two
		// slots.
		if (initialized == false) { 
			initialized = true;
			++menuIndex;
			PlaybackConfig.handlers[menuIndex] = new DependencyRegistry();
            PlaybackConfig.items[menuIndex] = new SettingsManager();
            PlaybackConfig.lists[menuIndex] = new PlaylistManager();
			PlaybackConfig.menuSets[menuIndex] = new MenuSetManager();
			PlaybackConfig.menus[menuIndex] = new MainMenuManager();
			PlaybackConfig.subMenus[menuIndex] = new SubMenuManager();

			PlaybackConfig.pageRegistries[menuIndex] = new PageRegistry();
			PlaybackConfig.screens[menuIndex] = new ButtonRegistry();
			PlaybackConfig.overlays[menuIndex] = new GraphicItemRegistry();
		}
    }

	
	
	public static MenuLayoutSetup getCurrentMenu() { 
		if (currentMenu == null) { 
			currentMenu = new com.dornerel.MenuLayoutSetup();
		}
		return currentMenu;
	} 
}
