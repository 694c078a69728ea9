/*
 * Shows the details of one second-hand house viewing order and lets the agent cancel it, mark it
 * as completed, read the client's rating, enlarge the proof image or dial the client. onCreate
 * reads the order number from the Intent, sets up the toolbar and fetches the details through
 * getDetailsData. The success path of that fetch fills the screen in loadViewData and keeps the
 * rating fields for later clicks. Clicks arrive at onViewClicked. The cancel and complete actions
 * each send quxiaoOrWancheng, notify the all_daikan and two_daikan observables, then call
 * getDetailsData again so the screen shows the new status.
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
import veldetor.agent.room.personal.ui.activity.wode.model.MySecondYuekanDetailsBean;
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

//二手房约看详情界面
public class SecondYuekanDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_house_title)
    TextView tvHouseTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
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
    @BindView(R.id.tv_wcsj)
    TextView tvWcsj;
    @BindView(R.id.iv_yktp)
    ImageView ivYktp;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;
    @BindView(R.id.ll_commint)
    LinearLayout llCommint;
    @BindView(R.id.tv_commint)
    TextView tvCommint;
    @BindView(R.id.ll_wancheng_kanfang)
    LinearLayout llWanchengKanfang;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_qxyy)
    TextView tvQxyy;
    @BindView(R.id.ll_quxiao_yuanyin)
    LinearLayout llQuxiaoYuanyin;
    @BindView(R.id.tv_house_price)
    TextView tvHousePrice;
    @BindView(R.id.tv_house_price_unit)
    TextView tvHousePriceUnit;

    /**
     * Taken from the Intent extra in onCreate and sent with every request in this screen, so a
     * missing extra leaves it null for all of them.
     */
    private String yuekan_serial_number;//约看单编号
    /**
     * Refilled on each successful detail load; onViewClicked treats an empty or null value as
     * meaning the client has not rated yet.
     */
    private String pingjia_text;//评论内容
    /**
     * Passed with pingjia_text to CheckPingjiaDialog; only the text, not this score, is checked
     * before the dialog opens.
     */
    private String pingjia_score;//评价分数
    /**
     * Proof image address from the last detail load, kept so the enlarge dialog shows the same
     * picture loaded into ivYktp; null until the first load succeeds.
     */
    private String beizhuTupianStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_second_yuekan_details);
        // The last argument true asks StatusBarCompat for dark status bar icons, so they stay
        // visible on the white bar.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding has to follow setContentView, because the fields are looked up in the inflated
        // layout, and must come before initToolbar, which uses toolbar and toolbarTitle.
        unbinder = ButterKnife.bind(this);
        yuekan_serial_number = getIntent().getStringExtra("yuekan_serial_number");//约看单编号
        initToolbar();//初始化toolbar
        // Runs last so the order number and all bound views exist before the response fills them.
        getDetailsData();//得到二手房约看详情数据
    }

    //得到二手房约看详情数据
    private void getDetailsData() {
        // The progress dialog opens when the request is subscribed, and results are handled on the
        // main thread so the callbacks can touch the views.
        Api.getInstance().secondDaikanDetails(yuekan_serial_number)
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
                    // An empty string closes the progress dialog without a toast; the error branch
                    // passes a message instead, which dismissLoadingDialog then shows.
                    dismissLoadingDialog("");
                    // Only code 0 counts as success; any other code goes to
                    // StateUtils.codeAnalysis together with the server message.
                    if (bean.getCode() == 0) {//请求成功
                        MySecondYuekanDetailsBean.DataBean data = bean.getData();
                        loadViewData(data);//加载数据
                        // The rating values are saved after the views are filled and are
                        // overwritten on every reload, including the reloads after cancelling or
                        // completing.
                        pingjia_score = data.getPingjia_score();//评价星星数量
                        pingjia_text = data.getPingjia_text();//评价文字
                    } else {
                        StateUtils.codeAnalysis(SecondYuekanDetailsActivity.this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });

    }

    //加载数据
    private void loadViewData(MySecondYuekanDetailsBean.DataBean data) {
        tvHouseTitle.setText(data.getHouse_title());//房屋标题
        tvOrderNum.setText("看房订单编号：" + data.getYuekan_serial_number());//约看单编号
        // Total price gets the 万元 suffix, so a zongjia of 120 shows as 120万元; the unit-price line
        // is then made visible and shows danjia with 元/m², so 15000 shows as 15000元/m².
        tvHousePrice.setText(data.getZongjia() + "万元");
        Glide.with(this)
                .load(data.getImage())
                .into(ivImg);
        tvHousePriceUnit.setVisibility(View.VISIBLE);
        tvHousePriceUnit.setText(data.getDanjia() + "元/m²");
        tvKfsj.setText(data.getKanfang_time());//看房时间
        tvKfrs.setText(data.getNum());//看房人数
        tvWcsj.setText(data.getEnd_time());//看房完成时间
        // Kept for the iv_yktp click, which opens this same image in ShowImgDialog.
        beizhuTupianStr = data.getProve_image();
        Glide.with(this)
                .load(data.getProve_image())
                .into(ivYktp);
        // Status decides which controls stay visible. 0 only sets the label, and 1 changes
        // nothing. 2 and 4 both show 已取消, hide the cancel and commit buttons and reveal the cancel
        // reason. 3 hides cancel, relabels the commit button 查看评价 and shows the completion row.
        // Any other value falls through like 1.
        switch (data.getStatus()) {
            case 0://待确认
                tvStatus.setText("待确认");
                break;
            // Leaves the status label and buttons as the layout defines them.
            case 1:
                break;
            case 2://已取消
            case 4://已取消
                tvStatus.setText("已取消");
                llCommint.setVisibility(View.GONE);
                llCancle.setVisibility(View.GONE);
                llQuxiaoYuanyin.setVisibility(View.VISIBLE);
                tvQxyy.setText(data.getEnd_yuanyin());
                break;
            case 3://已完成
                llCancle.setVisibility(View.GONE);
                // onViewClicked branches on this text: anything other than 完成看房 opens the rating
                // instead of completing the viewing. Nothing in this class sets the text back, so
                // after one status-3 load it stays changed for the life of the screen.
                tvCommint.setText("查看评价");
                llWanchengKanfang.setVisibility(View.VISIBLE);
                tvStatus.setText("已完成");
                tvUserName.setText(data.getName());
                tvUserPhone.setText(data.getMobile());
                // Returns after filling name and phone itself, so the lines after the switch run
                // only for the other statuses; either way both fields are filled.
                return;
        }
        tvUserName.setText(data.getName());
        tvUserPhone.setText(data.getMobile());
    }

    //初始化toolbar
    private void initToolbar() {
        initToolbarNav(toolbar);
        // A caller may pass its own title; a null or empty extra falls back to 约看详情.
        String title = getIntent().getStringExtra("title");
        toolbarTitle.setText(TextUtils.isEmpty(title) ? "约看详情" : title);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The message is ignored; only the inherited progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        // Always closes the progress dialog; a toast appears only for a non-empty message, which
        // in this class comes from ExceptionHelper on request errors.
        closeProgressDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    /**
     * The binding class routes clicks from all four listed views to this single handler, which
     * tells them apart by id.
     */
    @OnClick({R.id.iv_yktp, R.id.ll_cancle, R.id.ll_commint, R.id.tv_user_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_yktp://查看约看图片
                // beizhuTupianStr is still null if no detail load has succeeded yet.
                new ShowImgDialog(SecondYuekanDetailsActivity.this, beizhuTupianStr)
                        .builder()
                        .show();
                break;
            case R.id.ll_cancle://取消二手房约看
                // The reason typed into the dialog is sent as the cancel message.
                new CancelEtMsgDialog(SecondYuekanDetailsActivity.this, (msg) -> {//取消申请原因
                    quxiaoKanfang(msg);//取消二手房约看
                })
                        .builder()
                        .show();
                break;
            case R.id.ll_commint://确认完成看房
                // The choice rests on the button text set in loadViewData: 完成看房 asks for
                // confirmation before calling wanchengkanfang, and any other text means the rating
                // view.
                if (tvCommint.getText().toString().equals("完成看房")) {
                    new TakeOrderDialog(SecondYuekanDetailsActivity.this)
                            .builder()
                            .setTitle("确认完成看房")
                            .setNegativeButton()
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    wanchengkanfang();//完成看房
                                }
                            })
                            .show();
                } else {
                    // An empty or null comment means no rating yet, so only a toast is shown and
                    // no dialog opens.
                    if (TextUtils.isEmpty(pingjia_text)) {
                        ToastUtils.show("您的客户还没有评价哦");
                        return;
                    }
                    new CheckPingjiaDialog(SecondYuekanDetailsActivity.this, pingjia_text, pingjia_score)
                            .show();
                }
                break;
            case R.id.tv_user_phone:
                // The dialog title is the phone number currently on screen, and the same text
                // builds the tel: URI.
                new TakeOrderDialog(SecondYuekanDetailsActivity.this)
                        .builder()
                        .setTitle(tvUserPhone.getText().toString())
                        .setNegativeButton()
                        .setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call, so no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + tvUserPhone.getText().toString()));//跳转到拨号界面，同时传递电话号码
                                startActivity(intent);
                            }
                        })
                        .show();
                break;
        }
    }

    //取消二手房约看
    private void quxiaoKanfang(String msg) {
        // The third argument 2 is the value loadViewData shows as 已取消; wanchengkanfang sends 3,
        // which it shows as 已完成. The reason goes as the message.
        Api.getInstance().quxiaoOrWancheng(yuekan_serial_number, msg, 2, 2)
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
                    if (bean.getCode() == 0) {//请求成功
                        ToastUtils.show("成功取消看房申请");
                        // Both observables are notified before the reload so anything observing
                        // them can refresh; getDetailsData then redraws this screen with the
                        // cancelled status.
                        GlobalObserverHelper.all_daikan.notifyObservers("");
                        GlobalObserverHelper.two_daikan.notifyObservers("");
                        getDetailsData();//得到二手房约看详情数据
                    } else {
                        StateUtils.codeAnalysis(SecondYuekanDetailsActivity.this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    //完成看房
    private void wanchengkanfang() {
        // Same request as quxiaoKanfang, but with an empty message and 3 as the third argument; on
        // success it notifies the same two observables and reloads, and the reload then shows
        // status 3.
        Api.getInstance().quxiaoOrWancheng(yuekan_serial_number, "", 3, 2)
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
                    if (bean.getCode() == 0) {//请求成功
                        ToastUtils.show("看房成功");
                        GlobalObserverHelper.all_daikan.notifyObservers("");
                        GlobalObserverHelper.two_daikan.notifyObservers("");
                        getDetailsData();
                    } else {
                        StateUtils.codeAnalysis(SecondYuekanDetailsActivity.this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }
}
