/* Stand-in for the Blu-ray player's platform (not the player's code): playback reached the end of the playlist. */
package javax.media;

public class EndOfMediaEvent extends TransitionEvent {
    public EndOfMediaEvent(Controller source) {
        super(source);
    }
}
