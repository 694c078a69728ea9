/*
 * Collects two commission amounts, one for the listing provider and one for the client provider,
 * and submits them with the customer number from the launch intent through Api.addGongkechi. A
 * success code shows a confirmation dialog whose button returns RESULT_OK to the caller and closes
 * the screen; other codes go to StateUtils.codeAnalysis and request errors to a toast. Nothing is
 * sent until both fields are non-empty.
 */
package veldetor.agent.room.personal.ui.activity.gonkechi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.HintDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GonkechiBiliActivity extends BaseActivity {

    @BindView(R.id.ed_fangyuan_tg)
    EditText edFangyuanTg;
    @BindView(R.id.et_keyuan_tg)
    EditText etKeyuanTg;
    @BindView(R.id.tv_fangyuan_tg)
    TextView tvFangyuanTg;
    @BindView(R.id.tv_keyuan_tg)
    TextView tvKeyuanTg;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * Read once in onCreate from the customer_number extra and sent unchanged; a launch without
     * that extra leaves it null.
     */
    private String customer_number;
    public static final int ACTIVITI_INTENT = 10001;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_gonfangchi_setting_bili);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        customer_number = getIntent().getStringExtra("customer_number");
        initToolbar();
        initTableyout();
        tvMsg.setText("房源成交后，您与推荐房源的经纪人分佣奖励形式； 您当前属于客户提供者");
    }

    /**
     * Only one tab exists, and selecting it rewrites the labels with the same yuan captions set
     * here, so the form always asks for fixed amounts.
     */
    private void initTableyout() {
        tvFangyuanTg.setText("房源提供者（元）：");
        tvKeyuanTg.setText("客源提供者（元）：");
        tablayout.addTab(tablayout.newTab().setText("按金额分佣"));
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                tab.getText().toString();
                    tvFangyuanTg.setText("房源提供者（元）：");
                    tvKeyuanTg.setText("客源提供者（元）：");

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    private void initToolbar() {
        toolbarTitle.setText("请填写分佣金额");
        initToolbarNav(toolbar);
    }

    /**
     * Neither loading callback shows or hides anything on this screen, so the submit request runs
     * without a progress dialog.
     */
    @Override
    public void showLoadingDialog(String which) {

    }

    @Override
    public void dismissLoadingDialog(String which) {
    }


    @OnClick({R.id.id_cancle, R.id.id_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_cancle:
                finish();
                break;
            case R.id.id_submit:
                // Inputs are only trimmed and checked for emptiness, not parsed as numbers, and
                // the listing amount is checked first, so with both empty only its prompt appears.
                String fangyuanMoney = edFangyuanTg.getText().toString().trim();
                String keyuanMoney = etKeyuanTg.getText().toString().trim();

                if (TextUtils.isEmpty(fangyuanMoney)) {
                    ToastUtils.show("请填写房源提供者金额");
                    return;
                }
                if (TextUtils.isEmpty(keyuanMoney)) {
                    ToastUtils.show("请填写客源提供者金额");
                    return;
                }
                // Results are observed on the main thread because the success path builds a dialog
                // and the failure paths show toasts.
                Api.getInstance().addGongkechi(customer_number, 1, "", "", fangyuanMoney, keyuanMoney)
                        .compose(RxScheduler.observableTransformer())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {


                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.getCode() == 0) {
                                HintDialog hintDialog = new HintDialog(this);
                                // The message depends on the role: when getJuese() equals
                                // UserBean.DIANYUAN the customer appears in the pool only after
                                // approval, otherwise it can be viewed there now.
                                hintDialog.builder().setTitle("设置成功").setMsg(user.getJuese()==UserBean.DIANYUAN?"审核通过后，会显示在我的公客池":"请前往我的公客池中查看")
                                        .setNegativeButtonGone()
                                        .setPositiveButton("确定", dialog -> {
                                            // The launching intent is returned as the result data,
                                            // and only after the user confirms the dialog.
                                            setResult(RESULT_OK, getIntent());
                                            finish();
                                        })
                                        .show();
                            } else {
                                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                            }
                        }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
                break;

        }
    }


}
