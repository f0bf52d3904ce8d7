/*
 * Starts regular playback: whatever event or button triggers it, the command loads the header
 * videos through VideoLoader, clears the full-HD region, and then either plays the
 * StandardPlaylist registered under PlaybackConfig.mlspMenuId or has LoadMlspGraphicsCommand load
 * its graphics and start. It keeps no state of its own. Every handler, including undo and execute,
 * runs that same path between a start log line and a finish log line.
 */
package com.dornerel.command;

import com.dornerel.media.DebugLog;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.SceneRenderer;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.playlist.StandardPlaylist;
import com.dornerel.playlist.VideoLoader;

/**
 * No flag records an earlier run, so triggering the command again loads the header videos, clears
 * the screen and starts playback once more.
 */
public class StartRegularPlaybackCommand extends AbstractCommand {


	/**
	 * Constructor
	 */
	public StartRegularPlaybackCommand() {
		// Every instance passes the same fixed command name to AbstractCommand.
		super("CmdStartRegularDiscStartPlaybackAfterPlayerDisplayCapabilityCheck");
	}
	

	/**
	 * The button, navigation handler and widget are not used, so a button press gives the same
	 * result as any other event.
	 */
	public void onButtonDown(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget sourceWidget) {
		DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromBtnDown   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedFromBtnDown   "+"\n     "+this.toString() + " \n >- finished");

	}


	public void onButtonKeyUp(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget sourceWidget) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyUp   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedFromBtnKeyUp   "+"\n     "+this.toString() + " \n >- finished");

	}


	public void onButtonKeyDown(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget sourceWidget) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyDown   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedFromBtnKeyDown   "+"\n     "+this.toString() + " \n >- finished");

	}


	public void onButtonKeyLeft(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget sourceWidget) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyLeft   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedFromBtnKeyLeft   "+"\n     "+this.toString() + " \n >- finished");

	}


	public void onButtonKeyRight(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget sourceWidget) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyRight   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedFromBtnKeyRight   "+"\n     "+this.toString() + " \n >- finished");

	}	
	
	public void onMediaPresented() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaPresentedEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedFromMediaPresentedEvent   "+"\n     "+this.toString() + " \n >- finished");

	}	


	public void onStart() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStartEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedFromStartEvent   "+"\n     "+this.toString() + " \n >- finished");

	}	


	@Override
	public void onStopByRequest() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStopByRequestEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedFromStopByRequestEvent   "+"\n     "+this.toString() + " \n >- finished");
	}


	public void onEndOfMedia() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromEndOfMediaEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedFromEndOfMediaEvent   "+"\n     "+this.toString() + " \n >- finished");

	}	


	public void onMediaTimePositionChanged() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaTimePositionChangedEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedFromMediaTimePositionChangedEvent   "+"\n     "+this.toString() + " \n >- finished");

	}	


	public void onRateChange() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromRateChangeEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedFromRateChangeEvent   "+"\n     "+this.toString() + " \n >- finished");

	}	


	/**
	 * undo does not reverse a previous run; it starts playback like every other handler.
	 */
	public void undo() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMarkReachedEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedFromMarkReachedEvent   "+"\n     "+this.toString() + " \n >- finished");

	}	


	/**
	 * When chapter or video length reached, notify by the playlist or engine.
	 */
	public void execute() {
		// Calling execute directly starts playback through the same path as the events.
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPlayItemReachedEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedFromPlayItemReachedEvent   "+"\n     "+this.toString() + " \n >- finished");
	}

	
	public void onSelectionComplete() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromSelectionCompleteEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedFromSelectionCompleteEvent   "+"\n     "+this.toString() + " \n >- finished");
	}	


	/**
	 *	(non-Javadoc)
	 * @see com.dornerel.command.AbstractCommand#onPreCommandToPlPlaybackStart()
	 */
	@Override
	public void onPreCommandToPlPlaybackStart() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedAsPreCommandToPlPlaybackStart   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedAsPreCommandToPlPlaybackStart   "+"\n     "+this.toString() + " \n >- finished");
	}


	@Override
	public void onPopUpPressedInPl() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPopUpPressedInPl   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), " executedFromPopUpPressedInPl   "+"\n     "+this.toString() + " \n >- finished");
	}



	/**
	 * Loads the header videos, clears the screen and starts either the playlist or the menu language selection page.
	 */
	public void executeOtherCommandOrEvent(){
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromOtherCommandOrOtherEvent   "+"\n     "+this.toString());
		// Header videos are loaded before the branch below, so they are loaded even on the debug
		// path that skips the header.
		VideoLoader.getInstance().loadHeaderVideos();
		// The whole full-HD region is cleared before playback starts, so nothing drawn earlier
		// stays on screen.
		SceneRenderer.getInstance().clearRegion(PlayerConstants.fullHdRectangle);
		/***** Set flow and start regular playback *****/
		if((PlaybackConfig.debugEnabled)&&(PlaybackConfig.debugSkipHeader)){
			DebugLog.getInstance().log(1, "###### Debug on Player is ON ###### Header before MLSP is skipped ->"+
					" MenuuLanguageSelectionPage will be shown or executed");
			new LoadMlspGraphicsCommand().loadMlspGraphicsAndStart();
		}else if(PlaybackConfig.list.getPlaylistNames().size() >2){
			((StandardPlaylist) PlayerManager.getInstance().getPlayer(PlaybackConfig.mlspMenuId)).play();
		}else{
			new LoadMlspGraphicsCommand().loadMlspGraphicsAndStart();
		}
		DebugLog.getInstance().log( 0, new Exception(), " executedFromOtherCommandOrOtherEvent   "+"\n     "+this.toString() + " \n >- finished");

	}



	/**
	 * Appends a fixed description to the base text; the command has no fields of its own to
	 * report.
	 */
	public String toString(){
		return super.toString()
		+" "+ "\n     "+"*         * Initializes regular playback After Player/ Display Capability Check (3d/ HDR/...)"
		+" "+ "\n ";
	}
}
