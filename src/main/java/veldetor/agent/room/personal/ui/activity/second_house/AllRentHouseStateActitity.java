/*
 * Loads, for the listing named by the serial_number intent extra, a paged reply that fills three
 * counters, a header card for the house and a growing list of entries. Tapping an entry's count
 * view opens RentDaikanNumActivity for that entry. onCreate binds views, sets up the toolbar and
 * list, then requests page 1. Each later page comes from the adapter's load-more callback, which
 * bumps page before calling getDaikanListData again. stateList only grows, so entries pile up
 * across pages, while the counters and header card are rewritten on each successful reply.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import veldetor.agent.room.personal.ui.activity.rent_house.RentDaikanNumActivity;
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

/***
 * 全部租房发布状态列表
 *
 */
public class AllRentHouseStateActitity extends BaseActivity {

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
    private String serial_number;
    /**
     * Backing list given to the adapter when it is built and again through setNewData on each
     * reply; replies are appended and nothing here clears it, so its indices match the adapter
     * positions the child-click handler uses.
     */
    List<DaikanContentBean.DataBean.ListBean> stateList = new ArrayList();
    /**
     * 1-based page sent with each request. Load-more increments it first; a failed or
     * non-zero-code reply steps it back, never below 1, so the next load-more asks for the same
     * page: page 3 fails, page returns to 2, and the next scroll requests 3 again.
     */
    int page = 1;
    /**
     * Page size sent to the server; the reply handler treats a page shorter than 10 items as the
     * last one, which matches this value.
     */
    int limit = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_all_house_state);
        StatusBarCompat.setStatusBarColor(AllRentHouseStateActitity.this, AllRentHouseStateActitity.this.getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        // May be null if the caller left out the extra. It is passed unchanged to both the request
        // and RentDaikanNumActivity.
        serial_number = getIntent().getStringExtra("serial_number");
        initToolbar();
        // Must run before the first request, because the reply handler uses houseStateAdapter,
        // which is null until initRecycle creates it.
        initRecycle();
        getDaikanListData();

    }

    private void initRecycle() {
        rvHouseState.setLayoutManager(new LinearLayoutManager(AllRentHouseStateActitity.this));
        houseStateAdapter = new HouseStateAdapter(R.layout.item_house_state, stateList);
        rvHouseState.setAdapter(houseStateAdapter);
        houseStateAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Called when the list scrolls to its end; each path of the reply handler then answers
        // with loadMoreComplete, loadMoreEnd or loadMoreFail, which sets the footer state for the
        // next scroll.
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
                    case R.id.tv_daikan_num:
                        // position indexes stateList directly, which holds because the adapter
                        // shows that same list; the listing serial, the entry's mobile and its
                        // personnel serial are forwarded.
                        startActivity(new Intent(AllRentHouseStateActitity.this, RentDaikanNumActivity.class).putExtra("serial_number", serial_number)
                                .putExtra("mobile",stateList.get(position).getReal_mobile())
                                .putExtra("personnel_serial_number", stateList.get(position).getPersonnel_serial_number()));
                        break;
                }
            }
        });

        // Shown by the adapter while stateList is empty, for example when page 1 returns no
        // entries.
        View view=LayoutInflater.from(this).inflate(R.layout.view_recycle_empty,null);
        TextView tv_msg=view.findViewById(R.id.id_msg);
        tv_msg.setText("暂无发布人");
        houseStateAdapter.setEmptyView(view);
    }

    private void getDaikanListData() {
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // subscriber can update views directly.
        Api.getInstance().getRentDaikanContent(serial_number, page, limit)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Counters are overwritten, not summed, so they always show the latest
                        // reply's values.
                        tvQitianNum.setText(bean.getData().getWeek_number() + "");
                        tvSanshitianNum.setText(bean.getData().getMonth_number() + "");
                        tvZonNum.setText(bean.getData().getAll_number() + "");
                        List<DaikanContentBean.DataBean.ListBean> list = bean.getData().getList();
                        if (list != null && list.size() > 0) {
                            // With limit 10, a reply of 7 items is appended and loadMoreEnd stops
                            // further callbacks; a full 10 calls loadMoreComplete so scrolling can
                            // request the next page.
                            if (list.size()<10){
                                stateList.addAll(list);
                                houseStateAdapter.setNewData(stateList);
                                //设置已经全部加载
                                houseStateAdapter.loadMoreEnd();
                            }else {
                                stateList.addAll(list);
                                houseStateAdapter.setNewData(stateList);
                                //设置数据加载完毕
                                houseStateAdapter.loadMoreComplete();
                            }
                        } else {
                            // A null or empty page reapplies the list built so far and ends
                            // load-more, so earlier pages stay visible.
                            houseStateAdapter.setNewData(stateList);
                            houseStateAdapter.loadMoreEnd();
                        }
                        initHouseView(bean.getData().getHouse());

                    } else {
                        StateUtils.codeAnalysis(AllRentHouseStateActitity.this, bean.getCode(), bean.getMsg());
                        // Undoes the increment from onLoadMoreRequested so a retry asks for the
                        // failed page again.
                        if (page > 1) page--;
                        houseStateAdapter.loadMoreFail();
                    }

                }, e -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e));
                    if (page > 1) page--;
                    houseStateAdapter.loadMoreFail();
                });
    }

    /**
     * Rebuilds the header card on every successful reply. It shows the rent with a per-month
     * suffix and hides the separate unit view, joins three fields with " | " for the location
     * line, and copies tag texts into a new horizontal label adapter that replaces any earlier
     * one.
     */
    private void initHouseView(DaikanContentBean.DataBean.HouseBean house) {
        Glide.with(this).load(house.getImage()).into(ivImg);
        tvTitle.setText(house.getHouse_title());
        tvPrice.setText(house.getZujin() + "元/月");
        tvPriceUnit.setVisibility(View.INVISIBLE);
        tvLocation.setText(house.getHouse_name() + " | " + house.getHuxing() + " | " + house.getOrientation());
        rvLable.setLayoutManager(new LinearLayoutManager(AllRentHouseStateActitity.this, RecyclerView.HORIZONTAL, false));
        List<SecondHouseListBean.DataBean.ListBean.HouseTagBean> label=house.getHouse_tag();
        List<String> labelList = new ArrayList<>();
        for (int i = 0; i < label.size(); i++) {
            labelList.add(label.get(i).getText1());
        }
        HouseLabaleChildAdapter houseLabaleAdapter=new HouseLabaleChildAdapter(R.layout.item_house_lable,labelList);
        rvLable.setAdapter(houseLabaleAdapter);

    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("全部房源动态");
    }

    @Override
    public void showLoadingDialog(String tips) {
        // The tips text is ignored; only the base progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        msg.length();
    }
}
