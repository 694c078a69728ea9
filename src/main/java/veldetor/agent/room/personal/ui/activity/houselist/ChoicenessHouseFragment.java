/*
 * Fragment form of the house list screen: a tab strip over a ViewPager with one page per enabled
 * listing kind, built from the user's module list or, without one, from all three kinds.
 * newInstance stores the liebian type in the arguments, onViewCreated reads it back and passes it
 * to each page, and the pages live in the child fragment manager. A caller that changes the city
 * calls refreshData, which forwards the id to each page that exists. The loading hooks use the
 * base fragment's progress dialog, with a toast for failures.
 */
package veldetor.agent.room.personal.ui.activity.houselist;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.ui.fragment.houselist.ShareNewHouseListFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.ShareRentHouseListFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.ShareSecondHouseListFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 精选楼盘
 */

public class ChoicenessHouseFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_house_list)
    ViewPager vpHouseList;

    private List<String> mTitlesList = new ArrayList<>();
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    private ShareNewHouseListFragment shareNewHouseListFragment;
    private ShareSecondHouseListFragment shareSecondHouseListFragment;
    private ShareRentHouseListFragment shareRentHouseListFragment;
    private String liebianType;

    /**
     * Keeping the type in the arguments bundle lets it outlive the fragment being recreated by the
     * system.
     */
    public static ChoicenessHouseFragment newInstance(String liebianType) {
        Bundle args = new Bundle();
        args.putString(LiebianFlag.LIEBIAN_TYPE, liebianType);
        ChoicenessHouseFragment fragment = new ChoicenessHouseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound right after inflation so onViewCreated can use tablayout and
        // vpHouseList.
        View contentView = inflater.inflate(R.layout.fragment_selceted_residence_house, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on newInstance having set the arguments bundle.
        liebianType = getArguments().getString(LiebianFlag.LIEBIAN_TYPE);
        initTabLayout();
        initViewPager();
    }

    /**
     * A title and page is added for each module entry whose value is xinfang, ershoufang or zufang
     * and whose display is "on", in list order; with no module list all three are added with fixed
     * titles. Example: [ershoufang on, zufang off] gives a single second-hand page.
     */
    private void initViewPager() {
        if (user.getModule_info() !=null) {
            for (int i = 0; i < user.getModule_info().size() ; i++) {
                GetUserInfoBean.DataBean.ModuleInfo module_info = user.getModule_info().get(i);
                switch (module_info.getValue()) {
                    case "xinfang":
                        if (TextUtils.equals(module_info.getDisplay(),"on")) {
                            mTitlesList.add(module_info.getName());
                            shareNewHouseListFragment = ShareNewHouseListFragment.newInstance(liebianType);
                            mFragmentList.add(shareNewHouseListFragment);
                        }
                        break;
                    case "ershoufang":
                        if (TextUtils.equals(module_info.getDisplay(),"on")) {
                            mTitlesList.add(module_info.getName());
                            shareSecondHouseListFragment = ShareSecondHouseListFragment.newInstance(liebianType);
                            mFragmentList.add(shareSecondHouseListFragment);
                        }
                        break;
                    case  "zufang":
                        if (TextUtils.equals(module_info.getDisplay(),"on")) {
                            mTitlesList.add(module_info.getName());
                            shareRentHouseListFragment = ShareRentHouseListFragment.newInstance(liebianType);
                            mFragmentList.add(shareRentHouseListFragment);
                        }
                        break;
                }
            }
        }else {
            mTitlesList.add("新房");
            shareNewHouseListFragment = ShareNewHouseListFragment.newInstance(liebianType);
            mFragmentList.add(shareNewHouseListFragment);
            mTitlesList.add("二手房");
            shareSecondHouseListFragment = ShareSecondHouseListFragment.newInstance(liebianType);
            mFragmentList.add(shareSecondHouseListFragment);
            mTitlesList.add("租房");
            shareRentHouseListFragment = ShareRentHouseListFragment.newInstance(liebianType);
            mFragmentList.add(shareRentHouseListFragment);
        }
        // The child manager is used because the pages are nested inside this fragment.
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentAdapter fragmentAdapter = new FragmentAdapter(childFragmentManager, mFragmentList, mTitlesList);
        vpHouseList.setAdapter(fragmentAdapter);
        // A limit of 3 covers every page, so none is destroyed when the user swipes away from it.
        vpHouseList.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(vpHouseList);
        tablayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        // A selected tab moves the pager to the same index, since tabs and pages come from the
        // paired lists.
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                Log.e(TAG, "position" + position);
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
     * Puts two fixed tabs on the strip before initViewPager links it to the pager.
     */
    private void initTabLayout() {
        tablayout.addTab(tablayout.newTab().setText("新房"));
        tablayout.addTab(tablayout.newTab().setText("二手房"));
    }

    private static final String TAG = "HouseListFragment";

    /**
     * Delegates to the base fragment's progress dialog.
     */
    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty message closes the dialog silently; any other text is shown in a short toast
        // after a failure prefix.
        if (msg.length() > 0)
            Toast.makeText(getActivity(), "请求失败，" + msg, Toast.LENGTH_SHORT).show();
    }

    //选择城市，刷新数据
    public void refreshData(int cityId) {
        // A module that is switched off leaves its field null, so only existing pages refresh.
        if (shareNewHouseListFragment != null)
            shareNewHouseListFragment.refreshData(cityId);
        if (shareRentHouseListFragment != null)
            shareRentHouseListFragment.refreshData(cityId);
        if (shareSecondHouseListFragment != null)
            shareSecondHouseListFragment.refreshData(cityId);
    }
}
