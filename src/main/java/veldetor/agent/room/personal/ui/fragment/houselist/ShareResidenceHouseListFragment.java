/*
 * Shows a paged list of residences that the user can filter and pick from, then passes the picks
 * on in a way chosen by the liebianType argument. onCreateView binds the views, reads the argument
 * to set selectCount, builds the list and the four filter panels (area, price, room, more), then
 * fetches the city list; the first city's id feeds refreshData, which loads the filter options,
 * the area tree and page one. Filter choices live in fields, and getHouseData copies all of them
 * into allParameter on every request. Picks are held twice, as isShow flags on the row beans and
 * as serial numbers in pickedSerialNumbers, and the click handler keeps the two in step.
 * getHouseData and the response callbacks use the adapters, so the init methods must run before
 * any request.
 */
package veldetor.agent.room.personal.ui.fragment.houselist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.model.CityListBean;
import veldetor.agent.room.personal.ui.activity.flow.helper.VideoHelper;
import veldetor.agent.room.personal.ui.activity.houselist.RentHouseListActivity;
import veldetor.agent.room.personal.ui.activity.liebian.ChoicenessHouseCheckedActivity;
import veldetor.agent.room.personal.ui.activity.liebian.DuanpinHouseCheckedActivity;
import veldetor.agent.room.personal.ui.activity.liebian.JiugonggeHouseCheckActivity;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.liebian.RiliHouseCheckedActivity;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.AreaContent1Adapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.AreaContent2Adapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.AreaContent3Adapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.SecondScreenOtherAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.SecondScreenPriceAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.ShareResidenceHouseListAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.model.AreaCommon;
import veldetor.agent.room.personal.ui.fragment.houselist.model.AreaContentBean;
import veldetor.agent.room.personal.ui.fragment.houselist.model.HouseSeekLableBean;
import veldetor.agent.room.personal.ui.fragment.houselist.model.HouseSeekOtherLableBean;
import veldetor.agent.room.personal.ui.fragment.houselist.model.ScreenLableBean;
import veldetor.agent.room.personal.ui.fragment.houselist.utils.DataServer;
import veldetor.agent.room.personal.ui.fragment.residence.model.AllResidenceListResponse;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.MyClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareResidenceHouseListFragment extends BaseFragment {
    /**
     * Values of isDistrict: QUYU when the first area column's "区域" entry is active, so the third
     * column lists district children, and DITIE when "地铁" is active, so it lists stations. QUYU
     * also serves as panel index 0 when passed to showIdFramelayout.
     */
    public static final int QUYU = 0;
    public static final int DITIE = 1;
    private static final String TAG = "RentHouseListFragment";

    @BindView(R.id.id_drop1)
    TextView idDrop1;
    @BindView(R.id.iv_drop1)
    ImageView ivDrop1;
    @BindView(R.id.id_drop2)
    TextView idDrop2;
    @BindView(R.id.iv_drop2)
    ImageView ivDrop2;
    @BindView(R.id.id_drop3)
    TextView idDrop3;
    @BindView(R.id.iv_drop3)
    ImageView ivDrop3;
    @BindView(R.id.id_drop4)
    TextView idDrop4;
    @BindView(R.id.iv_drop4)
    ImageView ivDrop4;
    @BindView(R.id.id_recycle_area1)
    RecyclerView idRecycleArea1;
    @BindView(R.id.id_recycle_area2)
    RecyclerView idRecycleArea2;
    @BindView(R.id.id_recycle_area3)
    RecyclerView idRecycleArea3;
    @BindView(R.id.id_linear1)
    LinearLayout idLinear1;
    @BindView(R.id.id_recycle_price)
    RecyclerView idRecyclePrice;
    @BindView(R.id.id_first_price)
    EditText idFirstPrice;
    @BindView(R.id.id_last_price)
    EditText idLastPrice;
    @BindView(R.id.id_linear2)
    LinearLayout idLinear2;
    @BindView(R.id.id_recycle_house)
    RecyclerView idRecycleHouse;
    @BindView(R.id.id_linear3)
    LinearLayout idLinear3;
    @BindView(R.id.id_recycle_other)
    RecyclerView idRecycleOther;
    @BindView(R.id.id_linear4)
    LinearLayout idLinear4;
    @BindView(R.id.id_myview)
    View idMyview;
    @BindView(R.id.id_framelayout)
    FrameLayout idFramelayout;
    @BindView(R.id.id_room_recycle)
    RecyclerView idRoomRecycle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;


    //定义区域dataBean
    AreaCommon district = new AreaCommon(0, "0");
    /**
     * district and subway hold the item chosen in the second area column, and their ids go out as
     * district_id and subway_id. flushArea3 and flushArea2 reset the other one to id 0, so at most
     * one of them carries a chosen line or district at a time.
     */
    AreaCommon subway = new AreaCommon(0, "0");
    /**
     * station collects ids of picked stations and area collects names of picked district children,
     * both as strings. The column-3 click handler clears whichever one belongs to the other mode,
     * so only one of them is non-empty.
     */
    List<String> station = new ArrayList<>();//地铁站
    List<String> area = new ArrayList<>();//区域列表

    /**
     * Built by getAreaContent from the area response; flushArea2 copies one of them into the
     * second column when a first-column tab is tapped, and areaBean keeps the raw response so
     * flushArea3 can reach the children by index.
     */
    List<AreaCommon> listDistrict;
    List<AreaCommon> listSubway;
    AreaContentBean areaBean;

    private AreaContent1Adapter areaContent1Adapter;
    private AreaContent2Adapter areaContent2Adapter;
    private AreaContent3Adapter areaContent3Adapter;
    //定义区域筛选字段
    //区域
    List<String> areaList1 = new ArrayList<>();
    /**
     * These lists back the three area adapters and are changed in place followed by a notify, so a
     * new list object would leave an adapter on stale data. Once filled, areaList2 starts with
     * "不限", so its position p maps to item p-1 of the raw district or subway list.
     */
    List<AreaCommon> areaList2 = new ArrayList<>();
    List<AreaCommon> areaList3 = new ArrayList<>();
    /**
     * Read by the column-3 click handler and flushArea3 to choose between district and subway
     * data; it is set from the label of the tapped first-column tab.
     */
    private int isDistrict = QUYU;//是否点击了区域QUYU：区域 DITIE：地铁

    //价格
    private SecondScreenPriceAdapter priceAdapter;
    /**
     * Ids of the selected rent presets. Presets and the two typed bounds exclude each other:
     * tapping a preset clears the EditTexts, and any edit in them clears the presets.
     */
    List<String> price = new ArrayList<>();//价格列表
    private ArrayList<HouseSeekLableBean> priceListData;

    //户型
    private SecondScreenPriceAdapter houseAdapter;
    /**
     * Ids of the selected room labels, sent as "room".
     */
    List<String> house = new ArrayList<>();//户型列表
    private ArrayList<HouseSeekLableBean> houseListData;

    //更多
    private SecondScreenOtherAdapter otherAdapter;
    /**
     * Items of the "more" panel. allOtherList maps each item's tag to the ids selected under that
     * tag, and each tag becomes a request parameter of its own.
     */
    private List<HouseSeekOtherLableBean> homeRentFourItem;
    private HashMap<String, List<String>> allOtherList = new HashMap<>();

    /**
     * Reused for every list request; getHouseData overwrites the fixed keys each time, while tag
     * keys from allOtherList stay in the map once added.
     */
    private HashMap<String, Object> allParameter = new HashMap();

    /**
     * page is the next page to request and limit the page size sent with it; load-more raises page
     * before the request and a failed load-more lowers it again.
     */
    private int page = 1;
    private int limit = 10;

    /**
     * Sent as is_me. It starts at 1 when the host is RentHouseListActivity, and tv_search switches
     * it otherwise.
     */
    private int is_me = 0;//是否当前用户 0否1是

    /**
     * Only the house-list subscriptions are added here, and onDestroyView clears them so a late
     * response is not delivered to a destroyed view.
     */
    private final CompositeDisposable houseDisposables = new CompositeDisposable();


    /**
     * Keyword sent as "keywords"; onActivityResult replaces it with the returned "search" extra.
     */
    private String search = "";//搜索文本


    //房源
    private ShareResidenceHouseListAdapter houseListAdapter;
    /**
     * Backing list of houseListAdapter; pages are appended to it, and getHouseData(0) empties it.
     */
    private List<AllResidenceListResponse.DataBean.ListBean> houseList = new ArrayList<>();

    private int cityId;

    private String liebianType;

    /**
     * Most houses that may be picked at once; getIntentData sets it for each known liebianType,
     * and any other value keeps 2.
     */
    private int selectCount = 2;
    /**
     * Holds the serial numbers of picked houses.
     */
    List<String> pickedSerialNumbers = new ArrayList<>();

    /**
     * Puts liebianType into the arguments, where getIntentData reads it back after the view is
     * bound.
     */
    public static ShareResidenceHouseListFragment newInstance( String liebianType) {
        Bundle args = new Bundle();
        ShareResidenceHouseListFragment fragment = new ShareResidenceHouseListFragment();
        args.putString(LiebianFlag.LIEBIAN_TYPE, liebianType);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The order below matters: bind first because getIntentData writes tvSubmit, then create
        // every adapter, and only then start getCityData, whose chain of responses writes into
        // those adapters.
        Log.e(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_new_house_list_share, null);
        unbinder = ButterKnife.bind(this, view);
        getIntentData();

        initRoomRecycle();
        initArea();
        initItemPriceRecycle();
        initItemHouseRecycle();
        initItemOtherRecycle();
        // is_me is set before getCityData so the first list request already carries it.
        if (getActivity() instanceof RentHouseListActivity) {
            is_me = 1;
            tvSearch.setVisibility(View.GONE);
        }
        getCityData();

        return view;
    }

    private void getIntentData() {
        // The argument must be present, since a switch on a null String throws
        // NullPointerException. Each known type sets selectCount and the submit label to "0 of
        // selectCount"; for example "jinxuan" gives 20, so the label reads 0/20.
        liebianType = getArguments().getString(LiebianFlag.LIEBIAN_TYPE);
        switch (liebianType) {
            case "rili":
            case "jiugongge":
            case "tigonfangyuan":
                selectCount = 1;
                tvSubmit.setText("已选好房（0/" + selectCount + "），点击完成");
                break;

            case "jinxuan":
                selectCount = 20;
                tvSubmit.setText("已选好房（0/" + selectCount + "），点击完成");
                break;

            case "duanpin":
                selectCount = 1;
                tvSubmit.setText("已选好房（0/" + selectCount + "），点击完成");
                break;
            case "daikan":
                selectCount = 1;
                tvSubmit.setText("已选好房（0/" + selectCount + "），点击完成");
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(TAG, "onActivityCreated");
    }

    /**
     * Starts three independent requests for the given city: filter options, the area tree and page
     * one of the list. Their responses may arrive in any order.
     */
    public void refreshData(int cityid) {
        Log.e(TAG, "cityid:" + cityid);
        this.cityId = cityid;
        getInitsearchcondition();
        getAreaContent();
        getHouseData(0);

    }

    public void getCityData() {
        // Only the first city returned is used; an empty city list loads nothing, and a non-zero
        // code is handed to StateUtils.codeAnalysis instead.
        Api.getInstance()
                .city_list()
                .compose(RxScheduler.<CityListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showLoadingDialog("全部跟进");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CityListBean>() {
                               @Override
                               public void accept(CityListBean bean) {
                                   dismissLoadingDialog("");
                                   if (bean.getCode() == 0) {
                                       List<CityListBean.DataBean.CityBean> city = bean.getData().getCity();
                                       if (city != null && city.size() > 0) {
                                           cityId = city.get(0).getId();
                                           refreshData(cityId);
                                       }
                                   } else {
                                       StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                String e = ExceptionHelper.handleException(throwable);
                                dismissLoadingDialog(e);
                            }
                        });
    }

    private void getHouseData(int i) {
        // i == 0 starts a new search: the rows, the page and the picks are all reset, and the
        // picked beans leave with the cleared rows, so isShow and pickedSerialNumbers stay in
        // step. Any other i appends the page the caller has already advanced to.
        if (i == 0) {
            houseList.clear();
            houseListAdapter.notifyDataSetChanged();
            page = 1;
            if (!pickedSerialNumbers.isEmpty()) {
                pickedSerialNumbers.clear();
                tvSubmit.setText("已选好房（0/ " + selectCount + "），点击完成");
            }
        }

        // Every filter is copied from its current field or view on each call, so the request
        // always reflects the present panel state and page.
        allParameter.put("keywords", search);
        allParameter.put("is_me", "" + is_me);

        allParameter.put("page", "" + page);
        allParameter.put("limit", "" + limit);

        allParameter.put("city_id", "" + cityId);

        // An id of 0 means no district or line has been chosen.
        allParameter.put("district_id", "" + district.getId());
        allParameter.put("area_text", Utils.getListToString(area));

        allParameter.put("subway_id", "" + subway.getId());
        allParameter.put("station_text", Utils.getListToString(station));

        allParameter.put("station_text", Utils.getListToString(station));
        // Rent presets collected in price, and the typed bounds, are sent under "jianzhu_area".
        allParameter.put("jianzhu_area", Utils.getListToString(price));
        // The typed bounds are sent as trimmed raw text, which may be empty.
        allParameter.put("jianzhu_area_min", idFirstPrice.getText().toString().trim());
        allParameter.put("jianzhu_area_max", idLastPrice.getText().toString().trim());
        allParameter.put("room", Utils.getListToString(house));
        allParameter.put("status", "0");

        // One parameter per tag, holding that tag's ids joined by Utils.getListToString.
        for (String tem : allOtherList.keySet()) {
            allParameter.put(tem, Utils.getListToString(allOtherList.get(tem)));
        }

        houseDisposables.add(Api.getInstance()
                .getAllResidenceList(allParameter)
                .compose(RxScheduler.<AllResidenceListResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("租房列表数据");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissLoadingDialog("");
                    List<AllResidenceListResponse.DataBean.ListBean> list = response.getData().getList();
                    if (list != null && list.size() > 0) {
                        if (list.size() < 10) {
                            houseList.addAll(list);
                            houseListAdapter.setNewData(houseList);

                            houseListAdapter.loadMoreEnd();
                        } else {
                            houseList.addAll(list);
                            houseListAdapter.setNewData(houseList);
                            houseListAdapter.loadMoreComplete();
                        }
                    } else {
                        houseListAdapter.setNewData(houseList);
                        houseListAdapter.loadMoreEnd();
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                    // Only a failed load-more is rolled back. For example, page 3 fails, page
                    // returns to 2, and the next load-more asks for 3 again; a failed first page
                    // leaves the list as it was cleared.
                    if (i != 0 && page > 1) {
                        page--;
                        houseListAdapter.loadMoreFail();
                    }
                }));

    }

    private void initRoomRecycle() {
        idRoomRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        houseListAdapter = new ShareResidenceHouseListAdapter(R.layout.item_house_new_share, houseList);
        idRoomRecycle.setAdapter(houseListAdapter);
        houseListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Selection is kept in two places: isShow on the bean drives the row, and pickedSerialNumbers
            // holds serial numbers for submit. A new pick is refused once pickedSerialNumbers reaches
            // selectCount, but deselecting is always allowed.
            if (houseList.get(position).isShow()) {
                // Deselecting removes the first equal serial number from pickedSerialNumbers.
                pickedSerialNumbers.remove(houseList.get(position).getSerial_number());
                houseList.get(position).setShow(false);
            } else {
                if (!houseList.get(position).isShow() && pickedSerialNumbers.size() >= selectCount) {
                    ToastUtils.show("最多选择" + selectCount + "套房源");
                } else {
                    pickedSerialNumbers.add(houseList.get(position).getSerial_number());
                    houseList.get(position).setShow(true);
                }
            }
            // Runs for every click, including a refused one, so the label always shows the current
            // count against selectCount.
            tvSubmit.setText("已选好房（" + pickedSerialNumbers.size() + "/ " + selectCount + "），点击完成");
            // This records the last clicked row even when the click deselected it or was refused.
            // No submit branch reads it.
            newPosition = position;
            adapter.notifyItemChanged(position);
        });
        // Scrolling to the end raises page and appends the next page through getHouseData(1).
        houseListAdapter.setLoadMoreView(new CustomLoadMoreView());
        houseListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getHouseData(1);
            }
        }, idRoomRecycle);
        // Shown by the adapter whenever houseList is empty, for example after a filter returns no
        // rows.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        TextView idMsg = emptyView.findViewById(R.id.id_msg);
        idMsg.setText("未筛选到指定信息");

        houseListAdapter.setEmptyView(emptyView);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // finishRefresh is called as soon as the request starts, not when it returns; the
            // loading dialog covers the wait.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getHouseData(0);
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(getContext()));
    }

    private int newPosition;

    /**
     * Cancel buttons reset one panel's choices without requesting; confirm buttons request page
     * one and pass the panel's own index to showIdFramelayout, which closes a panel that is
     * already open. For example, with the price panel open (itemClick 1), id_true_pirce reloads
     * and then hides the frame.
     */
    @OnClick({R.id.id_cancle_area, R.id.id_true_area, R.id.id_cancle_pirce, R.id.id_true_pirce, R.id.id_cancle_house, R.id.id_true_house
            , R.id.id_myview, R.id.id_cancle_other, R.id.id_true_other, R.id.ll_drop1, R.id.ll_drop2, R.id.ll_drop3, R.id.ll_drop4, R.id.tv_search, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Resets the area filter to the first tab's "不限" state: both ids become 0, picks are
            // dropped, column 2 is refilled from areaList1's first entry and column 3 is hidden.
            case R.id.id_cancle_area://区域取消
                subway = new AreaCommon(0, "");
                district = new AreaCommon(0, "");
                area.clear();
                station.clear();
                ivDrop1.setSelected(false);
                idDrop1.setTextColor(getResources().getColor(R.color.user_othermessage_text));
                flushArea2(0);

                idRecycleArea3.setVisibility(View.GONE);
                // Expects areaList1 to have been filled by getAreaContent.
                isDistrict = "区域".equals(areaList1.get(0)) ? QUYU : DITIE;
                break;
            case R.id.id_true_area:
                getHouseData(0);
                showIdFramelayout(QUYU, ivDrop1);
                break;
            case R.id.id_cancle_pirce://价格取消
                // Clearing the texts also fires the watchers, which clear the presets as well.
                idFirstPrice.setText("");
                idLastPrice.setText("");
                price.clear();
                for (int i = 0; i < priceListData.size(); i++) {
                    priceListData.get(i).setShow(false);
                }
                priceAdapter.setNewData(priceListData);
                break;
            case R.id.id_true_pirce:
                getHouseData(0);
                showIdFramelayout(1, ivDrop2);
                break;
            case R.id.id_cancle_house://户型取消
                for (int i = 0; i < houseListData.size(); i++) {
                    houseListData.get(i).setShow(false);
                }
                houseAdapter.setNewData(houseListData);
                house.clear();
                break;
            case R.id.id_true_house:
                getHouseData(0);
                showIdFramelayout(2, ivDrop3);
                break;
            case R.id.id_cancle_other://更多取消
                // The per-tag lists are emptied in place, so their keys stay in allOtherList and
                // are still sent on the next request.
                for (int i = 0; i < homeRentFourItem.size(); i++) {
                    homeRentFourItem.get(i).setShow(false);
                }
                otherAdapter.notifyDataSetChanged();
                for (String tem : allOtherList.keySet()) {
                    allOtherList.get(tem).clear();
                }

                break;
            case R.id.id_true_other:
                showIdFramelayout(3, ivDrop4);
                getHouseData(0);
                break;
            case R.id.id_myview:
                // Tapping the backdrop closes every panel without reloading.
                cooseMenu();
                break;
            case R.id.ll_drop1:
                showIdFramelayout(0, ivDrop1);
                break;
            case R.id.ll_drop2:
                showIdFramelayout(1, ivDrop2);
                break;
            case R.id.ll_drop3:
                showIdFramelayout(2, ivDrop3);
                break;
            case R.id.ll_drop4:
                showIdFramelayout(3, ivDrop4);
                break;
            case R.id.tv_search:
                // Switches on the button's own label: from "筛选与我有关的房源" it sets is_me to 1 and
                // shows "查看全部", and the reverse sets it back to 0; both reload page one.
                if (tvSearch.getText().toString().trim().equals("筛选与我有关的房源")) {
                    is_me = 1;
                    tvSearch.setText("查看全部");
                    getHouseData(0);
                } else {
                    is_me = 0;
                    tvSearch.setText("筛选与我有关的房源");
                    getHouseData(0);
                }
                break;
            case R.id.tv_submit:
                // Needs at least one pick. Then daikan returns the serial numbers as a JSON array,
                // tigonfangyuan returns the joined numbers plus the picked beans as JSON, and the
                // other known types open their checked page with the same extras. Any other type
                // does nothing.
                if (pickedSerialNumbers.size() <= 0) {
                    ToastUtils.show("请先选择房源");
                    return;
                }
                switch (liebianType) {
                    case "daikan":
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("houseList", new Gson().toJson(pickedSerialNumbers));
                        getActivity().setResult(Activity.RESULT_OK, resultIntent);
                        getActivity().finish();
                        break;

                    case "jinxuan":
                        startActivity(new Intent(getContext(), ChoicenessHouseCheckedActivity.class).putExtra("jingxuanfangyuan", Utils.getListToString(pickedSerialNumbers)).putExtra("house_flag", "office_building").putExtra("list",new Gson().toJson(listBeans())));
                        break;
                    case "rili":
                        startActivity(new Intent(getContext(), RiliHouseCheckedActivity.class).putExtra("jingxuanfangyuan", Utils.getListToString(pickedSerialNumbers)).putExtra("house_flag", "office_building").putExtra("list",new Gson().toJson(listBeans())));
                        break;
                    case "duanpin":
                        // For a video house, the picked row from listBeans() is broadcast instead
                        // of opening the checked page.
                        if (VideoHelper.isVIdeoHouse) {
                            // get(0) relies on the check above and on isShow matching
                            // pickedSerialNumbers; duanpin allows one pick, so that is the only
                            // picked row.
                            GlobalObserverHelper.video_house.notifyObservers(listBeans().get(0));
                            getActivity().finish();
                        } else {
                            startActivity(new Intent(getContext(), DuanpinHouseCheckedActivity.class).putExtra("jingxuanfangyuan", Utils.getListToString(pickedSerialNumbers)).putExtra("house_flag", "office_building").putExtra("list",new Gson().toJson(listBeans())));
                        }
                        break;
                    case "jiugongge":
                        startActivity(new Intent(getContext(), JiugonggeHouseCheckActivity.class).putExtra("jingxuanfangyuan", Utils.getListToString(pickedSerialNumbers)).putExtra("house_flag", "office_building").putExtra("list",new Gson().toJson(listBeans())));
                        break;
                    case "tigonfangyuan":
                        Intent intent = new Intent();
                        intent.putExtra("jingxuanfangyuan", Utils.getListToString(pickedSerialNumbers));
                        intent.putExtra("house_flag", "office_building");
                        intent.putExtra("list",new Gson().toJson(listBeans()));
                        getActivity().setResult(Activity.RESULT_OK, intent);

                        getActivity().finish();
                        break;
                }

                break;
        }
    }

    /**
     * 选中的数据
     */
    private List<AllResidenceListResponse.DataBean.ListBean> listBeans() {
        // Picks rows by isShow in list order, not in pick order, so the order can differ from
        // pickedSerialNumbers; both cover only rows that are currently loaded.
        List<AllResidenceListResponse.DataBean.ListBean> list=new ArrayList<>();
        for (int i = 0; i < houseList.size(); i++) {
            if (houseList.get(i).isShow()) {
                list.add(houseList.get(i));
            }
        }
        return list;
    }

    @Override
    public void showLoadingDialog(String message) {
        // The message is not shown; only the progress dialog appears.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String message) {
        // An empty message means success; any other message is shown as a failure toast. Every
        // caller passes "" on success and the handled error text on failure.
        closeProgressDialog();
        if (message.length() > 0) {
            ToastUtils.show("请求失败" + message);
        }
    }

    /**
     * Rebuilds the three area columns from scratch. "区域" is offered when the district list is
     * present even if empty, but "地铁" only when the subway list has entries. Column 2 is
     * pre-filled with "不限" plus the districts, and listDistrict and listSubway are new lists on
     * every response, so flushArea2 always reads the latest data.
     */
    private void getAreaContent() {
        Api.getInstance()
                .getAreaContent(cityId)
                .compose(RxScheduler.<AreaContentBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AreaContentBean>() {
                    @Override
                    public void accept(AreaContentBean areaBean1) {
                        areaBean = areaBean1;
                        areaList1.clear();
                        areaList2.clear();
                        areaList3.clear();

                        AreaContentBean.DataBean data = areaBean1.getData();
                        if (data.getDistrict_list() != null) {
                            areaList1.add("区域");
                        }
                        if (data.getSubway_list() != null && data.getSubway_list().size() > 0) {
                            areaList1.add("地铁");
                        }
                        areaContent1Adapter.notifyDataSetChanged();
                        List<AreaContentBean.DataBean.DistrictListBean> district_list = data.getDistrict_list();
                        listDistrict = new ArrayList();
                        for (int i = 0; district_list != null && i < district_list.size(); i++) {
                            listDistrict.add(new AreaCommon(district_list.get(i).getId(), district_list.get(i).getName()));
                        }
                        List<AreaContentBean.DataBean.SubwayListBean> subway_list = data.getSubway_list();
                        listSubway = new ArrayList();
                        for (int i = 0; subway_list != null && i < subway_list.size(); i++) {
                            listSubway.add(new AreaCommon(subway_list.get(i).getId(), subway_list.get(i).getName()));
                        }
                        if (data.getDistrict_list() != null && data.getDistrict_list().size() > 0) {
                            areaList2.add(new AreaCommon(0, "不限"));
                            areaList2.addAll(listDistrict);
                            areaContent2Adapter.notifyDataSetChanged();
                        }

                    }
                }, e -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e));
                });
    }

    private void initArea() {
        //区域或者地铁
        idRecycleArea1.setLayoutManager(new LinearLayoutManager(getContext()));
        areaContent1Adapter = new AreaContent1Adapter(R.layout.item_recycle_area1, areaList1);
        idRecycleArea1.setAdapter(areaContent1Adapter);
        // A new tab drops every area choice, refills column 2 for that tab, hides column 3 and
        // sets the mode from the tab's label.
        areaContent1Adapter.setOnItemClickListener((adapter, view, position) -> {
            areaContent1Adapter.selectItem(position);
            flushArea2(position);
            idRecycleArea3.setVisibility(View.GONE);
            isDistrict = "区域".equals(areaList1.get(position)) ? QUYU : DITIE;
        });
        //不限或者区域地铁
        idRecycleArea2.setLayoutManager(new LinearLayoutManager(getContext()));
        areaContent2Adapter = new AreaContent2Adapter(R.layout.item_recycle_area1, areaList2);
        idRecycleArea2.setAdapter(areaContent2Adapter);
        // Choosing a district or line shows column 3 and fills it through flushArea3, which also
        // records the choice in district or subway.
        areaContent2Adapter.setOnItemClickListener((adapter, view, position) -> {
            areaContent2Adapter.selectItem(position);
            idRecycleArea3.setVisibility(View.VISIBLE);
            flushArea3(position);
        });
        //区域或地铁线下的具体项
        idRecycleArea3.setLayoutManager(new LinearLayoutManager(getContext()));
        areaContent3Adapter = new AreaContent3Adapter(R.layout.item_recycle_area3, areaList3);
        idRecycleArea3.setAdapter(areaContent3Adapter);

        // Column 3 is multi-select. The handler reads isSelected after selectItem, so it follows
        // the state selectItem has just set. In QUYU mode it collects names into area and clears
        // station, in DITIE mode it collects ids into station and clears area. Tapping "不限" clears
        // every selection, and tapping any other item turns "不限" off if it was on.
        areaContent3Adapter.setOnItemClickListener((adapter, view, position) -> {
            areaContent3Adapter.selectItem(position);
            if (isDistrict == QUYU) {
                if (areaContent3Adapter.isSelected.get(position)) {
                    area.add("" + areaList3.get(position).getName());
                } else {
                    area.remove("" + areaList3.get(position).getName());
                }
                if ("不限".equals(areaList3.get(position).getName())) {
                    areaContent3Adapter.selectItem(-1);
                    area.clear();
                } else {
                    if (areaContent3Adapter.getItemSelect(0)) {
                        areaContent3Adapter.selectItem(0);
                    }
                }
                station.clear();
            } else {
                if (areaContent3Adapter.isSelected.get(position)) {
                    station.add("" + areaList3.get(position).getId());
                } else {
                    station.remove("" + areaList3.get(position).getId());
                }
                if ("不限".equals(areaList3.get(position).getName())) {
                    areaContent3Adapter.selectItem(-1);
                    station.clear();
                } else {
                    if (areaContent3Adapter.getItemSelect(0)) {
                        areaContent3Adapter.selectItem(0);
                    }
                }
                area.clear();
            }
        });
    }

    private void flushArea3(int position) {
        // The old column-3 picks belong to another line or district, so they are dropped before
        // the column is rebuilt.
        area.clear();
        station.clear();
        areaList3.clear();
        areaList3.add(new AreaCommon(0, "不限"));
        if (isDistrict == QUYU) {
            // Choosing in one mode sets the other mode's id to 0, so the request never carries
            // both.
            subway = new AreaCommon(0, "");
            district = areaList2.get(position);

        } else {
            district = new AreaCommon(0, "");
            subway = areaList2.get(position);

        }
        // Position 0 is "不限" (id 0), so the column shows only "不限" and the filter is by city
        // alone.
        if (position == 0) {
            areaContent3Adapter.setData(areaList3);
            areaContent3Adapter.notifyDataSetChanged();
            return;
        }
        areaList3.clear();
        areaList3.add(new AreaCommon(0, "不限"));
        if (isDistrict == QUYU) {//显示区域下面的
            // Position p in column 2 is raw item p-1 because of the leading "不限"; for example
            // position 2 lists the children of district_list.get(1).
            List<AreaContentBean.DataBean.DistrictListBean.ChildBean> list = areaBean.getData().getDistrict_list().get(position - 1).get_child();
            for (int i = 0; i < list.size(); i++) {
                areaList3.add(new AreaCommon(list.get(i).getId(), list.get(i).getName()));
            }
        } else {
            List<AreaContentBean.DataBean.SubwayListBean.ChildBeanX> list = areaBean.getData().getSubway_list().get(position - 1).get_child();
            for (int i = 0; i < list.size(); i++) {
                areaList3.add(new AreaCommon(list.get(i).getId(), list.get(i).getName()));
            }
        }
        areaContent3Adapter.setData(areaList3);
        areaContent3Adapter.notifyDataSetChanged();
    }

    private void flushArea2(int position) {
        // Resets every area choice and refills column 2 with "不限" plus the chosen tab's items;
        // listDistrict and listSubway must already be filled by getAreaContent. Index 0 is then
        // selected.
        areaList2.clear();
        areaList2.add(new AreaCommon(0, "不限"));
        subway = new AreaCommon(0, "");
        district = new AreaCommon(0, "");
        area.clear();
        station.clear();
        if ("区域".equals(areaList1.get(position))) {//这里需要刷新列表2
            areaList2.addAll(listDistrict);
        } else {
            areaList2.addAll(listSubway);
        }
        areaContent2Adapter.selectItem(0);
    }


    //去掉相关效果
    private void cooseMenu() {
        // Closes the frame and all four panels and resets every arrow and label color; itemClick
        // keeps its value, but because the frame is GONE the next showIdFramelayout call opens a
        // panel whatever its index.
        idFramelayout.setVisibility(View.GONE);
        idLinear1.setVisibility(View.GONE);
        idLinear2.setVisibility(View.GONE);
        idLinear3.setVisibility(View.GONE);
        idLinear4.setVisibility(View.GONE);
        ivDrop1.setSelected(false);
        ivDrop2.setSelected(false);
        ivDrop3.setSelected(false);
        ivDrop4.setSelected(false);
        idDrop1.setTextColor(getResources().getColor(R.color.user_othermessage_text));
        idDrop2.setTextColor(getResources().getColor(R.color.user_othermessage_text));
        idDrop3.setTextColor(getResources().getColor(R.color.user_othermessage_text));
        idDrop4.setTextColor(getResources().getColor(R.color.user_othermessage_text));

    }

    /**
     * Index of the panel last shown by showIdFramelayout, or -1 before any.
     */
    private int itemClick = -1;

    public void showIdFramelayout(int position, View iv) {
        // Acts as a toggle. A hidden frame is shown; tapping the open panel's own header hides the
        // frame. Otherwise the chosen panel replaces the open one, for example panel 2 is open and
        // ll_drop4 shows panel 3 and sets itemClick to 3. An index outside 0 to 3 shows the frame
        // without changing any panel.
        if (idFramelayout.getVisibility() == View.GONE) {
            idFramelayout.setVisibility(View.VISIBLE);
        } else {
            if (position == itemClick) {
                idFramelayout.setVisibility(View.GONE);
                iv.setSelected(false);
                return;
            }
        }
        switch (position) {
            case 0:
                idLinear1.setVisibility(View.VISIBLE);
                idLinear2.setVisibility(View.GONE);
                idLinear3.setVisibility(View.GONE);
                idLinear4.setVisibility(View.GONE);

                ivDrop1.setSelected(true);
                ivDrop2.setSelected(false);
                ivDrop3.setSelected(false);
                ivDrop4.setSelected(false);
                break;
            case 1:
                idLinear1.setVisibility(View.GONE);
                idLinear2.setVisibility(View.VISIBLE);
                idLinear3.setVisibility(View.GONE);
                idLinear4.setVisibility(View.GONE);

                ivDrop1.setSelected(false);
                ivDrop2.setSelected(true);
                ivDrop3.setSelected(false);
                ivDrop4.setSelected(false);
                break;
            case 2:
                idLinear1.setVisibility(View.GONE);
                idLinear2.setVisibility(View.GONE);
                idLinear3.setVisibility(View.VISIBLE);
                idLinear4.setVisibility(View.GONE);

                ivDrop1.setSelected(false);
                ivDrop2.setSelected(false);
                ivDrop3.setSelected(true);
                ivDrop4.setSelected(false);
                break;
            case 3:
                idLinear1.setVisibility(View.GONE);
                idLinear2.setVisibility(View.GONE);
                idLinear3.setVisibility(View.GONE);
                idLinear4.setVisibility(View.VISIBLE);

                ivDrop1.setSelected(false);
                ivDrop2.setSelected(false);
                ivDrop3.setSelected(false);
                ivDrop4.setSelected(true);
                break;
        }
        itemClick = position;
    }

    private void getInitsearchcondition() {
        // Fills the "more" panel, the rent presets (from getZujin) and the room labels for the
        // current city under the "house_scope" scope.
        Api.getInstance()
                .initsearchcondition3(cityId, "house_scope")
                .compose(RxScheduler.<ScreenLableBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The field gets a new list, and the span lookups and the child-click handler
                    // read the field on each call, so they follow it. The price and room lists are
                    // cleared in place instead, because their adapters hold those same list
                    // objects.
                    homeRentFourItem = DataServer.getSecondRoomOtherItem(bean.getData().getMore());
                    otherAdapter.setNewData(homeRentFourItem);

                    //房租
                    priceListData.clear();
                    ScreenLableBean.DataBean.TotalPriceBean price = bean.getData().getZujin();
                    for (int i = 0; i < price.getAttr().size(); i++) {
                        priceListData.add(new HouseSeekLableBean(price.getAttr().get(i).getShow_value(), price.getAttr().get(i).getValue()));
                    }
                    priceAdapter.setNewData(priceListData);

                    //户型
                    houseListData.clear();
                    ScreenLableBean.DataBean.RoomBean roomBeans = bean.getData().getRoom();
                    for (int i = 0; i < roomBeans.getAttr().size(); i++) {
                        houseListData.add(new HouseSeekLableBean(roomBeans.getAttr().get(i).getShow_value(), roomBeans.getAttr().get(i).getValue()));
                    }
                    houseAdapter.setNewData(houseListData);

                }, e -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e));
                });
    }

    private void initItemOtherRecycle() {
        homeRentFourItem = new ArrayList<>();
        // A three-column grid in which each item takes the span it reports. Both lookups return
        // the same value, so the layout manager and the adapter agree.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return homeRentFourItem.get(position).getSpanSize();
            }
        });
        idRecycleOther.setLayoutManager(layoutManager);
        otherAdapter = new SecondScreenOtherAdapter(getContext(), homeRentFourItem);
        otherAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return homeRentFourItem.get(position).getSpanSize();
            }
        });

        idRecycleOther.setAdapter(otherAdapter);
        HashMap<String, List<String>> childList = new HashMap<>();

        // Flips the tapped item and adds or removes its id under its tag; the first pick under a
        // tag creates that tag's list.
        otherAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HouseSeekOtherLableBean item = homeRentFourItem.get(position);
            item.setShow(!item.isShow());
            otherAdapter.notifyDataSetChanged();
            List<String> lists = allOtherList.get(item.getItemTag());
            if (lists == null) {
                lists = new ArrayList<>();
            }
            if (item.isShow()) {
                lists.add("" + item.getId());
            } else {
                lists.remove("" + item.getId());
            }
            allOtherList.put(item.getItemTag(), lists);
        });
    }

    private void initItemHouseRecycle() {
        idRecycleHouse.setLayoutManager(new GridLayoutManager(getContext(), 3));
        houseListData = new ArrayList<>();

        houseAdapter = new SecondScreenPriceAdapter(R.layout.item_search_lable, houseListData);
        idRecycleHouse.setAdapter(houseAdapter);
        houseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The id is added or removed according to the state before the flip, then the flag is
            // flipped so row and list agree.
            if (houseListData.get(position).isShow()) {
                house.remove("" + houseListData.get(position).getId());
            } else {
                house.add("" + houseListData.get(position).getId());
            }
            houseListData.get(position).setShow(!houseListData.get(position).isShow());
            houseAdapter.setNewData(houseListData);
        });
    }

    private void initItemPriceRecycle() {
        idRecyclePrice.setLayoutManager(new GridLayoutManager(getContext(), 3));
        priceListData = new ArrayList<>();

        priceAdapter = new SecondScreenPriceAdapter(R.layout.item_search_lable, priceListData);
        idRecyclePrice.setAdapter(priceAdapter);
        // Tapping a preset clears any typed bound first. A non-empty text fires the watcher, which
        // drops every preset, so the tap leaves just this one selected; with empty texts presets
        // add up, for example tapping A then B keeps both.
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            String minPriceText = idFirstPrice.getText().toString();
            String maxPriceText = idLastPrice.getText().toString();
            if (!"".equals(minPriceText)) {
                idFirstPrice.setText("");
            }
            if (!"".equals(maxPriceText)) {
                idLastPrice.setText("");
            }
            if (priceListData.get(position).isShow()) {
                price.remove("" + priceListData.get(position).getId());
            } else {
                price.add("" + priceListData.get(position).getId());
            }
            priceListData.get(position).setShow(!priceListData.get(position).isShow());
            priceAdapter.notifyDataSetChanged();
        });

        // Both bounds share the same watcher, so an edit in either box clears the presets.
        setWatchListener(idFirstPrice);
        setWatchListener(idLastPrice);
    }

    private void setWatchListener(EditText ed) {
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after any change, including setText from code, and deselects every preset
                // and empties price.
                for (int i = 0; i < priceListData.size(); i++) {
                    priceListData.get(i).setShow(false);
                }
                priceAdapter.notifyDataSetChanged();
                price.clear();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result delivered to this fragment, whatever the request or result code:
        // it takes the "search" extra as the keyword and reloads page one.
        super.onActivityResult(requestCode, resultCode, data);
        search = data.getStringExtra("search");
        getHouseData(0);
    }

    /**
     * Lets the host hide the is_me toggle button.
     */
    public void hideView() {
        tvSearch.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the tracked requests but leaves the container usable, so a recreated
        // view can add new ones.
        houseDisposables.clear();
        super.onDestroyView();
    }


}
