/*
 * Wraps every event entry point of the inherited menu-closing command with two debug log entries,
 * one before and one after the inherited behaviour, and changes nothing else. The constructor
 * fixes the command name and forwards the destination menu id. Each override follows the same
 * order: log the start, delegate to the superclass, then log the finish. If the superclass calls
 * any of these overridden methods itself, Java dispatch routes those calls back through these
 * overrides, so their start and finish entries nest inside the outer pair.
 */
package com.dornerel.command;

import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;

/**
 * Inherits all menu-closing logic and state. Any change to what gets closed belongs in the
 * superclass; this class only adds log entries around it.
 */
public class CloseOpenMenusCommand extends CloseAllOpenMenusCommand {

    public CloseOpenMenusCommand( String destinationMenuId ) {
        // The first argument is the fixed command name that identifies this command type. The
        // second is passed through unchanged, so a null or unknown menu id is handled, or not, by
        // the superclass.
        super( "CmdCloseOpenMenusDownToDestinationMenu", destinationMenuId );
    }

    /**
     * The five button and key handlers are identical apart from their log labels. Each forwards
     * source, nav and activeComposite unchanged to the matching superclass method.
     */
    public void onButtonDown( Activatable source, NavigationHandler nav,
            CompositeWidget activeComposite ) {
		// Each log call constructs a new Exception, and Java fills its stack trace at
		// construction. Every entry therefore costs a stack walk, even when the log discards it.
		// Each entry also calls toString, which rebuilds the description text.
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromBtnDown" + "   \n     " +toString()  
				);
		
        // If the superclass throws here, the finish entry below is skipped. In that case the log
        // shows a start with no matching finish.
        super.onButtonDown( source, nav, activeComposite );
        
		// The finish entry repeats the same label with a trailing marker, so start and finish
		// lines can be paired when reading the log.
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromBtnDown" + "   \n     " +toString()  + " \n >- finished"
				);
    }
    
    public void onButtonKeyUp( Activatable source, NavigationHandler nav,
            CompositeWidget activeComposite ) {
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromBtnKeyUp" + "   \n     " +toString()  
				);
		
        super.onButtonKeyUp( source, nav, activeComposite );
        
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromBtnKeyUp" + "   \n     " +toString()  + " \n >- finished"
				);
    }

    public void onButtonKeyDown( Activatable source, NavigationHandler nav,
            CompositeWidget activeComposite ) {
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromBtnKeyDown" + "   \n     " +toString()  
				);
		
        super.onButtonKeyDown( source, nav, activeComposite );
        
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromBtnKeyDown" + "   \n     " +toString()  + " \n >- finished"
				);
    }

    public void onButtonKeyLeft( Activatable source, NavigationHandler nav,
            CompositeWidget activeComposite ) {
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromBtnKeyLeft" + "   \n     " +toString()  
				);
		
        super.onButtonKeyLeft( source, nav, activeComposite );
        
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromBtnKeyLeft" + "   \n     " +toString()  + " \n >- finished"
				);
    }

    public void onButtonKeyRight( Activatable source, NavigationHandler nav,
            CompositeWidget activeComposite ) {
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromBtnKeyRight" + "   \n     " +toString()  
				);
		
        super.onButtonKeyRight( source, nav, activeComposite );
        
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromBtnKeyRight" + "   \n     " +toString()  + " \n >- finished"
				);
    }

	/**
	 * The media and playback event handlers that follow take no arguments and have the same log,
	 * delegate, log shape as the button handlers.
	 */
	public void onMediaPresented() {
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromMediaPresentedEvent" + "   \n     " +toString()  
				);
		
		super.onMediaPresented();
		
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromMediaPresentedEvent" + "   \n     " +toString()  + " \n >- finished"
				); }

	public void onStart() {        
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromStartEvent" + "   \n     " +toString()  
				);
		
		super.onStart();
		
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromStartEvent" + "   \n     " +toString()  + " \n >- finished"
				); }

	public void onStopByRequest() { 
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromStopByRequestEvent" + "   \n     " +toString()  
				);
		super.onStopByRequest();
		
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromStopByRequestEvent" + "   \n     " +toString()  + " \n >- finished"
				); }

	public void onEndOfMedia() { 
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromEndOfMediaEvent" + "   \n     " +toString()  
				);
		super.onEndOfMedia();
		
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromEndOfMediaEvent" + "   \n     " +toString()  + " \n >- finished"
				);	}

	public void onMediaTimePositionChanged() { 
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromMediaTimePositionChangedEvent" + "   \n     " +toString()  
				);
		super.onMediaTimePositionChanged();
		
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromMediaTimePositionChangedEvent" + "   \n     " +toString()  + " \n >- finished"
				);	}

	public void onRateChange() { 
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromRateChangeEvent" + "   \n     " +toString()  
				);
		super.onRateChange();
		
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromRateChangeEvent" + "   \n     " +toString()  + " \n >- finished"
				); }

	/**
	 * The labels on undo and execute name mark-reached and play-item-reached events rather than
	 * the method names. Search the log for those labels, not for "undo" or "execute".
	 */
	public void undo() { 
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromMarkReachedEvent" + "   \n     " +toString()  
				);
		super.undo();
		
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromMarkReachedEvent" + "   \n     " +toString()  + " \n >- finished"
				);	}

	public void execute() { 
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromPlayItemReachedEvent" + "   \n     " +toString()  
				);
		super.execute();
		
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromPlayItemReachedEvent" + "   \n     " +toString()  + " \n >- finished"
				);	}

	public void onSelectionComplete() {        
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromSelectionCompleteEvent" + "   \n     " +toString()  
				);
		super.onSelectionComplete();
		
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromSelectionCompleteEvent" + "   \n     " +toString()  + " \n >- finished"
				); }

	/**
	 * This handler is the only one whose label begins with "executedAs" instead of "executedFrom".
	 */
	public void onPreCommandToPlPlaybackStart() {        
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedAsPreCommandToPlPlaybackStart" + "   \n     " +toString()  
				);
		super.onPreCommandToPlPlaybackStart();
		
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedAsPreCommandToPlPlaybackStart" + "   \n     " +toString()  + " \n >- finished"
				); }

	public void onPopUpPressedInPl() {      
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromPopUpPressedInPl" + "   \n     " +toString()  
				);
		super.onPopUpPressedInPl();
		
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromPopUpPressedInPl" + "   \n     " +toString()  + " \n >- finished"
				); }

    
    
    /*
     * main implementation
     */
    public void executeOtherCommandOrEvent() {
		// This method holds the main implementation. The other handlers do not call it directly
		// here, but any superclass path that invokes it also passes through this logging.
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromOtherCommandOrOtherEvent" + "   \n     " +toString()  
				);
		
		// Everything the command does to the menu chain happens inside this inherited call.
		super.executeOtherCommandOrEvent();
        
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromOtherCommandOrOtherEvent" + "   \n     " +toString()  + " \n >- finished"
				);
    }

    /**
     * Return the string representation for this command and params.
     */
    public String toString() {
        // describeWith is inherited. It is given a fixed text block naming the command and saying
        // it closes menus down to a destination menu. The leading and trailing newlines and spaces
        // set how the text is indented in the multi-line log entries above.
        return describeWith(
            " \n     *         * CmdCloseOpenMenusDownToDestinationMenu: Closes all menus in chain down to a destination menu" +
            " \n ");
    }
    
}
