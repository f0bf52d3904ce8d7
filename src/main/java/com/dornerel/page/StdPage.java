/*
 * A page widget inside a mother menu that keeps two rectangles and picks one when laid out. It
 * also sets the visibility of its background and foreground graphics. The graphic ids come from
 * PlaybackConfig.overlay by page name, and each is resolved as a child of the menu passed in.
 * MenuPage extends the visibility step with its own buttons and calls this version afterwards.
 */
package com.dornerel.page;

import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.menu.StdMenu;
import com.dornerel.pagegraphics.GraphicItemView;

import java.awt.Rectangle;
import java.util.List;

/**
 * StdPage contains a menu page of its mother menu.
 *
 * The StdPage
 *  - holds a normal and an alternate rect for the page
 *  - sets the visibility of its background and foreground graphic items
 */

public class StdPage extends CompositeWidget {

    private Rectangle normalRect;
    private Rectangle alternateRect;
    private StdMenu motherMenu;

    /**
     * The widget starts at normalRect's position and size. Both rects are stored by reference for
     * applyLayout to use later.
     */
    public StdPage(StdMenu motherMenu, String pageId, Rectangle normalRect, Rectangle alternateRect) {
        super(normalRect.x,normalRect.y, normalRect.width, normalRect.height);
        DebugLog.getInstance().log(1, new Exception(), "-> started  - constructor StdPage for page: " + pageId);

        this.motherMenu = motherMenu;
        this.name = pageId;
        this.normalRect = normalRect;
        this.alternateRect = alternateRect;

        DebugLog.getInstance().log(1, new Exception(), "-> finished  - constructor StdPage for page: " + pageId);
    }

    /**
     * Finds children through the motherMenu argument, not the stored field. Every background and
     * foreground id must name a GraphicItemView child of that menu. Both flags are passed through
     * unchanged, and the third argument is always false.
     */
    public void setPageElementVisibility(StdMenu motherMenu,
                                         boolean pageBtnVisibilityAccordingToPageDef,
                                         boolean pageVisibility) {

        DebugLog.getInstance().log(0,new Exception(),
                "-> setPageElementVisibiltyAccordingToPresetDefinitions - menuId: "+ motherMenu.getLabel()+
                " - pageId: "+ name+
                "  - visibleAsPopView: "+pageBtnVisibilityAccordingToPageDef+
                " - visibleAsParentMenu: "+pageVisibility+
                " - started");
        List popUpBackgroundGraphicsIds = PlaybackConfig.overlay.getBackgroundIdsOfPage(name);
        for(int i=0; i <popUpBackgroundGraphicsIds.size(); i++){
            DebugLog.getInstance().log(0,new Exception(),"-> - - - bgGraphicItemId: "+ popUpBackgroundGraphicsIds.get(i));
            GraphicItemView g = (GraphicItemView) motherMenu.findChild((String) popUpBackgroundGraphicsIds.get(i));
            g.setVisibilityAccordingToDef(pageBtnVisibilityAccordingToPageDef, pageVisibility, false);
        }
        List popUpForegroundGraphicsIds = PlaybackConfig.overlay.getForegroundIdsOfPage(name);
        for(int i=0; i <popUpForegroundGraphicsIds.size(); i++){
            DebugLog.getInstance().log(0,new Exception(),"-> - - - fgGraphicItemId: "+ popUpForegroundGraphicsIds.get(i));
            GraphicItemView g = (GraphicItemView) motherMenu.findChild((String) popUpForegroundGraphicsIds.get(i));
            g.setVisibilityAccordingToDef(pageBtnVisibilityAccordingToPageDef, pageVisibility, false);
        }
        DebugLog.getInstance().log(0,new Exception(),
                "-> setPageElementVisibiltyAccordingToPresetDefinitions for page: "+ name+
                        " - finished");
    }

    /**
     * Bounds are set before visibility so the page appears at its chosen rect. For a MenuPage the
     * alternate rect is the registry's full rect.
     */
    public void applyLayout(boolean popup, boolean visible, boolean immediately) {
        // as popup the page uses its alternate rect, otherwise its normal rect
        if(popup) {
            setBounds(alternateRect);
        } else {
            setBounds(normalRect);
        }
        setVisible(visible, immediately);
    }

    /**
     * Logs the menu label on every call, so motherMenu must not be null here.
     */
    public StdMenu getMotherMenu() {
        DebugLog.getInstance().log(0, new Exception(),"- - - -> getMotherMenu() -> motherMenuId: "+ motherMenu.getLabel());
        return motherMenu;
    }

}
