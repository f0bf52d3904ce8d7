/* Stand-in for the Blu-ray player's platform (not the player's code): a change of the controller's state. */
package javax.media;

public class TransitionEvent extends ControllerEvent {
    /**
     * Built from the source alone; JMF's TransitionEvent also carries the previous, current and
     * target states.
     */
    public TransitionEvent(Controller source) {
        super(source);
    }
}
