/*
 * Keeps the definitions of button pages as a list of defined ids in registration order, plus a map
 * from page id to lazily created PageSettings. addPage records the id and fills in the settings.
 * The getters read the settings back, and when an id was never added they log a warning but still
 * answer from freshly created defaults instead of failing. Button ids are not stored here but
 * fetched from PlaybackConfig.screen, and background and foreground ids from
 * PlaybackConfig.overlay. printPageInfo writes one page's data to the debug log.
 */
package com.dornerel.page;

import com.dornerel.bluray.PlayerConstants;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.DebugLog;
import com.dornerel.menuconfig.FocusTraversalTypes;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Die BtnPageRegistry enthält als Dataholder die Definitionen der "ButtonPages".
 *
 * - delegiert den Registry-Aufruf an eine PageSettings-Instance weiter
 *   PageSettings sind also Beans mit den Daten der verschiedenen Buttonpages.
 */

public class PageRegistry implements FocusTraversalTypes, PlayerConstants{

    /**
     * Maps page id to PageSettings. Entries can exist for ids never passed to addPage, because
     * every lookup creates one.
     */
    private HashMap pageSettingsCache = new HashMap();
    /**
     * Holds ids passed to addPage, without duplicates and in call order. It decides which ids
     * count as defined and the order that getPageIds returns.
     */
    private List definedPageIds = new LinkedList();

    public void addPage( String pageId, String btnPageOfMenu, Rectangle pageRect) {
        DebugLog.getInstance().log(0, new Exception(), "-> addStdBtnPageDef of btnPage: " + pageId + " started");

        // A repeated id is only logged, and the settings below are still overwritten with the new
        // values.
        if(!definedPageIds.contains(pageId)){
            definedPageIds.add(pageId);
        }else{
            DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> Page with that ID: " + pageId + " - already defined!!!");
        }

        PageSettings.setPageId(getOrCreateSettings(pageId),pageId);
        PageSettings.setBtnPageOfMenu(getOrCreateSettings(pageId),btnPageOfMenu);

        PageSettings.setPageRect(getOrCreateSettings(pageId),pageRect);
        // The full rect is set to the same Rectangle object as the page rect, so both share one
        // instance.
        PageSettings.setFullRect(getOrCreateSettings(pageId),pageRect);

        DebugLog.getInstance().log(0, new Exception(), "-> addStdBtnPageDef of btnPage: " + pageId + " finished");
    }

    public String getBtnPageOfMenu(String pageId) {

        // An undefined id is only logged. The call goes on and returns the placeholder menu id of
        // new default settings.
        if(!definedPageIds.contains(pageId)){
            DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the PageDefinition of Page: " + pageId + " - But that page has not been Defined (yet)!!!");
        }
        return PageSettings.getBtnPageOfMenu(getOrCreateSettings(pageId));
    }

    public List getPageIds(String btnPageOfMenuId) {

        List definitionOfPagesOfMenu = new LinkedList();
        // Scans defined ids in registration order; with pages a and b under menu m and c under n,
        // getPageIds("m") returns [a, b]. Ids that reached the cache only through lookups are
        // never considered.
        for(int i = 0; i < definedPageIds.size(); i++) {
            if(PageSettings.getBtnPageOfMenu(getOrCreateSettings((String) definedPageIds.get(i))).equals(btnPageOfMenuId)){
                definitionOfPagesOfMenu.add(definedPageIds.get(i));
            }
        }
        return definitionOfPagesOfMenu;
    }

    /**
     * Returns the stored Rectangle itself, so changing it alters the registered page. For an
     * undefined id it is the default 1920 by 1080 rect at the origin.
     */
    public Rectangle getPageRect( String pageId) {

        if(!definedPageIds.contains(pageId)){
            DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the PageDefinition of Page: " + pageId + " - But that page has not been Defined (yet)!!!");
        }
        return PageSettings.getPageRect(getOrCreateSettings(pageId));
    }

    public Rectangle getFullRect( String pageId) {

        if(!definedPageIds.contains(pageId)){
            DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the PageDefinition of Page: " + pageId + " - But that page has not been Defined (yet)!!!");
        }
        return PageSettings.getFullRect(getOrCreateSettings(pageId));
    }

    /**
     * The definedness check only logs. The list comes from PlaybackConfig.screen whether or not
     * the id was added here.
     */
    public List getButtonIds(String pageId) {

        if(!definedPageIds.contains(pageId)){
            DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the PageDefinition of Page: " + pageId + " - But that page has not been Defined (yet)!!!");
        }
        return PlaybackConfig.screen.getButtonIdsOfPage(pageId);
    }

    /**
     * Creates and caches settings on the first access for any id. The error is logged only at
     * creation, so a second lookup of the same undefined id is silent here.
     */
    private PageSettings getOrCreateSettings(String btnPageId) {
        PageSettings settings = (PageSettings) pageSettingsCache.get(btnPageId);
        if (settings == null) {
            settings = new PageSettings(this, btnPageId);
            pageSettingsCache.put(btnPageId, settings);
            if(!definedPageIds.contains(btnPageId)){
                DebugLog.getInstance().log(2, new Exception(),
                        " >>ERROR<< -> Requested BtnPageSettings with that ID: " + btnPageId + " - has not been defined, or not been defined yet!!!");
            }
        }
        return settings;
    }

    /**
     * Each value is read through its own getOrCreateSettings call, so printing an undefined id
     * also leaves default settings for it in the cache.
     */
    public void printPageInfo(String pageId) {

        DebugLog.getInstance().log(1, new Exception(), "####################################################################################################");
        DebugLog.getInstance().log(1, new Exception(), "############### MENUPAGE - btnPageId: " + PageSettings.getPageId(getOrCreateSettings(pageId))+ " ############### ");
        DebugLog.getInstance().log(1, new Exception(), "-> btnPageOfMenu: " + PageSettings.getBtnPageOfMenu(getOrCreateSettings(pageId)));
        DebugLog.getInstance().log(1, new Exception(), "-> pageRect: " + PageSettings.getPageRect(getOrCreateSettings(pageId)));
        DebugLog.getInstance().log(1, new Exception(), "-> Backgrounds: " + (PlaybackConfig.overlay.getBackgroundIdsOfPage(pageId).size() > 0 ? "" : " none") +"\n");
        for(int i = 0; i < PlaybackConfig.overlay.getBackgroundIdsOfPage(pageId).size();i++){
            DebugLog.getInstance().log(1, new Exception(), "          -> " + i);
            PlaybackConfig.overlay.printGraphicItemDefinition((String) PlaybackConfig.overlay.getBackgroundIdsOfPage(pageId).get(i));
        }
        DebugLog.getInstance().log(1, new Exception(), "          -> All Buttons: ");
        for(int i = 0; i < PlaybackConfig.screen.getButtonIdsOfPage(pageId).size();i++){
            DebugLog.getInstance().log(1, new Exception(), PlaybackConfig.screen.toDebugString((String) PlaybackConfig.screen.getButtonIdsOfPage(pageId).get(i)));
        }
        // The outer index is printed as the column and the inner index as the button within it. An
        // empty grid prints nothing here.
        String [][] buttonGrid = PageSettings.getButtonGrid(getOrCreateSettings(pageId));
        for(int i = 0; i < buttonGrid.length; i++){
            DebugLog.getInstance().log(1, new Exception(), "          -> Colum: " + i + " Buttons: ");
            for(int j = 0; j < buttonGrid[i].length;j++){
                DebugLog.getInstance().log(1, new Exception(), "               -> Btn: " + j + " id: "+ buttonGrid[i][j]);
            }
        }

        DebugLog.getInstance().log(1, new Exception(), "          -> Foregrounds: " + (PlaybackConfig.overlay.getForegroundIdsOfPage(pageId).size() > 0 ? "" : " none") +"\n");
        for(int i = 0; i < PlaybackConfig.overlay.getForegroundIdsOfPage(pageId).size();i++){
            DebugLog.getInstance().log(1, new Exception(), "          -> " + i);
            PlaybackConfig.overlay.printGraphicItemDefinition((String) PlaybackConfig.overlay.getForegroundIdsOfPage(pageId).get(i));
        }
        DebugLog.getInstance().log(1, new Exception(), "          -> pageBtnGraphicsAllSame: " + PageSettings.isAllSameGraphics(getOrCreateSettings(pageId)));
        DebugLog.getInstance().log(1, new Exception(), "          -> pageBtnActivatedStates: " + PageSettings.getActivatedStates(getOrCreateSettings(pageId)));
        DebugLog.getInstance().log(1, new Exception(), "          -> deafultPageFocustraversal: " + PageSettings.getDefaultFocusTraversal(getOrCreateSettings(pageId)));
        DebugLog.getInstance().log(1, new Exception(), "       ^^ END PageDefinition of: " + PageSettings.getPageId(getOrCreateSettings(pageId)) + " ##################################################################################### ");
    }
}
