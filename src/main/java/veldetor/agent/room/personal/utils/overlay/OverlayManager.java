/*
 * Keeps the overlays that one subclass puts on a Baidu map as a single batch. addToMap first
 * removes the previous batch, then asks getOverlayOptions for the current options, adds each one
 * to the map and records the returned Overlay in mOverlayList. removeFromMap takes every recorded
 * overlay off the map and empties both lists. zoomToSpan reads the recorded markers to recentre
 * the map. Every public method does nothing while the map is null.
 */
package veldetor.agent.room.personal.utils.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BaiduMap.OnPolylineClickListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组覆盖物的管理：子类给出 getOverlayOptions()，addToMap() 把它们加到地图上（先移除上次加的），
 * removeFromMap() 移除，zoomToSpan() 把地图中心移到这些标记的中间。
 */
public abstract class OverlayManager implements OnMarkerClickListener, OnPolylineClickListener {

    /**
     * When this is null, addToMap, removeFromMap and zoomToSpan all return at once.
     */
    BaiduMap mBaiduMap = null;
    /**
     * Options of the current batch: filled in addToMap and emptied in removeFromMap.
     */
    private List<OverlayOptions> mOverlayOptionList = null;

    /**
     * 本管理器加到地图上的覆盖物，子类用它判断点击的标记是否属于自己。
     */
    List<Overlay> mOverlayList = null;

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
        // Both fields are still null when the constructor runs, so both lists are always created
        // here.
        if (mOverlayOptionList == null) {
            mOverlayOptionList = new ArrayList<OverlayOptions>();
        }
        if (mOverlayList == null) {
            mOverlayList = new ArrayList<Overlay>();
        }
    }

    /**
     * 要加到地图上的覆盖物；null 表示没有。
     */
    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        // Removing first means two calls to addToMap leave one copy of each overlay on the map,
        // not two. It also empties mOverlayOptionList, so addAll starts from nothing.
        removeFromMap();
        List<OverlayOptions> overlayOptions = getOverlayOptions();
        if (overlayOptions != null) {
            mOverlayOptionList.addAll(overlayOptions);
        }
        // Options and overlays stay in the same order; for example, 3 options give 3 overlays.
        for (OverlayOptions option : mOverlayOptionList) {
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }
    }

    public final void removeFromMap() {
        if (mBaiduMap == null) {
            return;
        }
        for (Overlay marker : mOverlayList) {
            marker.remove();
        }
        mOverlayOptionList.clear();
        mOverlayList.clear();
    }

    /**
     * 以这些标记的中点为地图中心，缩放级别不变；没有标记时不动。
     */
    public void zoomToSpan() {
        // The count check further down still matters, because the list may hold only non-marker
        // overlays such as polylines.
        if (mBaiduMap == null || mOverlayList.size() <= 0) {
            return;
        }
        // -Double.MAX_VALUE is used rather than Double.MIN_VALUE, which is the smallest positive
        // double. This way the first marker always sets all four bounds.
        double minLat = Double.MAX_VALUE;
        double maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE;
        double maxLng = -Double.MAX_VALUE;
        int count = 0;
        for (Overlay overlay : mOverlayList) {
            if (overlay instanceof Marker && ((Marker) overlay).getPosition() != null) {
                LatLng p = ((Marker) overlay).getPosition();
                minLat = Math.min(minLat, p.latitude);
                maxLat = Math.max(maxLat, p.latitude);
                minLng = Math.min(minLng, p.longitude);
                maxLng = Math.max(maxLng, p.longitude);
                count++;
            }
        }
        if (count == 0) {
            return;
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        // The target is the middle of the bounding box, not the mean of the points. For example,
        // latitudes 30 and 32 with longitudes 120 and 121 give a centre of (31, 120.5).
        builder.target(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2));
        // The current zoom is kept, so markers that are far apart can still lie off screen.
        builder.zoom(mBaiduMap.getMapStatus().zoom);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
}
