/*
 * Shows the details of one office listing, picked by the "serial_number" intent extra. onCreate
 * sets up the list adapters, map, tabs and nearby-search client, then fires four independent
 * RxJava requests: details, banner images, related personnel and the latest record. Their
 * main-thread callbacks fill the views. The details callback, initView, is the hub: it records the
 * status in houseStatus, hides empty rows, moves the map to the listing and starts the first
 * nearby search, whose results arrive in listener. Sharing runs share request, then getAuthList,
 * then fenxiang, then the Umeng board, and results from started activities or a new intent trigger
 * reloads.
 */
package veldetor.agent.room.personal.ui.fragment.residence.details;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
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
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.JingjirenCardActivity;
import veldetor.agent.room.personal.ui.activity.flow.model.author.DockingAppInfo;
import veldetor.agent.room.personal.ui.activity.flow.service.FlowMatrixAuthorizationService;
import veldetor.agent.room.personal.ui.activity.flow.ui.ImagesActivity;
import veldetor.agent.room.personal.ui.activity.liebian.model.ShareBean;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.HouseBannerAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.HouseZhoubiansheshiAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.NewHouseBannerAdapter;
import veldetor.agent.room.personal.ui.activity.rent_house.ResidenceGenjinListActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.adapter.RentHouseFacilityAdapter;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseFacilityBean;
import veldetor.agent.room.personal.ui.activity.second_house.AllRentHouseStateActitity;
import veldetor.agent.room.personal.ui.activity.second_house.model.GenjinListBean;
import veldetor.agent.room.personal.ui.fragment.residence.adapter.ResidenceMaintainRelevantPersonnelAdapter;
import veldetor.agent.room.personal.ui.fragment.residence.add_residence.AddResidenceEssentialInformationActivity;
import veldetor.agent.room.personal.ui.fragment.residence.add_residence.RelationActivity;
import veldetor.agent.room.personal.ui.fragment.residence.model.ResidenceBannerResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.ResidenceDetailsResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.ResidenceMaintainRelevantPersonnelListResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.ResidenceSwitchResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.UpdateResidenceResponse;
import veldetor.agent.room.personal.utils.DownFileUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CircleImageView;
import veldetor.agent.room.personal.view.FlowMatrixAuthorizationDialog;
import veldetor.agent.room.personal.view.PupResidenceOperation;
import veldetor.agent.room.personal.view.PupSecondHouseOperation;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ResidenceDetailsActivity extends BaseActivity {
    /**
     * Used only for the Log.e calls in the personnel scroll listener, the POI listener and
     * onNewIntent.
     */
    private static final String TAG = "NewHouseActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_toolbar_other)
    TextView tvToolbarOther;
    /**
     * Horizontal strip backed by bannerList; getRentBannerData replaces its content with every URL
     * from every image group.
     */
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;
    @BindView(R.id.tv_qitian_num)
    TextView tvQitianNum;
    @BindView(R.id.tv_sanshitian_num)
    TextView tvSanshitianNum;
    /**
     * Lists at most three nearby POIs, filled by listener from whatever search returned last.
     */
    @BindView(R.id.rv_dituzhoubian)
    RecyclerView rvDituzhoubian;
    @BindView(R.id.tv_fangwudontai_start)
    TextView tvFangwudontaiStart;
    @BindView(R.id.tv_genjin_start)
    TextView tvGenjinStart;
    @BindView(R.id.tv_gengjin_fangshi)
    TextView tvGengjinFangshi;
    @BindView(R.id.tv_genjinneiron)
    TextView tvGenjinneiron;
    @BindView(R.id.tv_gj_next_time)
    TextView tvGjNextTime;
    @BindView(R.id.tv_gj_time)
    TextView tvGjTime;
    /**
     * Image strip for the newest record only; getGenjinListData shows it when that record has at
     * least one image and hides it otherwise.
     */
    @BindView(R.id.rv_genjin_img)
    RecyclerView rvGenjinImg;
    /**
     * Its text doubles as a flag: onViewClicked opens the record list only when the text equals
     * "编辑跟进记录", which initView sets only when is_me is 1.
     */
    @BindView(R.id.tv_shouchang)
    TextView tvShouchang;
    @BindView(R.id.tv_xiajia)
    TextView tvXiajia;
    /**
     * Its current text selects which request the ll_fenxiang click sends: "提供意向客源" or "分享获客"; any
     * other text makes the click do nothing.
     */
    @BindView(R.id.tv_fenxiang)
    TextView tvFenxiang;
    @BindView(R.id.tv_zon_num)
    TextView tvZonNum;
    @BindView(R.id.tv_to_edit)
    TextView tvToEdit;
    @BindView(R.id.ll_double_btn)
    LinearLayout llDoubleBtn;
    /**
     * Five category tabs; selecting one reruns the nearby search around the current latLng.
     */
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    /**
     * Paged by a PagerSnapHelper; its first visible position drives the indicator colours in
     * viewRefresh.
     */
    @BindView(R.id.rv_related_personnel)
    RecyclerView rvRelatedPersonnel;
    @BindView(R.id.rv_house_state)
    RecyclerView rvHouseState;
    @BindView(R.id.tv_selling_type)
    TextView tvSellingType;
    @BindView(R.id.tv_loaction)
    TextView tvLoaction;
    /**
     * Five-column grid over the fixed facility list built in initFacilityRecycle, so the twelve
     * entries lay out as rows of 5, 5 and 2.
     */
    @BindView(R.id.id_house_facility)
    RecyclerView idHouseFacility;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_view_group)
    LinearLayout llViewGroup;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_mingpian)
    ImageView ivMingpian;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @BindView(R.id.ll_about_people)
    LinearLayout llAboutPeople;
    @BindView(R.id.ll_fangwudongtai)
    LinearLayout llFangwudongtai;
    @BindView(R.id.ll_genjinjilu)
    LinearLayout llGenjinjilu;
    @BindView(R.id.ll_shouchang)
    LinearLayout llShouchang;
    @BindView(R.id.ll_xiajia)
    LinearLayout llXiajia;
    @BindView(R.id.ll_fenxiang)
    LinearLayout llFenxiang;
    @BindView(R.id.ll_to_edit)
    LinearLayout llToEdit;
    /**
     * Empty container that receives the MapView built in creatMap, which lets the map options be
     * fixed before the view exists.
     */
    @BindView(R.id.id_mapview)
    FrameLayout idMapview;
    //写字楼
    @BindView(R.id.tv_residence_title)
    TextView residenceTitle;//房源标题
    @BindView(R.id.residence_category)
    TextView residenceCategory;//类别
    @BindView(R.id.id_residence_area)
    TextView residenceArea;//面积
    @BindView(R.id.free_rent_day)
    TextView freeRentDay;//免租天数
    @BindView(R.id.residence_floor)
    TextView residence_floor;//楼层
    @BindView(R.id.residence_orientation)
    TextView residenceOrientation;//朝向
    @BindView(R.id.residence_property_fee)
    TextView residencePropertyFee;//物业费
    @BindView(R.id.residence_eleovtor)
    TextView residenceEleovtor;//电梯
    @BindView(R.id.property_rating)
    TextView propertyRating;//物业评级
    @BindView(R.id.floor_height)
    TextView floorHeight;//楼层高度
    @BindView(R.id.registered_company)
    TextView registeredCompany;//可注册公司
    @BindView(R.id.renovation_category)
    TextView renovationCategory;//装修类别
    @BindView(R.id.workstation_number)
    TextView workstationNumber;//可容纳工位数

    //布局
    @BindView(R.id.text1)
    LinearLayout text1;
    /**
     * text1 to text10 and tihuLayout (text0) are row containers that initView hides with GONE when
     * the value is empty, taking the label with it. The mapping is not in number order: text1
     * building type, text2 free days, text3 floor, text4 orientation, text5 elevator, text6
     * property fee, text7 office level, text8 enrollment, text9 storey height, text10 decoration,
     * text0 seat number.
     */
    @BindView(R.id.text3)
    LinearLayout text3;
    @BindView(R.id.text4)
    LinearLayout text4;
    @BindView(R.id.text5)
    LinearLayout text5;
    @BindView(R.id.text6)
    LinearLayout text6;
    @BindView(R.id.text7)
    LinearLayout text7;
    @BindView(R.id.text9)
    LinearLayout text9;
    @BindView(R.id.text8)
    LinearLayout text8;
    @BindView(R.id.text10)
    LinearLayout text10;
    @BindView(R.id.house_desc)
    TextView houseDesc;
    @BindView(R.id.text0)
    LinearLayout tihuLayout;
    @BindView(R.id.text2)
    LinearLayout text2;
    /**
     * Filled without an empty check, so unlike the rows above the two rent lines are always
     * visible once details arrive.
     */
    @BindView(R.id.day_rent_money)
    TextView dayRentMoney;
    @BindView(R.id.month_rent_money)
    TextView monthRentMoney;


    private String reason;
    /**
     * Backing list shared with houseZhoubiansheshiAdapter; listener clears and refills this same
     * instance before handing it back to the adapter.
     */
    List<PoiInfo> zhoubiansheshiList = new ArrayList<>();
    /**
     * Starts as the fixed coordinate set in creatMap and is replaced in initView. Tab searches
     * read whatever value is current, so a tab picked before the details arrive searches around
     * the initial coordinate.
     */
    private LatLng latLng;
    private NewHouseBannerAdapter houseBannerAdapter;
    private HouseZhoubiansheshiAdapter houseZhoubiansheshiAdapter;
    private PoiSearch mPoiSearch;
    private RentHouseFacilityAdapter rentHouseFacilityAdapter;
    /**
     * The fixed facility entries; initView marks matches by mutating these objects through the
     * adapter.
     */
    private List<RentHouseFacilityBean> sheshiList;
    private int is_gongfang;
    private int is_me;
    private MapView mMapView;
    private PupResidenceOperation pupRentHouseOperation;
    private int is_guanlian;
    /**
     * Copied from the listing status in initView; onViewClicked skips the ll_xiajia dialog when it
     * equals 1.
     */
    private int isXiajia;
    private int offTheShelf;
    /**
     * Replaced in onCreate by the intent extra, which is null if the launcher did not supply it;
     * every request and every started activity in this class passes this value.
     */
    private String serial_number = "";
    /**
     * Shared with genjinImgAdapter; getGenjinListData appends the newest record's images here.
     */
    List<String> genjinImgList = new ArrayList<>();

    HouseBannerAdapter genjinImgAdapter;
    /**
     * initView only swaps the share button text when this equals 2.
     */
    private int publicHouseType = 0;
    List<ResidenceMaintainRelevantPersonnelListResponse.DataBean.ListBean> peopleBeans = new ArrayList<>();
    private ResidenceMaintainRelevantPersonnelAdapter residenceMaintainRelevantPersonnelAdapter;
    List<View> viewList = new ArrayList<>();
    /**
     * Last first-visible personnel position; the scroll listener calls viewRefresh only when the
     * position differs from this.
     */
    private int viewPosition = 0;
    /**
     * Latest details payload, stored by getResidenceHouseInfoData before initView reads it.
     */
    private ResidenceDetailsResponse.DataBean residenceInfo;
    private int caozuo;
    /**
     * Order matters: bind views first, build the adapters, map and PoiSearch next, and only then
     * start requests. initView calls houseZhoubiansheshiAdapter.setPoint, initMap and mPoiSearch,
     * which must already exist. The responses are delivered on the main thread after onCreate
     * returns, so the setup is complete before any of them lands.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent, then tinted white; the toolbar popup offset in
        // initToolbar adds the status-bar height to account for content drawn beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_residence_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // unbinder is inherited from BaseActivity, which holds the binding.
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        initToolbar();
        initBannerRecycle();
        initTabLayout();
        creatMap();
        initDituzhoubianRecycle();
        initPoi();
        initPeopleRecycle();
        initFacilityRecycle();
        initGenjingRecycle();
        // The four requests run concurrently and may complete in any order; each callback writes
        // to its own views, so none depends on another having finished.
        getResidenceHouseInfoData();//获取租房详情
        getRentBannerData();//上部banner
        getAboutPeopleData();
        getGenjinListData();
    }

    /**
     * 设施recycler
     */
    private void initFacilityRecycle() {
        // Each entry starts with selection flag -1 and a title that must equal a server facility
        // name exactly; initView sets the flag to 1 on matches, for example a server value "电梯"
        // marks the last entry.
        idHouseFacility.setLayoutManager(new GridLayoutManager(this, 5));
        sheshiList = new ArrayList<>();
        sheshiList.add(new RentHouseFacilityBean("宽带", getResources().getDrawable(R.drawable.selector_rent_kd),-1,"宽带"));
        sheshiList.add(new RentHouseFacilityBean("有线电视", getResources().getDrawable(R.drawable.selector_rent_dianshi),-1,"有线电视"));
        sheshiList.add(new RentHouseFacilityBean("水", getResources().getDrawable(R.drawable.selector_rent_shui),-1,"水"));
        sheshiList.add(new RentHouseFacilityBean("电", getResources().getDrawable(R.drawable.selector_rent_dian),-1,"电"));
        sheshiList.add(new RentHouseFacilityBean("电话", getResources().getDrawable(R.drawable.selector_rent_dianhua),-1,"电话"));
        sheshiList.add(new RentHouseFacilityBean("中央空调", getResources().getDrawable(R.drawable.selector_rent_kongtiao),-1,"中央空调"));
        sheshiList.add(new RentHouseFacilityBean("集中供暖", getResources().getDrawable(R.drawable.selector_rent_gongnuan),-1,"集中供暖"));
        sheshiList.add(new RentHouseFacilityBean("办公家具", getResources().getDrawable(R.drawable.selector_rent_jiaju),-1,"办公家具"));
        sheshiList.add(new RentHouseFacilityBean("免费车位", getResources().getDrawable(R.drawable.selector_rent_chewei),-1,"免费车位"));
        sheshiList.add(new RentHouseFacilityBean("员工餐厅", getResources().getDrawable(R.drawable.selector_rent_yoncan),-1,"员工餐厅"));
        sheshiList.add(new RentHouseFacilityBean("安全监控", getResources().getDrawable(R.drawable.selector_rent_jiankong),-1,"安全监控"));
        sheshiList.add(new RentHouseFacilityBean("电梯", getResources().getDrawable(R.drawable.selector_rent_dianti),-1,"电梯"));
        rentHouseFacilityAdapter = new RentHouseFacilityAdapter(R.layout.item_recycle_facility, sheshiList);
        idHouseFacility.setAdapter(rentHouseFacilityAdapter);
        idHouseFacility.setFocusable(false);
    }

    private void initGenjingRecycle() {
        // Horizontal strip whose adapter shares genjinImgList, so appending to that list and
        // calling setNewData is enough to refresh it.
        rvGenjinImg.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        genjinImgAdapter = new HouseBannerAdapter(R.layout.item_genjin_img, genjinImgList);
        rvGenjinImg.setAdapter(genjinImgAdapter);
    }
    /**
     * 跟进
     */
    private void getGenjinListData() {
        // Requests the record list with two empty filter arguments and shows only the first
        // element. A non-zero code goes to StateUtils.codeAnalysis and a transport failure is
        // toasted.
        Api.getInstance().getResidenceGenjinList(serial_number, "", "")
                .compose(RxScheduler.<GenjinListBean>observableTransformer())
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
                        // With an empty list the record block keeps whatever visibility it already
                        // had and no click listeners are attached.
                        if (list.size() > 0) {
                            llGenjinjilu.setVisibility(View.VISIBLE);
                            GenjinListBean.DataBean.ListBean listBean = list.get(0);
                            // Glide.with(this) binds the avatar load to this activity's lifecycle,
                            // so the load is cancelled if the activity is destroyed.
                            Glide.with(this)
                                    .load(listBean.getShop_personnel_info().getTouxiang_image())
                                    .into(ivHead);

                            tvName.setText(listBean.getShop_personnel_info().getName());
                            tvGengjinFangshi.setText("跟进方式：" + (listBean.getType()));
                            tvGenjinneiron.setText("跟进内容：" + listBean.getRemarks());
                            tvGjNextTime.setText("下次跟进时间：" + listBean.getNext_time());

                            tvGjTime.setText("跟进时间：" + listBean.getCreate_time());

                            // Images of the chosen record are appended and the adapter refreshed;
                            // the strip's visibility then follows the list size.
                            genjinImgList.addAll(listBean.getImages());
                            genjinImgAdapter.setNewData(genjinImgList);
                            if (genjinImgList.size() > 0) {
                                rvGenjinImg.setVisibility(View.VISIBLE);
                            } else {
                                rvGenjinImg.setVisibility(View.GONE);
                            }
                            // The call icon opens a dialog titled with the contact's mobile; "拨打"
                            // then opens the dialer via ACTION_DIAL, which pre-fills the number
                            // without placing the call.
                            ivCall.setOnClickListener(v -> new TakeOrderDialog(this)
                                    .builder()
                                    .setTitle(listBean.getShop_personnel_info().getMobile())
                                    .setNegativeButton()
                                    .setPositiveButton("拨打", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            Uri data = Uri.parse("tel:" + listBean.getShop_personnel_info().getMobile());
                                            intent.setData(data);
                                            startActivity(intent);
                                        }
                                    })
                                    .show());
                            ivMingpian.setOnClickListener(v -> {
                                // An empty card image URL stops here with a toast instead of
                                // opening the card screen with nothing to show.
                                if (TextUtils.isEmpty(listBean.getShop_personnel_info().getJingjiren_image())) {
                                    ToastUtils.show("该经纪人未上传经纪人信息卡");
                                    return;
                                }
                                Intent intent = new Intent(this, JingjirenCardActivity.class);
                                intent.putExtra("jingjirenKapian", listBean.getShop_personnel_info().getJingjiren_image());
                                startActivity(intent);
                            });
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }

    //相关人员
    private void getAboutPeopleData() {
        // Loads the related personnel; unlike the other loads it reads getData without checking
        // the response code.
        Api.getInstance().getResidenceMaintainRelevantPersonnelList(serial_number)
                .compose(RxScheduler.<ResidenceMaintainRelevantPersonnelListResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null or empty list leaves the section's visibility unchanged; otherwise
                    // the section is shown and the items appended to peopleBeans, which the
                    // adapter shares.
                    if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                        llAboutPeople.setVisibility(View.VISIBLE);
                        peopleBeans.addAll(response.getData().getList());
                        residenceMaintainRelevantPersonnelAdapter.setNewData(peopleBeans);
                    }
                }, throwable -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }

    private List<String> bannerList = new ArrayList<>();

    //详情轮播
    private void getRentBannerData() {
        Api.getInstance().getResidenceDetailsBanner(serial_number)
                .compose(RxScheduler.<ResidenceBannerResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Flattens every image group's URL list into one banner list in order; groups
                    // [a, b] and [c] give [a, b, c].
                    if (response.getCode() == 0) {
                        // Cleared first because onNewIntent calls this method again, and the new
                        // URLs must replace the earlier ones rather than follow them.
                        bannerList.clear();
                        for (int i = 0; i < response.getData().getImages().size(); i++) {
                            //客户图片
                            List<String> urllist = new ArrayList<>();
                            for (String url : response.getData().getImages().get(i).getUrl()) {
                                urllist.add(url);
                            }
                            bannerList.addAll(urllist);
                            houseBannerAdapter.setNewData(bannerList);
                        }
                    } else {
                        StateUtils.codeAnalysis(this, response.getCode(), response.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }

    /**
     * Applies one details payload to the whole screen: status fields, action buttons, the
     * attribute rows, the map, the first nearby search, the description text and facility flags,
     * in that order.
     */
    private void initView(ResidenceDetailsResponse.DataBean residenceInfo) {
        // houseStatus feeds the popup label in initToolbar and the confirm dialog title;
        // shangjiaXiajia later overwrites it with the server's new status.
        houseStatus = residenceInfo.getStatus();
        if (publicHouseType == 2) {
            if (residenceInfo.getIs_me()!=1) {
                tvFenxiang.setText("提供意向客源");
                tvFenxiang.setCompoundDrawables(null, null, null, null);
            }

        }
        offTheShelf = residenceInfo.getStatus();
        isXiajia = residenceInfo.getStatus();
        // Only when is_me is 1 is the button shown and relabelled; its new text is what
        // onViewClicked checks before opening the record list.
        if (residenceInfo.getIs_me()==1) {
            llShouchang.setVisibility(View.VISIBLE);
            tvShouchang.setText("编辑跟进记录");
            Drawable drawable = getResources().getDrawable(R.drawable.ico_bianji);
            // setCompoundDrawables draws nothing for a drawable without bounds, so its bounds are
            // set to the minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvShouchang.setCompoundDrawables(drawable, null, null, null);
        } else {
            llShouchang.setVisibility(View.GONE);
        }

        // The "更多操作" entry is shown when is_me is 1 or the user's role equals UserBean.CHAOJI;
        // user is inherited from BaseActivity.
        if (residenceInfo.getIs_me()==1||user.getJuese() == UserBean.CHAOJI) {
            tvToolbarOther.setVisibility(View.VISIBLE);
        } else {
            tvToolbarOther.setVisibility(View.GONE);
        }

        residenceTitle.setText(residenceInfo.getHouse_title());

        dayRentMoney.setText(residenceInfo.getRent_daily()+"元/㎡/天");
        monthRentMoney.setText(residenceInfo.getRent_monthly()+"万元/月");

        residenceArea.setText(residenceInfo.getJianzhu_area() + "㎡");
        if (StringUtil.isEmpty(residenceInfo.getBuilding_type())) {
            text1.setVisibility(View.GONE);
        } else {
            residenceCategory.setText(residenceInfo.getBuilding_type());
        }
        if (StringUtil.isEmpty(residenceInfo.getFree_days())) {
            text2.setVisibility(View.GONE);
        } else {
            freeRentDay.setText(residenceInfo.getFree_days());
        }
        // Floor display covers four cases: floor "3" and total "20" gives "3/20", only total "20"
        // gives "20", only floor "3" gives "3", both empty hides the row.
        if (StringUtil.isEmpty(residenceInfo.getFloor()) && StringUtil.isEmpty(residenceInfo.getTotal_floor())) {
            text3.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(residenceInfo.getFloor()) && !StringUtil.isEmpty(residenceInfo.getTotal_floor())) {
            residence_floor.setText(residenceInfo.getTotal_floor());
        }
        if (!StringUtil.isEmpty(residenceInfo.getFloor()) && StringUtil.isEmpty(residenceInfo.getTotal_floor())) {
            residence_floor.setText(residenceInfo.getFloor());
        }
        if (!StringUtil.isEmpty(residenceInfo.getFloor()) && !StringUtil.isEmpty(residenceInfo.getTotal_floor())) {
            residence_floor.setText(residenceInfo.getFloor() + "/" + residenceInfo.getTotal_floor());
        }

        if (StringUtil.isEmpty(residenceInfo.getOrientation())) {
            text4.setVisibility(View.GONE);
        } else {
            residenceOrientation.setText(residenceInfo.getOrientation());
        }
        if (StringUtil.isEmpty(residenceInfo.getService_charge())) {
            text6.setVisibility(View.GONE);
        } else {
            residencePropertyFee.setText(residenceInfo.getService_charge() + "元/㎡");
        }

        if (StringUtil.isEmpty(residenceInfo.getElevator())) {
            text5.setVisibility(View.GONE);
        } else {
            residenceEleovtor.setText(residenceInfo.getElevator());
        }
        if (StringUtil.isEmpty(residenceInfo.getOffice_level())) {
            text7.setVisibility(View.GONE);
        } else {
            propertyRating.setText(residenceInfo.getOffice_level());
        }
        if (StringUtil.isEmpty(residenceInfo.getStorey_height())) {
            text9.setVisibility(View.GONE);
        } else {
            floorHeight.setText(residenceInfo.getStorey_height());
        }

        tvLoaction.setText(residenceInfo.getHouse_name());
        if (StringUtil.isEmpty(residenceInfo.getEnrollment())) {
            text8.setVisibility(View.GONE);
        } else {
            registeredCompany.setText(residenceInfo.getEnrollment());
        }
        if (StringUtil.isEmpty(residenceInfo.getDecoration())) {
            text10.setVisibility(View.GONE);
        } else {
            renovationCategory.setText(residenceInfo.getDecoration());
        }

        tvSellingType.setText(residenceInfo.getPayment_type());
        if (StringUtil.isEmpty(residenceInfo.getSeat_number())) {
            tihuLayout.setVisibility(View.GONE);
        } else {
            workstationNumber.setText(residenceInfo.getSeat_number());
        }
        // Double.parseDouble throws on a null or non-numeric coordinate; inside this onNext that
        // ends the subscription and goes to the empty error handler, so the search, description
        // and facilities below are skipped with no message.
        latLng = new LatLng(Double.parseDouble(residenceInfo.getLat()), Double.parseDouble(residenceInfo.getLng()));
        houseZhoubiansheshiAdapter.setPoint(latLng, "");
        // Recentres the map on the listing and replaces the placeholder marker placed by creatMap.
        initMap(latLng, "name");
        // First nearby search, using the same keyword string the "交通" tab maps to, so the list
        // matches the first tab until another one is picked.
        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(3000).keyword("地铁$公交").pageCapacity(10).pageNum(0));
        String s = "";

        // Builds the description from up to five sections, each a heading, a newline and the
        // indented text. Only highlight "X" yields "房屋介绍\n       X\n". The last section has no
        // trailing newline, and when all are empty s stays "" and both heading and text are
        // hidden.
        if (!StringUtil.isEmpty(residenceInfo.getHighlight())) {
            s = s + "房屋介绍\n       " + residenceInfo.getHighlight() + "\n";
        }
        if (!StringUtil.isEmpty(residenceInfo.getSupporting_around())) {
            s = s + "配套设施\n       " + residenceInfo.getSupporting_around() + "\n";
        }
        if (!StringUtil.isEmpty(residenceInfo.getOffice_superiority())) {
            s = s + "项目优势\n       " + residenceInfo.getOffice_superiority() + "\n";
        }
        if (!StringUtil.isEmpty(residenceInfo.getService_introduction())) {
            s = s + "服务介绍\n       " + residenceInfo.getService_introduction() + "\n";
        }
        if (!StringUtil.isEmpty(residenceInfo.getParking_desc())) {
            s = s + "车位介绍\n       " + residenceInfo.getParking_desc();
        }
        if (StringUtil.isEmpty(s)) {
            houseDesc.setVisibility(View.GONE);
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(s);
        }
        // Compares each server facility name with every fixed title and marks equal ones with 1;
        // flags are changed in place, so one notifyDataSetChanged after the loops redraws the
        // whole grid.
        List<String> facilities = residenceInfo.getFacilities();
        for (int i = 0; i < facilities.size(); i++) {
            for (int j = 0; j < rentHouseFacilityAdapter.getData().size(); j++) {
                if (facilities.get(i).equals(rentHouseFacilityAdapter.getData().get(j).getTitle())) {
                    rentHouseFacilityAdapter.getData().get(j).setIsSelector(1);
                }
            }
        }
        rentHouseFacilityAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the details and passes them to initView. No code check is made, and the error handler
     * is empty, so a failed load leaves the screen as it was.
     */
    private void getResidenceHouseInfoData() {
        Api.getInstance().getResidenceDetails(serial_number)
                .compose(RxScheduler.<ResidenceDetailsResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    residenceInfo = response.getData();
                    initView(residenceInfo);
                }, throwable -> {
                });
    }

    /**
     * 相关人员
     */
    private void initPeopleRecycle() {
        // Vertical list with a PagerSnapHelper, so scrolling settles on one item at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rvRelatedPersonnel.setLayoutManager(linearLayoutManager);
        residenceMaintainRelevantPersonnelAdapter = new ResidenceMaintainRelevantPersonnelAdapter(R.layout.item_related_personnel, peopleBeans);
        rvRelatedPersonnel.setAdapter(residenceMaintainRelevantPersonnelAdapter);


        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvRelatedPersonnel);
        rvRelatedPersonnel.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // findFirstVisibleItemPosition returns -1 when nothing is visible; that value then
                // reaches viewRefresh, whose bounds check ignores it.
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition != viewPosition) {
                    viewPosition = firstVisibleItemPosition;
                    viewRefresh(viewPosition);
                }
                Log.e(TAG, "firstVisibleItemPosition：" + firstVisibleItemPosition);
            }
        });
    }

    /**
     * 相关人员指示器改变
     */
    private void viewRefresh(int position) {
        // Resets every indicator to gray, then paints the one at position orange. With three
        // views, position 2 marks the third; position 5 or -1 leaves all gray.
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setBackgroundColor(getResources().getColor(R.color.gray));
        }
        // 指示器数量可能少于列表项
        if (position >= 0 && position < viewList.size()) {
            viewList.get(position).setBackgroundColor(getResources().getColor(R.color.origin));
        }
    }

    private void initDituzhoubianRecycle() {
        // Vertical list backed by zhoubiansheshiList, which listener fills with search results.
        rvDituzhoubian.setLayoutManager(new LinearLayoutManager(this));
        houseZhoubiansheshiAdapter = new HouseZhoubiansheshiAdapter(R.layout.item_house_zhoubiansheshi, zhoubiansheshiList);
        rvDituzhoubian.setAdapter(houseZhoubiansheshiAdapter);
    }

    /**
     * Builds the map in code with every gesture and control disabled, so it acts as a static
     * preview. The view is added to idMapview, and a fixed initial centre is shown until initView
     * supplies the listing's coordinates.
     */
    private void creatMap() {
        BaiduMapOptions mapOptions = new BaiduMapOptions();
        mapOptions.rotateGesturesEnabled(false);
        mapOptions.scrollGesturesEnabled(false);
        mapOptions.overlookingGesturesEnabled(false);
        mapOptions.zoomControlsEnabled(false);
        mapOptions.zoomGesturesEnabled(false);
        mapOptions.scaleControlEnabled(false);
        mMapView = new MapView(this, mapOptions);
        idMapview.addView(mMapView);
        latLng = new LatLng(40.625114, 109.936541);
        initMap(latLng, "name");
    }

    /**
     * 初始化地图
     */
    private void initMap(LatLng mapLatlng, String name) {
        // Zoom 15 is centred on the point. clear() runs before addOverlay so repeated calls (first
        // from creatMap, then from initView) leave exactly one marker.
        BaiduMap baiduMap = mMapView.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(15);
        builder.target(mapLatlng);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        baiduMap.clear();
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.property_point);
        baiduMap.addOverlay(new MarkerOptions().position(mapLatlng).icon(bd));
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });

    }

    private void initBannerRecycle() {
        rvBanner.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        houseBannerAdapter = new NewHouseBannerAdapter(R.layout.item_house_banner_image, bannerList);
        rvBanner.setAdapter(houseBannerAdapter);
    }

    /**
     * Creates the operations popup, titles the toolbar and wires the "更多操作" text. Popup position 0
     * edits the listing; 1 asks to confirm and then toggles status via shangjiaXiajia; 2 opens
     * RelationActivity for result with request code 28, whose return onActivityResult answers by
     * reloading details.
     */
    private void initToolbar() {
        pupRentHouseOperation = new PupResidenceOperation(this, new PupSecondHouseOperation.Order() {
            @Override
            public void order(int position) {
                pupRentHouseOperation.dismiss();
                if (position == 0) {
                    editHouse();
                }
                if (position == 2) {
                    startActivityForResult(new Intent(ResidenceDetailsActivity.this, RelationActivity.class).putExtra("serial_number", serial_number), 28);
                }
                if (position == 1) {
                    new TakeOrderDialog(ResidenceDetailsActivity.this)
                            .builder()
                            .setTitle(houseStatus == 9 ? "确认上架" : "确认下架")
                            .setNegativeButton()
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    shangjiaXiajia();

                                }
                            })
                            .show();
                }
            }
        });

        toolbarTitle.setText("房源详情");
        initToolbarNav(toolbar);
        tvToolbarOther.setText("更多操作");
        tvToolbarOther.setOnClickListener(v -> {
            if ("更多操作".equals(tvToolbarOther.getText().toString())) {
                if (pupRentHouseOperation != null) {
                    // The popup label is refreshed from houseStatus just before showing, so it
                    // reflects the latest value from initView or shangjiaXiajia.
                    pupRentHouseOperation.setTvXj(houseStatus);
                    // Anchored top-right with an x offset of dp_12. The y offset is the title's
                    // height plus the status-bar height, e.g. 40 + 24 = 64 px, which places it
                    // below the translucent status bar.
                    pupRentHouseOperation.showAtLocation(toolbar, Gravity.RIGHT | Gravity.TOP, (int) getResources().getDimension(R.dimen.dp_12), toolbarTitle.getHeight() + StatusBarTools.getStatusBarHeight(this));
                }
            }
        });
    }

    /**
     * 编辑房源
     */
    private void editHouse() {
        // Fetches the editable data behind a progress dialog, then hands it to initEditData.
        // Reached from popup position 0, the ll_to_edit click and the "去编辑" dialog button; a
        // failure closes the dialog and toasts the error text.
        Api.getInstance().upadteRsidence(serial_number)
                .compose(RxScheduler.<UpdateResidenceResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("发布房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissLoadingDialog("");
                    initEditData(response);
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    private void initEditData(UpdateResidenceResponse response) {
        // The whole response goes through SharedPreferences under "residence_details" as Gson JSON
        // rather than through the intent. Only the location text and the type_details flag travel
        // as extras.
        SharedPreUtils.getInstance(this).putString("residence_details", new Gson().toJson(response));
        startActivity(new Intent(this, AddResidenceEssentialInformationActivity.class)
                .putExtra("loaction", tvLoaction.getText().toString())
                .putExtra("type_details", true));
    }

    /**
     * 上下架操作
     */
    private void shangjiaXiajia() {
        // Asks the server to switch the listing's status. On success houseStatus takes the
        // server's returned value rather than flipping locally, so the next popup label and dialog
        // title follow the server.
        Api.getInstance().residenceSwitchStatus(serial_number)
                .compose(RxScheduler.<ResidenceSwitchResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissLoadingDialog("");
                    if (response.getCode() == 0) {
                        houseStatus = response.getData().getStatus();
                        ToastUtils.show("操作成功");
                    } else {
                        StateUtils.codeAnalysis(this, response.getCode(), response.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }


    @Override
    public void showLoadingDialog(String msg) {
        // The message argument is ignored here; only dismissLoadingDialog uses its argument.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // Callers pass "" on success and the error text on failure, so closing the dialog and
        // reporting an error is one call.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    private void initPoi() {
        // A single PoiSearch serves both the initView search and every tab search; all results
        // land in listener, and onDestroy releases it.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
    }

    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // getAllPoi can be null when a search returns nothing, which is why both null and
            // empty take the empty-view branch.
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            if (allPoi != null && allPoi.size() > 0) {
                Log.e(TAG, new Gson().toJson(allPoi));
                zhoubiansheshiList.clear();
                // Keeps only the first three results: ten results give three rows, two results
                // give two. If searches overlap, such as a quick tab switch, the last result to
                // arrive decides the list.
                if (allPoi.size() >= 3) {
                    zhoubiansheshiList.add(allPoi.get(0));
                    zhoubiansheshiList.add(allPoi.get(1));
                    zhoubiansheshiList.add(allPoi.get(2));
                } else {
                    zhoubiansheshiList.addAll(allPoi);
                }

                houseZhoubiansheshiAdapter.setNewData(zhoubiansheshiList);

            } else {
                zhoubiansheshiList.clear();
                houseZhoubiansheshiAdapter.setNewData(zhoubiansheshiList);
                // The empty view is inflated without a parent and given to the adapter; its icon
                // is INVISIBLE rather than GONE, so it keeps its space while only the text shows.
                View emptyView = LayoutInflater.from(ResidenceDetailsActivity.this).inflate(R.layout.view_recycle_empty, null);
                emptyView.findViewById(R.id.id_empty_iv).setVisibility(View.INVISIBLE);
                ((TextView) emptyView.findViewById(R.id.id_msg)).setText("暂无相关信息");
                houseZhoubiansheshiAdapter.setEmptyView(emptyView);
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

    /**
     * Adds five category tabs. The listener is attached after the tabs are added, so adding them
     * starts no search; the first search comes from initView.
     */
    private void initTabLayout() {
        tablayout.addTab(tablayout.newTab().setText("交通"));
        tablayout.addTab(tablayout.newTab().setText("银行"));
        tablayout.addTab(tablayout.newTab().setText("学校"));
        tablayout.addTab(tablayout.newTab().setText("医院"));
        tablayout.addTab(tablayout.newTab().setText("美食"));
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {


            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // "交通" maps to the transit keyword string used in initView; the other tabs search
                // by their own text. Reselecting a tab does nothing, so tapping the current tab
                // repeats no search.
                String keyword = tab.getText().toString().trim();
                mPoiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(3000)
                        .keyword(keyword.equals("交通") ? "地铁$公交" : keyword)
                        .pageCapacity(10)
                        .pageNum(0));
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
        // The MapView lifecycle is forwarded by hand in onDestroy, onPause and onResume; mMapView
        // needs no null check because onCreate always creates it.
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

    /**
     * Written by initView and shangjiaXiajia; read by the popup label and the confirm dialog title
     * in initToolbar.
     */
    private int houseStatus;

    /**
     * ButterKnife routes these six view ids here after bind in onCreate.
     */
    @OnClick({R.id.ll_to_edit, R.id.ll_shouchang, R.id.ll_xiajia, R.id.ll_fenxiang, R.id.tv_genjin_start, R.id.tv_fangwudontai_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_to_edit://编辑房源
                editHouse();
                break;
            case R.id.ll_shouchang://编辑跟进
                // The label check means a tap does nothing unless initView relabelled the button
                // for is_me 1; this path passes a fixed "写字楼跟进" name.
                if (tvShouchang.getText().toString().equals("编辑跟进记录")) {
                    startActivity(new Intent(this, ResidenceGenjinListActivity.class).putExtra("serial_number", serial_number)
                            .putExtra("hosue_name", "写字楼跟进"));
                    return;

                }
                break;
            case R.id.ll_xiajia:
                // isXiajia equal to 1 returns without showing anything; any other status shows a
                // dialog with the reason text and a "去编辑" button that calls editHouse.
                if (isXiajia == 1) {
                    return;
                }
                FlowMatrixAuthorizationDialog flowMatrixAuthorizationDialog = new FlowMatrixAuthorizationDialog(this);
                // The dialog is shown before its texts and callback are set; each setter is
                // applied to the already visible dialog.
                flowMatrixAuthorizationDialog.show();
                flowMatrixAuthorizationDialog.setTitle("温馨提示");
                flowMatrixAuthorizationDialog.setCancel("取消");
                flowMatrixAuthorizationDialog.setDefine("去编辑");
                flowMatrixAuthorizationDialog.setMsg(reason);
                flowMatrixAuthorizationDialog.setCallBack(new FlowMatrixAuthorizationDialog.CallBack() {
                    @Override
                    public void cancel() {
                        flowMatrixAuthorizationDialog.dismiss();
                    }

                    @Override
                    public void define() {
                        editHouse();
                        flowMatrixAuthorizationDialog.dismiss();
                    }
                });
                break;
            case R.id.ll_fenxiang:
                if ("提供意向客源".equals(tvFenxiang.getText().toString())) {
                    // The first label sends only the tigongKeyuan request and toasts on success;
                    // return keeps the share branch from also running.
                    Api.getInstance().tigongKeyuan(serial_number)
                            .compose(RxScheduler.<CommonBean>observableTransformer())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    showLoadingDialog("分享");
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bean -> {
                                dismissLoadingDialog("");
                                if (bean.getCode() == 0) {
                                    ToastUtils.show("提供客源成功");
                                } else {
                                    StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                                }
                            }, throwable -> {
                                dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                            });
                    return;
                }
                if ("分享获客".equals(tvFenxiang.getText().toString())) {
                    //分享写字楼
                    Api.getInstance().getShare(serial_number, "office_building_details", "", "")
                            .compose(RxScheduler.<ShareBean>observableTransformer())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    showLoadingDialog("分享");
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bean -> {
                                dismissLoadingDialog("");
                                if (bean.getCode() == 0) {
                                    getAuthList(bean.getData());
                                } else {
                                    StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                                }
                            }, throwable -> {
                                dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                            });
                }
                break;
            case R.id.tv_genjin_start:
                //写字楼跟进记录
                startActivity(new Intent(this, ResidenceGenjinListActivity.class).putExtra("serial_number", serial_number)
                        .putExtra("hosue_name", tvLoaction.getText().toString()));
                break;
            case R.id.tv_fangwudontai_start:
                //写字楼动态
                startActivity(new Intent(this, AllRentHouseStateActitity.class).putExtra("serial_number", serial_number));
                break;

            default:
                break;
        }
    }

    /**
     * 获取授权列表
     */
    private void getAuthList(ShareBean.DataBean data) {
        FlowMatrixAuthorizationService flowMatrixAuthorizationService = new FlowMatrixAuthorizationService();
        flowMatrixAuthorizationService.getAuthList(new FlowMatrixAuthorizationService.CallBack() {
            @Override
            public void onSuccess(List<DockingAppInfo> list) {
                if (list == null || list.size() == 0) {
                    fenxiang(data, true);
                    return;
                }
                fenxiang(data, false);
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
     * @param showGoToAuth 为true时不添加短视频按钮
     */
    private void fenxiang(ShareBean.DataBean data, boolean showGoToAuth) {

        // The board lists only SHARE_MEDIA.WEIXIN plus the optional custom button; this action
        // only opens the board, and each choice sends a new ShareAction.
        ShareAction shareAction = new ShareAction(this)
                .withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN);

        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                //删除下载的视频
                DownFileUtils.deleteSingleFile("/storage/emulated/0/video.mp4");
                //删除上传的图片
                DownFileUtils.deleteDirectory("/storage/emulated/0/fdt/img/images");
                // A custom button arrives with a null share_media; keyword "liuliang" matches the
                // one given to addButton and opens ImagesActivity with type 4 and this activity's
                // own "residence_data" extra.
                if (null == share_media) {//自定义的
                    if (snsPlatform.mKeyword.equals("liuliang")) {
                        startActivity(new Intent(ResidenceDetailsActivity.this, ImagesActivity.class)
                                .putExtra("serial_number_quarters", serial_number)
                                .putExtra("type", 4)
                                .putExtra("residence_data", getIntent().getStringExtra("residence_data")));

                    }
                    return;
                }
                // "wxsession" with a non-empty mini-program id sends a UMMin card with the
                // image_200 thumbnail; any other case falls through to a UMWeb link card with the
                // full image. Both replace an empty introduction with a single space.
                if (share_media.getName().equals("wxsession")) {
                    if (!TextUtils.isEmpty(data.getXcx_origin_id())) {
                        UMImage image = new UMImage(ResidenceDetailsActivity.this, data.getImage_200());
                        UMMin umMin = new UMMin(data.getH5_url());
                        umMin.setThumb(image);
                        umMin.setTitle(data.getTitle());    //标题
                        umMin.setDescription(TextUtils.isEmpty(data.getIntroduce()) ? " " : data.getIntroduce());    //描述
                        umMin.setPath(data.getXcx_url());
                        umMin.setUserName(data.getXcx_origin_id());// 小程序的原始id
                        new ShareAction(ResidenceDetailsActivity.this).withMedia(umMin).setPlatform(share_media).share();
                        return;
                    }
                }
                UMImage image = new UMImage(ResidenceDetailsActivity.this, data.getImage());
                UMWeb web = new UMWeb(data.getH5_url());
                web.setTitle(data.getTitle()); //标题
                web.setThumb(image);  //缩略图
                web.setDescription(TextUtils.isEmpty(data.getIntroduce()) ? " " : data.getIntroduce());//描述
                new ShareAction(ResidenceDetailsActivity.this).withMedia(web).setPlatform(share_media).share();

            }
        });
        if (!showGoToAuth) {
            // The button has to be added before open() for the board to include it.
            shareAction.addButton("短视频", "liuliang", "icon_video", "icon_video");
        }
        shareAction.open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return from a started activity reloads the details, including request 28 from
        // RelationActivity, whatever the result code; banner, personnel and records are not
        // reloaded.
        getResidenceHouseInfoData();//获取租房详情
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "singletask");
        // A new intent for the existing instance reloads details and banner; getRentBannerData
        // clears bannerList first, so the images are replaced, not repeated.
        getResidenceHouseInfoData();

        getRentBannerData();
    }
}
