/* Stand-in for the Blu-ray player's platform (not the player's code): what Controller.getControl returns. */
package javax.media;

public interface Control {
}
