// Stand-in for the DouYin open SDK's BaseResp: an answer the DouYin app returns in an intent.
// The EXTRA_ keys name what DouYinOpenApi.handleIntent reads from the intent.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {

    public static final String EXTRA_TYPE = "douyin_resp_type";
    public static final String EXTRA_ERROR_CODE = "douyin_error_code";
    public static final String EXTRA_ERROR_MSG = "douyin_error_msg";

    /** 0 means success. */
    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
