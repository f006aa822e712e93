/*
 * Stand-in for the chart library's Legend: its form and alignment.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * Each enum has one constant only.
     */
    public enum LegendForm { NONE }

    public enum LegendHorizontalAlignment { CENTER }

    public enum LegendVerticalAlignment { TOP }

    public LegendForm form;
    public LegendHorizontalAlignment horizontalAlignment;
    public LegendVerticalAlignment verticalAlignment;
}
