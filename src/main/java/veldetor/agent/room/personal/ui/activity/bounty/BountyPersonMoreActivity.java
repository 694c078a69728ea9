/*
 * Builds one BountyPersonMoreFragment per tab, each given its clue state and the bounty_id from
 * the intent, and hands the fragments and their titles to a FragmentAdapter on the ViewPager; the
 * tab layout then follows the pager. Loading happens inside the fragments, and this screen only
 * frames them and supplies the shared progress dialog and failure toast.
 */
package veldetor.agent.room.personal.ui.activity.bounty;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.fragment.bounty.BountyPersonMoreFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐人: everyone who recommended themselves for one bounty ("bounty_id"), one tab per state of
 * the recommendation (all, waiting for the publisher, valid, invalid).
 */
public class BountyPersonMoreActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_house_list)
    ViewPager vpHouseList;

    /**
     * The tab titles and the clue_state each tab asks for; "" asks for every state.
     */
    private static final String[] TITLES = {"全部", "待确认", "有效线索", "无效线索"};
    /**
     * Parallel to TITLES: index i pairs a title with a state, so i = 2 gives "有效线索" and "valid".
     * The loop runs over TITLES.length, so STATES must be at least as long.
     */
    private static final String[] STATES = {"", "wait", "valid", "invalid"};

    private String bounty_id;
    private List<String> mTitlesList = new ArrayList<>();
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_bounty_person);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);

        // May be null if the extra is missing; it is passed on unchanged to every fragment.
        bounty_id = getIntent().getStringExtra("bounty_id");

        initToolbarNav(toolbar);
        toolbarTitle.setText("推荐人");

        for (int i = 0; i < TITLES.length; i++) {
            mTitlesList.add(TITLES[i]);
            mFragmentList.add(BountyPersonMoreFragment.newInstance(STATES[i], bounty_id));
        }
        vpHouseList.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitlesList));
        // With four pages, a limit of 3 keeps every page alive beside the current one, so
        // switching tabs does not destroy a fragment's view.
        vpHouseList.setOffscreenPageLimit(TITLES.length - 1);
        tablayout.setupWithViewPager(vpHouseList);
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // Empty text means success; anything else is toasted after "请求失败".
        if (msg.length() > 0) {
            Toast.makeText(this, "请求失败" + msg, Toast.LENGTH_SHORT).show();
        }
    }
}
