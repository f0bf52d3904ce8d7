/* Stand-in for the Blu-ray player's platform (not the player's code): the application interface the player starts. */
package javax.tv.xlet;

/**
 * Unlike the platform interface, no method here declares XletStateChangeException, so callers need
 * not catch it.
 */
public interface Xlet {
    void initXlet(XletContext context);
    void startXlet();
    void pauseXlet();
    void destroyXlet(boolean unconditional);
}
