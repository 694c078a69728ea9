// Not a Baidu SDK class: the table the search stand-ins (GeoCoder, SuggestionSearch) answer from,
// as no map service is reached here. It holds the centres of the cities the app's seed data uses;
// a place is found when a name it is given contains one of them ("包头市" or "包头市昆都仑区").
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public final class Cities {

    private static final String[] NAMES = {"北京", "上海", "包头"};
    private static final LatLng[] CENTRES = {
            new LatLng(39.915, 116.404), new LatLng(31.230, 121.474), new LatLng(40.658, 109.840)};

    private Cities() {
    }

    /** The centre of the first of the texts (in order) that names a city of the table; null when none does. */
    public static LatLng centre(String... texts) {
        for (String text : texts) {
            for (int i = 0; text != null && i < NAMES.length; i++) {
                if (text.contains(NAMES[i])) {
                    return CENTRES[i];
                }
            }
        }
        return null;
    }
}
