/*
 * Wraps one JMF Player for a Blu-ray locator identified by a video id. It forwards controller,
 * media-selection, mark and play-item events to listener lists that the constructor fills with the
 * BlurayMenuManager singleton. play, playFromMark and seekTo each build a new player through
 * createPlayer, which closes the old one, records the new one in BlurayMenuManager and registers
 * this object as a listener. stop closes the player and clears those records. PlayerManager's
 * current player is set after each successful start, and a start offset requested by seekTo is
 * applied when the StartEvent arrives.
 */
package com.dornerel.media;

import java.util.ArrayList;

import javax.media.Controller;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.Manager;
import javax.media.Player;
import javax.media.StartEvent;
import javax.media.Time;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;

import org.bluray.media.AngleControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.SubtitlingControl;
import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.davic.media.MediaLocator;

import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.bluray.PlayerConstants;

/**
 * Implementing three listener interfaces lets this one object receive events from the player, its
 * playback control and its media-select control.
 */
public class VideoPlayer implements PlayerConstants, ControllerListener, MediaSelectListener, PlaybackListener {
	
	private String videoId;
	private Player player;
	private BDLocator locator;
	private String mediaUrl;
	/**
	 * When true, an EndOfMediaEvent restarts the same player instead of stopping it.
	 */
	private boolean looping;
	/**
	 * True after a successful start and set back to false by stop.
	 */
	private boolean playing;
	private boolean started;
	/**
	 * Pending start offset in seconds; -1 means there is no pending seek.
	 */
	private int startTime;
	
	/**
	 * These untyped lists are cast at dispatch time, so each entry must implement the matching
	 * Video*Listener interface or dispatch throws ClassCastException.
	 */
	private ArrayList controllerListeners = new ArrayList();
	private ArrayList selectListeners = new ArrayList();
	private ArrayList playbackListeners = new ArrayList();
		
	/**
	 * Constructor for VideoPlayer.
	 * @param mediaUrl
	 * @param videoId
	 */
	public VideoPlayer(String mediaUrl, String videoId) {
		
		DebugLog.getInstance().log(1, new Exception(), " >- started: adding Video(): " + mediaUrl + " ID: " + videoId ); 
		
		this.mediaUrl = mediaUrl;
		this.locator = new BDLocator(mediaUrl);
		this.videoId = videoId;
		this.looping = false;
		this.playing = false;
		this.started = false;
		this.startTime = -1;
		// The same BlurayMenuManager object goes into all three lists, so it must implement all
		// three listener interfaces.
		controllerListeners.add(BlurayMenuManager.getInstance());
		selectListeners.add(BlurayMenuManager.getInstance());
		playbackListeners.add(BlurayMenuManager.getInstance());
		
		DebugLog.getInstance().log(1, new Exception(), " adding Video(): " + mediaUrl + " ID: " + videoId + "\n >- finished "); 
	}		
	
	public String getVideoId() {
		return videoId;
	}
	
	
	//----------------  PLAYER AND PLAYBACK CONTROL METHODS ------------------//
	/** 
	 * Play the media represented by the current media URL. 
	 */	
	public void play() {

		DebugLog.getInstance().log(0, new Exception(), " >- started: play() video: " + videoId + " executionprocess"); //$NON-NLS-1$ //$NON-NLS-2$
		
		//  Stop any video currently playing
		if (PlayerManager.getInstance().getCurrentPlayer() != null && !(PlayerManager.getInstance().getCurrentPlayer().getVideoId().equals(this.getVideoId())))
		{
			PlayerManager.getInstance().getPlayer(PlayerManager.getInstance().getCurrentPlayer().getVideoId()).stop();
		}
		
        // Replaying this same video closes its own player first, which also rewinds it to zero.
        if (playing) {
            stop();
        }
        // Whatever player BlurayMenuManager records as current is stopped as well; a failure there
        // is logged and play carries on.
        if (BlurayMenuManager.getCurrentObject()!=null){
	        try {
	            ((Player)BlurayMenuManager.getCurrentObject()).stop();
			} catch (Exception ex) {
	            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<<  could not stop CurrentlyRunningPlayer on start of: "+this.videoId);
			}
        }
        try {
            // The locator is rebuilt from the plain url, which drops any mark suffix left by a
            // previous playFromMark.
            locator = new BDLocator(mediaUrl);
            createPlayer(new MediaLocator(locator));
            player.start();
            // Reached only if start did not throw, so after a failed start PlayerManager's current
            // player is unchanged and playing stays false.
            PlayerManager.getInstance().setCurrentPlayer(this);
            playing = true;
        } catch (Exception ex) {
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<<  could not play Video: "+this.videoId);
        }
        try{
        	if(player!=null){
        		// Wakes any threads waiting on the player's monitor; Java requires holding that
        		// lock to call notifyAll.
        		synchronized(player){
        			player.notifyAll();
        		}
        	}
        	// Moves focus to the video component; any exception here, including one from a null
        	// player, is ignored.
        	if (player.getVisualComponent() != null)
    			player.getVisualComponent().requestFocus();
        }catch (Exception e){
            
        }
		DebugLog.getInstance().log(0, new Exception(), " video: " + videoId + " play() executionprocess \n >- finished ");
    }
	
	/** 
	 * Stop the media represented by the current media URL. 
	 */
	public void stop() {
		
		DebugLog.getInstance().log(0, new Exception(), " >- started: stop() video: " + videoId + " executionprocess" ); //$NON-NLS-1$ //$NON-NLS-2$
		
		// Does nothing when no player exists, so a second stop call is harmless.
		if(player!=null){
			player.stop();
			// Removing the listener first keeps events from the rewind and close out of
			// controllerUpdate.
			player.removeControllerListener(this);
			player.setMediaTime(new Time(0));
			player.close();
			player = null;
			// Passes null, since player was just cleared, so BlurayMenuManager stops referring to
			// the closed player.
			BlurayMenuManager.setCurrentObject(player);
			BlurayMenuManager.setCurrentVideo(null);
			playing = false;
		}
				
		DebugLog.getInstance().log(0, new Exception(), " video: " + videoId + " stop() executionprocess \n >- finished ");
	}
	
	
	/**
	 * Creates and initializes a new A/V Player for the given locator.
	 * @param locator
	 */
	private void createPlayer(MediaLocator locator) {

		DebugLog.getInstance().log(0, new Exception(), " >- started: createPlayer() video: " + videoId + " process" );
		
        try {
        	// Closing any previous player keeps this object from driving two players; errors are
        	// logged and creation goes ahead.
        	if(player!=null){
	            player.stop();
	            player.close();
	            player = null;
        	}
        } catch (Exception ex) {
        	DebugLog.getInstance().log(2, new Exception(), " >>ERROR<<  could not stop/close Player: "+this.videoId);
        }
        
        try {
            // The returned player has not been started yet; callers start it after this method
            // returns.
            player = Manager.createPlayer(locator);
            BlurayMenuManager.setCurrentObject(player);
            BlurayMenuManager.setCurrentVideo(this);
            
            player.addControllerListener(this);
            // The control getters need player to be set first; if a control is absent, getControl
            // yields null, the call throws, and the exception is logged with the player already
            // created.
            getPlaybackControl().addPlaybackControlListener(this);
            getMediaSelectControl().addMediaSelectListener(this);
            
    		DebugLog.getInstance().log(0, new Exception(), " video: " + videoId + " createPlayer() process \n >- finished " );
    		
        } catch (Exception ex) {
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<<  could not create Player: "+this.videoId);
        }
	}
	
	/** 
	 * Playback start of the audio and video at the specified mark, without changing playback mode.
	 * @param mark
	 */	
	public void playFromMark(int mark) {

		if (player != null && player.getState() == Controller.Started)
			getPlaybackControl().skipToMark(mark);
		else {
            try {
            	locator = new BDLocator(mediaUrl + ".MARK:" + mark );
                createPlayer(new MediaLocator(locator));
                player.start();
                PlayerManager.getInstance().setCurrentPlayer(this);
                playing = true;
            } catch (Exception ex) {
                DebugLog.getInstance().log(2, new Exception(), " >>ERROR<<  could not play Video: "+this.videoId+" from mark: "+mark);
            }
		}
	}
	
	/** 
	 * Sets the media position of the player.
	 * @param time seconds
	 */
	public void seekTo(int time) {	

		// A started player seeks directly, with time treated as seconds.
		if (player != null &&  player.getState() == Controller.Started)
			player.setMediaTime(new Time((double) time));
		else {
            try {
                locator = new BDLocator(mediaUrl);
                createPlayer(new MediaLocator(locator));
                // Stored before start so the StartEvent handler can apply the offset once playback
                // begins.
                this.startTime = time;
                player.start();
                PlayerManager.getInstance().setCurrentPlayer(this);
                playing = true;
            } catch (Exception ex) {
                DebugLog.getInstance().log(2, new Exception(), " >>ERROR<<  could not play Video: "+this.videoId+" at: "+time);
            }
		}
	}
	
	public boolean isPlaying() {
		return playing;
	}
	
    public int getPlaybackStatus() {
        // Only the current player reads register 5 through RegisterAccess.getPSR; any other
        // instance returns 1.
        if (this.equals(PlayerManager.getInstance().getCurrentPlayer())) {
            return RegisterAccess.getInstance().getPSR(5);
        } else
            return 1;
    }

    public Time getMediaTime() {
        if (player != null)
            return player.getMediaTime();
        // With no player, zero is reported.
        return new Time(0.0);
    }
	
	// ------------------- PLAYER CONTROL EVENT HANDLERS ----------------------//
	
    /**
     * Implements the ControllerListener interface to listen for Controller events.
     * @param theEvent
     */
    public void controllerUpdate(ControllerEvent theEvent) {
    	
    	// Listeners are notified before the internal handling, so they see an EndOfMediaEvent
    	// before stop closes the player.
    	for (int i=0;i<controllerListeners.size();i++) {
    		((VideoControllerListener) controllerListeners.get(i)).controllerUpdate(theEvent, this);
    	}
        
		if (theEvent instanceof StartEvent) {
			
		      // The pending seek is applied once and then reset to -1, so later StartEvents, such
		      // as loop restarts, do not seek again.
		      if (startTime != -1) {
	              try {
	                  player.setMediaTime(new Time((double) startTime));
	              } catch (Exception ex) { }
	              startTime = -1;
		      }	
		      
		} else if (theEvent instanceof EndOfMediaEvent) {
			
	        // Looping restarts the existing player without rebuilding it; otherwise stop closes it
	        // and clears the manager references.
	        if (looping) {
	            player.stop();
	            player.start();
	        } else {
	            stop();              
	        }
	
		}		
    }
    
    /**
     * Implements the MediaSelectListener interface to listen for MediaSelectEvents.
     * @param theEvent
     */
	public void selectionComplete(MediaSelectEvent theEvent) {
		
    	// Every entry is cast to VideoMediaSelectListener and receives this player along with the
    	// event.
    	for (int i=0;i<selectListeners.size();i++) {
    		((VideoMediaSelectListener) selectListeners.get(i)).onMediaSelect(theEvent, this);
    	}
		
	}	
	
    /**
     * Implements the PlaybackListener interface to listen for MarkEvents.
     * @param theEvent
     */
	public void markReached(PlaybackMarkEvent theEvent) {
		
    	// Mark events go to each entry, cast to VideoPlaybackListener.
    	for (int i=0;i<playbackListeners.size();i++) {
    		((VideoPlaybackListener) playbackListeners.get(i)).onPlaybackMark(theEvent, this);
    	}	
	}
	
	public void playItemReached(PlaybackPlayItemEvent theEvent) {
		
    	// Play-item events go to the same listeners through onPlayItem.
    	for (int i=0;i<playbackListeners.size();i++) {
    		((VideoPlaybackListener) playbackListeners.get(i)).onPlayItem(theEvent, this);
    	}
	}
	
    //---------------  PLAYER CONTROL CASTING METHODS ------------------//
	
	public AngleControl getAngleControl() {
		AngleControl conv = null;
		
		if (player != null) {
			// The Class object is looked up by name once and cached in a static field shared by
			// all instances; a missing class is rethrown as NoClassDefFoundError.
			if (angleControlClass == null) {
				try {
					angleControlClass = Class.forName("org.bluray.media.AngleControl");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			conv = (AngleControl)player.getControl(angleControlClass.getName());
		}
		else {
			// Returns null and logs a warning when no player exists.
			DebugLog.getInstance().log(2, new Exception()," >>WARNING<<  >- Could not get AngleControl - player is NULL");
		}
		
		return conv;
	}	

	/**
	 * Same lookup pattern as above; createPlayer relies on the result to register this object for
	 * selection events.
	 */
	private MediaSelectControl getMediaSelectControl() {
		MediaSelectControl conv = null;
		
		if (player != null) {
			if (mediaSelectControlClass == null) {
				try {
					mediaSelectControlClass = Class.forName("javax.tv.media.MediaSelectControl");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			conv = (MediaSelectControl)player.getControl(mediaSelectControlClass.getName());
		}
		else {
			DebugLog.getInstance().log(2, new Exception()," >>ERROR<<  >- Could not get MediaSelectControl - player is NULL");
		}
		
		return conv;
	}	

	/**
	 * Same lookup pattern; createPlayer and playFromMark both call methods on the result.
	 */
	private PlaybackControl getPlaybackControl() {
		PlaybackControl conv = null;
		
		if (player != null) {
			if (playbackControlClass == null) {
				try {
					playbackControlClass = Class.forName("org.bluray.media.PlaybackControl");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			conv = (PlaybackControl)player.getControl(playbackControlClass.getName());
		}
		else {
			DebugLog.getInstance().log(2, new Exception()," >>ERROR<<  >- Could not get MediaTimeEventControl - player is NULL");
		}
		
		return conv;
	}
	
    /**
     * Returns null and logs when no player exists, so callers must check the result.
     */
    public PrimaryAudioControl getPrimaryAudioControl() {
        PrimaryAudioControl conv = null;
        if (player != null) {
            if (primaryAudioControlClass == null) {
                try {
                    primaryAudioControlClass = Class.forName("org.bluray.media.PrimaryAudioControl");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            conv = (PrimaryAudioControl) player.getControl(primaryAudioControlClass.getName());
        }
        else
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<<  >- Could not get PrimaryAudioControl - player is NULL");
        
        return conv;
    }
    
    /**
     * Same pattern for subtitles; the result is null until a player has been created.
     */
    public SubtitlingControl getSubtitlingControl() {
        SubtitlingControl conv = null;
        if (player != null) {
            if (subtitlingControlClass == null) {
                try {
                    subtitlingControlClass = Class.forName("org.bluray.media.SubtitlingControl");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            conv = (SubtitlingControl) player.getControl(subtitlingControlClass.getName());
        }
        else
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<<  >- Could not get SubtitlingControl - player is NULL");
        
        return conv;
    }
    
    //---------------  PLAYER CONTROL CLASSES ------------------//
    
    private static Class angleControlClass;
    /**
     * These static Class caches are filled lazily by the control getters above and stay null until
     * the first lookup.
     */
    private static Class mediaSelectControlClass;
    private static Class playbackControlClass;
    private static Class primaryAudioControlClass;
    private static Class subtitlingControlClass;

}
