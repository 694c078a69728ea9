/*
 * Shows one store's groups in a list fetched from the server by the store serial number. onCreate
 * binds the views, sets the title and builds the list with its empty view and click handler. Only
 * then does it request the groups, so the adapter exists before the response arrives. The response
 * callback refills the list the adapter already holds, and a tapped row is read back from that
 * same list by position.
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
import veldetor.agent.room.personal.ui.activity.data.adapter.MendianGroupListAdapter;
import veldetor.agent.room.personal.ui.activity.data.model.MendianGroupListBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the groups of one store ("store_serial_number"; "name" is the store's name for the
 * title). A group opens JingjirenListActivity with its agents.
 */
public class MendianGroupListActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_mendian)
    RecyclerView rvMendian;

    private String store_serial_number;
    private String name;
    private MendianGroupListAdapter adapter;
    /**
     * The same list object is handed to the adapter and later refilled in place, so positions in
     * the adapter and in this list match.
     */
    List<MendianGroupListBean.DataBean.GroupBean> groupList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_mendian_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        // Either extra may be absent. getStringExtra then returns null, which goes into the
        // request unchanged and makes the title begin with "null".
        store_serial_number = getIntent().getStringExtra("store_serial_number");
        name = getIntent().getStringExtra("name");
        initToolbar();
        initGroupRecycle();
        getGroupList();
    }

    private void getGroupList() {
        // The progress dialog opens when the request is subscribed and closes on success or error.
        // Results are observed on the main thread because they touch the adapter and show toasts.
        Api.getInstance().mendianGroupList(store_serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("门店分组"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Code 0 is success. Any other code goes with its message to
                    // StateUtils.codeAnalysis, and the shown groups are left as they were.
                    if (bean.getCode() == 0) {
                        // Cleared before adding, so a repeated load replaces the groups rather
                        // than appending to them.
                        groupList.clear();
                        groupList.addAll(bean.getData().getGroup());
                        adapter.setNewData(groupList);
                    } else {
                        StateUtils.codeAnalysis(MendianGroupListActivity.this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    private void initGroupRecycle() {
        rvMendian.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MendianGroupListAdapter(R.layout.item_mendian_group, groupList);
        rvMendian.setAdapter(adapter);
        // Inflated with no parent, so the XML root's layout parameters are not applied. The
        // adapter shows this view while the list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        ((TextView) view.findViewById(R.id.id_msg)).setText("暂无分组");
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(MendianGroupListActivity.this, JingjirenListActivity.class)
                        .putExtra("group_id", groupList.get(position).getGroup_id())
                        .putExtra("name", groupList.get(position).getName()));
            }
        });
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText(name + "全部分组");
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty message means success and closes the dialog silently. Any other text is toasted
        // after the "请求失败，" prefix, and a null message would throw here.
        if (msg.length() > 0) {
            Toast.makeText(this, "请求失败，" + msg, Toast.LENGTH_SHORT).show();
        }
    }
}
