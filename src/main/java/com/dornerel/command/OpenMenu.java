/*
 * Wraps the inherited menu-opening behaviour of MenuSetNavigationCommand with debug tracing. Every
 * button, media, lifecycle and execution hook writes a start entry, runs the superclass hook
 * unchanged, and then writes a finished entry. There are two ways to build it. The public
 * constructor passes only the menu name and gives the literal "UNDEFINED_String" for both the menu
 * set id and the highlight button. The protected one resolves the menu set id from PlaybackConfig
 * and takes an explicit button name. The text returned by toString is embedded in every log entry,
 * so that description is what identifies the command in the trace.
 */
package com.dornerel.command;

import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;

/** Command that opens the given menu and highlights either the default button or the button that was set in BlurayMenuManager. <br>
* Every execution hook logs its start and end around the inherited behaviour.
*/
public class OpenMenu extends MenuSetNavigationCommand {

   /**
    * No button is named here, so which button ends up highlighted is left to the inherited code.
    */
   public OpenMenu( String menuName ) {
      // The command name is fixed to "CmdOpenMenu", and the second and fourth arguments are the
      // same "UNDEFINED_String" literal. Unlike the protected constructor, no menu set id is
      // looked up at this point.
      super( "CmdOpenMenu", "UNDEFINED_String", menuName, "UNDEFINED_String" );
   }

   // variant of this Cmd, where you can also specify the Btn
   // this is used by OpenMenuHighlightBtn
   protected OpenMenu( String name, String menuName, String highlightBtnName ) {
      // The menu set id is resolved once, while the command is being constructed, by asking
      // PlaybackConfig for the menu and then asking that menu for its set id under the same name.
      // The configuration must therefore know the menu before this object is created, and a value
      // resolved here stays fixed for the life of the command.
      super( name, PlaybackConfig.findMenu( menuName ).getMenuSetId( menuName ),
             menuName, highlightBtnName );
   }

   /**
    * Tracing wrapper for button-down. The same shape repeats for every hook below: start entry,
    * superclass hook, finished entry.
    */
   public void onButtonDown(Activatable activatedPart, final NavigationHandler navigationHandler, CompositeWidget menuSet ) {
      // Each entry is written at level 0 and passes a fresh Exception, which is only created and
      // never thrown. toString() is evaluated for the message, so every entry carries the full
      // command description.
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromBtnDown   \n     " + toString() );
      // The behaviour itself lives entirely in the superclass. If it throws, the finished entry
      // below is not written, so a start entry without a matching finished entry marks a hook that
      // did not complete.
      super.onButtonDown(activatedPart, navigationHandler, menuSet );
      DebugLog.getInstance().log( 0, new Exception(), " executedFromBtnDown   \n     " + toString() + " \n >- finished" );
   }

   public void onButtonKeyUp(Activatable activatedPart, final NavigationHandler navigationHandler, CompositeWidget menuSet ) {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromBtnKeyUp   \n     " + toString() );
      super.onButtonKeyUp(activatedPart, navigationHandler, menuSet );
      DebugLog.getInstance().log( 0, new Exception(), " executedFromBtnKeyUp   \n     " + toString() + " \n >- finished" );
   }

   public void onButtonKeyDown(Activatable activatedPart, final NavigationHandler navigationHandler, CompositeWidget menuSet ) {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromBtnKeyDown   \n     " + toString() );
      super.onButtonKeyDown(activatedPart, navigationHandler, menuSet );
      DebugLog.getInstance().log( 0, new Exception(), " executedFromBtnKeyDown   \n     " + toString() + " \n >- finished" );
   }

   public void onButtonKeyLeft(Activatable activatedPart, final NavigationHandler navigationHandler, CompositeWidget menuSet ) {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromBtnKeyLeft   \n     " + toString() );
      super.onButtonKeyLeft(activatedPart, navigationHandler, menuSet );
      DebugLog.getInstance().log( 0, new Exception(), " executedFromBtnKeyLeft   \n     " + toString() + " \n >- finished" );
   }

   public void onButtonKeyRight(Activatable activatedPart, final NavigationHandler navigationHandler, CompositeWidget menuSet ) {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromBtnKeyRight   \n     " + toString() );
      super.onButtonKeyRight(activatedPart, navigationHandler, menuSet );
      DebugLog.getInstance().log( 0, new Exception(), " executedFromBtnKeyRight   \n     " + toString() + " \n >- finished" );
   }

   public void onMediaPresented() {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromMediaPresentedEvent   \n     " + toString() );
      super.onMediaPresented();
      DebugLog.getInstance().log( 0, new Exception(), " executedFromMediaPresentedEvent   \n     " + toString() + " \n >- finished" );
   }

   public void onStart() {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromStartEvent   \n     " + toString() );
      super.onStart();
      DebugLog.getInstance().log( 0, new Exception(), " executedFromStartEvent   \n     " + toString() + " \n >- finished" );
   }

   public void onStopByRequest() {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromStopByRequestEvent   \n     " + toString() );
      super.onStopByRequest();
      DebugLog.getInstance().log( 0, new Exception(), " executedFromStopByRequestEvent   \n     " + toString() + " \n >- finished" );
   }

   public void onEndOfMedia() {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromEndOfMediaEvent   \n     " + toString() );
      super.onEndOfMedia();
      DebugLog.getInstance().log( 0, new Exception(), " executedFromEndOfMediaEvent   \n     " + toString() + " \n >- finished" );
   }

   public void onMediaTimePositionChanged() {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromMediaTimePositionChangedEvent   \n     " + toString() );
      super.onMediaTimePositionChanged();
      DebugLog.getInstance().log( 0, new Exception(), " executedFromMediaTimePositionChangedEvent   \n     " + toString() + " \n >- finished" );
   }

   public void onRateChange() {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromRateChangeEvent   \n     " + toString() );
      super.onRateChange();
      DebugLog.getInstance().log( 0, new Exception(), " executedFromRateChangeEvent   \n     " + toString() + " \n >- finished" );
   }

   /**
    * The log label here names the mark-reached event rather than undo, so a trace search for undo
    * runs must look for executedFromMarkReachedEvent.
    */
   public void undo() {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromMarkReachedEvent   \n     " + toString() );
      super.undo();
      DebugLog.getInstance().log( 0, new Exception(), " executedFromMarkReachedEvent   \n     " + toString() + " \n >- finished" );
   }

   /**
    * In the same way, execute() logs under the play-item-reached label, not under its own name.
    */
   public void execute() {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromPlayItemReachedEvent   \n     " + toString() );
      super.execute();
      DebugLog.getInstance().log( 0, new Exception(), " executedFromPlayItemReachedEvent   \n     " + toString() + " \n >- finished" );
   }

   public void onSelectionComplete() {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromSelectionCompleteEvent   \n     " + toString() );
      super.onSelectionComplete();
      DebugLog.getInstance().log( 0, new Exception(), " executedFromSelectionCompleteEvent   \n     " + toString() + " \n >- finished" );
   }

   public void onPreCommandToPlPlaybackStart() {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedAsPreCommandToPlPlaybackStart   \n     " + toString() );
      super.onPreCommandToPlPlaybackStart();
      DebugLog.getInstance().log( 0, new Exception(), " executedAsPreCommandToPlPlaybackStart   \n     " + toString() + " \n >- finished" );
   }

   public void onPopUpPressedInPl() {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromPopUpPressedInPl   \n     " + toString() );
      super.onPopUpPressedInPl();
      DebugLog.getInstance().log( 0, new Exception(), " executedFromPopUpPressedInPl   \n     " + toString() + " \n >- finished" );
   }

   public void executeOtherCommandOrEvent() {
      DebugLog.getInstance().log( 0, new Exception(), " >- started: executedFromOtherCommandOrOtherEvent   \n     " + toString() );
      super.executeOtherCommandOrEvent();
      DebugLog.getInstance().log( 0, new Exception(), " executedFromOtherCommandOrOtherEvent   \n     " + toString() + " \n >- finished" );
   }

   /**
    * Builds on the superclass text via appendToString. Because the hooks call toString()
    * dynamically, a subclass that overrides it changes what every entry written by these hooks
    * shows.
    */
   public String toString() {
      return super.appendToString ( " \n     *         * CmdOpenMenu -"
                                  + " opens the specified"
                                  + " menu and highlights"
                                  + " either the default"
                                  + " button or the button"
                                  + " that was set in"
                                  + " StdApplikationManager \n ");
   }
}
