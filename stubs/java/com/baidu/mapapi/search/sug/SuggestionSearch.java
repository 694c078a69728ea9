// Stand-in for the Baidu search SDK's SuggestionSearch. No map service is reached: a keyword in a
// city of the search stand-ins' table (Cities; the option's city, else the keyword itself) answers
// one suggestion, the keyword placed at that city's centre; any other answers RESULT_NOT_FOUND
// with no suggestions. Answers come later on the main thread, and none after destroy().
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Cities;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class SuggestionSearch {

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || option.keyword == null) {
            return false;
        }
        LatLng centre = Cities.centre(option.city, option.keyword);
        SuggestionResult.SuggestionInfo place = new SuggestionResult.SuggestionInfo();
        place.key = option.keyword;
        place.pt = centre;
        place.address = (option.city == null ? "" : option.city) + option.keyword;
        final SuggestionResult result = centre == null ? new SuggestionResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new SuggestionResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(place));
        main.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
