/*
 * Callback contract for animating menus and pages. Menu-level events pass the affected StdMenu,
 * while page transitions pass the page being left and the page being shown, in that order.
 */
package com.dornerel.animation.behavior;

import com.dornerel.menu.StdMenu;
import com.dornerel.page.MenuPage;

public interface PageAnimationListener {

    public abstract void reopenMenu(StdMenu menu);
    public abstract void closeMenu(StdMenu menu);
    public abstract void hideMenu(StdMenu menu);
    public abstract void onPageLeave(StdMenu menu);
    public abstract void onPageEnter(StdMenu menu);
    public abstract void changePage(MenuPage fromPage, MenuPage toPage);
    public abstract void enterPage(MenuPage fromPage, MenuPage toPage);
    public abstract void leavePage(MenuPage fromPage, MenuPage toPage);
    public abstract void exitPage(MenuPage fromPage, MenuPage toPage);
    
}
