// Stand-in for the Baidu search SDK's PoiDetailSearchResult (the details of places asked for by id). The app asks for none, so nothing makes one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {

    PoiDetailSearchResult(ERRORNO error) {
        super(error);
    }
}
