// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this app from its callers.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month, day, hour, minute and second wheels, shown as the type asks. The wheels offer only
 * days inside the range (1900 to 2100 when no range is set) and the days of the chosen month.
 * Fields without a shown wheel keep the value of the date given to setDate.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final WheelView[] wheels = new WheelView[6];
    private final List<List<Integer>> values = new ArrayList<>();
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        start = Calendar.getInstance();
        end = Calendar.getInstance();
        if (options.startDate != null && options.endDate != null
                && !options.startDate.after(options.endDate)) {
            start.setTimeInMillis(options.startDate.getTimeInMillis());
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1);
            end.set(2100, Calendar.DECEMBER, 31);
        }
        for (int i = 0; i < 6; i++) {
            values.add(new ArrayList<Integer>());
            final int field = i;
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    onWheelSelected(field, index);
                }
            });
            boolean shown = options.type == null || (options.type.length > i && options.type[i]);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            wheelsRow.addView(wheel, wheelParams());
        }
        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
        clampToRange();
        refill();
    }

    /** Moves the wheels to the given date, kept inside the range. */
    public void setDate(Calendar date) {
        selected.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        clampToRange();
        refill();
    }

    /** A date before the range moves to its first day, one after it to its last day. */
    private void clampToRange() {
        if (dayKey(selected) < dayKey(start)) {
            selected.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        } else if (dayKey(selected) > dayKey(end)) {
            selected.set(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        }
    }

    private static int dayKey(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private void onWheelSelected(int field, int index) {
        List<Integer> list = values.get(field);
        if (index < 0 || index >= list.size()) {
            return;
        }
        if (field == 0 || field == 1) {
            // Keep the day valid while the year or month changes under it.
            selected.set(Calendar.DAY_OF_MONTH, 1);
        }
        selected.set(FIELDS[field], list.get(index));
        if (field == 0 || field == 1) {
            int day = values.get(2).isEmpty() ? 1 : values.get(2).get(wheels[2].getCurrentItem());
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refill();
    }

    private void refill() {
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        int year = clamp(selected.get(Calendar.YEAR), startYear, endYear);

        int monthMin = year == startYear ? start.get(Calendar.MONTH) : Calendar.JANUARY;
        int monthMax = year == endYear ? end.get(Calendar.MONTH) : Calendar.DECEMBER;
        int month = clamp(selected.get(Calendar.MONTH), monthMin, monthMax);

        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, 1);
        boolean startMonth = year == startYear && month == start.get(Calendar.MONTH);
        boolean endMonth = year == endYear && month == end.get(Calendar.MONTH);
        int dayMin = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int dayMax = endMonth ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = clamp(selected.get(Calendar.DAY_OF_MONTH), dayMin, dayMax);

        int hour = selected.get(Calendar.HOUR_OF_DAY);
        int minute = selected.get(Calendar.MINUTE);
        int second = selected.get(Calendar.SECOND);
        selected.set(year, month, day, hour, minute, second);

        fill(0, startYear, endYear, year, 0);
        fill(1, monthMin, monthMax, month, 1);
        fill(2, dayMin, dayMax, day, 0);
        fill(3, 0, 23, hour, 0);
        fill(4, 0, 59, minute, 0);
        fill(5, 0, 59, second, 0);
    }

    private void fill(int field, int min, int max, int value, int shownOffset) {
        List<Integer> list = values.get(field);
        list.clear();
        List<String> labels = new ArrayList<>();
        for (int v = min; v <= max; v++) {
            list.add(v);
            int shown = v + shownOffset;
            // This stub puts the unit label on every item's text. The library by default draws the
            // label once, beside the centre item.
            labels.add((field >= 3 && shown < 10 ? "0" + shown : String.valueOf(shown)) + LABELS[field]);
        }
        wheels[field].setAdapter(new ArrayWheelAdapter<String>(labels));
        wheels[field].setCurrentItem(value - min);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    @Override
    protected void returnData(View submitView) {
        if (options.timeSelectListener != null) {
            Calendar result = Calendar.getInstance();
            result.setTimeInMillis(selected.getTimeInMillis());
            result.set(Calendar.MILLISECOND, 0);
            options.timeSelectListener.onTimeSelect(result.getTime(), submitView);
        }
    }
}
