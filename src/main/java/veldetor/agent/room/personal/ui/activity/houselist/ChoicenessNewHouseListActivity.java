/*
 * Shows a house list screen built around a ShareNewHouseListFragment placed in fl_container.
 * onCreate binds the views, reuses or adds the fragment, then calls getCityData. getCityData loads
 * the city list off the main thread and, on success, shows the first city in tvCity and builds the
 * city popup; the popup's callback stores the chosen cityId and asks the fragment to refresh. Taps
 * go through onViewClicked, which can go back, open the message center, start SeekActivity for a
 * result, or show the popup. Search results come back through onActivityResult to the fragment and
 * the search box, and onDestroy disposes the pending city request.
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
import veldetor.agent.room.personal.ui.fragment.houselist.ShareNewHouseListFragment;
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

public class ChoicenessNewHouseListActivity extends BaseActivity {

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.id_start_seek)
    LinearLayout idStartSeek;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.view)
    View view_view;
    @BindView(R.id.tv_home_fragment_search)
    TextView tvHomeFragmentSearch;

    /**
     * Name of the first city from the last successful load; picking a city in the popup changes
     * the label and cityId but not this field.
     */
    private String cityName;
    /**
     * Stays null until a city list with at least one entry arrives, which is why the tv_city click
     * checks it before showing the popup.
     */
    private PupMySelectCityPupwiodow mWindow;
    /**
     * Chosen city id: 0 until the city list loads, then the first entry's id, then replaced by
     * each popup selection.
     */
    int cityId;

    /**
     * Hosted list fragment; it receives refreshData with the chosen city id and the forwarded
     * search results.
     */
    ShareNewHouseListFragment newHouseListFragment;
    @BindView(R.id.iv_news)
    ImageView ivNews;

    /**
     * Read from the intent under LiebianFlag.LIEBIAN_TYPE and passed on only when a new fragment
     * is created; null if the extra is absent.
     */
    private String liebianType;

    /**
     * Kept so onDestroy can cancel the city request and its callbacks do not touch views after the
     * activity is gone.
     */
    private Disposable cityDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("NewHouseListActivity", "onCreate 1");
        super.onCreate(savedInstanceState);
        Log.e("NewHouseListActivity", "onCreate 2");
        setContentView(R.layout.activity_new_house_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView because the binder looks views up in the inflated
        // layout; the result goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        liebianType = getIntent().getStringExtra(LiebianFlag.LIEBIAN_TYPE);
        // An existing fragment is looked up first because after a restore the fragment manager has
        // already re-added it; adding unconditionally would stack a second fragment in the
        // container.
        newHouseListFragment = (ShareNewHouseListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (newHouseListFragment == null) {
            newHouseListFragment = ShareNewHouseListFragment.newInstance(liebianType);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, newHouseListFragment).commit();
        }
        // Called after the fragment is set, since the popup callback created on success calls
        // refreshData on newHouseListFragment.
        getCityData();
        Log.e("NewHouseListActivity", "onCreate 2");

    }

    @Override
    public void onResume() {
        super.onResume();
        // The icon is selected when weiduCount is zero or less and unselected when it is positive,
        // e.g. a count of 3 gives false; running in onResume updates it after returning from the
        // message center.
        ivNews.setSelected(MessageWeiduBean.weiduCount > 0 ? false : true);
    }

    @Override
    protected void onDestroy() {
        // Null only if getCityData has not assigned it.
        if (cityDisposable != null) {
            cityDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Requests on the io scheduler and handles results on the main thread; doOnSubscribe opens the
     * progress dialog and both the success and error paths close it. Code 0 with a non-empty list
     * builds the popup and shows the first city, code 0 with a null or empty list changes nothing,
     * and any other code goes to StateUtils.codeAnalysis.
     */
    public void getCityData() {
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
                    // An empty string closes the dialog without showing a toast.
                    dismissLoadingDialog("");
                    if (cityListBean.getCode() == 0){
                        List<CityListBean.DataBean.CityBean> citys = cityListBean.getData().getCity();
                        if (citys != null && citys.size() > 0) {
                            mWindow = new PupMySelectCityPupwiodow(ChoicenessNewHouseListActivity.this, citys,
                                    new PupMySelectCityPupwiodow.Order() {
                                        @Override
                                        public void order(String cityName, int cityId) {
                                            // Qualified with the activity because the callback
                                            // parameter cityId shadows the field.
                                            ChoicenessNewHouseListActivity.this.cityId = cityId;
                                            tvCity.setText(cityName);
                                            ChoicenessNewHouseListActivity.this.newHouseListFragment.refreshData(
                                                    ChoicenessNewHouseListActivity.this.cityId);
                                        }

                                    });

                            // The first entry is the default, e.g. a first item with id 12 leaves
                            // cityId at 12 until the user picks another; the fragment is not
                            // refreshed here.
                            cityId = citys.get(0).getId();
                            cityName = citys.get(0).getName();
                            tvCity.setText(cityName);
                        }
                    }else {
                        StateUtils.codeAnalysis(ChoicenessNewHouseListActivity.this, cityListBean.getCode(), cityListBean.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        // The converted message is non-empty in the usual case, so
                        // dismissLoadingDialog shows it as a failure toast.
                        String errMsg = ExceptionHelper.handleException(e);
                        dismissLoadingDialog(errMsg);
                    }
                });
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String errMsg) {
        closeProgressDialog();
        if (errMsg.length() > 0) {
            Toast.makeText(ChoicenessNewHouseListActivity.this, "请求失败，" + errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.id_start_seek, R.id.ll_back, R.id.ll_news, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.ll_news:
                startActivity(new Intent(ChoicenessNewHouseListActivity.this, XiaoxiCenterActivity.class));
                break;
            case R.id.id_start_seek:
                // XINGFANG serves as both the seek flag and the request code, so the result
                // returns under the XINGFANG case below.
                startActivityForResult(new Intent(ChoicenessNewHouseListActivity.this, SeekActivity.class).putExtra(
                        SeekActivity.SEEK_FLAG, SeekActivity.XINGFANG), SeekActivity.XINGFANG);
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
        // Cancelled searches are ignored; XINGFANG and ERSHOUFANG results both go to the fragment,
        // and the returned "search" extra is shown in the search box.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SeekActivity.XINGFANG:
                case SeekActivity.ERSHOUFANG:
                    newHouseListFragment.onActivityResult(requestCode, resultCode, data);
                    tvHomeFragmentSearch.setText(data.getStringExtra("search"));
                    break;
            }
        }
    }

}
