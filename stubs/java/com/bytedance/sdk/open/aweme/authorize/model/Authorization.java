// Stand-in for the DouYin open SDK's Authorization: the sign-in answer (type 2).
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {

    public static final int TYPE_RESPONSE = 2;

    public static class Response extends BaseResp {

        public static final String EXTRA_AUTH_CODE = "douyin_auth_code";
        public static final String EXTRA_STATE = "douyin_state";
        public static final String EXTRA_GRANTED_PERMISSIONS = "douyin_granted_permissions";

        public String authCode;
        public String state;
        public String grantedPermissions;

        @Override
        public int getType() {
            return TYPE_RESPONSE;
        }
    }
}
