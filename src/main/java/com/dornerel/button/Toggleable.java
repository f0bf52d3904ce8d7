package com.dornerel.button;

import com.dornerel.media.Activatable;
import com.dornerel.media.DirectionalListener;
import com.dornerel.media.UserEventHandler;

/**
 * Button with a normal and an actioned look. setSelected chooses the look, and refreshState
 * derives that choice from the current player.
 */
public interface Toggleable extends UserEventHandler, DirectionalListener, Activatable {


    public void setSelected(boolean selected);

    /**
     *
     * @return <code>true</code> If menu button ist greyed out
     */
    public boolean isGreyed();

    /**
     * Refreshes the state of the menu button according to the current player.
     *
     * @return <code>true</code> if the button is visible and not greyed out,
     *               <code>false</code> if not
     */
    public boolean refreshState();

}
