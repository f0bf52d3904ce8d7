package com.dornerel.command;

import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;

/**
 * <p><b>A "fake" Command (or script), executing nothing, each instance of this class will only log a message to {@link DebugLog}.</b></p>
 * @see AbstractCommand
 */
public class DoNothingCommand extends AbstractCommand {

	/**
	 * Creates the command with its log name.
	 */
	public DoNothingCommand(){
		super("CmdDoNothing");
	}
	
/**
 * Do nothing from BtnDown
 * @param activator Same as received 
 * @param navHandler Same as received 
 * @param container Same as received 
 */
	public void onButtonDown (Activatable activator, NavigationHandler navHandler, CompositeWidget container){
	
		// Every parameter is ignored. The only effect of any handler in this class is these two
		// log entries, so it can stand wherever a command is required and do nothing else.
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromBtnDown   \n     "+this.toString());
		// Nothing runs between the start and finish entries. Both entries embed this.toString(),
		// so each call writes the description twice.
		DebugLog.getInstance().log(0,new Exception()," executedFromBtnDown   \n     "+this.toString()+" \n >- finished");
		
	}
	
/**
 * Do nothing from ButtonKeyUp
 * @param activator Same as received 
 * @param navHandler Same as received 
 * @param container Same as received 
 */	
	public void onButtonKeyUp (Activatable activator, NavigationHandler navHandler, CompositeWidget container){
		
		// Each Exception here is created only as a log argument and is not thrown, so no handler
		// in this class raises anything of its own.
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromBtnKeyUp   \n     "+this.toString());
		DebugLog.getInstance().log(0,new Exception()," executedFromBtnKeyUp   \n     "+this.toString()+" \n >- finished");	
		
}
	
/**
 * Do nothing from ButtonKeyDown
 * @param activator Same as received 
 * @param navHandler Same as received 
 * @param container Same as received
 */	
	public void onButtonKeyDown (Activatable activator, NavigationHandler navHandler, CompositeWidget container){
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromBtnKeyDown   \n     "+this.toString());
		DebugLog.getInstance().log(0,new Exception()," executedFromBtnKeyDown   \n     "+this.toString()+" \n >- finished");
		
}

/**
 * Do nothing from ButtonKeyLeft
 * @param activator Same as received 
 * @param navHandler Same as received 
 * @param container Same as received
 */	
	public void onButtonKeyLeft (Activatable activator, NavigationHandler navHandler, CompositeWidget container){
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromBtnKeyLeft   \n     "+this.toString());
		DebugLog.getInstance().log(0,new Exception()," executedFromBtnKeyLeft   \n     "+this.toString()+" \n >- finished");
		
	}

/**
 * Do nothing from ButtonKeyRight
 * @param activator Same as received 
 * @param navHandler Same as received 
 * @param container Same as received
 */	
	public void onButtonKeyRight (Activatable activator, NavigationHandler navHandler, CompositeWidget container){
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromBtnKeyRight   \n     "+this.toString());
		DebugLog.getInstance().log(0,new Exception()," executedFromBtnKeyRight   \n     "+this.toString()+" \n >- finished");
		
	}
/**
 * Do nothing from MediaPresentedEvent
 */
	public void onMediaPresented (){
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromMediaPresentedEvent   \n     "+this.toString());
		DebugLog.getInstance().log(0,new Exception()," executedFromMediaPresentedEvent   \n     "+this.toString()+" \n >- finished");
			
	}
	
/**
 * Do nothing from StartEvent    
 */	
	public void onStart (){		
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromStartEvent   \n     "+this.toString());
		DebugLog.getInstance().log(0,new Exception()," executedFromStartEvent   \n     "+this.toString()+" \n >- finished");
		
	}

/**
 * Do nothing from StopByRequestEvent
 */		
	public void onStopByRequest (){
	
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromStopByRequestEvent   \n     "+this.toString());
		DebugLog.getInstance().log(0,new Exception()," executedFromStopByRequestEvent   \n     "+this.toString()+" \n >- finished");
		
	}

/**
 * Do nothing from EndOfMediaEvent    
 */		
	public void onEndOfMedia (){		
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromEndOfMediaEvent   \n     "+this.toString());
		DebugLog.getInstance().log(0,new Exception()," executedFromEndOfMediaEvent   \n     "+this.toString()+" \n >- finished");
		
	}

/**
 * Do nothing from MediaTimePositionChangedEvent    
 */		
	public void onMediaTimePositionChanged (){		
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromMediaTimePositionChangedEvent   \n     "+this.toString());
		DebugLog.getInstance().log(0,new Exception()," executedFromMediaTimePositionChangedEvent   \n     "+this.toString()+" \n >- finished");
		
	}
	
	
/** 
 * Do nothing from RateChangeEvent
 */		
	public void onRateChange (){
	
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromRateChangeEvent   \n     "+this.toString());	
		DebugLog.getInstance().log(0,new Exception()," executedFromRateChangeEvent   \n     "+this.toString()+" \n >- finished");			
		
	}
	
/**
 * Do nothing from MarkReachedEvent
 */		
	public void undo (){
	
		// undo() logs under the MarkReachedEvent label, so a log search for undo calls has to look
		// for that text.
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromMarkReachedEvent   \n     "+this.toString());
		DebugLog.getInstance().log(0,new Exception()," executedFromMarkReachedEvent   \n     "+this.toString()+" \n >- finished");			
			
	}

	
/**
 * Do nothing from PlayItemReachedEvent
 */
	public void execute (){
		
		// execute() likewise logs under the PlayItemReachedEvent label rather than its own name.
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromPlayItemReachedEvent   \n     "+this.toString());
		DebugLog.getInstance().log(0,new Exception()," executedFromPlayItemReachedEvent   \n     "+this.toString()+" \n >- finished");
		
	}
	
/**
 * Do nothing from SelectionCompleteEvent
 */
	public void onSelectionComplete (){
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromSelectionCompleteEvent   \n     "+this.toString());
		DebugLog.getInstance().log(0,new Exception()," executedFromSelectionCompleteEvent   \n     "+this.toString()+" \n >- finished");
		
	}
	
/**
 * Do nothing before a Play Playlist Command 
 */
	public void onPreCommandToPlPlaybackStart(){
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedAsPreCommandToPlPlaybackStart   \n     "+this.toString());
		DebugLog.getInstance().log(0,new Exception()," executedAsPreCommandToPlPlaybackStart   \n     "+this.toString()+" \n >- finished");
		
	}
/**
 * Do nothing from pop up pressed in a playlist.
 */
	public void onPopUpPressedInPl(){
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromPopUpPressedInPl   \n     "+this.toString());
		DebugLog.getInstance().log(0,new Exception()," executedFromPopUpPressedInPl   \n     "+this.toString()+" \n >- finished");
		
	}

///About...///
	
	public String toString(){
		
		// This text is appended to every log entry above, so changing it changes all of this
		// command's log output.
		return super.toString() +
		" \n     *         * Does Nothing" +
		" \n ";		
	
	}
	
}
