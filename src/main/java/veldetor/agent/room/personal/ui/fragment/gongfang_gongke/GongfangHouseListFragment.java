/*
 * Shows a paged list of houses fetched with a query built from four drop-down filter panels.
 * onCreateView binds the views and builds the filter lists and the list adapter, then sends three
 * independent requests: cities (whose first id then loads the districts), the 更多 options, and page
 * 1 of the list. Panel taps only change local state (district, child, the text fields, tag flags).
 * Nothing is fetched until an id_true_* button, the tv_search toggle, pull-to-refresh or a
 * returned keyword calls getHouseData(0), which reads all of that state through parameters.
 * Load-more advances page and appends through getHouseData(1).
 */
package veldetor.agent.room.personal.ui.fragment.gongfang_gongke;

import android.content.Intent;
import android.os.Bundle;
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
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.model.CityListBean;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.activity.second_house.SecondHouseActivity;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.AreaContent1Adapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.AreaContent2Adapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.GonfangchiSecondHouseListAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.SecondScreenPriceAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.model.AreaCommon;
import veldetor.agent.room.personal.ui.fragment.houselist.model.AreaContentBean;
import veldetor.agent.room.personal.ui.fragment.houselist.model.HouseSeekLableBean;
import veldetor.agent.room.personal.ui.fragment.houselist.model.ScreenLableBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.MyClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 公房池：二手房. The shared second-hand houses, paged, with four drop-down filters (区域, 价格,
 * 面积, 更多), the "与我有关" toggle and the keyword the pool's search page returns. The rental
 * page (ZufangGongfangHouseListFragment) keeps the filters and swaps the list.
 */
public class GongfangHouseListFragment extends BaseFragment {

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
    @BindView(R.id.id_first_price)
    EditText idFirstPrice;
    @BindView(R.id.id_last_price)
    EditText idLastPrice;
    @BindView(R.id.id_first_mj)
    EditText idFirstMj;
    @BindView(R.id.id_last_mj)
    EditText idLastMj;
    @BindView(R.id.id_recycle_other)
    RecyclerView idRecycleOther;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Starts at 1. getHouseData(0) resets it, load-more raises it before asking, and a failed page
     * steps it back so the next attempt asks for the same page.
     */
    protected int page = 1;
    /**
     * Page size, and also the end test: a page shorter than this stops load-more.
     */
    protected int limit = 10;
    /**
     * The keyword the search page returned; "" lists everything.
     */
    protected String search = "";
    /**
     * Either 0 or 1, flipped by tv_search and sent as-is.
     */
    private int is_me = 0;
    /**
     * 0 until the city list answers; while it is 0, city_id is left out of the query and no
     * districts load.
     */
    private int cityId;

    /**
     * The rows of the first column: "不限" first, then one name per districtList entry, so row i
     * matches districtList at index i-1.
     */
    private List<String> districtNames = new ArrayList<>();
    private List<AreaContentBean.DataBean.DistrictListBean> districtList = new ArrayList<>();
    /**
     * The rows of the second column; after a district tap, index 0 is always "不限" with id 0.
     */
    private List<AreaCommon> childList = new ArrayList<>();
    private AreaContent1Adapter districtAdapter;
    private AreaContent2Adapter childAdapter;
    /**
     * An id of 0 means nothing chosen, and parameters then leaves that key out.
     */
    private AreaCommon district = new AreaCommon(0, "");
    private AreaCommon child = new AreaCommon(0, "");

    /**
     * The 更多 tags and, at the same index, the option type each one is sent under.
     */
    private List<HouseSeekLableBean> otherList = new ArrayList<>();
    private List<String> otherTypes = new ArrayList<>();
    private SecondScreenPriceAdapter otherAdapter;

    /**
     * Index of the open panel, or -1 when the panels are closed.
     */
    private int itemClick = -1;

    /**
     * The adapter is built on this same list, so clearing or appending here changes what it shows.
     */
    private List<SecondHouseListBean.DataBean.ListBean> houseList = new ArrayList<>();
    private GonfangchiSecondHouseListAdapter houseListAdapter;

    public static GongfangHouseListFragment newInstance() {
        return new GongfangHouseListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gongfang_house_list, null);
        // Binding must come before the init methods because they use the bound views. Those
        // methods must come before the requests, because the answers update the adapters they
        // create.
        unbinder = ButterKnife.bind(this, view);
        initArea();
        initOther();
        initRoomRecycle();
        // The refresh header is closed at once, not when the answer arrives; the progress dialog
        // covers the wait.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getHouseData(0);
            smartRefreshLayout.finishRefresh();
        });
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(getContext()));
        getCityData();
        getOptions();
        // The three requests run in parallel. A list answer that arrives before the cities is sent
        // without city_id.
        getHouseData(0);
        return view;
    }

    /**
     * The list rows: the shared second-hand houses, each opening its details.
     */
    protected void initRoomRecycle() {
        idRoomRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        houseListAdapter = new GonfangchiSecondHouseListAdapter(R.layout.item_house_new_share, houseList);
        idRoomRecycle.setAdapter(houseListAdapter);
        // position indexes houseList, the list the adapter shows. The serial number is passed
        // together with public_house_type 1.
        houseListAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(getContext(), SecondHouseActivity.class).putExtra("serial_number", houseList.get(position).getSerial_number()).putExtra("public_house_type", 1)));
        houseListAdapter.setLoadMoreView(new CustomLoadMoreView());
        houseListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised first so parameters asks for the next page; a failure in
                // getHouseData undoes it.
                page++;
                getHouseData(1);
            }
        }, idRoomRecycle);
        // Shown whenever houseList is empty, including right after a reset clears it.
        houseListAdapter.setEmptyView(emptyView());
    }

    protected View emptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        ((TextView) emptyView.findViewById(R.id.id_msg)).setText("未筛选到指定信息");
        return emptyView;
    }

    /**
     * type 0 starts again from page 1; any other value appends the page load-more has advanced.
     */
    protected void getHouseData(int type) {
        if (type == 0) {
            // Clearing and notifying before the request removes the old rows at once, so a slow
            // answer never shows stale rows under new filters.
            houseList.clear();
            houseListAdapter.notifyDataSetChanged();
            page = 1;
        }
        Api.getInstance()
                .getGongfangHouseList(parameters())
                .compose(RxScheduler.<SecondHouseListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("公房列表"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty message closes the dialog without a toast.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<SecondHouseListBean.DataBean.ListBean> list = bean.getData().getList();
                        if (list != null) {
                            houseList.addAll(list);
                        }
                        // houseList already holds the earlier pages plus this one, so the adapter
                        // gets the whole list back.
                        houseListAdapter.setNewData(houseList);
                        // With limit 10, a page of 7 ends loading. A page of exactly 10 keeps
                        // load-more open, and an empty next page then ends it.
                        if (list == null || list.size() < limit) {
                            houseListAdapter.loadMoreEnd();
                        } else {
                            houseListAdapter.loadMoreComplete();
                        }
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                        // A failed reset leaves page at 1 and the list empty; only a failed
                        // load-more steps page back and marks the failure for retry.
                        if (type != 0) {
                            page--;
                            houseListAdapter.loadMoreFail();
                        }
                    }
                }, e -> {
                    // The error text goes to dismissLoadingDialog, which shows it as a toast
                    // because it is not empty.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                    if (type != 0) {
                        page--;
                        houseListAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * The query of the list: keyword, page, "与我有关", the area, price and size ranges and the
     * picked 更多 tags, each type sent as its comma-joined values. Empty choices are left out.
     */
    protected HashMap<String, String> parameters() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        // keywords is always sent, even when empty.
        map.put("keywords", search);
        map.put("is_me", "" + is_me);
        if (cityId != 0) {
            map.put("city_id", "" + cityId);
        }
        if (district.getId() != 0) {
            map.put("district_id", "" + district.getId());
        }
        // The sub-area goes out by name as area_text, not by id.
        if (child.getId() != 0) {
            map.put("area_text", child.getName());
        }
        putText(map, "price_min", idFirstPrice);
        putText(map, "price_max", idLastPrice);
        putText(map, "area_min", idFirstMj);
        putText(map, "area_max", idLastMj);
        putPicked(map, otherList, otherTypes);
        return map;
    }

    /**
     * Sends the picked tags, each option type under its own name with its values comma-joined;
     * types[i] is the type of tags[i].
     */
    static void putPicked(HashMap<String, String> map, List<HouseSeekLableBean> tags, List<String> types) {
        // LinkedHashMap keeps types in first-seen order. Picked tags with types [t1, t2, t1] and
        // ids [3, 5, 7] give t1 -> [3, 7] and t2 -> [5]. types must be at least as long as tags.
        Map<String, List<String>> picked = new LinkedHashMap<>();
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).isShow()) {
                if (!picked.containsKey(types.get(i))) {
                    picked.put(types.get(i), new ArrayList<>());
                }
                picked.get(types.get(i)).add(tags.get(i).getId());
            }
        }
        // A type with no picked tag gets no key at all.
        for (String type : picked.keySet()) {
            map.put(type, Utils.getListToString(picked.get(type)));
        }
    }

    private void putText(HashMap<String, String> map, String key, EditText editText) {
        // Trimmed, so text made only of spaces counts as empty. Anything else is sent as typed,
        // with no number check.
        String text = editText.getText().toString().trim();
        if (text.length() > 0) {
            map.put(key, text);
        }
    }

    /**
     * The first city of the store's cities gives the districts of the area filter.
     */
    private void getCityData() {
        Api.getInstance()
                .city_list()
                .compose(RxScheduler.<CityListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        List<CityListBean.DataBean.CityBean> city = bean.getData().getCity();
                        if (city != null && city.size() > 0) {
                            // Only the first city is used; later entries are ignored.
                            cityId = city.get(0).getId();
                            getAreaContent();
                        }
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    private void getAreaContent() {
        Api.getInstance()
                .getAreaContent(cityId)
                .compose(RxScheduler.<AreaContentBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0 && bean.getData().getDistrict_list() != null) {
                        // districtAdapter was built on districtNames, so refilling the list in
                        // place and selecting row 0 redraws the column with "不限" on top.
                        districtList.clear();
                        districtList.addAll(bean.getData().getDistrict_list());
                        districtNames.clear();
                        districtNames.add("不限");
                        for (int i = 0; i < districtList.size(); i++) {
                            districtNames.add(districtList.get(i).getName());
                        }
                        districtAdapter.selectItem(0);
                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    /**
     * 更多: the pool's filter options, one tag per option value.
     */
    private void getOptions() {
        Api.getInstance()
                .initsearchcondition()
                .compose(RxScheduler.<ScreenLableBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0 && bean.getData().getMore() != null) {
                        // Both lists are refilled together so index i of otherList keeps its type
                        // at index i of otherTypes. Any earlier picks are lost.
                        otherList.clear();
                        otherTypes.clear();
                        for (ScreenLableBean.DataBean.MoreBean more : bean.getData().getMore()) {
                            for (ScreenLableBean.DataBean.AttrBean attr : more.getAttr()) {
                                otherList.add(new HouseSeekLableBean(attr.getShow_value(), attr.getValue()));
                                // Every attribute of an option gets that option's type, so one
                                // type can appear at several indices.
                                otherTypes.add(more.getType());
                            }
                        }
                        otherAdapter.setNewData(otherList);
                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    private void initArea() {
        idRecycleArea1.setLayoutManager(new LinearLayoutManager(getContext()));
        districtAdapter = new AreaContent1Adapter(R.layout.item_recycle_area1, districtNames);
        idRecycleArea1.setAdapter(districtAdapter);
        // A district tap always resets the sub-area, so a sub-area picked under the previous
        // district is never sent.
        districtAdapter.setOnItemClickListener((adapter, view, position) -> {
            districtAdapter.selectItem(position);
            // Position 0 is "不限"; the others map to the district list one place earlier.
            district = position == 0 ? new AreaCommon(0, "")
                    : new AreaCommon(districtList.get(position - 1).getId(), districtList.get(position - 1).getName());
            child = new AreaCommon(0, "");
            childList.clear();
            childList.add(new AreaCommon(0, "不限"));
            // A district whose child list is null offers only "不限".
            if (position > 0 && districtList.get(position - 1).get_child() != null) {
                for (AreaContentBean.DataBean.DistrictListBean.ChildBean bean : districtList.get(position - 1).get_child()) {
                    childList.add(new AreaCommon(bean.getId(), bean.getName()));
                }
            }
            childAdapter.selectItem(0);
        });
        idRecycleArea2.setLayoutManager(new LinearLayoutManager(getContext()));
        childAdapter = new AreaContent2Adapter(R.layout.item_recycle_area1, childList);
        idRecycleArea2.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            childAdapter.selectItem(position);
            // Row 0 resets child. Other rows are taken from childList directly, since its index 0
            // is "不限".
            child = position == 0 ? new AreaCommon(0, "") : childList.get(position);
        });
    }

    private void initOther() {
        // Three tags per row.
        idRecycleOther.setLayoutManager(new GridLayoutManager(getContext(), 3));
        otherAdapter = new SecondScreenPriceAdapter(R.layout.item_search_lable, otherList);
        idRecycleOther.setAdapter(otherAdapter);
        otherAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each tap flips one tag, so any number of tags can be picked at once, including
            // several of the same type.
            otherList.get(position).setShow(!otherList.get(position).isShow());
            otherAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.id_myview, R.id.tv_search, R.id.ll_drop1, R.id.ll_drop2, R.id.ll_drop3, R.id.ll_drop4,
            R.id.id_cancle_area, R.id.id_true_area, R.id.id_cancle_pirce, R.id.id_true_pirce,
            R.id.id_cancle_mj, R.id.id_true_mj, R.id.id_cancle_other, R.id.id_true_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_myview:
                closeMenu();
                break;
            case R.id.tv_search:
                // Flips between mine and all, then reloads from page 1 with the other filters
                // unchanged.
                if (is_me == 0) {
                    is_me = 1;
                    tvSearch.setText("查看全部");
                } else {
                    is_me = 0;
                    tvSearch.setText("筛选与我有关的房源");
                }
                getHouseData(0);
                break;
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
            // The 取消 buttons only reset their panel's choices. They neither close the panel nor
            // reload; that waits for an id_true_* button or another reload. childList is left with
            // no rows, not even "不限", until the next district tap.
            case R.id.id_cancle_area:
                district = new AreaCommon(0, "");
                child = new AreaCommon(0, "");
                childList.clear();
                districtAdapter.selectItem(0);
                childAdapter.selectItem(0);
                break;
            case R.id.id_cancle_pirce:
                idFirstPrice.setText("");
                idLastPrice.setText("");
                break;
            case R.id.id_cancle_mj:
                idFirstMj.setText("");
                idLastMj.setText("");
                break;
            case R.id.id_cancle_other:
                for (HouseSeekLableBean bean : otherList) {
                    bean.setShow(false);
                }
                otherAdapter.notifyDataSetChanged();
                break;
            // Any panel's 确定 closes the menu and reloads with every filter, not just that panel's.
            case R.id.id_true_area:
            case R.id.id_true_pirce:
            case R.id.id_true_mj:
            case R.id.id_true_other:
                closeMenu();
                getHouseData(0);
                break;
        }
    }

    private void closeMenu() {
        idFramelayout.setVisibility(View.GONE);
        itemClick = -1;
        markDrops(-1);
    }

    /**
     * Opens panel 0 to 3 (区域, 价格, 面积, 更多); the open one's drop again closes it.
     */
    private void showIdFramelayout(int position) {
        // Tapping the drop of the panel that is already open closes the menu instead of reopening
        // it.
        if (idFramelayout.getVisibility() == View.VISIBLE && position == itemClick) {
            closeMenu();
            return;
        }
        idFramelayout.setVisibility(View.VISIBLE);
        idLinear1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        idLinear2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        idLinear3.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        idLinear4.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        itemClick = position;
        markDrops(position);
    }

    private void markDrops(int position) {
        // Array order matches the panel positions 0 to 3; position -1 clears the highlight on all
        // four.
        TextView[] drops = {idDrop1, idDrop2, idDrop3, idDrop4};
        ImageView[] arrows = {ivDrop1, ivDrop2, ivDrop3, ivDrop4};
        for (int i = 0; i < drops.length; i++) {
            arrows[i].setSelected(i == position);
            drops[i].setTextColor(getResources().getColor(i == position ? R.color.origin : R.color.user_othermessage_text));
        }
    }

    /**
     * The pool's search page answers with the keyword under "search".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent is taken, whatever the request or result code. The list then
        // restarts from page 1 with the new keyword.
        if (data != null) {
            search = data.getStringExtra("search");
            getHouseData(0);
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The message is ignored here; only the base class's progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // msg must not be null. getHouseData passes "" on success and the error text on failure,
        // so only failures toast.
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }
    }
}
