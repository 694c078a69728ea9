/*
 * Shows one recommended customer's details. The customer is chosen by the customer_number extra
 * and fetched once in onCreate through Api.getMeRecommendPassengerDetails. The money_type extra
 * picks the price heading. setValue fills the bound text views, rank icon, commission line and tag
 * list from the response on the main thread. onCreate sets the content view and binds views before
 * starting the request, because setValue writes to those views. The request's disposable is
 * disposed in onDestroy.
 */
package veldetor.agent.room.personal.ui.activity.recommend.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.recommend.adapter.PassengerHouseTagAdapter;
import veldetor.agent.room.personal.ui.activity.recommend.model.MeRecommendPassengerDetailsResponse;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.HouseLabaleChildAdapter;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MeRecommendPassengerDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_renk)
    ImageView ivRenk;
    @BindView(R.id.tv_title)
    TextView passengerTitle;
    @BindView(R.id.tv_yixiang)
    TextView yixiang;
    @BindView(R.id.tv_huxing)
    TextView huxing;
    @BindView(R.id.tv_zongjia)
    TextView zongjia;
    @BindView(R.id.tv_yonjin)
    TextView yongjin;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.type_house)
    TextView typeHouse;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Rebuilt from dataBean.getList() on each setValue call.
     */
    private PassengerHouseTagAdapter passengerHouseTagAdapter;

    private HouseLabaleChildAdapter houseLabaleChildAdapter;
    /**
     * Key for the details request; it is null if the launching intent lacks the customer_number
     * extra.
     */
    private String customerNumber;
    /**
     * Only compared against two fixed strings to choose the price heading.
     */
    private String moneyType;

    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    private Disposable detailsDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag is set before the content view, and StatusBarCompat then
        // colours the bar white.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_me_recommend_passenger_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // The binder is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        customerNumber = getIntent().getStringExtra("customer_number");
        moneyType = getIntent().getStringExtra("money_type");
        initToolbar();
        // Started last, once the toolbar and bound views exist.
        getMeRecommendPassengerDetails();

    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }


    private void getMeRecommendPassengerDetails() {
        // observeOn(mainThread) delivers the result on the UI thread, which setValue needs to
        // update views.
        detailsDisposable = Api.getInstance().getMeRecommendPassengerDetails(customerNumber)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setValue(response.getData());
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        ExceptionHelper.handleException(throwable);
                    }
                });
    }

    private void setValue(MeRecommendPassengerDetailsResponse.DataBean dataBean) {
        // Title is built as yixiangquyu followed by xiaoqu_name in parentheses.
        passengerTitle.setText(dataBean.getCustomer().getYixiangquyu()+"("+dataBean.getCustomer().getXiaoqu_name()+")");
        // yixiang and more are hidden on every call, whatever the data.
        yixiang.setVisibility(View.GONE);
        more.setVisibility(View.GONE);
        // An empty huxing value shows a placeholder instead.
        huxing.setText("户型：" + (StringUtil.isEmpty(dataBean.getCustomer().getHuxing()) ? "暂无" : dataBean.getCustomer().getHuxing()));
        // equals is called on the literal, so a null moneyType safely falls to the else branch and
        // gets the total-price heading.
        if ("租房".equals(moneyType) || "业主出租".equals(moneyType)) {
            typeHouse.setText("租金（元/月）");
        } else {
            typeHouse.setText("总价（万元）");
        }
        String zjs;
        // The three branches cover every case, so zjs is never left null. Both values empty gives
        // a placeholder. Min "200" with max "300" gives "200-300". Min "200" with an empty max
        // gives "200".
        if (StringUtil.isEmpty(dataBean.getCustomer().getZongjia_min()) && StringUtil.isEmpty(dataBean.getCustomer().getZongjia_max())) {
            zjs="暂无";
        }else {
            zjs = null;
            if(!StringUtil.isEmpty(dataBean.getCustomer().getZongjia_max())){
                zjs = dataBean.getCustomer().getZongjia_min() + "-" + dataBean.getCustomer().getZongjia_max();
            }
            if (!StringUtil.isEmpty(dataBean.getCustomer().getZongjia_min())&&StringUtil.isEmpty(dataBean.getCustomer().getZongjia_max())){
                zjs=dataBean.getCustomer().getZongjia_min();
            }
        }
        zongjia.setText(zjs);
        String rank = dataBean.getCustomer().getRank();
        // A null rank is mapped to "" because switching on a null String throws
        // NullPointerException. Any value other than A to D hides the icon.
        switch (rank == null ? "" : rank) {
            case "A":
                ivRenk.setImageDrawable(this.getResources().getDrawable(R.drawable.ico_a));
                break;
            case "B":
                ivRenk.setImageDrawable(this.getResources().getDrawable(R.drawable.ico_b));
                break;
            case "C":
                ivRenk.setImageDrawable(this.getResources().getDrawable(R.drawable.ico_c));
                break;
            case "D":
                ivRenk.setImageDrawable(this.getResources().getDrawable(R.drawable.ico_d));
                break;
            default:
                ivRenk.setVisibility(View.GONE);
        }
        // If both bili_keyuan and jine_keyuan are present, the jine text set second overwrites the
        // first. If neither is present, yongjin keeps its layout visibility.
        if(!TextUtils.isEmpty(dataBean.getCustomer().getBili_keyuan())) {
            yongjin.setVisibility(View.VISIBLE);
            yongjin.setText("获" + dataBean.getCustomer().getBili_keyuan() + "%佣金奖励");
        }
        if(!TextUtils.isEmpty(dataBean.getCustomer().getJine_keyuan())) {
            yongjin.setVisibility(View.VISIBLE);
            yongjin.setText("获" + dataBean.getCustomer().getJine_keyuan() + "元佣金奖励");
        }
        // Each call creates a new adapter and layout manager.
        passengerHouseTagAdapter=new PassengerHouseTagAdapter(this,dataBean.getList());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(passengerHouseTagAdapter);

    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("推荐");

    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the request field was never assigned.
        if (detailsDisposable != null) {
            detailsDisposable.dispose();
        }
        super.onDestroy();
    }
}
