/*
 * Shows a three-page list of fragments, switched by a tab bar, for the record keyed by the
 * serial_number_quarters intent extra. onCreate sets the layout, binds views and reads the extras,
 * then builds the toolbar, tabs and pager in that order. For users whose role equals
 * UserBean.CHAOJI, the toolbar opens a dialog that sends the entered number through
 * Api.changeBaobeiDay. Other users instead get a submit view that opens AddBaoebeiActivity with
 * the same key. Server errors and exceptions reach the user as toasts via dismissLoadingDialog.
 */
package veldetor.agent.room.personal.ui.activity.new_house;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.ui.fragment.new_house.BaobeiFragment1;
import veldetor.agent.room.personal.ui.fragment.new_house.BaobeiFragment2;
import veldetor.agent.room.personal.ui.fragment.new_house.BaobeiFragment3;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.EditNumberDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewHouseBaobeiListActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_house_list)
    ViewPager vpHouseList;
    @BindView(R.id.tv_toolbar_other)
    TextView tvToolbarOther;

    /**
     * Read from the intent in onCreate. It is null if the caller omitted the extra, and is then
     * passed on as null to the server call and to AddBaoebeiActivity.
     */
    private String serial_number_quarters;
    /**
     * Fragments and titles are matched by index, so both lists must be filled in the same order.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    List<String> mTitlesList = new ArrayList<>();
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private String houseName;

    /**
     * Lets other classes read the key taken from the intent; it stays null until onCreate has run.
     */
    public String getSerial_number_quarters() {
        return serial_number_quarters;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_new_house_baobei_list);
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.white), true);
        // Binding must follow setContentView, since views are looked up in the window's hierarchy.
        // The returned Unbinder is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);

        serial_number_quarters = getIntent().getStringExtra("serial_number_quarters");
        houseName = getIntent().getStringExtra("houseName");
        initToolbar();
        initTabLayout();
        initViewPager();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("新房报备");
        // The role check decides which action the screen offers: the toolbar text action for this
        // role, and the bottom submit view for everyone else.
        if (user.getJuese() == UserBean.CHAOJI) {
            tvToolbarOther.setVisibility(View.VISIBLE);
            tvToolbarOther.setText("设置报备天数");
            tvToolbarOther.setTextColor(getResources().getColor(R.color.origin));
            tvSubmit.setVisibility(View.GONE);
        } else {
            tvSubmit.setVisibility(View.VISIBLE);
        }
        // The listener is attached for every role, but the view is made visible only in the branch
        // above.
        tvToolbarOther.setOnClickListener(v -> new EditNumberDialog(this)
                .builder()
                .setTitle("请设置报备天数")
                .setHint("请输入天数")
                .setMsg("30")
                .setNegativeButton("取消", view -> {
                })
                .setPositiveButton("确定", new EditNumberDialog.OnPositiveListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onPositive(String number) {
                        // subscribeOn(io) runs the request off the main thread, and
                        // observeOn(mainThread) further down brings the result back for the UI
                        // updates.
                        Api.getInstance().changeBaobeiDay(serial_number_quarters,number)
                                .compose(RxScheduler.observableTransformer())
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {
                                        showLoadingDialog("编辑报备");
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bean -> {
                                    dismissLoadingDialog("");
                                    // A code of 0 means success. Any other code goes, with its
                                    // message, to StateUtils.codeAnalysis for handling.
                                    if (bean.getCode() == 0) {
                                        ToastUtils.show("设置成功");
                                    } else {
                                        StateUtils.codeAnalysis(NewHouseBaobeiListActivity.this, bean.getCode(), bean.getMsg());
                                    }
                                }, e -> {
                                    // ExceptionHelper turns the error into text, which
                                    // dismissLoadingDialog shows as a toast when it is non-empty.
                                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                                });
                    }
                }).show());
    }

    private void initViewPager() {

        mTitlesList.add("有效");
        mTitlesList.add("即将失效");
        mTitlesList.add("已失效");

        mFragmentList.add(BaobeiFragment1.newInstance());
        mFragmentList.add(BaobeiFragment2.newInstance());
        mFragmentList.add(BaobeiFragment3.newInstance());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentAdapter adapter = new FragmentAdapter(fragmentManager, mFragmentList, mTitlesList);
        vpHouseList.setAdapter(adapter);
        // A limit of 1 keeps the pages next to the current one alive, so from the middle page all
        // three stay created.
        vpHouseList.setOffscreenPageLimit(1);
        // Links the tab bar and the pager so that swiping and tab selection stay in step.
        tablayout.setupWithViewPager(vpHouseList);
        tablayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab index equals the page index; for example, tapping the third tab shows
                // BaobeiFragment3 at position 2.
                int position = tab.getPosition();
                vpHouseList.setCurrentItem(position);


            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void initTabLayout() {
        tablayout.addTab(tablayout.newTab().setText("有效"));
        tablayout.addTab(tablayout.newTab().setText("即将失效"));
        tablayout.addTab(tablayout.newTab().setText("已失效"));
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String dialogmsg) {
        // Null or empty text is ignored, so the success path's call with "" adds no toast beyond
        // the success message.
        if (dialogmsg != null && !dialogmsg.isEmpty()) {
            ToastUtils.show(dialogmsg);
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Forwards the same key under the same extra name to the add screen.
        startActivity(new Intent(this, AddBaoebeiActivity.class)
        .putExtra("serial_number_quarters",serial_number_quarters));
    }
}
