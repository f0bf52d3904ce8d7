package com.dornerel.animation;

public class AnimationDirection {

    public int index;
    public String name = "";

    public AnimationDirection(int indx, String nm) {
        this.index = indx;
        this.name = nm;
    }

    public String toString() {
        return "AnimationDirection nr: " + this.index + " - id: " + this.name;
    }
}
