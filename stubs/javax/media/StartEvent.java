/* Stand-in for the Blu-ray player's platform (not the player's code): playback has started. */
package javax.media;

public class StartEvent extends TransitionEvent {
    public StartEvent(Controller source) {
        super(source);
    }
}
