package com.dornerel.animation;

public interface AnimationConstants {

    // numbered like the reveal sides of the loading screen: 1 top, 2 left, 3 bottom
    final AnimationDirection DIRECTION_TOP_TO_BOTTOM = new AnimationDirection(1, "topToBottom");
    final AnimationDirection DIRECTION_LEFT_TO_RIGHT = new AnimationDirection(2, "leftToRight");
    final AnimationDirection DIRECTION_BOTTOM_TO_TOP = new AnimationDirection(3, "bottomToTop");
}
