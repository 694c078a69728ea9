package veldetor.agent.room.personal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldetor.agent.room.personal.utils.DensityUtils;

/**
 * Span that draws its text on a rounded, colored box in place of plain text.
 */
public class RadiusBackgroundLittleSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    private Context context;

    public RadiusBackgroundLittleSpan(int bgColor, int textColor, Context context) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.context = context;

    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The reserved width is the same as the width of the drawn box.
        return boxWidth(paint, text, start, end);
    }

    private int boxWidth(Paint paint, CharSequence text, int start, int end) {
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(DensityUtils.sp2px(context, 12));
        int width = (int) (textPaint.measureText(text, start, end) + 2 * DensityUtils.dip2px(context, 8.5f));
        return Math.max(width, DensityUtils.dip2px(context, 40));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The caller's paint color is saved here so it can be put back at the end.
        int color = paint.getColor();
        // 画背景
        paint.setColor(bgColor);
        // The box is at least 40 dp wide and grows with the text length. It is inset 2 dp from the line
        // top and 3 dp from the line bottom.
        RectF oval = new RectF(x, top+ DensityUtils.dip2px(context,2)
                , x + boxWidth(paint, text, start, end)
                , bottom-DensityUtils.dip2px(context,3));
        // The corner radius of 7 is in raw pixels and is not scaled by density.
        canvas.drawRoundRect(oval, 7.0f, 7.0f, paint);


        // 画文字
        paint.setColor(textColor);
        // Only the color is restored at the end; the 12 sp text size stays on the paint passed in.
        paint.setTextSize(DensityUtils.sp2px(context,12));

        // Text starts 8.5 dp right of x and sits 1.5 dp above the baseline.
        canvas.drawText(text, start, end, x + DensityUtils.dip2px(context,8.5f), y - DensityUtils.dip2px(context,1.5f), paint);
        paint.setColor(color);
    }

}
