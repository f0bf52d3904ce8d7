/*
 * Holds one VideoPlayer per video id and remembers which player is current. VideoPlayer.play uses
 * it to find and stop another current video, and VideoPlayer sets itself as current after each
 * successful start.
 */
package com.dornerel.media;

import java.util.HashMap;

public class PlayerManager {
	
	private static PlayerManager instance; 
	
	private HashMap players = new HashMap();
	private VideoPlayer currentPlayer = null;
	
	private boolean locked = false;
	
	private PlayerManager() {  }
	
	public static PlayerManager getInstance() {
		if (instance == null)
			instance = new PlayerManager();
		
		return instance;
	}
	
	public void addPlayer(VideoPlayer player) {
		if (players == null)
			players =  new HashMap();
		
		// Keyed by getVideoId, so adding a second player with the same id replaces the first.
		players.put(player.getVideoId(), player);
	}
	
	public VideoPlayer getPlayer(String videoId) {
		return (VideoPlayer)players.get(videoId); 
	}
	
	public VideoPlayer getCurrentPlayer() {
		return currentPlayer;
	}
	
	public void setCurrentPlayer(VideoPlayer player) {
		currentPlayer = player;
	}
	
	
}
