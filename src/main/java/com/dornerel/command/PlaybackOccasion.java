/*
 * Holds a name given at construction and shows it in toString; equality is Object identity.
 */
package com.dornerel.command;

public class PlaybackOccasion {

    private String name = "UNDEFINED_String";

    public PlaybackOccasion(String name) {
        this.name = name;
    }

    public String toString() {
        return new StringBuffer(" playback occasion = ")
            .append(name)
            .toString();
    }
}
