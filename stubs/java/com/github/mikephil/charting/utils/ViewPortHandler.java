// Stand-in for MPAndroidChart's ViewPortHandler: the area of a chart its data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;

    /**
     * Padding sets all four offsets; MPAndroidChart's setChartDimens takes no padding.
     */
    public void setChartDimens(float width, float height, float padding) {
        chartWidth = width;
        chartHeight = height;
        contentRect.set(padding, padding, Math.max(padding, width - padding), Math.max(padding, height - padding));
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }
}
