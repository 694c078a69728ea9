// Stand-in for the Baidu search SDK's PoiIndoorResult (places inside a building). The app asks for none, so nothing makes one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {

    PoiIndoorResult(ERRORNO error) {
        super(error);
    }
}
