/*
 * Holds a direction's number and name in public, mutable fields; toString joins both into one
 * readable line.
 */
package com.dornerel.animation;

public class AnimationDirection {

    public int index;
    public String name = "";

    public AnimationDirection(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public String toString() {
        return "AnimationDirection nr: " + this.index + " - id: " + this.name;
    }
}
