// Stand-in for UMeng share's SnsPlatform: one entry of the share board.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {

    /** The platform name, or the keyword given to ShareAction.addButton. */
    public String mKeyword;
    public String mShowWord;
    public String mIcon;
    public String mGrayIcon;
    /** Null for a button added with ShareAction.addButton. */
    public SHARE_MEDIA mPlatform;

    public SnsPlatform(String keyword, String showWord, String icon, String grayIcon, SHARE_MEDIA platform) {
        mKeyword = keyword;
        mShowWord = showWord;
        mIcon = icon;
        mGrayIcon = grayIcon;
        mPlatform = platform;
    }
}
