/*
 * Toggles a pop-up menu set. When a menu is visible and focused, it resolves the playlist that
 * menu belongs to and closes all open menus if that playlist is unknown or differs from the one
 * playing. Otherwise it makes sure the named menu set's assets are loaded, resumes the earlier
 * playlist if a load was needed, and starts navigation in that set. Every button and event handler
 * runs the same onOtherCommandOrEvent routine between a start and a finish log entry built from
 * toString. The state it reads and changes lives in static or singleton holders
 * (BlurayMenuManager, MenuSetLoader, PlayerManager), so the result depends on what they report at
 * call time.
 */
package com.dornerel.command;

import com.dornerel.config.PlaybackConfig;
import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.app.menu.MenuSetLoader;
import com.dornerel.menu.MenuManager;
import com.dornerel.menu.sub.SubMenuManager;
import com.dornerel.playlist.StandardPlaylist;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.VideoPlayer;

/**
 * Opens the specified MenuSet (if Menuset was already loaded and not yet Opened) as popUp and starts the MenuNavigation or closes the
 * currently Open MenuSet
 * 
 */
public class OpenOrCloseMenuCommand extends AbstractCommand {
	/**
	 * Name of the menu set to open; it is compared with the current title name to decide whether
	 * assets must be loaded first, and it is passed to MenuSetNavigationCommand.
	 */
	private String menuSetName = "UNDEFINED_String";

	/**
	 * Holds only the sentinel "UNDEFINED_String" in the shown code, so the title id set from it in
	 * onOtherCommandOrEvent is always that sentinel.
	 */
	private String fallbackName = "UNDEFINED_String";

	/**
	 * Stores the menu set name as given, with no check; the command id handed to the superclass is
	 * fixed.
	 */
	public OpenOrCloseMenuCommand(final String menuSetName) {
		super("CmdPopUpOpenOrClose");
		this.menuSetName = menuSetName;
		this.fallbackName = "UNDEFINED_String";
	}

	/**
	 * Button handlers ignore the activatable, navigation handler and source they receive, because
	 * the toggle depends only on global player and menu state.
	 */
	public void onButtonDown(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget source) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnDown   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedFromBtnDown   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onButtonKeyUp(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget source) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyUp   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyUp   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onButtonKeyDown(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget source) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyDown   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyDown   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onButtonKeyLeft(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget source) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyLeft   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyLeft   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onButtonKeyRight(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget source) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyRight   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyRight   \n     " + toString() + " \n"
					+ " >- finished");
	}

	/**
	 * Media and playback events run the same toggle as button presses, so the command acts the
	 * same whichever event it is bound to.
	 */
	public void onMediaPresented() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaPresentedEvent   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedFromMediaPresentedEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onStart() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStartEvent   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedFromStartEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onStopByRequest() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStopByRequestEvent   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedFromStopByRequestEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onEndOfMedia() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromEndOfMediaEvent   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedFromEndOfMediaEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onMediaTimePositionChanged() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaTimePositionChangedEvent   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedFromMediaTimePositionChangedEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onRateChange() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromRateChangeEvent   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedFromRateChangeEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	/**
	 * Neither undo nor execute reverses anything or behaves differently from the other entry
	 * points; both run the same toggle.
	 */
	public void undo() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMarkReachedEvent   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedFromMarkReachedEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void execute() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPlayItemReachedEvent   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedFromPlayItemReachedEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onSelectionComplete() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromSelectionCompleteEvent   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedFromSelectionCompleteEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onPreCommandToPlPlaybackStart() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedAsPreCommandToPlPlaybackStart   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedAsPreCommandToPlPlaybackStart   \n     "
					+ toString() + " \n" + " >- finished");
	}

	public void onPopUpPressedInPl() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPopUpPressedInPl   \n     " + toString());
		onOtherCommandOrEvent();
		DebugLog.getInstance().log(0, new Exception(), " executedFromPopUpPressedInPl   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onOtherCommandOrEvent() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromOtherCommandOrOtherEvent   \n     " + toString());
		// A null or sentinel id means no menu is visible and focused, which selects the open
		// branch; any other id selects the close check.
		String openMenuId = BlurayMenuManager.getCurrentVisibleAndFocusedMenuId();
		if (openMenuId != null && !openMenuId.equals("UNDEFINED_String")) {
			// currPlID stays null when no player is active, and a null value disables the mismatch
			// part of the close condition below.
			VideoPlayer currPlayer = PlayerManager.getInstance().getCurrentPlayer();
			String currPlID = null;
			if (currPlayer != null) {
				currPlID = currPlayer.getVideoId();
			}
			MenuManager menuManager = PlaybackConfig.findMenu(openMenuId);
			// The manager that owns the menu reports the playlist the menu belongs to, or the
			// sentinel when the menu has none of its own.
			String menuSetPlId = menuManager.getMenuPlName(openMenuId);
			if (menuSetPlId.equals("UNDEFINED_String")) {
				String tempMissingId = openMenuId;
				// resolve through sub menu managers until a playlist name is found
				while (menuSetPlId.equals("UNDEFINED_String") && (menuManager instanceof SubMenuManager)) {
					tempMissingId = ((SubMenuManager) menuManager).getParentMenu(tempMissingId);
					menuManager = PlaybackConfig.findMenu(tempMissingId);
					menuSetPlId = menuManager.getMenuPlName(tempMissingId);
				}

			}
			// Closes everything when no playlist was resolved, or when a player is active and
			// playing something else (menu playlist "pl1", current "pl2"). When the ids match, or
			// no player is active and a playlist was resolved, the menus stay open.
			if (menuSetPlId.equals("UNDEFINED_String")
						|| (currPlID != null && !menuSetPlId.equals(currPlID))) {
				new CloseAllOpenMenusCommand(true).executeOtherCommandOrEvent();
			}
		} else {
			// Assets are loaded only when the requested set is not already the current title;
			// otherwise navigation starts straight away.
			if (!BlurayMenuManager.getCurrentTitleName().equals(menuSetName)) {
				VideoPlayer currPlayer = PlayerManager.getInstance().getCurrentPlayer();
				String currPlID = null;
				if (currPlayer != null) {
					// Resume values are refreshed before the load, so the resume step below works
					// from values taken before the switch.
					if (currPlayer instanceof StandardPlaylist) {
						((StandardPlaylist) currPlayer).updateResumeValues();
					}
					currPlID = currPlayer.getVideoId();
				}
				// Loading is started here and awaited below, so everything after this line runs
				// only once the set's assets are ready.
				MenuSetLoader.getInstance().loadMenuSetAssets(menuSetName);
				// wait until the menu set assets are loaded
				while (MenuSetLoader.loadingInProgress) {
					try {
						Thread.sleep(50);
					} catch (final Exception exe) {
					}

				}
				try {
					// A further fixed 200 ms pause follows the load before the playlist is
					// resumed.
					Thread.sleep(200);
				} catch (final Exception exe) {
				}
				// Resumes the playlist that was current before the load; currPlID is null if no
				// player was active then.
				new CmdPlayOrResumePl(currPlID, false).onOtherCommandOrOtherEvent();
			}
			// Both the load and no-load paths reset the title id to fallbackName before navigation
			// starts.
			BlurayMenuManager.setTitleId(fallbackName);
			new MenuSetNavigationCommand(menuSetName).executeOtherCommandOrEvent();
		}
		DebugLog.getInstance().log(0, new Exception(), " executedFromOtherCommandOrOtherEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	/**
	 * Appends this command's description to the superclass text; every log entry in the class
	 * embeds the result.
	 */
	public String toString() {
		return super.toString()
					+ " \n     *         *CmdPopUpOpenOrClose - opens the specified MenuSet (if Menuset was already loaded and not yet Opened) as popUp and starts the MenuNavigation"
					+ " \n     *         *or closes the currently Open MenuSet" + " \n ";
	}

}
