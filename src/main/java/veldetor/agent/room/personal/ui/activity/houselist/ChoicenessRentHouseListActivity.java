/*
 * Shows the rental house list screen around a ShareRentHouseListFragment in fl_container, reusing
 * the activity_new_house_list layout. onCreate binds views, reuses or adds the fragment and starts
 * getCityData, which fills tvCity with the first loaded city and builds a popup whose selection
 * refreshes the fragment. onViewClicked can go back, open the message center, start SeekActivity
 * with ZU_FANG, or show the popup, and onActivityResult forwards search results to the fragment.
 * showLoadingDialog and dismissLoadingDialog have empty bodies here, so no progress dialog appears
 * and request errors are reported only by the toast in the error consumer.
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
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.news.XiaoxiCenterActivity;
import veldetor.agent.room.personal.ui.activity.news.model.MessageWeiduBean;
import veldetor.agent.room.personal.ui.fragment.houselist.ShareRentHouseListFragment;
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

public class ChoicenessRentHouseListActivity extends BaseActivity {
    @BindView(R.id.fl_container)
    FrameLayout            flContainer;
    @BindView(R.id.id_start_seek)
    LinearLayout           idStartSeek;
    @BindView(R.id.tv_city)
    TextView               tvCity;
    @BindView(R.id.view)
    View                   view_view;
    @BindView(R.id.tv_home_fragment_search)
    TextView               tvHomeFragmentSearch;
    @BindView(R.id.iv_news)
    ImageView              ivNews;
    /**
     * First city's name from a successful load; popup choices update tvCity and cityId but leave
     * this field unchanged.
     */
    private String                 cityName;
    /**
     * Null until a non-empty city list arrives; onViewClicked checks it before showing the
     * dropdown.
     */
    private PupMySelectCityPupwiodow mWindow;
    /**
     * 0 before the city list loads, then the first city's id, then whichever id the popup reports.
     */
    int                            cityId;

    /**
     * Hosted rental list fragment; it receives refreshData calls and forwarded search results.
     */
    ShareRentHouseListFragment shareRentHouseListFragment;

    /**
     * Intent extra handed to the fragment only when a new one is created; null if the caller did
     * not set it.
     */
    private String liebianType;

    /**
     * Disposed in onDestroy so a late city response does not update views of a finished activity.
     */
    private Disposable cityDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Must follow setContentView; the stored unbinder lets the base class release the
        // bindings.
        unbinder = ButterKnife.bind(this);

        liebianType = getIntent().getStringExtra(LiebianFlag.LIEBIAN_TYPE);
        // Checks for a fragment restored by the fragment manager before adding one, so a restore
        // does not place two fragments in fl_container.
        shareRentHouseListFragment = (ShareRentHouseListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (shareRentHouseListFragment == null) {
            shareRentHouseListFragment = ShareRentHouseListFragment.newInstance(liebianType);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, shareRentHouseListFragment).commit();
        }
        // The fragment must already be assigned, since the popup callback built on success calls
        // refreshData on it.
        getCityData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Selected when MessageWeiduBean.weiduCount is zero or less, e.g. a count of 0 gives true;
        // rechecked on every resume.
        ivNews.setSelected(MessageWeiduBean.weiduCount > 0 ? false : true);
    }

    @Override
    protected void onDestroy() {
        if (cityDisposable != null) {
            cityDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Requests on the io scheduler and handles results on the main thread. Code 0 with a non-empty
     * list builds the popup and preselects the first city, code 0 with a null or empty list leaves
     * the screen unchanged, any other code goes to StateUtils.codeAnalysis, and a thrown error
     * becomes a toast.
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
                .subscribe(cityListBean ->  {
                    // A no-op in this class because dismissLoadingDialog is overridden with an
                    // empty body.
                    dismissLoadingDialog("");
                    if (cityListBean.getCode() == 0) {
                        List<CityListBean.DataBean.CityBean> citys = cityListBean.getData().getCity();
                        if (citys != null && citys.size() > 0) {
                            mWindow = new PupMySelectCityPupwiodow(ChoicenessRentHouseListActivity.this, citys,
                                    new PupMySelectCityPupwiodow.Order() {
                                        @Override
                                        public void order(String cityNames, int cityIds) {
                                            // Parameters are named cityNames and cityIds, so the
                                            // bare cityId here is the activity field.
                                            cityId = cityIds;
                                            tvCity.setText(cityNames);
                                            shareRentHouseListFragment.refreshData(cityId);
                                        }

                                    });

                            // Defaults to the first entry without refreshing the fragment, e.g.
                            // first id 5 makes 5 the id used until a popup selection.
                            cityId = citys.get(0).getId();
                            cityName = citys.get(0).getName();
                            tvCity.setText(cityName);
                        }
                    } else {
                        StateUtils.codeAnalysis(ChoicenessRentHouseListActivity.this, cityListBean.getCode(),
                                cityListBean.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        String errMsg = ExceptionHelper.handleException(e);
                        dismissLoadingDialog(errMsg);
                        // This toast is the only visible error report, since dismissLoadingDialog
                        // here does nothing.
                        Toast.makeText(ChoicenessRentHouseListActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({ R.id.id_start_seek, R.id.ll_back, R.id.ll_news, R.id.tv_city })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.ll_news:
                startActivity(new Intent(ChoicenessRentHouseListActivity.this, XiaoxiCenterActivity.class));
                break;
            case R.id.id_start_seek:
                // ZU_FANG is both the seek flag and the request code, so the result returns under
                // the ZU_FANG case of onActivityResult.
                startActivityForResult(new Intent(ChoicenessRentHouseListActivity.this, SeekActivity.class).putExtra(
                        SeekActivity.SEEK_FLAG, SeekActivity.ZU_FANG), SeekActivity.ZU_FANG);
                break;
            case R.id.tv_city:
                // the city popup exists only after the city list has loaded
                if (mWindow != null) {
                    mWindow.showAsDropDown(view_view);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with request code XINGFANG or ZU_FANG reach the fragment; the
        // "search" extra then replaces the search box text.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SeekActivity.XINGFANG:
                case SeekActivity.ZU_FANG:
                    shareRentHouseListFragment.onActivityResult(requestCode, resultCode, data);
                    tvHomeFragmentSearch.setText(data.getStringExtra("search"));
                    break;
            }
        }
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String errMsg) {

    }
}
