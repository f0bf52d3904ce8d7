/* Stand-in for the Blu-ray player's platform (not the player's code): a player's clock and state. */
package javax.media;

public interface Controller {
    int Prefetched = 500;
    int Started = 600;

    int getState();

    void stop();

    void close();

    void setMediaTime(Time time);

    Time getMediaTime();

    /** Gives the control that implements the interface with this fully qualified name, or null. */
    Control getControl(String interfaceName);

    void addControllerListener(ControllerListener listener);

    void removeControllerListener(ControllerListener listener);
}
