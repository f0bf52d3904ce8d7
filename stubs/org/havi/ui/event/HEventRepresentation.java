/* Stand-in for the Blu-ray player's platform (not the player's code): how the remote shows a key: here only its colour. */
package org.havi.ui.event;

import java.awt.Color;

public class HEventRepresentation {
    private final Color color;

    HEventRepresentation(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
