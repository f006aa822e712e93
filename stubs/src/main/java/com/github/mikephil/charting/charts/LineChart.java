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

import unnamed.fh;
import unnamed.gg;
import unnamed.hg;
import unnamed.uf;
import unnamed.xf;
import unnamed.yf;

public class LineChart extends View {
    private final xf xAxis = new xf();
    private final yf axisLeft = new yf(), axisRight = new yf();
    private final uf legend = new uf();
    private hg data;
    public boolean drawGridBackground, touchEnabled, dataChanged;
    public int gridBackgroundColor;
    public String description;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public hg getData() {
        return data;
    }

    public void setData(hg data) {
        this.data = data;
    }

    public xf getXAxis() {
        return xAxis;
    }

    public yf getAxisLeft() {
        return axisLeft;
    }

    public yf getAxisRight() {
        return axisRight;
    }

    public uf getLegend() {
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

    /** notifyDataSetChanged */
    public void k() {
        dataChanged = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float w = getWidth() / (xAxis.maximum - xAxis.minimum);
        float h = getHeight() / (axisLeft.maximum - axisLeft.minimum);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        for (fh set : data.i) {
            paint.setColor(set.color);
            for (int n = 1; n < set.values.size(); n++) {
                gg p = set.values.get(n - 1), q = set.values.get(n);
                canvas.drawLine((p.x - xAxis.minimum) * w, getHeight() - (p.y - axisLeft.minimum) * h,
                        (q.x - xAxis.minimum) * w, getHeight() - (q.y - axisLeft.minimum) * h, paint);
            }
        }
    }
}
