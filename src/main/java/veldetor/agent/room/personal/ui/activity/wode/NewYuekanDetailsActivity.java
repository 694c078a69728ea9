/*
 * Shows one viewing appointment, looked up by the serial number passed in the Intent, and lets the
 * user cancel it, mark it complete, set a pick-up address or read the client's rating. onCreate
 * binds the views and calls getDetailsData, whose result goes to loadViewData; that method fills
 * the screen and sets the main button's label from the status. onViewClicked reads that label text
 * to decide what the button does, so the label acts as the screen's state. Each action sends an
 * Api request and, on success, calls getDetailsData again so the screen is redrawn from the
 * server's data.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NewYuekanDetailsActivity extends BaseActivity {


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
    @BindView(R.id.ll_jieson_didian)
    LinearLayout llJiesonDidian;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_house_title)
    TextView tvHouseTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_house_price)
    TextView tvHousePrice;
    @BindView(R.id.tv_kfsj)
    TextView tvKfsj;
    @BindView(R.id.tv_kfrs)
    TextView tvKfrs;
    @BindView(R.id.tv_pcjs)
    TextView tvPcjs;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_wcsj)
    TextView tvWcsj;
    @BindView(R.id.tv_qxyy)
    TextView tvQxyy;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_keyuan_tg)
    TextView tvKeyuanTg;
    @BindView(R.id.et_jsdd)
    EditText etJsdd;
    @BindView(R.id.tv_commint)
    TextView tvCommint;

    /**
     * Read once from the Intent in onCreate and sent with every request on this screen; it is null
     * if the extra is absent.
     */
    private String yuekan_serial_number;
    /**
     * Rating text and score kept from the last successful fetch; they stay null until then, and an
     * empty or null text makes the button show a toast instead of the rating dialog.
     */
    private String pingjia_text;
    private String pingjia_score;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //        透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_new_yuekan_details);
        //状态栏
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view; initToolbar and the fetch both use bound fields, so they come after it.
        unbinder = ButterKnife.bind(this);

        // Read before getDetailsData, whose request sends it.
        yuekan_serial_number = getIntent().getStringExtra("yuekan_serial_number");
        initToolbar();
        getDetailsData();
    }

    /**
     * The loading dialog opens when the request is subscribed and the result is handled on the
     * main thread. A non-zero code goes to StateUtils.codeAnalysis, and a stream error becomes a
     * message that dismissLoadingDialog shows as a toast. The three actions below call this again
     * after they succeed.
     */
    private void getDetailsData() {
        Api.getInstance().newDaikanDetails(yuekan_serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("约看详情");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            dismissLoadingDialog("");
                            // On code 0 the views are filled first and the rating fields are
                            // stored afterwards, so a rating read during loadViewData would still
                            // be the old one.
                            if (bean.getCode() == 0) {
                                MySecondYuekanDetailsBean.DataBean data = bean.getData();
                                loadViewData(data);
                                pingjia_text = data.getPingjia_text();
                                pingjia_score = data.getPingjia_score();
                            } else {
                                StateUtils.codeAnalysis(NewYuekanDetailsActivity.this, bean.getCode(), bean.getMsg());
                            }
                        }, e -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                        });
    }

    private void loadViewData(MySecondYuekanDetailsBean.DataBean bean) {
        //显示数据
        tvHouseTitle.setText(bean.getHouse_name());
        tvOrderNum.setText("看房订单编号：" + bean.getYuekan_serial_number());
        tvHousePrice.setText(bean.getDanjia() + "元/m²");
        Glide.with(this).load(bean.getImage()).into(ivImg);
        tvKfsj.setText(bean.getKanfang_time());
        tvKfrs.setText(bean.getNum());
        tvWcsj.setText(bean.getEnd_time());
        tvPcjs.setText(bean.getJiesong() == 1 ? "是" : "否");
        llJiesonDidian.setVisibility(bean.getJiesong() == 1 ? View.VISIBLE : View.GONE);
        etJsdd.setText(bean.getAddress());
        // The address field is editable only while the server has no address; once one is saved
        // the field is locked. This matches status 0, which offers the address label only when the
        // address is empty.
        etJsdd.setEnabled((TextUtils.isEmpty(bean.getAddress())));

        // Status 1, and any value not listed, leaves the button label and the section visibility
        // as they were, then falls through to the name and phone lines at the end.
        switch (bean.getStatus()) {
            case 0:
                tvStatus.setText("待确认");
                // Example: status 0 with jiesong 1 and an empty address gives the label "确定接送地点";
                // the same record with an address, or with jiesong 0, gives "完成看房".
                if (bean.getJiesong() == 1 && TextUtils.isEmpty(bean.getAddress())) {
//                    需要接送，但没有接送地址
                    tvCommint.setText("确定接送地点");
                } else {
//                    完成看房
                    tvCommint.setText("完成看房");
                }
                break;
            case 1:
                break;
            // Completed: the cancel button is hidden, the main button becomes "查看评价" and the
            // completion section is shown. It returns early, so it sets name and phone itself
            // instead of reaching the shared lines at the end.
            case 3:
//                完成看房
                llCancle.setVisibility(View.GONE);
                tvCommint.setText("查看评价");
                llWanchengKanfang.setVisibility(View.VISIBLE);
                tvStatus.setText("已完成");
                tvUserName.setText(bean.getName());
                tvUserPhone.setText(bean.getMobile());
                return;
            // Statuses 2 and 4 are both shown as cancelled. The pick-up section, main button and
            // cancel button are hidden and the reason section is shown.
            case 2:
            case 4:
//                取消看房
                tvStatus.setText("已取消");
                llJiesonDidian.setVisibility(View.GONE);
                llCommint.setVisibility(View.GONE);
                llCancle.setVisibility(View.GONE);
                llQuxiaoYuanyin.setVisibility(View.VISIBLE);
                tvQxyy.setText(bean.getEnd_yuanyin());
                break;
        }
        // Reached for every status except 3.
        tvUserName.setText(bean.getName());
        tvUserPhone.setText(bean.getMobile());
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        String title = getIntent().getStringExtra("title");
        // Falls back to "约看详情" when the "title" extra is missing or empty.
        toolbarTitle.setText(TextUtils.isEmpty(title) ? "约看详情" : title);
    }

    @Override
    public void showLoadingDialog(String title) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }


    @OnClick({R.id.tv_user_phone, R.id.ll_cancle, R.id.ll_commint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_phone:
                // A confirmation dialog titled with the displayed number. Pressing "拨打" opens the
                // dialer with a tel: URI; ACTION_DIAL only fills in the number and does not place
                // the call.
                new TakeOrderDialog(this).builder().setTitle(tvUserPhone.getText().toString()).setNegativeButton().setPositiveButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转拨号界面
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + tvUserPhone.getText().toString());
                        intent.setData(data);
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.ll_cancle:
                // The dialog hands the entered reason to quxiaoKanfang.
                new CancelEtMsgDialog(this, s -> {
                    quxiaoKanfang(s);
                }).builder().show();
                break;
            case R.id.ll_commint:
//                完成看房、添加接送地址或查看评价
                if (tvCommint.getText().toString().equals("完成看房")) {
                    //完成看房
                    new TakeOrderDialog(this).builder().setTitle("确认完成看房")
                            .setNegativeButton()
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    wanchengkanfang();
                                }
                            }).show();
                } else if (tvCommint.getText().toString().equals("确定接送地点")) {
//                    添加接送地址
                    if (TextUtils.isEmpty(etJsdd.getText().toString())) {
                        ToastUtils.show("请先填写接送地点");
                        return;
                    }
                    addJiesonAddres();
                } else {
                    if (TextUtils.isEmpty(pingjia_text)) {
                        ToastUtils.show("您的客户还没有评价哦");
                    } else {
                        new CheckPingjiaDialog(NewYuekanDetailsActivity.this, pingjia_text, pingjia_score).show();
                    }
                }
                break;
        }


    }

    //    取消预约看房
    private void quxiaoKanfang(String reason) {
        // The third argument is 2 here and 3 in wanchengkanfang; the reason comes from the cancel
        // dialog. On success both global observers are notified with an empty payload before the
        // refetch.
        Api.getInstance().quxiaoOrWancheng(yuekan_serial_number, reason, 2, 1)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("约看详情");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            dismissLoadingDialog("");
                            if (bean.getCode() == 0) {
                                ToastUtils.show("成功取消看房申请");
                                GlobalObserverHelper.all_daikan.notifyObservers("");
                                GlobalObserverHelper.new_daikan.notifyObservers("");
                                getDetailsData();
                            } else {
                                StateUtils.codeAnalysis(NewYuekanDetailsActivity.this, bean.getCode(), bean.getMsg());
                            }
                        }, e -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                        });
    }

    //    完成看房
    private void wanchengkanfang() {
        // The same request with an empty reason and 3 as the third argument; success handling
        // matches quxiaoKanfang.
        Api.getInstance().quxiaoOrWancheng(yuekan_serial_number, "", 3, 1)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("约看详情");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            dismissLoadingDialog("");
                            if (bean.getCode() == 0) {
                                ToastUtils.show("看房成功");
                                GlobalObserverHelper.all_daikan.notifyObservers("");
                                GlobalObserverHelper.new_daikan.notifyObservers("");
                                getDetailsData();
                            } else {
                                StateUtils.codeAnalysis(NewYuekanDetailsActivity.this, bean.getCode(), bean.getMsg());
                            }
                        }, e -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                        });
    }


    //    添加接送地点
    private void addJiesonAddres() {
        // Sends the trimmed field text. On success only the details are refetched; no global
        // observer is notified.
        Api.getInstance().addJiesonAddres(yuekan_serial_number, etJsdd.getText().toString().trim())
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("添加接送地址");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            dismissLoadingDialog("");
                            if (bean.getCode() == 0) {
                                ToastUtils.show("已确认接送地点");
                                getDetailsData();
                            } else {
                                StateUtils.codeAnalysis(NewYuekanDetailsActivity.this, bean.getCode(), bean.getMsg());
                            }
                        }, e -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                        });
    }

}
