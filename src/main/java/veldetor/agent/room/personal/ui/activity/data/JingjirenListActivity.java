/*
 * Shows the people of one group in a list and opens a person's data screen when one is tapped.
 * onCreate reads the group_id and name extras, titles the toolbar, wires the RecyclerView and then
 * calls getMendianJjr. That method fetches the group's personnel through Api and, on code 0,
 * appends them to jjrList. jjrList is the same list the adapter was built on and the click handler
 * indexes into, so the adapter must exist before the fetch fills it. The request's Disposable is
 * kept so onDestroy can cancel a fetch that is still pending.
 */
package veldetor.agent.room.personal.ui.activity.data;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class JingjirenListActivity extends BaseActivity {
    private static final String TAG = "JingjirenListActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_mendian)
    RecyclerView rvMendian;

    /**
     * Extras from the launching Intent: group_id is the only argument of the request, and name
     * only feeds the toolbar title.
     */
    private String group_id;
    private String name;
    private JingjirenListAdapter adapter;
    /**
     * Handle of the single personnel request, kept only so onDestroy can cancel it.
     */
    private Disposable jjrDisposable;

    /**
     * Backing list shared by the adapter and the click handler; a position reported by the adapter
     * indexes straight into it.
     */
    List<MyMendianJjrBean.DataBean.PersonnelBean> jjrList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_mendian_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Views must be bound before initToolbar and initMendianRecycle dereference the toolbar,
        // title and RecyclerView fields.
        unbinder = ButterKnife.bind(this);
        group_id = getIntent().getStringExtra("group_id");
        name = getIntent().getStringExtra("name");

        Log.e(TAG, "group_id:" + group_id);
        initToolbar();

        // The adapter must exist before getMendianJjr runs, because its success path calls
        // adapter.setNewData.
        initMendianRecycle();

        getMendianJjr();
    }

    private void getMendianJjr() {
        // The loading dialog opens when subscription starts, and success and error both close it.
        // Only the error path passes a non-empty message, so only failures raise a toast. A
        // non-zero code goes to StateUtils.codeAnalysis with the server message.
        jjrDisposable = Api.getInstance().myMendianGroupJjr(group_id)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("门店初始化");//loading界面

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // Appends to the list the adapter already holds, then hands that same list
                        // back to the adapter so it redraws.
                        jjrList.addAll(bean.getData().getPersonnel());
                        adapter.setNewData(jjrList);
                    } else {
                        StateUtils.codeAnalysis(JingjirenListActivity.this, bean.getCode(), bean.getMsg());

                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    private void initMendianRecycle() {
        rvMendian.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JingjirenListAdapter(R.layout.item_jingjiren_list, jjrList);
        rvMendian.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens MyDataActivity for the tapped person with type "other". The person's
                // serial number and name are looked up by position in jjrList.
                startActivity(new Intent(JingjirenListActivity.this, MyDataActivity.class).putExtra("personnel_serial_number", jjrList.get(position).getPersonnel_serial_number()).putExtra("type", "other").putExtra("name", jjrList.get(position).getName()));
            }
        });
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        // The title is the group name followed by a fixed suffix; a missing name extra shows as
        // "null" through string concatenation.
        toolbarTitle.setText(name + "分组全部经纪人");
    }

    @Override
    public void showLoadingDialog(String msg) {

        // The message is ignored; only the shared progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {

        closeProgressDialog();
        // An empty message, as the success path passes, only closes the dialog. Any other text
        // appears in a short toast after a request-failed prefix.
        if (msg.length() > 0) {
            Toast.makeText(JingjirenListActivity.this, "请求失败，" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a still-pending request so its callbacks do not touch views after destruction;
        // the null check covers an activity destroyed before the request was made.
        if (jjrDisposable != null && !jjrDisposable.isDisposed()) {
            jjrDisposable.dispose();
        }
        super.onDestroy();
    }

}
