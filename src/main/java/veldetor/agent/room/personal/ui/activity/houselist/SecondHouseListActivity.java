/*
 * Shows the second-hand house list: one list fragment in a container, with a city label, a search
 * bar and a message icon above it. onCreate attaches or recovers the fragment, then loads the city
 * list once over the network. On success the first city becomes the current selection, and a popup
 * built from the list sends later picks to the fragment through refreshData. Search results come
 * back through onActivityResult and go to the fragment together with the query text. The request's
 * Disposable is kept so onDestroy can cancel it.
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

import androidx.annotation.NonNull;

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
import veldetor.agent.room.personal.ui.fragment.houselist.SecondHouseListFragment;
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

public class SecondHouseListActivity extends BaseActivity {

    /**
     * Id of the current city: the first entry's id when the list arrives, then each popup pick,
     * which is passed on to the fragment's refreshData.
     */
    int cityId;
    private String cityName;
    /**
     * City picker popup. It stays null until a response with code 0 and at least one city arrives,
     * so taps on the city label before then do nothing.
     */
    private PupMySelectCityPupwiodow mWindow;

    @BindView(R.id.id_start_seek)
    LinearLayout idStartSeek;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.view)
    View view_view;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.tv_home_fragment_search)
    TextView tvHomeFragmentSearch;
    /**
     * The single list fragment in fl_container; the popup callback and onActivityResult call into
     * it directly.
     */
    SecondHouseListFragment secondHouseFragment;
    /**
     * Kept so onDestroy can dispose the city request and stop its callbacks from touching views
     * after the screen is gone.
     */
    private Disposable cityDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_list);
        // The status bar is drawn translucent and tinted white; the true flag asks StatusBarCompat
        // for the light status bar style.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white),true);
        // Must run after setContentView so the bound views exist; the returned Unbinder is stored
        // in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        // The fragment is added, or taken back from the restored state, before the city request
        // starts, so the popup callback always has a fragment to refresh.
        if (savedInstanceState == null) {
            secondHouseFragment = SecondHouseListFragment.newInstance("");
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container,secondHouseFragment).commit();
        } else {
            // After a restore the fragment manager has already re-added the old fragment, so it is
            // looked up by container id rather than adding a second one.
            secondHouseFragment = (SecondHouseListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
        getCityData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The icon is selected only when the unread count is zero or below. It is checked on every
        // resume because the count can change while the message center is open.
        ivNews.setSelected(MessageWeiduBean.weiduCount <=0);
    }

    @Override
    protected void onDestroy() {
        if (cityDisposable != null) {
            cityDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread, so the view updates in both
     * callbacks run on the UI thread. A code other than 0 is passed with its message to
     * StateUtils.codeAnalysis.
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
                })
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(cityListBean -> {
                    dismissLoadingDialog("");
                    if (cityListBean.getCode() == 0) {
                        List<CityListBean.DataBean.CityBean> cityBeanList = cityListBean.getData().getCity();
                        // A null or empty list leaves mWindow null, cityId at 0 and the city label
                        // unchanged.
                        if (cityBeanList != null && cityBeanList.size() > 0) {
                            mWindow = new PupMySelectCityPupwiodow(SecondHouseListActivity.this, cityBeanList, new PupMySelectCityPupwiodow.Order() {
                                @Override
                                public void order(String city_name, int city_id) {
                                    cityId = city_id;
                                    tvCity.setText(city_name);
                                    secondHouseFragment.refreshData(cityId);

                                }
                            });
                            // Example: if the first entry has id 5, cityId becomes 5 and its name
                            // is shown. The fragment is not refreshed at this point.
                            cityId = cityBeanList.get(0).getId();
                            cityName = cityBeanList.get(0).getName();
                            tvCity.setText(cityName);
                        }
                    } else {
                        StateUtils.codeAnalysis(SecondHouseListActivity.this, cityListBean.getCode(), cityListBean.getMsg());
                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network and parsing errors become a message; the empty dismiss
                        // override on this screen drops it, so it is shown as a toast here.
                        String msg = ExceptionHelper.handleException(throwable);
                        dismissLoadingDialog(msg);
                        Toast.makeText(SecondHouseListActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.id_start_seek,R.id.ll_back,R.id.ll_news,R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_news://消息中心
                startActivity(new Intent(this,XiaoxiCenterActivity.class));
                break;
            case R.id.id_start_seek:
                // ERSHOUFANG is used both as the extra and as the request code, and
                // onActivityResult matches on that code.
                startActivityForResult(new Intent(SecondHouseListActivity.this, SeekActivity.class).putExtra(SeekActivity.SEEK_FLAG, SeekActivity.ERSHOUFANG),SeekActivity.ERSHOUFANG);
                break;
            case R.id.tv_city:
                // the city list may not have loaded yet
                if (mWindow != null) {
                    mWindow.showAsDropDown(view_view);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so a cancelled search keeps the old bar
        // text.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                // Both request codes are handled the same way: the fragment gets the raw result
                // and the bar shows the returned search extra.
                case SeekActivity.XINGFANG:
                case SeekActivity.ERSHOUFANG:
                    secondHouseFragment.onActivityResult(requestCode,resultCode,data);
                    tvHomeFragmentSearch.setText(data.getStringExtra("search"));
                    break;

            }
        }
    }

    /**
     * Both loading hooks are empty, so this screen shows no progress dialog; the city error toast
     * is shown by the caller.
     */
    @Override
    public void showLoadingDialog(String msg) {
    }

    @Override
    public void dismissLoadingDialog(String msg) {
    }

}
