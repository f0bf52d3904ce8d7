/*
 * Applies a fixed set of stream, subtitle-state and angle values to one or more named settings in
 * PlaybackConfig.item, then refreshes an open menu and the playing playlist. Every button, media
 * and playback event handler funnels into executedFromOtherCommandOrOtherEvent, which writes the
 * values, refreshes the menu and calls applySettings on a current StandardPlaylist. Button
 * handlers first record the menu they came from in openMenu, which refreshOpenMenu consumes and
 * clears, so that field only carries state from one button event to the run it triggers.
 * isAvailable reports whether the settings already hold these values, and supports matches a
 * section name against the setting names.
 */
package com.dornerel.command;

import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.bluray.OnOffState;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.media.Activatable;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.SceneManager;
import com.dornerel.media.VideoPlayer;
import com.dornerel.media.PlayerManager;
import com.dornerel.menu.StdMenu;
import com.dornerel.playlist.StandardPlaylist;
import com.dornerel.config.PlaybackConfig;

/**
 * Acts both as a command and as a CommandCondition: the values it writes are the same values
 * isAvailable compares against.
 */
public class CmdSetSetting extends AbstractCommand implements CommandCondition {
  
  /**
   * Names of the settings each run touches; must be non-null because the apply, isAvailable and
   * supports loops read its length, while an empty array applies nothing, reports available and
   * supports no section.
   */
  protected String[] settingNames = null;
  /**
   * Stream and angle fields hold defaultStateValue when not requested, and isAvailable checks a
   * field only when it exceeds defaultStateValue.
   */
  protected int audioStreamNumber = PlayerConstants.defaultStateValue;
  protected int subtitleStreamNumber = PlayerConstants.defaultStateValue;
  /**
   * keepState leaves the subtitle on/off state out of the isAvailable check.
   */
  protected OnOffState targetState = PlayerConstants.keepState;
  protected int angleNumber = PlayerConstants.defaultStateValue;
  /**
   * Menu to refresh after applying; set by onButtonDown when the scene is a StdMenu and reset to
   * null at the end of refreshOpenMenu.
   */
  private StdMenu openMenu = null;
  
  protected CmdSetSetting(String name, String[] settingNames, int audioStreamNumber, int subtitleStreamNumber, OnOffState targetState, int angleNumber) {
    super(name);
    this.settingNames = settingNames;
    // Values of zero or less collapse to defaultStateValue, e.g. audio 2 stays 2 while 0 or -1
    // become defaultStateValue; the subtitle and angle lines below apply the same rule through
    // their parameters.
    this.audioStreamNumber = (audioStreamNumber > 0) ? audioStreamNumber : PlayerConstants.defaultStateValue;
    subtitleStreamNumber = (subtitleStreamNumber > 0) ? subtitleStreamNumber : PlayerConstants.defaultStateValue;
    this.subtitleStreamNumber = subtitleStreamNumber;
    this.targetState = targetState;
    angleNumber = (angleNumber > 0) ? angleNumber : PlayerConstants.defaultStateValue;
    this.angleNumber = angleNumber;
  }
  
  /**
   * Captures the originating menu before applying, so refreshOpenMenu refreshes that menu instead
   * of looking up the focused one.
   */
  public void onButtonDown(Activatable activatable, NavigationHandler scene, CompositeWidget widget) {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromBtnDown   \n     "+this.toString());
    if (scene instanceof StdMenu) {
      openMenu = (StdMenu) scene;
    }
    executedFromOtherCommandOrOtherEvent();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromBtnDown   \n     "+this.toString()+" \n >- finished");
  }
  /**
   * Each directional key handler delegates to onButtonDown, so a key press on a button behaves
   * like a button press, including the menu capture.
   */
  public void onButtonKeyUp(Activatable activatable, NavigationHandler scene, CompositeWidget widget) {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromBtnKeyUp   \n     "+this.toString());
    onButtonDown(activatable, scene, widget);
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromBtnKeyUp   \n     "+this.toString()+" \n >- finished");
  }
  public void onButtonKeyDown(Activatable activatable, NavigationHandler scene, CompositeWidget widget) {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromBtnKeyDown   \n     "+this.toString());
    onButtonDown(activatable, scene, widget);
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromBtnKeyDown   \n     "+this.toString()+" \n >- finished");
  }
  public void onButtonKeyLeft(Activatable activatable, NavigationHandler scene, CompositeWidget widget) {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromBtnKeyLeft   \n     "+this.toString());
    onButtonDown(activatable, scene, widget);
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromBtnKeyLeft   \n     "+this.toString()+" \n >- finished");
  }
  public void onButtonKeyRight(Activatable activatable, NavigationHandler scene, CompositeWidget widget) {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromBtnKeyRight   \n     "+this.toString());
    onButtonDown(activatable, scene, widget);
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromBtnKeyRight   \n     "+this.toString()+" \n >- finished");
  }
  
  /**
   * Media, playback and selection events carry no scene, so openMenu stays unset and
   * refreshOpenMenu falls back to the visible and focused menu.
   */
  public void onMediaPresented() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromMediaPresentedEvent   \n     "+this.toString());
    executedFromOtherCommandOrOtherEvent();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromMediaPresentedEvent   \n     "+this.toString()+" \n >- finished");
  }
  public void onStart() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromStartEvent   \n     "+this.toString());
    executedFromOtherCommandOrOtherEvent();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromStartEvent   \n     "+this.toString()+" \n >- finished");
  }
  public void onStopByRequest() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromStopByRequestEvent   \n     "+this.toString());
    executedFromOtherCommandOrOtherEvent();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromStopByRequestEvent   \n     "+this.toString()+" \n >- finished");
  }
  public void onEndOfMedia() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromEndOfMediaEvent   \n     "+this.toString());
    executedFromOtherCommandOrOtherEvent();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromEndOfMediaEvent   \n     "+this.toString()+" \n >- finished");
  }
  public void onMediaTimePositionChanged() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromMediaTimePositionChangedEvent   \n     "+this.toString());
    executedFromOtherCommandOrOtherEvent();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromMediaTimePositionChangedEvent   \n     "+this.toString()+" \n >- finished");
  }
  public void onRateChange() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromRateChangeEvent   \n     "+this.toString());
    executedFromOtherCommandOrOtherEvent();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromRateChangeEvent   \n     "+this.toString()+" \n >- finished");
  }
  /**
   * undo and execute neither reverse nor differ from the other events; both reapply the configured
   * values.
   */
  public void undo() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromMarkReachedEvent   \n     "+this.toString());
    executedFromOtherCommandOrOtherEvent();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromMarkReachedEvent   \n     "+this.toString()+" \n >- finished");
  }
  public void execute() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromPlayItemReachedEvent   \n     "+this.toString());
    executedFromOtherCommandOrOtherEvent();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromPlayItemReachedEvent   \n     "+this.toString()+" \n >- finished");
  }
  public void onSelectionComplete() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromSelectionCompleteEvent   \n     "+this.toString());
    executedFromOtherCommandOrOtherEvent();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromSelectionCompleteEvent   \n     "+this.toString()+" \n >- finished");
  }
  public void onPreCommandToPlPlaybackStart() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedAsPreCommandToPlPlaybackStart   \n     "+this.toString());
    executedFromOtherCommandOrOtherEvent();
    DebugLog.getInstance().log(0, new Exception()
        , " executedAsPreCommandToPlPlaybackStart   \n     "+this.toString()+" \n >- finished");
  }
  public void onPopUpPressedInPl() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromPopUpPressedInPl   \n     "+this.toString());
    executedFromOtherCommandOrOtherEvent();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromPopUpPressedInPl   \n     "+this.toString()+" \n >- finished");
  }
  
  public void executedFromOtherCommandOrOtherEvent() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromOtherCommandOrOtherEvent   \n     "+this.toString());
    // Writes the same values into every named setting; applySetting also receives the unrequested
    // defaultStateValue and keepState values.
    for(int i = 0; i < settingNames.length; ++i) {
      PlaybackConfig.item.applySetting(settingNames[i], audioStreamNumber, subtitleStreamNumber, targetState, angleNumber);
    }
    // The menu refresh runs after all settings are written so the menu's button states are rebuilt
    // from the new values.
    refreshOpenMenu();
    // let the currently playing playlist pick up the new settings
    VideoPlayer playlistPlayer = PlayerManager.getInstance().getCurrentPlayer();
    // Only a StandardPlaylist player is told to reapply; other player types and a null player are
    // skipped.
    if (playlistPlayer != null && playlistPlayer instanceof StandardPlaylist) {
      ((StandardPlaylist) playlistPlayer).applySettings();
    }
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromOtherCommandOrOtherEvent   \n     "+this.toString()+" \n >- finished");
  }
  
  private void refreshOpenMenu() {
    // Without a captured scene, the visible and focused menu is looked up by id through
    // SceneManager and cast to StdMenu.
    if (openMenu == null) {
      openMenu = (StdMenu) SceneManager.getInstance().getScene(BlurayMenuManager.getCurrentVisibleAndFocusedMenuId());
    }
    // A menu found but not open is left alone.
    if (openMenu != null && openMenu.isOpen()) {
      openMenu.refreshActionedStates(true);
    }
    // Clearing here means a later event without a scene looks up whichever menu is focused at that
    // time.
    openMenu = null; // the next run looks at the menu open then
  }
  /**
   * Appends this command's description to the superclass text; every log entry in these handlers
   * includes it.
   */
  public String toString() {
    return (super.toString()
        + " \n     *         * CmdSetSetting "
        + " \n     *         * - applies given Setting values to a given Setting "
        + " \n     *         *  (directly applies the settings of the current playing playlist to the current playing playlist)"
        + " \n     *         *   when executed in an open(visible) menu will update the button states if necessary"
        + " \n ");
  }
  
  /**
  * returns true when every given Setting already holds the values of this command
  */
  public boolean isAvailable() {
    // Starts true, so an empty settingNames yields true, and turns false at the first setting
    // where a requested value differs, which also ends the loop.
    boolean canExecute = true;
    for(int i = 0; i < settingNames.length && canExecute; ++i) {
      int itemAudio = PlaybackConfig.item.getCurrentAudio(settingNames[i]);
      int currentSubtitle = PlaybackConfig.item.getCurrentSubtitle(settingNames[i]);
      // Subtitle numbers above upper limit minus offset count as beyond the limit; e.g. with limit
      // 10 and offset 2, subtitle 9 exceeds 8.
      boolean subtitleBeyondLimit = (currentSubtitle > PlaybackConfig.item.getUpperLimit(settingNames[i])-PlaybackConfig.item.getLimitOffset(settingNames[i]));
      OnOffState itemState = PlaybackConfig.item.isCurrentSubtitling(settingNames[i]) ? PlayerConstants.onState : PlayerConstants.offState;
      int currentAngle = PlaybackConfig.item.getCurrentAngle(settingNames[i]);
      //
      if (canExecute && this.audioStreamNumber > PlayerConstants.defaultStateValue) {
        // same audio
        canExecute = this.audioStreamNumber == itemAudio;
      }
      // Skipped when no subtitle stream was requested, so any current subtitle passes.
      if (canExecute && this.subtitleStreamNumber > PlayerConstants.defaultStateValue) {
        canExecute = this.subtitleStreamNumber == currentSubtitle;
      }
      // With limit 10, offset 2 and subtitle 9, a requested on state passes even while subtitling
      // is off, because subtitleBeyondLimit is true.
      if (canExecute && this.targetState.getStateValue() != PlayerConstants.keepState.getStateValue()) {
        // item state matches, or the stream number lies beyond the limit
        canExecute = ((this.targetState.getStateValue() == itemState.getStateValue()) || subtitleBeyondLimit);
      }
      // Angle is compared only when one was requested.
      if (canExecute && this.angleNumber > PlayerConstants.defaultStateValue) {
        canExecute = this.angleNumber == currentAngle;
      }
      if (!canExecute) {
        // break out of loop
        i = settingNames.length;
      }
    }
    return canExecute;
  }
  
  public boolean supports(String sectionName) {
    boolean found = false;
    for(int i = 0; i < settingNames.length && !found; ++i) {
      // Exact, case-sensitive String.equals match; a null sectionName never matches, and the first
      // match ends the loop.
      found =settingNames[i].equals(sectionName);
      if (found) {
        // break out of loop
        i = settingNames.length;
      }
    }
    return found;
  }
}
