/*
 * Builds an image button from PlaybackConfig.screen for the given id, pairing a base graphic with
 * a "checkbox" graphic in each state, and keeping separate normal and "Pop" (actioned) sets of
 * images, positions and key commands. refreshState chooses the set from the current player,
 * showing the Pop set when PlaybackConfig.list reports that player inactive. setSelected swaps
 * images, moves the button relative to its menu, may grey it and sets the toggle flag from the
 * down command. Key handlers do nothing until highlight has run, then pick the normal or Pop
 * command through isPermitted.
 */
package com.dornerel.button;

import com.dornerel.bluray.BlurayVfsConstants;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.command.AbstractCommand;
import com.dornerel.command.CommandCondition;
import com.dornerel.command.DoNothingCommand;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.menu.MenuManager;
import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.DirectionalListener;
import com.dornerel.media.ImageButton;
import com.dornerel.media.ImageCache;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.Refreshable;
import com.dornerel.media.UserEventHandler;

import java.awt.Image;
import java.awt.event.KeyEvent;

import org.dvb.event.UserEvent;

public class TwoGraphicsToggleButton extends ImageButton implements BlurayVfsConstants, PlayerConstants, Toggleable, Refreshable, UserEventHandler, DirectionalListener, Activatable {

	/**
	 * Only highlight sets this and nothing here resets it, so every key handler ignores input
	 * until the first highlight.
	 */
	private boolean started = false;
    /**
     * Reflects whether the _x images from setGreyed are showing; it is cleared at the start of
     * setSelected and applyGreyedState and makes refreshState return false.
     */
    private boolean greyed = false;

    private NavigationHandler handler = null;
    private CompositeWidget context = null;

    private int normalState = 1;
    private int actionedState = 1;
    /**
     * Slot order matches the superclass call: _n, _s, checkbox_s, checkbox_n. The actioned array
     * builds the same keys on the Pop prefix.
     */
    private Image normalImages[] = new Image[4];
    private Image actionedImages[] = new Image[4];

    /**
     * Absolute config positions; setSelected converts them to menu-relative ones by subtracting
     * the menu origin.
     */
    private int normalOffsetX = 0;
    private int actionedOffsetX = 0;
    private int normalOffsetY = 0;
    private int actionedOffsetY = 0;

    /**
     * Each key has a normal and a Pop command; the config results replace these DoNothingCommand
     * defaults, and isPermitted chooses which of a pair runs.
     */
    private AbstractCommand enterAction = new DoNothingCommand();
    private AbstractCommand enterActionedAction = new DoNothingCommand();
    private AbstractCommand upAction = new DoNothingCommand();
    private AbstractCommand upActionedAction = new DoNothingCommand();
    private AbstractCommand downAction = new DoNothingCommand();
    private AbstractCommand downActionedAction = new DoNothingCommand();
    private AbstractCommand leftAction = new DoNothingCommand();
    private AbstractCommand leftActionedAction = new DoNothingCommand();
    private AbstractCommand rightAction = new DoNothingCommand();
    private AbstractCommand rightActionedAction = new DoNothingCommand();

    public TwoGraphicsToggleButton(NavigationHandler handler, CompositeWidget context, String id) {
        // Starts the superclass with the normal images and position, matching what the unselected
        // branch of setSelected sets later.
        super(
            id,
            ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(id) + "_n"),
            ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(id) + "_s"),
            ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(id) + "checkbox" + "_s"),
            ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(id) + "checkbox" + "_n"),
            PlaybackConfig.screen.getBtnXPos(id),
            PlaybackConfig.screen.getBtnYPos(id)
        );

        {
        	DebugLog.getInstance().log(1, new Exception(), "-> contructor StdBtnTwoGraphicsToggleBtn() for btnId: " + id + " started");

            this.handler = handler;
            this.context = context;

            // Assigned before any lookup below, because all config and image keys in this class
            // are built from name.
            this.name = id;

            // general description
            this.normalState = PlaybackConfig.screen.getVisibility(this.name);
            this.actionedState = PlaybackConfig.screen.getPopVisibility(this.name);
            this.normalOffsetX = PlaybackConfig.screen.getBtnXPos(this.name);
            this.normalOffsetY = PlaybackConfig.screen.getBtnYPos(this.name);
            this.actionedOffsetX = PlaybackConfig.screen.getPopBtnXPos(this.name);
            this.actionedOffsetY = PlaybackConfig.screen.getPopBtnYPos(this.name);

            // normalImages
            normalImages[0] = ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(this.name) + "_n");
            normalImages[1] = ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(this.name) + "_s");
            normalImages[2] = ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(this.name) + "checkbox" + "_s");
            normalImages[3] = ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(this.name) + "checkbox" + "_n");

            // actionedImages
            actionedImages[0] = ImageCache.getInstance().get(PlaybackConfig.screen.getPopGraphicsNamePrefix(this.name) + "_n");
            actionedImages[1] = ImageCache.getInstance().get(PlaybackConfig.screen.getPopGraphicsNamePrefix(this.name) + "_s");
            actionedImages[2] = ImageCache.getInstance().get(PlaybackConfig.screen.getPopGraphicsNamePrefix(this.name) + "checkbox" + "_s");
            actionedImages[3] = ImageCache.getInstance().get(PlaybackConfig.screen.getPopGraphicsNamePrefix(this.name) + "checkbox" + "_n");

            // available actions
            this.enterAction = PlaybackConfig.screen.getBtnDownCommand(this.name);
            this.enterActionedAction = PlaybackConfig.screen.getPopBtnDownCommand(this.name);

            this.upAction = PlaybackConfig.screen.getKeyUpCommand(this.name);
            this.upActionedAction = PlaybackConfig.screen.getPopKeyUpCommand(this.name);

            this.downAction = PlaybackConfig.screen.getKeyDownCommand(this.name);
            this.downActionedAction = PlaybackConfig.screen.getPopKeyDownCommand(this.name);

            this.leftAction = PlaybackConfig.screen.getKeyLeftCommand(this.name);
            this.leftActionedAction = PlaybackConfig.screen.getPopKeyLeftCommand(this.name);

            this.rightAction = PlaybackConfig.screen.getKeyRightCommand(this.name);
            this.rightActionedAction = PlaybackConfig.screen.getPopKeyRightCommand(this.name);

            DebugLog.getInstance().log(1, new Exception(), "-> contructor StdBtnTwoGraphicsToggleBtn() for btnId: " + id + " finished");
        }
    }

    @Override
    public String getLabel() {
        return this.name;
    }

    @Override
    public void handleUserEvent(UserEvent ue) {
        // Ignored until started. The button's name is recorded as the title id before the chosen
        // command runs.
        if (ue.getCode() == KeyEvent.VK_ENTER && started) {
        	BlurayMenuManager.setTitleId(name);
            // With no current player, or an excluded video id, the normal command runs; otherwise
            // the Pop command.
            if (!isPermitted()) {
                enterAction.onButtonDown(this, handler, context);
            } else {
                enterActionedAction.onButtonDown(this, handler, context);
            }
        }
    }

    @Override
    public void onUp(UserEvent ue) {
        // Same gate and choice as Enter, minus the title id; each direction handler first checks
        // its own key code.
        if (ue.getCode() == KeyEvent.VK_UP && started) {
            if (!isPermitted()) {
                upAction.onButtonKeyUp(this, handler, context);
            } else {
                upActionedAction.onButtonKeyUp(this, handler, context);
            }
        }
    }

    @Override
    public void onDown(UserEvent ue) {
        if (ue.getCode() == KeyEvent.VK_DOWN && started) {
            if (!isPermitted()) {
                downAction.onButtonKeyDown(this, handler, context);
            } else {
            	downActionedAction.onButtonKeyDown(this, handler, context);
            }
        }
    }

    @Override
    public void onLeft(UserEvent ue) {
        if (ue.getCode() == KeyEvent.VK_LEFT && started) {
            if (!isPermitted()) {
                leftAction.onButtonKeyLeft(this, handler, context);
            } else {
                leftActionedAction.onButtonKeyLeft(this, handler, context);
            }
        }
    }

    @Override
    public void onRight(UserEvent ue) {
        if (ue.getCode() == KeyEvent.VK_RIGHT && started) {
            if (!isPermitted()) {
                rightAction.onButtonKeyRight(this, handler, context);
            } else {
                rightActionedAction.onButtonKeyRight(this, handler, context);
            }
        }
    }

    @Override
    public void highlight() {

        // Set before delegating, so keys are accepted from the first highlight onward.
        started = true;
        super.highlight();
    }

    @Override
    public void deselect() {
        super.deselect();
    }

    @Override
    public synchronized void activate() {
        super.activate();
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void setSelected(boolean selected) {
       
    	// A negative visibility code hides that variant; zero shows it and enables the grey check;
    	// a positive code shows it without the check.
    	boolean actioned = PlaybackConfig.screen.getPopVisibility(name) >= 0;
        boolean normal = PlaybackConfig.screen.getVisibility(name) >= 0;
        boolean visible;
        // Reset first so an earlier grey state cannot persist; only applyGreyedState can set it
        // again within this call.
        greyed = false;

        if (selected) {
            visible = actioned;

            setImages(actionedImages[0], actionedImages[1], actionedImages[2], actionedImages[3]);

            // The menu returned here is used without a null check. Selected positions use the
            // original menu rectangle: an actionedOffsetY of 250 with an original menu y of 50
            // gives a top of 200.
            String menuId = PlaybackConfig.screen.getMenu(name);
            MenuManager menu = PlaybackConfig.findMenu(menuId);

            int menuX = menu.getMenuRectOriginal(menuId).x;
            int menuY = menu.getMenuRectOriginal(menuId).y;

            setLeft(actionedOffsetX - menuX);
            setTop(actionedOffsetY - menuY);
            
            if (PlaybackConfig.screen.getPopVisibility(name) == 0) {
                applyGreyedState(selected);
            }
        } else {
            visible = normal;

            setImages(normalImages[0], normalImages[1], normalImages[2], normalImages[3]);

            String menuId = PlaybackConfig.screen.getMenu(name);
            MenuManager menu = PlaybackConfig.findMenu(menuId);

            // The unselected branch measures against getMenuRect, not the original rectangle.
            int menuX = menu.getMenuRect(menuId).x;
            int menuY = menu.getMenuRect(menuId).y;

            setLeft(normalOffsetX - menuX);
            setTop(normalOffsetY - menuY);
            
            // selected is false here, so applyGreyedState only clears greyed and leaves the normal
            // images.
            if (PlaybackConfig.screen.getVisibility(name) == 0) {
                applyGreyedState(selected);
            }
        }
        
        // Runs after any greying, so the toggle flag follows the command even while the grey
        // images show.
        applyActionedState(selected);
        setVisible(visible, false);
    }

    /**
     * No effect for the "GraphicButton" type. Otherwise the current variant's down command sets
     * the toggle flag through isAvailable, but only when it is a CommandCondition.
     */
    private void applyActionedState(boolean selected) {
        if (!PlaybackConfig.screen.getButtonType(name).equals("GraphicButton")) {
            AbstractCommand action = selected ? PlaybackConfig.screen.getPopBtnDownCommand(name) : PlaybackConfig.screen.getBtnDownCommand(name);

            if (action instanceof CommandCondition) {
            	setToggled(((CommandCondition) action).isAvailable());
            }
        }
    }

    /**
     * Greys only when selected, when the Pop down command is a CommandCondition, when the current
     * player's video id (null without a player) is not excluded, and when the command does not
     * support that player's setting id.
     */
    public void applyGreyedState(boolean selected) {

        greyed = false;

        if (selected) {
            AbstractCommand action = PlaybackConfig.screen.getPopBtnDownCommand(name);
            if (action instanceof CommandCondition) {

                String player = null;
                if (PlayerManager.getInstance().getCurrentPlayer() != null) {
                    player = PlayerManager.getInstance().getCurrentPlayer().getVideoId();
                }

                if (!PlaybackConfig.list.getExcludedPlayers().contains(player)) {
                    String key = PlaybackConfig.list.getSettingId(player);
                    boolean available = ((CommandCondition) action).supports(key);
                    if (!available) {
                        setGreyed();
                    }
                }
            }
        }
    }

    /**
     * The base _x graphic fills the first two slots and checkbox_x the last two. A later
     * setSelected call restores a normal or Pop set and clears greyed.
     */
    public void setGreyed() {
        Image image[] = new Image[2];

        image[0] = ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(name) + "_x");
        image[1] = ImageCache.getInstance().get(PlaybackConfig.screen.getGraphicsNamePrefix(name) + "checkbox" + "_x");

        setImages(image[0], image[0], image[1], image[1]);
        greyed = true;
    }

    public boolean isGreyed() {
        return greyed;
    }

    /**
     * No current player gives false; otherwise the result is whether the video id is absent from
     * the excluded list. It is checked on each key press rather than cached.
     */
    public boolean isPermitted() {
        boolean permitted = false;

        if (PlayerManager.getInstance().getCurrentPlayer() != null) {
            String player = PlayerManager.getInstance().getCurrentPlayer().getVideoId();
            permitted = !PlaybackConfig.list.getExcludedPlayers().contains(player);
        }

        return permitted;
    }

    @Override
    public boolean refreshState() {
        boolean isSelected = false;
        // Sentinel for "no current player", which keeps isSelected false and shows the normal set.
        String player = "UNDEFINED_String";

        if (PlayerManager.getInstance().getCurrentPlayer() != null) {
            player = PlayerManager.getInstance().getCurrentPlayer().getVideoId();
        }

        if (!player.equals("UNDEFINED_String")) {
            // A player that the list reports inactive gives isSelected true, which shows the Pop
            // set.
            isSelected = !PlaybackConfig.list.isActive(player);
        }

        setSelected(isSelected);

        // True only if setSelected left the chosen variant visible and not greyed.
        if (isVisible() && !greyed) {
            return true;
        }

        return false;
    }

}
