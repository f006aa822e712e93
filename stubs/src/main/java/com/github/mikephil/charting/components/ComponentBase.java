/*
 * Stand-in for the chart library's ComponentBase: what axes, limit lines and the legend share.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class ComponentBase {
    /**
     * Starts false; the library's components start enabled.
     */
    public boolean enabled;
    public Typeface typeface;
    public int f;
    public float textSize;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}
