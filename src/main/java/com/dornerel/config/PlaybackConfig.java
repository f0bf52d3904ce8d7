/*
 * Keeps the player's shared state in public static fields: arrays with one slot per menu key, a
 * single current instance of each registry and manager, and flags for debugging, region, 3D, HDR
 * and BD-Live checks. The array lengths come from menuKeys, so resetArrays must be called after
 * menuKeys is replaced, or the arrays keep their old length. findMenu routes a menu id to the main
 * or sub menu manager. logPlaylistDefinitions writes the playlist, settings, dependency and menu
 * definitions to the DebugLog in a fixed order.
 */
package com.dornerel.config;

import com.dornerel.bluray.BridgeRule;
import com.dornerel.bluray.BridgeRuleConstants;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.button.ButtonRegistry;
import com.dornerel.command.DoNothingCommand;
import com.dornerel.media.DebugLog;
import com.dornerel.menu.MenuManager;
import com.dornerel.menu.MenuSetManager;
import com.dornerel.menu.StdMenu;
import com.dornerel.menu.main.MainMenuManager;
import com.dornerel.menu.sub.SubMenuManager;
import com.dornerel.bluray.menuconfig.presets.SettingsHandler;
import com.dornerel.bluray.menuconfig.presets.SplendidPreset;
import com.dornerel.page.PageRegistry;
import com.dornerel.pagegraphics.GraphicItemRegistry;
import com.dornerel.playlist.PlaylistManager;

import org.bluray.system.RegisterAccess;

/**
 * A configuration class holding the shared registries and flags of the player.
 */
public final class PlaybackConfig implements PlayerConstants, BridgeRuleConstants {

	//The definitions 
	public static String[] menuKeys = new String[1];
	/**
	 * Read once when the class loads, from the one-slot menuKeys array, so every per-menu array
	 * below starts with length 1. Assigning a new menuKeys array later changes neither this count
	 * nor the arrays until resetArrays runs.
	 */
	private static int menuCount = menuKeys.length;
	public static int timeoutMillis = 60000;
	public static String[] playlistKeys = new String[menuCount];
	public static String defaultString = "UNDEFINED_String";
	public static MenuSetManager[] menuSets = new MenuSetManager[menuCount];
	public static MenuSetManager menuSet = new MenuSetManager();
	public static MainMenuManager[] menus = new MainMenuManager[menuCount];
	public static MainMenuManager menu = new MainMenuManager();
	public static SubMenuManager[] subMenus = new SubMenuManager[menuCount];
	public static SubMenuManager subMenu = new SubMenuManager();
	public static PageRegistry[] pageRegistries = new PageRegistry[menuCount];
	public static PageRegistry pageRegistry = new PageRegistry();
	public static GraphicItemRegistry[] overlays = new GraphicItemRegistry[menuCount];
	public static GraphicItemRegistry overlay = new GraphicItemRegistry();
	public static ButtonRegistry[] screens = new ButtonRegistry[menuCount];
	public static ButtonRegistry screen = new ButtonRegistry();
	public static PlaylistManager[] lists = new PlaylistManager[menuCount];
	public static PlaylistManager list = new PlaylistManager();
	public static String mlspMenuName = "menuSetMlspMenu";
	public static BridgeRule mlspMenu = blackMlspMenuLoading;
	public static BridgeRule mlspMenuAlt = stdMlsp;
	public static String mlspMenuId = blackMlspMenuLoading.name;
	public static String mlspMenuAltId = blackTopMenuLoading.name;
	public static String[] menuSetNames = new String[menuCount];
	public static String topMenuName = "menuSetTopMenu";
	public static String[] topMenuNames = new String[menuCount];
	public static BridgeRule topMenu = blackTopMenuLoading;
	public static BridgeRule[] topMenus = new BridgeRule[menuCount];
	public static BridgeRule topMenuAlt = stdTopMenu;
	public static BridgeRule[] topMenuAlts = new BridgeRule[menuCount];
	public static DependencyRegistry[] handlers = new DependencyRegistry[menuCount];
	public static DependencyRegistry handler = new DependencyRegistry();
	public static SettingsManager[] items = new SettingsManager[menuCount];
	public static SettingsManager item = new SettingsManager();
	public static SettingsHandler defaultSettings = new SplendidPreset();

	//The variables
	public static boolean debugEnabled = false;
	public static boolean debugOnScreen = false;
	public static boolean logCodePosition = true;

	public static boolean logFilterEnabled = false;
	public static boolean logTitleChecks = false;
	/**
	 * Defaults to the command id of a new DoNothingCommand.
	 */
	public static String logFilter = new DoNothingCommand().getCommandId();
	public static int minLogLevel = 2;
	public static boolean debugSkipHeader =  false;
	public static boolean topMenuAfterMlsp = false;

	public static String discRegion = "RegionFree";
	public static BridgeRule regionWarning = regionCodeWarning;

	public static boolean check3DAtStart = false;
	/**
	 * Copies the value of check3DAtStart only when the class loads; later changes to
	 * check3DAtStart do not reach this field.
	 */
	public static boolean output3D = check3DAtStart;
	public static boolean warnNo3DPlayer = false;

	public static BridgeRule no3DPlayerWarning = null;
	public static boolean warnNo3DDisplay = false;
	public static BridgeRule no3DDisplayWarning = null;
	public static boolean warn2DOutput = false;
	public static BridgeRule output2DWarning = null;
	public static boolean checkHdrAtStart = false;
	
	public static boolean outputHdr = false;
	public static boolean warnNoHdrDisplay = false;
	public static BridgeRule noHdrDisplayWarning = null;
	public static boolean checkBdLiveUpdate = false;

	/**
	 * Evaluated once when the class loads by reading general purpose register 0 through
	 * RegisterAccess; it is true only when that register holds 2. Loading this class therefore
	 * needs RegisterAccess to be available.
	 */
	public static boolean isRegionA = RegisterAccess.getInstance().getGPR(0) == 2;

	/**
	 * Reset the shared registry arrays.
	 * @return void
	 */
	public static void resetArrays() {
		// Recomputed first because every array below is sized from it. Each array is replaced by a
		// new one whose slots are all null, so entries stored for the previous menu keys are
		// dropped. The single-instance fields such as menu, list and handler are not touched.
		menuCount = menuKeys.length;
		playlistKeys = new String[menuCount];
		menuSets = new MenuSetManager[menuCount];
		menus = new MainMenuManager[menuCount];
		subMenus = new SubMenuManager[menuCount];
		pageRegistries = new PageRegistry[menuCount];
		overlays = new GraphicItemRegistry[menuCount];;
		screens = new ButtonRegistry[menuCount];
		lists = new PlaylistManager[menuCount];
		menuSetNames = new String[menuCount];
		topMenuNames = new String[menuCount];
		topMenus = new BridgeRule[menuCount];
		topMenuAlts = new BridgeRule[menuCount];
		handlers = new DependencyRegistry[menuCount];
		items = new SettingsManager[menuCount];
	}

	/**
	 * Returns the manager that defines the given menu.
	 * @param m the menu to look up
	 * @return MenuManager defining the menu, or an empty one if none does
	 */
	public static MenuManager findMenuFor(StdMenu m) {
   	
		// Uses the menu's label as the id, so a menu with a null label resolves to an empty
		// manager.
		return findMenu(m.getLabel());
	}

	/**
	 * Returns the manager that defines the menu with the given id.
	 * @param id of the menu to look up
	 * @return MenuManager defining the menu, or an empty one if none does
	 */
	public static MenuManager findMenu(String id) {

		if (id != null) {

			// Main menu ids are checked before sub menu ids, so an id registered in both resolves
			// to the main menu manager.
			if ((PlaybackConfig.menu.getMainMenuIds().size() > 0) && (PlaybackConfig.menu.getMainMenuIds().contains(id))) {
	   	
				return PlaybackConfig.menu;

			} else if ((PlaybackConfig.subMenu.getSubMenuIds().size() > 0) && (PlaybackConfig.subMenu.getSubMenuIds().contains(id))) {
	   	
				return PlaybackConfig.subMenu;

			} else {
	
				// Both miss branches return a new empty MenuManager instead of null, so every
				// caller gets a non-null manager, and each miss creates a fresh object.
				return new MenuManager();
			}

		} else {

			return new MenuManager();
		}
	}

	/**
	 * Logs all playlist, settings, dependency and menu definitions to the DebugLog.
	 * @return void
	 */
	public static void logPlaylistDefinitions(String setPosition) {


		// The setPosition label is written into the header so that dumps taken at different
		// runtime positions can be told apart in the log.
		DebugLog.getInstance().log(1, new Exception(), "\n\n ############### ************************************************* ###############" + "\n ############### ********* Playlist definitions at RuntimePosition: " + setPosition + " *********** ###############");

		// Playlists are logged first, then settings, then dependencies; the menu definitions
		// follow under a separate header.
		PlaybackConfig.list.dumpPlaylists();
		PlaybackConfig.item.logAllSettings();
		// For each registered settings id this logs the id, then every track combination id with
		// its StreamSelection values.
		PlaybackConfig.handler.logDependencies();

		DebugLog.getInstance().log(1, new Exception(), "\n\n ############### ************************************************* ###############" + "\n ############### ********* Menus (and elements) definitions at RuntimePosition: " + setPosition + " *********** ###############");
		// Only the main menus are listed here; the sub menus are not listed by this call.
		PlaybackConfig.menu.debugListAllMainMenus();

		DebugLog.getInstance().log(1, new Exception(), "\n"
				+ " #############################################################################################################################\n"
				+ " #############################################################################################################################");
	}

}
