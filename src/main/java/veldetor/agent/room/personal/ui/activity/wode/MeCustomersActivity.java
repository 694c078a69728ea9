/*
 * Shows one person's visitor lists as three swipeable pages under a tab strip. onCreate sets up
 * the window and binds the views, reads the caller's extras and sets a first toolbar title. It
 * then runs initViewPager, which builds three WechatListFragment pages from index-aligned title
 * and fragment lists and links the tabs to the pager. initViewPager also sets up the toolbar and
 * opens the page the caller asked for. The view fields are only usable after ButterKnife.bind, so
 * binding must stay ahead of every line that touches them.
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
import veldetor.agent.room.personal.ui.activity.wode.ui.WechatListFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MeCustomersActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_house_list)
    ViewPager vpHouseList;

    /**
     * Titles and fragments are kept index-aligned, so entry i of each list describes page i and
     * both lists must be filled in the same order.
     */
    private List<String> mTitlesList=new ArrayList<>();
    private List<BaseFragment> mFragmentList=new ArrayList<>();

    /**
     * Page to open first, read from the index_tab extra and defaulting to 0.
     */
    private int indexTab;

    private String personnel_serial_number;
    private String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_wechat_douyin_kuaishou);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),true);
        // Binding fills the view fields used below, and the returned unbinder is stored in the
        // inherited unbinder field.
        unbinder = ButterKnife.bind(this);

        personnel_serial_number = getIntent().getStringExtra("personnel_serial_number");
        name = getIntent().getStringExtra("name");
        // When the name extra is null or empty (per StringUtil), the title extra is used instead;
        // the resulting name is also handed to every page fragment.
        if(StringUtil.isEmpty(name)){
            name = getIntent().getStringExtra("title");
        }
        // This title does not last, because initToolbar, reached through initViewPager, replaces
        // it with a fixed text.
        toolbarTitle.setText(name);


        initViewPager();

    }

    private void initViewPager() {
        indexTab = getIntent().getIntExtra("index_tab", 0);

        mTitlesList.add("微信访客");
        mTitlesList.add("快手访客");
        mTitlesList.add("抖音访客");

        // All three pages receive the same name and differ only in the integer argument (0, 3 and
        // 4).
        mFragmentList.add(WechatListFragment.newInstance(name, 0));
        mFragmentList.add(WechatListFragment.newInstance(name, 3));
        mFragmentList.add(WechatListFragment.newInstance(name, 4));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentAdapter adapter=new FragmentAdapter(fragmentManager, mFragmentList, mTitlesList);
        vpHouseList.setAdapter(adapter);
        // A limit of 2 keeps both neighbours of the current page alive, so with three pages none
        // is destroyed while swiping.
        vpHouseList.setOffscreenPageLimit(2);
        tablayout.setupWithViewPager(vpHouseList);

        tablayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        // Selecting a tab also moves the pager to the same position, which relies on the lists
        // being index-aligned.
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
        initToolbar();
        // Runs last, after the adapter is set; ViewPager clamps an out-of-range index_tab to the
        // first or last page.
        vpHouseList.setCurrentItem(indexTab);
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("获客详情");
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }
}
