/*
 * Shows the people who can be picked for the rental record named by the intent's "serial_number"
 * extra, lets the user pick exactly one, and submits that pick. onCreate binds the views and
 * builds the adapter over weihurenList before starting the fetch, so the fetch callback can refill
 * that same list and hand it back to the adapter. The item click listener marks one row and stores
 * its personnel_serial_number. The submit click sends that value and closes the screen on a zero
 * result code. Both requests open a progress dialog on subscribe and close it on the main thread,
 * toasting any error text.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

import android.os.Bundle;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.PeopleChangeListAdapter2;
import veldetor.agent.room.personal.ui.activity.second_house.model.FaburenBean;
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

public class RentChangeFaburenActivity extends BaseActivity{
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_faburen)
    RecyclerView rvFaburen;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private PeopleChangeListAdapter2 myDaikanAdapter;
    /**
     * Shared by the adapter, the fetch callback and the click listener; it is changed in place,
     * never replaced, so all three always see the same rows.
     */
    List<FaburenBean.DataBean> weihurenList = new ArrayList<>();
    /**
     * Stays null until a row is tapped; onViewClicked refuses to submit while it is empty.
     */
    private String personnel_serial_number;
    /**
     * Read once in onCreate and used by both requests; getStringExtra gives null when the extra is
     * absent, and that null is passed on as is.
     */
    private String serial_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_change_faburen);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);//顶部栏沉浸
        // Binding must come before initToolbar and initDaikanRecycle because both touch bound
        // views; the unbinder field belongs to BaseActivity.
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        initToolbar();
        // The adapter has to exist before the fetch, since the success callback calls setNewData
        // and loadMoreEnd on myDaikanAdapter.
        initDaikanRecycle();
        getChangeFaburenData();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("修改发布人");
    }

    /**
     * 获取可以更换发布人列表
     */
    private void getChangeFaburenData() {
        Api.getInstance().getRentFaburenList(serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("发布人列表");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Only code 0 counts as success; any other code and its message go to
                    // StateUtils.codeAnalysis, and the list is left as it was.
                    if (bean.getCode()==0){
                        List<FaburenBean.DataBean> list = bean.getData().getList();
                        // Clearing first keeps a repeated load from doubling rows; a null or empty
                        // result leaves the list empty, so the adapter falls back to the empty
                        // view.
                        weihurenList.clear();
                        if (list!=null&&list.size()>0){
                            weihurenList.addAll(list);
                            myDaikanAdapter.setNewData(weihurenList);
                            myDaikanAdapter.loadMoreEnd();
                        }else { myDaikanAdapter.setNewData(weihurenList);
                            myDaikanAdapter.loadMoreEnd();}
                    }else StateUtils.codeAnalysis(this,bean.getCode(),bean.getMsg());
                },throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }


    private void initDaikanRecycle() {
        rvFaburen.setLayoutManager(new LinearLayoutManager(this));
        myDaikanAdapter = new PeopleChangeListAdapter2(R.layout.item_related_personnel3_checked, weihurenList);
        rvFaburen.setAdapter(myDaikanAdapter);

        myDaikanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped index gets show true and every other row false. For
                // example, tapping row 2 of 4 sets rows 0, 1 and 3 to false, sets row 2 to true
                // and takes row 2's number; tapping row 2 again keeps it selected.
                for (int i = 0; i < weihurenList.size(); i++) {
                    if (i == position) {
                        weihurenList.get(position).setShow(true);
                        personnel_serial_number = weihurenList.get(position).getPersonnel_serial_number();
                    }else weihurenList.get(i).setShow(false);
                }
                // The same list is handed back only to redraw the changed check states.
                adapter.setNewData(weihurenList);
            }
        });

        // The adapter shows this view in place of rows while the list is empty; it is inflated
        // without a parent.
        View view = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        TextView tv_msg = (TextView) view.findViewById(R.id.id_msg);
        tv_msg.setText("暂无可选发布人");
        myDaikanAdapter.setEmptyView(view);
    }

    @Override
    public void showLoadingDialog(String loadingMessage) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String exception) {
        closeProgressDialog();
        if (exception.length() > 0) {
            Toast.makeText(this, "请求失败，" + exception, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (TextUtils.isEmpty(personnel_serial_number)){
            ToastUtils.show("请选择发布人");
            return;
        }
        // Sends the record's serial number and the one chosen person; on code 0 it toasts and
        // finishes, so the screen stays open on failure.
        Api.getInstance().rentPushChangeFaburen(serial_number,personnel_serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("提交发布人");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode()==0){
                        ToastUtils.show("修改成功");
                        finish();
                    }else StateUtils.codeAnalysis(this,bean.getCode(),bean.getMsg());
                },throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }
}
