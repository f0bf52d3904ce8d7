/* Stand-in for the Blu-ray player's platform (not the player's code): playback stopped because stop() was called. */
package javax.media;

public class StopByRequestEvent extends TransitionEvent {
    public StopByRequestEvent(Controller source) {
        super(source);
    }
}
