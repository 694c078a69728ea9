// Stand-in for the Baidu map SDK's BaiduMapOptions: switches given to a MapView made in code.
package com.baidu.mapapi.map;

public final class BaiduMapOptions {

    /**
     * Of these six, this stub's MapView uses only rotateGestures and overlookingGestures; unlike
     * the SDK, the rest have no effect.
     */
    boolean rotateGestures = true;
    boolean scrollGestures = true;
    boolean overlookingGestures = true;
    boolean zoomControls = true;
    boolean zoomGestures = true;
    boolean scaleControl = true;

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
        return this;
    }

    public BaiduMapOptions scrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
        return this;
    }

    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
        return this;
    }

    public BaiduMapOptions zoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        scaleControl = enabled;
        return this;
    }
}
