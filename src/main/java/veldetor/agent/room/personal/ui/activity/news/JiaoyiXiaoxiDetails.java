/*
 * Shows one transaction message. onCreate reads the message id from the intent and fetches its
 * details. The response fills the title, content, time, house image, name and number, plus a price
 * formatted by house type. The loaded info field is shared with the click handler, which uses the
 * same house type to pick one of three Yuekan detail screens. The request is held in
 * detailsDisposable so onDestroy can cancel it.
 */
package veldetor.agent.room.personal.ui.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.news.model.XiaoxiDetilsBean;
import veldetor.agent.room.personal.ui.activity.wode.NewYuekanDetailsActivity;
import veldetor.agent.room.personal.ui.activity.wode.RentYuekanDetailsActivity;
import veldetor.agent.room.personal.ui.activity.wode.SecondYuekanDetailsActivity;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 消息详情
 */
public class JiaoyiXiaoxiDetails extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.tv_house_num)
    TextView tvHouseNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;

    /**
     * Message id from the "id" intent extra, or null if the caller did not pass it.
     */
    private String id;
    /**
     * Stays null until a successful response arrives, so onViewClicked ignores clicks until then.
     */
    private XiaoxiDetilsBean.DataBean.InfoBean info;
    private Disposable detailsDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_jiaoyixiaoxi_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        // Binding has to follow setContentView because the binder searches the decor view, and
        // initToolbar needs the bound toolbar.
        unbinder = ButterKnife.bind(this);

        initToolbar();
        id = getIntent().getStringExtra("id");
        // Must come after id is read, since the request sends it.
        getXiaoxiDetails();
    }


    @OnClick(R.id.tv_dispose)
    public void onViewClicked() {
        // details not loaded yet
        if (info == null) {
            return;
        }
        // house_type 1, 2 and 3 open NewYuekanDetailsActivity, SecondYuekanDetailsActivity and
        // RentYuekanDetailsActivity with the same extras; any other value does nothing.
        if (info.getHouse_type() == 1) {
            startActivity(new Intent(this, NewYuekanDetailsActivity.class).
                    putExtra("yuekan_serial_number", info.getYuekan_number()).putExtra("title", "带看详情"));
        } else if (info.getHouse_type() == 2) {
            startActivity(new Intent(this, SecondYuekanDetailsActivity.class).
                    putExtra("yuekan_serial_number", info.getYuekan_number()).putExtra("title", "带看详情"));
        } else if (info.getHouse_type() == 3) {
            startActivity(new Intent(this, RentYuekanDetailsActivity.class).
                    putExtra("yuekan_serial_number", info.getYuekan_number()).putExtra("title", "带看详情"));
        }
    }

    private void getXiaoxiDetails() {
        // The result callbacks update views, so observeOn(mainThread) has to stay before
        // subscribe; the Disposable is kept for onDestroy.
        detailsDisposable = Api.getInstance().getSysXiaoxiDetails(id)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Code 0 marks success. Any other code goes with the server message to
                    // StateUtils.codeAnalysis, and the views keep their layout contents.
                    if (bean.getCode() == 0) {
                        info = bean.getData().getInfo();
                        tvMessage.setText(info.getContent());
                        tvTitle.setText(info.getCreate_time());
                        tvTitle1.setText(info.getTitle());
                        // The title goes into both tvTitle1 and tvTitle2, while tvTitle shows the
                        // creation time.
                        tvTitle2.setText(info.getTitle());
                        Glide.with(this).load(info.getImage()).into(ivImg);
                        tvHouseName.setText(info.getHouse_name());
                        tvHouseNum.setText(info.getSerial_number());
                        // Type 2 shows the total plus the unit price in the second row; for
                        // example, total "300" and unit "25000" give "300万元" and "25000元/m²".
                        if (info.getHouse_type() == 2) {
                            tvPriceUnit.setVisibility(View.VISIBLE);
                            tvPrice.setText(info.getTotal_price() + "万元");
                            tvPriceUnit.setText(info.getUnit_price() + "元/m²");
                        } else if (info.getHouse_type() == 1) {
                            tvPriceUnit.setVisibility(View.GONE);
                            // Type 1 prefers the unit price, treating "0" and "0.00" as absent,
                            // then falls back to the total, then to a placeholder; unit "0.00"
                            // with total "350" shows "350万元".
                            if (!"0".equals(info.getUnit_price()) && !"0.00".equals(info.getUnit_price())) {
                                tvPrice.setText(info.getUnit_price() + "元/m²");
                            } else {
                                if (!"0".equals(info.getTotal_price()) && !"0.00".equals(info.getTotal_price())) {
                                    tvPrice.setText(info.getTotal_price() + "万元");
                                }else {
                                    tvPrice.setText("价格待定");
                                }
                            }
                        } else if (info.getHouse_type() == 3) {
                            tvPriceUnit.setVisibility(View.GONE);
                            tvPrice.setText(info.getUnit_price() + "元/月");
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    // The string handleException returns is not used here, and the loading-dialog
                    // methods below are empty, so this screen shows no progress or error text of
                    // its own.
                    ExceptionHelper.handleException(e);
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy keeps a late response from reaching the views of a
        // destroyed activity.
        if (detailsDisposable != null && !detailsDisposable.isDisposed()) {
            detailsDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("详情");
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String errorMsg) {

    }
}
