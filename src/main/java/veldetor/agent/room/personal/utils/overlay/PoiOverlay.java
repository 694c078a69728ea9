/*
 * Renders a Baidu POI search result as labelled map markers and routes marker clicks back to the
 * result. setData must be called first with a context, the result and an icon drawable, because
 * getOverlayOptions inflates item_marker with that context for each located POI, fills in its name
 * and icon, and turns the view into the marker image. Each marker keeps its position in
 * getAllPoi() in a Bundle; onMarkerClick reads it back for this overlay's own markers and hands it
 * to onPoiClick.
 */
package veldetor.agent.room.personal.utils.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.poi.PoiResult;

import veldetor.agent.room.personal.R;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay  extends OverlayManager {
    /**
     * Upper bound on rendered markers; POIs without a location do not count toward it.
     */
    private static final int MAX_POI_SIZE = 20;
    private  PoiResult mPoiResult = null;
    private Context context = null;
    private Drawable drawable = null;

    /**
     * 构造函数
     *
     * @param baiduMap 该 PoiOverlay 引用的 BaiduMap 对象
     */
    public PoiOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /**
     * 设置POI数据
     *
     */

    public void setData(Context context, PoiResult mPoiResult, Drawable Drawable ) {
        this.mPoiResult = mPoiResult;
        this.context = context ;
        this.drawable = Drawable ;

    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        // A null result or a null POI list yields null, not an empty list.
        if (mPoiResult == null || mPoiResult.getAllPoi() == null) {
            return null;
        }
        List<OverlayOptions> markerList = new ArrayList<OverlayOptions>();

        int pois = 0 ;
        for (int i = 0; i < mPoiResult.getAllPoi().size() && pois < MAX_POI_SIZE; i++  ) {
            if (mPoiResult.getAllPoi().get(i).location != null) {
                // A fresh view is inflated per POI, since fromView below turns each one into its
                // own marker image.
                View view = View.inflate(context, R.layout.item_marker, null);
                TextView tv_location = view.findViewById(R.id.id_text_location);
                ImageView img_ico = view.findViewById(R.id.id_img_ico);
                LinearLayout layout = view.findViewById(R.id.tv_ll_ico);
                // The icon container is forced visible whatever the layout's default visibility
                // is.
                layout.setVisibility(View.VISIBLE);
                tv_location.setText(mPoiResult.getAllPoi().get(i).getName());
                img_ico.setBackground(drawable);
                BitmapDescriptor icon = BitmapDescriptorFactory.fromView(view);

                pois++ ;

                Bundle bundle = new Bundle();
                // Position in getAllPoi(), with skipped POIs still counted, so it matches the
                // index onPoiClick looks up.
                bundle.putInt("index", i);
                markerList.add(new MarkerOptions().icon(icon).extraInfo(bundle)
                        .position(mPoiResult.getAllPoi().get(i).location));
            }
        }
        return markerList;
    }

    public PoiResult getPoiResult() {
        return mPoiResult ;
    }


    /**
     * 覆写此方法以改变默认点击行为
     *
     * @param i 被点击的 poi 在 PoiResult.getAllPoi() 中的索引
     * @return true 事件被监听者处理，false 未被处理
     */
    public boolean onPoiClick(int i) {
        // Default handling only logs the POI name and reports the click as unhandled.
        if (mPoiResult.getAllPoi() != null && mPoiResult.getAllPoi().get(i) != null) {
            Log.e("TAG",mPoiResult.getAllPoi().get(i).name);
        }
        return false;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Clicks on markers this overlay did not add return false so other handlers can take them.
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
