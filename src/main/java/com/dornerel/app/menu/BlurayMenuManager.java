/*
 * Acts as the shared hub for Blu-ray menu playback. Static fields hold the current object, video,
 * title and menu flags that other classes set and read, while instance methods start titles, work
 * out menu chains and run the popup timeout. A menu chain is built by walking from a menu up
 * through its sub menu parents via PlaybackConfig.findMenu, then reversed into open order, and the
 * two junction methods compare an old and a new open-order chain to find where they meet. Player
 * events are only logged when debugging is on. The output setters reserve the default HAVi
 * graphics device, apply a template preference and release the device again, with this class
 * acting as the resource client.
 */
package com.dornerel.app.menu;

import com.dornerel.command.AbstractCommand;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.bluray.ContentTypeConstants;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.menu.MenuManager;
import com.dornerel.menu.StdMenu;
import com.dornerel.menu.sub.SubMenuManager;
import com.dornerel.bdStart.BlurayXlet;
import com.dornerel.media.DebugLog;
import com.dornerel.media.KeyEventRouter;
import com.dornerel.media.VideoMediaSelectListener;
import com.dornerel.media.VideoPlaybackListener;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.PlayerRegisters;
import com.dornerel.media.Scene;
import com.dornerel.media.SceneManager;
import com.dornerel.media.VideoControllerListener;
import com.dornerel.media.VideoPlayer;
import com.dornerel.media.XletBase;

import java.awt.Dimension;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

import javax.media.ControllerEvent;
import javax.tv.media.MediaSelectEvent;
import javax.tv.service.SIManager;
import javax.tv.service.selection.ServiceContextFactory;

import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.net.BDLocator;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;
import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;
import org.havi.ui.HGraphicsConfigTemplate;
import org.havi.ui.HGraphicsConfiguration;
import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScreen;

public class BlurayMenuManager extends XletBase implements PlayerConstants, ContentTypeConstants, VideoControllerListener, VideoMediaSelectListener, VideoPlaybackListener, ResourceClient {
	/**
	 * Holds at most one pending popup timer: startPopUpTimeout replaces it and stopPopUpTimeout
	 * cancels and clears it, so null means no timeout is running.
	 */
	private Timer popupTimer;
	private static BlurayMenuManager instance;
	private static Object currentObject;
	private static VideoPlayer currentVideo;
	/**
	 * The text fields start at the marker "UNDEFINED_String". The setters for currentTitleName,
	 * titleId, nextBtnHighlightOnMenuOpen and startMenuId ignore null, so those fields never
	 * become null; setTitleName has no such guard.
	 */
	private static String currentTitleName = "UNDEFINED_String";
	private static String currentTitleId = "UNDEFINED_String";
	private static int defaultAngle = 1;
	private static boolean loopIndicator = false;
	private static boolean playAll = false;
	private static boolean highlightTitleName = false;
	/**
	 * Starts as an empty array, and setMenuChain ignores null, so getMenuIds always returns an
	 * array; the array passed in is stored and handed out as is.
	 */
	private static String[] menuChain = new String[0];
	private static AbstractCommand primaryCommand = null;
	private static AbstractCommand secondaryCommand = null;
	private static String startMenuId = "UNDEFINED_String";
	private static boolean startMenuFlag = false;
	private static String titleId = "UNDEFINED_String";
	private static String nextBtnHighlightOnMenuOpen = "UNDEFINED_String";
	private static String titleName = "UNDEFINED_String";

	private BlurayMenuManager() {
	}

	/**
	 * Creates the instance on the first call, and later calls return that same object, which alone
	 * owns the popup timer and acts as the resource client.
	 */
	public static BlurayMenuManager getInstance() {
		if (instance == null) {
			instance = new BlurayMenuManager();
		}
		return instance;
	}

	public static void setCurrentObject(Object obj) {
		currentObject = obj;
	}

	public static Object getCurrentObject() {
		return currentObject;
	}

	public static void setCurrentVideo(VideoPlayer video) {
		currentVideo = video;
	}

	public static VideoPlayer getCurrentVideo() {
		return currentVideo;
	}

	/**
	 * Asks the xlet's service context, cast to TitleContext, to start the title located by a
	 * BDLocator with no disc id, the given title number and playlist -1. A true result only means
	 * the start call returned; any exception, including a failed cast or lookup, yields false.
	 */
	public boolean playTitle(int index) {
		// Key dispatch is suspended before the title starts; SettingWatcher.stop is where these
		// files switch it back on.
		KeyEventRouter.getInstance().setDispatchSuspended(true);
		try {
			ServiceContextFactory scf = ServiceContextFactory.getInstance();
			TitleContext tc = (TitleContext) scf
					.getServiceContext(BlurayXlet.getContext());
			tc.start((Title)(SIManager.createInstance().getService(new BDLocator(null, index, -1))), true);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static void setCurrentTitleName(String title) {
		if (title != null) {
			currentTitleName = title;
		}
	}

	public static String getCurrentTitleName() {
		return currentTitleName;
	}

	public static int getDefaultAngle() {
		return defaultAngle;
	}

	public static void setLoopIndicator(boolean value) {
		loopIndicator = value;
	}

	public static boolean isLoopIndicator() {
		return loopIndicator;
	}

	public static void setTitleId(String id) {
		if (id != null) {
			titleId = id;
		}
	}

	public static String getTitleId() {
		return titleId;
	}

	public static void setNextBtnHighlight(String value) {
		if (value != null) {
			nextBtnHighlightOnMenuOpen = value;
		}
	}

	/**
	 * Logs every read of the value before returning it.
	 */
	public static String getNextBtnHighlightOnMenuOpen() {
		DebugLog.getInstance().log(0, new Exception(),
				" >-        : getNextBtnHighlightOnMenuOpen return -> StdApplicationManager.nextBtnHighlightOnMenuOpen: "
						+ nextBtnHighlightOnMenuOpen);
		return nextBtnHighlightOnMenuOpen;
	}

	public static String[] getMenuIds() {
		return menuChain;
	}

	public static void setMenuChain(String[] menuIds) {
		if (menuIds != null) {
			BlurayMenuManager.menuChain = menuIds;
		}
	}

	// also sets the secondary flag to the same value
	public static void setPlayAll(boolean value) {
		playAll = value;
		setHighlightTitleName(value);
	}

	public static boolean isPlayAll() {
		return playAll;
	}

	public static void setHighlightTitleName(boolean value) {
		highlightTitleName = value;
	}

	public static boolean isHighlightTitleName() {
		return highlightTitleName;
	}

	public static void setTitleName(String value) {
		titleName = value;
	}

	public static String getTitleName() {
		return titleName;
	}

	public static AbstractCommand getPrimaryCommand() {
		return primaryCommand;
	}

	public static AbstractCommand getSecondaryCommand() {
		return secondaryCommand;
	}

	public static void setStartMenuFlag(boolean value) {
		startMenuFlag = value;
	}

	public static void setStartMenuId(String value) {
		if (value != null) {
			startMenuId = value;
		}
	}

	/**
	 * Builds the list from the given menu upward. At each step it looks up the menu's manager; if
	 * the menu is not a main menu and that manager is a SubMenuManager, the parent id is appended
	 * and becomes the next menu to inspect. The walk ends at a main menu, at a manager of another
	 * type, or at a parent id that is null or "UNDEFINED_String". Example: sub menu C with parent
	 * B, whose parent is main menu A, yields {C, B, A}.
	 */
	public String[] getMenusChainInClosingOrder(String menuId) {
		List menuVectorTemp = new LinkedList(); // list where we write our menuId to and their predecessors

		// at first we add the currentMenuId to the list
		menuVectorTemp.add(menuId);
		// to find the predecessor menu find the manager for our current menu
		String menuIdTemp = menuId;
		MenuManager menuManager = PlaybackConfig.findMenu(menuIdTemp);
		boolean subMenu = (menuManager.isMainMenu(menuIdTemp)) ? false : true;
		String menuTempSubMenuParentId = (subMenu && menuManager instanceof SubMenuManager) ? ((SubMenuManager)menuManager).getParentMenu(menuIdTemp) : "UNDEFINED_String";
		// while our current menu is a sub menu with a known parent we add its parent
		while(subMenu && menuTempSubMenuParentId != null && !menuTempSubMenuParentId.equals("UNDEFINED_String")) {
			menuVectorTemp.add(menuTempSubMenuParentId); // add the predecessor to the list

			// continue with the predecessor menu
			menuIdTemp = menuTempSubMenuParentId;
			menuManager = PlaybackConfig.findMenu(menuIdTemp);
			subMenu = (menuManager.isMainMenu(menuIdTemp)) ? false : true;
			menuTempSubMenuParentId = (subMenu && menuManager instanceof SubMenuManager) ? ((SubMenuManager)menuManager).getParentMenu(menuIdTemp) : "UNDEFINED_String";
		}
		// so we now got an Array containing all of our predecessors in the order of closing the menus
		String[] menusChainInClosingOrderTemp = new String[menuVectorTemp.size()];
		DebugLog.getInstance().log(0, new Exception(), " -> getMenusChainInClosingOrder(" + menuId + "): ");
		// Copies the list into the array in insertion order, so index 0 is always the given menuId
		// itself.
		for (int c3 = 0; c3 < menusChainInClosingOrderTemp.length; c3++) {
			menusChainInClosingOrderTemp[c3] = (String) menuVectorTemp.get(c3);
			DebugLog.getInstance().log(0, new Exception(),
					" -> menusChainInClosingOrder[" + c3 + "]: " + menusChainInClosingOrderTemp[c3]);
		}
		return menusChainInClosingOrderTemp;
	}

	/**
	 * Reverses the closing-order array so that the outermost menu comes first and the given menu
	 * last; {C, B, A} from the closing walk becomes {A, B, C}.
	 */
	public String[] getMenusChainInOpenOrder(String menuId) {
		String[] menusChainInClosingOrderTemp = getMenusChainInClosingOrder( menuId );
		String[] mChainInOpenOrderTemp = new String[menusChainInClosingOrderTemp.length]; // when we close menus the order is reverse
		DebugLog.getInstance().log(0, new Exception(), " -> getMenusChainInOpenOrder(" + menuId + "): ");
		for (int c1 = 0; c1 < mChainInOpenOrderTemp.length; c1++) {
			mChainInOpenOrderTemp[c1] = menusChainInClosingOrderTemp[menusChainInClosingOrderTemp.length - 1 - c1];
			DebugLog.getInstance().log(0, new Exception(),
					" -> menusChainInOpenOrder[" + c1 + "]: " + mChainInOpenOrderTemp[c1]);
		}
		return mChainInOpenOrderTemp;
	}

	/**
	 * Scans the old chain from its last, deepest entry back toward the root, and for each entry
	 * searches the new chain from its start. The first match is returned, so the deepest shared
	 * menu wins. Example: old {A, B, C} and new {A, B, D} give "B"; with no shared menu the result
	 * is "UNDEFINED_String".
	 */
	public String getMenusChangeTreeJunctionPointMenuId(String[] oldOpenMenuIds, String[] newOpenMenuIds) {
		String chainsJunctionPointMenuId = "UNDEFINED_String";
		for (int c1 = oldOpenMenuIds.length-1; c1 >= 0; c1--) {
			for (int c2 = 0; c2 < newOpenMenuIds.length; c2++) {
				if (oldOpenMenuIds[c1].equals(newOpenMenuIds[c2])) {
					chainsJunctionPointMenuId = oldOpenMenuIds[c1];
					// Setting both counters past their bounds ends both loops after the first
					// match, acting as a two-level break.
					c1 = -1;
					c2 = newOpenMenuIds.length;
				}
			}
		}
		DebugLog.getInstance().log(0, new Exception(),
				" -> getMenusChangeTreeJunctionPointMenuId: " + chainsJunctionPointMenuId);
		return chainsJunctionPointMenuId;
	}

	/**
	 * Runs the same search as getMenusChangeTreeJunctionPointMenuId but returns the position of
	 * the shared menu in newOpenMenuIds; for old {A, B, C} and new {A, B, D} that is 1. When
	 * nothing matches it returns 0, the root index, the same value as a match on the first entry.
	 */
	public int getMenusChangeTreeJunctionPointMenuIndex(String[] oldOpenMenuIds, String[] newOpenMenuIds) {
		int chainsJunctionPointMenuIndexInOpenOrderArray = 0; //initial with the rootmenu as default
		for (int c1 = oldOpenMenuIds.length-1; c1 >= 0; c1--) {
			for (int c2 = 0; c2 < newOpenMenuIds.length; c2++) {
				if (oldOpenMenuIds[c1].equals(newOpenMenuIds[c2])) {
					chainsJunctionPointMenuIndexInOpenOrderArray = c2;
					c1 = -1;
					c2 = newOpenMenuIds.length;
				}
			}
		}
		DebugLog.getInstance().log(0, new Exception(),
				" -> getMenusChangeTreeJunctionPointMenuIndexInOpenOrderArray: " + chainsJunctionPointMenuIndexInOpenOrderArray);
		return chainsJunctionPointMenuIndexInOpenOrderArray;
	}

	/**
	 * Returns the current scene only when it exists, is active and is a StdMenu; an inactive scene
	 * or a scene of another type gives null.
	 */
	public static StdMenu getCurrentVisibleAndFocusedMenu() {
		StdMenu menu = null;
		if((SceneManager.getInstance().getCurrentScene() != null) && SceneManager.getInstance().getCurrentScene().isActive()) {
			Scene scene = SceneManager.getInstance().getCurrentScene();
			if (scene != null && scene instanceof StdMenu) {
				menu = (StdMenu) scene;
			}
		}
		DebugLog.getInstance().log(0, new Exception(), " -> getCurrentVisibleAndFocusedMenu: "
				+ ((menu == null) ? "null" : menu.getLabel()));
		return menu;
	}

	/**
	 * Get the id for the current menu
	 *
	 * @return String current menuId
	 */
	public static String getCurrentVisibleAndFocusedMenuId() {
		// Each call looks the scene up again and logs again. The focused menu's label serves as
		// its id, and "UNDEFINED_String" means no menu is focused.
		if (getCurrentVisibleAndFocusedMenu() != null) {
			DebugLog.getInstance().log(0, new Exception(), " -> getCurrentVisibleAndFocusedMenuId: " + getCurrentVisibleAndFocusedMenu().getLabel());
			return getCurrentVisibleAndFocusedMenu().getLabel();
		}
		DebugLog.getInstance().log(0, new Exception(), " -> getCurrentVisibleAndFocusedMenuId: UNDEFINED_String");
		return "UNDEFINED_String";
	}

	/**
	 * starts the timeout for the visible and focused popup menu to close the menu in the popUpTimeout
	 */
	public void startPopUpTimeout() {
		// Cancelling the old timer before scheduling keeps one timeout pending at a time, so each
		// call restarts the full PlaybackConfig.timeoutMillis delay; the task runs on the new
		// Timer's own thread.
		DebugLog.getInstance().log(0, new Exception(), "-> startPopUpTimeout");
		//Cancel the previous timer
		stopPopUpTimeout();

		//Create a new one
		popupTimer = new Timer();

		//Schedule the new one
		popupTimer.schedule(new PopupTimeoutTask(this), PlaybackConfig.timeoutMillis);
	}

	/**
	 * stops the timeout for the visible and focused popup menu to close the menu in the popUpTimeout
	 */
	public void stopPopUpTimeout() {
		DebugLog.getInstance().log(0, new Exception(), "-> stopPopUpTimeout");
		// Timer.cancel discards any task still scheduled. A cancelled Timer cannot take new tasks,
		// so the field is cleared and the next start creates a fresh Timer.
		if (popupTimer != null) {
			popupTimer.cancel();
			popupTimer = null;
		}
	}

	/**
	 * Logs controllerUpdate events
	 *
	 * @param event
	 *            ControllerEvent
	 */
	public void controllerUpdate(ControllerEvent event, VideoPlayer video) {
		// Only logs, and only when debugging is on: the event, together with the id of the
		// reporting video and the id of PlayerManager's current player.
		if (PlaybackConfig.debugEnabled) {
			DebugLog.getInstance().log(0, new Exception(),
					"controllerUpdate" + "    -   Event: " + event.toString() + "  - videoId: " + video.getVideoId() +
					"  VideoManager.getInstance().getCurrentVideo().getId(): " + PlayerManager.getInstance().getCurrentPlayer().getVideoId());
		}
	}

	/**
	 * Like the other two listener callbacks below, does nothing but write a start line and a
	 * finish line to the log when debugging is enabled.
	 */
	@Override
	public void onPlaybackMark(PlaybackMarkEvent event, VideoPlayer video) {
		if (PlaybackConfig.debugEnabled) {
			DebugLog.getInstance().log(0, new Exception(),
					"markReached start" + "    -   Event: " + event.toString() + "  - videoId: " + video.getVideoId() +
					"  VideoManager.getInstance().getCurrentVideo().getId(): " + PlayerManager.getInstance().getCurrentPlayer().getVideoId());
		}
		if (PlaybackConfig.debugEnabled) {
			DebugLog.getInstance().log(0, new Exception(), "__  markReached()  -  finished");
		}
	}

	@Override
	public void onPlayItem(PlaybackPlayItemEvent event, VideoPlayer video) {
		if (PlaybackConfig.debugEnabled) {
			DebugLog.getInstance().log(0, new Exception(),
					"playItemReached start" + "    -   Event: " + event.toString() + "  - videoId: " + video.getVideoId() +
					"  VideoManager.getInstance().getCurrentVideo().getId(): " + PlayerManager.getInstance().getCurrentPlayer().getVideoId());
		}
		if (PlaybackConfig.debugEnabled) {
			DebugLog.getInstance().log(0, new Exception(), "__  playItemReached()  -  finished");
		}
	}

	@Override
	public void onMediaSelect(MediaSelectEvent event, VideoPlayer video) {
		if (PlaybackConfig.debugEnabled) {
			DebugLog.getInstance().log(0, new Exception(),
					"selectionComplete start" + "    -   Event: " + event.toString() + "  - videoId: " + video.getVideoId() +
					"  VideoManager.getInstance().getCurrentVideo().getId(): " + PlayerManager.getInstance().getCurrentPlayer().getVideoId());
		}
		if (PlaybackConfig.debugEnabled) {
			DebugLog.getInstance().log(0, new Exception(), "__  selectionComplete()  -  finished");
		}
	}

	/**
	 * Runs only when profile 6 is enabled. It loads the UHD dynamic range classes by reflection,
	 * so they are never referenced at compile time, and any failure there, such as a missing class
	 * or field, is caught and leaves the output unchanged. It reads the BDMV_HDR and SDR
	 * constants, builds a template that prefers one of them according to the flag, then reserves
	 * the default graphics device, applies the best matching configuration and releases the
	 * device.
	 */
	public void setDynamicRangeOutput(boolean hdr) {
		if (PlayerRegisters.getInstance().isProfile6Enabled()) {
			try {
		        // set Configuration to DynamicRange
				Class clazz = Class.forName("org.blurayx.uhd.ui.DynamicRangeProperty");
				//DynamicRangeProperty.BDMV_HDR
				Object type_BDMV_HDR = clazz.getField("BDMV_HDR").get(null);
				//DynamicRangeProperty.SDR
				Object type_SDR = clazz.getField("SDR").get(null);

				//HGraphicsConfigurationTemplateUHD
				clazz = Class.forName("org.blurayx.uhd.ui.HGraphicsConfigurationTemplateUHD");
				//HGraphicsConfigurationTemplateUHD.DYNAMIC_RANGE
				int id = clazz.getField("DYNAMIC_RANGE").getInt(null);
				// getConstructor(null) followed by newInstance(null) calls the public no-argument
				// constructor.
				HGraphicsConfigTemplate highgc_tmpl = (HGraphicsConfigTemplate)clazz.getConstructor(null).newInstance(null);

				HGraphicsDevice hgc_devc = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice();
				// The device is reserved before setGraphicsConfiguration is called. This object is
				// the ResourceClient, and its requestRelease refuses to give the device up while
				// it is held.
				hgc_devc.reserveDevice(this);
				highgc_tmpl.setPreference(id, (hdr ? type_BDMV_HDR : type_SDR), 1);
				HGraphicsConfiguration hGraphicsConfiguration = hgc_devc.getBestConfiguration(highgc_tmpl);
				try {
					// A failure to apply the configuration is ignored, so the device is still
					// released on the next line.
					hgc_devc.setGraphicsConfiguration(hGraphicsConfiguration);
				} catch (Exception e) {
				}
				hgc_devc.releaseDevice();

			} catch (Exception ex) {  // ClassNotFoundException...
			}
		}
	}

	/**
	 * Mirrors setDynamicRangeOutput for stereoscopic output when profile 5 is enabled. onePlane
	 * chooses ONE_PLANE, otherwise TWOD_OUTPUT is chosen, and a second preference with id 8 and a
	 * 1920 by 1080 Dimension is added before the best configuration is applied.
	 */
	public void setS3DOutput(boolean onePlane) {
		if (PlayerRegisters.getInstance().isProfile5Enabled()) {
			try {
		        // set one plane or 2D output mode

				// S3DProperty.ONE_PLANE and S3DProperty.TWOD_OUTPUT
				Class clazz = Class.forName("org.blurayx.s3d.ui.S3DProperty");
				Object type_ONE_PLANE = clazz.getField("ONE_PLANE").get(null);
				Object type_TWOD_OUTPUT = clazz.getField("TWOD_OUTPUT").get(null);

				//HGraphicsConfigTemplateS3D.S3D
				clazz = Class.forName("org.blurayx.s3d.ui.HGraphicsConfigTemplateS3D");
				int id = clazz.getField("S3D").getInt(null);
				HGraphicsConfigTemplate highgc_tmpl = (HGraphicsConfigTemplate)clazz.getConstructor(null).newInstance(null);

				HGraphicsDevice hgc_devc = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice();
				hgc_devc.reserveDevice(this);
				highgc_tmpl.setPreference(id, (onePlane ? type_ONE_PLANE : type_TWOD_OUTPUT), 1);
				highgc_tmpl.setPreference(8, new Dimension(1920,1080), 1);
				HGraphicsConfiguration hGraphicsConfiguration = hgc_devc.getBestConfiguration(highgc_tmpl);
				try {
					hgc_devc.setGraphicsConfiguration(hGraphicsConfiguration);
				} catch (Exception e) {
				}
				hgc_devc.releaseDevice();


			} catch (Exception ex) {  // ClassNotFoundException...
			}
		}
	}

	/**
	 * Returning false declines every request from another client to take a reserved device, so the
	 * device stays held until releaseDevice is called in the output setters.
	 */
	public boolean requestRelease(ResourceProxy proxy, Object requestData) {
		return false;
	}

	/**
	 * Empty: nothing here is cleaned up when the device is taken back.
	 */
	public void release(ResourceProxy proxy) {
	}

	public void notifyRelease(ResourceProxy proxy) {
	}
}
