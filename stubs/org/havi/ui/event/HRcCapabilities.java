/* Stand-in for the Blu-ray player's platform (not the player's code): the remote control: colour keys 403 red, 404 green, 405 yellow, 406 blue. */
package org.havi.ui.event;

import java.awt.Color;

public class HRcCapabilities {
    private static final Color[] COLOURS = { Color.RED, Color.GREEN, Color.YELLOW, Color.BLUE };

    private HRcCapabilities() {
    }

    /** Null for keys that are not colour keys. */
    public static HEventRepresentation getRepresentation(int keyCode) {
        // HAVi returns null only for keys the remote lacks.
        return keyCode >= 403 && keyCode <= 406 ? new HEventRepresentation(COLOURS[keyCode - 403]) : null;
    }
}
