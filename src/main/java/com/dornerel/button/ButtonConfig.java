/*
 * Holds the layout, graphics and per-key command settings of one button, tied to the registry
 * passed in at construction. Most properties come in pairs, a normal value and a pop-up
 * counterpart, and the constructor gives both members of each pair the same default, so a button
 * starts out alike in both views until a pop-up setter overrides it. All access goes through
 * package-level static setters and getters that take the instance as their first argument. Several
 * getters are named differently from the field they return, such as getNrWithinMenu for the
 * priority and getBtnDownCommand for the enter action.
 */
package com.dornerel.button;

import com.dornerel.command.AbstractCommand;
import com.dornerel.command.DoNothingCommand;

import java.io.Serializable;

/**
 * Settings of a single button, read and written through static accessors.
 */
class ButtonConfig implements Serializable {
    /**
     * Starts as the placeholder text and is overwritten with the caller's id as the constructor's
     * last step, so a new instance always carries the id passed in.
     */
    private String buttonId;

    private String type;

    /**
     * Defaults to -999 and is read back through getNrWithinMenu.
     */
    private int priority;

    private String menu;

    private String page;

    /**
     * Defaults to 1; popVisibility copies this value during construction.
     */
    private int visibility;

    private int popVisibility;

    private String graphicsNamePrefix;

    private String popGraphicsNamePrefix;

    /**
     * Appended to the graphics prefix to name the activated-state image. The default "_s" is the
     * same ending used for the selected image, so with a prefix "play" both states resolve to
     * "play_s" until setAStatePostfix changes it.
     */
    private String suffix;

    /**
     * Positions default to -999, and each pop-up position starts as a copy of its normal partner.
     */
    private int xPos;

    private int popXPos;

    private int yPos;

    private int popYPos;

    /**
     * Each action has an Alt partner that holds the pop-up command and is returned by the matching
     * getPop... getter.
     */
    private AbstractCommand enterAction;

    private AbstractCommand enterActionAlt;

    private AbstractCommand upAction;

    private AbstractCommand upActionAlt;

    private AbstractCommand downAction;

    private AbstractCommand downActionAlt;

    private AbstractCommand leftAction;

    private AbstractCommand leftActionAlt;

    private AbstractCommand rightAction;

    private AbstractCommand rightActionAlt;

    /**
     * The registry this configuration belongs to; final and package-visible, so it is fixed by the
     * constructor.
     */
    final ButtonRegistry owner;

    /**
     * Sets the defaults in order, assigning each pop-up field from its normal partner right after
     * that partner is set. For commands this means each Alt field refers to the very same
     * DoNothingCommand instance as its normal field until one of them is replaced.
     */
    private ButtonConfig(ButtonRegistry owner, String buttonId) {
        this.owner = owner;
        this.buttonId = "UNDEFINED_String";
        this.type = "GraphicButton";
        this.priority = -999;
        this.menu = "UNDEFINED_String";
        this.page = "UNDEFINED_String";
        this.visibility = 1;
        this.popVisibility = this.visibility;
        this.graphicsNamePrefix = "UNDEFINED_String";
        this.popGraphicsNamePrefix = this.graphicsNamePrefix;
        this.suffix = "_s";
        this.xPos = -999;
        this.popXPos = this.xPos;
        this.yPos = -999;
        this.popYPos = this.yPos;
        this.enterAction = new DoNothingCommand();
        this.enterActionAlt = this.enterAction;
        this.upAction = new DoNothingCommand();
        this.upActionAlt = this.upAction;
        this.downAction = new DoNothingCommand();
        this.downActionAlt = this.downAction;
        this.leftAction = new DoNothingCommand();
        this.leftActionAlt = this.leftAction;
        this.rightAction = new DoNothingCommand();
        this.rightActionAlt = this.rightAction;
        // Assigned last, replacing the placeholder set at the top of the constructor.
        this.buttonId = buttonId;
    }

    // the third parameter is ignored
    ButtonConfig(ButtonRegistry owner, String buttonId, ButtonConfig unused) {
        // Delegates to the private constructor, so the result has exactly the fresh defaults.
        this(owner, buttonId);
    }

    /**
     * Every accessor dereferences rhs directly, so a null argument throws NullPointerException.
     */
    static String getButtonId(ButtonConfig rhs) {
        return rhs.buttonId;
    }

    // SETTER

    static void setButtonId(ButtonConfig rhs, String buttonId) {
        rhs.buttonId = buttonId;
    }

    static void setType(ButtonConfig rhs, String type) {
        rhs.type = type;
    }

    static void setPriority(ButtonConfig rhs, int priority) {
        rhs.priority = priority;
    }

    static void setMenu(ButtonConfig rhs, String menu) {
        rhs.menu = menu;
    }

    static void setPage(ButtonConfig rhs, String page) {
        rhs.page = page;
    }

    static void setVisibility(ButtonConfig rhs, int visibility) {
        rhs.visibility = visibility;
    }

    static void setPopVisibility(ButtonConfig rhs, int popVisibility) {
        rhs.popVisibility = popVisibility;
    }

    static void setGraphicsNamePrefix(ButtonConfig rhs, String graphicsNamePrefix) {
        rhs.graphicsNamePrefix = graphicsNamePrefix;
    }

    static void setPopGraphicsNamePrefix(ButtonConfig rhs, String popGraphicsNamePrefix) {
        rhs.popGraphicsNamePrefix = popGraphicsNamePrefix;
    }

    /**
     * Writes the suffix field despite the different name.
     */
    static void setAStatePostfix(ButtonConfig rhs, String suffix) {
        rhs.suffix = suffix;
    }

    static void setXPos(ButtonConfig rhs, int x) {
        rhs.xPos = x;
    }

    static void setPopXPos(ButtonConfig rhs, int popXPos) {
        rhs.popXPos = popXPos;
    }

    static void setYPos(ButtonConfig rhs, int y) {
        rhs.yPos = y;
    }

    static void setPopYPos(ButtonConfig rhs, int popYPos) {
        rhs.popYPos = popYPos;
    }

    /**
     * Replacing a normal command leaves its Alt partner unchanged, even though both started as the
     * same instance.
     */
    static void setEnterAction(ButtonConfig rhs, AbstractCommand enterAction) {
        rhs.enterAction = enterAction;
    }

    static void setEnterActionAlt(ButtonConfig rhs, AbstractCommand enterActionAlt) {
        rhs.enterActionAlt = enterActionAlt;
    }

    static void setUpAction(ButtonConfig rhs, AbstractCommand upAction) {
        rhs.upAction = upAction;
    }

    static void setUpActionAlt(ButtonConfig rhs, AbstractCommand upActionAlt) {
        rhs.upActionAlt = upActionAlt;
    }

    static void setDownAction(ButtonConfig rhs, AbstractCommand downAction) {
        rhs.downAction = downAction;
    }

    static void setDownActionAlt(ButtonConfig rhs, AbstractCommand downActionAlt) {
        rhs.downActionAlt = downActionAlt;
    }

    static void setLeftAction(ButtonConfig rhs, AbstractCommand leftAction) {
        rhs.leftAction = leftAction;
    }

    static void setLeftActionAlt(ButtonConfig rhs, AbstractCommand leftActionAlt) {
        rhs.leftActionAlt = leftActionAlt;
    }

    static void setRightAction(ButtonConfig rhs, AbstractCommand rightAction) {
        rhs.rightAction = rightAction;
    }

    static void setRightActionAlt(ButtonConfig rhs, AbstractCommand rightActionAlt) {
        rhs.rightActionAlt = rightActionAlt;
    }

    // GETTER

    static String getType(ButtonConfig rhs) {
        return rhs.type;
    }

    static String getMenu(ButtonConfig rhs) {
        return rhs.menu;
    }

    static String getPage(ButtonConfig rhs) {
        return rhs.page;
    }

    /**
     * Returns the priority field.
     */
    static int getNrWithinMenu(ButtonConfig rhs) {
        return rhs.priority;
    }

    static int getVisibility(ButtonConfig rhs) {
        return rhs.visibility;
    }

    static int getPopVisibility(ButtonConfig rhs) {
        return rhs.popVisibility;
    }

    static String getGraphicsNamePrefix(ButtonConfig rhs) {
        return rhs.graphicsNamePrefix;
    }

    static String getPopGraphicsNamePrefix(ButtonConfig rhs) {
        return rhs.popGraphicsNamePrefix;
    }

    static String getAStatePostfix(ButtonConfig rhs) {
        return rhs.suffix;
    }

    /**
     * Returns enterAction; getPopBtnDownCommand below returns enterActionAlt.
     */
    static AbstractCommand getBtnDownCommand(ButtonConfig rhs) {
        return rhs.enterAction;
    }

    static AbstractCommand getPopBtnDownCommand(ButtonConfig rhs) {
        return rhs.enterActionAlt;
    }

    static int getXPos(ButtonConfig rhs) {
        return rhs.xPos;
    }

    static int getPopXPos(ButtonConfig rhs) {
        return rhs.popXPos;
    }

    static int getYPos(ButtonConfig rhs) {
        return rhs.yPos;
    }

    static int getPopYPos(ButtonConfig rhs) {
        return rhs.popYPos;
    }

    static AbstractCommand getKeyUpCommand(ButtonConfig rhs) {
        return rhs.upAction;
    }

    static AbstractCommand getPopKeyUpCommand(ButtonConfig rhs) {
        return rhs.upActionAlt;
    }

    static AbstractCommand getKeyDownCommand(ButtonConfig rhs) {
        return rhs.downAction;
    }

    static AbstractCommand getPopKeyDownCommand(ButtonConfig rhs) {
        return rhs.downActionAlt;
    }

    static AbstractCommand getKeyLeftCommand(ButtonConfig rhs) {
        return rhs.leftAction;
    }

    static AbstractCommand getPopKeyLeftCommand(ButtonConfig rhs) {
        return rhs.leftActionAlt;
    }

    static AbstractCommand getKeyRightCommand(ButtonConfig rhs) {
        return rhs.rightAction;
    }

    static AbstractCommand getPopKeyRightCommand(ButtonConfig rhs) {
        return rhs.rightActionAlt;
    }
}
