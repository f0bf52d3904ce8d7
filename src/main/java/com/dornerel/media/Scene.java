package com.dornerel.media;

import java.awt.Rectangle;

import org.dvb.event.UserEvent;

/**
 *         Base class for a screen of widgets that receives user events.
 */
public abstract class Scene implements UserEventHandler, DirectionalListener, Activatable {
    private boolean active = false;
    protected boolean focused = false;
    private boolean deferred = false;
    private boolean animated = false;
    private boolean enabled = false;
    private boolean focusable = false;
    protected Activatable handler = null;
    /**
     * Holds Widget instances only; applyActive and findChild cast every entry to Widget.
     */
    private java.util.ArrayList children = new java.util.ArrayList();
    private String name;
    /**
     * Defaults to the full 1920x1080 screen until setBounds is called.
     */
    private Rectangle bounds = new Rectangle(0, 0, 1920, 1080);

    public Scene() {
    }

    public void setActive(boolean active) {
        applyActive(active, true);
    }

    /**
     * Applies activity to this scene.
     *
     * @param active  <code>true</code> to activate.
     * @param refresh If <code>true</code> the area of this scene is cleared when deactivating,
     *                or the area of each child is flushed to the screen when activating.
     */
    public void applyActive(boolean active, boolean refresh) {
        this.active = active;

        // Deactivating with refresh clears the whole scene rectangle in one step.
        if (!active && refresh) {

            SceneRenderer.getInstance().clearRegion(this.getBounds());
        }


        else if (active && refresh) {



            // Activating flushes only each child's area, not the whole scene rectangle.
            for (int i = 0; i < children.size(); i++) {
                Widget child = (Widget) children.get(i);


                // Child bounds are in screen coordinates, so nested widgets are flushed where they
                // are drawn.
                SceneRenderer.getInstance().flushRegion(child.getBounds());
            }

            return;
        }





    }

    public boolean isActive() {
        return active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return name;
    }

    /**
     * Sets the bounding rectangle for this <code>Scene</code>.
     *
     * @param bounds The bounding rectangle for this <code>Scene</code>.
     */
    public void setBounds(Rectangle bounds) {
        this.bounds = bounds;
    }

    /**
     * Returns the bounding rectangle for this <code>Scene</code>.
     *
     * @return The bounding rectangle for this <code>Scene</code>.
     */
    public Rectangle getBounds() {
        return bounds;
    }

    public void addChild(Widget child) {
        children.add(child);
        child.setOwner(this);
    }

    /**
     * Returns the list of children of this <code>Scene</code>.
     *
     * @return The list of this <code>Scene</code>'s children.
     */
    public java.util.ArrayList getChildren() {
        return children;
    }

    /**
     * Finds a child, or a child of a composite child, by its label.
     *
     * @param label The label to look for.
     * @return The matching widget, or <code>null</code>.
     */
    public Widget findChild(String label) {
        // Searches the direct children and one level inside composite children; deeper levels are
        // not searched. The first match in list order wins.
        Widget ret = null;

        for (int i = 0; i < children.size(); i++) {
            Widget child = (Widget) children.get(i);
            if (child.getLabel().equals(label)) {
                ret = child;
                break;
            } else if (child instanceof CompositeWidget) {
                CompositeWidget container = (CompositeWidget) child;
                java.util.ArrayList items = container.getChildren();

                for (int j = 0; j < items.size(); j++) {
                    Widget item = (Widget) items.get(j);
                    if (item.getLabel().equals(label)) {
                        ret = item;
                        break;
                    }
                }

                // Ends the outer loop once a match was found inside a composite.
                if (ret != null) {
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Sets the <code>deferred</code> property.
     *
     * @param deferred Indicates whether or not this scene fades in when shown.
     */
    public void setDeferred(boolean deferred) {
        this.deferred = deferred;
    }

    /**
     * Sets the <code>animated</code> property.
     *
     * @param animated Indicates whether or not this scene fades out when hidden.
     */
    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    /**
     * Call this method to show this <code>Scene</code>.
     * Key event dispatch is suspended while the scene and its children are shown.
     */
    public void show() {
        if (!active) {
            // Marking the scene active first makes the guard above ignore a second call to show.
            applyActive(true, false);

            // Key dispatch is held back while the children are made visible; lockInput below
            // resumes it.
            KeyEventRouter.getInstance().setDispatchSuspended(true);

            for (int i = 0; i < children.size(); i++) {
                Widget w = (Widget) children.get(i);
                // No refresh per child; the whole scene is flushed by setActive or by the fade.
                w.setVisible(true, false);
            }




            // A deferred scene is drawn by the fade; otherwise setActive(true) flushes every child
            // area.
            if (deferred) {
                new FadeTransition().fadeIn(this);
            } else {
                setActive(true);
            }

            lockInput();
        }
    }

    /**
     * Call this method to hide this <code>Scene</code>.
     * The current handler is deselected first.
     */
    public void hide() {
        if (getHandler() != null) {
            // The handler is deselected and cleared first, so no highlight remains on a hidden
            // scene.
            getHandler().deselect();
            handler = null;
        }








        if (!animated) {
            for (int i = 0; i < children.size(); i++) {
                Widget w = (Widget) children.get(i);
                // No refresh per child, because setActive(false) clears the whole scene area
                // afterwards.
                w.setVisible(false, false);
            }

            setActive(false);
        } else {
            new FadeTransition().fadeOut(this);
        }
    }

    public void activate() {
        SceneManager.getInstance().setCurrentScene(this);
    }

    /**
     * Moves the highlight of the current scene to the given handler.
     *
     * @param handler The handler to highlight.
     */
    public void setHandler(Activatable handler) {
        // Always works on the handler of the scene SceneManager calls current, whatever scene this
        // is called on.
        if (SceneManager.getInstance().getCurrentScene().handler == null) {






            SceneManager.getInstance().getCurrentScene().handler = handler;
            handler.highlight();

        } else if (!SceneManager.getInstance().getCurrentScene().handler.equals(handler)) {
            SceneManager.getInstance().getCurrentScene().handler.deselect();
            handler.highlight();
            SceneManager.getInstance().getCurrentScene().handler = handler;
        } else if (SceneManager.getInstance().getCurrentScene().handler.equals(handler)) {
            SceneManager.getInstance().getCurrentScene().handler.highlight();
        }
    }

    public Activatable getHandler() {
        return handler;
    }

    public void deselect() {
        focused = false;
    }

    public void highlight() {
        focused = true;
    }

    /**
     * Resumes key event dispatch.
     */
    public void lockInput() {
        KeyEventRouter.getInstance().setDispatchSuspended(false);
    }

    /**
     * Handles user events.
     *
     * @param uE The user event.
     */
    public abstract void handleUserEvent(UserEvent uE);

    /**
     * Handles user events.
     *
     * @param uE The user event.
     */
    public abstract void handleKeyRelease(UserEvent uE);

    /**
     * Handles up events.
     *
     * @param uE The user event.
     */
    public abstract void onUp(UserEvent uE);

    /**
     * Handles down events.
     *
     * @param uE The user event.
     */
    public abstract void onDown(UserEvent uE);

    /**
     * Handles left events.
     *
     * @param uE The user event.
     */
    public abstract void onLeft(UserEvent uE);

    /**
     * Handles right events.
     *
     * @param uE The user event.
     */
    public abstract void onRight(UserEvent uE);
}
