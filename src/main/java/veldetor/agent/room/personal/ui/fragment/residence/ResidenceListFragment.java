/*
 * Builds a single query from the filter state and pages the office list through it. onCreateView
 * binds the views and creates every adapter before getCityData starts, so the city answer can
 * reach refreshData, which fetches the area tree, the filter bands and page 1. The filter panels
 * only edit fields: district, subway, area, station, the band flags, the typed ranges,
 * allOtherList and is_me. getHouseData reads all of them afresh on each call. page, generation and
 * loading are shared by the refresh paths and the load-more listener, so a stale answer or an
 * extra page request cannot mix into the list.
 */
package veldetor.agent.room.personal.ui.fragment.residence;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.model.CityListBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.AreaContent1Adapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.AreaContent2Adapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.AreaContent3Adapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.SecondScreenOtherAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.SecondScreenPriceAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.model.AreaCommon;
import veldetor.agent.room.personal.ui.fragment.houselist.model.HouseSeekLableBean;
import veldetor.agent.room.personal.ui.fragment.houselist.model.HouseSeekOtherLableBean;
import veldetor.agent.room.personal.ui.fragment.houselist.utils.DataServer;
import veldetor.agent.room.personal.ui.fragment.residence.adapter.ResidenceListAdapter;
import veldetor.agent.room.personal.ui.fragment.residence.add_residence.AddResidenceEssentialInformationActivity;
import veldetor.agent.room.personal.ui.fragment.residence.details.ResidenceDetailsActivity;
import veldetor.agent.room.personal.ui.fragment.residence.model.AllResidenceListResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.RegionAndSubwayResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.SearchConditionResponse;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.MyClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The office buildings (写字楼) list of the houses tab and of the office search results. Four
 * drop panels filter it: area (district or subway line, then their children), rent (daily or
 * monthly bands, or a typed range), building area (bands or a typed range) and "更多"; tv_search
 * narrows it to the agent's own buildings. Ten rows a page, pull to refresh, and a row opens the
 * building's details screen. It loads the city list itself and starts on the first city; a city
 * picked on the host comes in through refreshData. GlobalObserverHelper.residence_house (the
 * search screen's empty search) and residence_list (a building published) reload it.
 */
public class ResidenceListFragment extends BaseFragment implements Observer {
    /**
     * The two values of isDistrict: they tell which first-level entry is open, and so whether
     * third-level picks go into area as names or into station as ids.
     */
    private static final int QUYU = 0;
    private static final int DITIE = 1;
    /**
     * Sent as "limit"; an answer with fewer rows than this ends load-more, for example 7 rows on
     * page 2 means no page 3 is asked for.
     */
    private static final int LIMIT = 10;
    /**
     * One key serves both the fragment argument and the "search" extra read in onActivityResult.
     */
    private static final String SEARCH = "search";

    @BindView(R.id.id_room_recycle)
    RecyclerView idRoomRecycle;
    @BindView(R.id.id_drop1)
    TextView idDrop1;
    @BindView(R.id.id_drop2)
    TextView idDrop2;
    @BindView(R.id.id_drop3)
    TextView idDrop3;
    @BindView(R.id.id_drop4)
    TextView idDrop4;
    @BindView(R.id.iv_drop1)
    ImageView ivDrop1;
    @BindView(R.id.iv_drop2)
    ImageView ivDrop2;
    @BindView(R.id.iv_drop3)
    ImageView ivDrop3;
    @BindView(R.id.iv_drop4)
    ImageView ivDrop4;
    @BindView(R.id.id_myview)
    View idMyview;
    @BindView(R.id.id_framelayout)
    FrameLayout idFramelayout;
    @BindView(R.id.id_linear1)
    LinearLayout idLinear1;
    @BindView(R.id.id_linear2)
    LinearLayout idLinear2;
    @BindView(R.id.id_linear3)
    LinearLayout idLinear3;
    @BindView(R.id.id_linear4)
    LinearLayout idLinear4;
    @BindView(R.id.id_recycle_area1)
    RecyclerView idRecycleArea1;
    @BindView(R.id.id_recycle_area2)
    RecyclerView idRecycleArea2;
    @BindView(R.id.id_recycle_area3)
    RecyclerView idRecycleArea3;
    @BindView(R.id.tablayout_price)
    XTabLayout tablayoutPrice;
    @BindView(R.id.id_recycle_price_day)
    RecyclerView idRecyclePriceDay;
    @BindView(R.id.id_recycle_price_month)
    RecyclerView idRecyclePriceMonth;
    @BindView(R.id.id_first_price)
    EditText idFirstPrice;
    @BindView(R.id.id_last_price)
    EditText idLastPrice;
    @BindView(R.id.txt_house_type_title)
    TextView txtHouseTypeTitle;
    @BindView(R.id.jianzhu_area_min)
    EditText jianzhu_area_min;
    @BindView(R.id.jianzhu_area_max)
    EditText jianzhu_area_max;
    @BindView(R.id.id_recycle_house)
    RecyclerView idRecycleHouse;
    @BindView(R.id.id_recycle_other)
    RecyclerView idRecycleOther;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.residence_layout_add)
    RelativeLayout residence_layout_add;

    /**
     * Never null: it starts as "", the argument is taken only when non-null, update takes only a
     * String instance, and onActivityResult turns a missing extra into "".
     */
    private String search = "";
    /**
     * 0 stands for no city; getHouseData sends city_id only when this is above 0.
     */
    private int cityId;
    /**
     * 1-based; the load-more listener increments it before calling getHouseData(1), and
     * getHouseData(0) sets it back to 1.
     */
    private int page = 1;
    /**
     * Counts the restarts at page 1, so an answer to a request made before the latest one is
     * dropped.
     */
    private int generation;
    /**
     * A request is on its way; the next page is asked for only after it has come.
     */
    private boolean loading;
    /**
     * Sent as is_me on every request: 0 for all buildings, 1 for the agent's own; tv_search flips
     * it.
     */
    private int is_me = 0;

    private ResidenceListAdapter houseListAdapter;
    /**
     * The adapter is handed this same list; it is cleared only when a page-1 answer arrives, so
     * the old rows stay on screen while the request is out.
     */
    private final List<AllResidenceListResponse.DataBean.ListBean> houseList = new ArrayList<>();

    // 区域 / 地铁
    private RegionAndSubwayResponse.DataBean areaData;
    /**
     * Holds at most the two titles "区域" and "地铁"; flushArea2 compares the text, so the spelling
     * here and there must match.
     */
    private final List<String> areaList1 = new ArrayList<>();
    /**
     * Levels two and three; when filled, row 0 is always "不限" with id 0, so data index n sits at
     * row n+1.
     */
    private final List<AreaCommon> areaList2 = new ArrayList<>();
    private final List<AreaCommon> areaList3 = new ArrayList<>();
    private AreaContent1Adapter areaContent1Adapter;
    private AreaContent2Adapter areaContent2Adapter;
    private AreaContent3Adapter areaContent3Adapter;
    private int isDistrict = QUYU;
    /**
     * An id of 0 means none picked. At most one of district and subway is ever nonzero, because
     * flushArea2 and flushArea3 reset both before setting one.
     */
    private AreaCommon district = new AreaCommon(0, "");
    private AreaCommon subway = new AreaCommon(0, "");
    /**
     * area gets the names of picked district children; station gets the ids of picked stations as
     * text. They become area_text and station_text.
     */
    private final List<String> area = new ArrayList<>();
    private final List<String> station = new ArrayList<>();

    // 租金: the tab picks daily (0) or monthly (1) rent
    private int priceType = 0;
    /**
     * Each label's isShow flag is the pick itself; picked() collects the ids of the flagged ones
     * when the query is built.
     */
    private final List<HouseSeekLableBean> dayListData = new ArrayList<>();
    private final List<HouseSeekLableBean> monthListData = new ArrayList<>();
    private SecondScreenPriceAdapter dayAdapter;
    private SecondScreenPriceAdapter monthAdapter;

    // 面积
    private final List<HouseSeekLableBean> areaSizeListData = new ArrayList<>();
    private SecondScreenPriceAdapter areaSizeAdapter;

    // 更多: item tag → the ids picked under it
    private List<HouseSeekOtherLableBean> otherItems = new ArrayList<>();
    private SecondScreenOtherAdapter otherAdapter;
    /**
     * A tag whose list has been emptied stays as a key, but getHouseData skips it.
     */
    private final HashMap<String, List<String>> allOtherList = new HashMap<>();

    /**
     * The panel shown, -1 for none.
     */
    private int itemClick = -1;

    /**
     * The keyword is stored under SEARCH; onCreateView reads it back before the first request.
     */
    public static ResidenceListFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString(SEARCH, search);
        ResidenceListFragment fragment = new ResidenceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_residence_list, container, false);
        // Binding has to come first: every init method below works on the bound views.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null && getArguments().getString(SEARCH) != null) {
            search = getArguments().getString(SEARCH);
        }
        // The init calls must finish before getCityData. Its answer goes through refreshData,
        // which returns early while houseListAdapter is null and otherwise uses the area, price,
        // size and other adapters.
        initRoomRecycle();
        initArea();
        initPrice();
        initAreaSize();
        initOther();
        residence_layout_add.setOnClickListener(v -> startActivity(new Intent(getContext(), AddResidenceEssentialInformationActivity.class)));
        // Registered here and removed in onDestroyView, so notices reach the fragment only while
        // its view exists.
        GlobalObserverHelper.residence_house.addObserver(this);
        GlobalObserverHelper.residence_list.addObserver(this);
        getCityData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GlobalObserverHelper.residence_house.deleteObserver(this);
        GlobalObserverHelper.residence_list.deleteObserver(this);
    }

    /**
     * A keyword from the search screen replaces the current one; any other notice (a building
     * published) just reloads.
     */
    @Override
    public void update(Observable o, Object arg) {
        // Before onCreateView has built the list there is nothing to reload.
        if (houseListAdapter == null) {
            return;
        }
        if (o == GlobalObserverHelper.residence_house && arg instanceof String) {
            search = (String) arg;
        }
        // Always restarts at page 1, keeping all current filters.
        getHouseData(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it reloads page 1, so changes made elsewhere show up;
        // before the view exists the adapter is null and this is skipped.
        if (isVisibleToUser && houseListAdapter != null) {
            getHouseData(0);
        }
    }

    /**
     * A city picked on the host: its areas and the list start again.
     */
    public void refreshData(int cityId) {
        // The id is stored even when the view is not ready yet.
        this.cityId = cityId;
        if (houseListAdapter == null) {
            return;
        }
        // Three separate requests with no order between their answers: the area tree, the bands
        // and "更多" items, and page 1 of the list.
        getRegionAndSubway();
        getSearchCondition();
        getHouseData(0);
    }

    /**
     * SeekActivity's answer (request 10008), passed on by the host: its "search" replaces the
     * keyword.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && houseListAdapter != null) {
            // A present but empty extra and a missing one both clear the keyword.
            search = TextUtils.isEmpty(data.getStringExtra(SEARCH)) ? "" : data.getStringExtra(SEARCH);
            getHouseData(0);
        }
    }

    private void getCityData() {
        // Runs once per view creation; only a code of 0 leads on to refreshData.
        Api.getInstance().city_list()
                .compose(RxScheduler.<CityListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        List<CityListBean.DataBean.CityBean> city = bean.getData().getCity();
                        // A null or empty city list gives refreshData(0), so requests go out
                        // without city_id.
                        refreshData(city != null && city.size() > 0 ? city.get(0).getId() : 0);
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    /**
     * 0 starts again at page 1; any other value appends the next page.
     */
    private void getHouseData(int i) {
        // Raising generation here is what lets the answer checks below drop anything sent before
        // this restart.
        if (i == 0) {
            page = 1;
            generation++;
        }
        // Captured at send time, so the callback compares against the page and generation this
        // request was made for, not the fields' later values.
        final int requested = page;
        final int asked = generation;
        // Blocks the load-more listener until this answer or error comes back.
        loading = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("keywords", search);
        params.put("page", "" + requested);
        params.put("limit", "" + LIMIT);
        params.put("status", "0");
        params.put("is_me", "" + is_me);
        // Every value goes out as text; the optional keys are added only when they narrow the
        // list.
        if (cityId > 0) {
            params.put("city_id", "" + cityId);
        }
        // A district or line adds its picked children: district names in area_text, station ids in
        // station_text.
        if (district.getId() > 0) {
            params.put("district_id", "" + district.getId());
            params.put("area_text", Utils.getListToString(area));
        }
        if (subway.getId() > 0) {
            params.put("subway_id", "" + subway.getId());
            params.put("station_text", Utils.getListToString(station));
        }
        // Only the unit on the open tab is sent. For example, with the monthly tab open and 3000
        // and 5000 typed, this yields rent_monthly_min=3000 and rent_monthly_max=5000.
        String priceKey = priceType == 0 ? "rent_daily" : "rent_monthly";
        String prices = Utils.getListToString(picked(priceType == 0 ? dayListData : monthListData));
        if (!TextUtils.isEmpty(prices)) {
            params.put(priceKey, prices);
        }
        putRange(params, priceKey, idFirstPrice, idLastPrice);
        // Building area follows the same pattern: joined band ids under jianzhu_area, plus
        // jianzhu_area_min and jianzhu_area_max from the typed fields.
        String sizes = Utils.getListToString(picked(areaSizeListData));
        if (!TextUtils.isEmpty(sizes)) {
            params.put("jianzhu_area", sizes);
        }
        putRange(params, "jianzhu_area", jianzhu_area_min, jianzhu_area_max);
        // Each "更多" tag becomes its own key, carrying the joined ids picked under it.
        for (String tag : allOtherList.keySet()) {
            if (!allOtherList.get(tag).isEmpty()) {
                params.put(tag, Utils.getListToString(allOtherList.get(tag)));
            }
        }
        Api.getInstance().getAllResidenceList(params)
                .compose(RxScheduler.<AllResidenceListResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Example: a page-3 request is sent at generation 5, then a pull-to-refresh
                    // raises generation to 6. The page-3 answer is dropped, so it neither appends
                    // to the new list nor clears the new request's loading flag.
                    if (asked != generation) {
                        return;
                    }
                    loading = false;
                    smartRefreshLayout.finishRefresh();
                    // A non-zero code ends load-more, so scrolling does not keep asking for pages
                    // that fail.
                    if (response.getCode() != 0) {
                        houseListAdapter.loadMoreEnd();
                        StateUtils.codeAnalysis(getContext(), response.getCode(), response.getMsg());
                        return;
                    }
                    // A null data or list counts as an empty page.
                    List<AllResidenceListResponse.DataBean.ListBean> list = response.getData() == null ? null : response.getData().getList();
                    // The old rows go only now, on a page-1 answer, so an appended page never
                    // wipes the list.
                    if (requested == 1) {
                        houseList.clear();
                    }
                    if (list != null) {
                        houseList.addAll(list);
                    }
                    houseListAdapter.setNewData(houseList);
                    // A full page of 10 rows allows another load-more; a shorter or missing page
                    // ends it.
                    if (list == null || list.size() < LIMIT) {
                        houseListAdapter.loadMoreEnd();
                    } else {
                        houseListAdapter.loadMoreComplete();
                    }
                }, e -> {
                    // Same staleness check as the success path; a current failure also ends
                    // load-more.
                    if (asked != generation) {
                        return;
                    }
                    loading = false;
                    smartRefreshLayout.finishRefresh();
                    houseListAdapter.loadMoreEnd();
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    /**
     * A typed range goes out as key_min and key_max, each only when filled in.
     */
    private static void putRange(HashMap<String, Object> params, String key, EditText min, EditText max) {
        // Text is trimmed, so "  500 " goes out as "500" and a field holding only spaces sends
        // nothing.
        if (!TextUtils.isEmpty(min.getText().toString().trim())) {
            params.put(key + "_min", min.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(max.getText().toString().trim())) {
            params.put(key + "_max", max.getText().toString().trim());
        }
    }

    /**
     * Returns the ids of flagged labels in list order; an empty result leaves the key out of the
     * query.
     */
    private static List<String> picked(List<HouseSeekLableBean> labels) {
        List<String> ids = new ArrayList<>();
        for (HouseSeekLableBean label : labels) {
            if (label.isShow()) {
                ids.add(label.getId());
            }
        }
        return ids;
    }

    private void initRoomRecycle() {
        idRoomRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // Backed by houseList, so a row position indexes houseList directly in the click listener.
        houseListAdapter = new ResidenceListAdapter(R.layout.item_residence, houseList);
        idRoomRecycle.setAdapter(houseListAdapter);
        // Opens the details screen with the tapped row's serial_number as the only extra.
        houseListAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(getContext(), ResidenceDetailsActivity.class)
                        .putExtra("serial_number", houseList.get(position).getSerial_number())));
        houseListAdapter.setLoadMoreView(new CustomLoadMoreView());
        // page is raised only when no request is out; without the check, a second trigger during a
        // load would skip a page.
        houseListAdapter.setOnLoadMoreListener(() -> {
            if (!loading) {
                page++;
                getHouseData(1);
            }
        }, idRoomRecycle);
        // Shown by the adapter when the list has no rows, including after a filter that matches
        // nothing.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        TextView idMsg = emptyView.findViewById(R.id.id_msg);
        idMsg.setText("未筛选到指定信息");
        houseListAdapter.setEmptyView(emptyView);
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(getContext()));
        // Pull-to-refresh is a page-1 restart; the answer path calls finishRefresh.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> getHouseData(0));
    }

    private void getRegionAndSubway() {
        Api.getInstance().getRegionAndSubway()
                .compose(RxScheduler.<RegionAndSubwayResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // On a failed or empty answer the previous area tree and picks are kept.
                    if (bean.getCode() != 0 || bean.getData() == null) {
                        return;
                    }
                    areaData = bean.getData();
                    areaList1.clear();
                    // "区域" appears whenever the district list is present, even if empty; "地铁"
                    // appears only when there is at least one line.
                    if (areaData.getDistrict_list() != null) {
                        areaList1.add("区域");
                    }
                    if (areaData.getSubway_list() != null && areaData.getSubway_list().size() > 0) {
                        areaList1.add("地铁");
                    }
                    areaContent1Adapter.selectItem(0);
                    // Opening the first entry resets every area pick, so a new city never keeps
                    // the old city's district or stations.
                    if (!areaList1.isEmpty()) {
                        flushArea2(0);
                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    private void initArea() {
        idRecycleArea1.setLayoutManager(new LinearLayoutManager(getContext()));
        areaContent1Adapter = new AreaContent1Adapter(R.layout.item_recycle_area1, areaList1);
        idRecycleArea1.setAdapter(areaContent1Adapter);
        // A level-one tap reopens level two from scratch through flushArea2.
        areaContent1Adapter.setOnItemClickListener((adapter, view, position) -> {
            areaContent1Adapter.selectItem(position);
            flushArea2(position);
        });
        idRecycleArea2.setLayoutManager(new LinearLayoutManager(getContext()));
        areaContent2Adapter = new AreaContent2Adapter(R.layout.item_recycle_area1, areaList2);
        idRecycleArea2.setAdapter(areaContent2Adapter);
        // A level-two tap fills level three through flushArea3 and sets district or subway.
        areaContent2Adapter.setOnItemClickListener((adapter, view, position) -> {
            areaContent2Adapter.selectItem(position);
            flushArea3(position);
        });
        idRecycleArea3.setLayoutManager(new LinearLayoutManager(getContext()));
        areaContent3Adapter = new AreaContent3Adapter(R.layout.item_recycle_area3, areaList3);
        idRecycleArea3.setAdapter(areaContent3Adapter);
        areaContent3Adapter.setOnItemClickListener((adapter, view, position) -> {
            areaContent3Adapter.selectItem(position);
            // Picks go into area or station depending on which level-one entry is open.
            List<String> picks = isDistrict == QUYU ? area : station;
            if (position == 0) {
                // "不限" drops the children picked.
                areaContent3Adapter.selectItem(-1);
                picks.clear();
            } else {
                // Districts send child names, lines send child ids; for example, a station with id
                // 12 is added as "12".
                String value = isDistrict == QUYU ? areaList3.get(position).getName() : "" + areaList3.get(position).getId();
                // Adding or removing follows the adapter's selection state for this row after the
                // tap.
                if (areaContent3Adapter.getItemSelect(position)) {
                    picks.add(value);
                } else {
                    picks.remove(value);
                }
                if (areaContent3Adapter.getItemSelect(0)) {
                    areaContent3Adapter.selectItem(0);
                }
            }
        });
    }

    /**
     * The first level picked: the second shows "不限" and its districts or lines; earlier picks go.
     */
    private void flushArea2(int position) {
        // Any title other than "区域" counts as the subway list.
        isDistrict = "区域".equals(areaList1.get(position)) ? QUYU : DITIE;
        // Every earlier pick goes, so no stale district, line or child survives a change of level
        // one.
        district = new AreaCommon(0, "");
        subway = new AreaCommon(0, "");
        area.clear();
        station.clear();
        areaList2.clear();
        areaList2.add(new AreaCommon(0, "不限"));
        if (isDistrict == QUYU) {
            // Needs areaData. It is only reached from the region answer after areaData is set,
            // from a level-one row, which exists only after that answer, or from cancel, which
            // checks that level one has rows.
            for (RegionAndSubwayResponse.DataBean.DistrictListBean d : areaData.getDistrict_list()) {
                areaList2.add(new AreaCommon(d.getId(), d.getName()));
            }
        } else {
            for (RegionAndSubwayResponse.DataBean.SubwayListBean s : areaData.getSubway_list()) {
                areaList2.add(new AreaCommon(s.getId(), s.getName()));
            }
        }
        // Level three is emptied and hidden until a level-two row other than "不限" is tapped.
        areaContent2Adapter.selectItem(0);
        areaList3.clear();
        areaContent3Adapter.setData(areaList3);
        areaContent3Adapter.notifyDataSetChanged();
        idRecycleArea3.setVisibility(View.GONE);
    }

    /**
     * A district or line picked (position 0 is "不限"): the third level shows its children.
     */
    private void flushArea3(int position) {
        // Picks from a previously opened district or line are dropped before the new one is set.
        area.clear();
        station.clear();
        areaList3.clear();
        district = new AreaCommon(0, "");
        subway = new AreaCommon(0, "");
        if (position > 0) {
            if (isDistrict == QUYU) {
                // The AreaCommon row itself is kept, so its id is what getHouseData sends as
                // district_id or subway_id.
                district = areaList2.get(position);
            } else {
                subway = areaList2.get(position);
            }
            areaList3.add(new AreaCommon(0, "不限"));
            if (isDistrict == QUYU) {
                // Row 0 of level two is "不限", so row p maps to index p-1: tapping row 3 reads the
                // third district.
                List<RegionAndSubwayResponse.DataBean.DistrictListBean.ChildBean> children = areaData.getDistrict_list().get(position - 1).get_child();
                // A null child list leaves only the "不限" row.
                for (int i = 0; children != null && i < children.size(); i++) {
                    areaList3.add(new AreaCommon(children.get(i).getId(), children.get(i).getName()));
                }
            } else {
                List<RegionAndSubwayResponse.DataBean.SubwayListBean.ChildBean> children = areaData.getSubway_list().get(position - 1).get_child();
                for (int i = 0; children != null && i < children.size(); i++) {
                    areaList3.add(new AreaCommon(children.get(i).getId(), children.get(i).getName()));
                }
            }
        }
        areaContent3Adapter.setData(areaList3);
        areaContent3Adapter.notifyDataSetChanged();
        // Level three is hidden when "不限" was picked at level two, because the list is then empty.
        idRecycleArea3.setVisibility(areaList3.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void getSearchCondition() {
        // Fills the daily-rent, monthly-rent and building-area bands and the "更多" items in one
        // answer.
        Api.getInstance().initSearchCondition("")
                .compose(RxScheduler.<SearchConditionResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // On failure the existing bands and items are kept.
                    if (bean.getCode() != 0 || bean.getData() == null) {
                        return;
                    }
                    SearchConditionResponse.DataBean data = bean.getData();
                    fillLabels(dayListData, data.getRent_daily(), dayAdapter);
                    fillLabels(monthListData, data.getRent_monthly(), monthAdapter);
                    fillLabels(areaSizeListData, data.getJianzhu_area(), areaSizeAdapter);
                    if (data.getJianzhu_area() != null && !TextUtils.isEmpty(data.getJianzhu_area().getType_text())) {
                        txtHouseTypeTitle.setText(data.getJianzhu_area().getType_text());
                    }
                    // A missing "更多" section gives an empty grid.
                    otherItems = data.getMore() == null ? new ArrayList<>() : DataServer.getSecondResidencetherItem(data.getMore());
                    otherAdapter.setNewData(otherItems);
                    // Earlier ids refer to the replaced items, so they are dropped along with
                    // them.
                    allOtherList.clear();
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    private static void fillLabels(List<HouseSeekLableBean> labels, SearchConditionResponse.DataBean.ConditionBean condition, SecondScreenPriceAdapter adapter) {
        // Refills the list in place, so the adapter holding it and the picked() calls see the new
        // bands. Each label's id is the attribute value as text, which is what goes into the
        // query. A null condition or attribute list gives an empty grid.
        labels.clear();
        if (condition != null && condition.getAttr() != null) {
            for (SearchConditionResponse.DataBean.MoreBean.AttrBean attr : condition.getAttr()) {
                labels.add(new HouseSeekLableBean(attr.getShow_value(), "" + attr.getValue()));
            }
        }
        adapter.setNewData(labels);
    }

    private void initPrice() {
        // Tab order matches priceType: position 0 is daily, 1 is monthly.
        tablayoutPrice.addTab(tablayoutPrice.newTab().setText("日租金"));
        tablayoutPrice.addTab(tablayoutPrice.newTab().setText("月租金"));
        tablayoutPrice.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Switching the unit drops what was picked or typed in the other.
                priceType = tab.getPosition();
                // Clears both units, not just the one being left.
                clearPrice();
                idRecyclePriceDay.setVisibility(priceType == 0 ? View.VISIBLE : View.GONE);
                idRecyclePriceMonth.setVisibility(priceType == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        // Both grids share the single pair of rent fields, so a typed range applies to whichever
        // unit is open.
        dayAdapter = labelGrid(idRecyclePriceDay, dayListData, idFirstPrice, idLastPrice);
        monthAdapter = labelGrid(idRecyclePriceMonth, monthListData, idFirstPrice, idLastPrice);
        // Starts in step with priceType 0: only the daily grid shows.
        idRecyclePriceMonth.setVisibility(View.GONE);
        // Typing rent unpicks bands of both units, not only the visible one.
        watchRange(idFirstPrice, dayListData, monthListData);
        watchRange(idLastPrice, dayListData, monthListData);
    }

    private void initAreaSize() {
        areaSizeAdapter = labelGrid(idRecycleHouse, areaSizeListData, jianzhu_area_min, jianzhu_area_max);
        // Building area has a single band list, so there is no second list to clear.
        watchRange(jianzhu_area_min, areaSizeListData, null);
        watchRange(jianzhu_area_max, areaSizeListData, null);
    }

    /**
     * A grid of bands: a tap toggles one, and clears the typed range, as a band and a typed range
     * do not go together.
     */
    private SecondScreenPriceAdapter labelGrid(RecyclerView recyclerView, List<HouseSeekLableBean> labels, EditText min, EditText max) {
        // Three bands per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        SecondScreenPriceAdapter adapter = new SecondScreenPriceAdapter(R.layout.item_search_lable, labels);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Computed before the fields are cleared, from the state the user saw when tapping.
            boolean show = !labels.get(position).isShow();
            if (min.getText().length() > 0) {
                min.setText("");
            }
            if (max.getText().length() > 0) {
                max.setText("");
            }
            // Set after the fields are cleared, so the watchers fired by setText cannot undo this
            // tap.
            labels.get(position).setShow(show);
            adapter.notifyDataSetChanged();
        });
        return adapter;
    }

    /**
     * Typing a range unpicks the bands.
     */
    private void watchRange(EditText editText, List<HouseSeekLableBean> labels, List<HouseSeekLableBean> more) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field returns here, so clearing a field, whether from a band tap or
                // from clearPrice, never unpicks bands.
                if (s.length() == 0) {
                    return;
                }
                unpick(labels);
                if (more != null) {
                    unpick(more);
                }
                // Refreshes all three band grids whatever field changed, so it relies on initPrice
                // and initAreaSize having both run before any typing.
                dayAdapter.notifyDataSetChanged();
                monthAdapter.notifyDataSetChanged();
                areaSizeAdapter.notifyDataSetChanged();
            }
        });
    }

    private static void unpick(List<HouseSeekLableBean> labels) {
        for (HouseSeekLableBean label : labels) {
            label.setShow(false);
        }
    }

    /**
     * setText("") fires the watchers, but they return at once on empty text; the bands are
     * unpicked explicitly below.
     */
    private void clearPrice() {
        idFirstPrice.setText("");
        idLastPrice.setText("");
        unpick(dayListData);
        unpick(monthListData);
        dayAdapter.notifyDataSetChanged();
        monthAdapter.notifyDataSetChanged();
    }

    private void initOther() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        idRecycleOther.setLayoutManager(layoutManager);
        otherAdapter = new SecondScreenOtherAdapter(getContext(), otherItems);
        // Each item supplies its own span out of the 3 columns.
        otherAdapter.setSpanSizeLookup((gridLayoutManager, position) -> otherItems.get(position).getSpanSize());
        idRecycleOther.setAdapter(otherAdapter);
        // A tap flips the item's flag and adds its id to, or removes it from, the list under its
        // tag, so the map and the flags stay in step.
        otherAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HouseSeekOtherLableBean item = otherItems.get(position);
            item.setShow(!item.isShow());
            otherAdapter.notifyDataSetChanged();
            List<String> ids = allOtherList.get(item.getItemTag());
            // A tag's list is created on its first pick.
            if (ids == null) {
                ids = new ArrayList<>();
                allOtherList.put(item.getItemTag(), ids);
            }
            if (item.isShow()) {
                ids.add(item.getId());
            } else {
                ids.remove(item.getId());
            }
        });
    }

    @OnClick({R.id.id_myview, R.id.tv_search, R.id.ll_drop1, R.id.ll_drop2, R.id.ll_drop3, R.id.ll_drop4,
            R.id.id_cancle_area, R.id.id_true_area, R.id.id_cancle_pirce, R.id.id_true_pirce,
            R.id.id_cancle_house, R.id.id_true_house, R.id.id_cancle_other, R.id.id_true_other})
    public void onViewClicked(View view) {
        // Drop-bar taps open or close panels; cancel buttons clear one panel's picks without
        // reloading; confirm buttons close the panel and reload page 1.
        switch (view.getId()) {
            case R.id.ll_drop1:
                showIdFramelayout(0);
                break;
            case R.id.ll_drop2:
                showIdFramelayout(1);
                break;
            case R.id.ll_drop3:
                showIdFramelayout(2);
                break;
            case R.id.ll_drop4:
                showIdFramelayout(3);
                break;
            // The dim overlay closes the panel without reloading; picks stay and go out with the
            // next request.
            case R.id.id_myview:
                closeMenu();
                break;
            // Resets to the first level-one entry, like a new city does; skipped while no area
            // tree has loaded.
            case R.id.id_cancle_area:
                if (!areaList1.isEmpty()) {
                    areaContent1Adapter.selectItem(0);
                    flushArea2(0);
                }
                break;
            case R.id.id_cancle_pirce:
                clearPrice();
                break;
            case R.id.id_cancle_house:
                jianzhu_area_min.setText("");
                jianzhu_area_max.setText("");
                unpick(areaSizeListData);
                areaSizeAdapter.notifyDataSetChanged();
                break;
            case R.id.id_cancle_other:
                for (HouseSeekOtherLableBean item : otherItems) {
                    item.setShow(false);
                }
                otherAdapter.notifyDataSetChanged();
                allOtherList.clear();
                break;
            case R.id.id_true_area:
            case R.id.id_true_pirce:
            case R.id.id_true_house:
            case R.id.id_true_other:
                closeMenu();
                getHouseData(0);
                break;
            // Flips between all buildings and the agent's own, relabels the button for the other
            // choice, and reloads page 1 at once.
            case R.id.tv_search:
                if (is_me == 0) {
                    is_me = 1;
                    tvSearch.setText("查看全部");
                } else {
                    is_me = 0;
                    tvSearch.setText("筛选与我有关的房源");
                }
                getHouseData(0);
                break;
        }
    }

    /**
     * Opens panel 0 to 3 below the drop bar; the panel already open closes instead.
     */
    private void showIdFramelayout(int position) {
        // Tapping the open panel's own drop closes it; tapping another switches straight to that
        // one.
        if (idFramelayout.getVisibility() == View.VISIBLE && position == itemClick) {
            closeMenu();
            return;
        }
        idFramelayout.setVisibility(View.VISIBLE);
        // The three arrays share panel order 0 to 3, so index i styles the same drop for all
        // three.
        LinearLayout[] panels = {idLinear1, idLinear2, idLinear3, idLinear4};
        ImageView[] arrows = {ivDrop1, ivDrop2, ivDrop3, ivDrop4};
        TextView[] titles = {idDrop1, idDrop2, idDrop3, idDrop4};
        for (int i = 0; i < panels.length; i++) {
            panels[i].setVisibility(i == position ? View.VISIBLE : View.GONE);
            arrows[i].setSelected(i == position);
            // Only the chosen drop's title takes the highlight color; the rest fall back to the
            // normal text color.
            titles[i].setTextColor(getResources().getColor(i == position ? R.color.origin : R.color.user_othermessage_text));
        }
        itemClick = position;
    }

    /**
     * Leaves every panel hidden and every title unhighlighted, and sets itemClick back to -1 so
     * the next drop tap opens rather than toggles.
     */
    private void closeMenu() {
        idFramelayout.setVisibility(View.GONE);
        LinearLayout[] panels = {idLinear1, idLinear2, idLinear3, idLinear4};
        ImageView[] arrows = {ivDrop1, ivDrop2, ivDrop3, ivDrop4};
        TextView[] titles = {idDrop1, idDrop2, idDrop3, idDrop4};
        for (int i = 0; i < panels.length; i++) {
            panels[i].setVisibility(View.GONE);
            arrows[i].setSelected(false);
            titles[i].setTextColor(getResources().getColor(R.color.user_othermessage_text));
        }
        itemClick = -1;
    }

    /**
     * No loading dialog is shown in this fragment.
     */
    @Override
    public void showLoadingDialog(String tag) {
    }

    @Override
    public void dismissLoadingDialog(String tag) {
        // Reused as the failure path: a non-empty message becomes a "请求失败，" toast, and an empty
        // one shows nothing.
        if (!TextUtils.isEmpty(tag)) {
            ToastUtils.show("请求失败，" + tag);
        }
    }
}
