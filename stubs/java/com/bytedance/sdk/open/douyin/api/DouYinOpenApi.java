// Stand-in for the DouYin open SDK's DouYinOpenApi.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public interface DouYinOpenApi {

    /**
     * Reads a DouYin answer out of the intent's extras and hands it to the handler. Returns false
     * when the intent carries none.
     */
    boolean handleIntent(Intent intent, IApiEventHandler handler);
}
