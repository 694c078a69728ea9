/*
 * Shows a ViewPager of one or two pages with matching tabs for the serial number passed in the
 * intent. The inherited user's role decides the pages: when getJuese() equals UserBean.CHAOJI or
 * UserBean.DIANZHANG, a FaburenFragment page comes first, and a WeihurenFragment page is always
 * present. onCreate binds views, reads the serial_number extra, then sets up the toolbar, adds
 * tabs, and builds the pager. getSerial_number exposes that extra publicly.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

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

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.ui.fragment.second_house.FaburenFragment;
import veldetor.agent.room.personal.ui.fragment.second_house.WeihurenFragment;

import java.util.ArrayList;
import java.util.List;

public class GuanlianPeoeleActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_house_list)
    ViewPager vpHouseList;
    /**
     * Titles and fragments are filled under the same role check in the same order, so index i of
     * each describes the same page.
     */
    private List<String> mTitlesList = new ArrayList<>();
    private List<BaseFragment> mFragmentList = new ArrayList<BaseFragment>();
    private FaburenFragment faburenFragment;
    private WeihurenFragment weihurenFragment;
    private String serial_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_guanlian_people);
        StatusBarCompat.setStatusBarColor(GuanlianPeoeleActivity.this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        serial_number=getIntent().getStringExtra("serial_number");
        initToolbar();
        initTabLayout();
        initViewPager();

    }

    /**
     * Public so other classes can read the serial_number extra; it is null if the intent carried
     * none.
     */
    public String getSerial_number() {
        return serial_number;
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("关联店员");
    }

    private void initViewPager() {
        // For any other role only the WeihurenFragment page is added, so the pager has a single
        // page.
        if (user.getJuese()==UserBean.CHAOJI||user.getJuese()==UserBean.DIANZHANG) {
            mTitlesList.add("发布人");
        }
        mTitlesList.add("维护人");
        if (user.getJuese()==UserBean.CHAOJI||user.getJuese()==UserBean.DIANZHANG) {
            faburenFragment = FaburenFragment.newInstance();
            mFragmentList.add(faburenFragment);
        }
        weihurenFragment = WeihurenFragment.newInstance();
        mFragmentList.add(weihurenFragment);
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentAdapter fragmentAdapter = new FragmentAdapter(fragmentManager, mFragmentList, mTitlesList);
        vpHouseList.setAdapter(fragmentAdapter);
        // With at most two pages, a limit of one keeps both pages alive while either is showing.
        vpHouseList.setOffscreenPageLimit(1);
        // 将ViewPager与TabLayout 绑定在一起
        tablayout.setupWithViewPager(vpHouseList);
        // Tapping a tab moves the pager to the same index; reselect and unselect need no action.
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                vpHouseList.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTabLayout() {
        // Uses the same role check as initViewPager, so the manually added tabs match the page
        // count.
        if (user.getJuese()==UserBean.CHAOJI||user.getJuese()==UserBean.DIANZHANG) {
            tablayout.addTab(tablayout.newTab().setText("发布人"));
        }
        tablayout.addTab(tablayout.newTab().setText("维护人"));
    }

    @Override
    public void showLoadingDialog(String text) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String errorMsg) {
        closeProgressDialog();
        errorMsg.length();
    }

}
