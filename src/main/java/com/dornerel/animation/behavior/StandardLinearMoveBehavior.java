/*
 * Slides menu content along one axis when a menu opens, reopens, closes or hides, and when pages
 * change inside it, using the direction and duration fixed at construction. Each public hook wraps
 * one of three private procedures in start and finish debug log entries. Each procedure collects
 * the pages to move and measures their common bounding rectangle. It then derives an axis, a start
 * position and a signed offset for each page, runs a ScreenItemsLinearMoveAnimation on a new
 * thread and joins that thread. A hook therefore returns only after the motion ends, and menu or
 * page state changes only after that join.
 */
package com.dornerel.animation.behavior;

import com.dornerel.animation.AnimationConstants;
import com.dornerel.animation.AnimationDirection;
import com.dornerel.animation.ScreenItemsLinearMoveAnimation;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.media.DebugLog;
import com.dornerel.menu.StdMenu;
import com.dornerel.page.MenuPage;
import com.dornerel.page.StdPage;

import java.awt.Rectangle;

public class StandardLinearMoveBehavior extends NormalStandardBehavior implements AnimationConstants {

    /**
     * Any value other than bottom-to-top, top-to-bottom or left-to-right falls into the final else
     * branch of each procedure, which moves items toward smaller x.
     */
    private AnimationDirection direction;
    /**
     * Handed unchanged to every ScreenItemsLinearMoveAnimation this behavior creates.
     */
    private int duration;
    /**
     * Replaced on every run, so only the latest animation thread is kept.
     */
    private Thread animationThread;

    public StandardLinearMoveBehavior(AnimationDirection direction, int duration) {
        super("BvrWithStandardLinearMoveAnimation");
        
        this.direction = direction;
        this.duration = duration;
    }
    
    /* ---------------------- open behaviors ---------------------- */

    public void openMenu(StdMenu menu) {
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - started");
        runOpenAnimation(menu, false);
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - finished");
    }
    
    public void reopenMenu(StdMenu menu) {
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - started");
        // The only difference from openMenu is the true flag, which runOpenAnimation forwards to
        // createAnimationItems.
        runOpenAnimation(menu, true);
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - finished");
    }

    /* ---------------------- close behaviors ---------------------- */
    
    public void closeMenu(StdMenu menu) {
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - started");
        runCloseAnimation(menu);
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - finished");
    }

    public void hideMenu(StdMenu menu){
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - started");
        // Hiding runs the same slide-out as closeMenu, so the menu also ends inactive with no
        // focused button.
        runCloseAnimation(menu);
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - finished");
    }

    /* ---------------------- in menu behaviors ---------------------- */
    
    public void changePage(MenuPage fromPage, MenuPage toPage) {
        // All four page hooks run the identical page slide, so the motion does not depend on which
        // hook the caller picks.
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - started");
        runPageAnimation(fromPage, toPage);
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - finished");
    }

    public void enterPage(MenuPage fromPage, MenuPage toPage) {
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - started");
        runPageAnimation(fromPage, toPage);
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - finished");
    }
    
    public void leavePage(MenuPage fromPage, MenuPage toPage) {
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - started");
        runPageAnimation(fromPage, toPage);
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - finished");
    }
    
    public void exitPage(MenuPage fromPage, MenuPage toPage) {
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - started");
        runPageAnimation(fromPage, toPage);
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - finished");
    }

    /* ---------------------- apply redraws ---------------------- */

    public void applyOpenMenuRedraw(StdMenu menu) {
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - started");
        // Adds logging around the inherited redraw without changing its behavior.
        super.applyOpenMenuRedraw(menu);
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - finished");
    }    
    
    public void applyCloseMenuRedraw(StdMenu menu) {
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - started");
        super.applyCloseMenuRedraw(menu);
        DebugLog.getInstance().log(0, new Exception(), "-> executedBehavior = "+typeId+" - finished");
    }    

    /* ---------------------- helping methods ---------------------- */
    
    private void runOpenAnimation(StdMenu menu, boolean reopen) {
        DebugLog.getInstance().log(0, new Exception(), "-> commonOpenProcedure = "+typeId+" - started");
        // The reopen flag is only forwarded here; the set of items comes from the inherited
        // createAnimationItems.
        StdPage[] items = createAnimationItems(menu, reopen);

        int[] axises = new int[items.length];
        int[] fromPositions = new int[items.length];
        int[] toPositions = new int[items.length];
        int[] offsets = new int[items.length];
        // Start positions are placed just outside this rectangle, so every item begins beyond the
        // group's edge and slides in.
        Rectangle origin = computeBounds(items);
        
        // axis 2 moves vertically, axis 1 horizontally
        if(direction.equals(DIRECTION_BOTTOM_TO_TOP)) {

            for(int i=0; i<items.length; ++i) {
                axises[i] = 2;
                // Each item starts at the bottom edge of the bounds and rises to its own top, so
                // the offset is negated. For example, bounds with y 100 and height 200 and an item
                // top of 150 give a start of 300 and an offset of -150.
                fromPositions[i] = origin.y + origin.height;
                toPositions[i] = items[i].getScreenTop();
                offsets[i] = fromPositions[i]>toPositions[i] ? fromPositions[i] - toPositions[i] : toPositions[i] - fromPositions[i];
                offsets[i] *= -1;
            }
        } else if(direction.equals(DIRECTION_TOP_TO_BOTTOM)) {
            
            for(int i=0; i<items.length; ++i) {
                axises[i] = 2;
                // The item starts fully above the bounds, with its bottom on the top edge, and
                // moves down, so the offset stays positive.
                fromPositions[i] = origin.y - items[i].getHeight();
                toPositions[i] = items[i].getScreenTop();
                offsets[i] = fromPositions[i]>toPositions[i] ? fromPositions[i] - toPositions[i] : toPositions[i] - fromPositions[i];
            }
        } else if(direction.equals(DIRECTION_LEFT_TO_RIGHT)) {
            
            for(int i=0; i<items.length; ++i) {
                axises[i] = 1;
                // The item starts fully left of the bounds, with its right edge on their left
                // edge, and moves right with a positive offset.
                fromPositions[i] = origin.x - items[i].getWidth();
                toPositions[i] = items[i].getScreenLeft();
                offsets[i] = fromPositions[i]>toPositions[i] ? fromPositions[i] - toPositions[i] : toPositions[i] - fromPositions[i];
            }
        } else {
            
            for(int i=0; i<items.length; ++i) {
                axises[i] = 1;
                // Any other direction starts items at the right edge of the bounds, and the
                // negated distance moves them left.
                fromPositions[i] = origin.x + origin.width;
                toPositions[i] = items[i].getScreenLeft();
                offsets[i] = fromPositions[i]>toPositions[i] ? fromPositions[i] - toPositions[i] : toPositions[i] - fromPositions[i];
                offsets[i] *= -1;
            }
        }
        
        // Only start positions and offsets reach the animation; toPositions serve only to compute
        // the offsets. The join blocks this caller until the movement completes.
        animationThread = new Thread(new ScreenItemsLinearMoveAnimation(items, axises, fromPositions, offsets, origin, duration));
        animationThread.start();
        try {
            animationThread.join();
        } catch(InterruptedException ie) {
            // If the wait is interrupted, the trace is printed and the menu is still marked open
            // below.
            ie.printStackTrace();
        }
        
        // Runs only after the join, so the menu is marked open and input is locked once the slide
        // has finished.
        menu.setOpen(true);
        menu.lockInput();
        DebugLog.getInstance().log(0, new Exception(), "-> commonOpenProcedure = "+typeId+" - finished");
    }

    private void runCloseAnimation(StdMenu menu) {
        DebugLog.getInstance().log(0, new Exception(), "-> commonCloseProcedure = "+typeId+" - started");
        deselectHandler(menu);
        // Closing moves the inherited static items from their current place to just beyond the
        // bounds, mirroring the open paths.
        StdPage[] items = createStaticItems(menu);
        
        int[] axises = new int[items.length];
        int[] fromPositions = new int[items.length];
        int[] toPositions = new int[items.length];
        int[] offsets = new int[items.length];
        Rectangle origin = computeBounds(items);
        
        if(direction.equals(DIRECTION_BOTTOM_TO_TOP)) {

            for(int i=0; i<items.length; ++i) {
                axises[i] = 2;
                fromPositions[i] = items[i].getScreenTop();
                // The item rises until its bottom meets the top edge of the bounds. For example, a
                // top of 150, a height of 80 and bounds y of 100 give an end of 20 and an offset
                // of -130.
                toPositions[i] = origin.y - items[i].getHeight();
                offsets[i] = fromPositions[i]>toPositions[i] ? fromPositions[i] - toPositions[i] : toPositions[i] - fromPositions[i];
                offsets[i] *= -1;
            }
            
        } else if(direction.equals(DIRECTION_TOP_TO_BOTTOM)) {

            for(int i=0; i<items.length; ++i) {
                axises[i] = 2;
                fromPositions[i] = items[i].getScreenTop();
                // The item moves down to the bottom edge of the bounds, so the offset stays
                // positive.
                toPositions[i] = origin.y + origin.height;
                offsets[i] = fromPositions[i]>toPositions[i] ? fromPositions[i] - toPositions[i] : toPositions[i] - fromPositions[i];
            }
            
        } else if(direction.equals(DIRECTION_LEFT_TO_RIGHT)) {
            
            for(int i=0; i<items.length; ++i) {
                axises[i] = 1;
                fromPositions[i] = items[i].getScreenLeft();
                // The item moves right until its left edge reaches the right edge of the bounds.
                toPositions[i] = origin.x + origin.width;
                offsets[i] = fromPositions[i]>toPositions[i] ? fromPositions[i] - toPositions[i] : toPositions[i] - fromPositions[i];
            }
            
        } else {
                
            for(int i=0; i<items.length; ++i) {
                axises[i] = 1;
                fromPositions[i] = items[i].getScreenLeft();
                // Any other direction slides items left until their right edge meets the left edge
                // of the bounds.
                toPositions[i] = origin.x - items[i].getWidth();
                offsets[i] = fromPositions[i]>toPositions[i] ? fromPositions[i] - toPositions[i] : toPositions[i] - fromPositions[i];
                offsets[i] *= -1;
            }
        }
        
        // Blocks until the slide ends. If interrupted, the trace is printed and the deactivation
        // below still runs.
        animationThread = new Thread(new ScreenItemsLinearMoveAnimation(items, axises, fromPositions, offsets, origin, duration));
        animationThread.start();
        try {
            animationThread.join();
        } catch(InterruptedException ie) {
            ie.printStackTrace();
        }
    
        // Only after the slide is the menu made inactive and its focused button cleared.
        menu.applyActive(false, false);
        menu.setFocusedButton(null);
        
        DebugLog.getInstance().log(0, new Exception(), "-> commonCloseProcedure = "+typeId+" - finished");
    }
    
    private void runPageAnimation(StdPage fromPage, StdPage toPage) {
        DebugLog.getInstance().log(0, new Exception(), "-> commonPageChangeProcedure = "+typeId+" - started");
        
        // The menu comes from the outgoing page, so fromPage must belong to a menu. That menu also
        // supplies the pop-view and visible-as-parent flags used for the incoming page.
        StdMenu menu = fromPage.getMotherMenu();
        boolean keepPopContent = menu.isPopViewMode();
        
        // The incoming page is made visible and laid out before any measurement, because
        // computeBounds and the start positions read its screen position and size.
        toPage.setPageElementVisibility(menu, keepPopContent, menu.isVisibleAsParent());
        toPage.applyLayout(keepPopContent, true, false);
        // The parameter is typed StdPage, so expand is applied only when the incoming page is
        // actually a MenuPage.
        if(toPage instanceof MenuPage) {
            ((MenuPage)toPage).expand();
        }
        
        // Index 0 is the outgoing page and index 1 the incoming one. Origin spans both, so the old
        // page leaves past one edge of this combined box while the new page enters from the
        // opposite edge.
        StdPage[] items = new StdPage[]{fromPage, toPage};
        int FROM_IDX = 0, TO_IDX = 1;
        int[] axis = new int[items.length];
        int[] fromPositions = new int[items.length];
        int[] toPositions = new int[items.length];
        int[] offsets = new int[items.length];
        Rectangle origin = computeBounds(items);
        
        if(direction.equals(DIRECTION_BOTTOM_TO_TOP)) {
            DebugLog.getInstance().log(0, new Exception(), "-> - - - - animationDirection: "+direction.toString());
            axis[FROM_IDX] = 2;
            // The outgoing page rises until its bottom meets the top of the combined bounds. The
            // incoming page starts at the bottom edge and rises into place, so both offsets are
            // negative.
            fromPositions[FROM_IDX] = items[FROM_IDX].getScreenTop();
            toPositions[FROM_IDX] = origin.y - items[FROM_IDX].getHeight();
            offsets[FROM_IDX] = fromPositions[FROM_IDX]>toPositions[FROM_IDX] ? fromPositions[FROM_IDX] - toPositions[FROM_IDX] : toPositions[FROM_IDX] - fromPositions[FROM_IDX];
            offsets[FROM_IDX] *= -1;
            
            axis[TO_IDX] = 2;
            fromPositions[TO_IDX] = origin.y + origin.height;
            toPositions[TO_IDX] = items[TO_IDX].getScreenTop();
            offsets[TO_IDX] = fromPositions[TO_IDX]>toPositions[TO_IDX] ? fromPositions[TO_IDX] - toPositions[TO_IDX] : toPositions[TO_IDX] - fromPositions[TO_IDX];
            offsets[TO_IDX] *= -1;
        } else if(direction.equals(DIRECTION_TOP_TO_BOTTOM)) {
            DebugLog.getInstance().log(0, new Exception(), "-> - - - - animationDirection: "+direction.toString());
            axis[FROM_IDX] = 2;
            fromPositions[FROM_IDX] = items[FROM_IDX].getScreenTop();
            toPositions[FROM_IDX] = origin.y + origin.height;
            // This subtraction is written as to minus from when from is larger, the reverse of the
            // other branches, and the negation below cancels it. For example, a top of 150 and a
            // bounds bottom of 400 give -250, then 250, moving the page down past the bottom edge.
            offsets[FROM_IDX] = fromPositions[FROM_IDX]>toPositions[FROM_IDX] ? toPositions[FROM_IDX] - fromPositions[FROM_IDX] : fromPositions[FROM_IDX] - toPositions[FROM_IDX];
            offsets[FROM_IDX] *= -1;
            
            axis[TO_IDX] = 2;
            // The incoming page starts with its bottom on the top edge of the bounds and moves
            // down into place.
            fromPositions[TO_IDX] = origin.y - items[TO_IDX].getHeight();
            toPositions[TO_IDX] = items[TO_IDX].getScreenTop();
            offsets[TO_IDX] = fromPositions[TO_IDX]>toPositions[TO_IDX] ? fromPositions[TO_IDX] - toPositions[TO_IDX] : toPositions[TO_IDX] - fromPositions[TO_IDX];
        } else if(direction.equals(DIRECTION_LEFT_TO_RIGHT)) {
            
            DebugLog.getInstance().log(0, new Exception(), "-> - - - - animationDirection: "+direction.toString());
            axis[FROM_IDX] = 1;
            fromPositions[FROM_IDX] = items[FROM_IDX].getScreenLeft();
            toPositions[FROM_IDX] = origin.x + origin.width;
            // As in the branch above, the swapped subtraction and the negation cancel. For
            // example, a left of 200 and a bounds right edge of 900 give -700, then 700, moving
            // the page right.
            offsets[FROM_IDX] = fromPositions[FROM_IDX]>toPositions[FROM_IDX] ? toPositions[FROM_IDX] - fromPositions[FROM_IDX] : fromPositions[FROM_IDX] - toPositions[FROM_IDX];
            offsets[FROM_IDX] *= -1;
            
            axis[TO_IDX] = 1;
            // The incoming page starts with its right edge on the left edge of the bounds and
            // moves right into place.
            fromPositions[TO_IDX] = origin.x - items[TO_IDX].getWidth();
            toPositions[TO_IDX] = items[TO_IDX].getScreenLeft();
            offsets[TO_IDX] = fromPositions[TO_IDX]>toPositions[TO_IDX] ? fromPositions[TO_IDX] - toPositions[TO_IDX] : toPositions[TO_IDX] - fromPositions[TO_IDX];
        } else {
            DebugLog.getInstance().log(0, new Exception(), "-> - - - - animationDirection: "+direction.toString());
            // Any other direction moves the outgoing page left past the left edge while the
            // incoming page enters from the right edge, both with negative offsets.
            axis[FROM_IDX] = 1;
            fromPositions[FROM_IDX] = items[FROM_IDX].getScreenLeft();
            toPositions[FROM_IDX] = origin.x - items[FROM_IDX].getWidth();
            offsets[FROM_IDX] = fromPositions[FROM_IDX]>toPositions[FROM_IDX] ? fromPositions[FROM_IDX] - toPositions[FROM_IDX] : toPositions[FROM_IDX] - fromPositions[FROM_IDX];
            offsets[FROM_IDX] *= -1;
            
            axis[TO_IDX] = 1;
            fromPositions[TO_IDX] = origin.x + origin.width;
            toPositions[TO_IDX] = items[TO_IDX].getScreenLeft();
            offsets[TO_IDX] = fromPositions[TO_IDX]>toPositions[TO_IDX] ? fromPositions[TO_IDX] - toPositions[TO_IDX] : toPositions[TO_IDX] - fromPositions[TO_IDX];
            offsets[TO_IDX] *= -1;
        }
        
        // Blocks until both pages finish moving; an interruption is only printed, and the layout
        // below still runs.
        animationThread = new Thread(new ScreenItemsLinearMoveAnimation(items, axis, fromPositions, offsets, origin, duration));
        animationThread.start();
        
        try {
            animationThread.join();
        } catch(InterruptedException ie) {
            ie.printStackTrace();
        }
        
        // Both pages are laid out again after the motion, differing only in the second argument
        // (false for the outgoing page, true for the incoming one). The menu is then redrawn as a
        // whole.
        fromPage.applyLayout(keepPopContent, false, false);
        toPage.applyLayout(keepPopContent, true, false);
        menu.redrawView();
        DebugLog.getInstance().log(0, new Exception(), "-> commonPageChangeProcedure = "+typeId+" - finished");
    }

    /**
     * Returns the smallest rectangle holding every item's screen box. Minimums start at
     * fullHdRectangle's width and height and maximums at 0, so an empty array yields a negative
     * width and height. For example, items at (100,50) sized 200x100 and at (400,80) sized 100x300
     * span x 100 to 500 and y 50 to 380, giving (100,50,400,330).
     */
    private Rectangle computeBounds(StdPage[] items) {
        int x1=PlayerConstants.fullHdRectangle.width, x2=0, y1=PlayerConstants.fullHdRectangle.height, y2=0;
        for(int i=0; i<items.length; ++i){
            x1 = (items[i].getScreenLeft() < x1) ? items[i].getScreenLeft() : x1;
            x2 = (items[i].getScreenLeft()+items[i].getWidth() > x2) ? items[i].getScreenLeft()+items[i].getWidth() : x2;
            y1 = (items[i].getScreenTop() < y1) ? items[i].getScreenTop() : y1;
            y2 = (items[i].getScreenTop()+items[i].getHeight() > y2) ? items[i].getScreenTop()+items[i].getHeight() : y2;
        }
        return new Rectangle(x1, y1, x2-x1, y2-y1);
    }

    public String getName() {
        return super.getName();
    }
    
    /**
     * Overrides the base describe, so the typeId line is not included, and toString returns this
     * same text.
     */
    public String describe() {
        return super.getName()+"-> Applies standard shiftAnimation behavior to menu open/close and page enter/leave/change";
    }
    
    public String toString() {
        return describe();
    }
}
