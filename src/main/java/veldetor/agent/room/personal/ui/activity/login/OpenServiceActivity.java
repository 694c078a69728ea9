/*
 * Shows a two-column grid of service products fetched from the server and lets the user pick one
 * to buy. getData loads the list asynchronously, replaces the adapter's data and preselects the
 * first item. Tapping an item changes the selection, and the submit button opens
 * OrderAffirmActivity with the selected product's id. Leaving through the toolbar back arrow, or
 * by pressing back twice within two seconds, first stores a UserBean built from an empty string
 * and then finishes.
 */
package veldetor.agent.room.personal.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.login.adapter.ProductInfoAdapter;
import veldetor.agent.room.personal.ui.activity.login.model.ProductInfoBean;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OpenServiceActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    ProductInfoAdapter adapter;
    /**
     * Replaced wholesale by the server response in getData. The item click listener reads this
     * field at click time, so positions match the data last passed to setNewData.
     */
    List<ProductInfoBean.DataBean.ListBean> list;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Null until the server list arrives or an item is tapped. Submit refuses to proceed while it
     * is null.
     */
    ProductInfoBean.DataBean.ListBean selectedData;
    /**
     * True for two seconds after the first back press. A second press inside that window finishes
     * the activity.
     */
    private boolean isSecondBack = false;
    /**
     * The what code used for the delayed reset of isSecondBack.
     */
    private static int WHEN = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_open_service);
        int color = getResources().getColor(R.color.white);
        StatusBarCompat.setStatusBarColor(this, color, true);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        initToolbar();
        initRecyclerView();
        getData();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedData = list.get(position);
        });

        // With no response yet and no tap, selectedData is null and only a toast appears.
        // Otherwise the product id goes to OrderAffirmActivity as the "productId" extra.
        btnSubmit.setOnClickListener(view -> {
            if (selectedData == null) {
                ToastUtils.show("请选择需要购买的服务");
            } else {
                startActivity(new Intent(OpenServiceActivity.this, OrderAffirmActivity.class).putExtra("productId", selectedData.getProduct_id()));
            }
        });
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("开通服务");
        toolbar.setNavigationOnClickListener(view -> {
            // Overwrites the stored user with a UserBean built from an empty string before
            // closing, just as the double back press does.
            SharedPreUtils.getInstance(this).saveUser(new Gson().toJson(new UserBean("")));
            finish();
        });
    }

    private void initRecyclerView() {
        // Two columns, so position n sits in row n / 2. For example, position 3 is row 1, right
        // column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProductInfoAdapter(R.layout.item_product_info, list);
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        Api.getInstance().getProductInfoList()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoadingDialog("");
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Code 0 is success. Any other code goes to StateUtils.codeAnalysis together
                    // with the server message.
                    if (bean.getCode() == 0) {
                        list = bean.getData().getList();
                        adapter.setNewData(list);
                        // Preselects the first product so that submit works without a tap. An
                        // empty or null list leaves the previous selection unchanged.
                        if (list != null && list.size() > 0) {
                            selectedData = list.get(0);
                        }

                    } else {
                        StateUtils.codeAnalysis(OpenServiceActivity.this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    // On failure the dialog closes, and the message derived from the throwable is
                    // shown as a toast if it is non-empty.
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }


    @Override
    public void showLoadingDialog(String msg) {
        // msg is ignored, so the dialog shows no text.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        // An empty message closes the dialog silently. A non-empty one is also shown as a toast,
        // which is how request errors reach the user.
        closeProgressDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void onBackPressed() {
        if (isSecondBack) {
            SharedPreUtils.getInstance(this).saveUser(new Gson().toJson(new UserBean("")));
            finish();
        } else {
            ToastUtils.show("再按一次退出");
            isSecondBack = true;
            // Schedules the reset two seconds later. Presses at 0 s and 1.5 s finish the activity;
            // presses at 0 s and 2.5 s just show the toast again.
            handler.sendEmptyMessageDelayed(WHEN, 2000);
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so the delayed reset runs on
     * that same thread as onBackPressed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHEN) {
                isSecondBack = false;
            }
        }
    };
}
