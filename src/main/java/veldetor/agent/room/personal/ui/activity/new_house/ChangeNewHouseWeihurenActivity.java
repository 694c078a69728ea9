/*
 * Lists the people who can be attached as maintainers to one new-house listing, named by the
 * serial_number_quarters intent extra, and submits the ones the user picks. onCreate binds the
 * views, builds the list and then requests the candidate groups; each group holds its own
 * personnel list. Tapping a group row flips that group's show flag. The submit button gathers
 * every personnel entry whose own show flag is set, joins their serial numbers and sends them with
 * type 1. A success response closes the screen.
 */
package veldetor.agent.room.personal.ui.activity.new_house;

import android.os.Bundle;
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
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.KexuanWeihurenAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.model.KexuanWeihurenBean;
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

public class ChangeNewHouseWeihurenActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_faburen)
    RecyclerView rvFaburen;
    /**
     * Built over weihurenList, so the adapter and the activity share one backing list;
     * onViewClicked reads the selection state back through getData().
     */
    private KexuanWeihurenAdapter kexuanWeihurenAdapter;

    /**
     * Candidate groups from the server, each with a show flag and a nested personnel list; filled
     * once by getPeopleData.
     */
    private List<KexuanWeihurenBean.DataBean.ListBean> weihurenList = new ArrayList<>();
    /**
     * Listing key taken from the launching intent; it is null if the extra was not supplied, and
     * both requests pass it unchanged.
     */
    private String serial_number_quarters;
    /**
     * Serial numbers picked on the latest submit; it is cleared at the start of each submit so
     * repeated taps do not pile up duplicates.
     */
    List<String> personnelSerialNumberList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_change_faburen);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView so that the ids resolve; the returned unbinder is
        // stored in the base class field.
        unbinder = ButterKnife.bind(this);
        // Read before getPeopleData runs, because that request sends this value.
        serial_number_quarters = getIntent().getStringExtra("serial_number_quarters");
        initToolbar();
        // The adapter has to exist before the request starts, since the response handler calls
        // setNewData on it.
        initWeihurenRecycle();
        getPeopleData();

    }

    private void initWeihurenRecycle() {
        rvFaburen.setLayoutManager(new LinearLayoutManager(this));
        kexuanWeihurenAdapter = new KexuanWeihurenAdapter(R.layout.item_kexuan_weihuren_group, weihurenList);
        rvFaburen.setAdapter(kexuanWeihurenAdapter);
        kexuanWeihurenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips only the tapped group's flag and redraws just that row, so the other
                // groups keep their state.
                weihurenList.get(position).setShow(!weihurenList.get(position).isShow());
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Fetches the candidate groups once on entry, appends them to weihurenList and refreshes the
     * adapter on the main thread; failures only show a toast.
     */
    private void getPeopleData() {
        Api.getInstance().getNewHouseWeihuren(serial_number_quarters)
                .compose(RxScheduler.<KexuanWeihurenBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        weihurenList.addAll(bean.getData().getList());
                        // Pre-flags the first group only if it has at least one person; for
                        // example, a first group with an empty personnel list stays unflagged.
                        if (weihurenList.size() > 0 && weihurenList.get(0).getPersonnel() != null && weihurenList.get(0).getPersonnel().size() > 0) {
                            weihurenList.get(0).setShow(true);
                        }
                        kexuanWeihurenAdapter.setNewData(weihurenList);
                    } else {
                        // A non-zero code is passed to StateUtils together with the server
                        // message, and the list stays empty.
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());

                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("添加维护人");
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        personnelSerialNumberList.clear();
        // Walks every group and then every person inside it, so only person-level show flags count
        // as selections; the group flags set by tapping rows are ignored here.
        for (int i = 0; i < kexuanWeihurenAdapter.getData().size(); i++) {
            // Groups without a personnel list are skipped, so the inner loop never dereferences
            // null.
            if (kexuanWeihurenAdapter.getData().get(i).getPersonnel() == null) continue;
            for (int i1 = 0; i1 < kexuanWeihurenAdapter.getData().get(i).getPersonnel().size(); i1++) {
                if (kexuanWeihurenAdapter.getData().get(i).getPersonnel().get(i1).isShow())
                    personnelSerialNumberList.add(kexuanWeihurenAdapter.getData().get(i).getPersonnel().get(i1).getPersonnel_serial_number());
            }
        }
        // With nothing selected no request is made and the user just gets a prompt.
        if (personnelSerialNumberList.size()>0){
            // Type 1 on this endpoint adds the joined serial numbers;
            // GuanlianNewHousePeoeleActivity uses type 2 on the same call to remove one.
            addWeihuren(Utils.getListToString(personnelSerialNumberList),1);
        }else {
            ToastUtils.show("请选择维护人");
        }
    }
    /**
     * Posts the chosen personnel for the listing and closes the activity when the server returns
     * code 0.
     */
    private void addWeihuren(String personnel, int type) {
        Api.getInstance().newHouseDelWeihuren(serial_number_quarters, personnel, type)
                .compose(RxScheduler.<CommonBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("添加维护人");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The dialog hook is called before the code check, so it runs on both the
                    // success and the error-code branch.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        ToastUtils.show("添加成功");
                        // Closing returns the user to the screen that opened this one.
                        finish();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());

                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e));
                });
    }

    /**
     * Both loading hooks have empty bodies here, so the show and dismiss calls in addWeihuren
     * produce nothing visible on this screen.
     */
    @Override
    public void showLoadingDialog(String tag) {
    }

    @Override
    public void dismissLoadingDialog(String str) {
    }
}
