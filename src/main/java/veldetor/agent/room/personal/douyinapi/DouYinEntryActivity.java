package veldetor.agent.room.personal.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    // 包含了OPEN SDK 核心实现方法。
    DouYinOpenApi douYinOpenApi;

    public static abstract class Callback {
        public void onSuccess(String code) {

        }

        public void onError() {

        }
    }

    /**
     * Static, so it must be assigned before authorization starts. It is invoked with the
     * result of an authorization response.
     */
    public static Callback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent passes the incoming intent to this activity's onResp, onReq or
        // onErrorIntent.
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        // 接受 AuthApi 回调。
        douYinOpenApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onErrorIntent(Intent intent) {
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 授权结果回调
        if (resp.getType() == 2) {
            // Only responses of type 2 are cast to Authorization.Response. Failed responses
            // reach the callback through onError.
            Authorization.Response response = (Authorization.Response) resp;
            if(response.isSuccess()){
                callback.onSuccess(response.authCode);
            } else {
                callback.onError();
            }
        }
        // Finishes on every response, whether it succeeded or not.
        finish();
    }
}
