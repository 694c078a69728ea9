/*
 * Lets the user enter two commission amounts for the listing provider and the client provider of
 * the record given by the "serial_number" extra, then posts them with Api.addRentGongfangchi.
 * onCreate must inflate the layout before ButterKnife.bind, because the bound views are looked up
 * in it, and the toolbar and tab setup then write labels into those views. On submit, both fields
 * must be non-empty. A response code of 0 opens a confirmation dialog whose button returns
 * RESULT_OK, other codes go to StateUtils.codeAnalysis, and errors are toasted.
 */
package veldetor.agent.room.personal.ui.activity.gonfangchi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.CommonBean;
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

/**
 * 类名：ZuGonfangchiBiliActivity
 * 描述：租源 公房池比例 设置
 */
public class ZuGonfangchiBiliActivity extends BaseActivity {
    public static final int ACTIVITI_INTENT = 10001;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.tv_fangyuan_tg)
    TextView tvFangyuanTg;
    @BindView(R.id.ed_fangyuan_tg)
    EditText edFangyuanTg;
    @BindView(R.id.tv_keyuan_tg)
    TextView tvKeyuanTg;
    @BindView(R.id.et_keyuan_tg)
    EditText etKeyuanTg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * Taken from the launching intent in onCreate, it is null when the extra is absent, and is
     * forwarded unchanged as the first request argument.
     */
    private String serial_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the translucent-status flag before the layout is inflated; StatusBarCompat then
        // paints the bar white.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_gonfangchi_setting_bili);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white),true);

        // Has to follow setContentView so every bound id exists; the unbinder goes into the field
        // inherited from BaseActivity.
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        initToolbar();
        initTableyout();
        // Static explanation telling the user they act as the listing provider in this split.
        tvMsg.setText("房源成交后，您与推荐客户的经纪人分佣奖励形式；"+ " 您当前属于房源提供者。");
    }

    /**
     * Creates the one "by amount" tab and labels both inputs in yuan. The listener sets the same
     * labels again, so with a single tab they stay fixed.
     */
    private void initTableyout() {
        tablayout.addTab(tablayout.newTab().setText("按金额分佣"));
        tvFangyuanTg.setText("房源提供者（元）：");
        tvKeyuanTg.setText("客源提供者（元）：");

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

    /**
     * Sets the title text and lets the inherited initToolbarNav handle the toolbar's navigation.
     */
    private void initToolbar() {
        toolbarTitle.setText("请填写分佣金额");
        initToolbarNav(toolbar);
    }

    /**
     * Hides the progress dialog and toasts s after a "request failed" prefix when it is non-empty;
     * a null s would fail on length().
     */
    @Override
    public void dismissLoadingDialog(String s) {
        closeProgressDialog();
        if (s.length() > 0)
            Toast.makeText(this, "请求失败" + s, Toast.LENGTH_SHORT).show();
    }


    /**
     * Ignores its argument and just shows the shared progress dialog.
     */
    @Override
    public void showLoadingDialog(String I) {
        showProgressDialog();
    }

    /**
     * Cancel finishes without setResult, so the caller gets RESULT_CANCELED; RESULT_OK comes only
     * from the success dialog.
     */
    @OnClick({R.id.id_cancle, R.id.id_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_cancle:
                finish();
                break;
            // The chain below applies RxScheduler's transformer, runs the call on the io scheduler
            // and observes on the main thread, so the UI work in both callbacks happens on the UI
            // thread.
            case R.id.id_submit:
                // Trimming turns whitespace-only input into "", which fails the empty check. The
                // amounts are not parsed or range-checked here; they are sent as text.
                String edfangyuan = edFangyuanTg.getText().toString().trim();
                String edkeyuan = etKeyuanTg.getText().toString().trim();
                if (TextUtils.isEmpty(edfangyuan)) {
                    ToastUtils.show("请填写房源提供者金额");
                    return;
                }

                if (TextUtils.isEmpty(edkeyuan)) {
                    ToastUtils.show("请填写客源提供者金额");
                    return;
                }

                //公房池设置分佣
                Api.getInstance()
                        .addRentGongfangchi(serial_number,1,"",
                        "",edfangyuan,edkeyuan)
                        .compose(RxScheduler.<CommonBean>observableTransformer())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(commonBean -> {
                            // Only code 0 counts as success; the dialog hides its negative button,
                            // so confirm is the one action.
                            if (commonBean.getCode() == 0) {
                                // When user.getJuese() equals UserBean.DIANYUAN, the message says
                                // the entry shows after review; any other role is told to check
                                // their pool.
                                HintDialog submitDialog = new HintDialog(this).builder().setTitle("设置成功")
                                        .setMsg(user.getJuese()==UserBean.DIANYUAN?"审核通过后，会显示在我的公房池":"请前往我的公房池中查看")
                                        .setNegativeButtonGone()
                                        .setPositiveButton("确定",(View v)->{
                                            // Returns the launching intent as result data, and
                                            // only after the user confirms.
                                            setResult(RESULT_OK,getIntent());
                                            finish();
                                        });
                                submitDialog.show();
                            }else {
                                // Non-zero codes and their messages go to StateUtils.codeAnalysis;
                                // the inputs are kept for a retry.
                                StateUtils.codeAnalysis(this,commonBean.getCode(),commonBean.getMsg());
                            }
                        }, throwable -> {
                            // Any thrown error is described by ExceptionHelper and toasted; the
                            // screen stays open, and submit can be pressed again.
                            ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                        });

                break;
        }
    }
}
