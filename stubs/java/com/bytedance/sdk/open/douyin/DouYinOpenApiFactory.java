// Stand-in for the DouYin open SDK's DouYinOpenApiFactory. The DouYin app is not installed here,
// so the api only reads answers that arrive in intents (the keys are in BaseResp and
// Authorization.Response).
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {

    /**
     * The activity goes unused here; the SDK's api uses it to open the DouYin app.
     */
    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || !extras.containsKey(BaseResp.EXTRA_TYPE)) {
                    return false;
                }
                // Only sign-in answers are read here, while the SDK also parses other answer
                // types, such as share results.
                if (extras.getInt(BaseResp.EXTRA_TYPE) != Authorization.TYPE_RESPONSE) {
                    if (handler != null) {
                        handler.onErrorIntent(intent);
                    }
                    return false;
                }
                Authorization.Response response = new Authorization.Response();
                response.errorCode = extras.getInt(BaseResp.EXTRA_ERROR_CODE, 0);
                response.errorMsg = extras.getString(BaseResp.EXTRA_ERROR_MSG);
                response.authCode = extras.getString(Authorization.Response.EXTRA_AUTH_CODE);
                response.state = extras.getString(Authorization.Response.EXTRA_STATE);
                response.grantedPermissions = extras.getString(Authorization.Response.EXTRA_GRANTED_PERMISSIONS);
                if (handler != null) {
                    handler.onResp(response);
                }
                return true;
            }
        };
    }
}
