/* Stand-in for the Blu-ray player's platform (not the player's code): a player of a playlist. */
package javax.media;

import java.awt.Component;

public interface Player extends Controller {
    void start();

    /** The stand-in has no video component: null. */
    Component getVisualComponent();
}
