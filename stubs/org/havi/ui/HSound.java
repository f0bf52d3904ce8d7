/* Stand-in for the Blu-ray player's platform (not the player's code): a sound clip (the stand-in plays none). */
package org.havi.ui;

public class HSound {
    public void dispose() {
    }
}
