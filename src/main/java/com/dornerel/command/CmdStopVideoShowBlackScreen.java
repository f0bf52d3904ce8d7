/*
 * Stops the current video and blacks out the scene, whatever event arrives. Each listener
 * callback, execute and undo logs a start line, runs stopVideoAndShowBlackScreen, then logs a
 * finish line. That method gets the current player from PlayerManager and records in
 * BlurayMenuManager which video was playing and whether play-all was on. It then has the playlist
 * update its resume values, blacks out the renderer and stops playback. With no current player,
 * only the log lines are written.
 */
package com.dornerel.command;

import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.playlist.StandardPlaylist;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.SceneRenderer;
import com.dornerel.media.VideoPlayer;

/**
 * <p>Title: Command Design Pattern</p>
 */
public class CmdStopVideoShowBlackScreen extends AbstractCommand {

  /**
   * The group label passed up becomes cmdTypeId, which toString prints first; it differs from the
   * class name.
   */
  public CmdStopVideoShowBlackScreen() {
    super("CmdStopVideoUpdatePlSettingAndShowBlackScreen");
  }

  /**
   * The button arguments are ignored, so the same stop runs whichever key or widget raised the
   * event.
   */
  public void onButtonDown(Activatable poCaller, NavigationHandler poNavHandler, CompositeWidget playerScene) {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnDown   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedFromBtnDown   \n     " + this.toString() + " \n >- finished");
  }

  public void onButtonKeyUp(Activatable poCaller, NavigationHandler poNavHandler, CompositeWidget playerScene) {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyUp   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedFromBtnKeyUp   \n     " + this.toString() + " \n >- finished");
  }

  public void onButtonKeyDown(Activatable poCaller, NavigationHandler poNavHandler, CompositeWidget playerScene) {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyDown   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedFromBtnKeyDown   \n     " + this.toString() + " \n >- finished");
  }

  public void onButtonKeyLeft(Activatable poCaller, NavigationHandler poNavHandler, CompositeWidget playerScene) {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyLeft   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedFromBtnKeyLeft   \n     " + this.toString() + " \n >- finished");
  }

  public void onButtonKeyRight(Activatable poCaller, NavigationHandler poNavHandler, CompositeWidget playerScene) {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyRight   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedFromBtnKeyRight   \n     " + this.toString() + " \n >- finished");
  }

  /**
   * Media and playback events also stop the video whatever they report. Wired to a time-position
   * event, this command stops playback the first time that event fires.
   */
  public void onMediaPresented() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaPresentedEvent   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedFromMediaPresentedEvent   \n     " + this.toString() + " \n >- finished");
  }

  public void onStart() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStartEvent   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedFromStartEvent   \n     " + this.toString() + " \n >- finished");
  }

  public void onStopByRequest() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStopByRequestEvent   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedFromStopByRequestEvent   \n     " + this.toString() + " \n >- finished");
  }

  public void onEndOfMedia() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromEndOfMediaEvent   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedFromEndOfMediaEvent   \n     " + this.toString() + " \n >- finished");
  }

  public void onMediaTimePositionChanged() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaTimePositionChangedEvent   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedFromMediaTimePositionChangedEvent   \n     " + this.toString() + " \n >- finished");
  }

  public void onRateChange() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromRateChangeEvent   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedFromRateChangeEvent   \n     " + this.toString() + " \n >- finished");
  }

  /**
   * undo reverses nothing: it runs the same stop as execute and logs under the mark-reached label.
   */
  public void undo() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMarkReachedEvent   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedFromMarkReachedEvent   \n     " + this.toString() + " \n >- finished");
  }

  /**
   * execute logs under the play-item-reached label.
   */
  public void execute() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPlayItemReachedEvent   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedFromPlayItemReachedEvent   \n     " + this.toString() + " \n >- finished");
  }

  public void onSelectionComplete() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromSelectionCompleteEvent   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedFromSelectionCompleteEvent   \n     " + this.toString() + " \n >- finished");
  }

  public void onPreCommandToPlPlaybackStart() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedAsPreCommandToPlPlaybackStart   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedAsPreCommandToPlPlaybackStart   \n     " + this.toString() + " \n >- finished");
  }

  public void onPopUpPressedInPl() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPopUpPressedInPl   \n     " + this.toString());
    stopVideoAndShowBlackScreen();
    DebugLog.getInstance().log(0, new Exception(), "executedFromPopUpPressedInPl   \n     " + this.toString() + " \n >- finished");
  }

  /**
   * stops player updates playerSettings and dependencies and shows blackScreen
   */
  public void stopVideoAndShowBlackScreen() {
    // Public, so other code can call it directly. When a handler calls it, these log lines sit
    // inside that handler's own start and finish lines.
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromOtherCommandOrOtherEvent   \n     " + this.toString());
   //stop video playback & show blackscreen
    VideoPlayer curPlayer =  PlayerManager.getInstance().getCurrentPlayer();
    String masterId = "";
    // With a null current player every step is skipped, so menu state, resume values and the
    // screen stay as they were.
    if(curPlayer!=null){
      masterId = curPlayer.getVideoId();
      // The stopped video's id is stored as the start menu id before any other state changes.
      BlurayMenuManager.setStartMenuId(masterId);
      // The start flag copies the current play-all state. When play-all is on, the full list of
      // menu ids is also stored as the chain; otherwise the previous chain is left unchanged.
      BlurayMenuManager.setStartMenuFlag(BlurayMenuManager.isPlayAll());
      if(BlurayMenuManager.isPlayAll()){
        BlurayMenuManager.setMenuChain(BlurayMenuManager.getMenuIds());
      }
      ((StandardPlaylist)curPlayer).updateResumeValues();
      // Just before this, the cast to StandardPlaylist updates resume values while the player has
      // not yet been stopped. If the current player is not a StandardPlaylist, that cast throws
      // ClassCastException and neither the blackout nor the stop happens. The blackout then comes
      // before the stop.
      SceneRenderer.getInstance().blackOut();
      // stop is called only when the player reports it is playing. A player that is not playing
      // still gets the blackout and the updated resume values.
      if (curPlayer.isPlaying()){
        curPlayer.stop();
      }
    }
    DebugLog.getInstance().log(0, new Exception(), "executedFromOtherCommandOrOtherEvent   \n     " + this.toString() + " \n >- finished");
  }

  /**
   * Adds one description line to the inherited cmdTypeId line; every handler's log lines include
   * this text.
   */
  public String toString() {
    return super.toString()
      + " \n     "
      + "*         * stops Video updates Settingsmanager with dependency update and shows BlackScreen"
      + " \n "
    ;
  }
}
