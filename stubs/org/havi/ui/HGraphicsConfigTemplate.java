/* Stand-in for the Blu-ray player's platform (not the player's code): preferences for a graphics configuration (not kept: the stand-in has only one). */
package org.havi.ui;

public class HGraphicsConfigTemplate {
    public void setPreference(int preference, Object value, int priority) {
    }
}
