/*
 * Specialises the setting command to change only the audio stream: subtitle and angle are passed
 * as defaultStateValue and the on/off state as keepState. Every override logs its start, defers to
 * the superclass, then logs its end, so through virtual dispatch one event logs at several levels.
 * For example a key-up runs onButtonKeyUp here, then the superclass version, which calls
 * onButtonDown and so lands back in this class's onButtonDown before reaching
 * executedFromOtherCommandOrOtherEvent, itself overridden here. isAvailable is inherited, so it
 * compares only the audio stream.
 */
package com.dornerel.command;

import com.dornerel.bluray.PlayerConstants;
import com.dornerel.media.Activatable;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.CompositeWidget;

/**
 * - applies given AudioStreamNumber to a given Setting
 *  (directly applies the settings of the current playing playlist to the current playing playlist)
 * - when executed in an open(visible) menu will update the button states if necessary
 */
public class CmdSetSettingAudio extends CmdSetSetting {

  /**
   * An audioStreamNumber of zero or less becomes defaultStateValue in the superclass, which leaves
   * isAvailable checking nothing and returning true for any settings.
   */
  public CmdSetSettingAudio(String[] settingNames, int audioStreamNumber) {
    super("CmdSetSettingAudio", settingNames, audioStreamNumber, PlayerConstants.defaultStateValue, PlayerConstants.keepState, PlayerConstants.defaultStateValue);
  }
  
  /**
   * Reached directly from a button press and also from each key handler, since the superclass key
   * handlers call onButtonDown and dispatch lands here.
   */
  public void onButtonDown(Activatable activatable, NavigationHandler scene, CompositeWidget widget) {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromBtnDown   \n     "+this.toString());
    super.onButtonDown(activatable, scene, widget);
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromBtnDown   \n     "+this.toString()+" \n >- finished");
  }
  /**
   * The superclass call re-enters this class through onButtonDown, so one key-up logs this pair,
   * the onButtonDown pair and the executedFromOtherCommandOrOtherEvent pair around the work.
   */
  public void onButtonKeyUp(Activatable activatable, NavigationHandler scene, CompositeWidget widget) {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromBtnKeyUp   \n     "+this.toString());
    super.onButtonKeyUp(activatable, scene, widget);
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromBtnKeyUp   \n     "+this.toString()+" \n >- finished");
  }
  /**
   * Same nesting as key-up: the superclass forwards to the overridden onButtonDown.
   */
  public void onButtonKeyDown(Activatable activatable, NavigationHandler scene, CompositeWidget widget) {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromBtnKeyDown   \n     "+this.toString());
    super.onButtonKeyDown(activatable, scene, widget);
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromBtnKeyDown   \n     "+this.toString()+" \n >- finished");
  }
  /**
   * Same nesting as key-up, through the overridden onButtonDown.
   */
  public void onButtonKeyLeft(Activatable activatable, NavigationHandler scene, CompositeWidget widget) {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromBtnKeyLeft   \n     "+this.toString());
    super.onButtonKeyLeft(activatable, scene, widget);
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromBtnKeyLeft   \n     "+this.toString()+" \n >- finished");
  }
  /**
   * Same nesting as key-up, through the overridden onButtonDown.
   */
  public void onButtonKeyRight(Activatable activatable, NavigationHandler scene, CompositeWidget widget) {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromBtnKeyRight   \n     "+this.toString());
    super.onButtonKeyRight(activatable, scene, widget);
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromBtnKeyRight   \n     "+this.toString()+" \n >- finished");
  }
  
  /**
   * The superclass handler calls executedFromOtherCommandOrOtherEvent, which dispatches to the
   * override below and adds another pair of log lines.
   */
  public void onMediaPresented() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromMediaPresentedEvent   \n     "+this.toString());
    super.onMediaPresented();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromMediaPresentedEvent   \n     "+this.toString()+" \n >- finished");
  }
  public void onStart() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromStartEvent   \n     "+this.toString());
    super.onStart();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromStartEvent   \n     "+this.toString()+" \n >- finished");
  }
  public void onStopByRequest() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromStopByRequestEvent   \n     "+this.toString());
    super.onStopByRequest();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromStopByRequestEvent   \n     "+this.toString()+" \n >- finished");
  }
  public void onEndOfMedia() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromEndOfMediaEvent   \n     "+this.toString());
    super.onEndOfMedia();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromEndOfMediaEvent   \n     "+this.toString()+" \n >- finished");
  }
  public void onMediaTimePositionChanged() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromMediaTimePositionChangedEvent   \n     "+this.toString());
    super.onMediaTimePositionChanged();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromMediaTimePositionChangedEvent   \n     "+this.toString()+" \n >- finished");
  }
  public void onRateChange() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromRateChangeEvent   \n     "+this.toString());
    super.onRateChange();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromRateChangeEvent   \n     "+this.toString()+" \n >- finished");
  }
  /**
   * As in the superclass, undo reapplies the audio value rather than restoring an earlier one.
   */
  public void undo() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromMarkReachedEvent   \n     "+this.toString());
    super.undo();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromMarkReachedEvent   \n     "+this.toString()+" \n >- finished");
  }
  /**
   * Reapplies the audio value through the same path as every other event.
   */
  public void execute() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromPlayItemReachedEvent   \n     "+this.toString());
    super.execute();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromPlayItemReachedEvent   \n     "+this.toString()+" \n >- finished");
  }
  public void onSelectionComplete() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromSelectionCompleteEvent   \n     "+this.toString());
    super.onSelectionComplete();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromSelectionCompleteEvent   \n     "+this.toString()+" \n >- finished");
  }
  public void onPreCommandToPlPlaybackStart() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedAsPreCommandToPlPlaybackStart   \n     "+this.toString());
    super.onPreCommandToPlPlaybackStart();
    DebugLog.getInstance().log(0, new Exception()
        , " executedAsPreCommandToPlPlaybackStart   \n     "+this.toString()+" \n >- finished");
  }
  public void onPopUpPressedInPl() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromPopUpPressedInPl   \n     "+this.toString());
    super.onPopUpPressedInPl();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromPopUpPressedInPl   \n     "+this.toString()+" \n >- finished");
  }
  
  /**
   * Every path through this class ends here; the superclass does the writing, menu refresh and
   * playlist update between these two log calls.
   */
  public void executedFromOtherCommandOrOtherEvent() {
    DebugLog.getInstance().log(0, new Exception()
        , " >- started: executedFromOtherCommandOrOtherEvent   \n     "+this.toString());
    super.executedFromOtherCommandOrOtherEvent();
    DebugLog.getInstance().log(0, new Exception()
        , " executedFromOtherCommandOrOtherEvent   \n     "+this.toString()+" \n >- finished");
  }
  /**
   * Appends to the superclass description, so log entries from this command carry both texts.
   */
  public String toString() {
    return (super.toString()
        + " \n     *         * CmdSetSettingAudio - applies given AudioStreamNumber to a given Setting "
        + " \n     *         *                      (directly applies the settings of the current playing playlist to the current playing playlist)"
        + " \n     *         *                      when executed in an open(visible) menu will update the button states if necessary"
        + " \n ");
  }
}
