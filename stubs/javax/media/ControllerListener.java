/* Stand-in for the Blu-ray player's platform (not the player's code): receives a player's events. */
package javax.media;

public interface ControllerListener {
    void controllerUpdate(ControllerEvent event);
}
