package veldetor.agent.room.personal.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.Locale;

/**
 * Small helpers shared by many screens.
 */
public class Utils {

    /**
     * Hides the soft keyboard shown for view. A null view (nothing focused) does nothing.
     */
    public static void closeSoftInput(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The items joined by commas, e.g. [a, b] gives "a,b"; "" for null or empty.
     */
    public static String getListToString(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    /**
     * The ids joined by commas, e.g. [3, 7] gives "3,7"; "" for null or empty.
     */
    public static String getListToString2(List<Integer> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (Integer item : list) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }

    /**
     * Straight-line distance between two points: under 1000 m as "850m", else in km with one
     * decimal, e.g. "1.2km". "" while either point is null.
     */
    public static String getLatLngDistance(LatLng start, LatLng end) {
        if (start == null || end == null) {
            return "";
        }
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double meters = 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        if (meters < 1000) {
            return Math.round(meters) + "m";
        }
        return String.format(Locale.US, "%.1fkm", meters / 1000);
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityUtils.dip2px(context, dpValue);
    }
}
