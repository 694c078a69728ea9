/*
 * Turns a list of Baidu suggestion results into map markers and maps marker clicks back to list
 * entries. setData stores the list and a context; getOverlayOptions builds up to 20 markers for
 * entries that have a point, each carrying its list position in a Bundle under "index".
 * onMarkerClick accepts only markers held in this manager's overlay list, reads that index back
 * and passes it to onPoiClick, which is public and not final so subclasses can replace the default
 * logging.
 */
package veldetor.agent.room.personal.utils.overlay;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.sug.SuggestionResult;

import veldetor.agent.room.personal.R;

import java.util.ArrayList;
import java.util.List;

public class CheckPoiOverlay extends OverlayManager {
    /**
     * Cap on built markers, counted only over entries that have a point; entries after the cap is
     * reached are ignored.
     */
    private static final int MAX_POI_SIZE = 20;
    private  List<SuggestionResult.SuggestionInfo> mPoiResult = null;
    private Context context = null;

    /**
     * 构造函数
     *
     * @param baiduMap 该 PoiOverlay 引用的 BaiduMap 对象
     */
    public CheckPoiOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /**
     * 设置POI数据
     *
     */

    public void setData(Context context, List<SuggestionResult.SuggestionInfo> mPoiResult ) {
        this.mPoiResult = mPoiResult;
        this.context = context ;

    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        // With no data set, null is returned rather than an empty list.
        if (mPoiResult == null ) {

            return null;
        }
        List<OverlayOptions> markerList = new ArrayList<OverlayOptions>();

        int pois = 0 ;
        // The loop stops at the list end or after 20 placed markers; i still advances over entries
        // without a point, so with only entries 0 and 2 located the markers carry indexes 0 and 2.
        for (int i = 0; i < mPoiResult.size() && pois < MAX_POI_SIZE; i++  ) {
            if (mPoiResult.get(i).pt != null) {
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ico_loaction);

                pois++ ;

                Bundle bundle = new Bundle();
                // The list position is stored, not the marker count, so onPoiClick can index
                // mPoiResult directly.
                bundle.putInt("index", i);
                markerList.add(new MarkerOptions().icon(icon).extraInfo(bundle)
                        .position(mPoiResult.get(i).getPt()));
            }
        }
        return markerList;
    }

    public List<SuggestionResult.SuggestionInfo> getPoiResult() {
        return mPoiResult ;
    }


    /**
     * 覆写此方法以改变默认点击行为
     *
     * @param i 被点击的 poi 在列表中的索引
     * @return true 事件被监听者处理，false 未被处理
     */
    public boolean onPoiClick(int i) {
        if (mPoiResult!= null && mPoiResult.get(i) != null) {
            Log.e("TAG",mPoiResult.get(i).getAddress());
        }
        return false;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Markers this overlay did not add return false, leaving the click unhandled here.
        if (!mOverlayList.contains(marker)) {
            return false;
        }
        if (marker.getExtraInfo() != null) {
            return onPoiClick(marker.getExtraInfo().getInt("index"));
        }
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }


}
