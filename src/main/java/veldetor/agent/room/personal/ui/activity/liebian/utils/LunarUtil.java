package veldetor.agent.room.personal.ui.activity.liebian.utils;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/**
 * Lunar (农历) dates for the calendar cards, worked out by the platform's Chinese calendar.
 */
public class LunarUtil {

    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * The lunar date of the given Gregorian day (month 1-12), e.g. 2024, 2, 10 gives
     * "农历甲辰年正月初一"; a leap month reads "闰" before its name.
     */
    public static String oneDay(int year, int month, int day) {
        // Noon keeps the day clear of any time-zone edge.
        GregorianCalendar date = new GregorianCalendar(year, month - 1, day, 12, 0);
        ChineseCalendar lunar = new ChineseCalendar(date.getTime());
        // YEAR counts 1-60 within the sexagenary cycle, 1 being 甲子.
        int cycleYear = lunar.get(ChineseCalendar.YEAR) - 1;
        String yearName = GAN[cycleYear % 10] + ZHI[cycleYear % 12] + "年";
        String monthName = (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                + MONTHS[lunar.get(ChineseCalendar.MONTH)] + "月";
        return "农历" + yearName + monthName + dayName(lunar.get(ChineseCalendar.DAY_OF_MONTH));
    }

    /**
     * 初一 … 初十, 十一 … 二十 (written 二十), 廿一 … 廿九, 三十.
     */
    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return TENS[day / 10] + UNITS[(day - 1) % 10];
    }
}
