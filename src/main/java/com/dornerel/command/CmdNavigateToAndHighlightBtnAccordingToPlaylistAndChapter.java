/*
 * Picks a button to highlight from the playlist and chapter that are currently playing, and hands
 * the actual navigation to CmdNavigateToAndHighlightButton. The constructor fills a map from
 * "playlistId_chapter" keys to button ids and stores a fallback button id; both are set once and
 * only read afterwards. Every event callback, including execute and undo, logs its start, calls
 * executedFromOtherCommandOrOtherEvent and logs its end. That method asks PlayerManager for the
 * current player and builds a key from its video id and playback status. It looks that key up,
 * uses the fallback when nothing matches, and runs a new navigation command for the chosen button.
 */
package com.dornerel.command;

import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.PlayerManager;

import java.util.HashMap;

/**
 * CmdNavigateToAndHighlightBtnAccordingToPlaylistAndChapter - 
 * navigates to and highlights a button in dependency of the currently running playlist and its current chapter
 * if playlist-chapter->btnHighlight condition does not match, will highlight a specified default btn 
 */

public class CmdNavigateToAndHighlightBtnAccordingToPlaylistAndChapter extends AbstractCommand {

	/**
	 * Raw map from a key made by buildKey to a button id String. Constructing with ("pl1", 3,
	 * "btnA") stores "pl1_3" -> "btnA". A later duplicate playlist/chapter pair overwrites an
	 * earlier one.
	 */
	private HashMap buttonByKey=new HashMap();
	
	/**
	 * Fallback button id. When the constructor rejects its input, this keeps the sentinel
	 * "UNDEFINED_String" and the map stays empty, so every lookup falls back to the sentinel.
	 */
	private String defaultButtonId="UNDEFINED_String";
	
	
	
	/**
	 * The three arrays are parallel by index: entry i of each forms one rule. A null array throws
	 * NullPointerException at the length check. Mismatched lengths or a bad default only log an
	 * error, and the object is still created. Empty arrays pass the check and leave only the
	 * default in effect.
	 */
	public CmdNavigateToAndHighlightBtnAccordingToPlaylistAndChapter(String[] deliveredPlaylistIdArray,int[] deliveredChapterArray,String[] deliveredButtonIdArray, String deliveredDefaultButtonId) {
		super("CmdNavigateToAndHighlightBtnAccordingToPlaylistAndChapter");
		//Precondition -> all given arrays must have the same length
		//and the DefaultToHighlightId may neither be null nor proteted String "UNDEFINED_String"
		if(	
				deliveredPlaylistIdArray.length==deliveredChapterArray.length
				&& deliveredPlaylistIdArray.length==deliveredButtonIdArray.length
				&& deliveredDefaultButtonId!=null
				&& !deliveredDefaultButtonId.equals("UNDEFINED_String")
		  )
		{
			for(int i=0;i<deliveredPlaylistIdArray.length;i++)
			{
				// Keys are built here with the same buildKey as the lookup, so both sides share
				// one format. A null button id can be stored, but get then returns null and the
				// lookup uses the default.
				this.buttonByKey.put(buildKey(deliveredPlaylistIdArray[i],deliveredChapterArray[i]),deliveredButtonIdArray[i]);
			}
			// Assigned only after the map is filled, inside the validated branch.
			this.defaultButtonId=deliveredDefaultButtonId;
			
		}else DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >>ERROR<<  -> Input Values for Command: ").append(this.cmdTypeId).append(" are WRONG - arrays must be same length ").append("            and defaultToHighlightBtnId String may NOT be null or UNDEFINED_String").toString());
		
	}

	
	/**
	 * The button, handler and widget arguments are ignored. The delegate command receives only a
	 * button id, so it works out the origin menu, page and button itself.
	 */
	public void onButtonDown(Activatable element, NavigationHandler nh,
			CompositeWidget wid) {

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromBtnDown   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromBtnDown   \n     ").append(toString()).append(" \n >- finished").toString());
	}


	/**
	 * Same pattern as onButtonDown. The key and direction arguments play no part in which button
	 * is chosen.
	 */
	public void onButtonKeyUp(Activatable element, NavigationHandler nh,CompositeWidget wid) {

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromBtnKeyUp   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromBtnKeyUp   \n     ").append(toString()).append(" \n >- finished").toString());
	}

	public void onButtonKeyDown(Activatable element, NavigationHandler nh,
			CompositeWidget wid) {

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromBtnKeyDown   \n     ").append(toString()).toString());

		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromBtnKeyDown   \n     ").append(toString()).append(" \n >- finished").toString());

	}


	public void onButtonKeyLeft(Activatable element, NavigationHandler nh,
			CompositeWidget wid) {
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromBtnKeyLeft   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromBtnKeyLeft   \n     ").append(toString()).append(" \n >- finished").toString());
	}


	public void onButtonKeyRight(Activatable element, NavigationHandler nh,
			CompositeWidget wid) {
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromBtnKeyRight   \n     ").append(toString()).toString());

		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromBtnKeyRight   \n     ").append(toString()).append(" \n >- finished").toString());
	}


	/**
	 * Media and playback events recompute the lookup when they fire, so the chosen button reflects
	 * the player's state at that moment.
	 */
	public void onMediaPresented(){

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromMediaPresentedEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromMediaPresentedEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}


	public void onStart(){

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromStartEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromStartEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}

	public void onStopByRequest(){

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromStopByRequestEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromStopByRequestEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}


	public void onEndOfMedia() {
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromEndOfMediaEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromEndOfMediaEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}


	public void onMediaTimePositionChanged(){
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromMediaTimePositionChangedEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromMediaTimePositionChangedEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}


	public void onRateChange() {

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromRateChangeEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromRateChangeEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}
	
	
	/**
	 * Reverts nothing: it performs the same lookup and navigation as any other event. Only the log
	 * label differs.
	 */
	public void undo() {

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromMarkReachedEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromMarkReachedEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}
	
	
	/**
	 * Same lookup as the callbacks; the log label names the play-item event.
	 */
	public void execute() {

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromPlayItemReachedEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromPlayItemReachedEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}
	
	
	public void onSelectionComplete(){
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromSelectionCompleteEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromSelectionCompleteEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}
	
	
	public void onPreCommandToPlPlaybackStart(){
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedAsPreCommandToPlPlaybackStart   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedAsPreCommandToPlPlaybackStart   \n     ").append(toString()).append(" \n >- finished").toString());
	}
	

	public void onPopUpPressedInPl(){
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromPopUpPressedInPl   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromPopUpPressedInPl   \n     ").append(toString()).append(" \n >- finished").toString());
	}
	

	/**
	 * Shared entry point of every callback. Each call creates a fresh
	 * CmdNavigateToAndHighlightButton, so no origin state carries over between runs.
	 */
	public void executedFromOtherCommandOrOtherEvent() {
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromOtherCommandOrOtherEvent   \n     ").append(toString()).toString());
		
		
		// Starts from the fallback so that a missing player or an unmatched key both end up
		// highlighting the default button.
		String currentBtnIdToHighlight=this.defaultButtonId;
	
			// With no current player there is no playlist to match, and the default is used.
			if(PlayerManager.getInstance().getCurrentPlayer()!=null){
				//if there is a currently running playlist..build the key from its id and its current chapter
				String playlistKey=buildKey(PlayerManager.getInstance().getCurrentPlayer().getVideoId(), PlayerManager.getInstance().getCurrentPlayer().getPlaybackStatus());
				// The player's video id serves as the playlist id and its playback status as the
				// chapter. For example, video id "pl1" with status 3 gives "pl1_3", which maps to
				// "btnA" if that rule was given. A key that is absent, or maps to null, keeps the
				// default.
				if(this.buttonByKey.get(playlistKey)!=null){
					//the BtnToHightlight for the currentpl and its current chapter was found in the hashmap thatwas used as basis when command was constructed
					currentBtnIdToHighlight=(String)this.buttonByKey.get(playlistKey);
				}	
			}
			//after btnToHightlight was determined -> execute this command
			new CmdNavigateToAndHighlightButton(currentBtnIdToHighlight).executedFromOtherCommandOrOtherEvent();

		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromOtherCommandOrOtherEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}
	
	
	/**
	 * Builds the lookup key from a playlist id and a chapter number.
	 */
	private String buildKey(String playlistId,int chapterNo) {

		// String.valueOf turns a null playlist id into "null", so a null id yields a key such as
		// "null_3" instead of throwing. Chapter 12 of "pl1" gives "pl1_12", which cannot collide
		// with chapter 1 of "pl1" because the underscore separates them.
		return new StringBuffer(String.valueOf(playlistId)).append("_").append(chapterNo).toString();
	}

	/**
	 * Appended to every start and finish log line. It extends the superclass text with a fixed
	 * description of this command.
	 */
	public String toString() {
		
		return new StringBuffer(String.valueOf(super.toString()))
		    .append(" \n     *         * CmdNavigateToAndHighlightBtnAccordingToPlaylistAndChapter - ")
			.append(" \n               * navigates to and highlights a button in dependency of the currently running playlist and its current chapter")
			.append(" \n               * if playlist-chapter->btnHighlight condition does not match, will highlight a specified default btn")
			.append(" \n ").toString();
	}

}
