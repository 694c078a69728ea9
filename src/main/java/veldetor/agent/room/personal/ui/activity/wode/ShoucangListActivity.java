/*
 * Shows the user's saved listings as swipeable tabs, one page per property category. onCreate
 * binds the views, then sets up the toolbar, the tabs and the pager, in that order. initViewPager
 * fills two parallel lists, tab titles and pages, at matching indexes, either from the user's
 * module settings or from a fixed default of three, and hands both lists to a FragmentAdapter. A
 * toolbar button toggles between edit and cancel labels and tells the page on screen to switch its
 * edit views. The loading callbacks map onto the base class progress dialog.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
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
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.ErshoufangShoucangFragment;
import veldetor.agent.room.personal.ui.fragment.wode.XingfangShoucangFragment;
import veldetor.agent.room.personal.ui.fragment.wode.ZufangfangShoucangFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class ShoucangListActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_other)
    TextView tvToolbarOther;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp_house_list)
    ViewPager vpHouseList;

    /**
     * Tab titles. Entry i labels the page at index i of mFragmentList, so the two lists are always
     * appended together.
     */
    private List<String> mTitlesList = new ArrayList<>();
    /**
     * Pages shown by the pager, in tab order. The edit button finds a page by indexing this list
     * with the pager's current item, which only works while the indexes line up with the titles.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent, so the layout draws under it, and is then tinted
        // white by StatusBarCompat, with the true flag asking for the light status bar style.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_shoucang);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. It must also come before the init calls, which all use the bound fields. The
        // returned unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this);
        initToolbar();
        initTabLayout();
        initViewPager();
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        // When module settings exist, pages follow the server's order. A module gets a page only
        // if its value is one of the three known keys and its display flag is exactly "on"; other
        // values match no case. For example, modules [ershoufang on, xinfang off, zufang on] give
        // tabs ershoufang then zufang. If no module qualifies, both lists stay empty.
        if (user.getModule_info() != null) {
            for (int i = 0; i < user.getModule_info().size(); i++) {
                GetUserInfoBean.DataBean.ModuleInfo moduleInfo = user.getModule_info().get(i);
                switch (moduleInfo.getValue()) {
                    case "xinfang"://新房
                        if (TextUtils.equals(moduleInfo.getDisplay(), "on")) {
                            mTitlesList.add(moduleInfo.getName());
                            mFragmentList.add(XingfangShoucangFragment.newInstance());
                        }
                        break;
                    case "zufang"://租房
                        if (TextUtils.equals(moduleInfo.getDisplay(),"on")) {
                            mTitlesList.add(moduleInfo.getName());
                            mFragmentList.add(ZufangfangShoucangFragment.newInstance());
                        }
                        break;
                    case "ershoufang"://二手房
                        if (TextUtils.equals(moduleInfo.getDisplay(),"on")) {
                            mTitlesList.add(moduleInfo.getName());
                            mFragmentList.add(ErshoufangShoucangFragment.newInstance());
                        }
                        break;
                }
            }
        } else {
            // Without module settings, all three categories are shown in a fixed order: new homes,
            // resale, then rentals.
            mTitlesList.add("新房");
            mFragmentList.add(XingfangShoucangFragment.newInstance());
            mTitlesList.add("二手房");
            mFragmentList.add(ErshoufangShoucangFragment.newInstance());
            mTitlesList.add("租房");
            mFragmentList.add(ZufangfangShoucangFragment.newInstance());
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentAdapter fragmentAdapter = new FragmentAdapter(fragmentManager, mFragmentList, mTitlesList);
        vpHouseList.setAdapter(fragmentAdapter);
        // Asks the pager to keep one page on each side of the current one, so moving to a
        // neighbour does not rebuild it.
        vpHouseList.setOffscreenPageLimit(1); //设置预加载的页数
        tablayout.setupWithViewPager(vpHouseList);
        tablayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        // Selecting a tab moves the pager to the same index. That index is the right page because
        // titles and fragments share indexes.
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
     * 初始化toolbar
     */
    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("我的收藏");
        tvToolbarOther.setVisibility(View.VISIBLE);
        tvToolbarOther.setText("编辑");
        tvToolbarOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label itself holds the edit state: 编辑 becomes 取消, and any other text goes
                // back to 编辑. The toggle runs before the page lookup below.
                if (tvToolbarOther.getText().toString().equals("编辑")){
                    tvToolbarOther.setText("取消");
                }else {
                    tvToolbarOther.setText("编辑");
                }

                int currentItem = vpHouseList.getCurrentItem();
                // Covers the empty case. With no qualifying modules the list is empty while the
                // pager reports item 0, so 0 >= 0 returns here before get() would throw.
                if (currentItem >= mFragmentList.size()) {
                    return;
                }
                Fragment baseFragment = mFragmentList.get(currentItem);
                // Each of the three page types has its own visibilityView, so the page is cast to
                // its actual type. A page of any other type is left unchanged.
                if (baseFragment instanceof XingfangShoucangFragment){
                    ((XingfangShoucangFragment) baseFragment).visibilityView();
                }else if (baseFragment instanceof ErshoufangShoucangFragment){
                    ((ErshoufangShoucangFragment) baseFragment).visibilityView();
                }else if (baseFragment instanceof ZufangfangShoucangFragment){
                    ((ZufangfangShoucangFragment) baseFragment).visibilityView();
                }
            }
        });
    }

    /**
     * 初始化tablayout
     */
    private void initTabLayout() {
        tablayout.addTab(tablayout.newTab().setText("新房"));
        tablayout.addTab(tablayout.newTab().setText("二手房"));
        tablayout.addTab(tablayout.newTab().setText("租房"));
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty message means there is nothing to report. Otherwise the message is shown in a
        // toast after a request-failed prefix.
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }
    }

}
