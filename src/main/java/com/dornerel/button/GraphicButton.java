/*
 * Builds a menu button whose images, position and five key commands are looked up by name in
 * PlaybackConfig.screen when it is constructed, keeping a normal set and a pop-up set of each. Key
 * events run a command only after highlight() has enabled the button, and isActive(), the parent
 * StdMenu's pop-up view mode, decides whether the normal or the pop-up command runs. setSelected
 * switches images, position and visibility to one view, swapping in resume graphics or a greyed
 * placeholder where the commands call for it. refreshState chooses that view from whether
 * PlaybackConfig.list marks the current player's video id as active and reports whether the button
 * ended up visible and not greyed.
 */
package com.dornerel.button;

import com.dornerel.bluray.BlurayVfsConstants;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.command.AbstractCommand;
import com.dornerel.command.CmdPlayOrResumePl;
import com.dornerel.command.CmdPlayOrSettingResumePl;
import com.dornerel.command.CommandCondition;
import com.dornerel.command.DoNothingCommand;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.menu.MenuManager;
import com.dornerel.menu.StdMenu;
import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.PushImageButton;
import com.dornerel.media.ImageCache;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.UserEventHandler;

import java.awt.Image;
import java.awt.event.KeyEvent;

import org.dvb.event.UserEvent;

/**
 * Image button whose graphics, position and key commands come from the screen configuration,
 * with a separate set for the pop-up view of its menu.
 */
public class GraphicButton extends PushImageButton implements BlurayVfsConstants, PlayerConstants, Toggleable, UserEventHandler {
    /**
     * Gates every key handler. Only highlight() sets it, and because it is private and nothing
     * here sets it back to false, the button keeps answering keys once it has been highlighted.
     */
    private boolean enabled = false;

    /**
     * True while the "_x" placeholder images are on the button; setSelected and
     * checkImageAvailable clear it first and showPlaceholder sets it.
     */
    private boolean placeholderShown = false;

    /**
     * Must be a StdMenu at run time, because isActive casts it.
     */
    private NavigationHandler parentMenu = null;

    private CompositeWidget listener = null;

    private int visibility = 1;

    private int popVisibility = 1;

    /**
     * Index 0 holds the "_n" image, 1 the "_s" image and 2 the image named by the prefix plus the
     * configured suffix.
     */
    private Image[] normalImages = new Image[3];

    /**
     * Same layout as normalImages, and the very same Image objects when the pop-up prefix equals
     * the normal one.
     */
    private Image[] popImages = new Image[3];

    /**
     * Absolute positions from the configuration; setSelected turns them into offsets from the menu
     * rectangle.
     */
    private int normalX = 0;

    private int popX = 0;

    private int normalY = 0;

    private int popY = 0;

    /**
     * Each normal command runs while the parent menu is not in pop-up view and its Alt partner
     * while it is; these DoNothingCommand values are replaced in the constructor.
     */
    private AbstractCommand enterAction = new DoNothingCommand();

    private AbstractCommand enterActionAlt = new DoNothingCommand();

    private AbstractCommand upAction = new DoNothingCommand();

    private AbstractCommand upActionAlt = new DoNothingCommand();

    private AbstractCommand downAction = new DoNothingCommand();

    private AbstractCommand downActionAlt = new DoNothingCommand();

    private AbstractCommand leftAction = new DoNothingCommand();

    private AbstractCommand leftActionAlt = new DoNothingCommand();

    private AbstractCommand rightAction = new DoNothingCommand();

    private AbstractCommand rightActionAlt = new DoNothingCommand();

    /**
     * StdBtnGraphicBtn
     *
     * @param parent The parent menu
     */
    public GraphicButton(NavigationHandler parent, CompositeWidget listener, String btnName) {
        // The superclass receives the normal-view images and position for its initial display; the
        // lookups are repeated below to fill this class's fields.
        super(btnName, ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(btnName) + "_n"), ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(btnName) + "_s"),
                ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(btnName) + PlaybackConfig.screen.getAStatePostfix(btnName)), PlaybackConfig.screen.getBtnXPos(btnName), PlaybackConfig.screen.getBtnYPos(btnName));
        DebugLog.getInstance().log(1, new Exception(), "-> contructor StdBtnGraphicBtn() for btnId: " + btnName + " started");
        parentMenu = parent;
        this.listener = listener;
        name = btnName;
        // One suffix serves both the normal and the pop-up activated image.
        String graphicPostfix = PlaybackConfig.screen.getAStatePostfix(btnName);
        visibility = PlaybackConfig.screen.getVisibility(name);
        popVisibility = PlaybackConfig.screen.getPopVisibility(name);
        normalX = PlaybackConfig.screen.getBtnXPos(name);
        normalY = PlaybackConfig.screen.getBtnYPos(name);
        popX = PlaybackConfig.screen.getPopBtnXPos(name);
        popY = PlaybackConfig.screen.getPopBtnYPos(name);
        normalImages[0] = ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(name) + "_n");
        normalImages[1] = ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(name) + "_s");
        normalImages[2] = ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(name) + graphicPostfix);
        // Separate pop-up images are loaded only when the two prefixes differ; otherwise the
        // pop-up slots reuse the normal images.
        if (!PlaybackConfig.screen.getGraphicsNamePrefix(name).equals(PlaybackConfig.screen.getPopGraphicsNamePrefix(name))) {
            popImages[0] = ImageCache.getInstance().get(PlaybackConfig.screen.getPopGraphicsNamePrefix(name) + "_n");
            popImages[1] = ImageCache.getInstance().get(PlaybackConfig.screen.getPopGraphicsNamePrefix(name) + "_s");
            popImages[2] = ImageCache.getInstance().get(PlaybackConfig.screen.getPopGraphicsNamePrefix(name) + graphicPostfix);
        } else {
            popImages[0] = normalImages[0];
            popImages[1] = normalImages[1];
            popImages[2] = normalImages[2];
        }
        // Commands are read once here, and the key handlers use these stored references from then
        // on.
        enterAction = PlaybackConfig.screen.getBtnDownCommand(name);
        enterActionAlt = PlaybackConfig.screen.getPopBtnDownCommand(name);
        upAction = PlaybackConfig.screen.getKeyUpCommand(name);
        upActionAlt = PlaybackConfig.screen.getPopKeyUpCommand(name);
        downAction = PlaybackConfig.screen.getKeyDownCommand(name);
        downActionAlt = PlaybackConfig.screen.getPopKeyDownCommand(name);
        leftAction = PlaybackConfig.screen.getKeyLeftCommand(name);
        leftActionAlt = PlaybackConfig.screen.getPopKeyLeftCommand(name);
        rightAction = PlaybackConfig.screen.getKeyRightCommand(name);
        rightActionAlt = PlaybackConfig.screen.getPopKeyRightCommand(name);
        DebugLog.getInstance().log(1, new Exception(), "-> contructor StdBtnGraphicBtn() for btnId: " + btnName + " finished");
    }

    /** {@inheritDoc} */
    public String getLabel() {
        return name;
    }

    /** {@inheritDoc} */
    public void handleUserEvent(UserEvent event) {
        // Records this button's name as the title id before running anything, then runs the pop-up
        // enter command in pop-up view and the normal one otherwise.
        if ((event.getCode() == KeyEvent.VK_ENTER) && enabled) {
            BlurayMenuManager.setTitleId(name);
            if (!isActive()) {
                enterAction.onButtonDown(this, parentMenu, listener);
            } else {
                enterActionAlt.onButtonDown(this, parentMenu, listener);
            }
        }
    }

    /** {@inheritDoc} */
    public void onUp(UserEvent event) {
        // Same pattern as the enter key without setting the title id; any key other than up is
        // ignored here.
        if ((event.getCode() == KeyEvent.VK_UP) && enabled) {
            if (!isActive()) {
                upAction.onButtonKeyUp(this, parentMenu, listener);
            } else {
                upActionAlt.onButtonKeyUp(this, parentMenu, listener);
            }
        }
    }

    /** {@inheritDoc} */
    public void onDown(UserEvent event) {
        if ((event.getCode() == KeyEvent.VK_DOWN) && enabled) {
            if (!isActive()) {
                downAction.onButtonKeyDown(this, parentMenu, listener);
            } else {
                downActionAlt.onButtonKeyDown(this, parentMenu, listener);
            }
        }
    }

    /** {@inheritDoc} */
    public void onLeft(UserEvent event) {
        if ((event.getCode() == KeyEvent.VK_LEFT) && enabled) {
            if (!isActive()) {
                leftAction.onButtonKeyLeft(this, parentMenu, listener);
            } else {
                leftActionAlt.onButtonKeyLeft(this, parentMenu, listener);
            }
        }
    }

    /** {@inheritDoc} */
    public void onRight(UserEvent event) {
        if ((event.getCode() == KeyEvent.VK_RIGHT) && enabled) {
            if (!isActive()) {
                rightAction.onButtonKeyRight(this, parentMenu, listener);
            } else {
                rightActionAlt.onButtonKeyRight(this, parentMenu, listener);
            }
        }
    }

    /** {@inheritDoc} */
    public void highlight() {
        // Enables key handling before delegating; this is the only place enabled becomes true.
        enabled = true;
        super.highlight();
    }

    /** {@inheritDoc} */
    public void deselect() {
        super.deselect();
    }

    /** {@inheritDoc} */
    public synchronized void activate() {
        super.activate();
    }

    /** {@inheritDoc} */
    public void refresh() {
        super.refresh();
    }

    /** {@inheritDoc} */
    public void setSelected(boolean popView) {
        ButtonRegistry buttons = PlaybackConfig.screen;
        boolean isVisible = false;
        // Cleared first so a greyed state from an earlier call does not carry over; only the
        // checkImageAvailable call below can set it again.
        placeholderShown = false;
        if (popView) {
            // A visibility of 0 or more shows the button and a negative one hides it; exactly 0
            // also triggers the placeholder check further down.
            isVisible = (buttons.getPopVisibility(name) >= 0);
        } else {
            isVisible = (buttons.getVisibility(name) >= 0);
        }
        if (popView) {
            // When the pop-up enter command is a resume-capable play command with resume values,
            // element 1 of those values names the graphics, so the array needs at least two
            // entries here; the normal view uses element 0. Example: name "r" with suffix "_a"
            // loads "r_n", "r_s" and "r_a".
            if ((enterActionAlt instanceof CmdPlayOrResumePl) && ((CmdPlayOrResumePl) enterActionAlt).hasResumeValues() && (((CmdPlayOrResumePl) enterActionAlt).getResumeValues() != null)) {
                String graphicPostfix = PlaybackConfig.screen.getAStatePostfix(getLabel());
                String resumeGraphicName = ((CmdPlayOrResumePl) enterActionAlt).getResumeValues()[1];
                Image resumeNormal = ImageCache.getInstance().get(resumeGraphicName + "_n");
                Image resumeSelected = ImageCache.getInstance().get(resumeGraphicName + "_s");
                Image resumeActivated = ImageCache.getInstance().get(resumeGraphicName + graphicPostfix);
                setImages(resumeNormal, resumeSelected, resumeActivated);
            } else if ((enterActionAlt instanceof CmdPlayOrSettingResumePl) && ((CmdPlayOrSettingResumePl) enterActionAlt).hasResumeValues() && (((CmdPlayOrSettingResumePl) enterActionAlt).getResumeValues() != null)) {
                String graphicPostfix = PlaybackConfig.screen.getAStatePostfix(getLabel());
                String resumeGraphicName = ((CmdPlayOrSettingResumePl) enterActionAlt).getResumeValues()[1];
                Image resumeNormal = ImageCache.getInstance().get(resumeGraphicName + "_n");
                Image resumeSelected = ImageCache.getInstance().get(resumeGraphicName + "_s");
                Image resumeActivated = ImageCache.getInstance().get(resumeGraphicName + graphicPostfix);
                setImages(resumeNormal, resumeSelected, resumeActivated);
            } else {
                setImages(popImages[0], popImages[1], popImages[2]);
            }
            String menuName = buttons.getMenu(name);
            MenuManager menu = PlaybackConfig.findMenu(menuName);
            // Pop-up positions are measured from the menu's original rectangle, normal ones from
            // getMenuRect. Example: popX 400 and a menu x of 100 give a left offset of 300.
            int parentX = menu.getMenuRectOriginal(menuName).x;
            int parentY = menu.getMenuRectOriginal(menuName).y;
            setLeft(popX - parentX);
            setTop(popY - parentY);
            // Runs after setImages so a placeholder, if shown, replaces the images just set.
            if (buttons.getPopVisibility(name) == 0) {
                checkImageAvailable(popView);
            }
        } else {
            if ((enterAction instanceof CmdPlayOrResumePl) && ((CmdPlayOrResumePl) enterAction).hasResumeValues() && (((CmdPlayOrResumePl) enterAction).getResumeValues() != null)) {
                String graphicPostfix = PlaybackConfig.screen.getAStatePostfix(name);
                String resumeGraphicName = ((CmdPlayOrResumePl) enterAction).getResumeValues()[0];
                Image resumeNormal = ImageCache.getInstance().get(resumeGraphicName + "_n");
                Image resumeSelected = ImageCache.getInstance().get(resumeGraphicName + "_s");
                Image resumeActivated = ImageCache.getInstance().get(resumeGraphicName + graphicPostfix);
                setImages(resumeNormal, resumeSelected, resumeActivated);
            } else if ((enterAction instanceof CmdPlayOrSettingResumePl) && ((CmdPlayOrSettingResumePl) enterAction).hasResumeValues() && (((CmdPlayOrSettingResumePl) enterAction).getResumeValues() != null)) {
                String graphicPostfix = PlaybackConfig.screen.getAStatePostfix(name);
                String resumeGraphicName = ((CmdPlayOrSettingResumePl) enterAction).getResumeValues()[0];
                Image resumeNormal = ImageCache.getInstance().get(resumeGraphicName + "_n");
                Image resumeSelected = ImageCache.getInstance().get(resumeGraphicName + "_s");
                Image resumeActivated = ImageCache.getInstance().get(resumeGraphicName + graphicPostfix);
                setImages(resumeNormal, resumeSelected, resumeActivated);
            } else {
                setImages(normalImages[0], normalImages[1], normalImages[2]);
            }
            String menuName = buttons.getMenu(name);
            MenuManager menu = PlaybackConfig.findMenu(menuName);
            // Example: normalX 250 and a menu x of 50 place the button 200 from the menu's left
            // edge.
            int parentX = menu.getMenuRect(menuName).x;
            int parentY = menu.getMenuRect(menuName).y;
            setLeft(normalX - parentX);
            setTop(normalY - parentY);
            // With false, checkImageAvailable only clears the flag, so this path never greys the
            // button in the normal view.
            if (buttons.getVisibility(name) == 0) {
                checkImageAvailable(popView);
            }
        }
        // Visibility is applied last, once images and position are in place.
        setVisible(isVisible, false);
    }

    /**
     * Check if a certain navigation button is disabled for the current playlist and set appearance accordingly
     *
     * @param active true to check the pop-up enter command
     */
    public void checkImageAvailable(boolean active) {
        placeholderShown = false;
        if (active) {
            // Reads the pop-up enter command from the registry, not the stored field. Only a
            // CommandCondition can grey the button: the current player's video id, or the
            // placeholder text when there is no player, is skipped if excluded, otherwise mapped
            // to its setting id and passed to supports(), and a false answer shows the
            // placeholder.
            AbstractCommand cmd = PlaybackConfig.screen.getPopBtnDownCommand(name);
            if (cmd instanceof CommandCondition) {
                String currentPlId = PlayerManager.getInstance().getCurrentPlayer() != null ? PlayerManager.getInstance().getCurrentPlayer().getVideoId() : "UNDEFINED_String";
                if (!PlaybackConfig.list.getExcludedPlayers().contains(currentPlId)) {
                    currentPlId = PlaybackConfig.list.getSettingId(currentPlId);
                    if (!((CommandCondition) cmd).supports(currentPlId)) {
                        showPlaceholder();
                    }
                }
            }
        }
    }

    /**
     * Show a greyed out graphic.
     */
    public void showPlaceholder() {
        // Uses the normal graphics prefix plus "_x" for all three states, even in the pop-up view;
        // a prefix "btn_play" loads "btn_play_x".
        Image images = ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(name) + "_x");
        setImages(images, images, images);
        placeholderShown = true;
    }

    /**
     * Is this button greyed out currently?
     *
     * @return true if button is greyed out
     */
    public boolean isGreyed() {
        return placeholderShown;
    }

    /**
     * Is the parent menu currently in pop-up view mode?
     *
     * @return true if the parent menu is in pop-up view mode
     */
    public boolean isActive() {
        // Throws ClassCastException if the parent is not a StdMenu.
        return ((StdMenu) parentMenu).isPopViewMode();
    }

    /**
     * Sync button state with PlayerManager, return visibility under consideration of placeholder images.
     *
     * @return true if visible and no placeholder is shown
     */
    public boolean refreshState() {
        boolean result = false;
        String id = "UNDEFINED_String";
        // With no current player the id stays the placeholder text and the normal view is chosen.
        if (PlayerManager.getInstance().getCurrentPlayer() != null) {
            id = PlayerManager.getInstance().getCurrentPlayer().getVideoId();
        }
        boolean active = false;
        if (!id.equals("UNDEFINED_String")) {
            // The pop-up view is chosen when PlaybackConfig.list reports the id as not active.
            active = !(PlaybackConfig.list.isActive(id));
        }
        setSelected(active);
        // setSelected has just recomputed visibility and the placeholder flag, so the result
        // reflects the view chosen above.
        if (isVisible() && !placeholderShown) {
            result = true;
        }
        return result;
    }
}
