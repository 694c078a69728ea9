/*
 * Shows house listings as a tab strip over a ViewPager, with one page for each enabled listing
 * kind (new, second-hand, rent), plus a city picker, a message icon and a search entry. onCreate
 * binds the views, reads the liebian type from the intent and builds the pages from the user's
 * module list, and only then requests the city list. When the list arrives, the first city becomes
 * the label and a drop-down is built; each pick in it pushes the city id to every page that
 * exists. Search starts SeekActivity with a request code matching the current page's kind, and
 * onActivityResult hands a successful result back to that page.
 */
package veldetor.agent.room.personal.ui.activity.houselist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import veldetor.agent.room.personal.model.CityListBean;
import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.ui.activity.news.XiaoxiCenterActivity;
import veldetor.agent.room.personal.ui.activity.news.model.MessageWeiduBean;
import veldetor.agent.room.personal.ui.fragment.houselist.ShareNewHouseListFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.ShareRentHouseListFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.ShareSecondHouseListFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.PupMySelectCityPupwiodow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选楼盘
 */

public class ChoicenessHouseActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_house_list)
    ViewPager vpHouseList;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.view)
    View view_view;

    /**
     * Id of the selected city: the first entry of the loaded list, then whatever the drop-down
     * picks; it stays at Java's default 0 until a list loads.
     */
    int cityId;
    private String cityName;
    /**
     * City drop-down, built only when a code-0 response carries a non-empty city list.
     */
    private PupMySelectCityPupwiodow mWindow;

    @BindView(R.id.tv_home_fragment_search)
    TextView tvHomeFragmentSearch;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * The titles and fragments lists are always appended in pairs, so index i of one labels index
     * i of the other when both go to FragmentAdapter.
     */
    private List<String> mTitlesList = new ArrayList<>();
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    /**
     * Passed to every page's newInstance; getStringExtra gives null when the intent lacks the
     * extra.
     */
    private String liebianType;


    /**
     * Each page field is set only when its module is added, so any of the three may stay null.
     */
    ShareNewHouseListFragment shareNewHouseListFragment;
    ShareSecondHouseListFragment shareSecondHouseListFragment;
    private ShareRentHouseListFragment shareRentHouseListFragment;

    /**
     * Held so onDestroy can cancel a city request that is still running.
     */
    private Disposable cityDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_choiceness_house);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must come before the view calls below, as the bound fields are null until then.
        unbinder = ButterKnife.bind(this);
        // Hide the plain title and the container so that only the tabs and the pager show.
        txtTitle.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        tablayout.setVisibility(View.VISIBLE);
        vpHouseList.setVisibility(View.VISIBLE);
        // Read before initViewPager because every page fragment is created with it.
        liebianType = getIntent().getStringExtra(LiebianFlag.LIEBIAN_TYPE);
        initTabLayout();
        initViewPager();
        // Pages are built first so the drop-down callback set up in getCityData finds the page
        // fields already assigned.
        getCityData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // weiduCount is a static counter: zero or below puts the news icon in its selected state,
        // above zero clears it.
        if (MessageWeiduBean.weiduCount <= 0){
            ivNews.setSelected(true);
        }else {
            ivNews.setSelected(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps the subscriber from touching views after the activity is gone.
        if (cityDisposable != null) {
            cityDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Fetches the city list once per screen; the request runs on the io scheduler and the
     * callbacks on the main thread, because the success callback writes to tvCity.
     */
    private void getCityData() {
        cityDisposable = Api.getInstance().city_list()
                .compose(RxScheduler.<CityListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    showLoadingDialog("全部跟进");

                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CityListBean>() {
            @Override
            public void accept(CityListBean bean) throws Exception {
                // An empty message marks success; the error path passes the text produced by
                // ExceptionHelper.
                dismissLoadingDialog("");

                // Any code other than 0 goes to StateUtils with the server message, and no
                // drop-down or city is set.
                if (bean.getCode() == 0) {
                    List<CityListBean.DataBean.CityBean> city = bean.getData().getCity();
                    // A null or empty list builds no drop-down, so mWindow stays null and the city
                    // label keeps its layout text.
                    if (city != null && city.size() > 0) {
                        mWindow = new PupMySelectCityPupwiodow(ChoicenessHouseActivity.this, city, new PupMySelectCityPupwiodow.Order() {
                            @Override
                            public void order(String name, int id) {
                                // The pick replaces cityId and each existing page reloads for it;
                                // pages whose module was off are null and skipped.
                                cityId = id;
                                tvCity.setText(name);
                                if (shareNewHouseListFragment != null) {
                                    shareNewHouseListFragment.refreshData(cityId);
                                }
                                if (shareSecondHouseListFragment != null) {
                                    shareSecondHouseListFragment.refreshData(cityId);
                                }
                                if (shareRentHouseListFragment != null) {
                                    shareRentHouseListFragment.refreshData(cityId);
                                }
                            }
                        });
                        // The first entry is the default: a list [(3, A), (7, B)] sets cityId to 3
                        // and shows A, without calling refreshData on the pages.
                        cityId = city.get(0).getId();
                        cityName = city.get(0).getName();
                        tvCity.setText(cityName);
                    }
                } else {
                    StateUtils.codeAnalysis(ChoicenessHouseActivity.this, bean.getCode(), bean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable e) throws Exception {
                // Any failure is turned into readable text and passed on, the same way a success
                // passes an empty string.
                String s = ExceptionHelper.handleException(e);
                dismissLoadingDialog(s);
            }
        });

    }

    /**
     * Adds a title and page for each module entry whose value is xinfang, ershoufang or zufang and
     * whose display is "on", in list order; other values are ignored. Without a module list all
     * three are added with fixed titles. Example: [zufang on, xinfang off, ershoufang on] gives
     * two pages, rent then second-hand.
     */
    private void initViewPager() {
        if (user.getModule_info() != null) {
            for (int i = 0; i < user.getModule_info().size(); i++) {
                GetUserInfoBean.DataBean.ModuleInfo module_info = user.getModule_info().get(i);
                switch (module_info.getValue()) {
                    case "xinfang":
                        // TextUtils.equals accepts null, so a missing display flag simply leaves
                        // the module out.
                        if (TextUtils.equals(module_info.getDisplay(), "on")) {
                            mTitlesList.add(module_info.getName());
                            shareNewHouseListFragment = ShareNewHouseListFragment.newInstance(liebianType);
                            mFragmentList.add(shareNewHouseListFragment);
                        }
                        break;
                    case "ershoufang":
                        if (TextUtils.equals(module_info.getDisplay(), "on")) {
                            mTitlesList.add(module_info.getName());

                            shareSecondHouseListFragment = ShareSecondHouseListFragment.newInstance(liebianType);
                            mFragmentList.add(shareSecondHouseListFragment);
                        }
                        break;
                    case "zufang":
                        if (TextUtils.equals(module_info.getDisplay(), "on")) {
                            mTitlesList.add(module_info.getName());
                            shareRentHouseListFragment = ShareRentHouseListFragment.newInstance(liebianType);
                            mFragmentList.add(shareRentHouseListFragment);
                        }
                        break;
                }
            }
        } else {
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
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentAdapter fragmentAdapter = new FragmentAdapter(supportFragmentManager, mFragmentList, mTitlesList);
        vpHouseList.setAdapter(fragmentAdapter);
        // With at most three pages, a limit of 2 keeps every page alive from any position, so
        // switching tabs never recreates one.
        vpHouseList.setOffscreenPageLimit(2);
        tablayout.setupWithViewPager(vpHouseList);
        tablayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        // A selected tab moves the pager to the same index, which holds because tabs and pages
        // come from the same paired lists.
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
     * Puts two fixed tabs on the strip; it runs before initViewPager links the strip to the pager.
     */
    private void initTabLayout() {
        tablayout.addTab(tablayout.newTab().setText("新房"));
        tablayout.addTab(tablayout.newTab().setText("二手房"));
    }

    private static final String TAG = "HouseListFragment";


    /**
     * A single handler for the four bound click targets, chosen by view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_city, R.id.ll_news, R.id.id_start_seek})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_city:
                // the city list may not have loaded yet
                if (mWindow != null) {
                    // The drop-down opens anchored below view_view.
                    mWindow.showAsDropDown(view_view);
                }
                break;
            case R.id.ll_news:
                startActivity(new Intent(ChoicenessHouseActivity.this, XiaoxiCenterActivity.class));
                break;
            case R.id.id_start_seek:

                // The kind of the current page picks the search type, and that value is also the
                // request code: new gives 10001, second-hand gives 10002, rent gives 10007.
                int positionPager = vpHouseList.getCurrentItem();
                // An index past the list yields null, which matches none of the instanceof checks
                // below, so no search starts.
                BaseFragment currentPage = positionPager < mFragmentList.size() ? mFragmentList.get(positionPager) : null;
                if (currentPage instanceof ShareNewHouseListFragment) {
                    startActivityForResult(new Intent(this, SeekActivity.class).putExtra(SeekActivity.SEEK_FLAG, SeekActivity.XINGFANG), SeekActivity.XINGFANG);

                }
                if (currentPage instanceof ShareSecondHouseListFragment) {
                    startActivityForResult(new Intent(this, SeekActivity.class).putExtra(SeekActivity.SEEK_FLAG, SeekActivity.ERSHOUFANG), SeekActivity.ERSHOUFANG);

                }
                if (currentPage instanceof ShareRentHouseListFragment) {
                    startActivityForResult(new Intent(this, SeekActivity.class).putExtra(SeekActivity.SEEK_FLAG, SeekActivity.ZU_FANG), SeekActivity.ZU_FANG);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded, each to the page whose kind the request code
        // names; that page exists because search was started from it.
        if (resultCode == RESULT_OK && requestCode == SeekActivity.XINGFANG) {
            shareNewHouseListFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK && requestCode == SeekActivity.ERSHOUFANG) {
            shareSecondHouseListFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK && requestCode == SeekActivity.ZU_FANG) {
            shareRentHouseListFragment.onActivityResult(requestCode, resultCode, data);
        }

    }


    /**
     * Both dialog hooks are empty here, so the show and dismiss calls in getCityData have no
     * visible effect.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }

}
