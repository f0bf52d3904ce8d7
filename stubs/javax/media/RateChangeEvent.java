/* Stand-in for the Blu-ray player's platform (not the player's code): the playback rate changed (never posted by the stand-in). */
package javax.media;

public class RateChangeEvent extends ControllerEvent {
    /**
     * JMF's RateChangeEvent also takes the new rate and has getRate; this stub has neither.
     */
    public RateChangeEvent(Controller source) {
        super(source);
    }
}
