package com.dornerel.button;

import com.dornerel.command.AbstractCommand;
import com.dornerel.command.DoNothingCommand;

import java.io.Serializable;

/**
 * Settings of a single button, read and written through static accessors.
 */
class ButtonConfig implements Serializable {
    private String buttonId;

    private String type;

    private int priority;

    private String label;

    private String tooltip;

    private int state;

    private int defaultState;

    private String imageName;

    private String defaultImageName;

    private String suffix;

    private int xPos;

    private int defaultXPos;

    private int yPos;

    private int defaultYPos;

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

    final ButtonRegistry owner;

    private ButtonConfig(ButtonRegistry owner, String buttonId) {
        this.owner = owner;
        this.buttonId = "UNDEFINED_String";
        this.type = "GraphicButton";
        this.priority = -999;
        this.label = "UNDEFINED_String";
        this.tooltip = "UNDEFINED_String";
        this.state = 1;
        this.defaultState = this.state;
        this.imageName = "UNDEFINED_String";
        this.defaultImageName = this.imageName;
        this.suffix = "_s";
        this.xPos = -999;
        this.defaultXPos = this.xPos;
        this.yPos = -999;
        this.defaultYPos = this.yPos;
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
        this.buttonId = buttonId;
    }

    // the third parameter is ignored
    ButtonConfig(ButtonRegistry owner, String buttonId, ButtonConfig unused) {
        this(owner, buttonId);
    }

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

    static void setMenu(ButtonConfig rhs, String label) {
        rhs.label = label;
    }

    static void setPage(ButtonConfig rhs, String tooltip) {
        rhs.tooltip = tooltip;
    }

    static void setVisibility(ButtonConfig rhs, int state) {
        rhs.state = state;
    }

    static void setPopVisibility(ButtonConfig rhs, int defaultState) {
        rhs.defaultState = defaultState;
    }

    static void setGraphicsNamePrefix(ButtonConfig rhs, String imageName) {
        rhs.imageName = imageName;
    }

    static void setPopGraphicsNamePrefix(ButtonConfig rhs, String defaultImageName) {
        rhs.defaultImageName = defaultImageName;
    }

    static void setAStatePostfix(ButtonConfig rhs, String suffix) {
        rhs.suffix = suffix;
    }

    static void setXPos(ButtonConfig rhs, int x) {
        rhs.xPos = x;
    }

    static void setDefaultXPos(ButtonConfig rhs, int defaultXPos) {
        rhs.defaultXPos = defaultXPos;
    }

    static void setYPos(ButtonConfig rhs, int y) {
        rhs.yPos = y;
    }

    static void setDefaultYPos(ButtonConfig rhs, int defaultYPos) {
        rhs.defaultYPos = defaultYPos;
    }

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
        return rhs.label;
    }

    static String getPage(ButtonConfig rhs) {
        return rhs.tooltip;
    }

    static int getNrWithinMenu(ButtonConfig rhs) {
        return rhs.priority;
    }

    static int getVisibility(ButtonConfig rhs) {
        return rhs.state;
    }

    static int getPopVisibility(ButtonConfig rhs) {
        return rhs.defaultState;
    }

    static String getGraphicsNamePrefix(ButtonConfig rhs) {
        return rhs.imageName;
    }

    static String getPopGraphicsNamePrefix(ButtonConfig rhs) {
        return rhs.defaultImageName;
    }

    static String getAStatePostfix(ButtonConfig rhs) {
        return rhs.suffix;
    }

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
        return rhs.defaultXPos;
    }

    static int getYPos(ButtonConfig rhs) {
        return rhs.yPos;
    }

    static int getPopYPos(ButtonConfig rhs) {
        return rhs.defaultYPos;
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
