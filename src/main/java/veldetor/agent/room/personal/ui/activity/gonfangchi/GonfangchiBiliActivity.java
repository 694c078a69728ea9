/*
 * Collects two commission amounts, one for the listing provider and one for the client provider,
 * for the record named by the "serial_number" intent extra, and submits them with
 * Api.addGongfangchi. onCreate inflates the layout before ButterKnife.bind because binding looks
 * views up in that layout, and initToolbar and initTableyout then write into the bound views.
 * Submit checks that both fields are non-empty and sends the request. A response code of 0 opens a
 * confirmation dialog whose button returns RESULT_OK to the caller; any other code goes to
 * StateUtils.codeAnalysis, and a thrown error becomes a toast.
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

public class GonfangchiBiliActivity extends BaseActivity {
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
     * Read once in onCreate from the launching intent; it stays null if the caller gave no
     * "serial_number" extra, and is passed unchanged as the first argument of the submit request.
     */
    private String serial_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent-status flag is set before the content is inflated, and StatusBarCompat
        // then colours the status bar white.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_gonfangchi_setting_bili);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white),true);

        // Must come after setContentView, since every bound id has to exist in the inflated
        // layout; the returned unbinder is kept in the field inherited from BaseActivity.
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        initToolbar();
        initTableyout();
        // Fixed explanatory text telling the user they are the listing provider in this split.
        tvMsg.setText("房源成交后，您与推荐客户的经纪人分佣奖励形式；"+ " 您当前属于房源提供者。");
    }

    /**
     * Adds a single "by amount" tab and labels both inputs in yuan. The selection listener
     * re-applies the same two labels, so with one tab the labels never change.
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
     * Sets the title and passes the toolbar to the inherited initToolbarNav for its navigation
     * handling.
     */
    private void initToolbar() {
        toolbarTitle.setText("请填写分佣金额");
        initToolbarNav(toolbar);
    }

    /**
     * Closes the progress dialog and toasts a non-empty s after a "request failed" prefix; s must
     * not be null, because length() is called on it.
     */
    @Override
    public void dismissLoadingDialog(String s) {
        closeProgressDialog();
        if (s.length() > 0)
            Toast.makeText(this, "请求失败" + s, Toast.LENGTH_SHORT).show();
    }


    /**
     * The argument is ignored; only the shared progress dialog is shown.
     */
    @Override
    public void showLoadingDialog(String I) {
        showProgressDialog();
    }

    /**
     * Cancel finishes without calling setResult, so the caller receives the default
     * RESULT_CANCELED; only the dialog on a successful submit sets RESULT_OK.
     */
    @OnClick({R.id.id_cancle, R.id.id_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_cancle:
                finish();
                break;
            // The request chain applies RxScheduler's transformer, then subscribes on the io
            // scheduler and delivers the result on the main thread, so the dialog and toasts below
            // run on the UI thread.
            case R.id.id_submit:
                // Trimming makes whitespace-only input count as empty, so "  " becomes "" and
                // triggers the prompt. Only emptiness is checked; the text is sent as typed and is
                // not parsed as a number here.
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
                        .addGongfangchi(serial_number,1,"",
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
                            // A code of 0 is the only success path; it shows a dialog with no
                            // negative button.
                            if (commonBean.getCode() == 0) {
                                // The message depends on whether user.getJuese() equals
                                // UserBean.DIANYUAN: that role is told the entry appears after
                                // review, and others are told to look in their pool.
                                HintDialog submitDialog = new HintDialog(this).builder().setTitle("设置成功")
                                        .setMsg(user.getJuese()==UserBean.DIANYUAN?"审核通过后，会显示在我的公房池":"请前往我的公房池中查看")
                                        .setNegativeButtonGone()
                                        .setPositiveButton("确定",(View v)->{
                                            // The result is set only when the user taps confirm,
                                            // and the original intent is returned as the result
                                            // data.
                                            setResult(RESULT_OK,getIntent());
                                            finish();
                                        });
                                submitDialog.show();
                            }else {
                                // Any non-zero code is handed with its message to
                                // StateUtils.codeAnalysis; the form stays filled so the user can
                                // resubmit.
                                StateUtils.codeAnalysis(this,commonBean.getCode(),commonBean.getMsg());
                            }
                        }, throwable -> {
                            // Network or parse failures are turned into text by ExceptionHelper
                            // and toasted; nothing else changes, so another tap sends the request
                            // again.
                            ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                        });

                break;
        }
    }
}
