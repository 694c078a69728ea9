/*
 * Shows a tab strip over a two-page ViewPager. onCreate inflates the layout, binds the views
 * through ButterKnife, sets up the toolbar and then builds the pages. The binding has to come
 * before initToolbarNav and initViewPager, because both use bound fields that are null until bind
 * runs. The two loading-dialog overrides ignore their message and hand off to the base class's
 * progress dialog.
 */
package veldetor.agent.room.personal.ui.activity.caiji;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.fragment.caiji.CollectHouseFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 好房源采集: the outside sites a listing can be collected from, in two tabs. 二手房 holds the sale
 * sites (CollectHouseFragment type 0), 租房 the rental sites (type 1); a tapped site opens
 * CollectHouseInfoActivity.
 */
public class CollectHouseActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<String> mTitlesList = new ArrayList<>();
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent flag lets the layout draw under the status bar; the StatusBarCompat call
        // then colours it white, with the light-status-bar flag passed as true.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_collect_house);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // The Unbinder goes into the inherited unbinder field, so the base class holds the
        // binding.
        unbinder = ButterKnife.bind(this);
        initToolbarNav(toolbar);
        toolbarTitle.setText("好房源采集");
        initViewPager();
    }

    private void initViewPager() {
        // Titles and fragments pair by index in FragmentAdapter.
        mTitlesList.add("二手房");
        mTitlesList.add("租房");
        mFragmentList.add(new CollectHouseFragment(0));
        mFragmentList.add(new CollectHouseFragment(1));
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitlesList));
        // With a limit of 1 and only two pages, both fragments are created at once and stay alive
        // while the user swipes between them.
        viewPager.setOffscreenPageLimit(1);
        // Runs after setAdapter, so the tab strip is built from the two pages that are already in
        // place.
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
    }
}
