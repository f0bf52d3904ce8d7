/*
 * A menu page that tracks whether it is expanded and switches its buttons together with its
 * graphics. Its rectangles come from PlaybackConfig.pageRegistry by page id, and its button ids
 * come from PlaybackConfig.screen. The owning menu is looked up through SceneManager by the menu
 * id the registry stores for the page. expand() collapses every page listed for that menu before
 * marking itself expanded, so among those pages only this one reports isExpanded() true
 * afterwards.
 */
package com.dornerel.page;

import com.dornerel.bluray.PlayerConstants;
import com.dornerel.button.Toggleable;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.Activatable;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.Scene;
import com.dornerel.media.SceneManager;
import com.dornerel.media.Widget;
import com.dornerel.menu.StdMenu;

import java.util.List;

public class MenuPage extends StdPage implements PlayerConstants{

    /**
     * Starts false and is changed only by expand and collapse.
     */
    private boolean expanded = false;

    /**
     * The registry's page rect becomes the normal bounds, and its full rect becomes the alternate
     * bounds that applyLayout uses for a popup. If the page id was never registered, the
     * registry's default settings supply both.
     */
    public MenuPage(StdMenu motherMenu, String pageId) {
        super(motherMenu,
                pageId,
                PlaybackConfig.pageRegistry.getPageRect(pageId),
                PlaybackConfig.pageRegistry.getFullRect(pageId));
        name = pageId;
    }

    @Override
    public void setPageElementVisibility(StdMenu motherMenu,
                                         boolean pageBtnVisibilityAccordingToPageDef,
                                         boolean pageVisibility) {

        DebugLog.getInstance().log(0,new Exception(),
                "-> setPageElementVisibiltyAccordingToPresetDefinitions - menuId: "+ motherMenu.getLabel()+
                        " - pageId: "+ name+
                        "  - visibleAsPopView: "+pageBtnVisibilityAccordingToPageDef+
                        " - visibleAsParentMenu: "+pageVisibility+
                        " - started");
        // Each listed button id must name a Toggleable child of motherMenu, whose selected state
        // is set to the first flag. The superclass then handles the background and foreground
        // graphics.
        List popupSubButtons = PlaybackConfig.screen.getButtonIdsOfPage(name);
        for(int i=0; i <popupSubButtons.size(); i++){
            Widget wid = motherMenu.findChild((String) popupSubButtons.get(i));
            ((Toggleable) wid).setSelected(pageBtnVisibilityAccordingToPageDef);
        }
        super.setPageElementVisibility(motherMenu,pageBtnVisibilityAccordingToPageDef,pageVisibility);
        DebugLog.getInstance().log(0,new Exception(),
                "-> setPageElementVisibiltyAccordingToPresetDefinitions for page: "+ name+
                        " - finished");
    }

    public Activatable getDefaultToSelectBtnOfPage() {

        DebugLog.getInstance().log(0,new Exception(),
                "-> getDefaultToSelectBtnOfPage() started");

        // The first id is the fallback, so if no button is both visible and not greyed, the first
        // button is returned anyway. An empty id list makes get(0) throw.
        List allButtonIds = PlaybackConfig.screen.getButtonIdsOfPage(this.getLabel());
        String btnId = (String) allButtonIds.get(0);

        // The buttons are searched in the menu the registry records for this page, not in the page
        // itself.
        NavigationHandler myMenu = (NavigationHandler)
                SceneManager.getInstance().getScene(PlaybackConfig.pageRegistry.getBtnPageOfMenu(this.getLabel()));

        // durchsucht die Liste der Buttons der Page, bis der erste sichtbare, nicht ausgegraute Button vorkommt, und nimmt diesen.
        for ( int i = 0; i < allButtonIds.size(); i++){
            Widget wid = myMenu.findChild((String) allButtonIds.get(i));
            if(wid.isVisible() && !((Toggleable) wid).isGreyed()){
                btnId = (String) allButtonIds.get(i);
                // Moving i past the end stops the loop at the first match, so earlier ids win.
                i = allButtonIds.size();
            }
        }
        Activatable defaultBtn = (Activatable) myMenu.findChild(btnId);

        DebugLog.getInstance().log(0,new Exception(),
                "-> getDefaultToSelectBtnOfPage() finished");

        return defaultBtn;
    }

    public void expand(){
        StdMenu myMenu = (StdMenu) SceneManager.getInstance().getScene(PlaybackConfig.pageRegistry.getBtnPageOfMenu(this.getLabel()));
        List myMenuButtons = PlaybackConfig.findMenuFor(myMenu).getMenuPages(myMenu.getLabel());

        // Every listed page of the menu, this one included, is collapsed first. Setting expanded
        // afterwards is what leaves this page as the only expanded one.
        for(int k = 0; k < myMenuButtons.size(); k++){
            MenuPage mp = (MenuPage) myMenu.findChild((String) myMenuButtons.get(k));
            mp.collapse();
        }
        this.expanded = true;
    }
    public void collapse(){
        this.expanded=false;
    }

    public boolean isExpanded(){
        return this.expanded;
    }

}
