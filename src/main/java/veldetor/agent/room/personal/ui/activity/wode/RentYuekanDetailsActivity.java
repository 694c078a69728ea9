/*
 * Shows one rental viewing appointment, identified by a serial number passed in the launching
 * intent, and lets the agent call the customer, cancel or complete the viewing, read the
 * customer's rating, or enlarge the proof image. onCreate binds the views, sets the toolbar and
 * calls getDetailsData, which fetches the record and hands it to loadViewData. loadViewData fills
 * the views and picks which action rows stay visible from the status code. Cancelling and
 * completing both post through quxiaoOrWancheng, notify the all_daikan and rent_daikan observers,
 * and then reload the details so the screen shows the new status. The rating fields and proof
 * image string come from the last successful load and are read later by the click handler.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.wode.model.MyRentYuekanDetailsBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.CancelEtMsgDialog;
import veldetor.agent.room.personal.view.CheckPingjiaDialog;
import veldetor.agent.room.personal.view.ShowImgDialog;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RentYuekanDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_wancheng_kanfang)
    LinearLayout llWanchengKanfang;
    @BindView(R.id.ll_quxiao_yuanyin)
    LinearLayout llQuxiaoYuanyin;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;
    @BindView(R.id.ll_commint)
    LinearLayout llCommint;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_house_title)
    TextView tvHouseTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_house_price)
    TextView tvHousePrice;
    @BindView(R.id.tv_house_price_unit)
    TextView tvHousePriceUnit;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_sqsj)
    TextView tvSqsj;
    @BindView(R.id.tv_kfsj)
    TextView tvKfsj;
    @BindView(R.id.tv_kfrs)
    TextView tvKfrs;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_wcsj)
    TextView tvWcsj;
    @BindView(R.id.tv_qxyy)
    TextView tvQxyy;
    @BindView(R.id.tv_commint)
    TextView tvCommint;
    @BindView(R.id.iv_yktp)
    ImageView ivYktp;
    //参数
    private String yuekan_serial_number;
    /**
     * Proof image from the last successful load, opened full size when ivYktp is tapped; it stays
     * null until a load succeeds.
     */
    private String beizhuTupianStr;
    /**
     * Set only after a successful load, so before that pingjia_text is null and the view-rating
     * branch shows the "no rating yet" toast.
     */
    private String pingjia_score;//评分
    private String pingjia_text;//评价内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is first made translucent and then coloured white; the final true
        // argument asks StatusBarCompat for dark status-bar icons so they stay readable on white.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_second_yuekan_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must happen before initToolbar and getDetailsData, because both write to the
        // bound views.
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra leaves this null, and every request in this class sends the null value
        // unchanged.
        yuekan_serial_number = intent.getStringExtra("yuekan_serial_number");
        initToolbar();
        getDetailsData();
    }

    private void getDetailsData() {
        // The loading dialog appears when the request is subscribed, and results arrive on the
        // main thread. Success calls dismissLoadingDialog with an empty string so no toast
        // appears; failure passes the handled exception text, which is toasted.
        Api.getInstance().rentDaikanDetails(yuekan_serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("约看详情");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myRentYuekanDetailsBean -> {
                    dismissLoadingDialog("");
                    // Only code 0 counts as success; any other code goes to
                    // StateUtils.codeAnalysis together with the server message.
                    if (myRentYuekanDetailsBean.getCode() == 0) {
                        MyRentYuekanDetailsBean.DataBean data = myRentYuekanDetailsBean.getData();
                        loadViewData(data);
                        // The rating is copied out after the views are filled, so a later tap on
                        // the rating button shows whatever the most recent load returned.
                        pingjia_score = data.getPingjia_score();
                        pingjia_text = data.getPingjia_text();
                    } else {
                        StateUtils.codeAnalysis(this, myRentYuekanDetailsBean.getCode(), myRentYuekanDetailsBean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    private void loadViewData(MyRentYuekanDetailsBean.DataBean data) {
        tvHouseTitle.setText(data.getHouse_title());
        tvOrderNum.setText("看房订单编号：" + data.getYuekan_serial_number());
        // The rent is shown per month, e.g. "3500" becomes "3500元/月".
        tvHousePrice.setText(data.getZongjia() + "元/月");
        Glide.with(this).load(data.getImage()).into(ivImg);
        tvKfsj.setText(data.getKanfang_time());
        tvKfrs.setText(data.getNum());
        tvWcsj.setText(data.getEnd_time());
        // Stored separately because the enlarge dialog needs the raw image string, not the
        // ImageView.
        beizhuTupianStr = data.getProve_image();
        Glide.with(this).load(data.getProve_image()).into(ivYktp);
        // Status 0 only sets the label. Statuses 2 and 4 both mean cancelled: they hide both
        // action rows and show the cancel reason. Status 3 hides cancel, shows the completion row
        // and relabels the commit button "查看评价", which switches onViewClicked to its rating
        // branch. Any other code leaves the status text as it was. This method never makes a
        // hidden row visible again.
        switch (data.getStatus()) {
            case 0:
                tvStatus.setText("待确认");
                break;
            case 2:
            case 4:
                tvStatus.setText("已取消");
                llCommint.setVisibility(View.GONE);
                llCancle.setVisibility(View.GONE);
                llQuxiaoYuanyin.setVisibility(View.VISIBLE);
                tvQxyy.setText(data.getEnd_yuanyin());
                break;
            case 3:
                llCancle.setVisibility(View.GONE);
                tvCommint.setText("查看评价");
                llWanchengKanfang.setVisibility(View.VISIBLE);
                tvStatus.setText("已完成");
                //完成看房
                tvUserName.setText(data.getName());
                tvUserPhone.setText(data.getMobile());
                // Case 3 fills the name and phone itself and returns early, so the shared lines
                // below run for every other status.
                return;
        }
        // Reached for statuses 0, 2, 4 and any unlisted code.
        tvUserName.setText(data.getName());
        tvUserPhone.setText(data.getMobile());
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        String title = getIntent().getStringExtra("title");
        // Falls back to the default title when the extra is missing or empty.
        toolbarTitle.setText(TextUtils.isEmpty(title) ? "约看详情" : title);
    }

    @Override
    public void showLoadingDialog(String text) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty msg marks success and shows no toast, while a non-empty msg is appended to the
        // failure prefix; msg must be non-null or length() throws.
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }
    }

    @OnClick({R.id.tv_user_phone, R.id.ll_commint, R.id.ll_cancle, R.id.iv_yktp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_phone:
                //打电话
                new TakeOrderDialog(this).builder()
                        .setTitle(tvUserPhone.getText().toString())
                        .setNegativeButton()
                        .setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call. The number is read from the displayed text,
                                // so it is whatever the last load put there.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + tvUserPhone.getText().toString());
                                intent.setData(data);
                                startActivity(intent);
                            }
                        })
                        .show();
                break;
            case R.id.ll_commint:
                //完成看房
                if (tvCommint.getText().toString().equals("完成看房")) {
                    new TakeOrderDialog(this).builder()
                            .setTitle("确认完成看房")
                            .setNegativeButton()
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    wanchengkanfang();
                                }
                            })
                            .show();
                } else {
                    // TextUtils.isEmpty treats both null and "" as no rating yet.
                    if (TextUtils.isEmpty(pingjia_text)) {
                        ToastUtils.show("您的客户还没有评价哦");
                    } else {
                        new CheckPingjiaDialog(this, pingjia_text, pingjia_score).show();
                    }
                }
                break;
            case R.id.ll_cancle:
                //取消看房
                new CancelEtMsgDialog(this, msg -> {
                    //点击确定取消
                    quxiaoKanfang(msg);
                }).builder().show();
                break;
            case R.id.iv_yktp:
                // Opens the proof image string saved by loadViewData; before a successful load it
                // is null.
                new ShowImgDialog(this, beizhuTupianStr).builder()
                        .show();
                break;
        }
    }

    /**
     * 取消看房
     *
     * @param msg 取消原因
     */
    private void quxiaoKanfang(String msg) {
        // Same endpoint as wanchengkanfang. This call differs only in passing the typed reason and
        // 2 as the third argument, where completion passes an empty reason and 3.
        Api.getInstance().quxiaoOrWancheng(yuekan_serial_number, msg, 2, 3)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("约看详情");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        ToastUtils.show("成功取消看房申请");
                        // Both observers are notified so that other screens listening to them can
                        // refresh, and this screen then reloads. With status 2 that reload hides
                        // the action rows.
                        GlobalObserverHelper.all_daikan.notifyObservers("");
                        GlobalObserverHelper.rent_daikan.notifyObservers("");
                        getDetailsData();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    //完成看房
    private void wanchengkanfang() {
        // Sends an empty reason and 3 as the third argument; on success the reload gets status 3,
        // which turns the commit button into the rating viewer.
        Api.getInstance().quxiaoOrWancheng(yuekan_serial_number, "", 3, 3)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("约看详情");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        ToastUtils.show("看房成功");
                        GlobalObserverHelper.all_daikan.notifyObservers("");
                        GlobalObserverHelper.rent_daikan.notifyObservers("");
                        // The reload is needed here because the button label, and so the next
                        // click's branch, only changes through loadViewData.
                        getDetailsData();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }
}
