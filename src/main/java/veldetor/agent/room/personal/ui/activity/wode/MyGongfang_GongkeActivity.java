/*
 * Hosts up to two fragment pages in a swipeable pager under a tab strip. The pages shown depend on
 * the signed-in user's module settings. onCreate binds the views and reads the start page from the
 * defaulsPosition extra. It then adds two fixed tabs and builds the pager, linking the tabs to it.
 * Titles and fragments are gathered in matching lists for the FragmentAdapter. The back row
 * finishes the activity.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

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
import veldetor.agent.room.personal.ui.fragment.wode.MyGongZufangchiFragment;
import veldetor.agent.room.personal.ui.fragment.wode.MyGongfangchiFragment;

import java.util.ArrayList;
import java.util.List;

public class MyGongfang_GongkeActivity extends BaseActivity {

    /**
     * Page indexes passed in the defaulsPosition extra, and GONGFANG is the value used when the
     * extra is absent.
     */
    public static final int GONGKE = 1;
    public static final int GONGFANG = 0;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_genjin_list)
    ViewPager vpGenjinList;

    /**
     * Used as given, so it refers to a position in the filtered page list.
     */
    private int defaulsPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_my_gongke_gongfang);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white),true);
        unbinder = ButterKnife.bind(this);
        defaulsPosition = getIntent().getIntExtra("defaulsPosition", GONGFANG);
        initTabLayout();
        initViewPager();
    }

    /**
     * Titles and fragments are appended in step, so index i of each list describes the same page.
     */
    List<String> mTitlesList = new ArrayList<>();
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    //初始化ViewPager
    private void initViewPager() {


        //展示添加过滤后的页面
        if (user.getModule_info()!=null) {
            // With module info present, pages follow its order. Only entries whose value is
            // ershoufang or zufang and whose display is on get a page. Example: [zufang on,
            // ershoufang off] yields a single rental page titled with the module's name.
            for (int i = 0; i < user.getModule_info().size(); i++) {
                GetUserInfoBean.DataBean.ModuleInfo moduleInfo = user.getModule_info().get(i);
                String value = moduleInfo.getValue();
                switch (value) {
                    case "ershoufang":
                        // TextUtils.equals treats a null display as not matching, without
                        // throwing.
                        if (TextUtils.equals(moduleInfo.getDisplay(), "on")) {
                            mTitlesList.add(moduleInfo.getName());
                            mFragmentList.add(MyGongfangchiFragment.newInstance());
                        }
                        break;
                    case "zufang":
                        if (TextUtils.equals(moduleInfo.getDisplay(), "on")) {
                            mTitlesList.add(moduleInfo.getName());
                            mFragmentList.add(MyGongZufangchiFragment.newInstance());
                        }
                        break;
                }
            }
        }else{
            // Without module info, both pages are shown with fixed titles, second-hand first.
            mTitlesList.add("二手房") ;
            mFragmentList.add(MyGongfangchiFragment.newInstance());
            mTitlesList.add("租房") ;
            mFragmentList.add(MyGongZufangchiFragment.newInstance());
        }

        FragmentManager manager = getSupportFragmentManager();
        FragmentAdapter myViewPagerAdapter = new FragmentAdapter(manager, mFragmentList, mTitlesList);

        vpGenjinList.setAdapter(myViewPagerAdapter);
        // Keeps one page on each side alive, which with two pages keeps both in memory.
        vpGenjinList.setOffscreenPageLimit(1);
        // Links the tab strip to the pager, so swiping updates the selected tab.
        tablayout.setupWithViewPager(vpGenjinList);

        tablayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        // Selecting a tab moves the pager to the page at the same index.
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                vpGenjinList.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Applied last, after the adapter and the tab link exist, so both the page and the tab
        // reflect the start position.
        vpGenjinList.setCurrentItem(defaulsPosition);
    }

    //初始化TabLayout
    private void initTabLayout() {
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
        // An empty message means no error, so no toast is shown.
        if (msg.length() > 0) {
            Toast.makeText(this, "请求失败，" + msg, Toast.LENGTH_SHORT).show();
        }
    }


    //点击事件的处理
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Closes this screen and is bound to the back row by id.
        finish();
    }
}
