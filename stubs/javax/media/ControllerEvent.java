/* Stand-in for the Blu-ray player's platform (not the player's code): the base of every event a player posts. */
package javax.media;

import java.util.EventObject;

public class ControllerEvent extends EventObject {
    /**
     * Unlike JMF's ControllerEvent, there is no getSourceController; only getSource gives the
     * player.
     */
    public ControllerEvent(Controller source) {
        super(source);
    }

    public String toString() {
        return getClass().getSimpleName() + "[" + getSource() + "]";
    }
}
