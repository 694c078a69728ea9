/*
 * Builds the house-list screen. It has a tab strip and a ViewPager whose child list fragments come
 * from the user's module settings, and a search bar that opens SeekActivity and hands successful
 * results to the matching child. It also offers an add-house popup that resumes or resets saved
 * drafts, and a first-use guide overlay. onCreateView binds views, adds the initial tabs, builds
 * pages and popup, registers with two global observables, then decides on the guide; onDestroyView
 * removes those observers. The four child fields are shared by visibility forwarding, result
 * routing and observer updates, and stay null for pages that were not created.
 */
package veldetor.agent.room.personal.ui.fragment.houselist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarTools;
import com.google.gson.Gson;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.PushNewHouseActivity1;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.PushNewHouseContentBean;
import veldetor.agent.room.personal.ui.activity.push_rent_house.PushRentHouseActivity1;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.PushRentHouseContentBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.PushErshoufangActivity1;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushErshoufangContentBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.ui.fragment.residence.ResidenceListFragment;
import veldetor.agent.room.personal.ui.fragment.residence.add_residence.AddResidenceEssentialInformationActivity;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.utils.observable.ObservableUtil;
import veldetor.agent.room.personal.view.NormalDialog;
import veldetor.agent.room.personal.view.PupAddHouseOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class HouseListFragment extends BaseFragment implements Observer {
    private final static String TAG = "HouseListFragment";
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.layout_guide_4)
    RelativeLayout layoutGuide4;
    /**
     * Titles and pages are parallel lists: entry i of mTitlesList titles page i of mFragmentList,
     * because initViewPager always appends to both in the same step.
     */
    private List<String> mTitlesList = new ArrayList<>();
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_house_list)
    ViewPager vpHouseList;
    @BindView(R.id.view)
    View view_view;
    @BindView(R.id.img_add_house)
    ImageView imgAddHouse;
    @BindView(R.id.id_start_seek_hint)
    TextView idStartSeekHint;
    /**
     * Created in initViewPager during onCreateView, so it exists by the time the add-house button
     * can be clicked.
     */
    private PupAddHouseOperation pupAddHouseOperation;
    /**
     * Each child field is set only when its page is created and is null otherwise. Callers either
     * check for null or depend on that page existing.
     */
    private NewHouseListFragment newHouseListFragment;
    private SecondHouseListFragment secondHouseListFragment;
    private RentHouseListFragment rentHouseListFragment;
    private ResidenceListFragment residenceListFragment;

    /**
     * No arguments bundle is set; the page setup depends on the inherited user field, not on
     * arguments.
     */
    public static HouseListFragment newInstance() {
        HouseListFragment fragment = new HouseListFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife then binds the @BindView fields and @OnClick
        // handlers before any of them is used below.
        View layout = inflater.inflate(R.layout.fragment_house_list, null);
        unbinder = ButterKnife.bind(this, layout);
        // The order matters. initViewPager needs the bound tab strip, pager and search views, and
        // the observers are added only after the child fragments they drive have been created.
        initTabLayout();
        initViewPager();
        ObservableUtil.addObserver(GlobalObserverHelper.search_type, this);
        ObservableUtil.addObserver(GlobalObserverHelper.city_upload_house, this);
        user.isLogin();
        initGuide();
        return layout;
    }

    private void initGuide() {
        // The stored flag reads as 0 when the key was never written, so the overlay shows on first
        // use. Tapping tv_guide_4 writes 1, and every later view creation hides it.
        int guide_houselist_version = SharedPreUtils.getInstance(getActivity()).getInt("guide_houselist_version", 0);
        if (guide_houselist_version == 0) {
            layoutGuide4.setVisibility(View.VISIBLE);
        } else {
            layoutGuide4.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before onCreateView, so a visibility change that arrives before the
        // view exists is ignored.
        if (isVisibleToUser && (getView() != null)) {
            // Every created child gets true, not only the page on screen. Hidden modules leave
            // their fields null, hence each check.
            if (newHouseListFragment != null) {
                newHouseListFragment.setUserVisibleHint(true);
            }
            if (secondHouseListFragment != null) {
                secondHouseListFragment.setUserVisibleHint(true);
            }
            if (rentHouseListFragment != null) {
                rentHouseListFragment.setUserVisibleHint(true);
            }
            if (residenceListFragment != null) {
                residenceListFragment.setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The observables are reached statically through GlobalObserverHelper and outlive this
        // view. Removing this fragment here matches the registration in onCreateView and stops
        // update from running against views that are gone.
        GlobalObserverHelper.search_type.deleteObserver(this);
        GlobalObserverHelper.city_upload_house.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Pages come from the user's module list, in that list's order. Only xinfang, ershoufang,
     * zufang and office_building entries whose display is exactly "on" become pages, titled with
     * the module name, and other values are ignored. Without module info, all three default tabs
     * are added. A child field stays null when its module is hidden.
     */
    private void initViewPager() {

        // For example, modules [zufang on, xinfang off, ershoufang on] give two pages, rent first
        // and second-hand second, and newHouseListFragment stays null.
        if (user.getModule_info() != null) {
            for (int i = 0; i < user.getModule_info().size(); i++) {
                GetUserInfoBean.DataBean.ModuleInfo info = user.getModule_info().get(i);
                // A switch on a String throws NullPointerException for a null value, so every
                // module entry must carry a value. Values not listed here add no page.
                switch (info.getValue()) {
                    case "xinfang":
                        // TextUtils.equals accepts null, so a missing display value counts as
                        // hidden.
                        if (TextUtils.equals(info.getDisplay(), "on")) {
                            mTitlesList.add(info.getName());
                            newHouseListFragment = NewHouseListFragment.newInstance("");
                            mFragmentList.add(newHouseListFragment);
                        }
                        break;
                    case "ershoufang":
                        if (TextUtils.equals(info.getDisplay(), "on")) {
                            mTitlesList.add(info.getName());
                            secondHouseListFragment = SecondHouseListFragment.newInstance("");
                            mFragmentList.add(secondHouseListFragment);
                        }
                        break;
                    case "zufang":
                        if (TextUtils.equals(info.getDisplay(), "on")) {
                            mTitlesList.add(info.getName());
                            rentHouseListFragment = RentHouseListFragment.newInstance("");
                            mFragmentList.add(rentHouseListFragment);
                        }
                        break;
                    case "office_building":
                        if (TextUtils.equals(info.getDisplay(), "on")) {
                            mTitlesList.add(info.getName());
                            residenceListFragment = ResidenceListFragment.newInstance("");
                            mFragmentList.add(residenceListFragment);
                        }
                        break;

                }
            }

        } else {
            // The fallback titles are fixed strings and no office page is built, so
            // residenceListFragment stays null in this case.
            mTitlesList.add("新房");
            newHouseListFragment = NewHouseListFragment.newInstance("");
            mFragmentList.add(newHouseListFragment);
            mTitlesList.add("二手房");
            secondHouseListFragment = SecondHouseListFragment.newInstance("");
            mFragmentList.add(secondHouseListFragment);
            mTitlesList.add("租房");
            rentHouseListFragment = RentHouseListFragment.newInstance("");
            mFragmentList.add(rentHouseListFragment);
        }
        // The child fragment manager is used because the pages live inside this fragment.
        FragmentAdapter myAdapter = new FragmentAdapter(getChildFragmentManager(), mFragmentList, mTitlesList);
        vpHouseList.setAdapter(myAdapter);
        // Keeps up to two pages on each side of the current one alive. With four pages and page 0
        // shown, pages 1 and 2 stay created while page 3 may be destroyed.
        vpHouseList.setOffscreenPageLimit(2);
        tablayout.setupWithViewPager(vpHouseList);
        tablayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        // Selecting a tab moves the pager to the tab's position, so the tab order must follow the
        // page order.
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
        // The popup reports the chosen label through this callback, and addHouse acts on it.
        pupAddHouseOperation = new PupAddHouseOperation(getActivity(), user, new PupAddHouseOperation.CallBack() {
            @Override
            public void result(String s) {
                addHouse(s);
            }
        });
        // Keeps the clear icon in step with the search text: it is visible only while the text is
        // non-empty. This includes text set from search results in onActivityResult.
        idStartSeekHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(idStartSeekHint.getText().toString())) {
                    imgClear.setVisibility(View.GONE);
                } else {
                    imgClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // Clearing empties the text, then sends an empty string on the observable that belongs to
        // the current page's type. A page whose type has no branch here gets no notification.
        imgClear.setOnClickListener(v -> {
            imgClear.setVisibility(View.GONE);
            idStartSeekHint.setText("");
            FragmentAdapter fragmentAdapter = (FragmentAdapter) vpHouseList.getAdapter();
            final Fragment page = fragmentAdapter.getItem(vpHouseList.getCurrentItem());
            if (page instanceof NewHouseListFragment) {
                GlobalObserverHelper.new_house.notifyObservers("");
            } else if (page instanceof SecondHouseListFragment) {
                GlobalObserverHelper.two_house.notifyObservers("");
            } else if (page instanceof RentHouseListFragment) {
                GlobalObserverHelper.rent_house.notifyObservers("");
            }
        });
    }

    /**
     * Adds two fixed tabs. It runs before initViewPager attaches the pager to the tab strip.
     */
    private void initTabLayout() {
        tablayout.addTab(tablayout.newTab().setText("新房"));
        tablayout.addTab(tablayout.newTab().setText("二手房"));
    }

    /**
     * One handler serves the add-house button, the search bar and the guide's dismiss button, told
     * apart by view id.
     */
    @OnClick({R.id.img_add_house, R.id.id_start_seek, R.id.tv_guide_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_guide_4:
                layoutGuide4.setVisibility(View.GONE);
                // Writing 1 makes initGuide hide the overlay on every later view creation.
                SharedPreUtils.getInstance(getActivity()).putInt("guide_houselist_version", 1);
                break;
            case R.id.img_add_house:
                // Shows the popup at the top right, inset dp_12 from the right edge. It is pushed
                // down by the tab strip's height plus the status bar height, so it opens just
                // below the tabs.
                pupAddHouseOperation.showAtLocation(tablayout, Gravity.RIGHT | Gravity.TOP, (int) (getResources().getDimension(R.dimen.dp_12)), tablayout.getHeight() + StatusBarTools.getStatusBarHeight(getContext()));
                break;
            case R.id.id_start_seek:
                // The search type follows the current page's class rather than its index, so it
                // stays right in any module order. Each request code equals its flag so the result
                // can be routed by it.
                int currentItem = vpHouseList.getCurrentItem();
                if (mFragmentList.get(currentItem) instanceof NewHouseListFragment) {
                    // Started from the host activity, so the result is delivered to the activity's
                    // onActivityResult.
                    getActivity().startActivityForResult(new Intent(getContext(), SeekActivity.class)
                            .putExtra(SeekActivity.SEEK_FLAG, SeekActivity.XINGFANG), SeekActivity.XINGFANG);
                } else if (mFragmentList.get(currentItem) instanceof SecondHouseListFragment) {
                    getActivity().startActivityForResult(new Intent(getContext(), SeekActivity.class)
                            .putExtra(SeekActivity.SEEK_FLAG, SeekActivity.ERSHOUFANG), SeekActivity.ERSHOUFANG);
                } else if (mFragmentList.get(currentItem) instanceof RentHouseListFragment) {
                    getActivity().startActivityForResult(new Intent(getContext(), SeekActivity.class)
                            .putExtra(SeekActivity.SEEK_FLAG, SeekActivity.ZU_FANG), SeekActivity.ZU_FANG);
                } else if (mFragmentList.get(currentItem) instanceof ResidenceListFragment) {
                    getActivity().startActivityForResult(new Intent(getContext(), SeekActivity.class)
                            .putExtra(SeekActivity.SEEK_FLAG, SeekActivity.RESIDENCE), SeekActivity.RESIDENCE);
                }
                break;
        }

    }

    // 发布房源
    public void addHouse(String s) {
        // Dismisses the popup, then opens the publish flow for the chosen label. A label that
        // matches none of the four exact strings only closes the popup.
        pupAddHouseOperation.dismiss();
        if (TextUtils.equals("新房", s)) {//新房
            // Gson returns null for a missing or empty stored string. In that case a blank draft
            // is created and saved so later reads find valid JSON.
            PushNewHouseContentBean pushNewHouseContentBean = new Gson().fromJson(SharedPreUtils.getInstance(getContext()).getHouseNew(), PushNewHouseContentBean.class);
            if (pushNewHouseContentBean == null) {
                pushNewHouseContentBean = new PushNewHouseContentBean();
                SharedPreUtils.getInstance(getContext()).saveHouseNew(new Gson().toJson(pushNewHouseContentBean));
            }

            // A draft that already carries getSerial_number_quarters is discarded and replaced by
            // a saved blank draft before the resume check.
            if (!TextUtils.isEmpty(pushNewHouseContentBean.getSerial_number_quarters())) {
                pushNewHouseContentBean = new PushNewHouseContentBean();
                SharedPreUtils.getInstance(getContext()).saveHouseNew(new Gson().toJson(pushNewHouseContentBean));
            }

            // When the draft's isIsompiler flag is set, the user chooses. Confirm opens the
            // publish screen on the saved draft, and cancel first overwrites it with a blank
            // draft.
            if (pushNewHouseContentBean.isIsompiler()) {
                NormalDialog dialog = new NormalDialog(getActivity());
                dialog.builder()
                        .setTitle("提示")
                        .setMsg("上次发布房源未完成，是否继续")
                        .setPositiveButton("确定", v -> {
                            getActivity().startActivity(new Intent(getActivity(), PushNewHouseActivity1.class));
                        }).setNegativeButton("取消", v -> {
                    SharedPreUtils.getInstance(getContext()).saveHouseNew(new Gson().toJson(new PushNewHouseContentBean()));
                    getActivity().startActivity(new Intent(getActivity(), PushNewHouseActivity1.class));
                })
                        .show();
            } else if (!pushNewHouseContentBean.isIsompiler()) {
                // The else-if condition is the negation of the first, so this branch runs for
                // every draft without the flag.
                getActivity().startActivity(new Intent(getActivity(), PushNewHouseActivity1.class));
            }
        } else if (TextUtils.equals("二手房", s)) {//二手房
            // Follows the same flow as for new houses, but uses the sell draft store and
            // getSerial_number as the discard check.
            PushErshoufangContentBean pushErshoufangContentBean = new Gson().fromJson(SharedPreUtils.getInstance(getContext()).getHouseSell(), PushErshoufangContentBean.class);
            if (pushErshoufangContentBean == null)
            {
                pushErshoufangContentBean = new PushErshoufangContentBean();
                SharedPreUtils.getInstance(getContext()).saveHouseSell(new Gson().toJson(pushErshoufangContentBean));

            }

            if (!TextUtils.isEmpty(pushErshoufangContentBean.getSerial_number())) {
                pushErshoufangContentBean = new PushErshoufangContentBean();
                SharedPreUtils.getInstance(getContext()).saveHouseSell(new Gson().toJson(pushErshoufangContentBean));
            }
            if (pushErshoufangContentBean.isIsompiler()) {
                NormalDialog dialog = new NormalDialog(getContext());
                dialog.builder()
                        .setTitle("提示")
                        .setMsg("上次发布房源未完成，是否继续")
                        .setPositiveButton("确定", v -> {
                            getActivity().startActivity(new Intent(getActivity(), PushErshoufangActivity1.class));
                        }).setNegativeButton("取消", v -> {
                    SharedPreUtils.getInstance(getContext()).saveHouseSell(new Gson().toJson(new PushErshoufangContentBean()));
                    getActivity().startActivity(new Intent(getActivity(), PushErshoufangActivity1.class));

                })
                        .show();
            } else if (!pushErshoufangContentBean.isIsompiler()) {
                getActivity().startActivity(new Intent(getActivity(), PushErshoufangActivity1.class));
            }
        } else if (TextUtils.equals("租房", s)) {//租房
            // Follows the same flow again, using the rent draft store and getSerial_number.
            PushRentHouseContentBean pushRentHouseContentBean = new Gson().fromJson(SharedPreUtils.getInstance(getContext()).getHouseRent(), PushRentHouseContentBean.class);
            if (pushRentHouseContentBean == null) {
                pushRentHouseContentBean = new PushRentHouseContentBean();
                SharedPreUtils.getInstance(getContext()).saveHouseRent(new Gson().toJson(pushRentHouseContentBean));
            }
            if (!TextUtils.isEmpty(pushRentHouseContentBean.getSerial_number())) {
                pushRentHouseContentBean = new PushRentHouseContentBean();
                SharedPreUtils.getInstance(getContext()).saveHouseRent(new Gson().toJson(pushRentHouseContentBean));
            }
            if (pushRentHouseContentBean.isIsompiler()) {
                NormalDialog dialog = new NormalDialog(getActivity());
                dialog.builder()
                        .setTitle("提示")
                        .setMsg("上次发布房源未完成，是否继续")
                        .setPositiveButton("确定", v -> {
                            getActivity().startActivity(new Intent(getContext(), PushRentHouseActivity1.class));
                        }).setNegativeButton("取消", v -> {
                    SharedPreUtils.getInstance(getContext()).saveHouseRent(new Gson().toJson(new PushRentHouseContentBean()));
                    getActivity().startActivity(new Intent(getContext(), PushRentHouseActivity1.class));
                })
                        .show();
            } else if (!pushRentHouseContentBean.isIsompiler()) {
                getActivity().startActivity(new Intent(getActivity(), PushRentHouseActivity1.class));
            }
        } else if (TextUtils.equals("写字楼", s)) {
            //写字楼
            getActivity().startActivity(new Intent(getActivity(), AddResidenceEssentialInformationActivity.class));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent updates the search text, even a cancelled one. A missing "search"
        // extra gives null, which a TextView shows as empty, and the watcher then hides the clear
        // icon.
        if (data != null) {
            idStartSeekHint.setText(data.getStringExtra("search"));
        }
        // Only successful results are passed on, each to the child whose search type matches the
        // request code issued in onViewClicked or update.
        if (resultCode == Activity.RESULT_OK && requestCode == SeekActivity.XINGFANG) {
            newHouseListFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == SeekActivity.ERSHOUFANG) {
            secondHouseListFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == SeekActivity.ZU_FANG) {
            rentHouseListFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == SeekActivity.RESIDENCE) {
            residenceListFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showLoadingDialog(String message) {

    }

    @Override
    public void dismissLoadingDialog(String message) {

    }

    @Override
    public void update(Observable o, Object arg) {
        // An Integer argument refreshes the lists. The new-house, second-hand and rent fields are
        // dereferenced without a null check, so those pages must exist. The rent child refreshes
        // only while resumed, and the office child only if it exists and is resumed.
        if (arg instanceof Integer) {
            newHouseListFragment.refreshData((Integer) arg);
            secondHouseListFragment.refreshData((Integer) arg);
            if (rentHouseListFragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                rentHouseListFragment.refreshData((Integer) arg);
            }
            if (residenceListFragment != null && residenceListFragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                residenceListFragment.refreshData((Integer) arg);
            }
        }else{
            // Any other argument opens the search screen, after an early return when the pager is
            // not bound.
            if (vpHouseList == null) return;
            // Unlike onViewClicked, the search type here is picked by page index: 0 gives
            // XINGFANG, 1 ERSHOUFANG, 2 ZU_FANG and 3 RESIDENCE. For example, with the pager on
            // index 2 the rent search opens. This matches the fallback page order.
            int currentItem = vpHouseList.getCurrentItem();
            if (currentItem == 0) {//新房
                getActivity().startActivityForResult(new Intent(getContext(), SeekActivity.class)
                        .putExtra(SeekActivity.SEEK_FLAG, SeekActivity.XINGFANG), SeekActivity.XINGFANG);
            }

            if (currentItem == 1) {//二手房
                getActivity().startActivityForResult(new Intent(getContext(), SeekActivity.class)
                        .putExtra(SeekActivity.SEEK_FLAG, SeekActivity.ERSHOUFANG), SeekActivity.ERSHOUFANG);
            }
            if (currentItem == 2) {//租房
                getActivity().startActivityForResult(new Intent(getContext(), SeekActivity.class)
                        .putExtra(SeekActivity.SEEK_FLAG, SeekActivity.ZU_FANG), SeekActivity.ZU_FANG);
            }
            if (currentItem == 3) {//写字楼
                getActivity().startActivityForResult(new Intent(getContext(), SeekActivity.class)
                        .putExtra(SeekActivity.SEEK_FLAG, SeekActivity.RESIDENCE), SeekActivity.RESIDENCE);
            }
        }
    }
}
