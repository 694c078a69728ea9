// Stand-in for the Baidu map SDK's Marker: a marker on the map, keeping the options it came from.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final MarkerOptions options;

    Marker(MarkerOptions options) {
        this.options = options;
        this.extraInfo = options.getExtraInfo();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
