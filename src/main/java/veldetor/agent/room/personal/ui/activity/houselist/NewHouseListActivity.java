/*
 * Shows the new-home listing screen. A NewHouseListFragment fills the container, and a city list
 * fetched in onCreate feeds a drop-down picker; choosing a city there tells the fragment to reload
 * for it. getCityData keeps its subscription in cityDisposable, which onDestroy disposes. mWindow
 * stays null until a response with code 0 and a non-empty city list arrives, so the city label
 * does nothing before then. The search bar opens SeekActivity with XINGFANG as the request code,
 * and onActivityResult passes an OK result to the fragment and copies the search text into the
 * bar.
 */
package veldetor.agent.room.personal.ui.activity.houselist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.CityListBean;
import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.ui.activity.news.XiaoxiCenterActivity;
import veldetor.agent.room.personal.ui.activity.news.model.MessageWeiduBean;
import veldetor.agent.room.personal.ui.fragment.houselist.NewHouseListFragment;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.PupMySelectCityPupwiodow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewHouseListActivity extends BaseActivity {

    private static final String TAG = "NewHouseListActivity";
    @BindView(R.id.id_start_seek)
    LinearLayout idStartSeek;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.view)
    View view_view;
    @BindView(R.id.tv_home_fragment_search)
    TextView tvHomeFragmentSearch;
    @BindView(R.id.iv_news)
    ImageView ivNews;

    /**
     * Null until the first successful city load; the tv_city click checks it before showing the
     * drop-down.
     */
    private PupMySelectCityPupwiodow mWindow;

    /**
     * Either restored by the FragmentManager or added in onCreate; the picker callback and
     * onActivityResult both call into it, so both depend on onCreate having run.
     */
    NewHouseListFragment newHouseListFragment;

    /**
     * Id of the current city: the first city of the response at load time, then whatever the
     * picker reports.
     */
    int cityId;

    private String cityName;

    /**
     * Held so onDestroy can cancel the request, which keeps its callbacks from touching the views
     * of a destroyed activity.
     */
    private Disposable cityDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Log.e(TAG, "onCreate 1");
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate 2");
        setContentView(R.layout.activity_new_house_list);
        // A translucent status bar plus a white color with the light flag keeps dark status icons
        // readable over the white header.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);

        // The fragment is looked up first so that after a configuration change the instance the
        // FragmentManager restored is reused, rather than a second one being stacked in
        // fl_container.
        newHouseListFragment = (NewHouseListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (newHouseListFragment == null) {
            newHouseListFragment = NewHouseListFragment.newInstance("");
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, newHouseListFragment).commit();
        }


        // Runs on every onCreate, including recreation, so the city list and the default city are
        // fetched again each time.
        getCityData();

        Log.e(TAG, "onCreate 2");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume so that coming back from the message center updates the icon; for
        // example, a count of 3 leaves it unselected and a count of 0 selects it.
        ivNews.setSelected(MessageWeiduBean.weiduCount <= 0);
    }

    @Override
    protected void onDestroy() {
        if (cityDisposable != null) {
            cityDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Fetches the city list. A response with code 0 and at least one city builds the picker and
     * shows the first city as the default. Any other code goes to StateUtils.codeAnalysis, and a
     * thrown error becomes a toast through dismissLoadingDialog. The progress dialog opens in
     * doOnSubscribe, which runs on the thread that calls subscribe, here the main thread, and both
     * handlers close it.
     */
    public void getCityData() {
        cityDisposable = Api.getInstance().city_list()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // The label text is ignored, because showLoadingDialog only calls
                        // showProgressDialog.
                        showLoadingDialog("全部跟进");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((bean) -> {
                            // An empty message closes the dialog without the failure toast.
                            dismissLoadingDialog("");
                            if (bean.getCode() == 0) {
                                List<CityListBean.DataBean.CityBean> city = bean.getData().getCity();
                                if (city != null && city.size() > 0) {
                                    //确定按钮的回调
                                    mWindow = new PupMySelectCityPupwiodow(NewHouseListActivity.this, city, new PupMySelectCityPupwiodow.Order() {
                                        @Override
                                        public void order(String item, int id) {
                                            // Runs when a city is confirmed in the picker: the id
                                            // and the label change and the fragment reloads, so
                                            // picking id 12 calls refreshData(12).
                                            cityId = id;
                                            tvCity.setText(item);
                                            newHouseListFragment.refreshData(cityId);
                                        }
                                    });
                                    // The first city becomes the default label and cityId. The
                                    // fragment hears of a city only through refreshData in the
                                    // picker callback, so this default is not passed to it.
                                    cityId = city.get(0).getId();
                                    cityName = city.get(0).getName();
                                    tvCity.setText(cityName);
                                }
                            } else {
                                // A non-zero code goes to StateUtils together with the server
                                // message, and no picker is built, so the city label stays inert.
                                StateUtils.codeAnalysis(NewHouseListActivity.this, bean.getCode(), bean.getMsg());
                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // ExceptionHelper turns the throwable into text that
                                // dismissLoadingDialog shows after 请求失败，; if that text is empty,
                                // only the dialog closes.
                                String error = ExceptionHelper.handleException(throwable);
                                dismissLoadingDialog(error);
                            }
                        });
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    /**
     * Closes the dialog opened by showLoadingDialog and, when msg is non-empty, shows it as a
     * toast after 请求失败，; the success path passes "" to skip the toast.
     */
    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if (msg.length() > 0) {
            Toast.makeText(this, "请求失败，" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One handler serves four views and picks the action by view id.
     */
    @OnClick({R.id.id_start_seek, R.id.tv_city, R.id.ll_back, R.id.ll_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_start_seek:
                // 跳转到搜索房源的界面
                Intent intent1 = new Intent(NewHouseListActivity.this, SeekActivity.class);
                // XINGFANG is both the mode flag and the request code, and the request code is
                // what onActivityResult matches on.
                intent1.putExtra(SeekActivity.SEEK_FLAG, SeekActivity.XINGFANG);
                startActivityForResult(intent1, SeekActivity.XINGFANG);
                break;
            case R.id.tv_city: // 跳转到城市列表选择
                // the city list may not have loaded yet
                if (mWindow != null) {
                    // The picker drops down below view_view, not below the tapped label.
                    mWindow.showAsDropDown(view_view);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_news: // 通知中心
                Intent intent2 = new Intent(NewHouseListActivity.this, XiaoxiCenterActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled searches are ignored; only RESULT_OK with one of the two search codes reaches
        // the fragment and the search bar.
        if (resultCode == RESULT_OK) {
            if (requestCode == SeekActivity.XINGFANG || requestCode == SeekActivity.ERSHOUFANG) {
                newHouseListFragment.onActivityResult(requestCode, resultCode, data);
                // An OK result is expected to carry an Intent whose search extra replaces the
                // bar's text.
                tvHomeFragmentSearch.setText(data.getStringExtra("search"));
            }
        }
    }
}
