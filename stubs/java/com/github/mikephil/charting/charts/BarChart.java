// Stand-in for MPAndroidChart's BarChart: holds its data, axes and settings and draws plain bars
// with their values and the x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawValueAboveBar = true;
    /**
     * Drag, scale and pinch-zoom settings are only stored, because this stub handles no touch
     * gestures; MPAndroidChart's BarChart lets the user drag and zoom the chart when they are on.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float scaleX = 1f;
    private float scaleY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Keeps the zoom factors; the picture is always drawn whole. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        RectF content = new RectF(viewPortHandler.getContentRect());
        content.bottom -= 16f * density;
        content.top += 14f * density;
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                minX = Math.min(minX, set.getEntryForIndex(i).getX() - data.getBarWidth() / 2f);
                maxX = Math.max(maxX, set.getEntryForIndex(i).getX() + data.getBarWidth() / 2f);
            }
        }
        if (xAxis.getAxisMinimum() != null) {
            minX = xAxis.getAxisMinimum();
        }
        if (xAxis.getAxisMaximum() != null) {
            maxX = xAxis.getAxisMaximum();
        }
        // The y range always runs from 0 to the larger of the data maximum and the left axis
        // granularity; unlike MPAndroidChart, a minimum or maximum set on either y axis is
        // ignored, and no y-axis labels or grid lines are drawn.
        float maxY = Math.max(data.getYMax(), axisLeft.getGranularity());
        if (maxX <= minX) {
            return;
        }
        float xScale = content.width() / (maxX - minX);
        float yScale = content.height() / maxY;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = content.left + (entry.getX() - data.getBarWidth() / 2f - minX) * xScale;
                float right = left + data.getBarWidth() * xScale;
                float top = content.bottom - entry.getY() * yScale;
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, content.bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(9f * density);
                    float y = drawValueAboveBar ? top - 3f * density : top + 12f * density;
                    canvas.drawText(formatValue(set, entry.getY(), entry, s), (left + right) / 2f, y, paint);
                }
            }
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        if (xAxis.isEnabled() && xAxis.getValueFormatter() != null) {
            paint.setTextSize(10f * density);
            float offset = xAxis.isCenterAxisLabelsEnabled() ? 0.5f : 0f;
            for (int v = (int) Math.ceil(minX); v + offset <= maxX; v++) {
                String label = xAxis.getValueFormatter().getFormattedValue(v, xAxis);
                canvas.drawText(label, content.left + (v + offset - minX) * xScale, content.bottom + 13f * density, paint);
            }
        }
    }
}
