// Stand-in for the vendored AAChartCore kit's AAChartView (a web chart renderer upstream): a plain
// view that keeps the last model drawn and draws its series as simple bars, one group per
// category ("bar" lies horizontal, other types stand upright).
package veldetor.agent.room.personal.utils.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AAChartView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AAChartModel chartModel;

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AAChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        this.chartModel = chartModel;
        invalidate();
    }

    /** The last model drawn, or null. */
    public AAChartModel getChartModel() {
        return chartModel;
    }

    private static int color(String text, int fallback) {
        try {
            return text == null ? fallback : Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private static double number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0 : Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chartModel == null) {
            return;
        }
        canvas.drawColor(color(chartModel.getBackgroundColor(), Color.WHITE));
        String[] categories = chartModel.getCategories() == null ? new String[0] : chartModel.getCategories();
        AASeriesElement[] series = chartModel.getSeries() == null ? new AASeriesElement[0] : chartModel.getSeries();
        int groups = categories.length;
        double max = 0;
        for (AASeriesElement element : series) {
            Object[] data = element.getData() == null ? new Object[0] : element.getData();
            groups = Math.max(groups, data.length);
            for (Object value : data) {
                max = Math.max(max, number(value));
            }
        }
        if (groups == 0 || series.length == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        boolean horizontal = "bar".equals(chartModel.getChartType());
        float labelSpace = (horizontal ? 48f : 16f) * density;
        float pad = 8f * density;
        // Bars are scaled so that the largest value fills the plot length, and no axis line, grid,
        // title, legend or tooltip is drawn, all of which the kit's chart can show.
        float length = (horizontal ? getWidth() - labelSpace - pad * 3 : getHeight() - labelSpace - pad * 3);
        float across = (horizontal ? getHeight() : getWidth()) - pad * 2;
        float groupSize = across / groups;
        float barSize = groupSize * 0.7f / series.length;
        int textColor = color(chartModel.getAxesTextColor(), Color.BLACK);
        paint.setTextSize(10f * density);
        for (int g = 0; g < groups; g++) {
            float start = pad + g * groupSize + groupSize * 0.15f;
            paint.setColor(textColor);
            if (g < categories.length) {
                if (horizontal) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(categories[g], labelSpace, start + groupSize * 0.35f, paint);
                } else {
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(categories[g], start + groupSize * 0.35f, getHeight() - pad, paint);
                }
            }
            for (int s = 0; s < series.length; s++) {
                Object[] data = series[s].getData();
                double value = data != null && g < data.length ? number(data[g]) : 0;
                float size = max > 0 ? (float) (value / max) * length : 0;
                float a = start + s * barSize;
                // A series with no parseable colour is drawn grey, whereas the kit gives each such
                // series its own colour from the chart's default palette.
                paint.setColor(color(series[s].getColor(), Color.GRAY));
                if (horizontal) {
                    canvas.drawRect(labelSpace + pad, a, labelSpace + pad + size, a + barSize, paint);
                } else {
                    float base = getHeight() - labelSpace;
                    canvas.drawRect(a, base - size, a + barSize, base, paint);
                }
                if (Boolean.TRUE.equals(chartModel.getDataLabelsEnabled())) {
                    paint.setColor(textColor);
                    String text = data != null && g < data.length ? String.valueOf(data[g]) : "";
                    if (horizontal) {
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(text, labelSpace + pad * 1.5f + size, a + barSize * 0.8f, paint);
                    } else {
                        paint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(text, a + barSize / 2f, getHeight() - labelSpace - size - 2f * density, paint);
                    }
                }
            }
        }
    }
}
