// Stand-in for Android-PickerView's wheel module (com.contrarywind), written for this app.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A scrolling column of the adapter's items, about five rows tall, with the current item
 * highlighted. Tapping a row makes it the current item and tells the listener; setCurrentItem
 * moves the selection without telling it. A cyclic wheel moves past its last row back to the first
 * (and the other way) when stepped with {@link #setCurrentItem}.
 */
public class WheelView extends ScrollView {

    private static final int VISIBLE_ROWS = 5;
    private static final int COLOR_CENTER = Color.parseColor("#2A2A2A");
    private static final int COLOR_OUTER = Color.parseColor("#A8A8A8");

    private final LinearLayout column;
    private final int rowHeight;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        column.removeAllViews();
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setSingleLine(true);
            row.setText(getContentText(adapter.getItem(i)));
            final int index = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a tap changes the current item here, and scrolling the column by hand
                    // leaves it as it was. The library's wheel selects the row that comes to rest
                    // in the centre after a scroll and then tells the listener.
                    setCurrentItem(index);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(currentItem);
                    }
                }
            });
            column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        setCurrentItem(currentItem);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            currentItem = 0;
            return;
        }
        if (index < 0 || index >= count) {
            index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        }
        currentItem = index;
        for (int i = 0; i < column.getChildCount(); i++) {
            TextView row = (TextView) column.getChildAt(i);
            boolean center = i == currentItem;
            row.setSelected(center);
            row.setTextColor(center ? COLOR_CENTER : COLOR_OUTER);
            row.setTypeface(center ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        final int target = Math.max(0, (currentItem - VISIBLE_ROWS / 2) * rowHeight);
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, target);
            }
        });
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        // An Integer shows its plain toString here, while the library pads 0 to 9 with a leading
        // zero, so 5 shows as "05".
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int max = rowHeight * VISIBLE_ROWS;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                max = Math.min(max, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
