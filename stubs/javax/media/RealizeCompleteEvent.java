/* Stand-in for the Blu-ray player's platform (not the player's code): the player is realized. */
package javax.media;

public class RealizeCompleteEvent extends TransitionEvent {
    public RealizeCompleteEvent(Controller source) {
        super(source);
    }
}
