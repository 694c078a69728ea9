// Stand-in for UMeng share's UMImage: an image to share, from a URL or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    private final Bitmap bitmap;

    public UMImage(Context context, String imageUrl) {
        this.url = imageUrl;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Null when the image was given by URL. */
    public Bitmap asBitmap() {
        return bitmap;
    }
}
