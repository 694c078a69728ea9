/*
 * Shows a screen with a toolbar, a tab bar and a pager of one or two pages, and reads a serial
 * number from the intent that started it. onCreate fixes the order: window and status bar setup,
 * layout, view binding, then toolbar, tabs and pager, because each step uses fields set by the
 * ones before. Whether the first page exists depends on the inherited user's getJuese value. The
 * title list and the fragment list are filled under the same test, so the title at each index
 * labels the fragment at that index. Loading callbacks map onto the base class's progress dialog
 * and a toast.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.ui.fragment.rent_house.RentFaburenFragment;
import veldetor.agent.room.personal.ui.fragment.rent_house.RentWeihurenFragment;

import java.util.ArrayList;
import java.util.List;

public class RentHouseGuanlianPeoeleActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_house_list)
    ViewPager vpHouseList;
    /**
     * Only set when the role test passes; otherwise it stays null.
     */
    private RentFaburenFragment faburenFragment;
    private RentWeihurenFragment weihurenFragment;
    /**
     * Must stay index-aligned with mFragmentList, because the adapter pairs them by position.
     */
    private List<String> mTitlesList = new ArrayList<>();
    private List<BaseFragment> mFragmentList = new ArrayList<BaseFragment>();
    /**
     * Null if the intent carried no such extra.
     */
    private String serial_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status bar flag is set before the layout is applied, so the content can draw
        // under the status bar.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_guanlian_people);
        // White status bar, with the third argument setting the light-status-bar option.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Must follow setContentView, or the required lookups find no views and throw; the methods
        // below use these fields.
        unbinder = ButterKnife.bind(this);
        serial_number=getIntent().getStringExtra("serial_number");
        initToolbar();
        initTabLayout();
        initViewPager();
    }

    /**
     * Reflects only what onCreate read, so it returns null before onCreate or when the extra is
     * absent.
     */
    public String getSerial_number() {
        return serial_number;
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("关联店员");
    }

    private void initViewPager() {
        // Example: with CHAOJI or DIANZHANG there are two titles at positions 0 and 1; any other
        // role gives one title at position 0.
        if (user.getJuese()==UserBean.CHAOJI||user.getJuese()==UserBean.DIANZHANG)
        {
            mTitlesList.add("发布人");
        }

        mTitlesList.add("维护人");

        // The same test as for the titles, so adding a page under a different condition would
        // shift titles and pages out of step.
        if (user.getJuese()==UserBean.CHAOJI||user.getJuese()==UserBean.DIANZHANG){
            faburenFragment = RentFaburenFragment.newInstance();
            mFragmentList.add(faburenFragment);
        }
        weihurenFragment = RentWeihurenFragment.newInstance();
        mFragmentList.add(weihurenFragment);

        //viewpager加载adapter
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter takes both lists; when it is built, they have the same length in either role
        // case.
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(fragmentManager, mFragmentList, mTitlesList);
        vpHouseList.setAdapter(mFragmentAdapter);
        //viewpager设置页面缓存为1
        vpHouseList.setOffscreenPageLimit(1);
        tablayout.setupWithViewPager(vpHouseList);
        // Selecting a tab moves the pager to the same position, which is valid because tab count
        // and page count come from the same role test.
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                //选中了 tab 的逻辑
                int selTab = tab.getPosition();
                vpHouseList.setCurrentItem(selTab);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                //未选中 tab 的逻辑
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                //再次选中 tab 的逻辑
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Adds tabs before the pager is linked, under the same role test as initViewPager.
     */
    private void initTabLayout() {
        if (user.getJuese()==UserBean.CHAOJI||user.getJuese()==UserBean.DIANZHANG)
        {
            tablayout.addTab(tablayout.newTab().setText("发布人"));
        }
        tablayout.addTab(tablayout.newTab().setText("维护人"));
    }

    /**
     * The message is ignored; only the shared progress dialog is shown.
     */
    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String s) {

        closeProgressDialog();
        // An empty string means no error: the dialog just closes. A string such as "timeout" is
        // shown in a toast after a fixed prefix.
        if (s.length() > 0) {
            ToastUtils.show("请求失败"+s);
        }
    }
}
