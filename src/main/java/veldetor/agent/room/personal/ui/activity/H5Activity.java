/*
 * Hosts a web page inside a bridge-enabled WebView and connects it to the app. The launching
 * Intent supplies the page address, title and an optional type flag, and onCreate reads them
 * before building the toolbar and the WebView. URL loads pass through a WebViewClient that closes
 * the screen on OAuth callback addresses, lets http and https load in place, and keeps other
 * schemes out of the WebView, offering a dial dialog for tel: links. Named bridge handlers let
 * page script open login, share, save a picture or close the screen. The Java side calls script
 * handlers to push a token or an invite code, and shares go through the UMeng share board, which
 * onDestroy disposes and releases.
 */
package veldetor.agent.room.personal.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.H5ShareBean;
import veldetor.agent.room.personal.ui.activity.login.LoginActivity;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class H5Activity extends BaseActivity {
    private static final String TAG = "H5Activity";
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.web_view)
    WVJBWebView webView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Address loaded into the WebView, taken from the pageUrl extra; null if that extra is
     * missing.
     */
    private String pageUrl;
    /**
     * Set to true once a load reports 100 percent progress; nothing in this class sets it back to
     * false.
     */
    private boolean isLoading;
    private WebSettings settings;
    /**
     * Toolbar title from the title extra, read in getIntentData before initToolbar shows it.
     */
    private String title;
    /**
     * Holds the invite-share request so onDestroy can dispose it while it is still running; only
     * the latest request is kept.
     */
    private Disposable shareDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent flag lets the layout draw beneath the status bar; the white color with
        // the light-bar flag then keeps the bar white with dark icons.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_h5);
        StatusBarCompat.setStatusBarColor(H5Activity.this, getResources().getColor(R.color.white), true);
        // Binding must come before getIntentData, which may hide the bound toolbar, and before
        // initToolbar and initWebView, which use the bound views.
        unbinder = ButterKnife.bind(this);
        // Extras are read first so title and pageUrl are filled before the toolbar and the WebView
        // are set up.
        getIntentData();
        initToolbar();
        initWebView();
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText(title);
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // Caching is off so each load fetches fresh content, and DOM storage plus the database API
        // are on for pages that keep local data.
        settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Decides for each URL whether the WebView loads it: returning super's result (false)
            // lets http and https load in place, and returning true stops the WebView from loading
            // anything else.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                Log.e(TAG, "WebViewClient URL = " + url);

                // A success callback notifies the anth_url observers, passing this WebViewClient,
                // then shows a toast, sets RESULT_OK and closes the screen; finish() does not end
                // this method, so the checks below still run on the same URL.
                if (url.contains("oauth/callbackSuccess")) {
                    GlobalObserverHelper.anth_url.notifyObservers(this);
                    ToastUtils.show("绑定成功");
                    H5Activity.this.setResult(RESULT_OK);
                    finish();
                }

                // A failure callback takes the same steps with a failure toast and also sets
                // RESULT_OK; only the toast text differs.
                if (url.contains("oauth/callbackFail")) {
                    GlobalObserverHelper.anth_url.notifyObservers(this);
                    ToastUtils.show("绑定失败");
                    H5Activity.this.setResult(RESULT_OK);
                    finish();
                }

                //邀请有奖
                if (url.contains("123")) {
                    // Any URL containing the substring 123 pushes the invite code to the page
                    // whatever its scheme, because this check runs before the scheme check.
                    loginForPersonnelSerialNumber();
                }

                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    //非http协议由应用自行处理，不交给WebView加载
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // A URL containing tel: opens a confirmation dialog titled with the URL; only the
                // positive button starts the dialer, which fills in the number without placing the
                // call.
                if (-1 != url.indexOf("tel:")) {
                    new TakeOrderDialog(H5Activity.this)
                            .builder()
                            .setTitle("" + Uri.parse(url))
                            .setNegativeButton()
                            .setPositiveButton("拨打", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //联系客服
                                    Intent serverIntent = new Intent(Intent.ACTION_DIAL);
                                    serverIntent.setData(Uri.parse(url));
                                    startActivity(serverIntent);
                                }
                            })
                            .show();
                }
                // Returning true for every non-web URL keeps the WebView from trying to display a
                // scheme it cannot load.
                return true;
            }
        });
        webView.loadUrl(pageUrl);

        // --------------------------- 以下为互调方法 ----------------------------
        //登录的时候
        webView.registerHandler("appLogin", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, final WVJBWebView.WVJBResponseCallback callback) {
                // The page asking for login opens LoginActivity above this screen; the response
                // callback is not invoked, so the page gets no reply.
                H5Activity.this.startActivity(new Intent(H5Activity.this, LoginActivity.class));
            }
        });
        //登出的时候
        webView.registerHandler("loginOut", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // Logout also opens LoginActivity, and this screen stays in the back stack beneath
                // it.
                H5Activity.this.startActivity(new Intent(H5Activity.this, LoginActivity.class));
            }
        });
        //分享
        webView.registerHandler("shareAppInfoFun", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // The page's share request carries no usable data; the content is fetched from the
                // server in shareInviteFriends.
                shareInviteFriends();
            }
        });

        webView.registerHandler("appShare", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {

                // The payload is turned into text and parsed as JSON into H5ShareBean; data must
                // be non-null and its text a matching JSON object, or an exception is thrown
                // before any share board opens.
                Gson gson = new Gson();
                Log.e(TAG, data.toString());
                H5ShareBean h5ShareBean = gson.fromJson(data.toString(), H5ShareBean.class);
                fenxiang(h5ShareBean);
            }
        });

        //保存图片
        webView.registerHandler("savePicture", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                Log.e(TAG, "下载图片：" + data.toString());

                // The payload string goes unchanged to IntentUtils.checkSavePermission, which
                // handles permission and saving from here.
                IntentUtils.checkSavePermission(H5Activity.this, data.toString());
            }
        });

        //back键
        webView.registerHandler("onBackPressed", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // finish() only schedules the close, so the getAppToken call below still reaches
                // the page; it sends null and ignores the reply.
                H5Activity.this.finish();

                webView.callHandler("getAppToken", null, new WVJBWebView.WVJBResponseCallback<Object>() {
                    @Override
                    public void onResult(Object data) {

                    }
                });
            }
        });

        // --------------------------------- 以上为互调方法 -----------------------------------

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 percent the bar is hidden and isLoading set; any lower value shows a
                // hidden bar again and updates it, so a later navigation brings the bar back.
                // progressBar is null once the binding is cleared, which the checks guard against.
                if (newProgress == 100) {
                    isLoading = true;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (progressBar != null) {
                        if (progressBar.getVisibility() == View.GONE)
                            progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }
        });

    }

    /**
     * 获取Intent传递过来的数据
     */
    private void getIntentData() {
        // A type of 1 hides the toolbar; a missing extra defaults to 0 and leaves it visible.
        if (getIntent().getIntExtra("type", 0) == 1) {
            toolbar.setVisibility(View.GONE);
        }
        pageUrl = getIntent().getStringExtra("pageUrl");
        title = getIntent().getStringExtra("title");
        Log.e(TAG, "pageUrl: " + pageUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a still-running invite-share request so its callbacks cannot reach the
        // destroyed screen.
        if (shareDisposable != null) {
            shareDisposable.dispose();
        }
        // Child views are removed before destroy() releases the WebView.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        // Releases the share SDK's hold on this activity, the counterpart of the forwarding in
        // onActivityResult.
        UMShareAPI.get(this).release();

    }

    /**
     * Fetches invite-share content from the server and, on success, opens a share board offering
     * WeChat and WeChat Moments; the chosen platform receives a web card built from the response.
     */
    private void shareInviteFriends() {

        // doOnSubscribe sits downstream of subscribeOn, so the loading dialog is shown on the
        // thread that subscribes rather than on the io thread; results come back on the main
        // thread.
        shareDisposable = Api.getInstance().shareInviteFriends()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareBean -> {
                    // Code 0 closes the dialog with an empty message, so no toast appears; any
                    // other code closes it and toasts the server's msg.
                    if (shareBean.getCode() == 0) {
                        dismissLoadingDialog("");
                        new ShareAction(this)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setShareboardclickCallback((snsPlatform, share_media) -> {
                                    UMImage image = new UMImage(this, shareBean.getData().getImage());
                                    UMWeb web = new UMWeb(shareBean.getData().getH5_url());
                                    web.setTitle(shareBean.getData().getTitle());//标题
                                    web.setThumb(image);  //缩略图
                                    // An empty or null introduce becomes a single space, so the
                                    // card always gets a non-empty description.
                                    web.setDescription(TextUtils.isEmpty(shareBean.getData().getIntroduce()) ? " " : shareBean.getData().getIntroduce());//描述
                                    new ShareAction(this).withMedia(web)
                                            .setPlatform(share_media)
                                            .setCallback(shareListener).share();
                                })
                                .open();
                    } else {
                        dismissLoadingDialog(shareBean.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the progress dialog is closed and ExceptionHelper turns the
                        // throwable into the toast text.
                        closeProgressDialog();
                        ToastUtils.show(ExceptionHelper.handleException(throwable));
                    }
                });

    }

    //分享监听器
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }
        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Opens a WeChat-only share board for content sent by the page; the text set on the board
     * action is not what gets shared, because the click callback builds a separate ShareAction
     * with a web card from the bean's url, title, img and message.
     */
    public void fenxiang(H5ShareBean h5ShareBean) {
        Log.e(TAG, h5ShareBean.toString());
        new ShareAction(this).withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMImage image = new UMImage(H5Activity.this, h5ShareBean.getImg());
                        UMWeb web = new UMWeb(h5ShareBean.getUrl());
                        web.setTitle(h5ShareBean.getTitle());//标题
                        web.setThumb(image);  //缩略图
                        // As in the invite share, an empty message becomes a single space.
                        web.setDescription(TextUtils.isEmpty(h5ShareBean.getMessage()) ? " " : h5ShareBean.getMessage());//描述

                        new ShareAction(H5Activity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareListener).share();
                    }
                })
                .open();
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    /**
     * Closes the dialog and toasts msg when it is non-empty; msg must not be null, since length()
     * is called on it.
     */
    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if(msg.length()>0){
            ToastUtils.show(msg);
        }
    }

    /**
     * The default behaviour finishes the activity without first stepping back through the
     * WebView's history.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();


    }

    /**
     * Pushes a token to the page's getAppToken handler without waiting for a reply, then asks the
     * bridge whether that handler exists and only logs the answer, so the check does not gate the
     * call.
     */
    public void login(String token){
        webView.callHandler("getAppToken", token);
        webView.hasJavascriptMethod("getAppToken", new WVJBWebView.WVJBMethodExistCallback() {
            @Override
            public void onResult(boolean result) {
                Log.e(TAG,"js getAppToken 方法是否存在" + result);
            }
        });

    }


    //登陆成功返回 邀请码
    private void loginForPersonnelSerialNumber(){
        // Sends the signed-in user's personnel serial number to the page's inviteAwardFun handler;
        // user, inherited from BaseActivity, must be non-null here. As in login, the existence
        // check runs after the call and is only logged.
        webView.callHandler("inviteAwardFun", user.getPersonnel_serial_number());
        webView.hasJavascriptMethod("inviteAwardFun", new WVJBWebView.WVJBMethodExistCallback() {
            @Override
            public void onResult(boolean result) {
                Log.e(TAG,"js inviteAwardFun 方法是否存在" + result);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish flows that ran in platform screens and
        // then invoke the share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
}
