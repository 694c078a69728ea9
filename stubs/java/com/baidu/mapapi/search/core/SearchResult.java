// Stand-in for the Baidu search SDK's SearchResult: every answer says whether it found anything.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    public ERRORNO error;

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
