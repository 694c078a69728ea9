/*
 * Shows the user's new-house reports ("我的新房报备") as three swipeable pages, each an instance of
 * MyBaobeiFragment, under a tab strip. onCreate sets the content view, binds the views, sets the
 * toolbar title, adds the three tabs and then builds the pager. The pager is linked to the tab
 * strip in both directions. setupWithViewPager links swipes to the tabs, and the tab listener
 * turns a tapped tab into a page change. The two loading-dialog hooks required by BaseActivity do
 * nothing here.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import veldetor.agent.room.personal.ui.fragment.wode.MyBaobeiFragment;

import java.util.ArrayList;
import java.util.List;

public class MyHouseBaobeiListActivity extends BaseActivity {
    /**
     * Page titles, read by FragmentAdapter; entry i must stay matched with entry i of
     * mFragmentList.
     */
    List<String> mTitlesList = new ArrayList<>();
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_house_list)
    ViewPager vpHouseList;
    /**
     * One fragment per tab, in tab order; filled only by initViewPager.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @BindView(R.id.tv_toolbar_other)
    TextView tvToolbarOther;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_my_house_baobei_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must come after setContentView, because the views are found in the window's
        // decor view, and before any init method that touches a bound field.
        unbinder = ButterKnife.bind(this);
        initToolbar();
        initTabLayout();
        initViewPager();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("我的新房报备");
    }


    private void initViewPager() {
        mTitlesList.add("有效");
        mTitlesList.add("即将失效");
        mTitlesList.add("已失效");
        // The pages receive the arguments 1, 3 and 2 in that order. The second tab ("即将失效") gets 3
        // and the third gets 2, so reordering tabs means moving the titles and these calls
        // together.
        mFragmentList.add(MyBaobeiFragment.newInstance(1));
        mFragmentList.add(MyBaobeiFragment.newInstance(3));
        mFragmentList.add(MyBaobeiFragment.newInstance(2));


        FragmentManager manager = getSupportFragmentManager();
        FragmentAdapter adapter = new FragmentAdapter(manager, mFragmentList, mTitlesList);//给ViewPager设置适配器
        vpHouseList.setAdapter(adapter);
        // Keeps one page on each side of the current one alive. With three pages, the middle page
        // holds both neighbours, but the first page drops the third.
        vpHouseList.setOffscreenPageLimit(1);

        //将TabLayout和ViewPager绑定在一起
        tablayout.setupWithViewPager(vpHouseList);
        tablayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        // Selecting a tab moves the pager to the same index. Tab positions 0 to 2 match the
        // pager's pages because both follow mTitlesList's order.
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

    private void initTabLayout() {
        // These three titles are the same as the ones in mTitlesList, so the strip reads the same
        // whichever list it shows.
        tablayout.addTab(tablayout.newTab().setText("有效"));
        tablayout.addTab(tablayout.newTab().setText("即将失效"));
        tablayout.addTab(tablayout.newTab().setText("已失效"));
    }

    /**
     * Left empty; this screen shows no loading dialog.
     */
    @Override
    public void showLoadingDialog(String msg) {
    }

    @Override
    public void dismissLoadingDialog(String msg) {
    }
}
