/*
 * Shows how many times a rental listing has been viewed with a client, and pages through those
 * viewing records. onCreate reads the serial number, personnel serial number and mobile from the
 * launching Intent, then sets up the toolbar and the list and requests page 1. Each response is
 * appended to daikanNumList, which the adapter displays. The adapter's load-more callback bumps
 * page and calls the same request, so page, daikanNumList and isLoad are shared across all
 * requests. The first non-empty response also fills the header text and the call button.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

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

public class RentDaikanNumActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_yuekanren)
    TextView tvYuekanren;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_jinjiren)
    TextView tvJinjiren;
    @BindView(R.id.rv_daikan_num)
    RecyclerView rvDaikanNum;
    /**
     * Identifies the record whose viewings are listed and is passed unchanged to every page
     * request; getStringExtra gives null when the extra is absent.
     */
    private String serial_number;
    /**
     * A 1-based page number sent with each request. It is advanced before a load-more request and
     * rolled back when that request fails, so a retry asks for the same page.
     */
    int page = 1;
    /**
     * Page size sent to the server. The response handler compares against a literal 10, not this
     * field, to decide whether more pages exist.
     */
    int limit = 10;
    List<DaikanNumBean.DataBean.ListBean> daikanNumList = new ArrayList<>();
    private DaikanNumAdapter houseStateAdapter;
    /**
     * Guards the header fill in the response handler; it turns true only on a response that has at
     * least one record.
     */
    boolean isLoad = false;
    private String mobile;
    private String personnel_serial_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_daikan_num);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        // All three extras are read before the first request, since getDaikanListData sends each
        // of them with every page.
        serial_number = getIntent().getStringExtra("serial_number");
        personnel_serial_number = getIntent().getStringExtra("personnel_serial_number");
        mobile = getIntent().getStringExtra("mobile");
        initToolbar();
        initRecycle();
        getDaikanListData();
    }

    private void initRecycle() {
        rvDaikanNum.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given daikanNumList itself, so later setNewData calls hand it the same
        // list after it has grown.
        houseStateAdapter = new DaikanNumAdapter(R.layout.item_daikan_num, daikanNumList);
        rvDaikanNum.setAdapter(houseStateAdapter);
        houseStateAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing rvDaikanNum lets the adapter fire this when the list is scrolled to its end;
        // page is incremented first so the request fetches the next page.
        houseStateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getDaikanListData();
            }
        }, rvDaikanNum);
        // Inflated without a parent and installed as the adapter's empty view, shown while the
        // list has no rows, for example when page 1 comes back empty.
        View view = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        TextView id_msg = view.findViewById(R.id.id_msg);
        id_msg.setText("暂无信息");
        houseStateAdapter.setEmptyView(view);
    }

    private void getDaikanListData() {
        // The doOnSubscribe hook below has an empty body, so no loading dialog appears for this
        // request; results are handled on the main thread.
        Api.getInstance().getRentDaikanContentList(serial_number, page, limit, mobile, personnel_serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Code 0 is treated as success; any other code goes to StateUtils.codeAnalysis
                    // along with the server message.
                    if (bean.getCode() == 0) {
                        List<DaikanNumBean.DataBean.ListBean> list = bean.getData().getList();
                        if (list != null && list.size() > 0) {
                            // Header info is filled from the first page only
                            if (isLoad == false) {
                                isLoad = true;
                                // The title, client and agent text all come from element 0 of this
                                // page.
                                toolbarTitle.setText("带看" + bean.getData().getList().get(0).getNum() + "次");
                                tvYuekanren.setText(bean.getData().getList().get(0).getName() + "(" + bean.getData().getList().get(0).getMobile() + ")");
                                tvJinjiren.setText(bean.getData().getList().get(0).getPersonnel_name() + "("
                                        + bean.getData().getList().get(0).getPersonnel_mobile() + ")");
                                // The call icon is hidden when the client's mobile string contains
                                // an asterisk, so no dial option is offered for it.
                                ivCall.setVisibility(bean.getData().getList().get(0).getMobile().indexOf("*") != -1 ? View.GONE : View.VISIBLE);
                                // The dialog shows the number as its title and opens the dialer
                                // only when its positive button is tapped; ACTION_DIAL prefills
                                // the number without placing the call.
                                ivCall.setOnClickListener(view -> new TakeOrderDialog(this)
                                        .builder()
                                        .setTitle(bean.getData().getList().get(0).getMobile())
                                        .setNegativeButton()
                                        .setPositiveButton("拨打", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                                Uri data = Uri.parse("tel:" + bean.getData().getList().get(0).getMobile());
                                                intent.setData(data);
                                                startActivity(intent);
                                            }
                                        }).show());
                            }
                        }
                        // A page shorter than 10 marks the end, while a full page leaves load-more
                        // enabled. Example: 23 records arrive as 10, 10 and 3, so pages 1 and 2
                        // call loadMoreComplete and page 3 calls loadMoreEnd.
                        if (list != null && list.size() > 0) {
                            if (list.size() < 10) {
                                daikanNumList.addAll(list);
                                houseStateAdapter.setNewData(daikanNumList);
                                houseStateAdapter.loadMoreEnd();
                            } else {
                                daikanNumList.addAll(list);
                                houseStateAdapter.setNewData(daikanNumList);
                                houseStateAdapter.loadMoreComplete();
                            }
                        }else{
                            // An empty or null page re-sets the unchanged list and stops further
                            // loading; this also covers a page 1 with no records.
                            houseStateAdapter.setNewData(daikanNumList);
                            houseStateAdapter.loadMoreEnd();
                        }

                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                        // Only a load-more request is rolled back. A failed page 1 leaves page at
                        // 1, with no load-more state to reset.
                        if (page > 1) {
                            page--;
                            houseStateAdapter.loadMoreFail();
                        }
                    }
                }, e -> {
                    // Network or parsing errors get a toast and the same rollback as a non-zero
                    // code.
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e));
                    if (page > 1) {
                        page--;
                        houseStateAdapter.loadMoreFail();
                    }
                });
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("带看次数");
    }

    /**
     * Both dialog overrides ignore the message text and simply open or close the base class's
     * progress dialog.
     */
    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        msg.length();
    }
}
