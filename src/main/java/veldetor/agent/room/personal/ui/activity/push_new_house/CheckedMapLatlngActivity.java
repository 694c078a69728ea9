/*
 * Lets the user pick a point on a Baidu map and returns it to the caller as the double extras
 * "lng" and "lat". onCreate reads city, area and an optional earlier coordinate from the intent,
 * then forward-geocodes the area within the city. The geocode callback calls initMap, which is the
 * only place mMapView and poiOverlay are assigned and the map listeners are installed. Map taps
 * and POI taps reverse-geocode the point, and the result is drawn as a labelled marker. A keyword
 * search fills allPoi with suggestions, and marker taps index into that list. Every path writes
 * the shared lat and lng fields, which the submit button then returns.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.utils.overlay.CheckPoiOverlay;

import java.util.List;

public class CheckedMapLatlngActivity extends BaseActivity {
    private static final String TAG = "CheckedMapLatlngActivit";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.id_mapview)
    MapView idMapview;
    @BindView(R.id.et_key)
    EditText etKey;
    /**
     * One geocoder serves both the initial forward lookup and every later reverse lookup. All of
     * their results arrive in geoCoderListener.
     */
    private GeoCoder mCoder;
    private String city;
    private String area;
    /**
     * Holds the BaiduMap controller, not the view. It is null until initMap runs from the geocode
     * callback.
     */
    private BaiduMap mMapView;
    /**
     * lng and lat hold the current pick, and 0 means nothing is picked yet. Both initMap and
     * submit test for values strictly above 0.
     */
    private double lng;
    private double lat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_checked_map_latlng);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        city = getIntent().getStringExtra("city");
        area = getIntent().getStringExtra("area");
        // Defaults to 0 when the caller passes no earlier coordinate, so a fresh pick starts with
        // nothing selected.
        lng = getIntent().getDoubleExtra("lng", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
        initToolbar();
        initNiLoaction();
        initSug();
        // Enter in the keyword box runs the same search as the search button. Returning false
        // leaves the key for the EditText to handle as well.
        etKey.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    search();
                }
                return false;
            }
        });
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty msg only closes the dialog; a non-empty one is shown as a failure toast.
        if (msg.length() > 0) {
            ToastUtils.show("请求失败：" + msg);
        }
    }

    private SuggestionSearch mSuggestionSearch;

    private void initSug() {
        mSuggestionSearch = SuggestionSearch.newInstance();
        // Every suggestion response is delivered to suggestionListener, which replaces allPoi.
        mSuggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
    }

    /**
     * Zoom is fixed at 16. A null ll leaves the map's current centre unchanged.
     */
    private void initMap(LatLng ll) {
        mMapView = idMapview.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(16f);
        if (ll != null) {
            builder.target(ll);
        }
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(builder.build());
        mMapView.setMapStatus(u);
        UiSettings mUiSettings = mMapView.getUiSettings();
        mUiSettings.setCompassEnabled(false);//隐藏指南针
        mUiSettings.setOverlookingGesturesEnabled(false);//禁止俯视角度
        mUiSettings.setRotateGesturesEnabled(false);

        // If the caller supplied a coordinate, it is reverse-geocoded so its marker and address
        // appear at once. Because both parts must be positive, a point such as lat 30.5, lng -97.7
        // counts as unset.
        if (lat > 0 && lng > 0) {
            mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(lat, lng)).newVersion(1)
                    .radius(500));
        }
        mMapView.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Clears the previous marker, so only the new pick's label shows once the reverse
                // result arrives.
                mMapView.clear();
                mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).newVersion(1)
                        .radius(500));

            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                mMapView.clear();
                mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapPoi.getPosition()).newVersion(1)
                        .radius(500));
            }
        });
        // A single overlay bound to this map is reused for every suggestion set.
        poiOverlay = new CheckPoiOverlay(mMapView);
        OnMarkerClickListener listener = new OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                int index = marker.getExtraInfo().getInt("index", -1);
                if (index != -1 && allPoi != null && allPoi.size() > 0) {
                    SuggestionResult.SuggestionInfo poiInfo = allPoi.get(index);
                    lng = poiInfo.getPt().longitude;
                    lat = poiInfo.getPt().latitude;
                }
                return false;
            }
        };
        mMapView.setOnMarkerClickListener(listener);
        /**
         后设置的监听会替换前一个，两个事件只会回调其一
         */
        mMapView.setOnMarkerClickListener(new OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Redraws all suggestion markers, which also removes the label from the previous
                // tap, before adding the label for the tapped one.
                mMapView.clear();
                poiOverlay.setData(CheckedMapLatlngActivity.this, allPoi);
                poiOverlay.addToMap();
                poiOverlay.zoomToSpan();
                // A marker with no "index" extra falls back to entry 0. The tapped suggestion
                // becomes the pick, and its label is shown.
                int index = marker.getExtraInfo() == null ? -1 : marker.getExtraInfo().getInt("index", 0);
                if (index != -1 && allPoi != null && allPoi.size() > 0) {
                    SuggestionResult.SuggestionInfo info = allPoi.get(index);
                    lng = info.getPt().longitude;
                    lat = info.getPt().latitude;
                    // The label layout is rendered to a bitmap, so the marker itself shows the
                    // coordinate and the address text.
                    View mViewCache = View.inflate(CheckedMapLatlngActivity.this, R.layout.item_location_content_marker, null);
                    TextView tv_coordinate = mViewCache.findViewById(R.id.tv_zuobiao);
                    TextView tv_address = mViewCache.findViewById(R.id.tv_address);
                    tv_coordinate.setText(info.getPt().latitude + "," + info.getPt().longitude);
                    tv_address.setText(info.getAddress());
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(mViewCache);
                    //下面设置覆盖物
                    MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(info.getPt().latitude, info.getPt().longitude)).icon(bitmapDescriptor);
                    mMapView.addOverlay(markerOptions);
                }
                return false;
            }
        });
    }

    private CheckPoiOverlay poiOverlay;

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("请选择小区坐标");
    }

    private void initNiLoaction() {
        // The listener is attached before geocode is called, so the first result is not missed.
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(geoCoderListener);

        // Looks up the area name within the city. Whatever comes back decides how initMap centres
        // the map.
        mCoder.geocode(new GeoCodeOption().city(city).address(area));
    }

    OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            // A null result or null location configures the map without a target, keeping its
            // default centre.
            if (geoCodeResult == null || geoCodeResult.getLocation() == null) {
                initMap(null);
                return;
            }
            //将地址转换成经纬度
            if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                double latitude = geoCodeResult.getLocation().latitude;
                double longitude = geoCodeResult.getLocation().longitude;
                Log.e(TAG, "latitude:" + latitude);
                Log.e(TAG, "longitude:" + longitude);
                initMap(new LatLng(latitude, longitude));
            } else {
                double latitude = geoCodeResult.getLocation().latitude;
                double longitude = geoCodeResult.getLocation().longitude;
                Log.e(TAG, "latitude:" + latitude);
                Log.e(TAG, "longitude:" + longitude);
                initMap(null);
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            //获得坐标详情
            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // On success, the label marker is drawn at the resolved location, and lat and lng
                // are overwritten with it.
                View mViewCache = View.inflate(CheckedMapLatlngActivity.this, R.layout.item_location_content_marker, null);
                TextView tv_coordinate = mViewCache.findViewById(R.id.tv_zuobiao);
                TextView tv_address = mViewCache.findViewById(R.id.tv_address);
                tv_coordinate.setText(reverseGeoCodeResult.getLocation().latitude + "," + reverseGeoCodeResult.getLocation().longitude);
                tv_address.setText(reverseGeoCodeResult.getAddress());
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(mViewCache);
                //下面设置覆盖物
                MarkerOptions markerOptions = new MarkerOptions().position(reverseGeoCodeResult.getLocation()).icon(bitmapDescriptor);
                mMapView.addOverlay(markerOptions);
                lng = reverseGeoCodeResult.getLocation().longitude;
                lat = reverseGeoCodeResult.getLocation().latitude;
            } else {
                // On failure, the previous pick in lat and lng stays as it was.
                ToastUtils.show("获取坐标异常,请点击其他地区");
            }
        }
    };

    @OnClick({R.id.tv_submit, R.id.tv_select_key})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Both values must be above 0. For example, lng 116.4 with lat 0 is refused with a
                // toast.
                if (!(lng > 0 && lat > 0)) {
                    ToastUtils.show("请先点击地图，选择位置");
                } else {
                    setResult(RESULT_OK, new Intent()
                            .putExtra("lng", lng)
                            .putExtra("lat", lat));
                    finish();
                }
                break;
            case R.id.tv_select_key:
                search();
                break;
        }
    }

    private void search() {
        // Trimmed input that is empty sends no request.
        String key = etKey.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // citylimit(true) keeps suggestions inside the city from the intent.
        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption()).citylimit(true).city(city).keyword(key));
    }

    /**
     * Holds the latest suggestion list. The "index" extra on each overlay marker points into it,
     * so it must not change between drawing and tapping.
     */
    private List<SuggestionResult.SuggestionInfo> allPoi;
    OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {

        @Override
        public void onGetSuggestionResult(SuggestionResult retSug) {
            Log.e(TAG, new Gson().toJson(retSug));
            allPoi = retSug.getAllSuggestions();
            Log.e(TAG, new Gson().toJson(allPoi));
            if (allPoi != null) {
                // A non-null list redraws the suggestion overlay and zooms to fit it. A null list
                // just empties the map.
                mMapView.clear();

                poiOverlay.setData(CheckedMapLatlngActivity.this, allPoi);
                poiOverlay.addToMap();
                poiOverlay.zoomToSpan();
            } else {
                mMapView.clear();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        if (idMapview != null) {
            idMapview.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        if (idMapview != null) {
            idMapview.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (idMapview != null) {
            idMapview.onDestroy();
        }
        // Both search clients are released here, since they are created in onCreate, not bound to
        // the view.
        mCoder.destroy();
        mSuggestionSearch.destroy();
    }
}
