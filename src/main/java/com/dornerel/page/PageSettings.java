/*
 * Holds the data of one button page as private fields, read and written only through static
 * accessors that take the instance as their first argument. The class is package-private, so these
 * accessors serve PageRegistry, which creates one instance per page id and keeps it in its cache.
 */
package com.dornerel.page;

import com.dornerel.menuconfig.FocusTraversalType;
import com.dornerel.menuconfig.FocusTraversalTypes;

import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Speichert die Daten einer Buttonpage.
 *
 * Eine Instance davon gibts jeweils zu einer ButtonPage, die dann ihre Grid auf dem Panel / Menu hat
 */

class PageSettings implements Serializable {

    private String pageId;
    private String btnPageOfMenu;
    private String title;
    private Rectangle pageRect;
    private Rectangle fullRect;
    private String [][] buttonGrid;
    private boolean allSameGraphics;
    private String activatedStates;
    private FocusTraversalType defaultFocusTraversal;
    private FocusTraversalType secondaryFocusTraversal;

    /**
     * Back reference to the registry that created these settings, set once in the constructor.
     */
    final PageRegistry registry;

    /**
     * Every field starts at a placeholder: the string UNDEFINED_String, a 1920 by 1080 rect at the
     * origin, an empty grid, false, and custom traversal. The pageId placeholder is overwritten at
     * the end by the given id.
     */
    PageSettings(PageRegistry registry, String pageId) {
        this.registry = registry;
        this.pageId = "UNDEFINED_String";
        this.btnPageOfMenu = "UNDEFINED_String";
        this.title = "UNDEFINED_String";
        this.pageRect = new Rectangle(0,0, 1920, 1080);
        this.fullRect = new Rectangle(0,0, 1920, 1080);
        this.buttonGrid = new String[0][0];
        this.allSameGraphics = false;
        this.activatedStates = "UNDEFINED_String";
        this.defaultFocusTraversal = FocusTraversalTypes.customTraversal;
        this.secondaryFocusTraversal = FocusTraversalTypes.customTraversal;
        this.pageId = pageId;
    }

    static void setPageId(PageSettings pageSettingsDataAccess,String pageId){
        pageSettingsDataAccess.pageId = pageId;
    }
    static void setBtnPageOfMenu(PageSettings pageSettingsDataAccess,String btnPageOfMenu){
        pageSettingsDataAccess.btnPageOfMenu = btnPageOfMenu;
    }
    /**
     * Stores the caller's Rectangle reference without copying, so the caller's later changes show
     * through. setFullRect behaves the same way.
     */
    static void setPageRect(PageSettings pageSettingsDataAccess,Rectangle pageRect){
            pageSettingsDataAccess.pageRect = pageRect;
    }
    static void setFullRect(PageSettings pageSettingsDataAccess,Rectangle fullRect){
        pageSettingsDataAccess.fullRect = fullRect;
    }
    static String getBtnPageOfMenu(PageSettings pageSettingsDataAccess){
        return pageSettingsDataAccess.btnPageOfMenu;
    }
    static Rectangle getPageRect(PageSettings pageSettingsDataAccess){
        return pageSettingsDataAccess.pageRect;
    }
    static Rectangle getFullRect(PageSettings pageSettingsDataAccess){
        return pageSettingsDataAccess.fullRect;
    }
    /**
     * Returns the stored array itself, which starts as an empty 0 by 0 grid.
     */
    static String [][] getButtonGrid(PageSettings pageSettingsDataAccess){
        return pageSettingsDataAccess.buttonGrid;
    }
    static boolean isAllSameGraphics(PageSettings pageSettingsDataAccess){
        return pageSettingsDataAccess.allSameGraphics;
    }
    static String getActivatedStates(PageSettings pageSettingsDataAccess){
        return pageSettingsDataAccess.activatedStates;
    }
    static FocusTraversalType getDefaultFocusTraversal(PageSettings pageSettingsDataAccess){
        return pageSettingsDataAccess.defaultFocusTraversal;
    }
    static String getPageId(PageSettings pageSettingsDataAccess){
        return pageSettingsDataAccess.pageId;
    }

}
