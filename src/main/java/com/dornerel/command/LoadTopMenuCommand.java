/*
 * Loads the top menu graphics and then starts the top menu playlist. Each of the sixteen event
 * entry points, covering the button presses, media events, start and stop, undo and execute, logs
 * a start marker, runs onOtherCommandOrOtherEvent and logs a finish marker, so every event does
 * the same work. That method closes any focused menu and fills in a default playlist name and
 * chapter where they are unset. It then starts a top menu asset load if one is needed, waits up to
 * one second for screens to be added, and hands playback to CmdPlayPlFromChapter.
 */
package com.dornerel.command;

import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.app.menu.MenuSetLoader;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;

/**
 * The two fields outlive a single call, so defaults filled in on the first run stay in place for
 * every later event on the same instance.
 */
public class LoadTopMenuCommand extends AbstractCommand {
	/**
	 * "UNDEFINED_String" marks the name as unset; only an exact equals match with it triggers the
	 * PlaybackConfig default.
	 */
	private String topMenuPlaylistName = "UNDEFINED_String";
	/**
	 * Any negative value counts as unset and becomes 1 on first use, so -999 always takes the
	 * default; 0 is left as it is and passed on as chapter 0.
	 */
	private int startChapter = -999;

	public LoadTopMenuCommand() {
		// The command name handed to AbstractCommand, separate from the description that toString
		// appends.
		super("CmdLoadTopMenuGraphicsAndStartTopMenuPl");
	}

	public void onButtonDown(final Activatable activatable, final NavigationHandler navigationHandler,
			final CompositeWidget compositeWidget) {
		// The Exception is only built as an argument for the logger and is never thrown, so the
		// handler continues normally.
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnDown   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedFromBtnDown   \n     " + this.toString() + " \n >- finished");
	}

	public void onButtonKeyUp(final Activatable activatable, final NavigationHandler navigationHandler,
			final CompositeWidget compositeWidget) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyUp   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedFromBtnKeyUp   \n     " + this.toString() + " \n >- finished");
	}

	public void onButtonKeyDown(final Activatable activatable, final NavigationHandler navigationHandler,
			final CompositeWidget compositeWidget) {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: executedFromBtnKeyDown   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedFromBtnKeyDown   \n     " + this.toString() + " \n >- finished");
	}

	public void onButtonKeyLeft(final Activatable activatable, final NavigationHandler navigationHandler,
			final CompositeWidget compositeWidget) {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: executedFromBtnKeyLeft   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedFromBtnKeyLeft   \n     " + this.toString() + " \n >- finished");
	}

	public void onButtonKeyRight(final Activatable activatable, final NavigationHandler navigationHandler,
			final CompositeWidget compositeWidget) {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: executedFromBtnKeyRight   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedFromBtnKeyRight   \n     " + this.toString() + " \n >- finished");
	}

	public void onMediaPresented() {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: executedFromMediaPresentedEvent   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedFromMediaPresentedEvent   \n     " + this.toString() + " \n >- finished");
	}

	public void onStart() {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: executedFromStartEvent   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedFromStartEvent   \n     " + this.toString() + " \n >- finished");
	}

	public void onStopByRequest() {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: executedFromStopByRequestEvent   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedFromStopByRequestEvent   \n     " + this.toString() + " \n >- finished");
	}

	public void onEndOfMedia() {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: executedFromEndOfMediaEvent   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedFromEndOfMediaEvent   \n     " + this.toString() + " \n >- finished");
	}

	public void onMediaTimePositionChanged() {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: executedFromMediaTimePositionChangedEvent   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedFromMediaTimePositionChangedEvent   \n     " + this.toString() + " \n >- finished");
	}

	public void onRateChange() {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: executedFromRateChangeEvent   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedFromRateChangeEvent   \n     " + this.toString() + " \n >- finished");
	}

	/**
	 * Logs under the MarkReached label rather than "undo", so log searches for this path must use
	 * that text.
	 */
	public void undo() {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: executedFromMarkReachedEvent   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedFromMarkReachedEvent   \n     " + this.toString() + " \n >- finished");
	}

	/**
	 * Logs under the PlayItemReached label; the work done is the same shared routine as every
	 * other entry point.
	 */
	public void execute() {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: executedFromPlayItemReachedEvent   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedFromPlayItemReachedEvent   \n     " + this.toString() + " \n >- finished");
	}

	public void onSelectionComplete() {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: executedFromSelectionCompleteEvent   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedFromSelectionCompleteEvent   \n     " + this.toString() + " \n >- finished");
	}

	public void onPreCommandToPlPlaybackStart() {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: executedAsPreCommandToPlPlaybackStart   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedAsPreCommandToPlPlaybackStart   \n     " + this.toString() + " \n >- finished");
	}

	public void onPopUpPressedInPl() {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: executedFromPopUpPressedInPl   \n     " + this.toString());
		this.onOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(0, new Exception(),
				" executedFromPopUpPressedInPl   \n     " + this.toString() + " \n >- finished");
	}

	/**
	 * Order matters: menus are closed, defaults are set and assets are requested before the
	 * playlist starts, so the final command always sees a non-sentinel name and a chapter of at
	 * least 0.
	 */
	public void onOtherCommandOrOtherEvent() {
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: executedFromOtherCommandOrOtherEvent   \n     " + this.toString());

		// first close all open menu screens
		String currentVisibleFocusedMenuId = BlurayMenuManager.getCurrentVisibleAndFocusedMenuId();
		// The null test must come first because calling equals on a null id would throw; the
		// sentinel id means no menu is focused, so nothing is closed.
		if (currentVisibleFocusedMenuId != null && !currentVisibleFocusedMenuId.equals("UNDEFINED_String")) {
			// Runs synchronously, so any open menu is closed before the asset load and playback
			// below begin.
			new CloseAllOpenMenusCommand(true).executeOtherCommandOrEvent();
		}

		/*
		 * if the TopMenu playlist name or start chapter is not set yet, fetch the
		 * defaults
		 */
		// set TopMenu Playlist
		if (this.topMenuPlaylistName.equals("UNDEFINED_String")) {

			// The playlist name comes from topMenuAlt, while the asset check and load below use
			// topMenuName.
			this.topMenuPlaylistName = PlaybackConfig.topMenuAlt.name;

		}
		// set startChapter Number
		if (this.startChapter < 0) {

			this.startChapter = 1;

		}

		// load menu assets
		if (!BlurayMenuManager.getCurrentTitleName().equals(PlaybackConfig.topMenuName)) {
			// loadingInProgress is a static flag on MenuSetLoader; when a load is already running,
			// no second request is made and the wait loop below covers the running load.
			if (!MenuSetLoader.loadingInProgress) {
				MenuSetLoader.getInstance().loadMenuSetAssets(PlaybackConfig.topMenuName);
			}
		}

		/*
		 * wait a maximum of one sec for menu screens activation
		 */
		final long wakeTime = System.currentTimeMillis() + 1000;
		// now is sampled once before the loop so that a load finishing instantly costs no sleep.
		long now = System.currentTimeMillis();

		// Keeps waiting only while both flags are true; the second flag is read from
		// com.dornerel.menu.MenuSetLoader, a class separate from the imported one. At 25 ms per
		// pass the loop makes about 40 checks before the one-second limit, after which playback
		// starts whether or not loading finished.
		while (MenuSetLoader.loadingInProgress && com.dornerel.menu.MenuSetLoader.isAddingScreens() && now < wakeTime) {
			try {
				// Any exception from sleep, an interrupt included, is swallowed, and polling goes
				// on until a loop condition ends it.
				Thread.sleep(25);
			} catch (final Exception ex) {
			}
			// The clock is refreshed after each sleep; without this the timeout would never be
			// reached while loading stays in progress.
			now = System.currentTimeMillis();
		}

		// start playlist from chapter and exit menu
		DebugLog.getInstance().log(0, new Exception(),
				" >>>StartingTopMenuPlaylist: " + this.topMenuPlaylistName + " from Chapter: " + this.startChapter);
		// Uses the instance fields, which by this point hold either preset values or the defaults
		// filled in above.
		new CmdPlayPlFromChapter(this.topMenuPlaylistName, this.startChapter).onOtherCommandOrOtherEvent();

		DebugLog.getInstance().log(0, new Exception(),
				" executedFromOtherCommandOrOtherEvent   \n     " + this.toString() + " \n >- finished");
	}

	@Override
	public String toString() {
		// Appends this command's description to the base class text, for the log messages above.
		return (super.toString()
				+ " \n     *         * CmdLoadTopMenuGraphicsAndStartTopMenuPl - will load the TopMenu graphics and than start the TopMenu Playlist"
				+ " \n ");
	}
}
