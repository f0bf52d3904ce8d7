package com.dornerel.animation.behavior;

import com.dornerel.menu.StdMenu;
import com.dornerel.page.MenuPage;
import com.dornerel.page.StdPage;

import java.util.List;

/**
 * Default behavior of a menu: opens, closes and changes pages at once, without animation.
 */
public class NormalStandardBehavior extends AnimationBehavior {

    public NormalStandardBehavior() {
        super("BvrNormalStandard");
    }

    /**
     * Lets subclasses keep these behaviors under their own type id.
     */
    protected NormalStandardBehavior(String typeId) {
        super(typeId);
    }

    /* ---------------------- open behaviors ---------------------- */

    public void openMenu(StdMenu menu) {
        // Lays the menu out in top view; reopenMenu below uses the pop view.
        createAnimationItems(menu, false);
        menu.redrawView();
        menu.setOpen(true);
        menu.lockInput();
    }

    public void reopenMenu(StdMenu menu) {
        createAnimationItems(menu, true);
        menu.redrawView();
        menu.setOpen(true);
        menu.lockInput();
    }

    /* ---------------------- close behaviors ---------------------- */

    public void closeMenu(StdMenu menu) {
        // Deselects the current button before the pages are hidden; a menu without a handler is
        // skipped.
        deselectHandler(menu);
        StdPage[] items = createStaticItems(menu);
        for (int i = 0; i < items.length; ++i) {
            items[i].setVisible(false, false);
        }
        menu.applyActive(false, true);
        menu.setFocusedButton(null);
        menu.setOpen(false);
    }

    /**
     * Hiding the menu, leaving its page and entering its page all close it at once here.
     */
    public void hideMenu(StdMenu menu) {
        closeMenu(menu);
    }

    public void onPageLeave(StdMenu menu) {
        closeMenu(menu);
    }

    public void onPageEnter(StdMenu menu) {
        closeMenu(menu);
    }

    /* ---------------------- in menu behaviors ---------------------- */

    public void changePage(MenuPage fromPage, MenuPage toPage) {
        StdMenu menu = fromPage.getMotherMenu();
        boolean popView = menu.isPopViewMode();

        // The target page is laid out shown and expanded before the source page is laid out
        // hidden. Only then is the view redrawn, once.
        toPage.setPageElementVisibility(menu, popView, menu.isVisibleAsParent());
        toPage.applyLayout(popView, true, false);
        toPage.expand();
        fromPage.applyLayout(popView, false, false);
        menu.redrawView();
    }

    /**
     * Entering, leaving and exiting pages all swap pages the same way here.
     */
    public void enterPage(MenuPage fromPage, MenuPage toPage) {
        changePage(fromPage, toPage);
    }

    public void leavePage(MenuPage fromPage, MenuPage toPage) {
        changePage(fromPage, toPage);
    }

    public void exitPage(MenuPage fromPage, MenuPage toPage) {
        changePage(fromPage, toPage);
    }

    /* ---------------------- apply redraws ---------------------- */

    // redraws the menu in top view with its current parent state; only the current scene gets drawn
    public void applyOpenMenuRedraw(StdMenu menu) {
        createAnimationItems(menu, false);
        menu.activate();
        menu.redrawView();
    }

    // redraws the menu in pop view with its current parent state; only the current scene gets drawn
    public void applyCloseMenuRedraw(StdMenu menu) {
        createAnimationItems(menu, true);
        menu.activate();
        menu.redrawView();
    }

    /* ---------------------- helping methods ---------------------- */

    // lays out the shown pages of the menu (background, current button page, foreground) in their
    // place and hides the other button pages; the menu becomes active but nothing is drawn yet
    protected StdPage[] createAnimationItems(StdMenu menu, boolean popView) {
        StdPage[] items = createStaticItems(menu);
        List pages = menu.getChildren();
        // Every child is first laid out hidden, so only the three items below end up shown.
        for (int i = 0; i < pages.size(); ++i) {
            ((StdPage) pages.get(i)).applyLayout(popView, false, false);
        }
        for (int i = 0; i < items.length; ++i) {
            items[i].setPageElementVisibility(menu, popView, menu.isVisibleAsParent());
            items[i].applyLayout(popView, true, false);
        }
        ((MenuPage) items[1]).expand();
        menu.applyActive(true, false);
        return items;
    }

    // the shown pages of the menu as they stand
    protected StdPage[] createStaticItems(StdMenu menu) {
        // The order is fixed as background, visible button page, foreground; createAnimationItems
        // relies on index 1.
        return new StdPage[] {(StdPage) menu.findChild(menu.bgPageName), menu.getVisibleButtonPage(), (StdPage) menu.findChild(menu.fgPageName)};
    }

    protected void deselectHandler(StdMenu menu) {
        if (menu.getHandler() != null) {
            menu.getHandler().deselect();
        }
    }

    /**
     * Returns the type id given to the constructor, "BvrNormalStandard" for the default.
     */
    public String getName() {
        return typeId;
    }
}
