/*
 * Lists the showing activity ("daikan" records) for one second-hand house, page by page, above a
 * header with that house's details and summary counts. Each page request returns the week, month
 * and total counts, the house details and up to a page of records. Records are appended to
 * stateList, the one list shared with the adapter. Scrolling to the end raises page and fetches
 * again, and a short or empty page marks the list as finished. A failed page after the first rolls
 * page back so the next scroll asks for the same page again.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.HouseStateAdapter;
import veldetor.agent.room.personal.ui.activity.second_house.model.DaikanContentBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.HouseLabaleChildAdapter;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AllHouseStateActitity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_gongxiang)
    ImageView ivGongxiang;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.tv_jiangli)
    TextView tvJiangli;
    @BindView(R.id.rv_house_state)
    RecyclerView rvHouseState;
    @BindView(R.id.tv_qitian_num)
    TextView tvQitianNum;
    @BindView(R.id.tv_sanshitian_num)
    TextView tvSanshitianNum;
    @BindView(R.id.tv_zon_num)
    TextView tvZonNum;

    private HouseStateAdapter houseStateAdapter;

    /**
     * Grows with every page and is never cleared here. Click positions index into it, so it must
     * stay in the same order as the adapter.
     */
    List<DaikanContentBean.DataBean.ListBean> stateList = new ArrayList<>();

    /**
     * One-based page index sent to the server. It changes only through load-more and the failure
     * rollbacks below.
     */
    int page = 1;
    int limit = 10;
    private String serial_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_all_house_state);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");


        initToolbar();
        initRecycle();
        getDaikanListData();
    }


    private void initRecycle() {
        rvHouseState.setLayoutManager(new LinearLayoutManager(this));
        houseStateAdapter = new HouseStateAdapter(R.layout.item_house_state, stateList);
        rvHouseState.setAdapter(houseStateAdapter);
        houseStateAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing rvHouseState lets the adapter watch scrolling and call this when the footer
        // shows. The page is raised before the fetch, so a failure must undo it.
        houseStateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getDaikanListData();
            }
        }, rvHouseState);

        houseStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    // Opens the showing-count screen for the tapped record, passing the house key
                    // with that record's mobile and personnel key taken from stateList at the same
                    // position.
                    case R.id.tv_daikan_num:
                        startActivity(new Intent(AllHouseStateActitity.this, DaikanNumActivity.class).
                                putExtra("serial_number", serial_number).
                                putExtra("mobile", stateList.get(position).getReal_mobile()).
                                putExtra("personnel_serial_number", stateList.get(position).getPersonnel_serial_number()));
                        break;
                }
            }
        });


        // Inflated with no parent and shown by the adapter whenever stateList is empty.
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        TextView tv = inflate.findViewById(R.id.id_msg);
        tv.setText("暂无发布人");
        houseStateAdapter.setEmptyView(inflate);
    }


    private void getDaikanListData() {

        Api.getInstance().getDaikanContent(serial_number, page, limit)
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
                        // The three counters are rewritten from every successful page, so they
                        // show the latest server values.
                        tvQitianNum.setText(bean.getData().getWeek_number() + "");
                        tvSanshitianNum.setText(bean.getData().getMonth_number() + "");
                        tvZonNum.setText(bean.getData().getAll_number() + "");
                        // 开始处理列表数据
                        List<DaikanContentBean.DataBean.ListBean> list = bean.getData().getList();
                        if (list != null && list.size() > 0) {
                            // The fixed 10 matches limit. For example, a full page of 10 calls
                            // loadMoreComplete and the next scroll asks for page 2, while a page
                            // of 7 calls loadMoreEnd and skips the request that would come back
                            // empty.
                            if (list.size() < 10) {
                                //减少一次没有必要的请求
                                stateList.addAll(list);
                                houseStateAdapter.setNewData(stateList);
                                houseStateAdapter.loadMoreEnd();
                            } else {
                                stateList.addAll(list);
                                houseStateAdapter.setNewData(stateList);
                                houseStateAdapter.loadMoreComplete();
                            }
                        } else {
                            // An empty or missing page still resets the data and ends loading, so
                            // the empty view or the existing rows stay and the footer stops.
                            houseStateAdapter.setNewData(stateList);
                            houseStateAdapter.loadMoreEnd();
                        }

                        // The house header is rebuilt from every successful page, not just the
                        // first.
                        initHouseView(bean.getData().getHouse());
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                        // Only load-more failures roll back, e.g. a failed page 3 returns page to
                        // 2 so the retried footer asks for 3 again. A failed first load leaves
                        // page at 1.
                        if (page > 1) {
                            page--;
                            houseStateAdapter.loadMoreFail();
                        }
                    }


                }, e -> {
                    // Errors toast, and a failed load-more rolls the page back and marks the footer as failed.
                    ToastUtils.show("请求异常:"+ExceptionHelper.handleException(e));
                    if (page > 1) {
                        page--;
                        houseStateAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Fills the header from the response's house object and builds the horizontal tag row from
     * each tag's first text. A new tag adapter replaces the old one on every call.
     */
    private void initHouseView(DaikanContentBean.DataBean.HouseBean house) {
        Glide.with(this).load(house.getImage()).into(ivImg);
        tvTitle.setText(house.getHouse_title());
        // The total price gets a ten-thousand-yuan suffix, and the unit price a per-square-metre
        // suffix.
        tvPrice.setText(house.getTotal_price() + "万元");
        tvPriceUnit.setText(house.getUnit_price() + "元/m²");
        tvLocation.setText(house.getHouse_name() + " | " + house.getHuxing() + " | " + house.getOrientation());

        rvLable.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<SecondHouseListBean.DataBean.ListBean.HouseTagBean> strings = house.getHouse_tag();
        List<String> lableList = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            lableList.add(strings.get(i).getText1());
        }
        HouseLabaleChildAdapter houseLabaleChildAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable, lableList);
        rvLable.setAdapter(houseLabaleChildAdapter);

    }


    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("全部房源动态");
    }


    /**
     * The subscribe hook in getDaikanListData is empty, so these dialog methods are not reached
     * from the paging requests.
     */
    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if (!msg.isEmpty()) {
        }
    }

}
