package veldetor.agent.room.personal.utils;

import java.math.BigDecimal;

/**
 * String checks and number display.
 */
public class StringUtil {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    // BigDecimal.valueOf takes the shortest decimal text of the double, so 0.29 stays 0.29 and
    // does not become 0.28 (cut) or 0.30 (up) through its binary value.

    /**
     * Cut (not rounded) to two decimals, whole numbers without ".0": 7.0 gives "7", 8.5 gives
     * "8.5" and 12.349 gives "12.34".
     */
    public static String formatDouble(double d) {
        return format(BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_DOWN).doubleValue());
    }

    /**
     * Rounded up (away from zero) to two decimals, whole numbers without ".0": 12.341 gives
     * "12.35", 5.0 gives "5".
     */
    public static String formatDoubleUp(double d) {
        return format(BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_UP).doubleValue());
    }

    private static String format(double num) {
        if (Math.round(num) - num == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }
}
