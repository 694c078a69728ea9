/*
 * Runs a login screen where a phone number is paired with either an SMS code or a password, chosen
 * by the `switchstate` flag. The flag also drives the input hints, the button-enable rules and
 * which login API is called. A successful login stores the token in the inherited `user` object
 * and saves it as JSON. It then fetches the profile and saves again, starts a chat-server login in
 * the background, and either opens the main screen or shows the open-service dialog. The login and
 * profile requests are held in `mRequests`, and the code countdown in `mdDisposable`, so
 * `onDestroy` can dispose them.
 */
package veldetor.agent.room.personal.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.model.TmCodeBean;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.H5Activity;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.ui.activity.login.model.HuanxinBean;
import veldetor.agent.room.personal.ui.activity.login.model.LoginBean;
import veldetor.agent.room.personal.utils.AppManager;
import veldetor.agent.room.personal.utils.PatternCheckUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.LoginUuDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen shows a back-to-exit toast and a verification-code countdown, besides the login flow,
 * and relies on `BaseActivity` for the `user` object, `unbinder` and the progress dialog.
 */
public class LoginActivity extends BaseActivity {
    private final static String TAG = "LoginActivity";

    @BindView(R.id.id_login_title)
    TextView id_login_title;
    @BindView(R.id.et_inputnumber)
    EditText etInputNumber;
    @BindView(R.id.btn_getverify)
    TextView btnGetverify;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.id_is_paw)
    ImageView idIsPaw;
    /**
     * This is a row whose child at index 1 must be a TextView, because `switchLogin` casts that
     * child and relabels it with the name of the other login mode.
     */
    @BindView(R.id.tv_phone)
    LinearLayout tvPhone;
    @BindView(R.id.tv_backpaw)
    TextView tvBackpaw;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the most recent countdown subscription; each tap on the code button assigns a new one
     * here, and `onDestroy` disposes whatever this holds.
     */
    private Disposable mdDisposable;
    /**
     * Collects the login and profile requests so `onDestroy` can dispose them together and their
     * callbacks do not touch the views after the activity is gone.
     */
    private final CompositeDisposable mRequests = new CompositeDisposable();
    /**
     * False means SMS-code mode and true means password mode; it starts false, and only
     * `switchLogin` flips it. `judgeBtnState` and the login click both read it to decide the
     * minimum length and the API used.
     */
    private boolean switchstate = false;

    /**
     * Set by the first back press and cleared by the handler 2000 ms later, so only a second press
     * inside that window exits.
     */
    private boolean isSecondBack = false;
    /**
     * The `what` value of the delayed message sent from `onBackPressed`; the handler clears
     * `isSecondBack` only for this value.
     */
    private static int WHEN = 100;
    /**
     * handler的标语使用
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHEN) {
                isSecondBack = false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the translucent status flag before the layout is set, then `StatusBarCompat` paints
        // the status bar white below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
        setContentView(R.layout.activity_login);
        // Binding has to follow `setContentView` so every `@BindView` field resolves before
        // `initListener` attaches watchers to the two inputs.
        unbinder = ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(LoginActivity.this, getResources().getColor(R.color.white), true);//状态栏颜色
        initListener();
        // When the launching intent carries `isNeed_pay` true, the open-service screen is pushed
        // straight away on top of this one, which stays underneath in the back stack.
        if (getIntent().getBooleanExtra("isNeed_pay", false)) {
            startActivity(new Intent(this, OpenServiceActivity.class));
        }
    }

    /**
     * Both inputs get the same watcher, so an edit in either field re-runs `judgeBtnState` against
     * the current mode.
     */
    private void initListener() {

        setWatchListener(etInputNumber);
        setWatchListener(etPassword);

    }

    /**
     * Dispatches every click on the screen by view id; the agreement links, code request, login,
     * checkbox, mode switch and password recovery each have their own case.
     */
    @OnClick({R.id.id_tv_msg, R.id.tv_backpaw, R.id.id_tv_msg2, R.id.btn_getverify, R.id.btn_login, R.id.tv_select, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_msg: {
                Intent intent = new Intent(this, H5Activity.class);
                // The agreement pages open in `H5Activity`, with the URL built from
                // `Constant.WEB_URL` plus a fixed path and a title passed as extras.
                intent.putExtra("pageUrl", Constant.WEB_URL + "/modelshop/xieyi/yonghuxieyian");
                intent.putExtra("title", "平台用户服务协议");
                startActivity(intent);
                break;
            }
            case R.id.id_tv_msg2: {
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("pageUrl", Constant.WEB_URL + "/modelshop/xieyi/yonghuyinsian");
                intent.putExtra("title", "平台用户隐私协议");
                startActivity(intent);
                break;
            }
            case R.id.btn_getverify: {
                View focused = this.getCurrentFocus();
                if (focused != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //强制隐藏键盘
                }
                final String phone = etInputNumber.getText().toString().trim();
                // The countdown starts before the code request is sent, so the button stays locked
                // for a minute even if the request fails; an invalid number only shows a toast.
                if (PatternCheckUtils.isPhoneLegal(phone)) {
                    countDown(btnGetverify);
                    setTmCode("login", phone);
                } else {
                    ToastUtils.show("手机号格式错误");
                }
                break;
            }
            case R.id.btn_login: {
                Utils.closeSoftInput(LoginActivity.this, etPassword);
                // Login is blocked, before any request, until the agreement checkbox is selected;
                // that state lives only in the view's selected flag toggled in the `tv_select`
                // case.
                if (!tvSelect.isSelected()) {
                    ToastUtils.show("请先勾选平台服务协议以及隐私保护政策");
                    return;
                }
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);   // 强制隐藏键盘
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String inputNumber = etInputNumber.getText().toString().trim();
                // The same `etPassword` field carries either the SMS code or the password, and
                // `switchstate` decides which login call receives it.
                if (switchstate) {
                    String paw = etPassword.getText().toString().trim();
                    loginPassword(inputNumber, paw);
                } else {
                    String code = etPassword.getText().toString().trim();
                    loginMcode(inputNumber, code);
                }
                break;
            }

            case R.id.tv_select:
                tvSelect.setSelected(!tvSelect.isSelected());
                Log.e(TAG, tvSelect.isSelected() + "");
                break;

            case R.id.tv_phone:
                // Clearing first fires the watcher while the old mode is still set; with an empty
                // field the login button is disabled under either rule, so switching always leaves
                // it off.
                etPassword.setText("");
                switchLogin();

                break;

            case R.id.tv_backpaw:
                startActivity(new Intent(LoginActivity.this, RetrievePWActivity.class));
                break;
        }

    }

    /**
     * On code 0 the token is put on `user`, which is saved before `getUserInfo` is chained.
     * `RxScheduler.NO_ACCOUNT` opens the service prompt, and other codes go to
     * `StateUtils.codeAnalysis`. Transport errors become a toast.
     */
    private void loginMcode(String tel, String code) {
        mRequests.add(Api.getInstance().mobileLogin(tel, code)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("验证码登录");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        dismissLoadingDialog("");
                        if (loginBean.getCode() == 0) {
                            user.setLogin(true);
                            user.setToken(loginBean.getData().getToken());
                            SharedPreUtils.getInstance(LoginActivity.this).saveUser(new Gson().toJson(user));
                            getUserInfo();
                        } else if (loginBean.getCode() == RxScheduler.NO_ACCOUNT) {
                            promptOpenService();
                        } else {
                            StateUtils.codeAnalysis(LoginActivity.this, loginBean.getCode(), loginBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog("");
                        String errorMsg = ExceptionHelper.handleException(throwable);
                        ToastUtils.show("请求异常:" + errorMsg);
                    }
                }));
    }

    /**
     * Requests an SMS code of the given type for the phone; only code 0 shows the success toast,
     * and the countdown already started by the caller is not affected by the result.
     */
    private void setTmCode(String type, String phone) {
        Api.getInstance().getTmCode(type, phone)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取验证码");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TmCodeBean>() {
                    @Override
                    public void accept(TmCodeBean tmCodeBean) throws Exception {
                        dismissLoadingDialog("");
                        if (tmCodeBean.getCode() == 0) {
                            ToastUtils.show("发送成功");
                        } else {
                            StateUtils.codeAnalysis(LoginActivity.this, tmCodeBean.getCode(), tmCodeBean.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String error = ExceptionHelper.handleException(throwable);
                        dismissLoadingDialog("");
                        ToastUtils.show("请求异常:" + error);
                    }
                });
    }

    /**
     * Mirrors `loginMcode` step for step; only the API call and the loading label differ, so a
     * change to one branch should usually be made in both.
     */
    private void loginPassword(String tel, String password) {
        mRequests.add(Api.getInstance().passwordLogin(tel, password)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("密码登录");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        dismissLoadingDialog("");
                        if (loginBean.getCode() == 0) {
                            user.setLogin(true);
                            user.setToken(loginBean.getData().getToken());
                            SharedPreUtils.getInstance(LoginActivity.this).saveUser(new Gson().toJson(user));
                            getUserInfo();
                        } else if (loginBean.getCode() == RxScheduler.NO_ACCOUNT) {
                            promptOpenService();
                        } else {
                            StateUtils.codeAnalysis(LoginActivity.this, loginBean.getCode(), loginBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog("");
                        String errorMsg = ExceptionHelper.handleException(throwable);
                        ToastUtils.show("请求异常:" + errorMsg);
                    }
                }));
    }

    /**
     * Runs after a token is saved. On code 0 it copies the profile onto `user`, saves it and posts
     * a sticky event. It then starts the chat login without waiting for it and chooses the next
     * screen from `need_pay`. A non-zero code leaves the user on this screen.
     */
    private void getUserInfo() {
        mRequests.add(Api.getInstance().getUserInfo()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("密码登录");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetUserInfoBean>() {
                    @Override
                    public void accept(GetUserInfoBean infoBean) throws Exception {
                        dismissLoadingDialog("");
                        if (infoBean.getCode() == 0) {
                            user.setSingle_serial_number(infoBean.getData().getSingle_serial_number());
                            user.setShop_serial_number(infoBean.getData().getShop_serial_number());
                            user.setPersonnel_serial_number(infoBean.getData().getPersonnel_serial_number());
                            user.setMobile(infoBean.getData().getMobile());
                            user.setName(infoBean.getData().getName());
                            user.setTouxiang_image(infoBean.getData().getTouxiang_image());
                            user.setShop_name(infoBean.getData().getShop_name());
                            user.setJuese(infoBean.getData().getJuese());
                            user.setStore_serial_number(infoBean.getData().getStore_serial_number());
                            user.setMingpian_muban_image(infoBean.getData().getMingpian_muban_image());
                            user.setLogo_image(infoBean.getData().getLogo_image());
                            user.setStore_name(infoBean.getData().getStore_name());
                            user.setModule_info(infoBean.getData().getModule_info());
                            user.setSingle_name(infoBean.getData().getSingle_name());
                            user.setNeed_pay(infoBean.getData().isNeed_pay());
                            // Joins house names, each followed by a space: names A and B give "A B
                            // " with a trailing space, and an empty list gives an empty string.
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < infoBean.getData().getZhuying().size(); i++) {
                                buffer.append(infoBean.getData().getZhuying().get(i).getHouse_name() + " ");
                            }
                            user.setMainHouse(buffer.toString());
                            SharedPreUtils.getInstance(LoginActivity.this).saveUser(new Gson().toJson(user));
                            CommonBean bean = new CommonBean();
                            bean.setCode(0);
                            // A sticky post keeps this code-0 `CommonBean` in EventBus, so
                            // subscribers that register later, such as on the main screen, still
                            // receive it.
                            EventBus.getDefault().postSticky(bean);

                            // Chat credentials from the profile are used only when both are
                            // non-empty. Otherwise `checkHuanxinLogin` asks the server for them.
                            // Either way the user name is stored under `im_user_id`.
                            if (!StringUtil.isEmpty(infoBean.getData().getHuanxin_username()) && !StringUtil.isEmpty(infoBean.getData().getHuanxin_password())) {
                                SharedPreUtils.getInstance(LoginActivity.this).putString("im_user_id", infoBean.getData().getHuanxin_username());
                                loginHuanxin(infoBean.getData().getHuanxin_username(), infoBean.getData().getHuanxin_password());
                            } else {
                                checkHuanxinLogin();
                            }
                            // Navigation does not wait for the chat login. A user who must pay
                            // sees the service dialog and stays here, while everyone else leaves
                            // this screen for `MainActivity`.
                            if (user.isNeed_pay()) {
                                promptOpenService();
                            } else {
                                finish();
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            }
                        } else {
                            StateUtils.codeAnalysis(LoginActivity.this, infoBean.getCode(), infoBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog("");
                        String errorMsg = ExceptionHelper.handleException(throwable);
                        ToastUtils.show("请求异常:" + errorMsg);
                    }
                }));
    }

    /**
     * Shows the open-service dialog. Cancel overwrites the stored user JSON with a newly
     * constructed `UserBean` in place of the one saved at login, but leaves the in-memory `user`
     * as it is. Confirm opens `OpenServiceActivity` above this screen.
     */
    private void promptOpenService() {
        LoginUuDialog loginUuDialog = new LoginUuDialog(LoginActivity.this);
        loginUuDialog.show();
        loginUuDialog.setCallBack(new LoginUuDialog.CallBack() {
            @Override
            public void cancel() {
                loginUuDialog.dismiss();
                SharedPreUtils.getInstance(AppManager.getTopActivity()).saveUser(new Gson().toJson(new UserBean("")));
            }

            @Override
            public void define() {
                loginUuDialog.dismiss();
                startActivity(new Intent(LoginActivity.this, OpenServiceActivity.class));
            }
        });
    }

    //登录人员强制检测环信绑定
    private void checkHuanxinLogin() {
        // Fetches chat credentials from the server when the profile lacked them. No loading dialog
        // is shown here, although both callbacks dismiss one. A failure is dropped without a
        // message.
        Api.getInstance().getHuanxinBind()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HuanxinBean>() {
                    @Override
                    public void accept(HuanxinBean huanxinBean) throws Exception {
                        dismissLoadingDialog("");
                        loginHuanxin(huanxinBean.getData().getHuanxin_username(), huanxinBean.getData().getHuanxin_password());
                        SharedPreUtils.getInstance(LoginActivity.this).putString("im_user_id", huanxinBean.getData().getHuanxin_username());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog("");
                    }
                });
    }

    /**
     * The chat login is asynchronous and reports nothing back to this screen. On success it loads
     * all stored conversations into memory, and on error it only writes a log line.
     */
    private void loginHuanxin(String username, String pawd) {
        EMClient.getInstance().login(username, pawd, new EMCallBack() {

            @Override
            public void onSuccess() {
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.e("main", "登录聊天服务器成功！");

            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                Log.e("main", "登录聊天服务器失败！");
            }
        });

    }

    private void countDown(TextView mTvGerCode) {
        // `intervalRange(0, 61, 0, 1 s)` emits 0 through 60 starting at once, one per second, so
        // the label reads "60s" down to "0s" over about sixty seconds. Completion then re-enables
        // the button with its original text.
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mTvGerCode.setEnabled(false);
                        mTvGerCode.setText((60 - aLong) + "s");
                    }
                }).doOnComplete(() -> {
                    mTvGerCode.setEnabled(true);
                    mTvGerCode.setText("获取验证码");
                }).subscribe();

    }

    /**
     * Only `afterTextChanged` does work; the other two callbacks are required by `TextWatcher` and
     * stay empty.
     */
    private void setWatchListener(EditText etAccount) {

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeBtnState();
            }
        });
    }

    /**
     * A phone longer than 10 characters only recolours the code button, without enabling it. Login
     * is enabled once the phone has 11 or more characters and the second field has 4 or more in
     * code mode or 8 or more in password mode. For example, an 11-digit phone with "1234" passes
     * in code mode, but "1234567" fails in password mode.
     */
    private void judgeBtnState() {
        if (etInputNumber.getText().toString().trim().length() > 10) {
            btnGetverify.setTextColor(getResources().getColor(R.color.hint));
        } else {
            btnGetverify.setTextColor(getResources().getColor(R.color.gray));
        }
        if (!switchstate) {
            if (etInputNumber.getText().toString().trim().length() > 10 && etPassword.getText().toString().trim().length() >= 4) {
                btnLogin.setEnabled(true);
                return;
            }
            btnLogin.setEnabled(false);
        } else {
            if (etInputNumber.getText().toString().trim().length() > 10 && etPassword.getText().toString().trim().length() >= 8) {
                btnLogin.setEnabled(true);
                return;
            }
            btnLogin.setEnabled(false);
        }

    }


    @Override
    public void showLoadingDialog(String s) {
        showProgressDialog();

    }

    @Override
    public void dismissLoadingDialog(String errorMsg) {
        closeProgressDialog();
        if (errorMsg.length() > 0) {
            ToastUtils.show("请求失败" + errorMsg);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRequests.dispose();
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
    }

    /**
     * Toggles between the two modes, swapping the title, the input type and hint, and which of the
     * code button and the recover-password link is visible. `INVISIBLE` keeps each hidden view's
     * space in the layout. The row label and icon always name the mode the user can switch to.
     */
    private void switchLogin() {
        if (switchstate) {
            id_login_title.setText("手机快捷登录");
            switchstate = false;
            tvBackpaw.setVisibility(View.INVISIBLE);
            btnGetverify.setVisibility(View.VISIBLE);
            etPassword.setHint("请输入验证码");
            etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            TextView tv = (TextView) tvPhone.getChildAt(1);
            tv.setText("密码登录");
            Glide.with(LoginActivity.this).load(R.drawable.ico_password).into(idIsPaw);
        } else {
            id_login_title.setText("密码登录");
            switchstate = true;
            tvBackpaw.setVisibility(View.VISIBLE);
            btnGetverify.setVisibility(View.INVISIBLE);
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPassword.setHint("请输入密码");
            TextView tv = (TextView) tvPhone.getChildAt(1);
            tv.setText("验证码登录");
            Glide.with(LoginActivity.this).load(R.drawable.ico_sms).into(idIsPaw);

        }

    }

    /**
     * 再按一次返回键退出应用
     */
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms sends the user to the home screen and then ends the whole
        // process with `System.exit(0)`. A first press only arms the flag and schedules its reset
        // through the handler.
        if (isSecondBack) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            System.exit(0);
        } else {
            isSecondBack = true;
            ToastUtils.show("再按一次退出");
            handler.sendEmptyMessageDelayed(WHEN, 2000);
        }
    }

}
