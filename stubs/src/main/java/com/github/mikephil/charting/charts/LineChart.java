/*
 * Stand-in for the chart library's LineChart: a view that holds its axes, legend and data and
 * draws each data set as a plain polyline over the x axis and left axis ranges.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private LineData data;
    public boolean drawGridBackground, touchEnabled, dataChanged;
    public int gridBackgroundColor;
    public String description;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDescription(String text) {
        description = text;
    }

    /**
     * Only sets a flag; nothing is recomputed.
     */
    public void notifyDataSetChanged() {
        dataChanged = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        // Ranges are never taken from the data; left unset, both are 0 and the scale is infinite.
        float w = getWidth() / (xAxis.maximum - xAxis.minimum);
        float h = getHeight() / (axisLeft.maximum - axisLeft.minimum);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // Draws lines only: no axes, grid, labels, limit lines or legend; every set uses the left
        // axis.
        for (DataSet set : data.dataSets) {
            paint.setColor(set.color);
            for (int n = 1; n < set.values.size(); n++) {
                Entry p = set.values.get(n - 1), q = set.values.get(n);
                canvas.drawLine((p.x - xAxis.minimum) * w, getHeight() - (p.y - axisLeft.minimum) * h,
                        (q.x - xAxis.minimum) * w, getHeight() - (q.y - axisLeft.minimum) * h, paint);
            }
        }
    }
}
