/*
 * Shows the signed-in agent's profile page: a cached user record drawn from shared preferences,
 * refreshed from the server, plus a QR code, a shareable card snapshot and an avatar upload flow.
 * On creation it draws the stored user at once while a user-info request runs in the background; a
 * successful reply copies the fields onto the user, saves them and redraws. The inherited user
 * field is shared by every path and is replaced by a fresh parse of the stored JSON on each
 * redraw. Photo picking returns through onActivityResult, then images are compressed and uploaded
 * before the avatar is saved and broadcast.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.cpupons.ui.MeCouponsListActivity;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.liebian.MingpianModelActivity;
import veldetor.agent.room.personal.ui.activity.liebian.model.QrCodeBean;
import veldetor.agent.room.personal.ui.activity.login.LoginActivity;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.ui.activity.wode.MainHouseActivity;
import veldetor.agent.room.personal.ui.activity.wode.MeCustomersActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyBountyActivity;
import veldetor.agent.room.personal.ui.activity.wode.SystemSettingActivity;
import veldetor.agent.room.personal.utils.BitMapUtil;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.CircleImageView;
import veldetor.agent.room.personal.view.PhotographDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description: 我的
 */
public class WodeFragment extends BaseFragment {

    /**
     * Request code for the card-template screen; it differs from the codes 1 (camera) and 2
     * (album) that onActivityResult also handles, and its result triggers a fresh user-info fetch.
     */
    public static final int REQUEST_CHANGE_MING_PIAN_CODE = 123;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_shop_name)
    TextView tvUserShopName;
    @BindView(R.id.tv_main_house)
    TextView tvMainHouse;
    @BindView(R.id.nv_scroll)
    NestedScrollView nvScroll;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    /**
     * The card area whose pixels are captured into a bitmap when the user shares their card.
     */
    @BindView(R.id.rl_share_view)
    RelativeLayout rlShareView;
    /**
     * Camera target path chosen in taksPhoto and read again in onActivityResult case 1, so it must
     * be set before the camera result arrives.
     */
    private File file;
    private static final String TAG = "WodeFragment";
    /**
     * Snapshot of the card area, made on each share click and recycled by whichever share callback
     * ends the share.
     */
    private Bitmap bitmapFromView;

    public static WodeFragment newInstance() {
        return new WodeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, final Bundle savedInstanceState) {
        // Binding must happen before refreshView, which writes to the bound views; getUserInfo
        // runs asynchronously, so the cached user is drawn first and redrawn when the reply lands.
        View view = inflater.inflate(R.layout.fragment_wode, null);
        unbinder = ButterKnife.bind(this, view);
        getUserInfo();
        refreshView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 刷新界面
     */
    public void refreshView() {

        // Re-parses the saved JSON each time, so the shown data is whatever was last saved, not
        // in-memory edits that were never saved.
        user = new Gson().fromJson(SharedPreUtils.getInstance(getContext()).getUser(), UserBean.class);

        // Resets the scroll position so each refresh starts at the top of the page.
        nvScroll.scrollTo(0, 0);

        initView();
    }

    /**
     * Fills all profile views from user and then requests the QR code, so every redraw also issues
     * one QR request.
     */
    private void initView() {


        //加载背景
        Glide.with(this).load(user.getMingpian_muban_image()).placeholder(R.drawable.liebian_mp_bg1).error(R.drawable.liebian_mp_bg1).into(ivBg);
        //加载头像
        Glide.with(this).load(user.getTouxiang_image()).into(ivHead);


        tvUserName.setText(user.getName() + " (" + user.getMobile() + ")");

        tvUserShopName.setText(user.getShop_name());

        //加载主营范围
        String mainHouse;
        // Null and empty values both show the placeholder text instead of a blank area.
        if (TextUtils.isEmpty(user.getMainHouse())) {
            mainHouse = "暂无";
        } else {
            mainHouse = user.getMainHouse();
        }
        tvMainHouse.setText("主营小区:" + mainHouse);

        //加载二维码
        getQrCode();
    }

    /**
     * Asks the server for this agent's QR code, keyed by the user's personnel serial number under
     * the "agent_info" type.
     */
    private void getQrCode() {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "agent_info");
        param.put("relevance_field", "personnel_serial_number");
        param.put("relevance_value", user.getPersonnel_serial_number());

        Api.getInstance()
                .getQrCode(param)
                .compose(RxScheduler.<QrCodeBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only code 0 updates the image: the xcx_erweima value is used when it is
                    // non-empty, otherwise the erweima_with_logo value; any error is swallowed and
                    // the old image stays.
                    if (bean.getCode() == 0) {
                        if (StringUtil.isEmpty(bean.getData().getXcx_erweima())) {
                            Glide.with(WodeFragment.this)
                                    .load(bean.getData().getErweima_with_logo())
                                    .into(ivQrCode);
                        } else {
                            Glide.with(WodeFragment.this)
                                    .load(bean.getData().getXcx_erweima())
                                    .into(ivQrCode);
                        }
                    }
                }, e -> {
                });
    }

    /**
     * The text is ignored; only a progress dialog appears.
     */
    @Override
    public void showLoadingDialog(String loadStr) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String loadStr) {
        closeProgressDialog();
        // A non-empty text is treated as a failure message and toasted after closing the dialog;
        // callers pass "" to close silently.
        if (loadStr.length() > 0) {
            Toast.makeText(getActivity(), "请求失败，" + loadStr, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One handler for all tappable entries, dispatched by view id.
     */
    @OnClick({R.id.iv_head, R.id.ll_wd_sjlr, R.id.ll_wdhk, R.id.tv_change_mingpian, R.id.layout_share_mingpian, R.id.tv_zyxq, R.id.ll_xtsz, R.id.me_coupons})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // A guest is sent to login; a signed-in user gets a choice between camera and
                // album for a new avatar.
                if (!user.isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    PhotographDialog photographDialog = new PhotographDialog(getContext());
                    if (!photographDialog.isShowing()) {
                        photographDialog.show();
                        photographDialog.setFirstButton("拍照", v -> taksPhoto());
                        photographDialog.setSecondButton("相册", v -> IntentUtils.takeSd(getActivity()));
                    }
                }
                break;

            //我的赏金
            case R.id.ll_wd_sjlr:
                getActivity().startActivity(new Intent(getContext(), MyBountyActivity.class));
                break;

            //我的获客
            case R.id.ll_wdhk:
                startActivity(new Intent(getContext(), MeCustomersActivity.class).putExtra("title", "我的获客"));
                break;

            //更换名片
            case R.id.tv_change_mingpian:
                // Launched through the host activity with the card request code, so the result is
                // delivered to the activity.
                getActivity().startActivityForResult(new Intent(getActivity(), MingpianModelActivity.class), REQUEST_CHANGE_MING_PIAN_CODE);
                break;

            //分享我的名片
            case R.id.layout_share_mingpian:

                //生成该布局截图，并转为bitmap
                bitmapFromView = BitMapUtil.createBitmapFromView(rlShareView);
                // The image wraps the snapshot; the first board only lists three platforms, and
                // picking one starts a second share to that platform with the same image and
                // shareListener.
                final UMImage image = new UMImage(getActivity(), bitmapFromView);

                //调出分享面板
                new ShareAction(getActivity()).withText("hello")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                new ShareAction(getActivity()).withText("hello")
                                        .setPlatform(share_media)
                                        .setCallback(shareListener)
                                        .withMedia(image)
                                        .share();
                            }
                        }).open();
                break;

            //主营小区详情
            case R.id.tv_zyxq:
                startActivity(new Intent(getActivity(), MainHouseActivity.class));
                break;

            //系统设置
            case R.id.ll_xtsz:
                startActivity(new Intent(getContext(), SystemSettingActivity.class));
                break;
            //我的优惠卷
            case R.id.me_coupons:
                startActivity(new Intent(getActivity(), MeCouponsListActivity.class));
                break;
        }
    }


    /**
     * 获取用户信息的网络请求
     */
    private void getUserInfo() {
        Api.getInstance()
                .getUserInfo()
                .compose(RxScheduler.<GetUserInfoBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetUserInfoBean>() {
                    @Override
                    public void accept(GetUserInfoBean bean) throws Exception {
                        if (bean.getCode() == 0) {

                            StringBuffer stringBuffer = new StringBuffer();

                            // Joins the house names, each followed by a space, e.g. names "A" and
                            // "B" give "A B ".
                            for (int i = 0; i < bean.getData().getZhuying().size(); i++) {
                                stringBuffer.append(bean.getData().getZhuying().get(i).getHouse_name() + " ");
                            }
                            // Fields are copied onto user and saved before refreshView, because
                            // refreshView re-reads the saved JSON and would otherwise show the old
                            // values.
                            user.setModule_info(bean.getData().getModule_info());
                            user.setSingle_name(bean.getData().getSingle_name());
                            user.setNeed_pay(bean.getData().isNeed_pay());
                            user.setShop_serial_number(bean.getData().getShop_serial_number());
                            user.setPersonnel_serial_number(bean.getData().getPersonnel_serial_number());
                            user.setMobile(bean.getData().getMobile());
                            user.setName(bean.getData().getName());
                            user.setTouxiang_image(bean.getData().getTouxiang_image());
                            user.setShop_name(bean.getData().getShop_name());
                            user.setJuese(bean.getData().getJuese());
                            user.setStore_serial_number(bean.getData().getStore_serial_number());
                            user.setMingpian_muban_image(bean.getData().getMingpian_muban_image());
                            user.setMainHouse(stringBuffer.toString());
                            user.setLogo_image(bean.getData().getLogo_image());
                            user.setStore_name(bean.getData().getStore_name());
                            user.setSingle_serial_number(bean.getData().getSingle_serial_number());

                            // 重新保存user对象到本地
                            SharedPreUtils.getInstance(getActivity()).saveUser(new Gson().toJson(user));

                            // 刷新界面
                            refreshView();
                        } else {
                            // Any non-zero code is passed with its message to StateUtils for
                            // handling.
                            StateUtils.codeAnalysis(getActivity(), bean.getCode(), bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse failures only show a toast; the cached profile stays on
                        // screen.
                        ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                    }
                });
    }

    /**
     * 拍照
     *
     */
    private void taksPhoto() {
        //记录文件
        file = new File(getContext().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");

        //跳转到相机
        IntentUtils.checkCameraPermission(getActivity(), file);

    }

    /**
     * Each of the result, error and cancel callbacks recycles the share snapshot, checking
     * isRecycled so a second call does not recycle it again; onStart only logs.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e(TAG, "onStart" + platform.toString());
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e(TAG, "onResult" + platform.toString());
            // Recycling frees the snapshot's pixels once the share has finished with it.
            if (!bitmapFromView.isRecycled()) {
                bitmapFromView.recycle();
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e(TAG, "onError" + platform.toString());
            Log.e(TAG, "onError" + t.toString());
            if (!bitmapFromView.isRecycled()) {
                bitmapFromView.recycle();
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e(TAG, "onCancel" + platform.toString());
            if (!bitmapFromView.isRecycled()) {
                bitmapFromView.recycle();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //照相请求码
            case 1:
                // Compresses the camera file, leaving images under Luban's 100 KB ignore size as
                // they are, and uploads the result; a compression error ends the flow with no
                // upload.
                Luban.with(getContext())
                        .load(file)
                        .ignoreBy(100)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                sendPhoto(file);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                break;
            // A template change on the server is picked up by fetching the user again, which saves
            // and redraws.
            case REQUEST_CHANGE_MING_PIAN_CODE:
                getUserInfo();
                break;

            //相册请求码
            case 2:

                // Turns the album content URI into a File that Luban can read.
                Uri uri = data.getData();
                File fileFromUri = IntentUtils.getFileFromUri(uri, getContext());
                // With no URI, nothing is compressed or uploaded.
                if (uri != null) {
                    Luban.with(getContext())
                            .load(fileFromUri)
                            .ignoreBy(100)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    sendPhoto(file);

                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            }).launch();
                }
                break;
        }
    }

    /**
     * 发起网络请求上传头像
     *
     * @param file
     */
    private void sendPhoto(File file) {

        // An empty file is skipped, so no request and no loading dialog occur.
        if (file.length() > 0) {
            // The file becomes a multipart part named "image" that keeps the file's own name.
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("image", file.getName(), requestFile);

            // Sends the part with the user's token, the literal "1", an OS string such as "Android
            // 29", the app version and a timestamp in seconds (12345678 ms becomes "12345"); a
            // failure closes the dialog and toasts the error text.
            Api.getInstance()
                    .upLoadHeadImg(body,
                            user.getToken(),
                            "1",
                            "Android " + android.os.Build.VERSION.SDK,
                            Constant.VERSION,
                            String.valueOf(System.currentTimeMillis() / 1000),
                            "0",
                            "YOUR_AUTH_KEY")
                    .compose(RxScheduler.observableTransformer())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // The loading dialog appears when the upload is subscribed, before any
                            // reply.
                            showLoadingDialog("上传图片");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        // An empty text closes the dialog without a toast.
                        dismissLoadingDialog("");
                        if (bean.getCode() == 0) {
                            // On success the new image URL replaces the avatar, is saved with the
                            // user, and other observers of user_info are told to refresh.
                            user.setTouxiang_image(bean.getData().getImage());
                            //加载头像
                            Glide.with(this).load(user.getTouxiang_image()).into(ivHead);
                            //重新保存用户到本地
                            SharedPreUtils.getInstance(getContext()).saveUser(new Gson().toJson(user));
                            GlobalObserverHelper.user_info.notifyObservers("");
                        } else {
                            StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                        }


                    }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
        }
    }


}
