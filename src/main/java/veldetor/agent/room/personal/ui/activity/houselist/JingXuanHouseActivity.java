/*
 * Shows a curated list of houses of one kind under a banner, with a share button in the toolbar.
 * onCreate reads the intent extras: serial_number and type for sharing, jingxuanfangyuan as the
 * list key, house_flag to choose one of three loaders, and selectImage for the banner. Each loader
 * requests its own list kind. When the result is non-empty, it installs a vertical
 * LinearLayoutManager and the matching adapter using item_house_new. Tapping the share icon
 * fetches share data, opens a share board limited to WeChat, and on a pick sends a mini-program
 * message. The dialog hooks wrap the base progress dialog and toast any non-empty text, which is
 * how loader errors reach the user.
 */
package veldetor.agent.room.personal.ui.activity.houselist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.houselist.model.NewHouseListBean;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.activity.liebian.model.ShareBean;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseListBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.NewHouseListAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.RentHouseListAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.SecondHouseListAdapter;
import veldetor.agent.room.personal.utils.BuriedPointUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class JingXuanHouseActivity extends BaseActivity {


    private static final String TAG = "JingXuanHouseActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_other)
    ImageView ivToolbarOther;

    /**
     * Key passed to whichever of the three selected-list requests runs.
     */
    private String jingxuanSelectHouseNum;
    /**
     * Expected values are "xinfang", "ershoufang" and "zufang"; any other value loads no list.
     */
    private String houseFlag;
    private String selectImage;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    /**
     * serial_number and type are sent to getShare on each tap of the share icon.
     */
    private String serial_number;
    private String type;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_jingxuan_house);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView, and initToolbar below uses the bound views, so these
        // three steps stay in this order.
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        type = getIntent().getStringExtra("type");
        initToolbar();
        jingxuanSelectHouseNum = getIntent().getStringExtra("jingxuanfangyuan");
        houseFlag = getIntent().getStringExtra("house_flag");
        selectImage = getIntent().getStringExtra("selectImage");
        // Glide.with(this) ties the banner image request to this activity's lifecycle.
        Glide.with(this).load(selectImage).into(imgBanner);
        if (houseFlag.equals("xinfang")) {
            getYIxianHouseDataNew();
        } else if (houseFlag.equals("ershoufang")) {
            getYIxianHouseData();
        } else if (houseFlag.equals("zufang")) {
            getYixuanHouseDataRent();
        }

    }

    private void initToolbar() {
        toolbarTitle.setText("精选好房");
        initToolbarNav(toolbar);
        ivToolbarOther.setVisibility(View.VISIBLE);
        ivToolbarOther.setImageResource(R.drawable.ico_share_black);
        // Each tap starts a new getShare request; nothing is cached between taps.
        ivToolbarOther.setOnClickListener((v) -> {
            Api.getInstance().getShare(serial_number, type, "", "")
                    .compose(RxScheduler.observableTransformer())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showLoadingDialog("分享");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        dismissLoadingDialog("");
                        // Code 0 hands the share data and its short code to fenxiang; other codes
                        // go to StateUtils.codeAnalysis.
                        if (bean.getCode() == 0) {
                            fenxiang(bean.getData(),bean.getData().getShort_code());
                        } else {
                            StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                        }
                    }, e -> {
                        // A non-empty error message makes dismissLoadingDialog toast it.
                        String errMessage = ExceptionHelper.handleException(e);
                        dismissLoadingDialog(errMessage);
                    });
        });
    }

    private void getYixuanHouseDataRent() {
        // Rent list loader; the list is read directly from the response data.
        Api.getInstance().rentSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    List<RentHouseListBean.DataBean.ListBean> rentHouseList = bean.getData().getList();
                    // A null or empty list leaves the RecyclerView with no layout manager or
                    // adapter, so only the banner shows.
                    if (rentHouseList != null && rentHouseList.size() > 0) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        // All three loaders use the same item layout, item_house_new, with their
                        // own adapter type.
                        RentHouseListAdapter houseListAdapter = new RentHouseListAdapter(R.layout.item_house_new, rentHouseList,true);
                        recyclerView.setAdapter(houseListAdapter);
                    }
                }, e -> {
                    String errMessage = ExceptionHelper.handleException(e);
                    dismissLoadingDialog(errMessage);
                });
    }

    /**
     * 获取新房
     */
    private void getYIxianHouseDataNew() {
        // New-house loader; same flow as the rent loader, but it reads the houses list.
        Api.getInstance().newSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");

                    List<NewHouseListBean.DataBean.HousesBean> newList = bean.getData().getHouses();
                    if ( newList != null && newList.size() > 0) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        NewHouseListAdapter nhousesBeanlistAdapter = new NewHouseListAdapter(R.layout.item_house_new, newList,true);
                        recyclerView.setAdapter(nhousesBeanlistAdapter);
                    }
                }, e -> {
                    String errMessage = ExceptionHelper.handleException(e);
                    dismissLoadingDialog(errMessage);
                });


    }

    /**
     * 获取二手房
     */
    public void getYIxianHouseData() {
        // Second-hand loader; same flow, reading the list field of SecondHouseListBean.
        Api.getInstance().secondSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    List<SecondHouseListBean.DataBean.ListBean> secondHouseList = bean.getData().getList();
                    if (secondHouseList != null && secondHouseList.size() > 0) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        SecondHouseListAdapter houseListAdapter = new SecondHouseListAdapter(R.layout.item_house_new, secondHouseList,true);
                        recyclerView.setAdapter(houseListAdapter);
                    }
                }, e -> {
                    String errMessage = ExceptionHelper.handleException(e);
                    dismissLoadingDialog(errMessage);
                });
    }


    /**
     * 分享
     */
    public void fenxiang(ShareBean.DataBean shareData,String short_code) {

        // The first ShareAction only opens the board with WeChat as its single entry; the actual
        // share is built in the click callback.
        new ShareAction(this).withText("hello").setDisplayList(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, com.umeng.socialize.bean.SHARE_MEDIA share_media) {
                        //埋点
                        BuriedPointUtils.getInstance().executeBuriedPoint(short_code);
                        UMMin umMin = new UMMin(shareData.getH5_url());
                        UMImage image = new UMImage(JingXuanHouseActivity.this, shareData.getImage());
                        umMin.setThumb(image);  //小程序消息封面图片
                        umMin.setTitle(shareData.getTitle());  //小程序消息title
                        // A null or empty introduction becomes a single space, so the description
                        // is never empty.
                        String desc = TextUtils.isEmpty(shareData.getIntroduce()) ? " " : shareData.getIntroduce();
                        umMin.setDescription(desc);//小程序消息描述
                        //分享小程序到微信的目标页面路径
                        umMin.setPath(shareData.getXcx_url());
                        //小程序原始id
                        umMin.setUserName(shareData.getXcx_origin_id());
                        // The second ShareAction sends the mini-program card to the platform
                        // picked on the board, reporting to shareListener.
                        new ShareAction(JingXuanHouseActivity.this)
                                .withMedia(umMin)
                                .setPlatform(share_media)//传入平台
                                .setCallback(shareListener)//回调监听器
                                .share();

                    }
                }).open();
    }

    /**
     * Every callback is empty, so success, error and cancel of a share have no visible effect.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_media, Throwable t) {


        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void showLoadingDialog(String title) {
        // The title is ignored; only the base progress dialog is shown.
        showProgressDialog();

    }

    @Override
    public void dismissLoadingDialog(String title) {
        // Loaders pass "" on success, so no toast appears; on failure the error text is toasted
        // after the dialog closes.
        closeProgressDialog();
        if (!TextUtils.isEmpty(title)) {
            ToastUtils.show(title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the activity result to finish its platform flow and deliver its
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
