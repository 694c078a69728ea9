// Stand-in for Easemob's EMCallBack: the outcome of a chat call (login, logout, sending).
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
