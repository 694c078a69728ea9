/*
 * Shows one rental listing and the actions around it. onCreate builds every adapter, the map and
 * the POI search first, then starts separate loads for the facts, the images, the newest follow-up
 * and the viewing history, and each answer fills only its own views on the main thread. initView
 * uses is_xiajia, is_me, caozuo and the user's role to choose which buttons show, and moves the
 * map and nearby search onto the house point. Collect, pool, listing state, share and edit call
 * the server and then update houseStatus, the collect button, or reload the facts through
 * getRentHouseInfoData.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.githang.statusbar.StatusBarTools;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.JingjirenCardActivity;
import veldetor.agent.room.personal.ui.activity.flow.model.author.DockingAppInfo;
import veldetor.agent.room.personal.ui.activity.flow.service.FlowMatrixAuthorizationService;
import veldetor.agent.room.personal.ui.activity.flow.ui.ImagesActivity;
import veldetor.agent.room.personal.ui.activity.gonfangchi.ZuGonfangchiBiliActivity;
import veldetor.agent.room.personal.ui.activity.liebian.model.ShareBean;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.HouseBannerAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.HouseZhoubiansheshiAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.NewHouseBannerAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.model.BannerImageBean;
import veldetor.agent.room.personal.ui.activity.push_rent_house.PushRentHouseActivity1;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.EditRentHouseData1;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.EditRentHouseData2;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.PushRentHouseContentBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.EditHouseData1;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.GetImgGroupBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.UploadImgGoupBean;
import veldetor.agent.room.personal.ui.activity.rent_house.adapter.RentHouseFacilityAdapter;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseFacilityBean;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseInfo;
import veldetor.agent.room.personal.ui.activity.second_house.AllRentHouseStateActitity;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.HouseStateAdapter;
import veldetor.agent.room.personal.ui.activity.second_house.model.DaikanContentBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.GenjinListBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.utils.DownFileUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.CircleImageView;
import veldetor.agent.room.personal.view.FlowMatrixAuthorizationDialog;
import veldetor.agent.room.personal.view.PupRentHouseOperation;
import veldetor.agent.room.personal.view.PupSecondHouseOperation;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 租房房源详情 for the "serial_number" extra: images, prices and house facts, the map with what is
 * around, the facilities, the viewings (房源动态), the newest follow-up; collect, share, list or
 * delist, edit, the shared pool, related staff and the owner. The rental twin of
 * SecondHouseActivity.
 */
public class RentHouseDetails extends BaseActivity {
    private static final String TAG = "RentHouseDetails";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;
    @BindView(R.id.tv_house_title)
    TextView tvHouseTitle;
    @BindView(R.id.id_selling_price)
    TextView idSellingPrice;
    @BindView(R.id.tv_selling_type)
    TextView tvSellingType;
    @BindView(R.id.id_hall_room)
    TextView idHallRoom;
    @BindView(R.id.id_house_area)
    TextView idHouseArea;
    @BindView(R.id.id_wuyeleixing)
    TextView idWuyeleixing;
    @BindView(R.id.id_taoneimianji)
    TextView idTaoneimianji;
    @BindView(R.id.id_oritation)
    TextView idOritation;
    @BindView(R.id.id_house_eleovtor)
    TextView idHouseEleovtor;
    @BindView(R.id.id_zuqi)
    TextView idZuqi;
    @BindView(R.id.id_house_floor)
    TextView idHouseFloor;
    @BindView(R.id.id_zhuangxiu)
    TextView idZhuangxiu;
    @BindView(R.id.id_tihubili)
    TextView idTihubili;
    @BindView(R.id.tv_loaction)
    TextView tvLoaction;
    @BindView(R.id.id_mapview)
    FrameLayout idMapview;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.rv_dituzhoubian)
    RecyclerView rvDituzhoubian;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.house_desc)
    TextView houseDesc;
    @BindView(R.id.tv_shouchang)
    TextView tvShouchang;
    @BindView(R.id.ll_shouchang)
    LinearLayout llShouchang;
    @BindView(R.id.tv_fenxiang)
    TextView tvFenxiang;
    @BindView(R.id.iv_fab)
    ImageView ivFab;
    @BindView(R.id.tv_toolbar_other)
    TextView tvToolbarOther;
    @BindView(R.id.id_house_facility)
    RecyclerView idHouseFacility;
    @BindView(R.id.tv_qitian_num)
    TextView tvQitianNum;
    @BindView(R.id.tv_sanshitian_num)
    TextView tvSanshitianNum;
    @BindView(R.id.tv_zon_num)
    TextView tvZonNum;
    @BindView(R.id.rv_house_state)
    RecyclerView rvHouseState;
    @BindView(R.id.tv_fangwudontai_start)
    TextView tvFangwudontaiStart;
    @BindView(R.id.ll_fangwudongtai)
    LinearLayout llFangwudongtai;
    @BindView(R.id.tv_genjin_start)
    TextView tvGenjinStart;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.iv_mingpian)
    ImageView ivMingpian;
    @BindView(R.id.tv_gengjin_fangshi)
    TextView tvGengjinFangshi;
    @BindView(R.id.tv_genjinneiron)
    TextView tvGenjinneiron;
    @BindView(R.id.tv_gj_next_time)
    TextView tvGjNextTime;
    @BindView(R.id.tv_gj_time)
    TextView tvGjTime;
    @BindView(R.id.rv_genjin_img)
    RecyclerView rvGenjinImg;
    @BindView(R.id.ll_genjinjilu)
    LinearLayout llGenjinjilu;
    @BindView(R.id.ll_double_btn)
    LinearLayout llDoubleBtn;
    @BindView(R.id.ll_fenxiang)
    LinearLayout llFenxiang;
    @BindView(R.id.ll_xiajia)
    LinearLayout llXiajia;
    @BindView(R.id.tv_xiajia)
    TextView tvXiajia;
    @BindView(R.id.ll_to_edit)
    LinearLayout llToEdit;
    @BindView(R.id.tv_to_edit)
    TextView tvToEdit;
    @BindView(R.id.tihu_layout)
    LinearLayout tihuLayout;
    @BindView(R.id.layout_collect)
    LinearLayout layoutCollect;
    @BindView(R.id.id_collect_jjrxm)
    TextView txtCollectJjrxm;
    @BindView(R.id.id_collect_jjrdh)
    TextView txtCollectJjrdh;
    @BindView(R.id.id_collect_ssjjgs)
    TextView txtCollectSsjjgs;

    /**
     * Taken from the intent in onCreate and used as the key of every request and every screen
     * opened from here.
     */
    String serial_number = "";
    /**
     * Starts at a fixed point set in creatMap and is replaced by the house's point in initView;
     * the tab searches use whichever point is current.
     */
    private LatLng latLng;
    private MapView mMapView;
    private PoiSearch mPoiSearch;
    private HouseZhoubiansheshiAdapter houseZhoubiansheshiAdapter;
    /**
     * Shared with the nearby adapter and holds at most three results.
     */
    List<PoiInfo> zhoubiansheshiList = new ArrayList<>();
    private NewHouseBannerAdapter houseBannerAdapter;
    /**
     * All banner urls in one flat list, rebuilt on each banner answer.
     */
    private List<String> bannerList = new ArrayList<>();
    private RentHouseFacilityAdapter rentHouseFacilityAdapter;
    /**
     * The ten fixed facility items, in the order they are added.
     */
    private List<RentHouseFacilityBean> sheshiList;
    List<String> genjinImgList = new ArrayList<>();
    private HouseBannerAdapter genjinImgAdapter;
    private PupRentHouseOperation pupRentHouseOperation;
    /**
     * Null until the first successful info answer; the third-party dial click checks this before
     * using it.
     */
    private RentHouseInfo.DataBean rentHouseInfo;
    /**
     * The pool state from the last info answer; it picks the fab icon and the branch taken in
     * addGongfangchi.
     */
    private int is_gongfang;
    /**
     * 1 makes a tap on ll_xiajia do nothing, the 审核中 state.
     */
    private int isXiajia;
    /**
     * Holds the same is_xiajia value and is passed on as "off_the_shelf" when editing starts.
     */
    private int offTheShelf;
    /**
     * The listing status: 9 is delisted, so the popup offers 确认上架.
     */
    private int houseStatus;
    /**
     * Not cleared when a later answer has neither reason, so it keeps the earlier text; it is null
     * if no answer ever had one.
     */
    private String reason;

    /**
     * Only onGetPoiResult does anything; the detail and indoor callbacks are left empty.
     */
    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // getAllPoi can be null when the search finds nothing, so both null and empty take the
            // empty branch.
            List<PoiInfo> pois = poiResult.getAllPoi();
            if (pois != null && pois.size() > 0) {
                zhoubiansheshiList.clear();
                // At most three results are shown.
                if (pois.size() >= 3) {
                    zhoubiansheshiList.add(pois.get(0));
                    zhoubiansheshiList.add(pois.get(1));
                    zhoubiansheshiList.add(pois.get(2));
                } else {
                    zhoubiansheshiList.addAll(pois);
                }
                houseZhoubiansheshiAdapter.setNewData(zhoubiansheshiList);
            } else {
                zhoubiansheshiList.clear();
                houseZhoubiansheshiAdapter.setNewData(zhoubiansheshiList);
                // A new empty view is inflated for each empty answer, with its icon hidden and the
                // text 暂无相关信息.
                View view = LayoutInflater.from(RentHouseDetails.this).inflate(R.layout.view_recycle_empty, null);
                view.findViewById(R.id.id_empty_iv).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.id_msg)).setText("暂无相关信息");
                houseZhoubiansheshiAdapter.setEmptyView(view);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_rent_house_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        // The adapters, the map and the POI search must exist before the answers below arrive.
        initToolbar();
        initBannerRecycle();
        initTabLayout();
        creatMap();
        initDituzhoubianRecycle();
        initPoi();
        initFacilityRecycle();
        initGenjingRecycle();
        // These requests run independently and may answer in any order; each fills only its own
        // views, and initView may start getHouseStatus in turn.
        getRentHouseInfoData();
        getRentBannerData();
        // As in the second-hand details, role 1 does not load the newest follow-up.
        if (user.getJuese() != UserBean.CHAOJI) {
            getGenjinListData();
        }
        getHouseDongtaiData();
    }

    private void initToolbar() {
        // The popup is built once; its callback gets the tapped row's position.
        pupRentHouseOperation = new PupRentHouseOperation(this, new PupSecondHouseOperation.Order() {
            @Override
            public void order(int position) {
                // The popup closes before any action starts, including the dialog for 上架 or 下架.
                pupRentHouseOperation.dismiss();
                // 0 edit, 1 list or delist, 2 related staff (request 28), 3 the owner.
                if (position == 0) {
                    editHouse();
                }
                if (position == 1) {
                    // The title is read when the row is tapped: status 9 gives 确认上架 and any other
                    // status 确认下架; 确定 then calls shangjiaXiajia.
                    new TakeOrderDialog(RentHouseDetails.this).builder()
                            .setTitle(houseStatus == 9 ? "确认上架" : "确认下架").setNegativeButton()
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    shangjiaXiajia();
                                }
                            }).show();
                }
                if (position == 2) {
                    // Request code 28; the result comes back through onActivityResult, which
                    // reloads the facts.
                    startActivityForResult(new Intent(RentHouseDetails.this, RentHouseGuanlianPeoeleActivity.class)
                            .putExtra("serial_number", serial_number), 28);
                }
                if (position == 3) {
                    // Passes the title as shown at that moment, which is empty text if the facts
                    // have not arrived yet.
                    startActivity(new Intent(RentHouseDetails.this, AddRentOwnerActivity.class)
                            .putExtra("serial_number", serial_number).putExtra("title", tvHouseTitle.getText().toString()));
                }
            }
        });
        toolbarTitle.setText("房源详情");
        initToolbarNav(toolbar);
        tvToolbarOther.setText("更多操作");
        tvToolbarOther.setOnClickListener(view -> {
            // The popup's 上架 or 下架 label is refreshed from houseStatus each time, so it follows
            // the last toggle.
            pupRentHouseOperation.setTvXj(houseStatus);
            // Placed at the top right, 12dp in from the edge and pushed down by the title height
            // plus the status bar height, since the translucent status bar lets content start
            // under it.
            pupRentHouseOperation.showAtLocation(toolbar, Gravity.TOP | Gravity.RIGHT,
                    (int) getResources().getDimension(R.dimen.dp_12), toolbarTitle.getHeight() + StatusBarTools.getStatusBarHeight(this));
        });
    }

    private void initBannerRecycle() {
        rvBanner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        houseBannerAdapter = new NewHouseBannerAdapter(R.layout.item_house_banner_image, bannerList);
        rvBanner.setAdapter(houseBannerAdapter);
    }

    private void initTabLayout() {
        // The listener is attached after the tabs are added, so adding them starts no search;
        // initView runs the first 交通 search itself.
        tablayout.addTab(tablayout.newTab().setText("交通"));
        tablayout.addTab(tablayout.newTab().setText("银行"));
        tablayout.addTab(tablayout.newTab().setText("学校"));
        tablayout.addTab(tablayout.newTab().setText("医院"));
        tablayout.addTab(tablayout.newTab().setText("美食"));
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // 交通 is searched as "地铁$公交" and every other tab by its own title, e.g. 银行 searches
                // "银行" within 3000 metres, up to 10 results from page 0.
                String title = tab.getText().toString().trim();
                mPoiSearch.searchNearby((new PoiNearbySearchOption()).location(latLng).radius(3000)
                        .keyword(title.equals("交通") ? "地铁$公交" : title).pageCapacity(10).pageNum(0));
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    private void creatMap() {
        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        // Every gesture and control is turned off, so the map cannot be moved or zoomed by the
        // user.
        baiduMapOptions.rotateGesturesEnabled(false);
        baiduMapOptions.scrollGesturesEnabled(false);
        baiduMapOptions.overlookingGesturesEnabled(false);
        baiduMapOptions.zoomControlsEnabled(false);
        baiduMapOptions.zoomGesturesEnabled(false);
        baiduMapOptions.scaleControlEnabled(false);
        // The MapView is created in code and added into the frame; its lifecycle is passed on in
        // onResume, onPause and onDestroy.
        mMapView = new MapView(this, baiduMapOptions);
        idMapview.addView(mMapView);
        // A search centre until the house's own point arrives.
        latLng = new LatLng(40.625114, 109.936541);
        // Draws the map and marker on the fixed point at once, before the house's point arrives.
        initMap(latLng);
    }

    private void initMap(LatLng point) {
        BaiduMap baiduMap = mMapView.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom level 15 around the given point.
        builder.zoom(15.0f);
        builder.target(point);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Clears earlier overlays so that a second call from initView leaves a single marker.
        baiduMap.clear();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.property_point);
        baiduMap.addOverlay(new MarkerOptions().position(point).icon(bitmapDescriptor));
        // Both map click callbacks are empty, so taps on the map do nothing.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
    }

    private void initDituzhoubianRecycle() {
        rvDituzhoubian.setLayoutManager(new LinearLayoutManager(this));
        // The adapter works on the same list instance the POI listener fills.
        houseZhoubiansheshiAdapter = new HouseZhoubiansheshiAdapter(R.layout.item_house_zhoubiansheshi, zhoubiansheshiList);
        rvDituzhoubian.setAdapter(houseZhoubiansheshiAdapter);
    }

    private void initPoi() {
        // Created once here and destroyed in onDestroy.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
    }

    /**
     * 配套设施: every item starts unselected; initView selects those the rental names.
     */
    private void initFacilityRecycle() {
        // Five columns, so the ten items fill two rows.
        idHouseFacility.setLayoutManager(new GridLayoutManager(this, 5));
        sheshiList = new ArrayList<>();
        // Each item carries its label, a selector drawable, -1 for not selected, and the value
        // compared against the rental's 配套设施 list.
        sheshiList.add(new RentHouseFacilityBean("宽带", getResources().getDrawable(R.drawable.selector_rent_kd), -1, "宽带"));
        sheshiList.add(new RentHouseFacilityBean("有线电视", getResources().getDrawable(R.drawable.selector_rent_dianshi), -1, "有线电视"));
        sheshiList.add(new RentHouseFacilityBean("水", getResources().getDrawable(R.drawable.selector_rent_shui), -1, "水"));
        sheshiList.add(new RentHouseFacilityBean("电", getResources().getDrawable(R.drawable.selector_rent_dian), -1, "电"));
        sheshiList.add(new RentHouseFacilityBean("电话", getResources().getDrawable(R.drawable.selector_rent_dianhua), -1, "电话"));
        sheshiList.add(new RentHouseFacilityBean("空调", getResources().getDrawable(R.drawable.selector_rent_kongtiao), -1, "空调"));
        sheshiList.add(new RentHouseFacilityBean("暖气", getResources().getDrawable(R.drawable.selector_rent_gongnuan), -1, "暖气"));
        sheshiList.add(new RentHouseFacilityBean("家具", getResources().getDrawable(R.drawable.selector_rent_jiaju), -1, "家具"));
        sheshiList.add(new RentHouseFacilityBean("车位", getResources().getDrawable(R.drawable.selector_rent_chewei), -1, "车位"));
        sheshiList.add(new RentHouseFacilityBean("电梯", getResources().getDrawable(R.drawable.selector_rent_dianti), -1, "电梯"));
        rentHouseFacilityAdapter = new RentHouseFacilityAdapter(R.layout.item_recycle_facility, sheshiList);
        idHouseFacility.setAdapter(rentHouseFacilityAdapter);
        idHouseFacility.setFocusable(false);
    }

    private void initGenjingRecycle() {
        rvGenjinImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The banner adapter is reused to show the follow-up photos in a horizontal row.
        genjinImgAdapter = new HouseBannerAdapter(R.layout.item_genjin_img, genjinImgList);
        rvGenjinImg.setAdapter(genjinImgAdapter);
    }

    private void getRentHouseInfoData() {
        // Also called after pool changes, after any returning activity and on a new intent; it
        // shows no loading dialog.
        Api.getInstance().getRentHouseInfo(serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        RentHouseInfo.DataBean data = bean.getData();
                        // The rejection reason wins over the off-shelf reason.
                        if (!StringUtil.isEmpty(data.getBohui_reason())) {
                            reason = data.getBohui_reason();
                        } else if (!StringUtil.isEmpty(data.getXiajia_reason())) {
                            reason = data.getXiajia_reason();
                        }
                        // Kept for the third-party agent dial button, which reads the mobile from
                        // it later.
                        rentHouseInfo = data;
                        initView(data);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }

    private void initView(RentHouseInfo.DataBean bean) {
        // houseStatus drives the 上架 or 下架 wording in the popup and its confirmation dialog.
        houseStatus = bean.getStatus();
        is_gongfang = bean.getIs_gongfang();
        // Values other than 0, 1 and 2 leave the fab icon as it was.
        if (is_gongfang == 0) {
            ivFab.setImageResource(R.drawable.ico_fab_gonfangchi);
        } else if (is_gongfang == 1) {
            ivFab.setImageResource(R.drawable.ico_fab_shenhe);
        } else if (is_gongfang == 2) {
            ivFab.setImageResource(R.drawable.ico_fab_yichu);
        }
        isXiajia = bean.getIs_xiajia();
        offTheShelf = bean.getIs_xiajia();
        // is_xiajia 1: under review, 2: rejected or taken off (reason and edit for the owner),
        // 0: listed.
        if (bean.getIs_xiajia() == 1) {
            llShouchang.setVisibility(View.GONE);
            // Only the owner sees the 审核中 button, and it is disabled; for anyone else the button
            // keeps the visibility the layout gives it.
            if (bean.getIs_me() == 1) {
                llXiajia.setVisibility(View.VISIBLE);
                llXiajia.setEnabled(false);
                tvXiajia.setText("审核中");
            }
            // INVISIBLE hides 更多操作 while keeping its space in the toolbar.
            tvToolbarOther.setVisibility(View.INVISIBLE);
            llToEdit.setVisibility(View.GONE);
            llFenxiang.setVisibility(View.GONE);
            ivFab.setVisibility(View.GONE);
        } else if (bean.getIs_xiajia() == 2) {
            llShouchang.setVisibility(View.GONE);
            llFenxiang.setVisibility(View.GONE);
            ivFab.setVisibility(View.GONE);
            tvToolbarOther.setVisibility(View.INVISIBLE);
            if (bean.getIs_me() == 1) {
                llXiajia.setVisibility(View.VISIBLE);
                llToEdit.setVisibility(View.VISIBLE);
                tvXiajia.setText("查看原因");
            } else {
                llXiajia.setVisibility(View.GONE);
                llToEdit.setVisibility(View.GONE);
            }
        } else if (bean.getIs_xiajia() == 0) {
            llShouchang.setVisibility(View.VISIBLE);
            if (bean.getIs_me() == 1) {
                ivFab.setVisibility(View.VISIBLE);
                // The owner's collect button opens the follow-up records instead.
                tvShouchang.setText("编辑跟进记录");
                Drawable drawable = getResources().getDrawable(R.drawable.ico_bianji);
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShouchang.setCompoundDrawables(drawable, null, null, null);
            } else {
                ivFab.setVisibility(View.GONE);
                // Only non-owners ask for their collect state, since the owner's button is not a
                // collect button.
                getHouseStatus();
            }
            // E.g. caozuo 0 for a user whose role is not CHAOJI hides 更多操作; the same user with
            // caozuo 1 sees it.
            if (bean.getCaozuo() == 1 || user.getJuese() == UserBean.CHAOJI) {
                tvToolbarOther.setVisibility(View.VISIBLE);
            } else {
                tvToolbarOther.setVisibility(View.GONE);
            }
        }

        tvHouseTitle.setText(bean.getHouse_title());
        // E.g. a zujin of 2500 shows "2500元/月".
        idSellingPrice.setText(bean.getZujin() + "元/月");
        tvSellingType.setText(bean.getZhifufangshi());
        idHallRoom.setText(bean.getApartment());
        idHouseArea.setText(bean.getJianzhu_area() + "㎡");
        idWuyeleixing.setText(bean.getFangwuleixing());
        // An empty value, "0" or "0.00" shows "--"; "85.5" shows "85.5㎡".
        if (TextUtils.isEmpty(bean.getTaonei_area()) || bean.getTaonei_area().equals("0") || bean.getTaonei_area().equals("0.00")) {
            idTaoneimianji.setText("--");
        } else {
            idTaoneimianji.setText(bean.getTaonei_area() + "㎡");
        }
        idOritation.setText(bean.getOrientation());
        idHouseEleovtor.setText(bean.getDianti());
        idZuqi.setText(bean.getZuqishichang());
        // A null floor_type leaves only "/" and the total, e.g. 18 floors show "/18层"; a floor
        // text of 中 shows "中/18层".
        idHouseFloor.setText((bean.getFloor_type() == null ? "" : bean.getFloor_type().getFloor_type_text()) + "/" + bean.getTotal_floor() + "层");
        idZhuangxiu.setText(bean.getZhuangxiuleixing());
        idTihubili.setText(bean.getElevator());
        // The 梯户比例 row is hidden when the value is empty.
        tihuLayout.setVisibility(TextUtils.isEmpty(bean.getElevator()) ? View.GONE : View.VISIBLE);
        tvLoaction.setText(bean.getHouse_name());

        // The text is set even when it ends up hidden; the houseDesc heading follows the same
        // visibility.
        tvMsg.setText("房屋介绍:" + bean.getFangdongzishu());
        tvMsg.setVisibility(StringUtil.isEmpty(bean.getFangdongzishu()) ? View.GONE : View.VISIBLE);
        houseDesc.setVisibility(tvMsg.getVisibility());

        List<String> facilities = bean.getPeitaosheshi();
        for (int j = 0; j < rentHouseFacilityAdapter.getData().size(); j++) {
            RentHouseFacilityBean item = rentHouseFacilityAdapter.getData().get(j);
            // Every item is reset on each answer: 1 when the value is in the list, else -1; e.g.
            // ["水","电"] selects those two and clears the rest.
            item.setIsSelector(facilities != null && facilities.contains(item.getValue()) ? 1 : -1);
        }
        rentHouseFacilityAdapter.notifyDataSetChanged();

        // A collect_id above 0 shows the third-party agent section; 0 or less hides it.
        if (bean.getCollect_id() > 0) {
            layoutCollect.setVisibility(View.VISIBLE);
            txtCollectJjrxm.setText(bean.getThirdparty_agent_name());
            txtCollectJjrdh.setText(bean.getThirdparty_agent_mobile());
            txtCollectSsjjgs.setText(bean.getThirdparty_agent_company());
        } else {
            layoutCollect.setVisibility(View.GONE);
        }

        // lat and lng must be numbers; the map and the nearby search follow the house.
        if (!TextUtils.isEmpty(bean.getLat()) && !TextUtils.isEmpty(bean.getLng())) {
            latLng = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
            // The adapter is given the house point as well, together with an empty text.
            houseZhoubiansheshiAdapter.setPoint(latLng, "");
            initMap(latLng);
            // The nearby list is reloaded with the 交通 keyword around the house point, the same as
            // the first tab.
            mPoiSearch.searchNearby((new PoiNearbySearchOption()).location(latLng).radius(3000).keyword("地铁$公交").pageCapacity(10).pageNum(0));
        }
    }

    private void getHouseStatus() {
        Api.getInstance().getRentHouseStatus(serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Any non-zero isCollect counts as collected.
                        showCollected(bean.getData().getIsCollect() != 0);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }

    private void showCollected(boolean collected) {
        tvShouchang.setText(collected ? "已收藏" : "收藏");
        tvShouchang.setTextColor(getResources().getColor(collected ? R.color.gray : R.color.origin));
        // The selected state doubles as the collected flag that collect reads before its request.
        tvShouchang.setSelected(collected);
        llShouchang.setBackground(getResources().getDrawable(collected ? R.drawable.gray_btn_bg : R.drawable.pink_btn_bg));
    }

    private void getRentBannerData() {
        Api.getInstance().getRemtImageinfo(serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        bannerList.clear();
                        List<BannerImageBean.DataBean.ImagesBean> images = bean.getData().getImages();
                        if (images != null) {
                            for (BannerImageBean.DataBean.ImagesBean image : images) {
                                // Each image group adds its whole url list in server order, e.g.
                                // groups of 3 and 2 urls give 5 banner items.
                                bannerList.addAll(image.getUrl());
                            }
                        }
                        houseBannerAdapter.setNewData(bannerList);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }

    /**
     * The newest follow-up record, with dial and card buttons for its agent.
     */
    private void getGenjinListData() {
        // Asks with two empty filter values; only the first record of the answer is shown.
        Api.getInstance().getRentGenjinList(serial_number, "", "")
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        List<GenjinListBean.DataBean.ListBean> list = bean.getData().getList();
                        // An empty or null list leaves the follow-up block as the layout has it.
                        if (list != null && list.size() > 0) {
                            llGenjinjilu.setVisibility(View.VISIBLE);
                            final GenjinListBean.DataBean.ListBean beans = list.get(0);
                            final GenjinListBean.DataBean.ListBean.ShopPersonnelInfoBean agent = beans.getShop_personnel_info();
                            // Glide loads the agent's avatar into the round head view.
                            Glide.with(this).load(agent.getTouxiang_image()).into(ivHead);
                            tvName.setText(agent.getName());
                            tvGengjinFangshi.setText("跟进方式：" + beans.getType());
                            tvGenjinneiron.setText("跟进内容：" + beans.getRemarks());
                            tvGjNextTime.setText("下次跟进时间：" + beans.getNext_time());
                            tvGjTime.setText("跟进时间：" + beans.getCreate_time());
                            genjinImgList.clear();
                            if (beans.getImages() != null) {
                                genjinImgList.addAll(beans.getImages());
                            }
                            genjinImgAdapter.setNewData(genjinImgList);
                            // The photo row is hidden when the record has no images.
                            rvGenjinImg.setVisibility(genjinImgList.size() <= 0 ? View.GONE : View.VISIBLE);
                            ivCall.setOnClickListener(view -> new TakeOrderDialog(this).builder()
                                    .setTitle(agent.getMobile()).setNegativeButton()
                                    .setPositiveButton("拨打", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in; the user still places the call.
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            intent.setData(Uri.parse("tel:" + agent.getMobile()));
                                            startActivity(intent);
                                        }
                                    }).show());
                            // The card icon shows no_agent_card when the agent has no card image,
                            // and the click then only shows a toast.
                            ivMingpian.setImageResource(StringUtil.isEmpty(agent.getJingjiren_image()) ? R.drawable.no_agent_card : R.drawable.mingpian);
                            ivMingpian.setOnClickListener(view -> {
                                if (TextUtils.isEmpty(agent.getJingjiren_image())) {
                                    ToastUtils.show("该经纪人未上传经纪人信息卡");
                                } else {
                                    startActivity(new Intent(RentHouseDetails.this, JingjirenCardActivity.class)
                                            .putExtra("jingjirenKapian", agent.getJingjiren_image()));
                                }
                            });
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }

    /**
     * 房源动态: the counts and the newest three viewings; 带看N次 opens that visitor's viewings.
     */
    private void getHouseDongtaiData() {
        // Page 1 with a page size of 3, so at most three viewings are listed here.
        Api.getInstance().getRentDaikanContent(serial_number, 1, 3)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Counts for seven days, thirty days and in total, shown as plain numbers.
                        tvQitianNum.setText("" + bean.getData().getWeek_number());
                        tvSanshitianNum.setText("" + bean.getData().getMonth_number());
                        tvZonNum.setText("" + bean.getData().getAll_number());
                        final List<DaikanContentBean.DataBean.ListBean> list = bean.getData().getList();
                        if (list != null && list.size() > 0) {
                            // A new adapter is created on each answer that has records, with its
                            // own click listener.
                            rvHouseState.setLayoutManager(new LinearLayoutManager(this));
                            HouseStateAdapter adapter = new HouseStateAdapter(R.layout.item_house_state, list);
                            rvHouseState.setAdapter(adapter);
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Only the 带看N次 child view reacts; other child clicks are
                                    // ignored.
                                    if (view.getId() == R.id.tv_daikan_num) {
                                        startActivity(new Intent(RentHouseDetails.this, RentDaikanNumActivity.class)
                                                .putExtra("serial_number", serial_number)
                                                .putExtra("mobile", list.get(position).getReal_mobile())
                                                .putExtra("personnel_serial_number", list.get(position).getPersonnel_serial_number()));
                                    }
                                }
                            });
                        }
                        // 查看全部 shows only when a full page of 3 came back, so there may be more
                        // records.
                        tvFangwudontaiStart.setVisibility(list != null && list.size() >= 3 ? View.VISIBLE : View.GONE);
                        // An empty list hides the section; a null list leaves it as it is.
                        if (list != null && list.size() == 0) {
                            llFangwudongtai.setVisibility(View.GONE);
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }

    @OnClick({R.id.ll_shouchang, R.id.iv_fab, R.id.tv_fangwudontai_start, R.id.tv_genjin_start, R.id.ll_fenxiang, R.id.ll_xiajia, R.id.ll_to_edit, R.id.id_collect_jjrdh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_collect_jjrdh:
                // Does nothing until the facts have loaded with a third-party mobile.
                if (rentHouseInfo == null || TextUtils.isEmpty(rentHouseInfo.getThirdparty_agent_mobile())) {
                    return;
                }
                new TakeOrderDialog(this).builder()
                        .setTitle(rentHouseInfo.getThirdparty_agent_mobile()).setNegativeButton()
                        .setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + rentHouseInfo.getThirdparty_agent_mobile()));
                                startActivity(intent);
                            }
                        }).show();
                break;
            case R.id.iv_fab:
                addGongfangchi();
                break;
            case R.id.ll_fenxiang:
                share();
                break;
            case R.id.tv_genjin_start:
                // The location text goes under the "hosue_name" key along with the listing number.
                startActivity(new Intent(this, RentGenjinListActivity.class).putExtra("serial_number", serial_number)
                        .putExtra("hosue_name", tvLoaction.getText().toString()));
                break;
            case R.id.tv_fangwudontai_start:
                startActivity(new Intent(this, AllRentHouseStateActitity.class).putExtra("serial_number", serial_number));
                break;
            case R.id.ll_to_edit:
                editHouse();
                break;
            case R.id.ll_shouchang:
                // The label set in initView tells the two roles apart: the owner's button opens
                // the follow-up list, anyone else's collects.
                if (tvShouchang.getText().toString().equals("编辑跟进记录")) {
                    startActivity(new Intent(this, RentGenjinListActivity.class).putExtra("serial_number", serial_number)
                            .putExtra("hosue_name", tvLoaction.getText().toString()));
                    return;
                }
                collect();
                break;
            case R.id.ll_xiajia:
                // Under review nothing happens; otherwise a dialog shows the saved reason and
                // offers 去编辑.
                if (isXiajia == 1) {
                    return;
                }
                FlowMatrixAuthorizationDialog dialog = new FlowMatrixAuthorizationDialog(this);
                dialog.show();
                dialog.setTitle("温馨提示");
                dialog.setCancel("取消");
                dialog.setDefine("去编辑");
                // reason may be null when no answer carried a rejection or off-shelf reason.
                dialog.setMsg(reason);
                dialog.setCallBack(new FlowMatrixAuthorizationDialog.CallBack() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void define() {
                        editHouse();
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * A collected rental sends 2 to remove it, an uncollected one 1 to add it; the button follows
     * only a successful answer.
     */
    private void collect() {
        // The state is read before the request, so the toast and the new button state both follow
        // what was tapped.
        final boolean collected = tvShouchang.isSelected();
        Api.getInstance().rentHouseShouchang(serial_number, collected ? 2 : 1)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        ToastUtils.show(collected ? "已取消收藏" : "收藏成功");
                        // The button is flipped only after a code-0 answer; a failure leaves it as
                        // it was.
                        showCollected(!collected);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    /**
     * 公房池: 0 opens the ratio screen (its result reloads the details), 1 is under review, 2 asks
     * to take the rental out of the pool.
     */
    private void addGongfangchi() {
        if (is_gongfang == 1) {
            return;
        }
        if (is_gongfang == 0) {
            // The ratio screen's result comes back through onActivityResult, which reloads the
            // facts and so the fab icon.
            startActivityForResult(new Intent(this, ZuGonfangchiBiliActivity.class).putExtra("serial_number", serial_number), ZuGonfangchiBiliActivity.ACTIVITI_INTENT);
            return;
        }
        new TakeOrderDialog(this).builder()
                .setTitle("确认移出公房池").setNegativeButton()
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends 2 with four empty values to remove the rental from the pool, then
                        // reloads the facts so the fab shows the new state.
                        Api.getInstance().addRentGongfangchi(serial_number, 2, "", "", "", "")
                                .compose(RxScheduler.observableTransformer())
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bean -> {
                                    if (bean.getCode() == 0) {
                                        ToastUtils.show("操作成功");
                                        getRentHouseInfoData();
                                    } else {
                                        StateUtils.codeAnalysis(RentHouseDetails.this, bean.getCode(), bean.getMsg());
                                    }
                                }, throwable -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable)));
                    }
                }).show();
    }

    private void shangjiaXiajia() {
        // The same request serves both 上架 and 下架; the answer carries the new status.
        Api.getInstance().rent_shangjia_xiajia(serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // Tells every observer registered on GlobalObserverHelper.rent_house that
                        // a rental changed.
                        GlobalObserverHelper.rent_house.notifyObservers("");
                        // Only houseStatus is updated; the other views change at the next reload
                        // of the facts.
                        houseStatus = bean.getData().getStatus();
                        ToastUtils.show("操作成功");
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    private void share() {
        // Asks for the share content of type "zufang_details" with two empty values; on success
        // the authorised apps are checked before the board opens.
        Api.getInstance().getShare(serial_number, "zufang_details", "", "")
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("分享");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The loading dialog closes before the authorisation request starts.
                    dismissLoadingDialog("");
                    if (data.getCode() == 0) {
                        getAuthList(data.getData());
                    } else {
                        StateUtils.codeAnalysis(this, data.getCode(), data.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    private void getAuthList(final ShareBean.DataBean data) {
        new FlowMatrixAuthorizationService().getAuthList(new FlowMatrixAuthorizationService.CallBack() {
            @Override
            public void onSuccess(List<DockingAppInfo> list) {
                // The short-video button shows only with an authorised app.
                fenxiang(data, list == null || list.size() == 0);
            }

            @Override
            public void onError(String msg) {
                // A failed authorisation lookup shows its message as a failure toast and opens no
                // share board.
                dismissLoadingDialog(msg);
            }

            @Override
            public void onRequest() {
            }
        });
    }

    private void fenxiang(final ShareBean.DataBean data, boolean withoutVideo) {
        // The board lists WeChat chat and Moments, plus the short-video button when fenxiang is
        // told there is an authorised app.
        ShareAction action = new ShareAction(this)
                .withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {
                        // A fixed video file and image directory on external storage are deleted
                        // before any choice is handled.
                        DownFileUtils.deleteSingleFile("/storage/emulated/0/video.mp4");
                        DownFileUtils.deleteDirectory("/storage/emulated/0/fdt/img/images");
                        // The custom button has no platform, so share_media is null; its keyword
                        // "liuliang" opens ImagesActivity with type 3 and the "ren_data" extra
                        // from this screen's intent.
                        if (share_media == null) {
                            if (platform.mKeyword.equals("liuliang")) {
                                startActivity(new Intent(RentHouseDetails.this, ImagesActivity.class)
                                        .putExtra("serial_number_quarters", serial_number)
                                        .putExtra("type", 3)
                                        .putExtra("ren_data", getIntent().getStringExtra("ren_data")));
                            }
                            return;
                        }
                        // A WeChat chat with a mini-program id shares a mini-program card with
                        // that path; Moments, or a chat without the id, gets a web card.
                        if (share_media.getName().equals("wxsession") && !TextUtils.isEmpty(data.getXcx_origin_id())) {
                            UMMin min = new UMMin(data.getH5_url());
                            min.setThumb(new UMImage(RentHouseDetails.this, data.getImage_200()));
                            min.setTitle(data.getTitle());
                            // An empty introduction is sent as a single space.
                            min.setDescription(TextUtils.isEmpty(data.getIntroduce()) ? " " : data.getIntroduce());
                            min.setPath(data.getXcx_url());
                            min.setUserName(data.getXcx_origin_id());
                            new ShareAction(RentHouseDetails.this).withMedia(min).setPlatform(share_media).share();
                        } else {
                            UMWeb umWeb = new UMWeb(data.getH5_url());
                            umWeb.setTitle(data.getTitle());
                            umWeb.setThumb(new UMImage(RentHouseDetails.this, data.getImage()));
                            umWeb.setDescription(TextUtils.isEmpty(data.getIntroduce()) ? " " : data.getIntroduce());
                            new ShareAction(RentHouseDetails.this).withMedia(umWeb).setPlatform(share_media).share();
                        }
                    }
                });
        if (!withoutVideo) {
            action.addButton("短视频", "liuliang", "icon_video", "icon_video");
        }
        action.open();
    }

    /**
     * Editing loads the house (Data1) and the lease (Data2) in turn, stores them as the rental
     * draft and opens the first step.
     */
    private void editHouse() {
        // Editing is a chain: Data1, then Data2 in getEditHouse2, then initEditData; an error or a
        // non-zero code at either step stops the chain.
        Api.getInstance().getRentHouseEaitData1(serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Each step shows the dialog on subscribe and closes it on its answer.
                        showLoadingDialog("发布房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    dismissLoadingDialog("");
                    if (data.getCode() == 0) {
                        getEditHouse2(data.getData());
                    } else {
                        StateUtils.codeAnalysis(this, data.getCode(), data.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    private void getEditHouse2(EditRentHouseData1.DataBean data1) {
        Api.getInstance().getRentHouseEaitData2(serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("发布房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    dismissLoadingDialog("");
                    if (data.getCode() == 0) {
                        initEditData(data1, data.getData());
                    } else {
                        StateUtils.codeAnalysis(this, data.getCode(), data.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    private void initEditData(EditRentHouseData1.DataBean data1, EditRentHouseData2.DataBean data2) {
        PushRentHouseContentBean contentBean = new PushRentHouseContentBean();
        EditRentHouseData1.DataBean.HouseBean house = data1.getHouse();
        // Eight slots hold four permit images as url and id pairs; a missing type leaves its pair
        // as "".
        String[] permit = {"", "", "", "", "", "", "", ""};
        if (house.getHouse_premises_permit_images() != null) {
            for (EditRentHouseData1.DataBean.HouseBean.HousePremisesPermitImagesBean image : house.getHouse_premises_permit_images()) {
                // Types 1 to 4 fill the four permit slots as url and id pairs.
                if (image.getType() >= 1 && image.getType() <= 4) {
                    // E.g. type 3 puts its url in slot 4 and its id in slot 5; types outside 1 to
                    // 4 are skipped.
                    permit[(image.getType() - 1) * 2] = image.getImage();
                    permit[(image.getType() - 1) * 2 + 1] = image.getId();
                }
            }
        }
        List<UploadimgBean.DataBean> weituoxieyi_images = new ArrayList<>();
        if (house.getWeituoxieyi_images() != null) {
            weituoxieyi_images.addAll(house.getWeituoxieyi_images());
        }
        // An add slot is appended after the agreement images, the same empty-id convention the
        // upload grids use.
        weituoxieyi_images.add(new UploadimgBean.DataBean("", ""));
        // lng is passed before lat, and an empty value becomes 0.
        contentBean.setBasics1(false, house.getProvince_name(), house.getProvince_id(), house.getCity_name(), house.getCity_id(),
                house.getDistrict_name(), house.getDistrict_id(), house.getHouse_name(), house.getFloor(), house.getTotal_floor(),
                house.getRoom(), house.getHall(), house.getToilet(), house.getOrientation(), house.getUnit(), house.getDianti(),
                house.getBuilding_no(), house.getHouse_number(), house.getTaonei_area(), house.getJianzhu_area(), house.getXiaoqu_uid(),
                TextUtils.isEmpty(house.getLng()) ? 0 : Double.parseDouble(house.getLng()),
                TextUtils.isEmpty(house.getLat()) ? 0 : Double.parseDouble(house.getLat()),
                permit[0], permit[1], permit[2], permit[3], permit[4], permit[5], permit[6], permit[7],
                "", house.getElevator(), "", house.getDoor(), house.getFangwuleixing(), weituoxieyi_images);
        EditRentHouseData2.DataBean.ContractBean contract = data2.getContract();
        contentBean.setBasics2(contract.getHouse_title(), contract.getZujin(), contract.getZhuangxiuleixing(), contract.getHouse_tag(),
                contract.getPeitaosheshi(), contract.getFangdongzishu(), contract.getZhifufangshi(), contract.getZuqishichang());
        // The local photo groups come from GetImgGroupBean and the server's images are written
        // into them.
        List<UploadImgGoupBean> gropu = GetImgGroupBean.getGropu();
        if (contract.getImage() != null) {
            for (EditHouseData1.DataBean.ContractBean.ImageBean image : contract.getImage()) {
                // Every local group whose title contains the server title is filled, so one server
                // group can fill more than one local group.
                for (UploadImgGoupBean group : gropu) {
                    // A server group fills the local group whose title contains its title; the
                    // local titles stay, so the photo step keeps recognising 主图图片.
                    if (group.getTitle().contains(image.getTitle())) {
                        List<UploadimgBean.DataBean> imgSmall = group.getmImgSmall();
                        imgSmall.clear();
                        for (EditHouseData1.DataBean.ContractBean.ImageBean.ImglistBean img : image.getImglist()) {
                            imgSmall.add(new UploadimgBean.DataBean(img.getId(), img.getImage()));
                        }
                        // E.g. 主图图片 with one photo keeps just that photo, while another group with
                        // two photos gets them plus an add slot; an empty group gets an add slot
                        // either way.
                        if (imgSmall.isEmpty() || !TextUtils.equals(group.getTitle(), "主图图片")) {
                            imgSmall.add(new UploadimgBean.DataBean("", ""));
                        }
                    }
                }
            }
        }
        contentBean.setSerial_number(serial_number);
        contentBean.setImgListData(gropu);
        // The whole draft is stored as JSON through saveHouseRent before the first step is opened.
        SharedPreUtils.getInstance(this).saveHouseRent(new Gson().toJson(contentBean));
        // offTheShelf comes from the last info answer and goes along as "off_the_shelf".
        startActivity(new Intent(this, PushRentHouseActivity1.class).putExtra("off_the_shelf", offTheShelf));
    }

    @Override
    public void showLoadingDialog(String s) {
        // The text is ignored; only the progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String s) {
        closeProgressDialog();
        // An empty text closes quietly; any other text follows "请求失败, ".
        if (!TextUtils.isEmpty(s)) {
            ToastUtils.show("请求失败, " + s);
        }
    }

    /**
     * Whatever returns (the pool ratio, related staff) reloads the rental.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getRentHouseInfoData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // serial_number is not read again from the new intent, so the same listing's facts and
        // images are reloaded.
        getRentHouseInfoData();
        getRentBannerData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the end of the screen to the map view; the POI search is destroyed only if it was
        // created.
        mMapView.onDestroy();
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view is paused and resumed together with the screen.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }
}
