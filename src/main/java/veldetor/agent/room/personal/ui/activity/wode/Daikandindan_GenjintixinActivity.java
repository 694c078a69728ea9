/*
 * Shows two tab pages, viewing orders and follow-up reminders, in a ViewPager with XTabLayout
 * tabs. It opens on the page given by the "defaulsPosition" extra. Tabs are added first, and then
 * the pager is filled from parallel title and fragment lists and tied to the tabs.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.os.Bundle;
import android.view.View;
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
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.DaikanOrderFragment;
import veldetor.agent.room.personal.ui.fragment.wode.GenjintixingFragment;

import java.util.ArrayList;
import java.util.List;

public class Daikandindan_GenjintixinActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_genjin_list)
    ViewPager vpGenjinList;

    /**
     * Page indexes that match the order in which initViewPager adds the fragments; callers pass
     * one as the "defaulsPosition" extra.
     */
    public static final int DAIKAN = 0;
    public static final int GENJINGTIXING = 1;
    private int defaulsPosition = 0;
    List<String> mTitlesList = new ArrayList<>();
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_daikandindan_genjintixing);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        // Read before initViewPager because the last step there selects this page.
        defaulsPosition = getIntent().getIntExtra("defaulsPosition", DAIKAN);
        initToolbar();

        initTabLayout();

        initViewPager();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("待办事项");


    }

    /**
     * Both loading hooks are empty because this screen makes no requests of its own.
     */
    @Override
    public void showLoadingDialog(String error) {

    }

    @Override
    public void dismissLoadingDialog(String error) {

    }


    private void initViewPager() {
        // Titles and fragments are parallel lists: entry 0 is the DAIKAN page and entry 1 the
        // GENJINGTIXING page, so adding one page means adding to both in the same order.
        mTitlesList.add("带看订单");
        mTitlesList.add("跟进提醒");

        mFragmentList.add(DaikanOrderFragment.newInstance());
        mFragmentList.add(GenjintixingFragment.newInstance());

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(fragmentManager, mFragmentList, mTitlesList);
        vpGenjinList.setAdapter(mFragmentAdapter);
        // With only two pages, an offscreen limit of 1 keeps both fragments alive while switching.
        vpGenjinList.setOffscreenPageLimit(1);
        tablayout.setupWithViewPager(vpGenjinList);

        tablayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Moves the pager to the tapped tab's index, relying on tabs and pages sharing one
                // order.
                int postion = tab.getPosition();
                vpGenjinList.setCurrentItem(postion);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // ViewPager clamps an out-of-range extra to the nearest page, so values other than 0 or 1
        // still show a valid tab.
        vpGenjinList.setCurrentItem(defaulsPosition);

    }


    private void initTabLayout() {

        // The tab texts repeat the page titles used in initViewPager.
        tablayout.addTab(tablayout.newTab().setText("带看订单"));
        tablayout.addTab(tablayout.newTab().setText("跟进提醒"));

    }

}
