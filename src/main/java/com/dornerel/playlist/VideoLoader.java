package com.dornerel.playlist;

import com.dornerel.bluray.BridgeRuleConstants;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.DebugLog;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.VideoPlayer;

import java.util.List;

/**
 * <br>
 * Registers the videos of the playlists with the player manager.<br>
 *
 * <br>Videos:
 * - Load all Header Videos (the standard playlists) into the player manager
 * - Load the safety dummy video and all standard playlists, as selected in the MLSP file
 * - loadPlaybackForbiddanceWarnings loads the menu playlists and the standard playlist of the current menu
 */
public class VideoLoader implements PlayerConstants, BridgeRuleConstants {

    /**
     * private constructor, use getInstance()
     */
    private VideoLoader() {}


    /** reference to VideoLoader. */
    private static VideoLoader instance = null;


    /**
     * VideoLoader instance getter
     * @return VideoLoader
     */
    public static VideoLoader getInstance() {
        // The instance is created on the first call and shared afterwards, and no locking is done.
        if (instance == null) { instance = new VideoLoader(); }
        return instance;
    }

    /**
     * State of Loading (for organisation)
     */
    public static boolean loading = false;

    /**
     * Load all Playback Forbiddance Warnings into the player manager
     */
    public void loadPlaybackForbiddanceWarnings(){

        DebugLog.getInstance().log(1, new Exception(), "######################################################################################\n " +
                                                                      "############### load all Playback Forbiddance Warnings - started ");
        // loading is true only while a load runs. It is reset after the catch, so an Exception
        // thrown during loading still clears it.
        loading = true;
        try{
            // regionWarning has no null check, unlike the warnings below. A null here throws, the
            // catch logs it, and none of the following warnings are added.
            PlayerManager.getInstance().addPlayer(new VideoPlayer("bd://PLAYLIST:" + PlaybackConfig.regionWarning.formattedId, PlaybackConfig.regionWarning.name));
            if (PlaybackConfig.no3DPlayerWarning != null) { PlayerManager.getInstance().addPlayer(new VideoPlayer("bd://PLAYLIST:" + PlaybackConfig.no3DPlayerWarning.formattedId, PlaybackConfig.no3DPlayerWarning.name)); }
            if (PlaybackConfig.no3DDisplayWarning != null) { PlayerManager.getInstance().addPlayer(new VideoPlayer("bd://PLAYLIST:" + PlaybackConfig.no3DDisplayWarning.formattedId, PlaybackConfig.no3DDisplayWarning.name)); }
            if (PlaybackConfig.noHdrDisplayWarning != null) { PlayerManager.getInstance().addPlayer(new StandardPlaylist(PlaybackConfig.noHdrDisplayWarning.name, PlaybackConfig.list)); }
            DebugLog.getInstance().log(1, new Exception(), "############### load all Playback Forbiddance Warnings  - finished \n" +
                    " ######################################################################################");

        }catch(Exception e){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> addPlaybackForbiddanceWarnings not all videos could be loaded..");
        }
        loading = false;
    }


    /**
     * Load All Header Videos into the player manager
     */
    public void loadHeaderVideos(){

        DebugLog.getInstance().log(1, new Exception(), "######################################################################################\n " +
                                                                      "############### load all Header Videos - started ");
        loading = true;
        try{
            List plList = PlaybackConfig.list.getPlaylistNames();
            // add all HeaderVideos to the player manager
            for(int i=0; i< plList.size(); i++){
                // One player is added per playlist name, in the order getPlaylistNames returns
                // them. Any exception stops the loop, and the players already added remain.
                PlayerManager.getInstance().addPlayer(new StandardPlaylist((String)plList.get(i), PlaybackConfig.list));
            }
            DebugLog.getInstance().log(1, new Exception(), "############### load all Header Videos - finished \n " +
                    "######################################################################################");

        }catch(Exception e){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> addStdHeaderVideosToVideoManager not all videos could be loaded..");
        }
        loading = false;
    }


    /**
     * Load all Videos into the player manager
     * for these videos->
     *          selection have to be made in the MLSP file
     */
    public void loadMlspVideos(){

        DebugLog.getInstance().log(1, new Exception(), "######################################################################################\n " +
                                                                      "############### load all Videos defined according to MLSP selection - started ");
        loading = true;
        try{
            // The safety dummy is added first. If adding it throws, none of the standard playlists
            // below are added.
            PlayerManager.getInstance().addPlayer(new VideoPlayer("bd://PLAYLIST:" + safetyDummyBeforeMenu.formattedId, safetyDummyBeforeMenu.name));
            // add all StdVideos to the player manager
            List plList = PlaybackConfig.list.getPlaylistNames();
            for(int i=0; i< plList.size(); i++){
                PlayerManager.getInstance().addPlayer(new StandardPlaylist((String)plList.get(i), PlaybackConfig.list));
            }
            DebugLog.getInstance().log(1, new Exception(), "############### load all Videos defined according to MLSP selection - finished \n " +
                    "######################################################################################");
        }catch(Exception e){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> addStdVideosToVideoManager not all videos could be loaded..");
        }
        loading = false;
    }



}
