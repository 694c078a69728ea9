/*
 * Shows a house picker screen whose title depends on the LIEBIAN_TYPE extra. It holds a
 * ChoicenessHouseFragment and, when the user's office_building module is on, a second office list
 * in a tabbed pager. onCreate sets the title, builds the fragments, then loads the city list. The
 * first city becomes the current selection, and a popup built from the list sends later picks to
 * refreshData on each fragment that was created. The loading hooks drive the inherited progress
 * dialog, and a non-empty dismiss message is shown as a toast.
 */
package veldetor.agent.room.personal.ui.activity.houselist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.CityListBean;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.ui.activity.news.XiaoxiCenterActivity;
import veldetor.agent.room.personal.ui.activity.news.model.MessageWeiduBean;
import veldetor.agent.room.personal.ui.fragment.houselist.ShareResidenceHouseListFragment;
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

import java.util.Arrays;
import java.util.List;

public class SelectedGoodHouseTabActivity extends BaseActivity {
    private static final String TAG = "HouseListFragment";

    private PupMySelectCityPupwiodow mWindow;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.view)
    View view_view;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.tv_home_fragment_search)
    TextView tvHomeFragmentSearch;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * Always created in initViewPager; the city popup refreshes it without a null check.
     */
    ChoicenessHouseFragment choicenessHouseFragment;
    /**
     * Null unless the office module is on. Whether it is null decides between the tab pager and
     * the single container.
     */
    ShareResidenceHouseListFragment shareResidenceHouseListFragment;

    int cityId;
    private String cityName;
    /**
     * Type string from the launching intent. It picks the title and is passed to each fragment's
     * newInstance.
     */
    private String liebianType;
    private Disposable cityDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_choiceness_house);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);

        liebianType = getIntent().getStringExtra(LiebianFlag.LIEBIAN_TYPE);

        // A type outside the six cases leaves whatever title the layout sets.
        switch (liebianType) {
            case "jiugongge":
                txtTitle.setText("九宫格");
                break;
            case "jinxuan":
                txtTitle.setText("精选好房");
                break;
            case "rili":
                txtTitle.setText("房产日历");
                break;
            case "duanpin":
                txtTitle.setText("房产短评");
                break;
            case "synthetic_video":
                txtTitle.setText("视频合成");
                break;
            case "information":
                txtTitle.setText("选择房源");
                break;
        }

        // The fragments must exist before getCityData, because the popup callback calls
        // choicenessHouseFragment without a null check.
        initTabLayout();
        initViewPager();

        getCityData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The icon is selected only when the unread count is zero or below, and it is rechecked on
        // every resume.
        ivNews.setSelected(MessageWeiduBean.weiduCount <= 0);
    }

    @Override
    protected void onDestroy() {
        if (cityDisposable != null) {
            cityDisposable.dispose();
        }
        super.onDestroy();
    }

    private void getCityData() {
        cityDisposable = Api.getInstance().city_list()
                .compose(RxScheduler.<CityListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(cityListBean -> {
                    // An empty message closes the progress dialog without showing a toast.
                    dismissLoadingDialog("");
                    if (cityListBean.getCode() == 0) {
                        List<CityListBean.DataBean.CityBean> cityBeanList = cityListBean.getData().getCity();
                        if (cityBeanList != null && cityBeanList.size() > 0) {
                            mWindow = new PupMySelectCityPupwiodow(SelectedGoodHouseTabActivity.this, cityBeanList, new PupMySelectCityPupwiodow.Order() {
                                @Override
                                public void order(String city_name, int city_id) {
                                    cityId = city_id;
                                    tvCity.setText(city_name);

                                    // Both lists follow the picked city; the office list is
                                    // refreshed only if it was created.
                                    choicenessHouseFragment.refreshData(cityId);
                                    if (shareResidenceHouseListFragment != null) {
                                        shareResidenceHouseListFragment.refreshData(cityId);
                                    }
                                }
                            });
                            cityId = cityBeanList.get(0).getId();
                            cityName = cityBeanList.get(0).getName();
                            tvCity.setText(cityName);

                        }
                    } else {
                        // Any code other than 0 is passed with its message to
                        // StateUtils.codeAnalysis, and mWindow then stays null.
                        StateUtils.codeAnalysis(SelectedGoodHouseTabActivity.this, cityListBean.getCode(), cityListBean.getMsg());
                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        String msg = ExceptionHelper.handleException(throwable);
                        // The error text reaches dismissLoadingDialog, which closes the dialog and
                        // shows the text in a prefixed toast unless it is empty.
                        dismissLoadingDialog(msg);
                    }
                });
    }

    private void initTabLayout() {
    }

    /**
     * With an office fragment, both fragments go into a ViewPager behind an XTabLayout and the
     * plain container is hidden. Otherwise the house fragment alone replaces the container's
     * content.
     */
    private void initViewPager() {
        choicenessHouseFragment = ChoicenessHouseFragment.newInstance(liebianType);
        // With the office module on, the office buildings get a tab beside the houses.
        if (user.getModule_info() != null) {
            for (GetUserInfoBean.DataBean.ModuleInfo info : user.getModule_info()) {
                // Both conditions must hold: the value is office_building and the display is
                // exactly "on"; a null display gives false. If several entries match, each creates
                // a new fragment and only the last one is kept.
                if ("office_building".equals(info.getValue()) && TextUtils.equals(info.getDisplay(), "on")) {
                    shareResidenceHouseListFragment = ShareResidenceHouseListFragment.newInstance(liebianType);
                }
            }
        }
        if (shareResidenceHouseListFragment != null) {
            ViewPager pager = findViewById(R.id.vp_house_list);
            XTabLayout tabs = findViewById(R.id.tablayout);
            // Titles follow the fragment order, so houses are the first tab and office buildings
            // the second.
            pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),
                    Arrays.asList(choicenessHouseFragment, shareResidenceHouseListFragment), Arrays.asList("住宅", "写字楼")));
            tabs.setupWithViewPager(pager);
            tabs.setVisibility(View.VISIBLE);
            pager.setVisibility(View.VISIBLE);
            findViewById(R.id.container).setVisibility(View.GONE);
            return;
        }
        // Using replace means a recreated activity swaps out the restored fragment instead of
        // stacking a second one. commitAllowingStateLoss lets the commit go through even after
        // state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, choicenessHouseFragment).commitAllowingStateLoss();
    }


    @Override
    public void showLoadingDialog(String msg) {
        // The message text is ignored; only the inherited progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // msg must not be null. Success paths pass an empty string, so only error text produces a
        // toast.
        if (msg.length() > 0) {
            Toast.makeText(this, "请求失败，" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_city, R.id.ll_news, R.id.id_start_seek})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_news://消息中心
                startActivity(new Intent(this, XiaoxiCenterActivity.class));
                break;
            case R.id.tv_city:
                // the city list may not have loaded yet
                if (mWindow != null) {
                    mWindow.showAsDropDown(view_view);
                }
                break;
        }
    }

}
