/*
 * Moves each page along one axis from its start position toward start plus offset, spread over the
 * given milliseconds, and redraws the origin rectangle after every step. The four arrays are read
 * by the same index, so each must be at least as long as items. run blocks its caller with sleeps
 * until the motion ends.
 */
package com.dornerel.animation;

import com.dornerel.media.SceneRenderer;
import com.dornerel.page.StdPage;

import java.awt.Rectangle;

/**
 * Moves screen items in a straight line from their start positions by their offsets
 * within the given time, redrawing the origin area on every step.
 * Axis 1 moves an item horizontally, axis 2 vertically.
 */
public class ScreenItemsLinearMoveAnimation implements Runnable {

    private static final int STEP_TIME = 40;

    private StdPage[] items;
    private int[] axises;
    private int[] fromPositions;
    private int[] offsets;
    private Rectangle origin;
    private int duration;

    public ScreenItemsLinearMoveAnimation(StdPage[] items, int[] axises, int[] fromPositions, int[] offsets, Rectangle origin, int duration) {
        this.items = items;
        this.axises = axises;
        this.fromPositions = fromPositions;
        this.offsets = offsets;
        this.origin = origin;
        this.duration = duration;
    }

    public void run() {
        long start = System.currentTimeMillis();
        long passed = 0;

        while (true) {
            for (int i = 0; i < items.length; ++i) {
                // Position grows linearly with elapsed time and is pinned to the full offset once
                // duration has passed; for example, from 100 with offset 200 and duration 400, at
                // 100 ms it is 100 + 200*100/400 = 150.
                int position = fromPositions[i] + (passed >= duration ? offsets[i] : (int) (offsets[i] * passed / duration));
                if (axises[i] == 1) {
                    items[i].setLeft(position);
                } else {
                    items[i].setTop(position);
                }
            }
            SceneRenderer.getInstance().flushRegion(origin);

            // This check comes after the flush, so the exact end position is always drawn; a zero
            // duration sets and draws it once, then stops.
            if (passed >= duration) {
                break;
            }
            try {
                Thread.sleep(STEP_TIME);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
            passed = System.currentTimeMillis() - start;
        }
    }
}
