package com.dornerel.media;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 *         Base class for an element placed in a <code>Scene</code>.
 */
public class Widget {
    /**
     * Position is relative to the parent composite, or to the screen when there is no parent.
     */
    protected int left;
    protected int top;
    protected int width;
    protected int height;

    private boolean visible = true;

    protected float scale = 1.0f;
    private CompositeWidget parent;
    private Scene owner;
    protected String name = "";

    public Rectangle getBounds() {
        // Returns a new rectangle each call, so changing it does not move the widget.
        return new Rectangle(this.getScreenLeft(), this.getScreenTop(), width, height);
    }

    /**
     * Coordinates are relative to the parent; getBounds adds the parent offsets.
     */
    public void setBounds(int x, int y, int width, int height) {
        left = x;
        top = y;
        this.width = width;
        this.height = height;
    }

    public void setBounds(Rectangle bounds) {
        left = bounds.x;
        top = bounds.y;
        this.width = bounds.width;
        this.height = bounds.height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getLabel() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible, boolean refresh) {
        this.visible = visible;

        // Without refresh only the flag changes; the screen shows the change at the next flush of
        // this area.
        if (refresh) {
            repaint();
        }
    }

    /**
     * Flushes the screen area of this <code>Widget</code>.
     */
    public void repaint() {
        // Flushes the area whether or not the widget is visible.
        SceneRenderer.getInstance().flushRegion(new Rectangle(this.getScreenLeft(), this.getScreenTop(), width, height));
    }

    /**
     * Paints stuff.
     *
     * @param g A graphics Context.
     */
    public void paint(Graphics g) {
    }

    /**
     * Sets the Parent object of this <code>Widget</code>.
     *
     * @param parent The Parent object of this <code>Widget</code>.
     */
    public void setParent(CompositeWidget parent) {
        this.parent = parent;
    }

    /**
     * Returns the Parent object of this <code>Widget</code>.
     *
     * @return The Parent object of this <code>Widget</code>.
     */
    public CompositeWidget getParent() {
        return parent;
    }

    /**
     * Sets the container of this <code>Widget</code>.
     *
     * @param owner The container of this <code>Widget</code>.
     */
    public void setOwner(Scene owner) {
        this.owner = owner;
    }

    /**
     * Returns the <code>Scene</code> this <code>Widget</code> was added to.
     *
     * @return The <code>Scene</code> this <code>Widget</code> was added to.
     */
    public Scene getOwner() {
        return owner;
    }

    /**
     * Sums the offsets up the parent chain, for example parent at 100 and child left 20 gives 120.
     */
    public int getScreenLeft() {
        if (parent == null) {
            return left;
        } else {
            return parent.getScreenLeft() + left;
        }
    }

    public int getScreenTop() {
        if (parent == null) {
            return top;
        } else {
            return parent.getScreenTop() + top;
        }
    }
}
