/* Stand-in for the Blu-ray player's platform (not the player's code): the player is prefetched. */
package javax.media;

public class PrefetchCompleteEvent extends TransitionEvent {
    public PrefetchCompleteEvent(Controller source) {
        super(source);
    }
}
