/*
 * Shows one news article. It reads serial_number and type from the launching Intent, then fetches
 * the article with one of two Api calls chosen by type. It fills the header text views and loads
 * the HTML body into a WebView, whose client shrinks wide images after each page load. The user
 * can attach one house picked in SelectedGoodHouseTabActivity: onActivityResult parses it into one
 * of three bean types, shows a card and stores houseId and houseType, and delHouse clears them
 * again. The share icon sends the article keys plus the attached house to getShare, and fenxiang
 * turns the reply into a WeChat friend or Moments share.
 */
package veldetor.agent.room.personal.ui.activity.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.houselist.SelectedGoodHouseTabActivity;
import veldetor.agent.room.personal.ui.activity.houselist.model.NewHouseListBean;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.liebian.model.ShareBean;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseListBean;
import veldetor.agent.room.personal.utils.BuriedPointUtils;
import veldetor.agent.room.personal.utils.DensityUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomNestedScrollWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 资讯详情
 */
public class InformationDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_other)
    ImageView ivToolbarOther;
    @BindView(R.id.txt_web_title)
    TextView txtWebTitle;
    @BindView(R.id.txt_web_time)
    TextView txtWebTime;
    @BindView(R.id.txt_source_title)
    TextView txtSourceTitle;
    @BindView(R.id.txt_source)
    TextView txtSource;
    @BindView(R.id.web_view)
    CustomNestedScrollWebView webView;
    /**
     * Both are filled from Intent extras in onCreate and read again by getData and by every share
     * request, so they stay fixed for the life of the screen.
     */
    String serial_number, type;
    /**
     * An empty string means no house is attached. onActivityResult sets both values and delHouse
     * resets them to empty; the share request sends whatever they hold when the icon is tapped.
     */
    String houseId = "", houseType = "";
    @BindView(R.id.tv_add_house)
    TextView tvAddHouse;
    @BindView(R.id.layout_house_data)
    LinearLayout layoutHouseData;
    @BindView(R.id.img_house)
    ImageView imgHouse;
    @BindView(R.id.img_del_house)
    ImageView imgDelHouse;
    @BindView(R.id.txt_house_title)
    TextView txtHouseTitle;
    @BindView(R.id.txt_house_price)
    TextView txtHousePrice;
    @BindView(R.id.txt_house_desc)
    TextView txtHouseDesc;
    /**
     * Tells the house picker's result apart from other results, which onActivityResult forwards to
     * UMShareAPI instead.
     */
    final int REQUEST_SELECTED_HOUSE_CODE = 123;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag is set before setContentView, then StatusBarCompat paints
        // the bar white with its light-status-bar flag on, so the icons stay readable on white.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_information_details);
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.white), true);
        // Binding must happen before initToolbar, initWebView, getData and the listener setup,
        // because all of them dereference the bound view fields; the returned binder is kept in
        // the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        type = getIntent().getStringExtra("type");
        initToolbar();
        // initWebView runs before getData so the WebViewClient is already installed when the
        // fetched HTML is loaded and its onPageFinished fires.
        initWebView();
        getData();
        tvAddHouse.setOnClickListener(v -> {
            // The picker is told the request comes from "information" through
            // LiebianFlag.LIEBIAN_TYPE; its answer arrives in onActivityResult under
            // REQUEST_SELECTED_HOUSE_CODE.
            startActivityForResult(new Intent(this, SelectedGoodHouseTabActivity.class).putExtra(LiebianFlag.LIEBIAN_TYPE, "information"), REQUEST_SELECTED_HOUSE_CODE);
        });

        imgDelHouse.setOnClickListener(v -> {
            delHouse();
        });
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);                                   // 是否允许在WebView中访问内容URL(Web内容、本地文件)，默认允许
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);             // 设置JS可以直接打开Windows
        webSettings.setLoadsImagesAutomatically(true);                          // 是否自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");                        // 设置默认的文本编码名称
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);                    // 不使用缓存
        webSettings.setDomStorageEnabled(true);                                 // 设置是否开启DOM存储API权限，默认为false
        webSettings.setDatabaseEnabled(true);                                   // 设置是否开启数据库存储API权限，默认为false
        webSettings.setDisplayZoomControls(false);                              // 关闭缩放按钮
        webSettings.setJavaScriptEnabled(true);                                 // 是否允许执行JS，默认为false。设置true时，会提醒可能造成XSS漏洞
        // With the wide viewport and overview mode off, the page is laid out at the screen width
        // in CSS pixels, which is why the image limit below is computed in dp.
        webSettings.setUseWideViewPort(false);                 // 不使用宽视口
        webSettings.setLoadWithOverviewMode(false);              // 不以概览模式加载页面

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Converts the screen width from pixels to dp and subtracts 40 to get the image
                // width limit. For example, 1080 px at density 3 gives 360 dp, so vWidth is "320"
                // and any image wider than 320 is set to 320.
                int width = DensityUtils.getScreenWidth();
                int padding = DensityUtils.dip2px(InformationDetailsActivity.this, 50);
                int mWidth = DensityUtils.px2dip(InformationDetailsActivity.this, width);
                String vWidth = String.valueOf(mWidth - 40);
                // 将超出宽度的图片缩小到屏幕可用宽度
                view.loadUrl("javascript:" + "function ResizeImages() {"
                        + "var myimg,oldwidth;" + "var maxwidth = document.body.clientWidth;" //屏幕宽度
                        + "for(i=0;i <document.images.length;i++){" + "myimg = document.images[i];"
                        + "if(myimg.width > " + vWidth + "){" + "oldwidth = myimg.width;"
                        + "myimg.width =" + vWidth + ";" + "}" + "}" + "}");
                // The previous javascript: URL only defines ResizeImages in the page; this second
                // call runs it, so the two loads must stay in this order.
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }

    /**
     * 获取相关的网页数据
     */
    private void getData() {
        // type picks both the endpoint and the field mapping. "platform_news_details" labels the
        // last field as source and fills it from from_site with publish_time. Any other value
        // labels it as category and uses getXinFangCategoryDetails, create_time and the category
        // name.
        if (type.equals("platform_news_details")) {
            txtSourceTitle.setText("来源");
            //行业资讯
            Api.getInstance().getCategoryDetails(serial_number)
                    .compose(RxScheduler.observableTransformer())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // Shows the loading dialog when the request is subscribed; the success
                            // path and the error path both dismiss it.
                            showLoadingDialog("");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Passing "" dismisses without a toast. A non-zero code goes to
                        // StateUtils.codeAnalysis, and a thrown error is turned into a message
                        // that dismissLoadingDialog shows as a toast.
                        dismissLoadingDialog("");
                        if (response.getCode() == 0) {
                            txtWebTitle.setText(response.getData().getTitle());
                            txtWebTime.setText(response.getData().getPublish_time());
                            txtSource.setText(response.getData().getFrom_site());
                            // The article body arrives as an HTML string and is loaded directly,
                            // not by URL.
                            webView.loadData(response.getData().getContent(), "text/html", "utf-8");
                        } else {
                            StateUtils.codeAnalysis(this, response.getCode(), response.getMsg());
                        }
                    }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
        } else {
            txtSourceTitle.setText("分类");
            Api.getInstance().getXinFangCategoryDetails(serial_number)
                    .compose(RxScheduler.observableTransformer())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // Same dialog handling as the other branch: it is shown on subscribe
                            // and closed in both result callbacks.
                            showLoadingDialog("");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        dismissLoadingDialog("");
                        if (response.getCode() == 0) {
                            txtWebTitle.setText(response.getData().getTitle());
                            txtWebTime.setText(response.getData().getCreate_time());
                            txtSource.setText(response.getData().getCategory().getName());
                            webView.loadData(response.getData().getContent(), "text/html", "utf-8");
                        } else {
                            StateUtils.codeAnalysis(this, response.getCode(), response.getMsg());
                        }
                    }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
        }
    }


    /**
     * 删除关联房源
     */
    private void delHouse() {
        // Reverts the card to the add button and empties the id and type, so the next share
        // request carries no house.
        layoutHouseData.setVisibility(View.GONE);
        tvAddHouse.setVisibility(View.VISIBLE);
        houseId = "";
        houseType = "";
    }

    private void addHouse() {

    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        toolbarTitle.setText("资讯详情");
        // The share icon does not reuse earlier data: each tap fetches fresh share data using the
        // current serial_number, type, houseId and houseType, so a house attached or removed just
        // before the tap is reflected.
        initToolbarNav(toolbar);
        ivToolbarOther.setVisibility(View.VISIBLE);
        ivToolbarOther.setImageResource(R.drawable.ico_share_black);
        ivToolbarOther.setOnClickListener(v -> {
            Api.getInstance().getShare(serial_number, type, houseId, houseType)
                    .compose(RxScheduler.observableTransformer())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showLoadingDialog("分享");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        dismissLoadingDialog("");
                        if (response.getCode() == 0) {
                            // Only a code of 0 opens the share board; the short_code from the same
                            // response is passed along for the tracking call.
                            fenxiang(response.getData(), response.getData().getShort_code());
                        } else {
                            StateUtils.codeAnalysis(this, response.getCode(), response.getMsg());
                        }
                    }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
        });
    }

    public void fenxiang(ShareBean.DataBean dataBean, String short_code) {
        // Opens a board offering only WeChat friends and Moments. The "hello" text is only on this
        // board action; each tap builds a second ShareAction with its own media and starts the
        // real share.
        new ShareAction(this)
                .withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The tracking event is sent with short_code as soon as either platform is
                        // tapped, before the share itself starts.
                        BuriedPointUtils.getInstance().executeBuriedPoint(short_code);//埋点
                        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            //微信朋友圈
                            String des = " ";
                            UMImage thumb = new UMImage(InformationDetailsActivity.this, dataBean.getImage());
                            // Moments gets a plain web link to h5_url with the image as thumbnail.
                            // If introduce is empty, the description falls back to a single space.
                            UMWeb web = new UMWeb(dataBean.getH5_url());
                            web.setTitle(dataBean.getTitle());//标题
                            web.setThumb(thumb);  //缩略图
                            web.setDescription(!TextUtils.isEmpty(dataBean.getIntroduce()) ? dataBean.getIntroduce() : des);//描述
                            new ShareAction(InformationDetailsActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(shareListener)
                                    .share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                            //微信好友
                            String des = " ";
                            // Friends get a mini-program card: path comes from xcx_url, the target
                            // program from xcx_origin_id, and h5_url goes to the UMMin
                            // constructor.
                            UMMin umMin = new UMMin(dataBean.getH5_url());
                            umMin.setThumb(new UMImage(InformationDetailsActivity.this, dataBean.getImage()));  //小程序消息封面图片
                            umMin.setTitle(dataBean.getTitle());  //小程序消息title
                            umMin.setDescription(!TextUtils.isEmpty(dataBean.getIntroduce()) ? dataBean.getIntroduce() : des);//小程序消息描述
                            umMin.setPath(dataBean.getXcx_url());
                            umMin.setUserName(dataBean.getXcx_origin_id());
                            //微信小程序
                            new ShareAction(InformationDetailsActivity.this).withMedia(umMin)
                                    .setPlatform(share_media)//传入平台
                                    .setCallback(shareListener)//回调监听器
                                    .share();

                        }
                    }
                })
                .open();
    }

    /**
     * Passed as the result callback to both share actions built in fenxiang.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public void showLoadingDialog(String msg) {
        // The message is ignored when showing; only the dismiss side uses its argument.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // Toasts only a non-empty message, so successful requests, which pass "", close the dialog
        // silently.
        if (!TextUtils.isEmpty(msg))
            ToastUtils.show(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the house picker result is handled here. Every other request code is forwarded to
        // UMShareAPI so UMeng can finish its platform callbacks. A null data Intent or a result
        // other than RESULT_OK leaves the current attachment unchanged.
        if (requestCode == REQUEST_SELECTED_HOUSE_CODE) {
            if (data != null) {
                if (resultCode == Activity.RESULT_OK) {
                    // house_flag picks which bean the select_house JSON string is parsed into with
                    // fastjson. The card is shown and houseType set before the switch.
                    String flag = data.getStringExtra("house_flag");
                    layoutHouseData.setVisibility(View.VISIBLE);
                    tvAddHouse.setVisibility(View.GONE);
                    String jsonObject = data.getStringExtra("select_house");
                    houseType = flag;
                    switch (flag) {
                        case "xinfang":
                            NewHouseListBean.DataBean.HousesBean xinFangBean = JSONObject.parseObject(jsonObject, NewHouseListBean.DataBean.HousesBean.class);
                            houseId = xinFangBean.getSerial_number_quarters();
                            Glide.with(this).load(xinFangBean.getImage()).into(imgHouse);
                            txtHouseTitle.setText(xinFangBean.getName());
                            // A danjia of "0" shows the pending-price text; otherwise the unit
                            // price gets a per-square-metre unit, so "25000" becomes "25000元/m²".
                            txtHousePrice.setText(!xinFangBean.getDanjia().equals("0") ? (xinFangBean.getDanjia() + "元/m²") : "价格待定");
                            List<NewHouseListBean.DataBean.HousesBean.ZhuzhaileixingBean> listBean = xinFangBean.getZhuzhaileixing();
                            // The first residential type name is included only when the list is
                            // non-empty. City X, district Y, type Z and area 89 give "X-Y | Z |
                            // 建面89㎡"; without a type the result is "X-Y | 建面89㎡".
                            if (listBean != null && listBean.size() > 0) {
                                txtHouseDesc.setText(xinFangBean.getCity_name() + "-" + xinFangBean.getDistrict_name() + " | " +
                                        listBean.get(0).getName() + " | " + "建面" + xinFangBean.getArea_name() + "㎡");
                            } else {
                                txtHouseDesc.setText(xinFangBean.getCity_name() + "-" + xinFangBean.getDistrict_name() + " | " +
                                        "建面" + xinFangBean.getArea_name() + "㎡");
                            }
                            addHouse();
                            break;
                        case "ershoufang":
                            SecondHouseListBean.DataBean.ListBean secondBean = JSONObject.parseObject(jsonObject, SecondHouseListBean.DataBean.ListBean.class);
                            // Second-hand listings are keyed by serial_number, and their total
                            // price is shown in units of 万元 with no zero check.
                            houseId = secondBean.getSerial_number();
                            Glide.with(this).load(secondBean.getImage()).into(imgHouse);
                            txtHouseTitle.setText(secondBean.getHouse_title());
                            txtHousePrice.setText(secondBean.getTotal_price() + "万元");
                            txtHouseDesc.setText(secondBean.getHuxing() + " | " + secondBean.getJianzhu_area() + "㎡" + " | " + secondBean.getOrientation() + " | 建面 " + secondBean.getHouse_name());
                            addHouse();
                            break;
                        case "zufang":
                            RentHouseListBean.DataBean.ListBean rentBean = JSONObject.parseObject(jsonObject, RentHouseListBean.DataBean.ListBean.class);
                            houseId = rentBean.getSerial_number();
                            Glide.with(this).load(rentBean.getImage()).into(imgHouse);
                            txtHouseTitle.setText(rentBean.getHouse_title());
                            // A zujin of "0" shows the pending-price text; otherwise the rent is
                            // shown per month, so "3000" becomes "3000元/月".
                            txtHousePrice.setText(!rentBean.getZujin().equals("0") ? (rentBean.getZujin() + "元/月") : "价格待定");
                            txtHouseDesc.setText(rentBean.getHuxing() + " | " + "建面" + rentBean.getJianzhu_area() + "m²" + " | " + rentBean.getOrientation());
                            addHouse();
                            break;
                    }
                }
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }
}
