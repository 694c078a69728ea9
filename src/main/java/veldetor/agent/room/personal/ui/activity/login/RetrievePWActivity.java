/*
 * Lets a user reset or change a password using an SMS code. Text watchers on the four inputs keep
 * the code and submit buttons in step with input lengths. The code button calls setTmCode and
 * starts a 60-second countdown at the same time. The submit button checks the agreement toggle,
 * the password rule and that both entries match, and only then calls changePassword. When the
 * server reports success, the stored user and house-sell data are replaced with empty beans,
 * EMClient logs out and the login screen starts in a fresh task.
 */
package veldetor.agent.room.personal.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.hyphenate.chat.EMClient;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.model.TmCodeBean;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.H5Activity;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushErshoufangContentBean;
import veldetor.agent.room.personal.utils.AppManager;
import veldetor.agent.room.personal.utils.PatternCheckUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.MD5Utils;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RetrievePWActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_inputnumber)
    EditText etPhone;
    @BindView(R.id.btn_getverify)
    TextView btnGetverify;
    /**
     * onViewClicked reads this field as the SMS code. etPassword and etPasswordtwo hold the new
     * password and its repeat.
     */
    @BindView(R.id.et_password)
    EditText etVerify;
    @BindView(R.id.et_password1)
    EditText etPassword;
    @BindView(R.id.et_password2)
    EditText etPasswordtwo;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    /**
     * Holds the countdown subscription. It is disposed in onDestroy so that timer ticks stop
     * touching views once the screen is gone.
     */
    private Disposable mdDisposable;
    /**
     * Holds the latest SMS code request. Each new request overwrites this field, so only the most
     * recent request is disposed in onDestroy.
     */
    private Disposable tmCodeDisposable;
    private Unbinder unbinder;
    /**
     * Taken from the intent's "source" extra. The value "setting" switches the screen to change
     * mode and selects the success toast text.
     */
    private String source;
    @BindView(R.id.tv_toolbar_other)
    TextView tvToolbarOther;
    @BindView(R.id.iv_toolbar_other)
    ImageView ivToolbarOther;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.id_tv_msg)
    TextView idTvMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_register);
        unbinder = ButterKnife.bind(this);
        source = getIntent().getStringExtra("source");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),true);
        initToolbar();
        initListener();
        // A null or empty source, or any value other than "setting", leaves the screen in reset
        // mode. For "setting", the phone is filled from user.getMobile() and locked, so both
        // requests use that number.
        if (!StringUtil.isEmpty(source)) {
            if (source.equals("setting")) {
                idTvTitle.setText("修改密码");
                etPhone.setText(user.getMobile());
                etPhone.setEnabled(false);
                btnLogin.setText("确定");
            }
        }
    }

    private void initListener() {
        setWatchListener(etPhone);
        setWatchListener(etVerify);
        setWatchListener(etPassword);
        setWatchListener(etPasswordtwo);
    }

    private void setWatchListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                judgeBtnState();
            }
        });
    }

    /**
     * Lengths are measured after trimming. A phone of 11 or more characters recolours the code
     * button. Submit is enabled only when the phone has at least 11 characters and the code and
     * both passwords have at least 4 each. For example, an 11-digit phone, code "1234" and
     * passwords "abcd" enable it, while a 3-character code keeps it disabled.
     */
    private void judgeBtnState() {
        if (etPhone.getText().toString().trim().length() > 10) {
            btnGetverify.setTextColor(getResources().getColor(R.color.hint));
        }else{
            btnGetverify.setTextColor(getResources().getColor(R.color.gray));
        }
        if (etPhone.getText().toString().trim().length() <= 10 || etPassword.getText().toString().trim().length() < 4 || etPasswordtwo.getText().toString().trim().length() < 4 || etVerify.getText().toString().trim().length() < 4) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
    }

    @Override
    public void showLoadingDialog(String hint) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String message) {
        closeProgressDialog();
        if (message.length() > 0) {

        }
    }

    /**
     * Dispatches on the view id. btn_login validates and then submits, btn_getverify requests a
     * code, tv_select flips its selected state, and the two message views open agreement pages in
     * H5Activity.
     */
    @OnClick({R.id.btn_login, R.id.btn_getverify, R.id.id_tv_msg,R.id.id_tv_msg2,R.id.tv_select})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_login:
                //修改密码
                // 隐藏键盘
                Utils.closeSoftInput(RetrievePWActivity.this, etPassword);
                // The selected state of tv_select acts as the consent flag. Without it, the method
                // returns before any validation or request is made.
                if(!tvSelect.isSelected()){
                    ToastUtils.show("请先勾选平台服务协议以及隐私保护政策");
                    return;
                }
                String mobile = etPhone.getText().toString().trim();
                String smsCode = etVerify.getText().toString().trim();
                // Both entries are hashed only so they can be compared. changePassword is sent the
                // trimmed plain text of the first field.
                String password = MD5Utils.MD5(etPassword.getText().toString().trim());
                String passwordtwo = MD5Utils.MD5(etPasswordtwo.getText().toString().trim());
                // The rule check runs on the plain text. If it fails, a toast is shown and the
                // break skips both the match check and the request.
                if (PatternCheckUtils.pwdok(etPassword.getText().toString().trim())) {

                }else {
                    ToastUtils.show("密码必须由字母、数字、英文字符至少两种组成，8-18位");
                    break;
                }if (!password.equals(passwordtwo)){
                    ToastUtils.show("两次输入的密码不一致");
                    break;
                }
                changePassword(mobile, smsCode, etPassword.getText().toString().trim());
                break;
            case R.id.btn_getverify:
                String phone = etPhone.getText().toString().trim();
                // The countdown starts as soon as the request is made, not when it replies. So it
                // runs whether or not the SMS request later succeeds.
                if (PatternCheckUtils.isPhoneLegal(phone)) {
                    setTmCode("editpassword", phone);
                    countDown(btnGetverify);
                } else {
                    ToastUtils.show("请正确填写手机号");
                }
                break;
            case  R.id.tv_select:
                tvSelect.setSelected(!tvSelect.isSelected());
                break;
            case R.id.id_tv_msg:
                intent=new Intent(this, H5Activity.class);
                intent.putExtra("pageUrl", Constant.WEB_URL+"/modelshop/xieyi/yonghuxieyian");
                intent.putExtra("title", "平台用户服务协议");
                startActivity(intent);
                break;
            case R.id.id_tv_msg2:
                intent=new Intent(this, H5Activity.class);
                intent.putExtra("pageUrl",Constant.WEB_URL+"/modelshop/xieyi/yonghuyinsian");
                intent.putExtra("title", "平台用户隐私协议");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * intervalRange(0, 61, 0, 1, SECONDS) emits the values 0 through 60, the first one at once and
     * then one per second. The label therefore runs 60s, 59s and so on down to 0s. On completion
     * the button is re-enabled and its label restored. observeOn moves each tick to the main
     * thread, because the timer emits on a background scheduler.
     */
    private void countDown(TextView btnGetverify) {
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        btnGetverify.setEnabled(false);
                        long i = 60 - aLong;
                        btnGetverify.setText(i + "s");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        btnGetverify.setEnabled(true);
                        btnGetverify.setText("获取验证码");
                    }
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        // After super.onDestroy, the bindings are cleared and both subscriptions disposed. The
        // null checks cover a screen where the code button was never tapped.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        if (tmCodeDisposable != null) {
            tmCodeDisposable.dispose();
        }
    }

    /**
     * Sends the mobile, SMS code and password through Api.setpassword. Because doOnSubscribe sits
     * below subscribeOn, the loading dialog is shown on the subscribing thread, which here is the
     * click handler's. A code of 0 means success. Any other code goes to StateUtils.codeAnalysis
     * along with the server message. A thrown error is converted to text by ExceptionHelper and
     * toasted.
     */
    public void changePassword(String mobile, String smsCode, String password) {
        Api.getInstance().setpassword(mobile, smsCode, password)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showLoadingDialog("找回密码");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(@NonNull CommonBean commonBean) throws Exception {
                        dismissLoadingDialog("");
                        if (commonBean.getCode() == 0) {
                            // With no source extra, no toast appears. "setting" picks the first of
                            // the two texts, and any other value picks the second.
                            if (!StringUtil.isEmpty(source) ) {
                                ToastUtils.show(source.equals("setting")?"密码修改成功":"密码找回成功");
                            }
                            // NEW_TASK combined with CLEAR_TASK removes every activity of the
                            // task, this one included, and leaves the login screen alone at the
                            // root.
                            Intent intent = new Intent(AppManager.getTopActivity(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            AppManager.getTopActivity().startActivity(intent);
                            // The stored user is overwritten with a UserBean built from an empty
                            // string, and the house-sell record with a new empty bean. Later reads
                            // of these preferences therefore find neither previous value.
                            SharedPreUtils.getInstance(AppManager.getTopActivity()).saveUser(new Gson().toJson(new UserBean("")));
                            UserBean user = new Gson().fromJson(SharedPreUtils.getInstance(AppManager.getTopActivity()).getUser(), UserBean.class);
                            PushErshoufangContentBean houseSellBean = new PushErshoufangContentBean();
                            SharedPreUtils.getInstance(AppManager.getTopActivity()).saveHouseSell(new Gson().toJson(houseSellBean));
                            EMClient.getInstance().logout(true);
                        } else {
                            StateUtils.codeAnalysis(RetrievePWActivity.this, commonBean.getCode(), commonBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        dismissLoadingDialog("");
                        ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                    }
                });

    }

    /**
     * Requests an SMS code for the given tag and phone; onViewClicked passes "editpassword". Every
     * outcome closes the loading dialog first. A code of 0 shows a toast, other codes go to
     * StateUtils.codeAnalysis, and errors are toasted using ExceptionHelper's text.
     */
    public void setTmCode(final String tag, String phone) {
        tmCodeDisposable = Api.getInstance().getTmCode(tag, phone)
                .compose(RxScheduler.<TmCodeBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取验证码");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TmCodeBean>() {
                    @Override
                    public void accept( TmCodeBean bean) throws Exception {
                        dismissLoadingDialog("");
                        if (bean.getCode() == 0) {
                            ToastUtils.show("发送成功");
                        } else {
                            StateUtils.codeAnalysis(RetrievePWActivity.this,bean.getCode(),bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String errorMsg = ExceptionHelper.handleException(throwable);
                        dismissLoadingDialog("");
                        ToastUtils.show("请求异常:" + errorMsg);
                    }
                });
    }

}
