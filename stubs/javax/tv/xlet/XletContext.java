/* Stand-in for the Blu-ray player's platform (not the player's code): what the player hands an Xlet; the host implements it. */
package javax.tv.xlet;

/**
 * The platform interface also has notifyDestroyed and notifyPaused; this stub has neither.
 */
public interface XletContext {
    Object getXletProperty(String key);
    void resumeRequest();
}
