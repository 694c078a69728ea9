/*
 * Hosts a tabbed pager of house-list pages. initTabLayout adds two fixed tabs. initViewPager then
 * builds the pages from the inherited user's module_info, wires a FragmentAdapter through the
 * child fragment manager, and attaches the XTabLayout. Titles and pages are always added in pairs,
 * so index i of mTitlesList labels index i of mFragmentList. When module_info is null, a fixed set
 * of three pages is used instead.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyHouseGenjinFragment extends BaseFragment {


    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_genjin_list2)
    ViewPager vpGenjinList;

    /**
     * Tab titles, kept index-aligned with mFragmentList by adding each title right next to its
     * page.
     */
    List<String> mTitlesList = new ArrayList<>();
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    public static MyHouseGenjinFragment newInstance() {

        return new MyHouseGenjinFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_genjing, null);
        unbinder= ButterKnife.bind(this,view);
        initTabLayout();
        // Runs after initTabLayout, so the two fixed tabs already exist when the pager is
        // attached.
        initViewPager();
        return view;
    }

    private void initViewPager() {
        // A null module_info takes the fallback branch, while an empty list leaves the pager with
        // zero pages.
        if (user.getModule_info() != null) {
            for (int i = 0; i < user.getModule_info().size(); i++) {
                GetUserInfoBean.DataBean.ModuleInfo info = user.getModule_info().get(i);
                // getValue() must be non-null, because a switch on a null String throws
                // NullPointerException, and values other than these three are skipped. Example:
                // [ershoufang on, zufang off, office_building on] gives two pages,
                // MySecondGenjinHouseFragment then MyResidenceGenjinUserFragment, each titled with
                // its module's name.
                switch(info.getValue()){
                    case "ershoufang":
                        // TextUtils.equals is false for a null or any other display value, so only
                        // modules marked "on" become pages.
                        if (TextUtils.equals(info.getDisplay(),"on")){
                            mTitlesList.add(info.getName());
                            mFragmentList.add(MySecondGenjinHouseFragment.newInstance());
                        }
                        break;
                    case "office_building":
                        if (TextUtils.equals(info.getDisplay(),"on")){
                            mTitlesList.add(info.getName());
                            mFragmentList.add(MyResidenceGenjinUserFragment.newInstance());
                        }
                        break;
                    case "zufang":
                        if (TextUtils.equals(info.getDisplay(),"on")){
                            mTitlesList.add(info.getName());
                            mFragmentList.add(MyRentGenjinHouseFragment.newInstance());
                        }
                        break;
                }
            }
        } else {
            // The fallback order is 二手房, 租房, 写字楼, each title added right before its page.
            mTitlesList.add("二手房");
            mFragmentList.add(MySecondGenjinHouseFragment.newInstance());
            mTitlesList.add("租房");
            mFragmentList.add(MyRentGenjinHouseFragment.newInstance());
            mTitlesList.add("写字楼");
            mFragmentList.add(MyResidenceGenjinUserFragment.newInstance());
        }
        // The child manager makes the pages belong to this fragment rather than to the host
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentAdapter adapter = new FragmentAdapter(fragmentManager, mFragmentList, mTitlesList);
        vpGenjinList.setAdapter(adapter);
        // Keeps one page on each side of the visible one alive.
        vpGenjinList.setOffscreenPageLimit(1);
        tablayout.setupWithViewPager(vpGenjinList);
        tablayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });
        // Selecting a tab moves the pager to the same index; for example, tapping the second tab
        // shows mFragmentList.get(1).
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

    }
    //初始化tabLayout
    private void initTabLayout() {
        // These two tabs are added before initViewPager links the tab layout to the pager.
        tablayout.addTab(tablayout.newTab().setText("二手房"));
        tablayout.addTab(tablayout.newTab().setText("租房"));
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }
}
