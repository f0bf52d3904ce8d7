package com.dornerel.playlist;

import com.dornerel.bluray.BridgeRule;
import com.dornerel.bluray.ContentTypeConstants;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.bluray.StdContentType;
import com.dornerel.command.AbstractCommand;
import com.dornerel.command.DoNothingCommand;
import com.dornerel.media.DebugLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 *
 * <br>
 *     Saves, gathers, and checks the definitions of all playlists,<br>
 *     looked up by playlist name or by playlist number.<br>
 *     Each entry holds:
 *     <br>-> plName and plNr
 *     <br>->    settingId
 *     <br>->    chapterAmount
 *     <br>->    contentType
 *     <br>->    enabled
 *     <br>->    alwaysOnMainMenuId
 *     <br>->    popupMainMenuId
 *     <br>->    preCom
 *     <br>->    mediaPresentedEventCmd
 *     <br>->    startEventCmd
 *     <br>->    mediaTimePositionChangedEventCmd
 *     <br>->    rateChangeEventCmd
 *     <br>->    selectionCompleteEventCmd
 *     <br>->    popUpPressedInPlEventCmd
 *     <br>->    markReachedEventCmds
 *     <br>->    stopByRequestEventCmd
 *     <br>->    endOfMediaEventCmd
 *
 */
public class PlaylistManager implements PlayerConstants, ContentTypeConstants{

    /**
     * map of playlistNames to entries
     */
    protected HashMap playlistNames = new HashMap();
    /**
     * map of formatted playlist numbers to entries
     */
    protected HashMap playlistBdIdNrs = new HashMap();
    /**
     * playlistNames list
     */
    protected List listPlaylistNames = new LinkedList();
    /**
     * formatted playlist numbers list
     */
    protected List listPlaylistNrs = new LinkedList();



    /**
     * Adds a playlist with default values to PlaylistManager<br>
     *
     * @param plName String
     * @param plNr int
     * @param plType StdContentType
     */
    public void addPlaylist(String plName, int plNr, StdContentType plType){

        // The defaults are set as follows. The setting id is the name, -999 marks an unset chapter
        // amount, which dumpPlaylists prints as not defined, and the playlist starts disabled.
        // Every command is a DoNothingCommand, so dumpPlaylists can call toString on each one.
        // Empty lists and maps pass the length check with sizes 0 and 0.
        defineEntry(
                plName, plNr, plName, -999, plType,  false,
                "UNDEFINED_String", "UNDEFINED_String", "UNDEFINED_String",
                new DoNothingCommand(),  new DoNothingCommand(),
                new DoNothingCommand(),  new DoNothingCommand(), new DoNothingCommand(), new DoNothingCommand(),
                new DoNothingCommand(), new LinkedList(), new HashMap(), new LinkedList(),new HashMap(), new DoNothingCommand(), new DoNothingCommand());
    }

    /**
     * Defines the entry of a playlist, if its name and number are not used yet and the mark lists and maps have matching lengths
     *
     * @param plName String
     * @param plNr int
     * @param plId String
     * @param plChapterAmount int
     * @param contentType StdContentType
     * @param enabled boolean
     * @param alwaysOnMainMenuId String
     * @param popupMainMenuId String
     * @param menuButton String
     * @param preCom AbstractCommand
     * @param mediaPresentedEventCmd AbstractCommand
     * @param startEventCmd AbstractCommand
     * @param mediaTimePositionChangedEventCmd AbstractCommand
     * @param rateChangeEventCmd AbstractCommand
     * @param selectionCompleteEventCmd AbstractCommand
     * @param popUpPressedInPlEventCmd AbstractCommand
     * @param markReachedIds List
     * @param markReachedEventCmds HashMap
     * @param markSecondReachedIds List
     * @param markSecondReachedEventCmds HashMap
     * @param stopByRequestEventCmd AbstractCommand
     * @param endOfMediaEventCmd AbstractCommand
     */
    private void defineEntry(
            String plName, int plNr, String plId, int plChapterAmount, StdContentType contentType, boolean enabled,
            String alwaysOnMainMenuId, String popupMainMenuId, String menuButton, AbstractCommand preCom,
            AbstractCommand mediaPresentedEventCmd, AbstractCommand startEventCmd,
            AbstractCommand mediaTimePositionChangedEventCmd,
            AbstractCommand rateChangeEventCmd, AbstractCommand selectionCompleteEventCmd, AbstractCommand popUpPressedInPlEventCmd,
            List markReachedIds, HashMap markReachedEventCmds, List markSecondReachedIds, HashMap markSecondReachedEventCmds,
            AbstractCommand stopByRequestEventCmd, AbstractCommand endOfMediaEventCmd){

        DebugLog.getInstance().log(0, new Exception(), "-> addPlaylistDefinitions() of Playlist: "+plName+" started" );

        // Both the name and the formatted number must be unused, and a clash on either one rejects
        // the whole definition. Both are reserved here, before the length check below, so a
        // definition that fails that check still keeps its name and number from being defined
        // again.
        if(!listPlaylistNames.contains(plName) && !listPlaylistNrs.contains(BridgeRule.formatId(plNr))){
            listPlaylistNames.add(plName); listPlaylistNrs.add(BridgeRule.formatId(plNr));
        }
        else{
            // The existing definition stays untouched, and no entry values are written for the
            // rejected call.
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<<  >>DOUBLECHECK<< -> Playlist with that ID: "+plName+ " or that Nr: "+plNr+" - already was defined!!!");
            return;
        }

        //consistency checks
        if(markReachedIds.size()==markReachedEventCmds.size() && markSecondReachedIds.size()==markSecondReachedEventCmds.size()){

            // set Playlist Manager entry values
            getEntryPair(plName, plNr)[0].setName(plName);
            // The first getEntryPair call above found neither key, so it created one entry and
            // stored that same object under both the name and the formatted number. From here on
            // [0] and [1] are the same object, and each [1] line writes the value just set back
            // onto it.
            getEntryPair(plName, plNr)[1].setName( getEntryPair(plName, plNr)[0].getName() );
            getEntryPair(plName, plNr)[0].setIndex(plNr);
            getEntryPair(plName, plNr)[1].setIndex( getEntryPair(plName, plNr)[0].getIndex() );
            getEntryPair(plName, plNr)[0].setSettingId(plId);
            getEntryPair(plName, plNr)[1].setSettingId(getEntryPair(plName, plNr)[0].getSettingId());
            // chapter amount of the playlist
            getEntryPair(plName, plNr)[0].setChapterAmount(plChapterAmount);
            getEntryPair(plName, plNr)[1].setChapterAmount(getEntryPair(plName, plNr)[0].getChapterAmount());
            // contentType
            getEntryPair(plName, plNr)[0].contentType = contentType;
            // contentType is a field assigned directly, with no setter.
            getEntryPair(plName, plNr)[1].contentType = getEntryPair(plName, plNr)[0].contentType;
            // enabled
            getEntryPair(plName, plNr)[0].setEnabled(enabled);
            getEntryPair(plName, plNr)[1].setEnabled(getEntryPair(plName, plNr)[0].isEnabled());

            getEntryPair(plName, plNr)[0].setAlwaysOnMainMenuId(alwaysOnMainMenuId);
            getEntryPair(plName, plNr)[1].setAlwaysOnMainMenuId(getEntryPair(plName, plNr)[0].getAlwaysOnMainMenuId());

            getEntryPair(plName, plNr)[0].setPopupMainMenuId(popupMainMenuId);
            getEntryPair(plName, plNr)[1].setPopupMainMenuId(getEntryPair(plName, plNr)[0].getPopupMainMenuId());

            getEntryPair(plName, plNr)[0].setMenuButton(menuButton);
            getEntryPair(plName, plNr)[1].setMenuButton(getEntryPair(plName, plNr)[0].getMenuButton());

            getEntryPair(plName, plNr)[0].setPreCommand(preCom);
            getEntryPair(plName, plNr)[1].setPreCommand(getEntryPair(plName, plNr)[0].getPreCommand());

            // set the rest of entry values
            getEntryPair(plName, plNr)[0].setMediaPresentedCommand(mediaPresentedEventCmd);
            getEntryPair(plName, plNr)[1].setMediaPresentedCommand(getEntryPair(plName, plNr)[0].getMediaPresentedCommand());

            getEntryPair(plName, plNr)[0].setStartCommand(startEventCmd);
            getEntryPair(plName, plNr)[1].setStartCommand(getEntryPair(plName, plNr)[0].getStartCommand());

            getEntryPair(plName, plNr)[0].setMediaTimePositionChangedCommand(mediaTimePositionChangedEventCmd);
            getEntryPair(plName, plNr)[1].setMediaTimePositionChangedCommand(getEntryPair(plName, plNr)[0].getMediaTimePositionChangedCommand());

            getEntryPair(plName, plNr)[0].setRateChangeCommand(rateChangeEventCmd);
            getEntryPair(plName, plNr)[1].setRateChangeCommand(getEntryPair(plName, plNr)[0].getRateChangeCommand());

            getEntryPair(plName, plNr)[0].setSelectionCompleteCommand(selectionCompleteEventCmd);
            getEntryPair(plName, plNr)[1].setSelectionCompleteCommand(getEntryPair(plName, plNr)[0].getSelectionCompleteCommand());

            getEntryPair(plName, plNr)[0].setPopUpPressedCommand(popUpPressedInPlEventCmd);
            getEntryPair(plName, plNr)[1].setPopUpPressedCommand(getEntryPair(plName, plNr)[0].getPopUpPressedCommand());

            getEntryPair(plName, plNr)[0].setMarkReachedIds(markReachedIds);
            getEntryPair(plName, plNr)[1].setMarkReachedIds(getEntryPair(plName, plNr)[0].getMarkReachedIds());

            getEntryPair(plName, plNr)[0].setMarkReachedCommands(markReachedEventCmds);
            getEntryPair(plName, plNr)[1].setMarkReachedCommands(getEntryPair(plName, plNr)[0].getMarkReachedCommands());

            getEntryPair(plName, plNr)[0].setMarkSecondReachedIds(markSecondReachedIds);
            getEntryPair(plName, plNr)[1].setMarkSecondReachedIds(getEntryPair(plName, plNr)[0].getMarkSecondReachedIds());

            getEntryPair(plName, plNr)[0].setMarkSecondReachedCommands(markSecondReachedEventCmds);
            getEntryPair(plName, plNr)[1].setMarkSecondReachedCommands(getEntryPair(plName, plNr)[0].getMarkSecondReachedCommands());

            getEntryPair(plName, plNr)[0].setStopByRequestCommand(stopByRequestEventCmd);
            getEntryPair(plName, plNr)[1].setStopByRequestCommand(getEntryPair(plName, plNr)[0].getStopByRequestCommand());

            getEntryPair(plName, plNr)[0].setEndOfMediaCommand(endOfMediaEventCmd);
            getEntryPair(plName, plNr)[1].setEndOfMediaCommand(getEntryPair(plName, plNr)[0].getEndOfMediaCommand());
        }
        else{
            // No entry is stored in this case, but the name and number stay in the lists.
            // findEntry then returns null for that name without logging, and isActive logs an
            // error for it and reports it as disabled. Only the sizes are compared, and
            // dumpPlaylists also expects every id in a mark list to be a key of the matching map.
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> HashMap/List-length missmatch in PL definition of: "+plName+ " or Nr: "+plNr);
        }

        DebugLog.getInstance().log(0, new Exception(), "-> addPlaylistDefinitions() of Playlist: "+plName+" finished" );
    }


    /**
     * Returns the entry found by playlist name and the entry found by playlist number.
     * If one of them is missing, a new entry is created and registered under both keys.
     * @param plName String
     * @param plNr int
     * @return DependencyValues[]
     */
    private DependencyValues[] getEntryPair(String plName, int plNr){
        DependencyValues[] entryPair = {findEntry(plName), (DependencyValues)playlistBdIdNrs.get(BridgeRule.formatId(plNr))};
        // A miss on either key replaces both. A fresh entry is put under the name and under the
        // number, and an entry found under only one of them can no longer be reached through that
        // key. Callers that already hold an entry pass that entry's own index so that both lookups
        // hit.
        if(entryPair[0] == null || entryPair[1] == null){
            entryPair[0] = new DependencyValues(this, plName, plNr, null);
            entryPair[1] = entryPair[0];
            playlistNames.put(plName, entryPair[0]); playlistBdIdNrs.put(BridgeRule.formatId(plNr), entryPair[1]);
        }
        return entryPair;
    }

    /**
     * finds and returns the entry registered under the playlist name
     * @param plName String
     * @return the entry, or null if none is registered
     */
    private DependencyValues findEntry(String plName){
        DependencyValues entry = (DependencyValues)playlistNames.get(plName);

        // Names already in listPlaylistNames are not logged. defineEntry adds the name before its
        // first getEntryPair call, and that call asks for a name that has no entry yet.
        if(entry==null && !listPlaylistNames.contains(plName)){ // CAUTION in case the getEntry method is used before the addPlaylistDefinitions method
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined, or not been defined yet!!!");
        }
        return entry;
    }

    /**
     * returns the playlist number of the playlist with that name
     * @param plName String
     * @return int, -999 if not defined
     */
    public int getPlaylistNr(String plName){
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that ID: "+plName+" - has not been defined!!!");
            // -999 is the shared sentinel of this class, and dumpPlaylists prints an index of -999
            // as not defined yet.
            return -999;
        }
        return entry.getIndex();
    }


    /**
     * returns the playlist name of the playlist with that number
     * @param plNr int
     * @return String
     */
    public String playlistIdOf(int plNr){
        // Keys are always built with BridgeRule.formatId, so a given plNr maps to the same key
        // here as in defineEntry and getEntryPair.
        DependencyValues entry = (DependencyValues)playlistBdIdNrs.get(BridgeRule.formatId(plNr));
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plBdIdNr: "+plNr+" - has not been defined!!!");
            return null;
        }
        return entry.getName();
    }

    /**
     * sets the setting id of the playlist
     * @param plName String
     * @param settingId String
     */
    public void setSetting(String plName, String settingId){
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
        }else{
            // Taking the number from the found entry makes getEntryPair hit both keys, so it
            // returns the existing entry instead of creating a blank one.
            int plNr = entry.getIndex();
            getEntryPair(plName, plNr)[0].setSettingId(settingId);
            getEntryPair(plName, plNr)[1].setSettingId( getEntryPair(plName, plNr)[0].getSettingId());
        }
    }


    /**
     * returns the setting id of the playlist
     * @param plName String
     * @return String
     */
    public String getSettingId(String plName){
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
            return null;
        }
        return entry.getSettingId();
    }


    /**
     * returns the content type of the playlist
     * @param plName String
     * @return StdContentType
     */
    public StdContentType getContentType(String plName){
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
            return null;
        }
        return entry.contentType;
    }

    /**
     * returns whether the playlist is enabled
     * @param plName String
     * @return boolean
     */
    public boolean isActive(String plName){
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
            // An unknown name counts as disabled.
            return false;
        }
        return entry.isEnabled();
    }

    /**
     * Enables the playlist and sets its alwaysOnMainMenuId
     * @param plName String
     * @param alwaysOnMainMenuId String
     */
    public void setMenuId(String plName, String alwaysOnMainMenuId){
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
        }else{
            int plNr = entry.getIndex();
            // Setting an always-on main menu id enables the playlist, while setPopupMenu disables
            // it. getExcludedPlayers returns exactly the enabled names.
            getEntryPair(plName, plNr)[0].setEnabled(true);
            getEntryPair(plName, plNr)[1].setEnabled(getEntryPair(plName, plNr)[0].isEnabled());
            getEntryPair(plName, plNr)[0].setAlwaysOnMainMenuId(alwaysOnMainMenuId);
            getEntryPair(plName, plNr)[1].setAlwaysOnMainMenuId(getEntryPair(plName, plNr)[0].getAlwaysOnMainMenuId());
        }
    }

    /**
     * returns the names of all enabled playlists
     *
     * @return List
     */
    public List getExcludedPlayers(){
        // List playlistNames, where value enabled = true
        List activePlaylistsNames = new LinkedList();
        // The names are walked in definition order, so the result keeps that order. A name whose
        // definition failed the length check has no entry, so isActive logs an error for it and it
        // is left out.
        for(int i = 0; i<listPlaylistNames.size(); i++){
            if( isActive((String)listPlaylistNames.get(i)) ){
                activePlaylistsNames.add(listPlaylistNames.get(i));
            }
        }
        // A new list is built on each call, so changing it does not affect the manager.
        return activePlaylistsNames;
    }


    /**
     * Sets the popupMainMenuId of the playlist and disables it
     * @param plName String
     * @param popupMainMenuId String
     */
    public void setPopupMenu(String plName, String popupMainMenuId){
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
        }else{
            int plNr = entry.getIndex();
            getEntryPair(plName, plNr)[0].setPopupMainMenuId(popupMainMenuId);
            getEntryPair(plName, plNr)[1].setPopupMainMenuId(getEntryPair(plName, plNr)[0].getPopupMainMenuId());
            // This is the opposite of setMenuId: a popup menu id disables the playlist, which
            // removes it from getExcludedPlayers.
            getEntryPair(plName, plNr)[0].setEnabled(false);
            getEntryPair(plName, plNr)[1].setEnabled(getEntryPair(plName, plNr)[0].isEnabled());
        }
    }

    /**
     * returns the third menu id text of the playlist
     * @param plName String
     * @return String
     */
    public String getMenuButtonOfPlaylist(String plName)
    {
        DependencyValues entry = findEntry(plName);
        if(entry==null)
        {
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
            // This is the same text as the default menu button set by addPlaylist, so the value
            // alone does not tell an undefined playlist from one whose menu button was never set.
            return "UNDEFINED_String";
        }
        return entry.getMenuButton();
    }


    /**
     * returns the preCom AbstractCommand of the playlist
     * @param plName String
     * @return AbstractCommand
     */
    public AbstractCommand getPreCommand(String plName){
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
            return null;
        }
        return entry.getPreCommand();    }


    /**
     * <br> sets up the media_Presented command of the playlist
     *
     * @param plName String
     * @param value AbstractCommand
     */
    public void setLoadCommand(String plName, AbstractCommand value){
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
        }else{
            // This setter stores the media-presented event command that getMediaPresentedCommand
            // returns.
            int plNr = entry.getIndex();
            getEntryPair(plName, plNr)[0].setMediaPresentedCommand(value);
            getEntryPair(plName, plNr)[1].setMediaPresentedCommand(getEntryPair(plName, plNr)[0].getMediaPresentedCommand());
        }
    }


    /**
     * <br>returns the media_Presented AbstractCommand.
     * @param plName String
     * @return AbstractCommand
     */
    public AbstractCommand getMediaPresentedCommand(String plName)
    {
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
            return null;
        }
        return entry.getMediaPresentedCommand();
    }



    /**
     * <br>sets up the start command of the playlist
     *
     * @param plName String
     * @param value AbstractCommand
     */
    public void setStartCommand(String plName, AbstractCommand value)
    {
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
        }else{
            int plNr = entry.getIndex();
            getEntryPair(plName, plNr)[0].setStartCommand(value);
            getEntryPair(plName, plNr)[1].setStartCommand(getEntryPair(plName, plNr)[0].getStartCommand());
        }
    }

    /**
     * <br>returns the start AbstractCommand.
     * @param plName String
     * @return AbstractCommand
     */
    public AbstractCommand getStartCommand(String plName)
    {
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
            return null;
        }
        return entry.getStartCommand();
    }


    /**
     * <br> sets up the popUpPressed command of the playlist
     *
     * @param plName String
     * @param value AbstractCommand
     */
    public void setMenuCommand(String plName, AbstractCommand value)
    {

        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
        }else{
            // This setter stores the popUpPressed command that getPopUpPressedCommand returns.
            int plNr = entry.getIndex();
            getEntryPair(plName, plNr)[0].setPopUpPressedCommand(value);
            getEntryPair(plName, plNr)[1].setPopUpPressedCommand(getEntryPair(plName, plNr)[0].getPopUpPressedCommand());
        }
    }


    /**
     * returns the mediaTimePositionChanged AbstractCommand.
     *
     * @param plName String
     * @return AbstractCommand
     */
    public AbstractCommand getMediaTimePositionChangedCommand(String plName)
    {
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
            return null;
        }
        return entry.getMediaTimePositionChangedCommand();
    }


    /**
     * returns the rateChange AbstractCommand.
     *
     * @param plName String
     * @return AbstractCommand
     */
    public AbstractCommand getRateChangeCommand(String plName)
    {
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
            return null;
        }
        return entry.getRateChangeCommand();
    }



    /**
     * returns the selectionComplete AbstractCommand.
     *
     * @param plName String
     * @return AbstractCommand
     */
    public AbstractCommand getSelectionCompleteCommand(String plName)
    {
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
            return null;
        }
        return entry.getSelectionCompleteCommand();
    }


    /**
     * <br>returns the popUpPressed AbstractCommand.
     * @param plName String
     * @return AbstractCommand
     */
    public AbstractCommand getPopUpPressedCommand(String plName)
    {
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
            return null;
        }
        return entry.getPopUpPressedCommand();
    }


    /**
     * <br> returns the markReached commands of the playlist.
     * @param plName String
     * @return HashMap
     */
    public HashMap getMarkReachedCommandMap(String plName)
    {
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
            return null;
        }
        return entry.getMarkReachedCommands();
    }


    /**
     * <br> returns the second markReached commands of the playlist.
     * @param plName String
     * @return HashMap
     */
    public HashMap getSecondMarkReachedCommandMap(String plName)
    {
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
            return null;
        }
        return entry.getMarkSecondReachedCommands();
    }


    /**
     * <br>returns the stopByRequestEvent AbstractCommand.
     * @param plName String
     * @return AbstractCommand
     */
    public AbstractCommand getStopByRequestCommand(String plName)
    {
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
            return null;
        }
        return entry.getStopByRequestCommand();
    }


    /**
     * <br>sets up the endOfMedia Command of the playlist
     * @param plName String
     * @param value AbstractCommand
     */
    public void setEndCommand(String plName, AbstractCommand value)
    {
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
        }else{
            int plNr = entry.getIndex();
            getEntryPair(plName, plNr)[0].setEndOfMediaCommand(value);
            getEntryPair(plName, plNr)[1].setEndOfMediaCommand(getEntryPair(plName, plNr)[0].getEndOfMediaCommand());
        }

    }


    /**
     * <br>returns the endOfMediaAbstractCommand.
     * @param plName String
     * @return AbstractCommand
     */
    public AbstractCommand getEndOfMediaCommand(String plName)
    {
        DependencyValues entry = findEntry(plName);
        if(entry==null){
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Playlist with that plName: "+plName+" - has not been defined!!!");
            return null;
        }
        return entry.getEndOfMediaCommand();
    }






    /**
     * returns the names of all defined playlists.
     * @return List
     */
    public List getPlaylistNames(){
        // This is the internal list, not a copy. Adding or removing names through it changes the
        // duplicate check in defineEntry and which names findEntry logs as undefined.
        return listPlaylistNames;
    }


    /**
     * Prints out information of all playlist manager entries, that have been created.
     */
    public void dumpPlaylists(){
        String dumpInfoString = "";
        for(int i=0; i<listPlaylistNames.size(); i++){
            String plName = (String)listPlaylistNames.get(i);
            DebugLog.getInstance().log(1, new Exception(), "###################################################################################### ");
            DebugLog.getInstance().log(1, new Exception(), "############### PlaylisId: "+findEntry(plName).getName()+" ############### ");
            DebugLog.getInstance().log(1, new Exception(), "############### PlaylistNr: "+ ( findEntry(plName).getIndex()==-999 ? "Not defined Yet" : String.valueOf( findEntry(plName).getIndex()) )+" ############### ");
            DebugLog.getInstance().log(1, new Exception(), "-> SettingId: "+findEntry(plName).getSettingId());
            DebugLog.getInstance().log(1, new Exception(), "-> plChapterAmount: "+( findEntry(plName).getChapterAmount()==-999 ? "Chapter Amount not defined" : String.valueOf( findEntry(plName).getChapterAmount()) ));
            DebugLog.getInstance().log(1, new Exception(), "-> contentType: "+findEntry(plName).contentType);
            DebugLog.getInstance().log(1, new Exception(), "-> alwaysOnMainMenuId: "+findEntry(plName).getAlwaysOnMainMenuId());
            DebugLog.getInstance().log(1, new Exception(), "-> popupMainMenuId: "+findEntry(plName).getPopupMainMenuId());
            // Each command must be non-null here because toString is called on it directly. The
            // setters accept any value, and only addPlaylist supplies DoNothingCommand defaults.
            // This loop also expects every listed name to have an entry.
            DebugLog.getInstance().log(1, new Exception(), "-> preCom: "+findEntry(plName).getPreCommand().toString());
            DebugLog.getInstance().log(1, new Exception(), "-> mediaPresentedEventCmd: "+findEntry(plName).getMediaPresentedCommand().toString());
            DebugLog.getInstance().log(1, new Exception(), "-> startEventCmd: "+findEntry(plName).getStartCommand().toString());
            DebugLog.getInstance().log(1, new Exception(), "-> mediaTimePositionChangedEventCmd: "+findEntry(plName).getMediaTimePositionChangedCommand().toString());
            DebugLog.getInstance().log(1, new Exception(), "-> rateChangeEventCmd: "+findEntry(plName).getRateChangeCommand().toString());
            DebugLog.getInstance().log(1, new Exception(), "-> selectionCompleteEventCmd: "+findEntry(plName).getSelectionCompleteCommand().toString());
            DebugLog.getInstance().log(1, new Exception(), "-> popUpPressedInPlEventCmd: "+findEntry(plName).getPopUpPressedCommand().toString());
            for(int q=0; q<findEntry(plName).getMarkReachedIds().size(); q++){
                // Each id is used as a key into the command map. An id missing from the map yields
                // null, and the toString call then throws.
                DebugLog.getInstance().log(1, new Exception(), " --> markReachedEventCmds "+q+": "+findEntry(plName).getMarkReachedIds().get(q)+" cmd: "+((AbstractCommand)findEntry(plName).getMarkReachedCommands().get( findEntry(plName).getMarkReachedIds().get(q) )).toString());
            }
            for(int q=0; q<findEntry(plName).getMarkSecondReachedIds().size(); q++){
                // The second mark set is logged under the same label as the first.
                DebugLog.getInstance().log(1, new Exception(), " --> markReachedEventCmds "+q+": "+findEntry(plName).getMarkSecondReachedIds().get(q)+" cmd: "+((AbstractCommand)findEntry(plName).getMarkSecondReachedCommands().get( findEntry(plName).getMarkSecondReachedIds().get(q) )).toString());
            }
            DebugLog.getInstance().log(1, new Exception(), " -> stopByRequestEventCmd: "+findEntry(plName).getStopByRequestCommand().toString());
            DebugLog.getInstance().log(1, new Exception(), "-> endOfMediaEventCmd: "+findEntry(plName).getEndOfMediaCommand().toString());
            DebugLog.getInstance().log(1, new Exception(), "########################################## END of Definition for PlaylistId: "+findEntry(plName).getName() );
        }
    }



}
