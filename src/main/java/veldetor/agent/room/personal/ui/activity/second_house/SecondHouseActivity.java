/*
 * Shows the detail screen for one second-hand house listing, keyed by the "serial_number" intent
 * extra that every request in the file sends. onCreate binds the views and builds the adapters,
 * the static map and the POI search, then fires independent RxJava requests whose main-thread
 * handlers fill the screen. The house-info response drives initView, which sets the map point,
 * starts the nearby POI search and sets the action buttons from the listing's status fields. Those
 * fields are kept in members (is_gongfang, isXiajia, houseStatus, reason, secondHouseInfo) that
 * the click handlers read later, and several handlers also branch on the current text of a button.
 * Editing chains two requests, stores the merged data as JSON in shared preferences, then opens
 * the publish screen; child results and onNewIntent reload the house info.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import veldetor.agent.room.personal.ui.activity.gonfangchi.GonfangchiBiliActivity;
import veldetor.agent.room.personal.ui.activity.liebian.DuanpinHouseCheckedActivity;
import veldetor.agent.room.personal.ui.activity.liebian.RiliHouseCheckedActivity;
import veldetor.agent.room.personal.ui.activity.liebian.model.ShareBean;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.HouseBannerAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.HouseZhoubiansheshiAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.NewHouseBannerAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.model.BannerImageBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.ItemAboutPeopleBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.PushErshoufangActivity1;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.EditHouseData1;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.EditHouseData2;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.GetImgGroupBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushErshoufangContentBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.UploadImgGoupBean;
import veldetor.agent.room.personal.ui.activity.recommend.ui.MeRecommendHouseDetailsActivity;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.HouseStateAdapter;
import veldetor.agent.room.personal.ui.activity.second_house.model.DaikanContentBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.GenjinListBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.SecondHouseInfo;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.utils.BuriedPointUtils;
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
import veldetor.agent.room.personal.view.PupSecondHouseOperation;
import veldetor.agent.room.personal.view.TakeOrderDialog;
import veldetor.agent.room.personal.view.VideoSourceDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SecondHouseActivity extends BaseActivity {
    private static final String TAG = "NewHouseActivity";
    /**
     * Container for the map. The MapView is built in code in creatMap so that its gesture options
     * can be set before it is added here.
     */
    @BindView(R.id.id_mapview)
    FrameLayout idMapview;
    /**
     * Holds five category tabs. A tab's title becomes the POI search keyword, except "交通", which
     * is mapped to "地铁$公交".
     */
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    /**
     * Lists the nearby POIs kept in zhoubiansheshiList, capped at three entries by the search
     * listener.
     */
    @BindView(R.id.rv_dituzhoubian)
    RecyclerView rvDituzhoubian;
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * The text of this button also acts as a mode flag. The click handler opens the operations
     * popup only while the text equals "更多操作". Any other text, set in initView for public-house
     * mode, opens the recommendation detail screen instead.
     */
    @BindView(R.id.tv_toolbar_other)
    TextView tvToolbarOther;
    /**
     * Created in initDituzhoubianRecycle before any search can complete. The POI listener and
     * initView both call it, so it must exist before the house-info response arrives.
     */
    private HouseZhoubiansheshiAdapter houseZhoubiansheshiAdapter;
    /**
     * The same list instance is given to the adapter and later refilled in place by the POI
     * listener.
     */
    List<PoiInfo> zhoubiansheshiList = new ArrayList<>();
    private NewHouseBannerAdapter houseBannerAdapter;
    /**
     * Filled by getSecondBannerData with every image URL from every image group, in response
     * order.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Read once in onCreate from the "serial_number" extra. If the extra is absent, getStringExtra
     * returns null and the "" default is replaced by null.
     */
    String serial_number = "";
    /**
     * Centre point for the POI searches. creatMap sets it to a fixed starting point, and initView
     * replaces it with the house's parsed coordinates. A tab selected before the info arrives
     * searches around the starting point.
     */
    private LatLng latLng;
    /**
     * Created in creatMap. Its resume, pause and destroy calls come from this activity's matching
     * lifecycle methods.
     */
    private MapView mMapView;
    @BindView(R.id.id_price_utit)
    TextView idPriceUtit;
    @BindView(R.id.id_selling_price)
    TextView idSellingPrice;
    @BindView(R.id.id_hall_room)
    TextView idHallRoom;
    @BindView(R.id.id_house_area)
    TextView idHouseArea;
    @BindView(R.id.id_house_floor)
    TextView idHouseFloor;
    @BindView(R.id.id_house_orientation)
    TextView idHouseOrientation;
    @BindView(R.id.tv_loaction)
    TextView tvLoaction;
    @BindView(R.id.id_house_area_small)
    TextView idHouseAreaSmall;
    @BindView(R.id.id_house_eleovtor)
    TextView idHouseEleovtor;
    @BindView(R.id.id_house_decorate)
    TextView idHouseDecorate;
    @BindView(R.id.id_house_age)
    TextView idHouseAge;
    @BindView(R.id.id_house_use)
    TextView idHouseUse;
    @BindView(R.id.id_house_sell_time)
    TextView idHouseSellTime;
    @BindView(R.id.tv_house_title)
    TextView tvHouseTitle;
    @BindView(R.id.id_house_tihu)
    TextView idHouseTihu;
    @BindView(R.id.id_house_canquan)
    TextView idHouseCanquan;
    @BindView(R.id.id_house_building_age)
    TextView idHouseBuildingAge;
    @BindView(R.id.tv_gj_next_time)
    TextView tvGjNextTime;
    @BindView(R.id.tv_gj_time)
    TextView tvGjTime;
    @BindView(R.id.tv_jiangli)
    TextView tvJiangli;
    @BindView(R.id.tv_genjin_start)
    TextView tvGenjinStart;
    @BindView(R.id.rv_genjin_img)
    RecyclerView rvGenjinImg;
    @BindView(R.id.iv_mingpian)
    ImageView ivMingpian;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.ll_genjinjilu)
    LinearLayout llGenjinjilu;
    @BindView(R.id.tv_zon_num)
    TextView tvZonNum;
    @BindView(R.id.tv_sanshitian_num)
    TextView tvSanshitianNum;
    @BindView(R.id.tv_qitian_num)
    TextView tvQitianNum;
    @BindView(R.id.rv_house_state)
    RecyclerView rvHouseState;
    @BindView(R.id.tv_fangwudontai_start)
    TextView tvFangwudontaiStart;
    @BindView(R.id.ll_fangwudongtai)
    LinearLayout llFangwudongtai;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_msg_xqjs)
    TextView tvMsgXqjs;
    @BindView(R.id.tv_msg_fjxx)
    TextView tvMsgFjxx;
    @BindView(R.id.tv_msg_fyys)
    TextView tvMsgFyys;
    @BindView(R.id.tv_msg_yzxt)
    TextView tvMsgYzxt;
    @BindView(R.id.tv_msg_sfxq)
    TextView tvMsgSfxq;
    @BindView(R.id.house_desc)
    TextView houseDesc;
    @BindView(R.id.tv_genjinneiron)
    TextView tvGenjinneiron;
    @BindView(R.id.tv_gengjin_fangshi)
    TextView tvGengjinFangshi;
    @BindView(R.id.iv_fab)
    ImageView ivFab;
    @BindView(R.id.ll_double_btn)
    LinearLayout llDoubleBtn;
    @BindView(R.id.tv_to_edit)
    TextView tvToEdit;
    @BindView(R.id.tv_shouchang)
    TextView tvShouchang;
    @BindView(R.id.tv_fenxiang)
    TextView tvFenxiang;
    @BindView(R.id.ll_fenxiang)
    LinearLayout llFenxiang;

    @BindView(R.id.tv_xiajia)
    TextView tvXiajia;
    @BindView(R.id.layout_collect)
    LinearLayout layoutCollect;
    @BindView(R.id.id_collect_jjrxm)
    TextView txtCollectJjrxm;
    @BindView(R.id.id_collect_jjrdh)
    TextView txtCollectJjrdh;
    @BindView(R.id.id_collect_ssjjgs)
    TextView txtCollectSsjjgs;

    /**
     * Set from the house info, with values 0, 1 or 2. It picks the FAB icon in initView and the
     * branch taken in addGongfangchi.
     */
    private int is_gongfang;
    private int is_guanlian;
    /**
     * Images of the first follow-up record only. The same instance backs genjinImgAdapter, which
     * is built in initGenjingRecycle.
     */
    List<String> genjinImgList = new ArrayList<>();
    private HouseBannerAdapter genjinImgAdapter;
    @BindView(R.id.ll_to_edit)
    LinearLayout llToEdit;
    @BindView(R.id.ll_xiajia)
    LinearLayout llXiajia;
    @BindView(R.id.ll_shouchang)
    LinearLayout llShouchang;
    /**
     * Created in initToolbar. Its order callback receives the tapped row index, and positions 0 to
     * 3 each start a different action.
     */
    private PupSecondHouseOperation pupSecondHouseOperation;
    /**
     * Copy of the info's is_xiajia. When it is 1, taps on ll_xiajia return at once, matching the
     * disabled state set in initView.
     */
    private int isXiajia;
    /**
     * Status from the house info, replaced by the status in the shangjiaXiajia response. A value
     * of 9 makes the shelf confirmation read "确认上架"; any other value gives "确认下架". It is also
     * passed to the popup through setTvXj.
     */
    private int houseStatus;
    private int caozuo;
    private int is_me;
    /**
     * Read from the "public_house_type" extra, defaulting to 0. Only the value 1 changes
     * behaviour: it relabels the share button and the toolbar button in initView.
     */
    private int publicHouseType = 0;

    List<List<ItemAboutPeopleBean.ListBean>> peopleBeans = new ArrayList<>();

    List<View> viewList = new ArrayList<>();
    /**
     * Another copy of is_xiajia, sent as the "off_the_shelf" extra when initEditData opens the
     * publish screen.
     */
    private int offTheShelf;
    /**
     * Created in initPoi with the listener attached and destroyed in onDestroy. initView and the
     * tab listener both run nearby searches on it.
     */
    private PoiSearch mPoiSearch;

    /**
     * Only onGetPoiResult does any work. The detail and indoor callbacks exist to satisfy the
     * listener interface and leave the screen unchanged.
     */
    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {//POI检索监听器

        @Override
        public void onGetPoiResult(PoiResult poiResult) {//获取POI检索结果
            // getAllPoi can return null when nothing matched, so both null and an empty list take
            // the else branch.
            List<PoiInfo> pois = poiResult.getAllPoi();
            if (pois != null && pois.size() > 0) {
                Log.e(TAG, new Gson().toJson(pois));
                zhoubiansheshiList.clear();
                // Keeps at most the first three results. With ten results only indices 0 to 2 are
                // shown; with two results both are copied through addAll.
                if (pois.size() >= 3) {
                    zhoubiansheshiList.add(pois.get(0));
                    zhoubiansheshiList.add(pois.get(1));
                    zhoubiansheshiList.add(pois.get(2));
                } else {
                    zhoubiansheshiList.addAll(pois);
                }
                // The list is cleared and refilled before each setNewData, so results from an
                // earlier tab never mix with the new ones.
                houseZhoubiansheshiAdapter.setNewData(zhoubiansheshiList);
            } else {
                // On no results, the list is cleared and an inflated empty view with its icon
                // hidden and the text "暂无相关信息" is installed as the adapter's empty view.
                zhoubiansheshiList.clear();
                houseZhoubiansheshiAdapter.setNewData(zhoubiansheshiList);
                View view = LayoutInflater.from(SecondHouseActivity.this).inflate(R.layout.view_recycle_empty, null);
                view.findViewById(R.id.id_empty_iv).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.id_msg)).setText("暂无相关信息");
                houseZhoubiansheshiAdapter.setEmptyView(view);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {//获取Place详情页检索结果

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {//获取Place详情页检索结果

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {//获取室内POI检索结果

        }
    };


    /**
     * The order matters here. Binding must come before the init calls because they use bound
     * views. The adapters, map and PoiSearch must exist before any request is sent, because the
     * response handlers write into the adapters and initView calls mPoiSearch and initMap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent. The next line then paints it white, so the page
        // content sits under a white status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_second_house);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // The Unbinder is kept in the inherited field so that the base activity can release the
        // bindings.
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        publicHouseType = getIntent().getIntExtra("public_house_type", 0);
        initToolbar();
        initBannerRecycle();
        initTabLayout();
        creatMap();
        initDituzhoubianRecycle();
        initPoi();
        initGenjingRecycle();
        // The four data requests run independently and can finish in any order. Each handler
        // touches only its own views, except initView, which also starts the POI search.
        getSecondHouseInfoData();
        getSecondBannerData();
        // Users whose role equals UserBean.CHAOJI never request the follow-up list, so its section
        // keeps the visibility set in the layout.
        if (user.getJuese() != UserBean.CHAOJI) {
            getGenjinListData();
        }
        getHouseDongtaiData();
    }

    /**
     * Requests the viewing activity with the fixed arguments 1 and 3. It shows the weekly, 30-day
     * and total counts and lists the returned entries. The "more" link appears only when three or
     * more entries come back, and an empty list hides the whole section.
     */
    private void getHouseDongtaiData() {
        Api.getInstance().getDaikanContent(serial_number,
                1, 3)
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
                        // Concatenating with "" passes a String to setText. An int passed directly
                        // to setText would be looked up as a string resource id instead of shown
                        // as text.
                        tvQitianNum.setText("" + bean.getData().getWeek_number());
                        tvSanshitianNum.setText("" + bean.getData().getMonth_number());
                        tvZonNum.setText("" + bean.getData().getAll_number());
                        // Declared final so that the child-click listener below can read the row's
                        // mobile and personnel serial number by position.
                        final List<DaikanContentBean.DataBean.ListBean> list = bean.getData().getList();
                        if (list != null && list.size() > 0) {
                            // A new layout manager and adapter are created on each successful
                            // response rather than reused.
                            rvHouseState.setLayoutManager(new LinearLayoutManager(this));
                            HouseStateAdapter adapter = new HouseStateAdapter(R.layout.item_house_state, list);
                            rvHouseState.setAdapter(adapter);
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.tv_daikan_num:
                                            // Only the tv_daikan_num child has a handler. It opens
                                            // DaikanNumActivity with the house serial plus that
                                            // row's real mobile and personnel serial number.
                                            startActivity(new Intent(SecondHouseActivity.this, DaikanNumActivity.class).putExtra("serial_number", serial_number)
                                                    .putExtra("mobile", list.get(position).getReal_mobile()).putExtra("personnel_serial_number", list.get(position).getPersonnel_serial_number()));
                                            break;
                                    }
                                }
                            });
                        }
                        // With three entries the "more" link is shown and with two it is hidden. A
                        // null list also hides it.
                        if (bean.getData().getList() != null && bean.getData().getList().size() >= 3) {
                            tvFangwudontaiStart.setVisibility(View.VISIBLE);
                        } else {
                            tvFangwudontaiStart.setVisibility(View.GONE);
                        }
                        // Only a non-null empty list hides the section. A null list leaves the
                        // section's visibility unchanged.
                        if (bean.getData().getList() != null && bean.getData().getList().size() == 0) {
                            llFangwudongtai.setVisibility(View.GONE);
                        }
                    } else {
                        // Non-zero business codes go to StateUtils.codeAnalysis together with the
                        // server message, instead of updating the views.
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    // Transport or parsing failures show a toast made of the prefix and the text
                    // from ExceptionHelper.
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }

    /**
     * Requests follow-up records with two empty filter arguments and shows only the first record,
     * index 0, in the summary block.
     */
    private void getGenjinListData() {
        Api.getInstance().getGenjinList(serial_number, "", "")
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
                        // The section is made visible only when at least one record exists; with
                        // none, its visibility is left unchanged.
                        if (list.size() > 0) {
                            llGenjinjilu.setVisibility(View.VISIBLE);
                            final GenjinListBean.DataBean.ListBean beans = list.get(0);
                            Glide.with(this).load(beans.getShop_personnel_info().getTouxiang_image()).into(ivHead);
                            tvName.setText(beans.getShop_personnel_info().getName());
                            tvGengjinFangshi.setText("跟进方式：" + beans.getType());
                            tvGenjinneiron.setText("跟进内容：" + beans.getRemarks());
                            tvGjNextTime.setText("下次跟进时间：" + beans.getNext_time());
                            tvGjTime.setText("跟进时间：" + beans.getCreate_time());
                            // The record's images are appended to the shared list, and the image
                            // strip is hidden when that list ends up empty.
                            genjinImgList.addAll(beans.getImages());
                            genjinImgAdapter.setNewData(genjinImgList);
                            rvGenjinImg.setVisibility(genjinImgList.size() <= 0 ? View.GONE : View.VISIBLE);
                            // The call icon first shows a confirm dialog titled with the agent's
                            // mobile. Confirming starts ACTION_DIAL with a tel: URI, which opens
                            // the dialer with the number filled in rather than placing the call.
                            ivCall.setOnClickListener(view -> {
                                new TakeOrderDialog(this).builder()
                                        .setTitle(beans.getShop_personnel_info().getMobile()).setNegativeButton()
                                        .setPositiveButton("拨打", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                                Uri data = Uri.parse("tel:" + beans.getShop_personnel_info().getMobile());
                                                intent.setData(data);
                                                startActivity(intent);
                                            }
                                        }).show();
                            });
                            // The card icon reflects whether an agent card image exists. The click
                            // handler checks the same field again and shows a toast instead of
                            // opening JingjirenCardActivity when it is empty.
                            if (StringUtil.isEmpty(beans.getShop_personnel_info().getJingjiren_image())) {
                                ivMingpian.setImageResource(R.drawable.no_agent_card);
                            } else {
                                ivMingpian.setImageResource(R.drawable.mingpian);
                            }
                            ivMingpian.setOnClickListener(view -> {
                                if (TextUtils.isEmpty(beans.getShop_personnel_info().getJingjiren_image())) {
                                    ToastUtils.show("该经纪人未上传经纪人信息卡");
                                } else {
                                    Intent intent = new Intent(SecondHouseActivity.this, JingjirenCardActivity.class);
                                    intent.putExtra("jingjirenKapian", beans.getShop_personnel_info().getJingjiren_image());
                                    startActivity(intent);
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
     * Flattens the url lists of all image groups into bannerList in order. For example, groups
     * holding 2 and 3 URLs give 5 banner entries. setNewData runs once per group, and the last
     * call leaves the adapter on the full list.
     */
    private void getSecondBannerData() {
        Api.getInstance().getSecondImageinfo(serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageBeanBaseBean -> {
                    if (imageBeanBaseBean.getCode() == 0) {
                        List<BannerImageBean.DataBean.ImagesBean> imgList = imageBeanBaseBean.getData().getImages();
                        bannerList.clear();
                        for (int i = 0; i < imgList.size(); i++) {
                            List<String> url = imgList.get(i).getUrl();
                            bannerList.addAll(url);
                            houseBannerAdapter.setNewData(bannerList);

                        }
                    } else {
                        StateUtils.codeAnalysis(this, imageBeanBaseBean.getCode(), imageBeanBaseBean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }

    /**
     * The last successful house-info payload. It is null until the first one arrives and is read
     * by the third-party agent phone handler.
     */
    private SecondHouseInfo.DataBean secondHouseInfo;

    /**
     * Applies one house-info payload to the whole screen. Listing state comes first (FAB icon,
     * share label, the is_xiajia and is_me branches, the toolbar button), then the text fields,
     * map point, description block and third-party agent block.
     */
    private void initView(SecondHouseInfo.DataBean bean) {
        houseStatus = bean.getStatus();
        is_gongfang = bean.getIs_gongfang();
        // Each is_gongfang value maps to one FAB icon. A value outside 0 to 2 leaves the current
        // icon unchanged.
        if (is_gongfang == 0) {
            ivFab.setImageResource(R.drawable.ico_fab_gonfangchi);
        } else if (is_gongfang == 1) {
            ivFab.setImageResource(R.drawable.ico_fab_shenhe);
        } else if (is_gongfang == 2) {
            ivFab.setImageResource(R.drawable.ico_fab_yichu);
        }

        // In public-house mode, for a viewer who is not the owner and when is_gongfang is 2, the
        // share button reads "提供意向客源" with no icon. onViewClicked checks that exact text to send
        // the supply request instead of opening sharing.
        if (publicHouseType == 1) {
            if (bean.getIs_me() != 1) {
                if (bean.getIs_gongfang() == 2) {
                    tvFenxiang.setText("提供意向客源");
                    tvFenxiang.setCompoundDrawables(null, null, null, null);
                }
            }
        }

        isXiajia = bean.getIs_xiajia();
        offTheShelf = bean.getIs_xiajia();
        // For is_xiajia 1, the owner sees a disabled button reading "审核中" and others lose the
        // collect button. Everyone loses edit, share and the FAB, and the toolbar button turns
        // INVISIBLE, so it keeps its space.
        if (bean.getIs_xiajia() == 1) {
            if (bean.getIs_me() == 1) {
                llShouchang.setVisibility(View.GONE);
                llXiajia.setVisibility(View.VISIBLE);
                llXiajia.setEnabled(false);
                tvXiajia.setText("审核中");
            } else {
                llShouchang.setVisibility(View.GONE);
            }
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
                tvToolbarOther.setVisibility(View.INVISIBLE);
                llXiajia.setVisibility(View.GONE);
                llToEdit.setVisibility(View.GONE);
            }
        } else if (bean.getIs_xiajia() == 0) {
            llShouchang.setVisibility(View.VISIBLE);
            if (bean.getIs_me() == 1) {
                ivFab.setVisibility(View.VISIBLE);
                tvShouchang.setText("编辑跟进记录");
                Drawable drawable = getResources().getDrawable(R.drawable.ico_bianji);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShouchang.setCompoundDrawables(drawable, null, null, null);
            } else {
                ivFab.setVisibility(View.GONE);
                getHouseStatus();
            }
            Log.e(TAG, "2");
            // In this state the "更多操作" button shows only when caozuo is 1 or the user's role is
            // CHAOJI.
            if (bean.getCaozuo() == 1 || user.getJuese() == UserBean.CHAOJI) {
                tvToolbarOther.setVisibility(View.VISIBLE);
            } else {
                tvToolbarOther.setVisibility(View.GONE);
            }
        }

        // Runs after the is_xiajia branches, so it overrides their visibility. When the house's
        // yiru personnel serial differs from the current user's, the button is relabelled and
        // forced visible, and its click then opens MeRecommendHouseDetailsActivity.
        if (publicHouseType == 1) {
            if (!TextUtils.equals(bean.getYiru_personnel_serial_number(), user.getPersonnel_serial_number())) {
                tvToolbarOther.setText("查看我的推荐");
                tvToolbarOther.setVisibility(View.VISIBLE);
            }
        }
        is_guanlian = bean.getIs_guanlian();
        Log.e(TAG, "3");

        tvHouseTitle.setText(bean.getHouse_title());
        // Numbers come straight from the payload with fixed unit suffixes. A total of 150 shows
        // "150万" and a unit price of 12000 shows "12000元/㎡".
        idSellingPrice.setText(bean.getTotal_price() + "万");
        idHallRoom.setText(bean.getApartment());
        idHouseArea.setText(bean.getJianzhu_area() + "㎡");
        idPriceUtit.setText(bean.getUnit_price() + "元/㎡");
        // Shows "floor type text/total floors层". For example, a type text of "中层" with 18 floors
        // shows "中层/18层".
        idHouseFloor.setText(bean.getFloor_type().getFloor_type_text() + "/" + bean.getTotal_floor() + "层");
        idHouseOrientation.setText(bean.getOrientation());
        idHouseEleovtor.setText(bean.getDianti());
        Log.e(TAG, "4");

        idHouseDecorate.setText(bean.getZhuangxiuleixing());
        idHouseAge.setText(bean.getBuilingYear() + "年");
        idHouseUse.setText(bean.getFangwuyongtu());
        idHouseSellTime.setText(bean.getGuapaishijian());
        // An inner area of "0" or "0.00" shows "--". Any other string, such as "85.5", gets the ㎡
        // suffix and shows "85.5㎡".
        if (bean.getTaonei_area().equals("0") || bean.getTaonei_area().equals("0.00")) {
            idHouseAreaSmall.setText("--");
        } else {
            idHouseAreaSmall.setText(bean.getTaonei_area() + "㎡");
        }

        Log.e(TAG, "5");

        idHouseTihu.setText(bean.getElevator());
        idHouseCanquan.setText(bean.getChanquannianxian());
        idHouseBuildingAge.setText(bean.getJianzhuniandai() + "年");
        tvLoaction.setText(bean.getHouse_name());
        Log.e(TAG, "6");

        // If both reward fields are non-empty, the amount text wins because it is set second. For
        // bili "2" and jine "5000", the label shows "获5000元佣金奖励". With both empty, the label's
        // visibility is left unchanged.
        if (!TextUtils.isEmpty(bean.getBili_keyuan())) {
            tvJiangli.setVisibility(View.VISIBLE);
            tvJiangli.setText("获" + bean.getBili_keyuan() + "%佣金奖励");
        }
        if (!TextUtils.isEmpty(bean.getJine_keyuan())) {
            tvJiangli.setVisibility(View.VISIBLE);
            tvJiangli.setText("获" + bean.getJine_keyuan() + "元佣金奖励");
        }
        Log.e(TAG, "7");

        // Coordinates arrive as strings. An unparsable value throws NumberFormatException here, so
        // the remaining view setup in this method does not run.
        latLng = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
        houseZhoubiansheshiAdapter.setPoint(latLng, "");
        // initMap clears the map first, so the starting-point marker from creatMap is replaced by
        // a single marker at the house.
        initMap(latLng, "name");
        // Fills the nearby list once with the same keyword the tab listener maps "交通" to: "地铁$公交"
        // within 3000 m, first page of up to 10. The listener then trims the results to three.
        mPoiSearch.searchNearby((new PoiNearbySearchOption()).location(latLng).radius(3000).keyword("地铁$公交").pageCapacity(10).pageNum(0));
        // The label prefix is set even for empty content. Visibility is decided separately from
        // the raw field, so an empty field hides the line.
        tvMsg.setText("房屋介绍:" + bean.getFangdongzishu());
        tvMsg.setVisibility(StringUtil.isEmpty(bean.getFangdongzishu()) ? View.GONE : View.VISIBLE);
        Log.e(TAG, "8");

        tvMsgXqjs.setText("小区介绍:" + bean.getXiaoqujieshao());
        tvMsgXqjs.setVisibility(TextUtils.isEmpty(bean.getXiaoqujieshao()) ? View.GONE : View.VISIBLE);
        tvMsgFjxx.setText("附近学校:" + bean.getFujinxuexiao());
        tvMsgFjxx.setVisibility(TextUtils.isEmpty(bean.getFujinxuexiao()) ? View.GONE : View.VISIBLE);
        tvMsgFyys.setText("房源优势:" + bean.getFangyuanyoushi());
        tvMsgFyys.setVisibility(TextUtils.isEmpty(bean.getFangyuanyoushi()) ? View.GONE : View.VISIBLE);
        tvMsgYzxt.setText("业主心态:" + bean.getYezhuxintai());
        tvMsgYzxt.setVisibility(TextUtils.isEmpty(bean.getYezhuxintai()) ? View.GONE : View.VISIBLE);
        tvMsgSfxq.setText("税费详情:" + bean.getShuifeixiangqing());
        tvMsgSfxq.setVisibility(TextUtils.isEmpty(bean.getShuifeixiangqing()) ? View.GONE : View.VISIBLE);
        // The description header is hidden only when all six description lines are gone; any
        // single visible line keeps it shown.
        if (tvMsg.getVisibility() == View.GONE && tvMsgXqjs.getVisibility() == View.GONE
                && tvMsgFjxx.getVisibility() == View.GONE && tvMsgFyys.getVisibility() == View.GONE
                && tvMsgYzxt.getVisibility() == View.GONE && tvMsgSfxq.getVisibility() == View.GONE) {
            houseDesc.setVisibility(View.GONE);
        } else {
            houseDesc.setVisibility(View.VISIBLE);
        }

        // A collect_id above 0 shows the third-party agent's name, phone and company. Zero or
        // below hides the block.
        if (bean.getCollect_id() > 0) {
            layoutCollect.setVisibility(View.VISIBLE);
            txtCollectJjrxm.setText(bean.getThirdparty_agent_name());
            txtCollectJjrdh.setText(bean.getThirdparty_agent_mobile());
            txtCollectSsjjgs.setText(bean.getThirdparty_agent_company());
        } else {
            layoutCollect.setVisibility(View.GONE);
        }
    }

    /**
     * Called only for non-owners of a listing in state 0. It sets the collect button's text,
     * colour, background and selected flag, and later taps rely on that selected flag to choose
     * the request flag.
     */
    private void getHouseStatus() {
        Api.getInstance().getSecondHouseStatus(serial_number)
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
                        if (bean.getData().getIsCollect() == 0) {
                            tvShouchang.setText("收藏");
                            tvShouchang.setTextColor(getResources().getColor(R.color.origin));
                            tvShouchang.setSelected(false);
                            llShouchang.setBackground(getResources().getDrawable(R.drawable.pink_btn_bg));
                        } else {
                            tvShouchang.setText("已收藏");
                            tvShouchang.setTextColor(getResources().getColor(R.color.gray));
                            tvShouchang.setSelected(true);
                            llShouchang.setBackground(getResources().getDrawable(R.drawable.gray_btn_bg));
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }

    /**
     * Loads the house info, picks the dialog reason, stores the payload and calls initView. A
     * non-empty bohui reason is preferred over the xiajia reason; if both are empty, reason keeps
     * its previous value, which is null before the first load.
     */
    private void getSecondHouseInfoData() {
        Api.getInstance().getSecondHouseInfo(serial_number)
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
                        SecondHouseInfo.DataBean data = bean.getData();
                        if (!StringUtil.isEmpty(data.getBohui_reason())) {
                            reason = data.getBohui_reason();
                        } else if (!StringUtil.isEmpty(data.getXiajia_reason())) {
                            reason = data.getXiajia_reason();
                        }
                        secondHouseInfo = bean.getData();
                        initView(data);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }


    /**
     * A horizontal strip of follow-up images backed by genjinImgList. It must be built before
     * getGenjinListData calls setNewData.
     */
    private void initGenjingRecycle() {
        rvGenjinImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        genjinImgAdapter = new HouseBannerAdapter(R.layout.item_genjin_img, genjinImgList);
        rvGenjinImg.setAdapter(genjinImgAdapter);
    }

    private void initDituzhoubianRecycle() {
        rvDituzhoubian.setLayoutManager(new LinearLayoutManager(this));
        houseZhoubiansheshiAdapter = new HouseZhoubiansheshiAdapter(R.layout.item_house_zhoubiansheshi, zhoubiansheshiList);
        rvDituzhoubian.setAdapter(houseZhoubiansheshiAdapter);
    }


    /**
     * Every gesture and control is turned off, so the map acts as a static picture of the
     * location. It first shows a fixed starting point until initView moves it to the house.
     */
    private void creatMap() {
        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        baiduMapOptions.rotateGesturesEnabled(false);
        baiduMapOptions.scrollGesturesEnabled(false);
        baiduMapOptions.overlookingGesturesEnabled(false);
        baiduMapOptions.zoomControlsEnabled(false);
        baiduMapOptions.zoomGesturesEnabled(false);
        baiduMapOptions.scaleControlEnabled(false);
        mMapView = new MapView(this, baiduMapOptions);
        idMapview.addView(mMapView);

        // Placeholder centre used until the house coordinates arrive. It also serves as the POI
        // search centre if a tab is selected before then.
        LatLng point = new LatLng(40.625114, 109.936541);
        latLng = point;
        initMap(point, "name");
    }

    /**
     * Centres the map at zoom 15 on the point and clears any existing overlays before adding one
     * marker, so repeated calls never stack markers. The click listener that follows takes no
     * action.
     */
    private void initMap(LatLng point, String name) {
        BaiduMap baiduMap = mMapView.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(15.0f);
        builder.target(point);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        baiduMap.clear();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.property_point);
        MarkerOptions markerOption = new MarkerOptions().position(point).icon(bitmapDescriptor);
        baiduMap.addOverlay(markerOption);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
    }


    /**
     * A horizontal image strip backed by bannerList. It must exist before the banner response
     * calls setNewData.
     */
    private void initBannerRecycle() {
        rvBanner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        houseBannerAdapter = new NewHouseBannerAdapter(R.layout.item_house_banner_image, bannerList);
        rvBanner.setAdapter(houseBannerAdapter);
    }

    /**
     * The popup's rows map to actions by index: 0 starts the edit chain, 1 confirms and calls
     * shangjiaXiajia, 2 opens GuanlianPeoeleActivity for result code 28, and 3 opens
     * AddSecondOwnerActivity with the current title. Any result from row 2 reloads the info
     * through onActivityResult.
     */
    private void initToolbar() {
        pupSecondHouseOperation = new PupSecondHouseOperation(this, new PupSecondHouseOperation.Order() {
            @Override
            public void order(int position) {
                pupSecondHouseOperation.dismiss();
                if (position == 0) {
                    editHouse();
                }
                if (position == 1) {
                    new TakeOrderDialog(SecondHouseActivity.this).builder()
                            .setTitle(houseStatus == 9 ? "确认上架" : "确认下架").setNegativeButton()
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    shangjiaXiajia();
                                }
                            }).show();
                }
                if (position == 2) {
                    startActivityForResult(new Intent(SecondHouseActivity.this, GuanlianPeoeleActivity.class)
                            .putExtra("serial_number", serial_number), 28);
                }
                if (position == 3) {
                    startActivity(new Intent(SecondHouseActivity.this, AddSecondOwnerActivity.class)
                            .putExtra("serial_number", serial_number).putExtra("title", tvHouseTitle.getText().toString()));
                }
            }
        });
        toolbarTitle.setText("房源详情");
        initToolbarNav(toolbar);
        tvToolbarOther.setText("更多操作");
        // The handler decides by the button's current text, not by any stored flag. Changing the
        // label text elsewhere changes what a tap does.
        tvToolbarOther.setOnClickListener(view -> {
            if ("更多操作".equals(tvToolbarOther.getText().toString())) {
                if (pupSecondHouseOperation != null) {
                    pupSecondHouseOperation.setTvXj(houseStatus);
                    // The popup is anchored to the top-right of the toolbar. It is shifted left by
                    // dp_12 and down by the title height plus the status-bar height, so it opens
                    // just below the toolbar.
                    pupSecondHouseOperation.showAtLocation(toolbar, Gravity.TOP | Gravity.RIGHT,
                            (int) getResources().getDimension(R.dimen.dp_12), toolbarTitle.getHeight() + StatusBarTools.getStatusBarHeight(this));
                }
            } else {
                startActivity(new Intent(this, MeRecommendHouseDetailsActivity.class)
                        .putExtra("serial_number", serial_number)
                        .putExtra("house_type", 1));
            }
        });
    }

    /**
     * First step of the edit chain: it loads the first half of the edit data and passes it to
     * getEditHouse2. On success the dialog is dismissed with "" so no toast appears; on failure
     * the error text is toasted.
     */
    private void editHouse() {
        Api.getInstance().getEaitData1(serial_number)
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
                        getEditHouse2(data.getData());
                    } else {
                        StateUtils.codeAnalysis(this, data.getCode(), data.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    /**
     * Second step: it loads the second half and calls initEditData with both halves. This request
     * starts only after the first succeeds, so the two never run in parallel.
     */
    private void getEditHouse2(EditHouseData1.DataBean data1) {
        Api.getInstance().getEaitData2(serial_number)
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
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    /**
     * Merges both halves into one PushErshoufangContentBean and saves it as JSON through
     * saveHouseSell. It then opens PushErshoufangActivity1, which gets the data only through that
     * stored JSON, so the save must come first.
     */
    private void initEditData(EditHouseData1.DataBean data1, EditHouseData2.DataBean data2) {
        PushErshoufangContentBean contentBean = new PushErshoufangContentBean();
        EditHouseData2.DataBean.HouseBean house = data2.getHouse();
        double lat = Double.parseDouble(house.getLat());
        double lng = Double.parseDouble(house.getLng());
        List<EditHouseData2.DataBean.HouseBean.HousePremisesPermitImagesBean> house_premises_permit_images = house.getHouse_premises_permit_images();
        String premisesPermitOne = "", permitId1 = "", premisesPermitTwo = "", permitId2 = "",
                premisesPermitThree = "", permitId3 = "", premisesPermitFour = "", permitId4 = "";
        // Permit images are sorted into four slots by type 1 to 4. A missing type leaves its image
        // and id as "", and a repeated type keeps the last entry in the list.
        for (int i = 0; i < house_premises_permit_images.size(); i++) {
            if (house_premises_permit_images.get(i).getType() == 1) {
                premisesPermitOne = house_premises_permit_images.get(i).getImage();
                permitId1 = house_premises_permit_images.get(i).getId();
            }
            if (house_premises_permit_images.get(i).getType() == 2) {
                premisesPermitTwo = house_premises_permit_images.get(i).getImage();
                permitId2 = house_premises_permit_images.get(i).getId();
            }
            if (house_premises_permit_images.get(i).getType() == 3) {
                premisesPermitThree = house_premises_permit_images.get(i).getImage();
                permitId3 = house_premises_permit_images.get(i).getId();
            }
            if (house_premises_permit_images.get(i).getType() == 4) {
                premisesPermitFour = house_premises_permit_images.get(i).getImage();
                permitId4 = house_premises_permit_images.get(i).getId();
            }
        }
        List<UploadimgBean.DataBean> weituoxieyi_images = data2.getHouse().getWeituoxieyi_images();
        // A blank ("","") entry is appended after the real entrustment images, inside the list
        // returned by data2, before it is handed to setBasics1.
        weituoxieyi_images.add(new UploadimgBean.DataBean("", ""));
        contentBean.setBasics1(false, house.getProvince_name(), house.getProvince_id(), house.getCity_name(), house.getCity_id()
                , house.getDistrict_name(), house.getDistrict_id(),  house.getHouse_name(), house.getFloor(), house.getTotal_floor(), house.getRoom(), house.getHall(),
                house.getToilet(), house.getOrientation(), house.getJianzhuniandai(), house.getUnit(), house.getDianti(), house.getBuilding_no(), house.getHouse_number(), house.getTaonei_area(), house.getJianzhu_area(),
                house.getXiaoqu_uid(), lng, lat, premisesPermitOne, permitId1, premisesPermitTwo, permitId2, premisesPermitThree, permitId3, premisesPermitFour, permitId4, "",house.getElevator(), "", house.getDoor(),
                house.getFangwuyongtu(), weituoxieyi_images);
        EditHouseData1.DataBean.ContractBean contract = data1.getContract();
        contentBean.setBasics2(contract.getHouse_title(), contract.getTotal_price(), contract.getZhuangxiuleixing(), contract.getHuoququdao(),
                contract.getHouse_tag(), house.getQuanlixingzhi(), house.getChanquannianxian(), contract.getFangwunianxian(), contract.getShifouweiyi(),
                contract.getFangdongzishu(), contract.getXiaoqujieshao(), contract.getFujinxuexiao(), contract.getFangyuanyoushi(), contract.getYezhuxintai(), contract.getShuifeixiangqing());
        List<EditHouseData1.DataBean.ContractBean.ImageBean> image = contract.getImage();
        // Server image groups are matched to the local template groups by substring: a local group
        // matches when its title contains the server group's title. One server title can fill
        // several local groups, and unmatched local groups keep their template contents.
        List<UploadImgGoupBean> gropu = GetImgGroupBean.getGropu();
        for (int i = 0; i < image.size(); i++) {  //循环修改后台数据
            for (int j = 0; j < gropu.size(); j++) {   //循环本地数据
                if (gropu.get(j).getTitle().indexOf(image.get(i).getTitle()) != -1) {
                    List<EditHouseData1.DataBean.ContractBean.ImageBean.ImglistBean> imglist = image.get(i).getImglist();     //获取该组图片
                    List<UploadimgBean.DataBean> imgSmall = gropu.get(j).getmImgSmall();
                    // Clearing first replaces the template's images with the server's for that
                    // group, rather than appending to them.
                    imgSmall.clear();
                    for (int s = 0; s < imglist.size(); s++) {
                        imgSmall.add(new UploadimgBean.DataBean(imglist.get(s).getId(), imglist.get(s).getImage()));
                    }
                    // A blank entry is appended when a group has fewer than four images, except
                    // for "主图图片". For example, 2 images give 3 entries, while 4 images or the main
                    // group get none.
                    if (imglist.size()<4&&!TextUtils.equals(image.get(i).getTitle(),"主图图片")){
                        imgSmall.add(new UploadimgBean.DataBean("", ""));
                    }
                }
            }
        }
        contentBean.setSerial_number(serial_number);
        contentBean.setImgListData(gropu);
        SharedPreUtils.getInstance(this).saveHouseSell(new Gson().toJson(contentBean));
        startActivity(new Intent(this, PushErshoufangActivity1.class).putExtra("off_the_shelf", offTheShelf));
    }

    /**
     * Sends the shelf request for this house. On success it notifies the two_house observers and
     * takes the new status from the response, so the next popup and confirmation title use the
     * updated state without reloading.
     */
    private void shangjiaXiajia() {
        Api.getInstance().shangjia_xiajia(serial_number)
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
                        GlobalObserverHelper.two_house.notifyObservers("");
                        houseStatus = bean.getData().getStatus();
                        ToastUtils.show("操作成功");
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    /**
     * The message argument is ignored here. Every caller gets the same progress dialog from the
     * base class.
     */
    @Override
    public void showLoadingDialog(String s) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String s) {
        closeProgressDialog();
        if (!TextUtils.isEmpty(s)) {
            ToastUtils.show("请求失败, " + s);
        }
    }

    /**
     * The listener has to be attached before initView or a tab starts a search, because results
     * arrive only through it.
     */
    private void initPoi() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
    }

    /**
     * Five fixed tabs. Selecting one restarts the nearby search around latLng, while reselecting
     * the current tab does nothing.
     */
    private void initTabLayout() {
        tablayout.addTab(tablayout.newTab()
                .setText("交通"));
        tablayout.addTab(tablayout.newTab()
                .setText("银行"));
        tablayout.addTab(tablayout.newTab()
                .setText("学校"));
        tablayout.addTab(tablayout.newTab()
                .setText("医院"));
        tablayout.addTab(tablayout.newTab()
                .setText("美食"));
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {


            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                String title = tab.getText().toString().trim();
                // The title becomes the keyword: "银行" searches "银行", while "交通" becomes "地铁$公交".
                // Radius, page size and page match the initial search in initView.
                mPoiSearch.searchNearby((new PoiNearbySearchOption()).location(latLng).radius(3000).keyword(title.equals("交通") ? "地铁$公交" : title).pageCapacity(10).pageNum(0));
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @OnClick({R.id.tv_genjin_start, R.id.iv_fab, R.id.ll_xiajia, R.id.tv_fangwudontai_start, R.id.ll_shouchang, R.id.ll_to_edit, R.id.ll_fenxiang, R.id.id_collect_jjrdh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_collect_jjrdh:
                // With no third-party mobile, the tap does nothing. Otherwise a confirm dialog
                // titled with the number leads to the dialer.
                if (TextUtils.isEmpty(secondHouseInfo.getThirdparty_agent_mobile())) {
                    return;
                }

                new TakeOrderDialog(SecondHouseActivity.this).builder()
                        .setTitle(secondHouseInfo.getThirdparty_agent_mobile()).setNegativeButton()
                        .setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + Uri.parse(secondHouseInfo.getThirdparty_agent_mobile()));
                                intent.setData(data);
                                startActivity(intent);
                            }
                        }).show();
                break;
            case R.id.iv_fab:
                addGongfangchi();
                break;
            // The share button's label picks the action. "提供意向客源" sends the supply request and
            // returns, "分享获客" fetches share data and moves on to getAuthList, and any other label
            // does nothing.
            case R.id.ll_fenxiang:
                if ("提供意向客源".equals(tvFenxiang.getText().toString())) {
                    Api.getInstance().tigongKeyuan(serial_number)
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
                                dismissLoadingDialog("");
                                if (data.getCode() == 0) {
                                    ToastUtils.show("提供客源成功");
                                } else {
                                    StateUtils.codeAnalysis(this, data.getCode(), data.getMsg());
                                }
                            }, throwable -> {
                                dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                            });
                    return;
                }
                if ("分享获客".equals(tvFenxiang.getText().toString())) {
                    // Requests share content of type "ershoufang_details". The payload and its
                    // short_code are passed on together so that the later platform choice can
                    // record the short code.
                    Api.getInstance().getShare(serial_number, "ershoufang_details", "", "")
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
                                dismissLoadingDialog("");
                                if (data.getCode() == 0) {
                                    getAuthList(data.getData(), data.getData().getShort_code());
                                } else {
                                    StateUtils.codeAnalysis(this, data.getCode(), data.getMsg());
                                }
                            }, throwable -> {
                                dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                            });
                }
                break;
            case R.id.tv_genjin_start:
                startActivity(new Intent(this, GenjinListActivity.class).putExtra("serial_number", serial_number).putExtra("hosue_name", tvLoaction.getText().toString()));
                break;
            case R.id.tv_fangwudontai_start:
                startActivity(new Intent(this, AllHouseStateActitity.class).putExtra("serial_number", serial_number));
                break;
            case R.id.ll_to_edit:
                editHouse();
                break;
            case R.id.ll_shouchang:
                // For the owner, whose label was set in initView, this opens the follow-up list
                // instead of toggling collect.
                if (tvShouchang.getText().toString().equals("编辑跟进记录")) {
                    startActivity(new Intent(this, GenjinListActivity.class).putExtra("serial_number", serial_number).putExtra("hosue_name", tvLoaction.getText().toString()));
                    return;
                }
                // The flag is 2 while the item is selected (already collected) and 1 otherwise.
                // For example, tapping "已收藏" sends 2.
                int flag = tvShouchang.isSelected() ? 2 : 1;
                Api.getInstance().secondHouseShouchang(serial_number, flag)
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
                                // The new look is chosen from the selected state at response time,
                                // so each success flips between "收藏" and "已收藏" together with its
                                // colour and background.
                                if (tvShouchang.isSelected()) {
                                    tvShouchang.setText("收藏");
                                    ToastUtils.show("已取消收藏");
                                    tvShouchang.setTextColor(getResources().getColor(R.color.origin));
                                    tvShouchang.setSelected(false);
                                    llShouchang.setBackground(getResources().getDrawable(R.drawable.pink_btn_bg));
                                } else {
                                    tvShouchang.setText("已收藏");
                                    ToastUtils.show("收藏成功");
                                    tvShouchang.setTextColor(getResources().getColor(R.color.gray));
                                    tvShouchang.setSelected(true);
                                    llShouchang.setBackground(getResources().getDrawable(R.drawable.gray_btn_bg));
                                }
                            } else {
                                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                            }
                        }, throwable -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                        });
                break;
            case R.id.ll_xiajia:
                // State 1 is already blocked here; initView also disabled the view in that state.
                if (isXiajia == 1) {
                    return;
                }
                FlowMatrixAuthorizationDialog dialog;
                dialog = new FlowMatrixAuthorizationDialog(this);
                dialog.show();
                dialog.setTitle("温馨提示");
                dialog.setCancel("取消");
                dialog.setDefine("去编辑");
                // Shows the reason chosen in getSecondHouseInfoData. Its confirm button starts the
                // same edit chain as ll_to_edit and then closes the dialog.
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
        }
    }

    /**
     * Set only from a non-empty bohui or xiajia reason, and kept across reloads when both are
     * empty.
     */
    private String reason;

    /**
     * A null or empty authorization list opens sharing with the flag true, which leaves out the
     * "短视频" button. A non-empty list adds it. On error, the message is toasted through
     * dismissLoadingDialog.
     */
    private void getAuthList(final ShareBean.DataBean data, final String short_code) {
        //数据授权列表
        new FlowMatrixAuthorizationService().getAuthList(new FlowMatrixAuthorizationService.CallBack() {
            @Override
            public void onSuccess(List<DockingAppInfo> list) {
                if (list == null || list.size() == 0) {
                    fenxiang(data, true, short_code);
                } else {
                    fenxiang(data, false, short_code);
                }
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog(msg);
            }

            @Override
            public void onRequest() {
            }
        });
    }


    /**
     * Opens a share board with two SHARE_MEDIA.WEIXIN platforms and custom buttons. A null
     * share_media in the callback means a custom button was tapped, and platform.mKeyword then
     * identifies it by the keyword given to addButton.
     */
    private void fenxiang(final ShareBean.DataBean data, boolean isEmptyAddButtonLugou, final String short_code) {
        ShareAction action = new ShareAction(this)
                .withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {
                        // These local files are deleted on every board tap, before the choice is
                        // handled.
                        DownFileUtils.deleteSingleFile("/storage/emulated/0/video.mp4");
                        DownFileUtils.deleteDirectory("/storage/emulated/0/fdt/img/images");
                        if (share_media == null) {
                            // The keywords match the second argument of the addButton calls below:
                            // "liuliang", "rili" and "duanping".
                            if (platform.mKeyword.equals("liuliang")) {
                                new VideoSourceDialog(SecondHouseActivity.this).builder()
                                        .setData(serial_number, "ershoufang", tvHouseTitle.getText().toString(), getIntent().getStringExtra("sec_data")).show();
                            } else if (platform.mKeyword.equals("rili")) {
                                startActivity(new Intent(SecondHouseActivity.this, RiliHouseCheckedActivity.class)
                                        .putExtra("jingxuanfangyuan", serial_number)
                                        .putExtra("house_flag", "ershoufang"));
                            } else if (platform.mKeyword.equals("duanping")) {
                                startActivity(new Intent(SecondHouseActivity.this, DuanpinHouseCheckedActivity.class)
                                        .putExtra("jingxuanfangyuan", serial_number)
                                        .putExtra("house_flag", "ershoufang"));
                            }
                        } else {
                            // Only platform shares record the short code; the custom buttons skip
                            // it.
                            BuriedPointUtils.getInstance().executeBuriedPoint(short_code);
                            // A "wxsession" target with a non-empty origin id gets a mini-program
                            // card built from the H5 URL, image_200, xcx_url and origin id. All
                            // other cases share a web link with the regular image.
                            if (share_media.getName().equals("wxsession") && !TextUtils.isEmpty(data.getXcx_origin_id())) {
                                UMMin min = new UMMin(data.getH5_url());
                                UMImage image = new UMImage(SecondHouseActivity.this, data.getImage_200());
                                min.setThumb(image);
                                min.setTitle(data.getTitle());
                                // An empty introduction is replaced by a single space rather than
                                // passed as empty.
                                min.setDescription(TextUtils.isEmpty(data.getIntroduce()) ? " " : data.getIntroduce());
                                min.setPath(data.getXcx_url());
                                min.setUserName(data.getXcx_origin_id());
                                new ShareAction(SecondHouseActivity.this)
                                        .withMedia(min)
                                        .setPlatform(share_media)//传入平台
                                        .share();
                            } else {
                                UMImage image = new UMImage(SecondHouseActivity.this, data.getImage());
                                UMWeb umWeb = new UMWeb(data.getH5_url());
                                umWeb.setTitle(data.getTitle());//标题
                                umWeb.setThumb(image);
                                umWeb.setDescription(TextUtils.isEmpty(data.getIntroduce()) ? " " : data.getIntroduce());
                                new ShareAction(SecondHouseActivity.this).withMedia(umWeb).setPlatform(share_media).share();
                            }

                        }

                    }
                });
        // The flag is true only when the authorization list was empty or null.
        if (!isEmptyAddButtonLugou) {
            action.addButton("短视频", "liuliang", "icon_video", "icon_video");
        }
        action.addButton("房产日历", "rili", "home_rili", "home_rili");
        action.addButton("房产短评", "duanping", "home_duanping", "home_duanping");
        action.open();
    }

    /**
     * Operation code sent by addGongfangchi. It is reset to -1 at the start of each call and set
     * to 2 only for is_gongfang 2.
     */
    int gongfangChaozuo = -1;

    /**
     * For is_gongfang 1, nothing happens. For 0, GonfangchiBiliActivity opens for a result, and
     * its result reloads the info through onActivityResult. For 2, and any other value, a removal
     * confirmation sends addGongfangchi with the current code, then reloads the info so the FAB
     * icon updates.
     */
    private void addGongfangchi() {
        gongfangChaozuo = -1;
        if (is_gongfang == 1) {
            return;
        }
        if (is_gongfang == 0) {
            startActivityForResult(new Intent(this, GonfangchiBiliActivity.class).putExtra("serial_number", serial_number), GonfangchiBiliActivity.ACTIVITI_INTENT);
            return;
        }
        if (is_gongfang == 2) {
            gongfangChaozuo = 2;
        }
        new TakeOrderDialog(this).builder()
                .setTitle("确认移出公房池").setNegativeButton()
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the operation code with four empty string arguments. A failure
                        // ends in an empty error lambda, so no message is shown.
                        Api.getInstance().addGongfangchi(serial_number, gongfangChaozuo, "", "", "", "")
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
                                        getSecondHouseInfoData();
                                    } else {
                                        StateUtils.codeAnalysis(SecondHouseActivity.this, bean.getCode(), bean.getMsg());
                                    }
                                }, throwable -> {
                                });
                    }
                }).show();
    }

    /**
     * Any request code and any result code, including a cancel, trigger a fresh info load, which
     * re-runs initView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getSecondHouseInfoData();
    }

    /**
     * Used when the existing instance is brought back with a new intent. It reloads the info and
     * banner for the serial_number read in onCreate, and the new intent's extras are not read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "singletask");
        getSecondHouseInfoData();
        getSecondBannerData();
    }
}
