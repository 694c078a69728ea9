/*
 * Shows the agents of one store in a list loaded from the server by the store serial number. It
 * uses the same layout and list id as the group screen. onCreate binds the views, sets the title
 * and builds the adapter with its empty view and click handler, then requests the agents, so the
 * adapter is ready for the response. The callback refills the list the adapter holds, and a tap
 * reads the agent at that position from the same list.
 */
package veldetor.agent.room.personal.ui.activity.data;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.data.adapter.JingjirenListAdapter;
import veldetor.agent.room.personal.ui.activity.data.model.MyMendianJjrBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every agent of one store ("store_serial_number"; "name" is the store's name for the
 * title). An agent opens MyDataActivity in "other" mode with that agent's figures.
 */
public class MendianJingjirenListActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_mendian)
    RecyclerView rvMendian;

    private String store_serial_number;
    private String name;
    private JingjirenListAdapter adapter;
    /**
     * Shared with the adapter and refilled in place, so a clicked position indexes the agent shown
     * in that row.
     */
    List<MyMendianJjrBean.DataBean.PersonnelBean> jjrList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_mendian_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        // Missing extras come back null. A null serial number goes to the request unchanged, and
        // the title then reads "null" followed by its suffix.
        store_serial_number = getIntent().getStringExtra("store_serial_number");
        name = getIntent().getStringExtra("name");
        initToolbar();
        initJjrRecycle();
        getMendianJjr();
    }

    private void getMendianJjr() {
        // The dialog opens on subscription and closes on success or error. Observing on the main
        // thread keeps the adapter and toast work there.
        Api.getInstance().myMendianJjr(store_serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("门店经纪人"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Only code 0 replaces the list. Other codes go to StateUtils.codeAnalysis
                    // with the message and leave the shown agents unchanged.
                    if (bean.getCode() == 0) {
                        // Cleared first, so a repeated load replaces the agents rather than
                        // appending to them.
                        jjrList.clear();
                        jjrList.addAll(bean.getData().getPersonnel());
                        adapter.setNewData(jjrList);
                    } else {
                        StateUtils.codeAnalysis(MendianJingjirenListActivity.this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    private void initJjrRecycle() {
        rvMendian.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JingjirenListAdapter(R.layout.item_jingjiren_list, jjrList);
        rvMendian.setAdapter(adapter);
        View view = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        ((TextView) view.findViewById(R.id.id_msg)).setText("暂无经纪人");
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Carries the clicked agent's serial number and name as extras alongside the fixed
                // type value.
                startActivity(new Intent(MendianJingjirenListActivity.this, MyDataActivity.class)
                        .putExtra("personnel_serial_number", jjrList.get(position).getPersonnel_serial_number())
                        .putExtra("type", "other")
                        .putExtra("name", jjrList.get(position).getName()));
            }
        });
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText(name + "全部经纪人");
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The message label is ignored; only the progress dialog appears.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty string closes the dialog quietly. Other text is toasted after the failure
        // prefix, and a null message would throw on length().
        if (msg.length() > 0) {
            Toast.makeText(this, "请求失败，" + msg, Toast.LENGTH_SHORT).show();
        }
    }
}
