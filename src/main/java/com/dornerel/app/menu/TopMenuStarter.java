package com.dornerel.app.menu;

import com.dornerel.bdStart.BlurayXlet;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.command.CloseAllOpenMenusCommand;
import com.dornerel.command.CmdPlayPlFromChapter;
import com.dornerel.command.PlayPlCommand;
import com.dornerel.command.PlaybackOccasion;
import com.dornerel.command.TopMenuLoadingCommand;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.DebugLog;
import com.dornerel.media.KeyEventRouter;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.SceneRenderer;
import com.dornerel.menu.MenuManager;
import com.dornerel.menu.sub.SubMenuManager;
import com.dornerel.playlist.StandardPlaylist;

import java.awt.Component;

import org.bluray.system.RegisterAccess;

// on topMenu press shows topMenu Screen that was leaved when topMenu was pressed last time (or menu if non was selected)
public class TopMenuStarter implements PlayerConstants, Runnable {
	// private variables
	private int currentTitle = -999;	
	/**
	 * -999 marks a title not yet known.
	 */
	private int toBeTitle = -999;
	private String playlistToPlay = "UNDEFINED_String";
	private PlaybackOccasion occasion = PlayPlCommand.NORMAL_PLAY;
	private int startChapter = 0;

 	/**
 	 * Volatile because stop() may be called from another thread; each polling loop checks it and
 	 * exits on its next pass.
 	 */
 	private volatile boolean running = true;
	
	/**
	 * cpOrTime is a chapter for CHAPTER_PLAY and a time for TIME_PLAY; other occasions ignore it.
	 */
	public TopMenuStarter(int theTitleNr, String theBuiltInPlaylistIdThatShouldBePlayed, PlaybackOccasion theOccasion, int cpOrTime ) {
		toBeTitle = theTitleNr;
		playlistToPlay = theBuiltInPlaylistIdThatShouldBePlayed;
		occasion = theOccasion;
		startChapter = cpOrTime;
	}
	
	/**
	 * Order: suspend keys, switch title, wait for the title register and the scene to show, regain
	 * focus, start content playback and retry until it plays, then wait for title 0 and start the
	 * matching top menu playlist.
	 */
	public void run() {
		DebugLog.getInstance().log(0, new Exception(), " -> Thread to check the current Title started");
		running = true;
		// Key dispatch stays suspended for the whole title change; only the release before the
		// title 0 wait and stop() turn it on again.
		KeyEventRouter.getInstance().setDispatchSuspended(true);
		
		// PSR 4 is read as the current title number and polled every 50 ms until it matches.
		currentTitle = RegisterAccess.getInstance().getPSR(4);
		if (currentTitle != toBeTitle ) {
			DebugLog.getInstance().log(0, new Exception(), " -> Current Title is not the ToBe Title -> so Change Title - currentTitle: " + currentTitle + " - toBeTitle: " + toBeTitle );
			BlurayMenuManager.getInstance().playTitle(toBeTitle);
		}
		

		while ( ( running ) && (currentTitle != toBeTitle ) ) {
			DebugLog.getInstance().log(0, new Exception(), " -> Current Title is not the ToBe Title -> still in Titlechange - currentTitle: " + currentTitle );
			try { Thread.sleep(50); }
			catch (Exception e) {} // ignore
			currentTitle = RegisterAccess.getInstance().getPSR(4);
		}
		DebugLog.getInstance().log(0, new Exception(), " -> Current Title Is the ToBe Title now" );
		
		// now have checked the title - next task is to wait until Xlets state is showing
		while ( ( running ) && (!((Component) BlurayXlet.getScene()).isShowing() ) ) {
			DebugLog.getInstance().log(0, new Exception(), " -> Xlet is NOT showing in new Title" );
			try { Thread.sleep(200); }
			catch (Exception e) {} // ignore
		}
		
		DebugLog.getInstance().log(0, new Exception(), " -> Xlet is showing in new Title now" );
		
		// take focus back again and repaint
		try { Thread.sleep(1000); }
		catch (Exception e) {} // ignore
		BlurayXlet.getXletContext().resumeRequest();
		((Component) BlurayXlet.getScene()).requestFocus();
		((Component) BlurayXlet.getScene()).repaint();
		
		try { Thread.sleep(150); }
		catch (Exception e) {} // ignore
		
		// Title 0 is treated as the top menu title, so no content playback is started for it.
		if (toBeTitle != 0) {
			startPlaybackAsPerOccasion();
		}
		
		try { Thread.sleep(300); }
		catch (Exception e) {} // ignore
		
		// take focus back again after starting the playback
		BlurayXlet.getXletContext().resumeRequest();
		((Component) BlurayXlet.getScene()).requestFocus();
		((Component) BlurayXlet.getScene()).repaint();
		
		
		// Retries every 100 ms until the requested playlist plays; the check uses
		// getPlayer(playlistToPlay), not the current player.
		while ( ( running ) && ((PlayerManager.getInstance().getCurrentPlayer() == null) || (PlayerManager.getInstance().getPlayer(playlistToPlay).isPlaying() == false )) && (toBeTitle != 0) ) {
			KeyEventRouter.getInstance().setDispatchSuspended(true);
			if (toBeTitle != 0) {
				startPlaybackAsPerOccasion(); // retry until the playlist is playing
			}
				try { Thread.sleep(100); }
				catch (Exception e) {} // ignore
		}
		
		
		KeyEventRouter.getInstance().setDispatchSuspended(false); // switch event dispatching on again
		// Polls every 20 ms until the title is 0 again, that is until the top menu title is
		// entered; only this or stop() ends the wait.
		while ( ( running ) && (currentTitle != 0 ) ) {
			currentTitle = RegisterAccess.getInstance().getPSR(4);
			if (PlaybackConfig.logTitleChecks) DebugLog.getInstance().log(0, new Exception(), " -> Thread currently NOT in TopMenu Title -> currentTitle: " + currentTitle );
			try { Thread.sleep(20); }
			catch (Exception e) {} // ignore
		}
		DebugLog.getInstance().log(1, new Exception(), " >>MAJOR_INFO<<  -> Title now is TOPMENU Title - currentTitle: " + currentTitle + " \n -> Now trying to start needed MenuPlaylist!!");
		
		
		// After stop() nothing is started.
		if (running) {
			KeyEventRouter.getInstance().setDispatchSuspended(true);
			
			DebugLog.getInstance().log(0, new Exception(), " -> In TopMenu Title now - check for to play TopMenuPl and the start chapter");
			
			String startPlOfTopMenu = PlaybackConfig.topMenuAlt.name;
			
			int startPlChapterOfTopMenu = 1;
			
			String whatIsBeingPlayed = "UNDEFINED_String";
			if (BlurayMenuManager.getCurrentVideo() != null) {
				 whatIsBeingPlayed = BlurayMenuManager.getCurrentVideo().getVideoId(); // get the playlistName that is currently being played
			}

			// check the StandardPlaylists current setting - if one is set and if the current came from it, then also for the following steps use the current settingInfo as information 
			String currentSettingName = null;				
			// The current player is cast to StandardPlaylist only when it is the current video;
			// its setting name then takes precedence over the playlist's menu button.
			if (PlayerManager.getInstance().getCurrentPlayer() != null && PlayerManager.getInstance().getCurrentPlayer() == BlurayMenuManager.getCurrentVideo()) {
				StandardPlaylist stdpl =  (StandardPlaylist)PlayerManager.getInstance().getCurrentPlayer();
				currentSettingName = stdpl.getCurrentSettingName();
				stdpl.updateSettingsAndPlSettings();
				BlurayMenuManager.getCurrentVideo().stop();

			}
			
			
			// find the MenuBtn to highlight - stays UNDEFINED_String if none is known
			String menuBtnToHighlight = "UNDEFINED_String";
			if (! whatIsBeingPlayed.endsWith("UNDEFINED_String") ) { // topMenuBar was started from VideoId
				if (currentSettingName != null) menuBtnToHighlight = currentSettingName;
				else menuBtnToHighlight = PlaybackConfig.list.getMenuButtonOfPlaylist(whatIsBeingPlayed); // check the current Playlist if there was any menuButton that declared this Playlist as start - if not this is UNDEFINED_String
			}
			// A remembered title name overrides the button found above; the flag is reset so it
			// applies once.
			if (BlurayMenuManager.isHighlightTitleName()) { // a remembered menu button is used instead
				BlurayMenuManager.setHighlightTitleName(false);
				menuBtnToHighlight = BlurayMenuManager.getTitleName();
			}

			
			DebugLog.getInstance().log(0, new Exception(), " - - - -> Playlist that was played when Topmenu was pressed: " + whatIsBeingPlayed + "\n - - - -> MenuBtn to be Highlighted now as per definition: " + menuBtnToHighlight  );
			
			if (! menuBtnToHighlight.equals("UNDEFINED_String") ) {
				DebugLog.getInstance().log(0, new Exception(), " -> -> MenuBtn to be Highlighted was defined so search for responsible menu and menu playlist and menu startchapter");
				
				BlurayMenuManager.setNextBtnHighlight(menuBtnToHighlight);
				
				String idOfResponsibleMenu = PlaybackConfig.screen.getMenu(menuBtnToHighlight);
				MenuManager callingMenu = PlaybackConfig.findMenu(idOfResponsibleMenu);
				startPlOfTopMenu = callingMenu.getMenuPlName(idOfResponsibleMenu);
				startPlChapterOfTopMenu = callingMenu.getStartChapter(idOfResponsibleMenu);
				
				// the responsible menu has no start playlist - fall back to a valid one
				if (startPlOfTopMenu.equals("UNDEFINED_String") ) {
					if (callingMenu instanceof SubMenuManager) {
						// walk up the sub menu's parents until one defines a start playlist
						String childMenuId = idOfResponsibleMenu;
						// Parents are looked up through the original sub menu manager; the walk
						// stops at the first parent with a start playlist or when the parent is
						// "UNDEFINED_String".
						String parentId = ((SubMenuManager)callingMenu).getParentMenu(childMenuId);
						while ( (startPlOfTopMenu.equals("UNDEFINED_String")) && (callingMenu instanceof SubMenuManager) && (! parentId.equals("UNDEFINED_String") ) ) {
							startPlOfTopMenu = PlaybackConfig.findMenu(parentId).getMenuPlName(parentId);
							// The chapter is taken from the same parent that gave the playlist.
							startPlChapterOfTopMenu = PlaybackConfig.findMenu(parentId).getStartChapter(parentId);
							childMenuId = parentId;
							parentId = ((SubMenuManager)callingMenu).getParentMenu(childMenuId);
						}
						if (startPlOfTopMenu.equals("UNDEFINED_String")) { // no parent defined one - use the built-in
							startPlOfTopMenu = PlaybackConfig.topMenuAlt.name;
						}
						// -999 marks an undefined start chapter and is mapped to chapter 1.
						if (startPlChapterOfTopMenu == -999 ) { // no start chapter defined
							startPlChapterOfTopMenu = 1;
						}
					}
					else { // no sub menu - use the built-in
						startPlOfTopMenu = PlaybackConfig.topMenuAlt.name;
						startPlChapterOfTopMenu = 1;
					}
				}
			}
			else {
				DebugLog.getInstance().log(0, new Exception(), " -> MenuBtn to be Highlighted was NOT defined so start TopMenu in mmBar with default highlight");
				// if nothing was defined start with the built-in
				startPlOfTopMenu = PlaybackConfig.topMenuAlt.name;
				startPlChapterOfTopMenu = 1;
			}

			
			BlurayXlet.getXletContext().resumeRequest();
			// take focus for keys and close all open menus before starting the menu
			KeyEventRouter.getInstance().setDispatchSuspended(true);
			// All open menus are closed before the menu playlist starts.
			new CloseAllOpenMenusCommand(true).executeOtherCommandOrEvent();
				
			DebugLog.getInstance().log(0, new Exception(), " -> Start Menu");
			
			// When the top menu title name is current or a load is running, only the menu playlist
			// is (re)started; otherwise a new load is started.
			if (BlurayMenuManager.getCurrentTitleName().equals(PlaybackConfig.topMenuName) || MenuSetLoader.loadingInProgress) {
				DebugLog.getInstance().log(0, new Exception(), " -> Start MenuPl: " + startPlOfTopMenu+ " in Chapter: " + startPlChapterOfTopMenu + "  - or if necessary start loading");
				// Restarts from the chapter when another playlist is playing at a different
				// status, when the same playlist is at a different status, or when nothing is
				// playing; otherwise the running menu playlist is left as is.
				if ( (PlayerManager.getInstance().getCurrentPlayer() != null) && (! PlayerManager.getInstance().getCurrentPlayer().getVideoId().equals(startPlOfTopMenu)) && (PlayerManager.getInstance().getCurrentPlayer().getPlaybackStatus() != startPlChapterOfTopMenu ) ) {
					new CmdPlayPlFromChapter(startPlOfTopMenu, startPlChapterOfTopMenu ).onOtherCommandOrOtherEvent();
				}
			
				else if ( (whatIsBeingPlayed.equals(startPlOfTopMenu)) && (PlayerManager.getInstance().getPlayer(whatIsBeingPlayed).getPlaybackStatus() != startPlChapterOfTopMenu ) ) {
						new CmdPlayPlFromChapter(startPlOfTopMenu, startPlChapterOfTopMenu ).onOtherCommandOrOtherEvent();
				}
				else if ( (PlayerManager.getInstance().getCurrentPlayer() == null) || (! whatIsBeingPlayed.equals(startPlOfTopMenu)) ) {
						new CmdPlayPlFromChapter(startPlOfTopMenu, startPlChapterOfTopMenu ).onOtherCommandOrOtherEvent();
				}
			}			
			else { // the menu set is not loaded and no loading is running - start loading
				DebugLog.getInstance().log(0, new Exception(), " -> Loading needs to be started");
				new TopMenuLoadingCommand().onOtherCommandOrEvent();
			}
			
			// Ends the thread's loops and turns key dispatch on again.
			stop();
		}
	}
	
	
	public void stop() {
		running = false;
		KeyEventRouter.getInstance().setDispatchSuspended(false);
	}
	
	
	private void startPlaybackAsPerOccasion() {
		DebugLog.getInstance().log(0, new Exception(), " -> starting - - startContentPlaybackAsPerOccasion - Occasion: "+occasion+" - plToPlay: "+playlistToPlay);
		
		// The full HD area is cleared before content playback starts.
		SceneRenderer.getInstance().clearRegion(fullHdRectangle);

		// reset the flag, it is only set for PLAY_ALL
		BlurayMenuManager.setPlayAll(false);
		
		if (occasion.equals(PlayPlCommand.CHAPTER_PLAY)) {
			((StandardPlaylist) PlayerManager.getInstance().getPlayer(playlistToPlay)).jumpChapter(startChapter);
		}				
		else if (occasion.equals(PlayPlCommand.TIME_PLAY)) {
			((StandardPlaylist) PlayerManager.getInstance().getPlayer(playlistToPlay)).seekTo(startChapter);
		}
		else if (occasion.equals(PlayPlCommand.RESUME_PLAY_PL_TIME)) {
			((StandardPlaylist) PlayerManager.getInstance().getPlayer(playlistToPlay)).resumePlTime();
		}				
		else if (occasion.equals(PlayPlCommand.RESUME_PLAY_SETTINGS_TIME)) {
			((StandardPlaylist) PlayerManager.getInstance().getPlayer(playlistToPlay)).resumeSettingTime();
		}				
		else if (occasion.equals(PlayPlCommand.CHAPTER_RESUME_PLAY_PL_CH)) {
			((StandardPlaylist) PlayerManager.getInstance().getPlayer(playlistToPlay)).resumePlChapter();
		}				
		else if (occasion.equals(PlayPlCommand.CHAPTER_RESUME_PLAY_SETTINGS_CH)) {
			((StandardPlaylist) PlayerManager.getInstance().getPlayer(playlistToPlay)).resumeSettingChapter();
		}
		else if (occasion.equals(PlayPlCommand.PLAY_ALL)) {
			// The play-all flag is set only here; every call resets it first.
			BlurayMenuManager.setPlayAll(true);
			((StandardPlaylist) PlayerManager.getInstance().getPlayer(playlistToPlay)).play();
		}
		else { // NORMAL_PLAY and any other occasion
			((StandardPlaylist) PlayerManager.getInstance().getPlayer(playlistToPlay)).play();
		}
		
		DebugLog.getInstance().log(0, new Exception(), " -> finnished - - startContentPlaybackAsPerOccasion - Occasion: "+occasion+" - plToPlay: "+playlistToPlay);

	}

	
	
}
