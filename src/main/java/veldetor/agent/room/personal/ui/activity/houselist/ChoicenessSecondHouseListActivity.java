/*
 * Hosts a second-hand house list fragment in fl_container and drives it from a city dropdown and a
 * search screen. onCreate reuses a fragment already in the container, or adds one built from the
 * LIEBIAN_TYPE extra, and then requests the city list. A successful city response makes the first
 * city the default and builds a dropdown. Picking a city from it stores the id, updates the label
 * and calls refreshData on the fragment. Search results come back through onActivityResult, which
 * hands them to the fragment. cityDisposable is shared by the loader, the city click and
 * onDestroy.
 */
package veldetor.agent.room.personal.ui.activity.houselist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.CityListBean;
import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.news.XiaoxiCenterActivity;
import veldetor.agent.room.personal.ui.activity.news.model.MessageWeiduBean;
import veldetor.agent.room.personal.ui.fragment.houselist.ShareSecondHouseListFragment;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.PupMySelectCityPupwiodow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChoicenessSecondHouseListActivity extends BaseActivity{
    /**
     * Zero until the city list loads; then the first city's id, and later the one picked in the
     * dropdown.
     */
    int cityId;
    @BindView(R.id.id_start_seek)
    LinearLayout idStartSeek;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    ShareSecondHouseListFragment shareSecondHouseListFragment;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Stays null until a non-empty city list arrives; the city click uses this to choose between
     * showing the dropdown and reloading.
     */
    private PupMySelectCityPupwiodow mWindow;
    /**
     * Subscription of the latest city request; onDestroy disposes it, and the city click checks it
     * so a second request is not started while one is running.
     */
    private Disposable cityDisposable;
    @BindView(R.id.view)
    View view_view;
    private String cityName;
    private String liebianType;
    @BindView(R.id.tv_home_fragment_search)
    TextView tvHomeFragmentSearch;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding has to follow setContentView because it looks the views up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
         liebianType=getIntent().getStringExtra(LiebianFlag.LIEBIAN_TYPE);
        // After the activity is recreated, the FragmentManager has already restored the fragment
        // into fl_container, so it is found here and a second copy is not added on top.
        shareSecondHouseListFragment=(ShareSecondHouseListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (shareSecondHouseListFragment == null) {
        shareSecondHouseListFragment=ShareSecondHouseListFragment.newInstance(liebianType);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container,shareSecondHouseListFragment).commit();
        }
        ///获取城市列表
        getCityData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the icon updates after returning from the message center;
        // for example, a weiduCount of 0 selects it and 3 clears it.
        ivNews.setSelected(MessageWeiduBean.weiduCount<=0);
    }

    @Override
    public void onDestroy() {
        if (cityDisposable != null) {
            cityDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 获取城市列表
     */
    private void getCityData() {
        // The returned Disposable marks a request in flight; the loading dialog is requested on
        // subscribe and results are handled on the main thread.
        cityDisposable = Api.getInstance().city_list()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("全部跟进"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Code 0 means success; any other code goes to StateUtils.codeAnalysis
                    // together with the server message.
                    if (bean.getCode() == 0) {
                        List<CityListBean.DataBean.CityBean> cityList = bean.getData().getCity();//城市列表
                        // A null or empty list leaves mWindow null and cityId unchanged, so a
                        // later tap on the city label tries the load again.
                        if (cityList != null && cityList.size() > 0) {
                            ///封装成popwindow布局转为城市列表
                            mWindow = new PupMySelectCityPupwiodow(this, cityList, (name, id) -> {
                                cityId = id;
                                tvCity.setText(name);
                                shareSecondHouseListFragment.refreshData(cityId);
                            });

                            ///设置城市,默认
                            cityId = cityList.get(0).getId();
                            cityName = cityList.get(0).getName();
                            tvCity.setText(cityName);
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    // Failures are turned into a readable message, passed to the dialog dismissal
                    // and shown as a short toast.
                    String errMessage = ExceptionHelper.handleException(e);
                    dismissLoadingDialog(errMessage);
                    Toast.makeText(this, errMessage, Toast.LENGTH_SHORT).show();
                });
    }


    /**
     * The binding class routes clicks on these four ids to this method.
     */
    @OnClick({R.id.id_start_seek,R.id.tv_city,R.id.ll_news,R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_start_seek:
                ///开始搜索
                startActivityForResult(new Intent(this, SeekActivity.class)
                        .putExtra(SeekActivity.SEEK_FLAG, SeekActivity.ERSHOUFANG), SeekActivity.ERSHOUFANG);
                break;
                //选择城市
            case R.id.tv_city:
                ///显示城市下拉菜单,pupwindow
                if (mWindow != null) {
                    mWindow.showAsDropDown(view_view);
                } else if (cityDisposable == null || cityDisposable.isDisposed()) {
                    getCityData();
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_news://消息中心
                startActivity(new Intent(this,XiaoxiCenterActivity.class));
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with the XINGFANG or ERSHOUFANG request code are forwarded; the
        // fragment gets the full result and the "search" extra is shown as the query text.
        if (resultCode == RESULT_OK && (requestCode == SeekActivity.XINGFANG||requestCode==SeekActivity.ERSHOUFANG)) {
            shareSecondHouseListFragment.onActivityResult(requestCode,resultCode,data);
             String seek = data.getStringExtra("search");
            tvHomeFragmentSearch.setText(seek);
        }
    }


    /**
     * Both dialog hooks are overridden as no-ops, so the city request shows no loading dialog on
     * this screen.
     */
    @Override
    public void showLoadingDialog(String title) {
    }

    @Override
    public void dismissLoadingDialog(String title) {
    }
}
