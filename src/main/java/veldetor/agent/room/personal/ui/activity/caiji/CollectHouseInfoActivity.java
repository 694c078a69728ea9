/*
 * Shows a listing website inside a bridged WebView and uploads the HTML of the page the user is
 * viewing so the server can turn it into a sale or rental listing. After each navigation,
 * checkIsDetailsPage asks the server whether the current URL is a detail page and shows or hides
 * the collect bar to match. A collect tap injects JavaScript that hands the page HTML to
 * MyJavaScriptInterface, which writes it to a file and posts it to MyHandler. On the main thread,
 * the handler uploads that file with pageUrl and referrerSite through getSecondData or
 * getRentData, chosen by type. A reply with code 0 and getIs_zhuanru() equal to 1 opens the
 * matching preview screen.
 */
package veldetor.agent.room.personal.ui.activity.caiji;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.H5Activity;
import veldetor.agent.room.personal.utils.DownFileUtils;
import veldetor.agent.room.personal.utils.FileUtils;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.utils.observable.ObservableUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.Observable;
import java.util.Observer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * 好房源采集-URL链接获取房源详情
 */
public class CollectHouseInfoActivity extends BaseActivity implements Observer {

    /**
     * The view fields below stay null until ButterKnife.bind in onCreate fills them from the
     * layout.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.web_view)
    WVJBWebView webView;
    @BindView(R.id.img_known_service_agreement)
    ImageView imgKnownServiceAgreement;
    @BindView(R.id.txt_yonghuyinsi)
    TextView txtYonghuyinsi;
    @BindView(R.id.txt_caiji)
    TextView txtCaiji;
    @BindView(R.id.layout_collect)
    RelativeLayout layoutCollect;

    private WebSettings settings;
    /**
     * Starts as the "pageUrl" extra and is overwritten by the WebViewClient on every navigation,
     * so an upload always sends the URL seen last.
     */
    private String pageUrl;
    /**
     * Comes from the "referrer_site" extra and is sent unchanged with both the detail-page check
     * and the upload.
     */
    private String referrerSite;
    private String title;//用于标题判断
    /**
     * Created at the end of onCreate and used by processHTML to move the saved file onto the main
     * thread.
     */
    private MyHandler myHandler;
    /**
     * Starts as true, so collecting works without first ticking the agreement box.
     */
    private boolean isSelected = true; // 是否选中
    /**
     * Only 0 counts as second-hand; the ternaries, initToolbar and MyHandler treat any other value
     * as rental.
     */
    private int type = 0;  // 0:二手房  1:租房

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_collect_house_info);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Must run before initToolbar, initWebView and the listeners below, because they all use
        // bound views.
        ButterKnife.bind(this);
        // Registers for collect_house_list notifications, which call update() and step the WebView
        // back one page; onDestroy removes the registration.
        ObservableUtil.addObserver(GlobalObserverHelper.collect_house_list, this);
        // A missing "type" extra falls back to 0, the second-hand mode.
        type = getIntent().getIntExtra("type", 0);
        pageUrl = getIntent().getStringExtra("pageUrl");
        referrerSite = getIntent().getStringExtra("referrer_site");
        title = getIntent().getStringExtra("title");
        // Both calls depend on the extras read just above: initToolbar uses type and title, and
        // initWebView loads pageUrl.
        initToolbar();
        initWebView();

        // Each tap flips isSelected and swaps the image; danxuan marks the ticked state and
        // danxuan1 the unticked one.
        imgKnownServiceAgreement.setOnClickListener(view -> {
            isSelected = !isSelected;
            if (isSelected) {
                imgKnownServiceAgreement.setImageResource(R.drawable.danxuan);
            } else {
                imgKnownServiceAgreement.setImageResource(R.drawable.danxuan1);
            }
        });
        txtYonghuyinsi.setOnClickListener(view -> {
            Intent intent = new Intent(CollectHouseInfoActivity.this, H5Activity.class);
            intent.putExtra("pageUrl", Constant.WEB_URL + "/modelshop/xieyi/yonghuyinsian");
            intent.putExtra("title", "平台用户隐私协议");
            startActivity(intent);
        });
        txtCaiji.setOnClickListener(view -> {
            if (isSelected) {
                // The injected script reads the html element's innerHTML, which excludes the html
                // tag itself. It wraps that text in literal '<head>' and '</head>' strings and
                // passes the result to processHTML on the object registered as HTMLOUT.
                webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'" + "+document.getElementsByTagName('html')[0]" + ".innerHTML+'</head>');");
            } else {
                ToastUtils.show("请先勾选\"我已知悉《服务协议》权益\"");
            }
        });
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so handleMessage runs there.
        myHandler = new MyHandler(CollectHouseInfoActivity.this);
    }

    // 设置标题栏
    private void initToolbar() {
        initToolbarNav(toolbar);
        // A missing title extra is concatenated as the text "null" before the suffix.
        if (type == 0) {
            toolbarTitle.setText(title + "在售房源");
        } else {
            toolbarTitle.setText(title + "在租房源");
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        // The name "HTMLOUT" has to match the object name used in the script injected by the
        // collect button.
        webView.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");//添加js监听
        settings = webView.getSettings();
        // LOAD_NO_CACHE fetches every page from the network instead of the cache; DOM storage and
        // the database are turned on for pages that store data in the browser.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Records the new URL and rechecks it; returning the super result lets the WebView
                // load the URL itself.
                Log.i("CollectHouseInfo", "shouldOverrideUrlLoading URL = " + url);
                pageUrl = url;
                checkIsDetailsPage(referrerSite, pageUrl, type == 0 ? "ershoufang" : "zufang");
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("CollectHouseInfo", "onPageFinished URL = " + url);
                // Rechecks only when the finished URL differs from the one already recorded, so a
                // load that went through shouldOverrideUrlLoading is not checked twice.
                if (!TextUtils.equals(pageUrl, url)) {
                    pageUrl = url;
                    checkIsDetailsPage(referrerSite, pageUrl, type == 0 ? "ershoufang" : "zufang");
                }
            }
        });
        // Loads only after the WebViewClient is installed, so the first page also passes through
        // the URL checks.
        webView.loadUrl(pageUrl);  // 加载url
        // The page can call "savePicture" with data; its string form goes to
        // IntentUtils.checkSavePermission.
        webView.registerHandler("savePicture", new WVJBWebView.WVJBHandler() { // js调用原生方法保存图片
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                Log.e("CollectHouseInfo", "下载图片：" + data.toString());
                IntentUtils.checkSavePermission(CollectHouseInfoActivity.this, data.toString());
            }
        });
        // finish() is overridden, so this page-triggered back steps back through WebView history
        // while it can and closes the activity only at the first page.
        webView.registerHandler("onBackPressed", new WVJBWebView.WVJBHandler() { // js调用原生方法返回
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                finish();
                webView.callHandler("getAppToken", null, new WVJBWebView.WVJBResponseCallback<Object>() {
                    @Override
                    public void onResult(Object data) {

                    }
                });
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again if it was hidden and
                // sets the progress, so the bar reappears for each new load.
                if (newProgress == 100) {
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar != null) {
                        if (progressBar.getVisibility() == View.GONE) {
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress(newProgress);
                        } else {
                            progressBar.setProgress(newProgress);
                        }
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    // 二手房数据采集上传接口
    private void getSecondData(String url_link, String refer_site, File file) {
        // The saved HTML file becomes the multipart part "html_file", named after the file, which
        // is caiji.txt.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("html_file", file.getName(), requestFile);
        // The timestamp is in whole seconds: 1234567 ms becomes "1234". The token comes from the
        // base activity's user.
        Api.getInstance()
                .getHouseCollectToErShouFang(url_link, refer_site, filePart, user.getToken(),
                        "1", "Android " + Build.VERSION.SDK, Constant.VERSION,
                        System.currentTimeMillis() / 1000 + "", "0",
                        "YOUR_APP_SECRET")
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())                               //在子线程执行    请求
                .doOnSubscribe(new Consumer<Disposable>() {                 //弹出对话框
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                  //在主线程执行回调
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Code 0 with getIs_zhuanru() equal to 1 opens the second-hand preview with
                    // the details and type. Code 0 with any other value shows a toast instead, and
                    // a nonzero code goes to StateUtils.codeAnalysis.
                    if (bean.getCode() == 0) {
                        if (bean.getData().getDetails().getIs_zhuanru() == 1) {
                            startActivity(new Intent(CollectHouseInfoActivity.this, CollectHousePreviewForSecondActivity.class)
                                    .putExtra("data", bean.getData().getDetails())
                                    .putExtra("type", type));
                        } else {
                            ToastUtils.show("该房源不可采集录入");
                        }
                    } else {
                        StateUtils.codeAnalysis(CollectHouseInfoActivity.this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    // The handled error text is passed on, so dismissLoadingDialog closes the
                    // dialog and toasts it.
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    // 租房数据采集上传接口
    private void getRentData(String url_link, String refer_site, File file) {
        // Same flow as getSecondData, but it calls the rental endpoint and opens
        // CollectHousePreviewForRentActivity.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("html_file", file.getName(), requestFile);
        Api.getInstance()
                .getHouseCollectToZuFang(url_link, refer_site, filePart, user.getToken(),
                        "1", "Android " + Build.VERSION.SDK, Constant.VERSION,
                        System.currentTimeMillis() / 1000 + "", "0",
                        "YOUR_APP_SECRET")
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())                               //在子线程执行    请求
                .doOnSubscribe(new Consumer<Disposable>() {                 //弹出对话框
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                  //在主线程执行回调
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        if (bean.getData().getDetails().getIs_zhuanru() == 1) {
                            startActivity(new Intent(CollectHouseInfoActivity.this, CollectHousePreviewForRentActivity.class)
                                    .putExtra("data", bean.getData().getDetails())
                                    .putExtra("type", type));
                        } else {
                            ToastUtils.show("该房源不可采集录入");
                        }
                    } else {
                        StateUtils.codeAnalysis(CollectHouseInfoActivity.this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        // Success paths pass "", so only a non-empty error message produces a toast.
        closeProgressDialog();
        if (!TextUtils.isEmpty(msg)) ToastUtils.show(msg);
    }

    @Override
    public void onBackPressed() {
        // Sends the back key through finish(), which steps back in web history before closing.
        finish();
    }

    @Override
    public void finish() {
        // While the WebView has history, finish() only goes back one page, so the activity closes
        // only from the first page.
        if (webView.canGoBack()) webView.goBack();
        else super.finish();
    }

    /**
     * 接收页面HTML，保存为文件后交给Handler上传
     */
    class MyJavaScriptInterface {
        /**
         * The WebView calls this on a background thread, not the main thread, so the upload is
         * handed to myHandler instead of running here.
         */
        @JavascriptInterface
        public void processHTML(String html) {
            InputStream inputStream = new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8));
            // The HTML is written under the external storage path in fdt_personal/caiji.txt, with
            // the same file name on every collect.
            String savePath = DownFileUtils.getExternalStoragePath() + "fdt_personal/";
            FileUtils.checkAndMakeDir(savePath);
            File file = new File(savePath + "caiji.txt");
            FileUtils.copyInputStreamToFile(inputStream, file);
            Message msg = myHandler.obtainMessage();
            // what = 1 is the only value MyHandler acts on; obj carries the saved File.
            msg.what = 1;
            msg.obj = file;
            myHandler.sendMessage(msg);
        }
    }

    /**
     * Static and holding only a WeakReference, so a queued message does not keep a closed activity
     * in memory.
     */
    public static class MyHandler extends Handler {

        private WeakReference<CollectHouseInfoActivity> mWeakReference;

        public MyHandler(CollectHouseInfoActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            CollectHouseInfoActivity activity = mWeakReference.get();
            // Drops the message once the activity has been collected, is finishing or is
            // destroyed, so no upload starts for a closed screen.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
            if (msg.what == 1) {
                File file = (File) msg.obj;
                // Reads pageUrl and referrerSite when the message is handled, not when the HTML
                // was captured.
                if (activity.type == 0)
                    activity.getSecondData(activity.pageUrl, activity.referrerSite, file);
                else
                    activity.getRentData(activity.pageUrl, activity.referrerSite, file);
            }
        }
    }

    /**
     * The server's isCheck_state() decides whether the collect bar is visible. Errors are ignored,
     * so after a failed check the bar keeps its previous visibility.
     */
    private void checkIsDetailsPage(String referrerSite, String pageUrl, String pageType) {
        Api.getInstance()
                .isDetailsPage(referrerSite, pageUrl, pageType)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())                               //在子线程执行    请求
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                  //在主线程执行回调
                .subscribe(modelCheckCollectDetails -> {
                    if (modelCheckCollectDetails.getData().isCheck_state()) {
                        layoutCollect.setVisibility(View.VISIBLE);
                    } else {
                        layoutCollect.setVisibility(View.GONE);
                    }
                }, throwable -> {

                });
    }

    @Override
    public void update(Observable o, Object arg) {
        // Triggered by a collect_house_list notification; it moves the WebView back one page.
        webView.goBack();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so later notifications no longer reach this activity.
        GlobalObserverHelper.collect_house_list.deleteObserver(this);
        super.onDestroy();
        // Removes pending messages so a file saved just before destruction does not trigger an
        // upload.
        if (myHandler != null)
            myHandler.removeCallbacksAndMessages(null);
    }
}
