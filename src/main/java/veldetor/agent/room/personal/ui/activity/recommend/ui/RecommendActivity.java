/*
 * Builds the two-tab recommendation screen. It binds the toolbar, tab bar and pager, fills the
 * title and fragment lists in pairs, and hands both lists to FragmentAdapter. It then links the
 * tabs to the pager and jumps to the requested page. Both loading overrides are empty, so no
 * loading dialog appears here.
 */
package veldetor.agent.room.personal.ui.activity.recommend.ui;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的推荐: the houses (tab 0) and the customers (tab 1) the agent recommended. The "index" extra
 * picks the tab shown first.
 */
public class RecommendActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index i of this list titles index i of mFragmentList; filling them in pairs keeps the
     * positions aligned.
     */
    private List<String> mTitlesList = new ArrayList<>();
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_recommend);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        initToolbarNav(toolbar);
        toolbarTitle.setText("我的推荐");

        mTitlesList.add("房源");
        mFragmentList.add(MeRecommendHouseFragment.newInstance());
        mTitlesList.add("客源");
        mFragmentList.add(MeRecommendPassengerFragment.newInstance());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitlesList));
        // With a limit of 1 and only two pages, the page off screen is kept alive too, so
        // switching tabs rebuilds neither fragment.
        viewPager.setOffscreenPageLimit(1);
        tablayout.setupWithViewPager(viewPager);
        // ViewPager clamps an out-of-range index such as 5 to the last page. With no extra, the
        // first page, 房源, opens.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    @Override
    public void showLoadingDialog(String tag) {

    }

    @Override
    public void dismissLoadingDialog(String tag) {

    }
}
