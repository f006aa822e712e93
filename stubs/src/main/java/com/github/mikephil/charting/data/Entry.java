/*
 * Stand-in for the chart library's Entry: one point, x and y.
 */
package com.github.mikephil.charting.data;

public class Entry {
    public final float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
