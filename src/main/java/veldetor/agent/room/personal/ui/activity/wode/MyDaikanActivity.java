/*
 * Shows the user's viewing records in tabs, one per house module that user.module_info lists and
 * marks as displayed. initViewPager fills a title list and a fragment list in step, and adds a
 * combined first tab when more than one module is shown. It then hands both lists to a
 * FragmentAdapter and links the pager to the tab layout. The submit button opens
 * PushDaikanOrderDialog with the current user.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.MyDaikanAllFragment;
import veldetor.agent.room.personal.ui.fragment.wode.MyDaikanNewFragment;
import veldetor.agent.room.personal.ui.fragment.wode.MyDaikanRentFragment;
import veldetor.agent.room.personal.ui.fragment.wode.MyDaikanSecondFragment;
import veldetor.agent.room.personal.view.PushDaikanOrderDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的带看
 */
public class MyDaikanActivity extends BaseActivity {


    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_house_list)
    ViewPager vpHouseList;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    // ViewPager中子界面的标题
    List<String> mTitlesList = new ArrayList<>();
    // ViewPager中的子界面
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取当前窗口
        Window window = getWindow();
        //设置 flag
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_my_daikan);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Must follow setContentView, and must come before initTabLayout and initViewPager, which
        // use the bound views.
        unbinder = ButterKnife.bind(this);


        initTabLayout();
        initViewPager();
    }

    /**
     * Tab order follows the order of entries in module_info, not a fixed order; entries whose
     * value matches none of the three cases are skipped.
     */
    private void initViewPager() {

        // With null module_info both lists stay empty and the pager gets an adapter with no pages.
        if (user.getModule_info() != null) {
            for (int i = 0; i < user.getModule_info().size(); i++) {
                GetUserInfoBean.DataBean.ModuleInfo moduleInfo = user.getModule_info().get(i);
                switch (moduleInfo.getValue()) {
                    case "xinfang":
                        // Only the exact string "on" shows the module; TextUtils.equals also
                        // handles a null display value.
                        if (TextUtils.equals(moduleInfo.getDisplay(), "on")) {
                            mTitlesList.add(moduleInfo.getName());
                            mFragmentList.add(MyDaikanNewFragment.newInstance());
                        }
                        break;
                    case "zufang":
                        if (TextUtils.equals(moduleInfo.getDisplay(), "on")) {
                            mTitlesList.add(moduleInfo.getName());
                            mFragmentList.add(MyDaikanRentFragment.newInstance());
                        }
                        break;
                    case "ershoufang":
                        if (TextUtils.equals(moduleInfo.getDisplay(), "on")) {
                            mTitlesList.add(moduleInfo.getName());
                            mFragmentList.add(MyDaikanSecondFragment.newInstance());
                        }
                        break;
                }

            }
        }

        // For example, xinfang and zufang both on give the titles 全部, then the two module names,
        // with MyDaikanAllFragment at index 0; a single enabled module gets no combined tab.
        if (mTitlesList.size() > 1) {
            mTitlesList.add(0, "全部");
            mFragmentList.add(0, MyDaikanAllFragment.newInstance());
        }

        // Fragment适配器
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentAdapter fragmentAdapter = new FragmentAdapter(fragmentManager, mFragmentList, mTitlesList);
        vpHouseList.setAdapter(fragmentAdapter);
        // Keeps one page on each side of the current page loaded.
        vpHouseList.setOffscreenPageLimit(1);
        tablayout.setupWithViewPager(vpHouseList);

        tablayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        // Selecting a tab moves the pager to the page at the same position, which relies on tab
        // positions matching adapter positions.
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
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

    /**
     * Adds four fixed tabs; initViewPager runs afterwards and links the tab layout to the pager.
     */
    private void initTabLayout() {
        // 添加标题栏
        tablayout.addTab(tablayout.newTab().setText("全部"));
        tablayout.addTab(tablayout.newTab().setText("新房"));
        tablayout.addTab(tablayout.newTab().setText("二手房"));
        tablayout.addTab(tablayout.newTab().setText("租房"));
    }

    /**
     * No loading indicator is shown on this screen.
     */
    @Override
    public void showLoadingDialog(String prompt) {

    }

    @Override
    public void dismissLoadingDialog(String prompt) {

    }

    /**
     * ll_back closes the screen; tv_submit opens the push dialog for the current user.
     */
    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                new PushDaikanOrderDialog(this, user).builder().show();
                break;
        }
    }
}
