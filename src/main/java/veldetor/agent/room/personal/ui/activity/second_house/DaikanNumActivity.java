/*
 * Shows a paged list of records for the serial_number, mobile and personnel_serial_number taken
 * from the launching Intent. From the first record of the first non-empty page it fills the title,
 * two header text views and a call button. Each request carries page and limit. The adapter's
 * load-more listener increments page and calls getDaikanListData again, and each result is
 * appended to daikanNumList. A short page stops further loading, and a failed request moves page
 * back so the next load-more retries the same page.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

import android.content.Intent;
import android.net.Uri;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.DaikanNumAdapter;
import veldetor.agent.room.personal.ui.activity.second_house.model.DaikanNumBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DaikanNumActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_jinjiren)
    TextView tvJinjiren;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    /**
     * 1-based page index sent with each request. It is incremented before each load-more request
     * and decremented on failure, but never below 1.
     */
    int page = 1;
    /**
     * Page size sent to the server.
     */
    int limit = 10;
    @BindView(R.id.rv_daikan_num)
    RecyclerView rvDaikanNum;
    private DaikanNumAdapter houseStateAdapter;
    /**
     * Holds every page loaded so far; nothing here clears it, so each successful page is appended.
     */
    List<DaikanNumBean.DataBean.ListBean> daikanNumList = new ArrayList<>();
    private String serial_number;
    @BindView(R.id.tv_yuekanren)
    TextView tvYuekanren;
    private String personnel_serial_number;
    private String mobile;
    /**
     * Set once the header views are filled, so later pages do not overwrite them.
     */
    boolean isLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_daikan_num);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);//设置状态栏颜色
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        personnel_serial_number = getIntent().getStringExtra("personnel_serial_number");
        mobile = getIntent().getStringExtra("mobile");
        initToolbar();
        initRecycle();
        getDaikanListData();
    }


    private void initRecycle() {
        rvDaikanNum.setLayoutManager(new LinearLayoutManager(this));
        houseStateAdapter = new DaikanNumAdapter(R.layout.item_daikan_num, daikanNumList);
        rvDaikanNum.setAdapter(houseStateAdapter);
        // Load-more fires when the list is scrolled to its end, and each trigger requests the next
        // page.
        houseStateAdapter.setLoadMoreView(new CustomLoadMoreView());
        houseStateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getDaikanListData();
            }
        }, rvDaikanNum);

        // Shown while daikanNumList is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        TextView idMsg = view.findViewById(R.id.id_msg);
        idMsg.setText("暂无信息");
        houseStateAdapter.setEmptyView(view);

    }


    /**
     * Unlike the other requests, no progress dialog is opened here, because the doOnSubscribe
     * consumer is empty.
     */
    private void getDaikanListData() {
        Api.getInstance().getDaikanContentList(serial_number, page, limit, mobile, personnel_serial_number)
                .compose(RxScheduler.<DaikanNumBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        List<DaikanNumBean.DataBean.ListBean> list = bean.getData().getList();
                        if (list != null && list.size() > 0) {
                            // the header views are filled from the first record only once
                            if (!isLoad) {
                                isLoad = true;
                                // The title takes its count from the first record's num; for
                                // example, num 3 gives "带看3次".
                                toolbarTitle.setText("带看" + bean.getData().getList().get(0).getNum() + "次");
                                tvYuekanren.setText(bean.getData().getList().get(0).getName() + "(" + bean.getData().getList().get(0).getMobile() + ")");
                                tvJinjiren.setText(bean.getData().getList().get(0).getPersonnel_name() + "(" + bean.getData().getList().get(0).getPersonnel_mobile() + ")");
                                // This local holds the index of '*'
                                // in the first record's number, so a masked number hides the call
                                // button. For example, "12**34" gives 2, so the button is GONE.
                                int maskIndex = bean.getData().getList().get(0).getMobile().indexOf("*");
                                ivCall.setVisibility(maskIndex != -1 ? View.GONE : View.VISIBLE);
                                // The click handler keeps this first page's bean, so the dialog
                                // and the dial always use that page's first mobile.
                                ivCall.setOnClickListener(view -> {
                                    new TakeOrderDialog(DaikanNumActivity.this).builder().setTitle(bean.getData().getList().get(0).getMobile())
                                            .setNegativeButton().setPositiveButton("拨打", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in; the user still places the call.
                                            intent.setData(Uri.parse("tel:" + bean.getData().getList().get(0).getMobile()));
                                            startActivity(intent);
                                        }
                                    }).show();
                                });

                            }
                        }

                        if (list != null && list.size() > 0) {
                            // A page with fewer than 10 items is treated as the last one. For
                            // example, a page of 7 appends 7 and calls loadMoreEnd, while a full
                            // page of 10 calls loadMoreComplete so another load-more can fire.
                            if (list.size() < 10) {
                                daikanNumList.addAll(list);
                                houseStateAdapter.setNewData(daikanNumList);
                                houseStateAdapter.loadMoreEnd();
                            } else {
                                daikanNumList.addAll(list);
                                houseStateAdapter.setNewData(daikanNumList);
                                houseStateAdapter.loadMoreComplete();
                            }
                        } else {
                            // An empty page stops loading and keeps the rows already shown.
                            houseStateAdapter.setNewData(daikanNumList);
                            houseStateAdapter.loadMoreEnd();
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                        // Moving page back makes the next load-more retry the failed page; for
                        // example, page 3 fails, page returns to 2, and the next trigger asks for
                        // 3 again.
                        if (page > 1) page--;
                        houseStateAdapter.loadMoreFail();
                    }

                }, e -> {
                    // Network errors are toasted with the handled exception text, then page is
                    // rolled back the same way as for a non-zero code.
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e));
                    if (page > 1) page--;
                    houseStateAdapter.loadMoreFail();
                });
    }


    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("带看次数");
    }

    @Override
    public void showLoadingDialog(String message) {
        showProgressDialog();
    }

    /**
     * Closes the progress dialog; the message is not shown.
     */
    @Override
    public void dismissLoadingDialog(String message) {
        closeProgressDialog();
        message.length();
    }
}
