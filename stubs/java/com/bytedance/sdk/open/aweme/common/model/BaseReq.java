// Stand-in for the DouYin open SDK's BaseReq: a request the DouYin app sends to this app.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {

    public abstract int getType();
}
