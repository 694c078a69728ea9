/*
 * Shows the rental listing screen on the same activity_new_house_list layout as the new-home
 * screen, with a RentHouseListFragment in the container and ZU_FANG as the search mode.
 * getCityData builds a drop-down city picker; choosing a city sets cityId and calls refreshData on
 * the fragment. A tap on the city label shows the picker once it exists. Otherwise the tap starts
 * another fetch, but only if no fetch is running. onDestroy disposes the subscription kept in
 * cityDisposable.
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
import veldetor.agent.room.personal.ui.fragment.houselist.RentHouseListFragment;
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

public class RentHouseListActivity extends BaseActivity {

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
     * Restored by the FragmentManager or added in onCreate; the picker callback and
     * onActivityResult both call into it.
     */
    RentHouseListFragment rentHouseFragment;
    /**
     * Stays null until a response with code 0 and a non-empty list; onViewClicked uses this to
     * choose between showing the picker and fetching again.
     */
    private PupMySelectCityPupwiodow mWindow;

    int cityId;

    private String cityName;

    /**
     * Used for disposal in onDestroy and by the tap-to-retry check, which fetches only when no
     * request is running.
     */
    private Disposable cityDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);

        // Reusing a restored fragment avoids stacking a second RentHouseListFragment in
        // fl_container after recreation.
        rentHouseFragment = (RentHouseListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (rentHouseFragment == null) {
            rentHouseFragment = RentHouseListFragment.newInstance("");
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, rentHouseFragment).commit();
        }

        getCityData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a count of 0 selects the icon and any positive count leaves
        // it unselected.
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
     * Both loading hooks are empty in this class, so no progress dialog appears; error text
     * from ExceptionHelper is shown as a toast and tapping the city label loads again.
     */
    private void getCityData() {
        cityDisposable = Api.getInstance().city_list()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // The label is passed, but showLoadingDialog does nothing with it in this
                        // class.
                        showLoadingDialog("城市");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((bean) -> {
                            dismissLoadingDialog("");
                            if (bean.getCode() == 0) {
                                List<CityListBean.DataBean.CityBean> city = bean.getData().getCity();
                                if (city != null && city.size() > 0) {
                                    //确定按钮的回调
                                    mWindow = new PupMySelectCityPupwiodow(RentHouseListActivity.this, city, new PupMySelectCityPupwiodow.Order() {
                                        @Override
                                        public void order(String item, int id) {
                                            // Picking a city with id 7 sets cityId to 7, shows its
                                            // name and calls refreshData(7) on the fragment.
                                            cityId = id;
                                            tvCity.setText(item);
                                            rentHouseFragment.refreshData(cityId);
                                        }
                                    });
                                    // The first city becomes the default label and cityId; the
                                    // fragment is not given this default, only later picks.
                                    cityId = city.get(0).getId();
                                    cityName = city.get(0).getName();
                                    tvCity.setText(cityName);
                                }
                            } else {
                                // A non-zero code leaves mWindow null, so a later tap on the city
                                // label fetches again.
                                StateUtils.codeAnalysis(RentHouseListActivity.this, bean.getCode(), bean.getMsg());
                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                String error = ExceptionHelper.handleException(throwable);
                                dismissLoadingDialog(error);
                                // The toast shows the ExceptionHelper text with no prefix.
                                Toast.makeText(RentHouseListActivity.this, error, Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    @OnClick({R.id.id_start_seek, R.id.tv_city, R.id.ll_back, R.id.ll_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_start_seek:
                // 跳转到搜索房源的界面
                Intent intent1 = new Intent(RentHouseListActivity.this, SeekActivity.class);
                // ZU_FANG serves as both the mode flag and the request code that onActivityResult
                // checks.
                intent1.putExtra(SeekActivity.SEEK_FLAG, SeekActivity.ZU_FANG);
                startActivityForResult(intent1, SeekActivity.ZU_FANG);
                break;
            case R.id.tv_city: // 跳转到城市列表选择
                // the city list may not have loaded yet
                if (mWindow != null) {
                    mWindow.showAsDropDown(view_view);
                } else if (cityDisposable == null || cityDisposable.isDisposed()) {
                    getCityData();
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_news: // 通知中心
                Intent intent2 = new Intent(RentHouseListActivity.this, XiaoxiCenterActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only OK results from the rental search reach the fragment; they are expected to
            // carry the search extra shown in the bar.
            if (requestCode == SeekActivity.ZU_FANG) {
                rentHouseFragment.onActivityResult(requestCode, resultCode, data);
                tvHomeFragmentSearch.setText(data.getStringExtra("search"));
            }
        }
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }
}
