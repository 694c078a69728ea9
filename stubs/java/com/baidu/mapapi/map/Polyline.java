// Stand-in for the Baidu map SDK's Polyline: nothing in the app draws lines, so it is only a type.
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {

    Polyline() {
    }
}
