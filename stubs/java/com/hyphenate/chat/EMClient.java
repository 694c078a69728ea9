// Stand-in for Easemob's EMClient. There is no chat server: login succeeds locally for any
// non-empty user name and password, and the chat data stay in memory until logout.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            callback.onError(101, "用户名为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            callback.onError(102, "密码为空");
            return;
        }
        if (currentUser != null && !currentUser.equals(username)) {
            chatManager.clear();
        }
        currentUser = username;
        callback.onSuccess();
    }

    /** Returns 0, the code of a successful logout. */
    public int logout(boolean unbindToken) {
        currentUser = null;
        chatManager.clear();
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }
}
