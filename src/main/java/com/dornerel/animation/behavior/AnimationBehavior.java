/*
 * Abstract base for animation behaviors that react to menu open, reopen, hide and close events and
 * to page change, enter, leave and exit events. Each constructor call appends the new instance to
 * a shared static list and takes its id from a shared static counter. Subclasses supply every
 * event hook.
 */
package com.dornerel.animation.behavior;

import com.dornerel.animation.AnimationConstants;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.menu.StdMenu;
import com.dornerel.page.MenuPage;

import java.util.LinkedList;
import java.util.List;

public abstract class AnimationBehavior implements PlayerConstants, AnimationConstants, PageAnimationListener {

    protected static int instanceCount = 0;
    protected String behaviorId = "bvr"+instanceCount;
    protected String typeId = "";
    private static List instances = new LinkedList();
    
    public AnimationBehavior(String typeId) {
        instances.add(this);
        // The counter is read before it is incremented, so the first behavior built gets bvr0 and
        // the second gets bvr1. This repeats the value the field initializer has already set.
        this.behaviorId = "bvr"+instanceCount;
        ++instanceCount;
        this.typeId = typeId;
    }
    
    public String describe() {
        return "\n    --> bvrTypeId: "+typeId;
    }
    
    public String toString() {
        return describe();
    }
    
    public abstract void exitPage(MenuPage fromPage, MenuPage toPage);
    public abstract void leavePage(MenuPage fromPage, MenuPage toPage);
    public abstract void enterPage(MenuPage fromPage, MenuPage toPage);
    public abstract void changePage(MenuPage fromPage, MenuPage toPage);
    public abstract void reopenMenu(StdMenu menu);
    public abstract void openMenu(StdMenu menu);
    public abstract void onPageLeave(StdMenu menu);
    public abstract void onPageEnter(StdMenu menu);
    public abstract void hideMenu(StdMenu menu);
    public abstract void closeMenu(StdMenu menu);
}
