// Stand-in for UMeng share's UMShareAPI: no share client app returns here, so it only keeps the
// last activity result it was handed until release().
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private int requestCode;
    private int resultCode;
    private Intent data;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public void release() {
        requestCode = 0;
        resultCode = 0;
        data = null;
    }

    public int getLastRequestCode() {
        return requestCode;
    }

    public int getLastResultCode() {
        return resultCode;
    }

    public Intent getLastData() {
        return data;
    }
}
