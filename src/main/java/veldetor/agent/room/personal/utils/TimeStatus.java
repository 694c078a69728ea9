package veldetor.agent.room.personal.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The preset date ranges of the data screens' tabs (今日, 本周, 本月, 上周, 上月) as "yyyy-MM-dd"
 * days. A week runs Monday to Sunday.
 */
public class TimeStatus {

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public String getToDay() {
        return format(Calendar.getInstance());
    }

    public String getToWeekFirst() {
        return format(monday(0));
    }

    public String getToWeekLast() {
        Calendar day = monday(0);
        day.add(Calendar.DATE, 6);
        return format(day);
    }

    public String getToMonthFirst() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        return format(day);
    }

    public String getToMonthLast() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(day);
    }

    public String getLastWekkFirst() {
        return format(monday(-1));
    }

    public String getLastWekkLast() {
        Calendar day = monday(-1);
        day.add(Calendar.DATE, 6);
        return format(day);
    }

    public String getLastMonthFirst() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.MONTH, -1);
        return format(day);
    }

    public String getLastMonthLast() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.DATE, -1);
        return format(day);
    }

    /**
     * The Monday of this week (weeks 0) or of a week before it (weeks -1).
     */
    private Calendar monday(int weeks) {
        Calendar day = Calendar.getInstance();
        // DAY_OF_WEEK counts Sunday as 1, so Sunday goes back six days to its Monday.
        int sinceMonday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        day.add(Calendar.DATE, -sinceMonday + 7 * weeks);
        return day;
    }

    private String format(Calendar day) {
        return format.format(day.getTime());
    }
}
