/*
 * Starts the top-menu playlist named by PlaybackConfig.topMenu.name. Every button and event
 * handler builds a new PlayPlCommand for that playlist and forwards the same call to it, between
 * start and finish log entries, and no state is kept between calls. Only onOtherCommandOrEvent
 * adds a guard, skipping the start when the current player already reports that playlist as its
 * video id.
 */
package com.dornerel.command;

import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.PlayerManager;

/**
 * Starts the TopMenuLoading playlist, which initiates the start of the TopMenu.
 * 
 */
public class TopMenuLoadingCommand extends AbstractCommand {
	/**
	 * Takes no arguments: the playlist name is read from PlaybackConfig.topMenu on each call
	 * rather than captured here, so a change to that configuration applies to the next event.
	 */
	public TopMenuLoadingCommand() {
		super("CmdPlayPlTopMenuLoading");
	}

	/**
	 * The button arguments pass through unchanged, so PlayPlCommand decides how the press is
	 * handled; each call builds its own PlayPlCommand instance.
	 */
	public void onButtonDown(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget source) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnDown   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).onButtonDown(activatable, navigationHandler,
					source);
		DebugLog.getInstance().log(0, new Exception(), " executedFromBtnDown   \n     " + toString() + " \n"
					+ " >- finished");
	}

	/**
	 * As with the other key handlers, no check is made on what is playing before forwarding, so
	 * the press reaches PlayPlCommand even when the top menu playlist is already current.
	 */
	public void onButtonKeyUp(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget source) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyUp   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).onButtonKeyUp(activatable, navigationHandler,
					source);
		DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyUp   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onButtonKeyDown(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget source) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyDown   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).onButtonKeyDown(activatable, navigationHandler,
					source);
		DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyDown   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onButtonKeyLeft(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget source) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyLeft   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).onButtonKeyLeft(activatable, navigationHandler,
					source);
		DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyLeft   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onButtonKeyRight(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget source) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyRight   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).onButtonKeyRight(activatable, navigationHandler,
					source);
		DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyRight   \n     " + toString() + " \n"
					+ " >- finished");
	}

	/**
	 * Media events are forwarded without checking the current player, unlike
	 * onOtherCommandOrEvent, so any already-playing check must happen inside PlayPlCommand.
	 */
	public void onMediaPresented() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaPresentedEvent   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).onMediaPresented();
		DebugLog.getInstance().log(0, new Exception(), " executedFromMediaPresentedEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	/**
	 * The start event is forwarded to a fresh PlayPlCommand for the configured top-menu playlist,
	 * with nothing cached from earlier calls.
	 */
	public void onStart() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStartEvent   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).onStart();
		DebugLog.getInstance().log(0, new Exception(), " executedFromStartEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onStopByRequest() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStopByRequestEvent   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).onStopByRequest();
		DebugLog.getInstance().log(0, new Exception(), " executedFromStopByRequestEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onEndOfMedia() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromEndOfMediaEvent   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).onEndOfMedia();
		DebugLog.getInstance().log(0, new Exception(), " executedFromEndOfMediaEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onMediaTimePositionChanged() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaTimePositionChangedEvent   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).onMediaTimePositionChanged();
		DebugLog.getInstance().log(0, new Exception(), " executedFromMediaTimePositionChangedEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onRateChange() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromRateChangeEvent   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).onRateChange();
		DebugLog.getInstance().log(0, new Exception(), " executedFromRateChangeEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	/**
	 * undo is forwarded to PlayPlCommand's own undo; this class has no state to roll back.
	 */
	public void undo() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMarkReachedEvent   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).undo();
		DebugLog.getInstance().log(0, new Exception(), " executedFromMarkReachedEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	/**
	 * execute delegates to PlayPlCommand.execute for the same configured playlist.
	 */
	public void execute() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPlayItemReachedEvent   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).execute();
		DebugLog.getInstance().log(0, new Exception(), " executedFromPlayItemReachedEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onSelectionComplete() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromSelectionCompleteEvent   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).onSelectionComplete();
		DebugLog.getInstance().log(0, new Exception(), " executedFromSelectionCompleteEvent   \n     " + toString() + " \n"
					+ " >- finished");
	}

	/**
	 * The pre-command hook is forwarded as well, so this command can be placed before a playlist
	 * start and act exactly as PlayPlCommand would there.
	 */
	public void onPreCommandToPlPlaybackStart() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedAsPreCommandToPlPlaybackStart   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).onPreCommandToPlPlaybackStart();
		DebugLog.getInstance().log(0, new Exception(), " executedAsPreCommandToPlPlaybackStart   \n     "
					+ toString() + " \n" + " >- finished");
	}

	public void onPopUpPressedInPl() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPopUpPressedInPl   \n     " + toString());
		new PlayPlCommand(PlaybackConfig.topMenu.name).onPopUpPressedInPl();
		DebugLog.getInstance().log(0, new Exception(), " executedFromPopUpPressedInPl   \n     " + toString() + " \n"
					+ " >- finished");
	}

	public void onOtherCommandOrEvent() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromOtherCommandOrOtherEvent   \n     " + toString());
		// Stays null when no player is active, and a null id always leads to the playlist being
		// started.
		String currPLid = null;
		if (PlayerManager.getInstance().getCurrentPlayer() != null) {
			currPLid = PlayerManager.getInstance().getCurrentPlayer().getVideoId();
		}
		// only start the TopMenuLoading playlist if it is not already playing
		if (currPLid == null || !currPLid.equals(PlaybackConfig.topMenu.name)) {
			// Delegates to PlayPlCommand's onOtherCommandOrOtherEvent, the entry point used when
			// one command triggers another.
			new PlayPlCommand(PlaybackConfig.topMenu.name).onOtherCommandOrOtherEvent();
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
					+ " \n     *         * CmdPlayPlTopMenuLoading - Starts the TopMenuLoading Playlist {@link DS#topMenuLoadingPlIdentifier} - (will initiate the start of the TopMenu)"
					+ " \n ";

	}
}
