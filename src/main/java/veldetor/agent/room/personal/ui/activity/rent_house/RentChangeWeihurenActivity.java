/*
 * Shows the people who can be added for the rental record named by the intent's "serial_number"
 * extra, lets the user toggle any number of them, and submits them together. The list request also
 * carries the signed-in user's personnel_serial_number. Each tap flips a row's show flag and adds
 * or removes that row's number in personnel_serial_number, which keeps the list in step with the
 * flagged rows. On submit the list is joined by Utils.getListToString and sent, and the screen
 * closes on a zero result code.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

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
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RentChangeWeihurenActivity extends BaseActivity{
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_faburen)
    RecyclerView rvFaburen;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private PeopleChangeListAdapter2 myDaikanAdapter;
    List<FaburenBean.DataBean> weihurenList = new ArrayList<>();
    private String serial_number;
    /**
     * Holds the numbers of the currently toggled rows, in tap order; submit is refused while it is
     * empty.
     */
    private List<String>personnel_serial_number= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_change_faburen);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);//顶部栏沉浸
        // Binding must come before initToolbar and initDaikanRecycle, which use the bound views.
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        initToolbar();
        initDaikanRecycle();
        getChangeFaburenData();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("修改维护人");
    }

    /**
     * 获取可以更换维护人列表
     */
    private void getChangeFaburenData() {
        // user comes from BaseActivity; its personnel_serial_number goes along with the record's
        // serial number.
        Api.getInstance().getRentWeihurenList(serial_number,user.getPersonnel_serial_number())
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
                    if (bean.getCode()==0){
                        List<FaburenBean.DataBean> list = bean.getData().getList();
                        // Cleared before refilling so that a reload does not repeat rows; a null
                        // or empty result shows the empty view.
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
                // A toggle, not a single choice. For example, tapping row A sets show true and
                // adds A's number; tapping A again sets it false and removes that number, so the
                // list goes from [A] back to [].
                weihurenList.get(position).setShow(!weihurenList.get(position).isShow());
                if (weihurenList.get(position).isShow()) personnel_serial_number.add(weihurenList.get(position).getPersonnel_serial_number());
                else personnel_serial_number.remove(weihurenList.get(position).getPersonnel_serial_number());
                // Handing back the same list only redraws the check marks.
                adapter.setNewData(weihurenList);
            }
        });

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
        // This screen reports errors through ToastUtils rather than Toast.
        if (exception.length() > 0) {
            ToastUtils.show("请求失败：" + exception);
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // An empty selection stops the request before any dialog opens.
        if (personnel_serial_number.size()<=0){
            ToastUtils.show("请选择维护人");
            return;
        }
        // All selected numbers go in one request as a single string; the joining format is
        // whatever Utils.getListToString produces.
        Api.getInstance().pushRentChangeWeihuren(serial_number, Utils.getListToString(personnel_serial_number))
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
                        ToastUtils.show("添加成功");
                        finish();
                    }else StateUtils.codeAnalysis(this,bean.getCode(),bean.getMsg());
                },throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }
}
