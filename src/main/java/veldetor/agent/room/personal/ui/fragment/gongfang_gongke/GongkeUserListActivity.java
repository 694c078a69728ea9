/*
 * Shows the shared customer pool as a paged list, with a keyword search and a panel of filter
 * tags. onCreate builds the filter grid and then the list, asks for the filter options, and loads
 * page 1; getGongkeData needs the list adapter, so that order matters. The filter tags and their
 * option types are kept in two parallel lists. getOptions fills them, and getGongkeData turns them
 * into request parameters along with page, limit and the keyword. Pull-to-refresh, the panel's
 * confirm button and a returned search all restart from page 1, while load-more appends the next
 * page.
 */
package veldetor.agent.room.personal.ui.fragment.gongfang_gongke;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.SecondScreenPriceAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.model.HouseSeekLableBean;
import veldetor.agent.room.personal.ui.fragment.houselist.model.ScreenLableBean;
import veldetor.agent.room.personal.ui.fragment.keyuan.adapter.KeyuanAdapter;
import veldetor.agent.room.personal.ui.fragment.keyuan.model.AllKeyuanBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.MyClassicsHeader;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 公客池: the customers agents have put into the shared pool, paged, with the pool's search page
 * (seek type 10004, "search") and the pool's filter options. A row opens the customer's pool
 * details; the phone icon offers to dial the customer.
 */
public class GongkeUserListActivity extends BaseActivity {

    private RecyclerView rvGongke;
    private SmartRefreshLayout idSmartRefresh;
    private View llScreen;
    private TextView tvSearch;

    /**
     * Backing list shared with the adapter; getGongkeData clears it for a fresh load and appends
     * each page to it.
     */
    private List<AllKeyuanBean.DataBean.ListBean> gongkeList = new ArrayList<>();
    private KeyuanAdapter adapter;
    private int page = 1;
    /**
     * Page size sent to the server; a page shorter than this is taken as the last one.
     */
    private int limit = 10;
    /**
     * Keyword sent as "keywords"; it starts empty and is replaced by the search page's answer.
     */
    private String search = "";

    /**
     * The filter tags and, at the same index, the option type each one is sent under.
     */
    private List<HouseSeekLableBean> screenList = new ArrayList<>();
    /**
     * getOptions clears and refills this together with screenList, so index i here is the option
     * type of tag i there.
     */
    private List<String> screenTypes = new ArrayList<>();
    private SecondScreenPriceAdapter screenAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar lets the layout draw behind it, and the bar is then tinted
        // white with dark icons.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_gongke_user_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        initToolbarNav((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.toolbar_title)).setText("公客池");
        rvGongke = findViewById(R.id.rv_gongke);
        idSmartRefresh = findViewById(R.id.id_smart_refresh);
        llScreen = findViewById(R.id.ll_screen);
        tvSearch = findViewById(R.id.tv_search_gongke);
        // Opens the search page in pool-customer mode and waits for its keyword in
        // onActivityResult under the same request code.
        tvSearch.setOnClickListener(v -> startActivityForResult(new Intent(this, SeekActivity.class).putExtra(SeekActivity.SEEK_FLAG, SeekActivity.GONGKECHI), SeekActivity.GONGKECHI));
        findViewById(R.id.tv_screen).setOnClickListener(v -> llScreen.setVisibility(llScreen.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Reset only unselects the tags; nothing is reloaded until the confirm button is pressed.
        findViewById(R.id.tv_screen_reset).setOnClickListener(v -> {
            for (HouseSeekLableBean bean : screenList) {
                bean.setShow(false);
            }
            screenAdapter.notifyDataSetChanged();
        });
        // Confirm closes the panel and reloads from page 1 with whichever tags are selected.
        findViewById(R.id.tv_screen_sure).setOnClickListener(v -> {
            llScreen.setVisibility(View.GONE);
            getGongkeData(0);
        });
        // initScreen must run before any button touches screenAdapter, and initGongkeRecycle must
        // run before getGongkeData, which calls adapter.notifyDataSetChanged. The options request
        // is asynchronous, so this first load can go out before any tags exist.
        initScreen();
        initGongkeRecycle();
        getOptions();
        getGongkeData(0);
    }

    private void initGongkeRecycle() {
        rvGongke.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KeyuanAdapter(R.layout.gl_item_keyuan, gongkeList);
        rvGongke.setAdapter(adapter);
        // A row click opens the pool details keyed by the customer's customer_number. The position
        // indexes gongkeList, which is the same list the adapter displays.
        adapter.setOnItemClickListener((a, view, position) ->
                startActivity(new Intent(this, GongkeDetailsActivity.class).putExtra("customer_number", gongkeList.get(position).getCustomer_number())));
        // A child-view click on a row shows a dialog titled with the customer's mobile number. Its
        // positive button opens the dialer with a tel: URI, so nothing is called until the user
        // confirms there.
        adapter.setOnItemChildClickListener((a, view, position) -> new TakeOrderDialog(this)
                .builder()
                .setTitle(gongkeList.get(position).getMobile())
                .setNegativeButton()
                .setPositiveButton("拨打", v -> startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + gongkeList.get(position).getMobile()))))
                .show());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced first so the request asks for the next page; a failed load
                // rolls it back in getGongkeData.
                page++;
                getGongkeData(1);
            }
        }, rvGongke);
        // The adapter shows this view while gongkeList is empty, including when a filter matches
        // nothing.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        ((TextView) emptyView.findViewById(R.id.id_msg)).setText("未筛选到指定信息");
        adapter.setEmptyView(emptyView);
        idSmartRefresh.setOnRefreshListener(refreshLayout -> {
            // The header closes right away instead of when the response arrives; the loading
            // dialog covers the wait.
            getGongkeData(0);
            idSmartRefresh.finishRefresh();
        });
        idSmartRefresh.setRefreshHeader(new MyClassicsHeader(this));
    }

    private void initScreen() {
        RecyclerView rvScreen = findViewById(R.id.rv_screen);
        rvScreen.setLayoutManager(new GridLayoutManager(this, 3));
        screenAdapter = new SecondScreenPriceAdapter(R.layout.item_search_lable, screenList);
        rvScreen.setAdapter(screenAdapter);
        screenAdapter.setOnItemClickListener((a, view, position) -> {
            // Tapping a tag toggles its selection, and other tags in the same option group are
            // left as they are.
            screenList.get(position).setShow(!screenList.get(position).isShow());
            screenAdapter.notifyDataSetChanged();
        });
    }

    private void getOptions() {
        Api.getInstance()
                .initsearchconditionUser()
                .compose(RxScheduler.<ScreenLableBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A non-zero code or a missing option list leaves the current tags unchanged.
                    if (bean.getCode() == 0 && bean.getData().getMore() != null) {
                        screenList.clear();
                        screenTypes.clear();
                        // Flattens every group's values into one tag list and pairs each tag with
                        // its group's type. For example, a group with three values adds three tags
                        // and three copies of that type.
                        for (ScreenLableBean.DataBean.MoreBean more : bean.getData().getMore()) {
                            for (ScreenLableBean.DataBean.AttrBean attr : more.getAttr()) {
                                screenList.add(new HouseSeekLableBean(attr.getShow_value(), attr.getValue()));
                                screenTypes.add(more.getType());
                            }
                        }
                        screenAdapter.setNewData(screenList);
                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    /**
     * type 0 starts again from page 1; any other value appends the page load-more has advanced.
     */
    private void getGongkeData(int type) {
        // type 0 drops the shown rows and goes back to page 1 before the request is built, so the
        // map below carries page 1.
        if (type == 0) {
            gongkeList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        map.put("keywords", search);
        // Selected tags reach the request through GongfangHouseListFragment.putPicked, which is
        // given both parallel lists.
        GongfangHouseListFragment.putPicked(map, screenList, screenTypes);
        Api.getInstance()
                .getGongkeUserList(map)
                .compose(RxScheduler.<AllKeyuanBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("公客列表"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Passing an empty message closes the dialog without a toast.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<AllKeyuanBean.DataBean.ListBean> list = bean.getData().getList();
                        if (list != null) {
                            gongkeList.addAll(list);
                        }
                        adapter.setNewData(gongkeList);
                        // With limit 10, a page of 10 rows leaves load-more open, while 7 rows or
                        // no list ends it.
                        if (list == null || list.size() < limit) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // Non-zero codes are handed to StateUtils.codeAnalysis along with the
                        // server's message.
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                        // Only a load-more failure undoes page++ and marks the footer as failed.
                        // For example, if page 3 fails, page goes back to 2, so the next attempt
                        // asks for 3 again. A fresh load has nothing to undo.
                        if (type != 0) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                }, e -> {
                    // Network or parsing errors close the dialog with the handled message, which
                    // appears as a failure toast.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                    if (type != 0) {
                        page--;
                        adapter.loadMoreFail();
                    }
                });
    }

    /**
     * The search page answers with the keyword under "search"; "" lists every pool customer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled searches and a null result Intent are all ignored.
        if (requestCode == SeekActivity.GONGKECHI && resultCode == RESULT_OK && data != null) {
            search = data.getStringExtra("search");
            // The search field shows the keyword, or the hint text when the keyword is empty.
            tvSearch.setText(search.length() > 0 ? search : "搜索客源姓名/电话");
            getGongkeData(0);
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // A non-empty message is shown after the prefix "请求失败"; the success path passes "" so that
        // nothing is shown.
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }
    }
}
