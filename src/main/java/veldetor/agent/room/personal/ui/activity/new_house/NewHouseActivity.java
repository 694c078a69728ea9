/*
 * onCreate binds views, sets up every list, the map and the nearby tabs, then starts five
 * independent requests; each reply fills its own list or views on the main thread, so they may
 * finish in any order. The info reply is the hub: it stores houseName, the reason text, isXiajia,
 * isYincang and isMe, which decide the toolbar menu, the bottom buttons and later actions, and it
 * supplies the coordinates for the map and the first nearby search. The bottom buttons act on the
 * text they show, and editing turns a fetched record into a saved draft before opening the publish
 * screens.
 */
package veldetor.agent.room.personal.ui.activity.new_house;

import android.content.Intent;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.githang.statusbar.StatusBarTools;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.liebian.model.ShareBean;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.HouseLableAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.HouseZhoubiansheshiAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.HuxinAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.HuxingTypeAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.NewHouseBannerAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.RecommendAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.model.BannerImageBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.HouseZixunListBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.HuxingJiesaoBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.HuxingTabBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.ItemAboutPeopleBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.NewHouseContentBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.NewHouseInfoBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.EditHouseTypeActivity;
import veldetor.agent.room.personal.ui.activity.push_new_house.PushNewHouseActivity1;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.EditNewHouseBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.KaipanTimeBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.PushNewHouseContentBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.XiaoshouNumBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.GetImgGroupBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.UploadImgGoupBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.NormalDialog;
import veldetor.agent.room.personal.view.PupNewHouseOperation;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 新房楼盘详情，按 "serial_number_quarters" 加载：图片、标签、价格开盘地址、户型、周边、资讯和相关经纪人。
 * 发布人或店长可从“更多操作”管理户型、编辑楼盘、关联维护人和上下架；未下架的楼盘可分享、收藏和报备。
 */
public class NewHouseActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.rv_houser_type)
    RecyclerView rvHouserType;
    @BindView(R.id.rv_house_type_explain)
    RecyclerView rvHouseTypeExplain;
    @BindView(R.id.id_mapview)
    FrameLayout idMapview;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.rv_dituzhoubian)
    RecyclerView rvDituzhoubian;
    @BindView(R.id.rv_consult)
    RecyclerView rvConsult;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_kaipan_time)
    TextView tvKaipanTime;
    @BindView(R.id.tv_addres)
    TextView tvAddres;
    @BindView(R.id.tv_loaction)
    TextView tvLoaction;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.ll_zixun)
    LinearLayout llZixun;
    @BindView(R.id.tv_toolbar_other)
    TextView tvToolbarOther;
    @BindView(R.id.ll_fenxiang)
    LinearLayout llFenxiang;
    @BindView(R.id.ll_double_btn)
    LinearLayout llDoubleBtn;
    /**
     * llXiajia and tvXiajia form one button with three roles, 审核中, 查看原因 or 收藏/已收藏, set by
     * initButtons and showCollect.
     */
    @BindView(R.id.ll_xiajia)
    LinearLayout llXiajia;
    @BindView(R.id.tv_xiajia)
    TextView tvXiajia;
    /**
     * llToEdit and tvToEdit show either 编辑 or 报备; onViewClicked chooses the action from that text.
     */
    @BindView(R.id.ll_to_edit)
    LinearLayout llToEdit;
    @BindView(R.id.tv_to_edit)
    TextView tvToEdit;

    /**
     * Read once from the extra and passed unchanged to every request here and to each screen
     * opened from here.
     */
    private String serial_number_quarters;
    /**
     * Starts as an empty string so the extras and the content dialog title have text before the
     * info reply sets it.
     */
    private String houseName = "";
    /**
     * Text for the 查看原因 dialog, set from the info reply.
     */
    private String reason;
    /**
     * 0 在售，1 审核中，2 被驳回或下架；编辑时作为 "off_the_shelf" 交给发布页。
     */
    private int isXiajia;
    /**
     * When 1, shangjiaXiajia sends "0"; any other value makes it send "1", and the menu title
     * follows the same test.
     */
    private int isYincang;
    /**
     * 1 when the reply marks the listing as the current account's own; it decides who sees the
     * review, reason and edit buttons and, together with the super role, the 更多操作 menu.
     */
    private int isMe;

    private NewHouseBannerAdapter bannerAdapter;
    private final List<String> bannerList = new ArrayList<>();
    /**
     * Raw image groups kept beside the flat bannerList, because the slideshow receives the groups
     * as JSON rather than the flat URLs.
     */
    private List<BannerImageBean.DataBean.ImagesBean> imageGroups = new ArrayList<>();
    private HouseLableAdapter lableAdapter;
    private final List<String> lableList = new ArrayList<>();
    private HuxingTypeAdapter huxingTypeAdapter;
    private final List<HuxingTabBean> huxingTabList = new ArrayList<>();
    private HuxinAdapter huxinAdapter;
    /**
     * Holds only the units of the selected type; refilled on each tab change.
     */
    private final List<HuxingJiesaoBean.DataBean.HousetypeBean.InfoBean> huxinList = new ArrayList<>();
    /**
     * Unit lists by type from the last huxing reply; index i matches tab i of huxingTabList, which
     * selectHuxingTab relies on.
     */
    private List<HuxingJiesaoBean.DataBean.HousetypeBean> housetypeList = new ArrayList<>();
    private HouseZhoubiansheshiAdapter zhoubiansheshiAdapter;
    /**
     * Shared with zhoubiansheshiAdapter; cleared and refilled on each nearby result.
     */
    private final List<PoiInfo> zhoubiansheshiList = new ArrayList<>();
    private RecommendAdapter recommendAdapter;
    private final List<HouseZixunListBean.DataBean.NewsBean> newsList = new ArrayList<>();
    /**
     * Built inline in initPeopleRecycle over peopleList.
     */
    private BaseQuickAdapter<ItemAboutPeopleBean.ListBean, BaseViewHolder> peopleAdapter;
    private final List<ItemAboutPeopleBean.ListBean> peopleList = new ArrayList<>();
    /**
     * Built once in initToolbar and reused each time 更多操作 is tapped.
     */
    private PupNewHouseOperation pupNewHouseOperation;
    /**
     * Created in code by creatMap, so onResume, onPause and onDestroy forward to it by hand.
     */
    private MapView mMapView;
    private PoiSearch mPoiSearch;
    /**
     * Null until the info reply gives coordinates that parse, and set back to null when they do
     * not; searchNearby checks it.
     */
    private LatLng latLng;

    /**
     * Registered on mPoiSearch in creatMap; only the nearby result is used, and the detail and
     * indoor callbacks do nothing.
     */
    private final OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Cleared first, so a search that finds nothing replaces the previous category's rows
            // with the empty view.
            zhoubiansheshiList.clear();
            List<PoiInfo> pois = poiResult.getAllPoi();
            // 每类最多显示三处。
            if (pois != null) {
                // subList is a view of the result list and addAll copies its elements, e.g. 10
                // results keep the first 3.
                zhoubiansheshiList.addAll(pois.size() > 3 ? pois.subList(0, 3) : pois);
            }
            zhoubiansheshiAdapter.setNewData(zhoubiansheshiList);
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
        setContentView(R.layout.activity_new_house);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Views must be bound before any init method below touches them.
        unbinder = ButterKnife.bind(this);
        serial_number_quarters = getIntent().getStringExtra("serial_number_quarters");
        // Every adapter, the map and the search object are built before any request starts;
        // replies arrive on the main thread after onCreate returns, so each finds its adapter and
        // the MapView ready.
        initToolbar();
        initBannerRecycle();
        initLableRecycle();
        initHuxingRecycle();
        creatMap();
        initTabLayout();
        initZixunRecycle();
        initPeopleRecycle();
        // getHouseStatus is not started here; initButtons calls it once the info reply shows the
        // listing on sale.
        getNewHouseInfo();
        getBannerData();
        getHuxingData();
        getZixunData();
        getAboutPeople();
    }

    private void initToolbar() {
        toolbarTitle.setText("楼盘详情");
        initToolbarNav(toolbar);
        tvToolbarOther.setText("更多操作");
        // Hidden until the info reply says the account may manage this listing.
        tvToolbarOther.setVisibility(View.GONE);
        // 0 户型管理，1 编辑楼盘，2 关联维护人，3 上架或下架；弹窗不会自己关闭。
        pupNewHouseOperation = new PupNewHouseOperation(this, pos -> {
            pupNewHouseOperation.dismiss();
            if (pos == 0) {
                startActivity(new Intent(this, EditHouseTypeActivity.class)
                        .putExtra("serial_number_quarters", serial_number_quarters)
                        .putExtra("houseName", houseName));
            } else if (pos == 1) {
                editHouse();
            } else if (pos == 2) {
                startActivity(new Intent(this, GuanlianNewHousePeoeleActivity.class)
                        .putExtra("serial_number_quarters", serial_number_quarters));
            } else if (pos == 3) {
                // The title is chosen when the entry is tapped and the value sent when 确定 is
                // tapped; both read isYincang at that moment.
                new TakeOrderDialog(this).builder()
                        .setTitle(isYincang == 1 ? "确认上架" : "确认下架").setNegativeButton()
                        .setPositiveButton("确定", v -> shangjiaXiajia()).show();
            }
        });
        tvToolbarOther.setOnClickListener(v -> {
            // 隐藏中的楼盘提供“确认上架”，其余提供“确认下架”。
            pupNewHouseOperation.setTvXj(isYincang == 1 ? 0 : 1);
            // Anchored at the top right, moved in by the dp_12 dimension and down by the title
            // height plus the status bar height, so it opens just below the toolbar row.
            pupNewHouseOperation.showAtLocation(toolbar, Gravity.TOP | Gravity.RIGHT,
                    (int) getResources().getDimension(R.dimen.dp_12), toolbarTitle.getHeight() + StatusBarTools.getStatusBarHeight(this));
        });
    }

    private void initBannerRecycle() {
        rvBanner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bannerAdapter = new NewHouseBannerAdapter(R.layout.item_house_banner_image, bannerList);
        rvBanner.setAdapter(bannerAdapter);
        // Any banner tap opens the slideshow with all image groups as JSON; the tapped position is
        // not sent.
        bannerAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, SlideshowRoomActivity.class)
                .putExtra("image_data", new Gson().toJson(imageGroups))));
    }

    private void initLableRecycle() {
        // The banner, tag and type strips all scroll horizontally; the surroundings, news and
        // people lists are vertical.
        rvLable.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        lableAdapter = new HouseLableAdapter(R.layout.item_house_lable, lableList);
        rvLable.setAdapter(lableAdapter);
    }

    private void initHuxingRecycle() {
        rvHouserType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        huxingTypeAdapter = new HuxingTypeAdapter(R.layout.item_huxing_type, huxingTabList);
        rvHouserType.setAdapter(huxingTypeAdapter);
        // Tapping a type tab marks it and swaps the unit strip to that type's units.
        huxingTypeAdapter.setOnItemClickListener((adapter, view, position) -> selectHuxingTab(position));
        rvHouseTypeExplain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        huxinAdapter = new HuxinAdapter(R.layout.item_huxing_explain, huxinList);
        rvHouseTypeExplain.setAdapter(huxinAdapter);
        // Inflated without a parent, since the adapter attaches it; 暂无户型 shows when the selected
        // type has no units.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        ((TextView) emptyView.findViewById(R.id.id_msg)).setText("暂无户型");
        huxinAdapter.setEmptyView(emptyView);
    }

    /**
     * Marks exactly the tab at position as selected and shows its units, e.g. position 1 with tabs
     * A(2) and B(3) selects B and loads three units. The bounds check lets getHuxingData call it
     * with 0 when no types came back: no tab is marked and the unit strip shows its empty view.
     */
    private void selectHuxingTab(int position) {
        for (int i = 0; i < huxingTabList.size(); i++) {
            huxingTabList.get(i).setSelect(i == position);
        }
        // setNewData gets the same list back, which redraws the tabs with their new flags.
        huxingTypeAdapter.setNewData(huxingTabList);
        huxinList.clear();
        if (position < housetypeList.size() && housetypeList.get(position).getInfo() != null) {
            huxinList.addAll(housetypeList.get(position).getInfo());
        }
        huxinAdapter.setNewData(huxinList);
    }

    private void creatMap() {
        // Every gesture and control is off, so the map is a fixed view of the listing's spot.
        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        baiduMapOptions.rotateGesturesEnabled(false);
        baiduMapOptions.scrollGesturesEnabled(false);
        baiduMapOptions.overlookingGesturesEnabled(false);
        baiduMapOptions.zoomControlsEnabled(false);
        baiduMapOptions.zoomGesturesEnabled(false);
        baiduMapOptions.scaleControlEnabled(false);
        // Built in code with these options and added to the placeholder frame rather than inflated
        // from the layout.
        mMapView = new MapView(this, baiduMapOptions);
        idMapview.addView(mMapView);
        // One search object for the screen; its listener is set once here and serves every tab.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        // The empty view covers both coordinates that could not be read and a search that found
        // nothing.
        rvDituzhoubian.setLayoutManager(new LinearLayoutManager(this));
        zhoubiansheshiAdapter = new HouseZhoubiansheshiAdapter(R.layout.item_house_zhoubiansheshi, zhoubiansheshiList);
        rvDituzhoubian.setAdapter(zhoubiansheshiAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        // This empty view hides its image and shows only the text.
        emptyView.findViewById(R.id.id_empty_iv).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.id_msg)).setText("暂无相关信息");
        zhoubiansheshiAdapter.setEmptyView(emptyView);
    }

    private void initMap(LatLng point) {
        BaiduMap baiduMap = mMapView.getMap();
        // Clears earlier markers so each call leaves a single point on the map.
        baiduMap.clear();
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom level 15 centred on the point, marked with the property_point drawable.
        builder.zoom(15.0f);
        builder.target(point);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        baiduMap.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.property_point)));
    }

    private void initTabLayout() {
        // Tab texts double as search keywords, so renaming a tab changes what searchNearby asks
        // for; only 交通 is mapped to a different keyword.
        tablayout.addTab(tablayout.newTab().setText("交通"));
        tablayout.addTab(tablayout.newTab().setText("银行"));
        tablayout.addTab(tablayout.newTab().setText("学校"));
        tablayout.addTab(tablayout.newTab().setText("医院"));
        tablayout.addTab(tablayout.newTab().setText("美食"));
        // Only a change of tab searches; reselecting does nothing, and the search for whichever
        // tab is selected when the info reply lands is started by initView.
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Trimmed so stray spaces never reach the keyword.
                searchNearby(tab.getText().toString().trim());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    /**
     * 以楼盘坐标为中心搜 3000 米内的一类设施；“交通”搜地铁和公交。坐标未到时不搜。
     */
    private void searchNearby(String title) {
        // Without coordinates the list keeps what it had, which on first load is its empty view.
        if (latLng == null) {
            return;
        }
        zhoubiansheshiAdapter.setPoint(latLng, title);
        // Only page 0 with up to ten results is asked for, and onGetPoiResult keeps three of them.
        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(3000)
                .keyword(title.equals("交通") ? "地铁$公交" : title).pageCapacity(10).pageNum(0));
    }

    private void initZixunRecycle() {
        rvConsult.setLayoutManager(new LinearLayoutManager(this));
        // Vertical news list; getZixunData shows or hides the whole section.
        recommendAdapter = new RecommendAdapter(R.layout.item_house_zixun, newsList);
        rvConsult.setAdapter(recommendAdapter);
    }

    private void initPeopleRecycle() {
        // Looked up by findViewById because it has no bound field; the layout must contain it.
        RecyclerView rvAboutPeople = findViewById(R.id.rv_about_people);
        rvAboutPeople.setLayoutManager(new LinearLayoutManager(this));
        peopleAdapter = new BaseQuickAdapter<ItemAboutPeopleBean.ListBean, BaseViewHolder>(R.layout.item_about_people, peopleList) {
            @Override
            protected void convert(BaseViewHolder helper, ItemAboutPeopleBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_store, item.getStore_name());
                // mContext is the adapter's context; the default head image shows while the
                // picture loads.
                Glide.with(mContext).load(item.getTouxiang_image()).placeholder(R.drawable.ico_head_portrait)
                        .into((ImageView) helper.getView(R.id.iv_head));
                // Registers tv_call as a child click target, so taps on it reach the item-child
                // listener below.
                helper.addOnClickListener(R.id.tv_call);
            }
        };
        rvAboutPeople.setAdapter(peopleAdapter);
        peopleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The number comes from peopleList at the tapped row; the dialog shows it, and 拨打 only
            // opens the dialer with it filled in, without placing the call.
            String mobile = peopleList.get(position).getMobile();
            new TakeOrderDialog(this).builder().setTitle(mobile).setNegativeButton()
                    .setPositiveButton("拨打", v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)))).show();
        });
    }

    private void getNewHouseInfo() {
        // Page loads show no progress dialog; a failure only shows a toast with the handled
        // exception text.
        Api.getInstance().getNewHouseInfo(serial_number_quarters)
                .compose(RxScheduler.<NewHouseInfoBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // On code 0 the info object goes to initView, which stores the flags the
                        // rest of the screen reads.
                        initView(bean.getData().getInfo());
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable)));
    }

    private void initView(NewHouseInfoBean.DataBean.InfoBean info) {
        // Kept for the content dialog title and for the houseName extras of the type management
        // and report list screens.
        houseName = info.getName();
        tvHouseName.setText(info.getName());
        tvLoaction.setText(info.getName());
        // E.g. danjia "12000" shows 均价12000元/㎡, and an empty value shows 价格待定.
        tvPrice.setText(TextUtils.isEmpty(info.getDanjia()) ? "价格待定" : "均价" + info.getDanjia() + "元/㎡");
        // Both the nested opening_time object and its text are checked, so either one missing
        // shows 开盘时间待定.
        tvKaipanTime.setText(info.getOpening_time() == null || TextUtils.isEmpty(info.getOpening_time().getOpening_time())
                ? "开盘时间待定" : "开盘时间：" + info.getOpening_time().getOpening_time());
        // The district and a space come before the address only when a district is present, e.g. D
        // and A give 楼盘地址：D A, and no district gives 楼盘地址：A.
        tvAddres.setText("楼盘地址：" + (TextUtils.isEmpty(info.getDistrict_name()) ? "" : info.getDistrict_name() + " ") + info.getAddress());
        lableList.clear();
        // The sale status label comes first, then the project tags; the list is rebuilt from
        // scratch on each reply.
        if (!TextUtils.isEmpty(info.getStatus_name())) {
            lableList.add(info.getStatus_name());
        }
        if (info.getXiaoqubiaoqian_name() != null) {
            lableList.addAll(info.getXiaoqubiaoqian_name());
        }
        lableAdapter.setNewData(lableList);
        // A reject reason wins when both it and an off-shelf reason are present.
        reason = !TextUtils.isEmpty(info.getBohui_reason()) ? info.getBohui_reason() : info.getXiajia_reason();
        isXiajia = info.getIs_xiajia();
        isYincang = info.getIs_yincang();
        isMe = info.getIs_me();
        // The menu shows for the publisher (is_me 1) or for an account whose stored role equals
        // UserBean.CHAOJI; user is inherited from the base activity.
        tvToolbarOther.setVisibility(isMe == 1 || user.getJuese() == UserBean.CHAOJI ? View.VISIBLE : View.GONE);
        // The buttons depend on isXiajia and isMe, so they are set only after both are stored.
        initButtons();
        // 坐标是文本，读不出时不画地图也不搜周边。
        try {
            latLng = new LatLng(Double.parseDouble(info.getLat()), Double.parseDouble(info.getLng()));
            initMap(latLng);
            // Searches whichever tab is selected at this moment rather than always the first.
            searchNearby(tablayout.getTabAt(tablayout.getSelectedTabPosition()).getText().toString());
        } catch (RuntimeException e) {
            latLng = null;
        }
    }

    /**
     * 审核中（1）只给发布人看一个不能点的“审核中”；被驳回或下架（2）给发布人“查看原因”和“编辑”；
     * 在售（0）可分享、收藏和报备。按钮的动作随显示的文字而定（见 onViewClicked）。
     */
    private void initButtons() {
        if (isXiajia == 1) {
            llFenxiang.setVisibility(View.GONE);
            llToEdit.setVisibility(View.GONE);
            llXiajia.setVisibility(isMe == 1 ? View.VISIBLE : View.GONE);
            llXiajia.setEnabled(false);
            tvXiajia.setText("审核中");
        } else if (isXiajia == 2) {
            llFenxiang.setVisibility(View.GONE);
            llXiajia.setVisibility(isMe == 1 ? View.VISIBLE : View.GONE);
            llToEdit.setVisibility(isMe == 1 ? View.VISIBLE : View.GONE);
            llXiajia.setEnabled(true);
            tvXiajia.setText("查看原因");
            tvToEdit.setText("编辑");
        } else {
            llFenxiang.setVisibility(View.VISIBLE);
            llXiajia.setVisibility(View.VISIBLE);
            llToEdit.setVisibility(View.VISIBLE);
            llXiajia.setEnabled(true);
            tvXiajia.setText("收藏");
            tvToEdit.setText("报备");
            // Only this branch asks for the collect state, since only it shows 收藏.
            getHouseStatus();
        }
        // The row hides when both of its buttons are hidden, e.g. a non-publisher viewing a
        // listing under review or rejected.
        llDoubleBtn.setVisibility(llXiajia.getVisibility() == View.GONE && llToEdit.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks whether the listing is collected and sets the button to match; called only from the
     * on-sale branch of initButtons.
     */
    private void getHouseStatus() {
        Api.getInstance().getNewHouseStatus(serial_number_quarters)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Any non-zero isCollect counts as collected.
                        showCollect(bean.getData().getIsCollect() != 0);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable)));
    }

    /**
     * The selected state records whether the listing is collected; collect reads it back to choose
     * the request and onViewClicked matches the text, so text and state change together.
     */
    private void showCollect(boolean collected) {
        tvXiajia.setText(collected ? "已收藏" : "收藏");
        tvXiajia.setSelected(collected);
        tvXiajia.setTextColor(getResources().getColor(collected ? R.color.gray : R.color.origin));
    }

    private void getBannerData() {
        Api.getInstance().getNewImageinfo(serial_number_quarters)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // A null image list becomes an empty one, so the loop and the slideshow
                        // JSON never see null.
                        imageGroups = bean.getData().getImages() == null ? new ArrayList<>() : bean.getData().getImages();
                        bannerList.clear();
                        // Flattens the groups in order, e.g. groups of 2 and 3 URLs give a banner
                        // of 5; a group with no URL list adds nothing.
                        for (BannerImageBean.DataBean.ImagesBean group : imageGroups) {
                            if (group.getUrl() != null) {
                                bannerList.addAll(group.getUrl());
                            }
                        }
                        bannerAdapter.setNewData(bannerList);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable)));
    }

    /**
     * Rebuilds the type tabs and units; called from onCreate and again on each onRestart.
     */
    private void getHuxingData() {
        Api.getInstance().getNewHuxing(serial_number_quarters)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        housetypeList = bean.getData().getHousetype() == null ? new ArrayList<>() : bean.getData().getHousetype();
                        huxingTabList.clear();
                        for (HuxingJiesaoBean.DataBean.HousetypeBean type : housetypeList) {
                            // Each tab reads type plus unit count, e.g. type T with 4 units gives
                            // T(4); a null unit list counts as 0.
                            int sum = type.getInfo() == null ? 0 : type.getInfo().size();
                            huxingTabList.add(new HuxingTabBean(type.getType() + "(" + sum + ")", false));
                        }
                        // Selecting tab 0 after every reply, the onRestart reload included, resets
                        // any tab the user had chosen.
                        selectHuxingTab(0);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable)));
    }

    private void getZixunData() {
        Api.getInstance().getNewHouseZixun(serial_number_quarters, 1, 3, 0)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        newsList.clear();
                        if (bean.getData().getNews() != null) {
                            newsList.addAll(bean.getData().getNews());
                        }
                        recommendAdapter.setNewData(newsList);
                        // The whole news section hides when the reply has no news.
                        llZixun.setVisibility(newsList.isEmpty() ? View.GONE : View.VISIBLE);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable)));
    }

    private void getAboutPeople() {
        Api.getInstance().getNewAboutPeople(serial_number_quarters)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        peopleList.clear();
                        if (bean.getData().getList() != null) {
                            peopleList.addAll(bean.getData().getList());
                        }
                        // The call handler indexes peopleList, so it must stay the adapter's data.
                        peopleAdapter.setNewData(peopleList);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable)));
    }

    /**
     * “查看更多”：楼盘的其余信息，列出有值的几项。
     */
    private void getHouseContent() {
        // Unlike the page loads, this request shows the progress dialog while it runs.
        Api.getInstance().getNewHouseContent(serial_number_quarters)
                .compose(RxScheduler.<NewHouseContentBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog(""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        NewHouseContentBean.DataBean.InfoBean info = bean.getData().getInfo();
                        StringBuilder sb = new StringBuilder();
                        appendLine(sb, "楼盘别名", info.getAlias_name());
                        if (info.getOpening_time() != null) {
                            // Each opening time gets its own line, with its remark after a space
                            // when present.
                            for (KaipanTimeBean kaipan : info.getOpening_time()) {
                                appendLine(sb, "开盘时间", kaipan.getOpening_time() + (TextUtils.isEmpty(kaipan.getRemarks()) ? "" : " " + kaipan.getRemarks()));
                            }
                        }
                        appendLine(sb, "最早交房", info.getZuizaojiaofang());
                        if (info.getSale_no() != null) {
                            for (XiaoshouNumBean saleNo : info.getSale_no()) {
                                // Each sale number gets a line, with its issue date in full-width
                                // brackets when present, e.g. N and D give 预售证号：N（D发证）.
                                appendLine(sb, "预售证号", saleNo.getSale_no() + (TextUtils.isEmpty(saleNo.getFazheng_time()) ? "" : "（" + saleNo.getFazheng_time() + "发证）"));
                            }
                        }
                        appendLine(sb, "产权年限", info.getChanquannianxian());
                        appendLine(sb, "占地面积", info.getZhandi_area());
                        appendLine(sb, "容积率", info.getRongjilv());
                        appendLine(sb, "绿化率", info.getLvhualv());
                        appendLine(sb, "总户数", info.getZonghushu());
                        appendLine(sb, "车位数", info.getCheweishu());
                        appendLine(sb, "车位描述", info.getCheweimiaoshu());
                        appendLine(sb, "物业类型", info.getWuyeleixing());
                        appendLine(sb, "物业公司", info.getWuyegongsi());
                        appendLine(sb, "物业费", info.getWuyefei());
                        appendLine(sb, "供暖方式", info.getGongnuanfangshi());
                        appendLine(sb, "用水", info.getYongshui());
                        appendLine(sb, "用电", info.getYongdian());
                        appendLine(sb, "燃气", info.getRanqi());
                        appendLine(sb, "电梯", info.getIs_dianti());
                        appendLine(sb, "优惠信息", info.getYouhuixinxi());
                        appendLine(sb, "楼盘介绍", info.getIntroduce());
                        // trim drops the last newline; an empty builder means no field had a
                        // value, and the dialog then shows 暂无更多信息.
                        new AlertDialog.Builder(this).setTitle(houseName)
                                .setMessage(sb.length() == 0 ? "暂无更多信息" : sb.toString().trim())
                                .setPositiveButton("知道了", null).show();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    /**
     * Adds name：value and a newline, skipping null or empty values so an absent field leaves no
     * line.
     */
    private static void appendLine(StringBuilder sb, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            sb.append(name).append("：").append(value).append("\n");
        }
    }

    /**
     * Asks the server to list or hide the project, with the value chosen from isYincang when 确定 is
     * tapped.
     */
    private void shangjiaXiajia() {
        String target = isYincang == 1 ? "0" : "1";
        Api.getInstance().new_house_shangjia_xiajia(serial_number_quarters, target)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog(""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // The status in the reply becomes isYincang, so the next menu opening
                        // follows the server's state; new_house observers are then notified.
                        isYincang = bean.getData().getStatus();
                        GlobalObserverHelper.new_house.notifyObservers("");
                        ToastUtils.show("操作成功");
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    private void collect() {
        // 已收藏的发 2 取消，未收藏的发 1 收藏；成功后才翻转按钮。
        boolean collected = tvXiajia.isSelected();
        Api.getInstance().newHouseShouchang(serial_number_quarters, collected ? 2 : 1)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog(""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        showCollect(!collected);
                        ToastUtils.show(collected ? "已取消收藏" : "收藏成功");
                        GlobalObserverHelper.collect_house_list.notifyObservers("");
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    /**
     * Fetches the share card for this project and opens the share board; nothing is sent until a
     * platform is picked.
     */
    private void share() {
        Api.getInstance().getShare(serial_number_quarters, "xinfang_details", "", "")
                .compose(RxScheduler.<ShareBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("分享"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The 分享 tag given when showing was ignored; the empty tag here closes the
                    // dialog without a toast.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        ShareBean.DataBean data = bean.getData();
                        // This first ShareAction only opens a board with WEIXIN and WEIXIN_CIRCLE;
                        // tapping one starts a second ShareAction that carries the web link built
                        // from the reply.
                        new ShareAction(this)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setShareboardclickCallback((platform, shareMedia) -> {
                                    UMWeb umWeb = new UMWeb(data.getH5_url());
                                    umWeb.setTitle(data.getTitle());
                                    umWeb.setThumb(new UMImage(this, data.getImage()));
                                    umWeb.setDescription(TextUtils.isEmpty(data.getIntroduce()) ? " " : data.getIntroduce());
                                    new ShareAction(this).withMedia(umWeb).setPlatform(shareMedia).share();
                                }).open();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    /**
     * 读出楼盘的发布数据写进新房草稿，再从发布第一步开始编辑。
     */
    private void editHouse() {
        Api.getInstance().getNewHouseEaitData(serial_number_quarters)
                .compose(RxScheduler.<EditNewHouseBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("编辑房源"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        initEditData(bean.getData());
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    /**
     * Copies the fetched record field by field into a PushNewHouseContentBean, keyed by this
     * screen's serial_number_quarters.
     */
    private void initEditData(EditNewHouseBean.DataBean data) {
        EditNewHouseBean.DataBean.HouseBean house = data.getHouse();
        PushNewHouseContentBean contentBean = new PushNewHouseContentBean();
        contentBean.setSerial_number_quarters(serial_number_quarters);
        contentBean.setHouseName(house.getName());
        contentBean.setHouseAddress(house.getAddress());
        contentBean.setProvince(house.getProvince_name());
        contentBean.setProvinceId(house.getProvince_id());
        contentBean.setCity(house.getCity_name());
        contentBean.setCityId(house.getCity_id());
        contentBean.setArea(house.getDistrict_name());
        contentBean.setAreaId(house.getDistrict_id());
        // Coordinates that fail to parse become 0 and 0 instead of stopping the edit.
        try {
            contentBean.setLog(Double.parseDouble(house.getLng()));
            contentBean.setLat(Double.parseDouble(house.getLat()));
        } catch (RuntimeException e) {
            contentBean.setLog(0);
            contentBean.setLat(0);
        }
        contentBean.setWuyeleixinId(house.getWuyeleixing());
        contentBean.setWuyeleixin(house.getWuyeleixing_name());
        // The comma-separated tag string becomes a growable list, e.g. "a,b" gives [a, b] and an
        // empty string gives an empty list; the ArrayList copy lets later steps add or remove
        // tags, which the fixed-size Arrays.asList view would not allow.
        contentBean.setLable(TextUtils.isEmpty(house.getXiaoqubiaoqian()) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(house.getXiaoqubiaoqian().split(","))));
        contentBean.setHouseUnitPrice(house.getDanjia());
        contentBean.setHouseTotalPrice(house.getZongjia());
        contentBean.setXiaoshouzhenghaoList(house.getSale_no() == null ? new ArrayList<>() : house.getSale_no());
        contentBean.setXiaoshouzhuangtaiId(house.getStatus());
        contentBean.setXiaoshouzhuangtai(house.getStatus_name());
        contentBean.setSuoshukaifashang(house.getSuoshukaifashang());
        contentBean.setJianzhuArea(house.getJianzhu_area());
        // 服务端的图片组按标题填进本地的七个分组；非主图的分组末尾留一个添加位。
        List<UploadImgGoupBean> groups = GetImgGroupBean.getNewHouseGropu();
        if (data.getImage() != null) {
            for (EditNewHouseBean.DataBean.ImageBean image : data.getImage()) {
                for (UploadImgGoupBean group : groups) {
                    // A server group replaces a local group's images only when the titles match
                    // and it has at least one image; unmatched or empty groups keep what
                    // getNewHouseGropu gave them.
                    if (TextUtils.equals(group.getTitle(), image.getTitle()) && image.getImglist() != null && image.getImglist().size() > 0) {
                        List<UploadimgBean.DataBean> imgSmall = group.getmImgSmall();
                        // Clearing first means a matched group holds only the server's images
                        // afterwards.
                        imgSmall.clear();
                        for (EditNewHouseBean.DataBean.ImageBean.ImglistBean img : image.getImglist()) {
                            imgSmall.add(new UploadimgBean.DataBean(img.getId(), img.getImage()));
                        }
                    }
                }
            }
        }
        contentBean.setImgListData(groups);
        // The draft is saved as JSON before the publish screen starts, so it is in place when that
        // screen opens.
        SharedPreUtils.getInstance(this).saveHouseNew(new Gson().toJson(contentBean));
        startActivity(new Intent(this, PushNewHouseActivity1.class).putExtra("off_the_shelf", isXiajia));
    }

    @OnClick({R.id.ll_fenxiang, R.id.ll_xiajia, R.id.ll_to_edit, R.id.tv_start_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fenxiang:
                share();
                break;
            case R.id.ll_xiajia:
                // 查看原因 opens the reason dialog, 收藏 or 已收藏 toggles the collection, and 审核中 falls
                // through doing nothing.
                String xiajia = tvXiajia.getText().toString();
                if ("查看原因".equals(xiajia)) {
                    // 去编辑 starts the same edit flow as the menu's edit entry; cancel only closes
                    // the dialog.
                    new NormalDialog(this).builder().setTitle("温馨提示")
                            .setMsg(TextUtils.isEmpty(reason) ? "暂无原因" : reason)
                            .setNegativeButton("取消", v -> {
                            })
                            .setPositiveButton("去编辑", v -> editHouse()).show();
                } else if ("收藏".equals(xiajia) || "已收藏".equals(xiajia)) {
                    collect();
                }
                break;
            case R.id.ll_to_edit:
                // 编辑 is set only for a rejected or off-shelf listing; otherwise the text is 报备 and
                // the tap opens the report list for this project.
                if ("编辑".equals(tvToEdit.getText().toString())) {
                    editHouse();
                } else {
                    startActivity(new Intent(this, NewHouseBaobeiListActivity.class)
                            .putExtra("serial_number_quarters", serial_number_quarters)
                            .putExtra("houseName", houseName));
                }
                break;
            case R.id.tv_start_content:
                getHouseContent();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从户型管理回来时户型可能变了。
        getHuxingData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is built in code, so its lifecycle must be forwarded by hand here and in
        // onPause and onDestroy.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The search is released here and not recreated, so no search may start after onDestroy.
        mPoiSearch.destroy();
    }

    @Override
    public void showLoadingDialog(String tag) {
        // The tag is ignored here; callers pass texts such as 分享 or 编辑房源, but only
        // dismissLoadingDialog uses its tag.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String tag) {
        closeProgressDialog();
        // A non-empty tag is error text and follows 请求失败, in the toast; success passes an empty
        // tag.
        if (!TextUtils.isEmpty(tag)) {
            ToastUtils.show("请求失败, " + tag);
        }
    }
}
