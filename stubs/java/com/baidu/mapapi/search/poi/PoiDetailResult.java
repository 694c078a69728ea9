// Stand-in for the Baidu search SDK's PoiDetailResult (the details of one place). The app asks for none, so nothing makes one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {

    PoiDetailResult(ERRORNO error) {
        super(error);
    }
}
