/*
 * Sends every listener event and both command operations on to a top-menu navigation command. Each
 * method logs a start line, builds a new MenuSetNavigationCommand for the menu named by
 * PlaybackConfig.topMenuName, passes the same call and arguments to it, then logs a finish line.
 * This class keeps no state of its own, so all real behaviour lives in the delegate. To target a
 * different menu, change the name passed to that constructor.
 */
package com.dornerel.command;

import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;

/**
 * <p>Title: Command Design Pattern</p>
 */

public class CmdStartTopMenuNavigation extends AbstractCommand {

  /**
   * The label passed up becomes cmdTypeId, which the inherited toString prints first in every log
   * line from this class. Construction also takes the next sequential id and adds this instance to
   * the shared command list.
   */
  public CmdStartTopMenuNavigation() {
    super("CmdStartTopMenuNaviagtion");
  }

  /**
   * Button handlers pass the caller, navigation handler and scene through unchanged, so whatever
   * the event source sends, null included, reaches the delegate as it is.
   */
  public void onButtonDown(Activatable poCaller, NavigationHandler poNavHandler, CompositeWidget playerScene) {
    // The start line is written before the delegate runs. If the delegate throws, the log shows a
    // start line with no matching finished line, which marks where the failure happened.
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnDown   \n     " + this.toString());
    {
      // A new delegate is built on every call rather than kept in a field, so nothing carries over
      // from one event to the next through this wrapper.
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).onButtonDown(poCaller, poNavHandler, playerScene);

    }
    // This line is reached only when the delegate returns normally.
    DebugLog.getInstance().log(0, new Exception(), " executedFromBtnDown   \n     " + this.toString() + " \n >- finished");


  }
  /**
   * The key-up, key-down, key-left and key-right handlers follow the same pattern; only the
   * delegate method and the log labels differ.
   */
  public void onButtonKeyUp(Activatable poCaller, NavigationHandler poNavHandler, CompositeWidget playerScene){
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyUp   \n     " + this.toString());

    {
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).onButtonKeyUp(poCaller, poNavHandler, playerScene);

    }

    DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyUp   \n     " + this.toString() + " \n >- finished");
  }
  public void onButtonKeyDown(Activatable poCaller, NavigationHandler poNavHandler, CompositeWidget playerScene){
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyDown   \n     " + this.toString());

    {
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).onButtonKeyDown(poCaller, poNavHandler, playerScene);

    }

    DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyDown   \n     " + this.toString() + " \n >- finished");
  }
  public void onButtonKeyLeft(Activatable poCaller, NavigationHandler poNavHandler, CompositeWidget playerScene){
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyLeft   \n     " + this.toString());
    {
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).onButtonKeyLeft(poCaller, poNavHandler, playerScene);

    }
    DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyLeft   \n     " + this.toString() + " \n >- finished");
  }
  public void onButtonKeyRight(Activatable poCaller, NavigationHandler poNavHandler, CompositeWidget playerScene){
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyRight   \n     " + this.toString());
    {
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).onButtonKeyRight(poCaller, poNavHandler, playerScene);

    }
    DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyRight   \n     " + this.toString() + " \n >- finished");
  }
  /**
   * Media and playback events carry no arguments and are forwarded the same way, each to the
   * delegate method of the same name.
   */
  public void onMediaPresented() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaPresentedEvent   \n     " + this.toString());
    {
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).onMediaPresented();

    }
    DebugLog.getInstance().log(0, new Exception(), " executedFromMediaPresentedEvent   \n     " + this.toString() + " \n >- finished");
  }

  public void onStart() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStartEvent   \n     " + this.toString());
    {
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).onStart();

    }
    DebugLog.getInstance().log(0, new Exception(), " executedFromStartEvent   \n     " + this.toString() + " \n >- finished");
  }

  public void onStopByRequest() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStopByRequestEvent   \n     " + this.toString());
    {
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).onStopByRequest();

    }
    DebugLog.getInstance().log(0, new Exception(), " executedFromStopByRequestEvent   \n     " + this.toString() + " \n >- finished");
  }

  public void onEndOfMedia() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromEndOfMediaEvent   \n     " + this.toString());
    {
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).onEndOfMedia();

    }
    DebugLog.getInstance().log(0, new Exception(), " executedFromEndOfMediaEvent   \n     " + this.toString() + " \n >- finished");
  }

  public void onMediaTimePositionChanged() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaTimePositionChangedEvent   \n     " + this.toString());
    {
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).onMediaTimePositionChanged();

    }
    DebugLog.getInstance().log(0, new Exception(), " executedFromMediaTimePositionChangedEvent   \n     " + this.toString() + " \n >- finished");
  }

  public void onRateChange() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromRateChangeEvent   \n     " + this.toString());
    {
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).onRateChange();

    }
    DebugLog.getInstance().log(0, new Exception(), " executedFromRateChangeEvent   \n     " + this.toString() + " \n >- finished");
  }

  /**
   * undo logs under the label executedFromMarkReachedEvent rather than an undo label, so search
   * the log for that text when tracing an undo. It calls undo on a newly built delegate, not on
   * one an earlier execute used.
   */
  public void undo() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMarkReachedEvent   \n     " + this.toString());
    {
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).undo();

    }
    DebugLog.getInstance().log(0, new Exception(), " executedFromMarkReachedEvent   \n     " + this.toString() + " \n >- finished");
  }

  /**
   * execute likewise logs under executedFromPlayItemReachedEvent rather than an execute label.
   */
  public void execute() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPlayItemReachedEvent   \n     " + this.toString());
    {
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).execute();

    }
    DebugLog.getInstance().log(0, new Exception(), " executedFromPlayItemReachedEvent   \n     " + this.toString() + " \n >- finished");
  }

  public void onSelectionComplete() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromSelectionCompleteEvent   \n     " + this.toString());
    {
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).onSelectionComplete();

    }
    DebugLog.getInstance().log(0, new Exception(), " executedFromSelectionCompleteEvent   \n     " + this.toString() + " \n >- finished");
  }
/**
 * The delegate method here has the same name as this one, as it does for every handler in this
 * class.
 */
public void onPreCommandToPlPlaybackStart(){
  DebugLog.getInstance().log(0, new Exception(), " >- started: executedAsPreCommandToPlPlaybackStart   \n     " + this.toString());
  {
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).onPreCommandToPlPlaybackStart();

    }
    DebugLog.getInstance().log(0, new Exception(), " executedAsPreCommandToPlPlaybackStart   \n     " + this.toString() + " \n >- finished");
}
 public void onPopUpPressedInPl() {
    DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPopUpPressedInPl   \n     " + this.toString());
    {
      new MenuSetNavigationCommand(PlaybackConfig.topMenuName).onPopUpPressedInPl();

    }
    DebugLog.getInstance().log(0, new Exception(), " executedFromPopUpPressedInPl   \n     " + this.toString() + " \n >- finished");
  }

  /**
   * Adds two description lines to the inherited cmdTypeId line. Every handler embeds this text in
   * both of its log lines, so editing it changes all log output from this command.
   */
  public String toString() {
   return super.toString()
      + " \n     "
      + "*         * CmdStartTopMenuNaviagtion - Opens the Top Menu and starts the navigation "
      + " \n     "
      + "*         * (will start the navigation as per case - \"opening mmBar\" - \"direct walkthrough to submenu\" ...) "
      + " \n "
  ;
 }
}
