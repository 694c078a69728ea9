package veldetor.agent.room.personal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar with its percentage written across it: the part of the text over the
 * filled track is drawn white, the rest dark, so it stays readable at every value. A max of 0
 * shows an empty bar and "0%".
 */
public class MixTextProgressBar extends ProgressBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public MixTextProgressBar(Context context) {
        this(context, null);
    }

    public MixTextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    /**
     * The share of max the progress covers, as the bar shows it, e.g. 7 of 100 gives "7%".
     */
    public String getPercentText() {
        int percent = getMax() <= 0 ? 0 : Math.round(getProgress() * 100f / getMax());
        return percent + "%";
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getPercentText();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        float x = (getWidth() - bounds.width()) / 2f;
        float y = (getHeight() + bounds.height()) / 2f;
        int filled = getMax() <= 0 ? 0 : (int) ((long) getWidth() * getProgress() / getMax());
        canvas.save();
        canvas.clipRect(filled, 0, getWidth(), getHeight());
        textPaint.setColor(Color.parseColor("#333333"));
        canvas.drawText(text, x, y, textPaint);
        canvas.restore();
        canvas.save();
        canvas.clipRect(0, 0, filled, getHeight());
        textPaint.setColor(Color.WHITE);
        canvas.drawText(text, x, y, textPaint);
        canvas.restore();
    }
}
