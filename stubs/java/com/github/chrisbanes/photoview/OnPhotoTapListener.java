// Stand-in for the PhotoView library (com.github.chrisbanes.photoview), written for this app from its callers.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Told of a single tap on the photo, with the tap's position as fractions of the shown image
 * (0..1 on each axis).
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
