/*
 * Shows the signed-in agent's business card and lets it be saved or shared as an image. The card
 * is filled from the inherited user object: template background, avatar, name and mobile, shop
 * name, main-house line, and a QR code fetched from the server. onCreate binds the views and fills
 * them once. Each onResume then refetches user info, copies it onto user, saves it as JSON, and
 * calls initView again if key fields changed. Save and share both render rlShareView to a bitmap;
 * for sharing, that bitmap is kept in bitmapFromView until shareListener recycles it.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.liebian.MingpianModelActivity;
import veldetor.agent.room.personal.ui.activity.liebian.model.QrCodeBean;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.utils.BitMapUtil;
import veldetor.agent.room.personal.utils.SavePictureUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCardActivity extends BaseActivity {
    private static final String TAG = "MyCardActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_share_view)
    RelativeLayout rlShareView;
    @BindView(R.id.tv_change_mingpian)
    TextView tvChangeMingpian;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_shop_name)
    TextView tvUserShopName;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_main_house)
    TextView tvMainHouse;
    /**
     * Rendered card for the current share, written on each share click and recycled by
     * shareListener once the share ends, fails or is cancelled.
     */
    private Bitmap bitmapFromView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取当前窗口
        Window window = getWindow();
        //设置 flag
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_my_card);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Must follow setContentView because binding looks views up in the inflated layout; the
        // returned unbinder is kept in the inherited field for later release.
        unbinder = ButterKnife.bind(this);

        initToolbar();
        initView();
    }

    /**
     * Runs from onCreate and again whenever getUserInfo sees changed data, so every call repaints
     * all card fields and also issues a new QR code request.
     */
    private void initView() {
        // Placeholder and error image are the same resource, so the card has a background while
        // loading and also when the template URL is missing or fails to load.
        Glide.with(this).load(user.getMingpian_muban_image()).placeholder(R.drawable.liebian_mp_bg1).error(R.drawable.liebian_mp_bg1).into(ivBg);
        // 加载头像
        Glide.with(this).load(user.getTouxiang_image()).into(ivHead);
        // For example, name A with mobile 123 is shown as "A (123)".
        tvUserName.setText(user.getName() + " (" + user.getMobile() + ")");
        tvUserShopName.setText(user.getShop_name());
        String mainHouse = user.getMainHouse();
        // A null or empty main-house string falls back to a fixed placeholder text instead of
        // showing nothing after the label.
        if (TextUtils.isEmpty(mainHouse)) {
            mainHouse = "暂无";
        }
        tvMainHouse.setText("主营小区:" + mainHouse);
        // 获取二维码
        getQrCode();
    }

    /**
     * Asks for the QR code of type agent_info that is tied to this user's personnel_serial_number,
     * so the code follows whatever serial number user holds at call time.
     */
    private void getQrCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "agent_info");
        params.put("relevance_field", "personnel_serial_number");
        params.put("relevance_value", user.getPersonnel_serial_number());
        // Subscribing on io and observing on the main thread keeps the network call off the UI
        // thread while the Glide load into ivQrCode runs on it.
        Api.getInstance().getQrCode(params)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((QrCodeBean bean) -> {
                    // Only code 0 updates the image; any other code, or a failed request, leaves
                    // ivQrCode showing whatever it had before.
                    if (bean.getCode() == 0) {
                        // The xcx_erweima image is preferred; erweima_with_logo is used only when
                        // that field is empty.
                        if (StringUtil.isEmpty(bean.getData().getXcx_erweima())) {
                            Glide.with(MyCardActivity.this).load(bean.getData().getErweima_with_logo()).into(ivQrCode);
                        } else {
                            Glide.with(MyCardActivity.this).load(bean.getData().getXcx_erweima()).into(ivQrCode);
                        }
                    }
                }, (Throwable e) -> {

                });
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("我的名片");
    }

    @Override
    public void showLoadingDialog(String prompt) {
        showProgressDialog();
    }

    /**
     * An empty prompt just closes the progress dialog; a non-empty one is also shown to the user
     * as the failure reason.
     */
    @Override
    public void dismissLoadingDialog(String prompt) {
        closeProgressDialog();
        if (prompt.length() > 0) {
            Toast.makeText(this, "请求失败，" + prompt, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clicks reach here through the binding class, one handler for all three views, chosen by view
     * id.
     */
    @OnClick({R.id.tv_change_mingpian, R.id.ll_save_card, R.id.ll_push_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_mingpian:
                Intent intent = new Intent(this, MingpianModelActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_save_card:
                // 保存切图到本地
                checkSavePermission(this, rlShareView);
                break;
            case R.id.ll_push_card:
                // 推送切图到微信或QQ
                bitmapFromView = BitMapUtil.createBitmapFromView(rlShareView);
                // Held in a final local so the board callback shares this same image whichever
                // platform is picked.
                final UMImage image = new UMImage(this, bitmapFromView);
                // This first ShareAction only opens a board limited to three platforms; picking
                // one runs the callback, which builds a second ShareAction for that platform
                // carrying the image and shareListener.
                new ShareAction(this).withText("hello")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                new ShareAction(MyCardActivity.this).withText("hello")
                                        .setPlatform(share_media)
                                        .setCallback(shareListener)
                                        .withMedia(image)
                                        .share();
                            }
                        })
                        .open();
                break;
        }
    }

    /**
     * Static and using only its arguments, so it needs no activity state. All storage permissions
     * granted renders the view and saves it; a partial grant only shows a toast; a permanent
     * denial opens the permission settings page; any other denial shows a toast.
     */
    public static void checkSavePermission(Context context, View view) {
        XXPermissions.with(context)
                .permission(Permission.Group.STORAGE)//设置获取权限
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // The view is rendered at grant time, so the file holds the card as it
                            // looks when permission arrives, not when the button was tapped.
                            new SavePictureUtils().saveBitmap(createBitmapFromView(view));
                        } else {
                            com.hjq.toast.ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            //需要进入设置界面申请权限
                            XXPermissions.startPermissionActivity(context, permissions);
                        } else {
                            com.hjq.toast.ToastUtils.show("获取权限失败");
                        }
                    }
                });
    }

    /**
     * Every ending callback (result, error, cancel) recycles the shared bitmap; the isRecycled
     * check stops a second ending callback from recycling it again. onStart leaves it alone
     * because the share still needs the image.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            Log.e(TAG, "onStart" + platform.toString());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e(TAG, "onResult" + platform.toString());

            if (!bitmapFromView.isRecycled()) {
                bitmapFromView.recycle();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e(TAG, "onError" + platform.toString());
            Log.e(TAG, "onError" + t.toString());
            if (!bitmapFromView.isRecycled()) {
                bitmapFromView.recycle();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e(TAG, "onCancel" + platform.toString());

            if (!bitmapFromView.isRecycled()) {
                bitmapFromView.recycle();
            }
        }
    };

    /**
     * An ImageView showing a BitmapDrawable returns that drawable's own bitmap. Any other view is
     * drawn into a new ARGB_8888 bitmap of its current size, e.g. 1080 by 1600 pixels takes
     * 1080*1600*4 = 6,912,000 bytes. A view with zero width or height makes Bitmap.createBitmap
     * throw IllegalArgumentException, so the view must already be laid out.
     */
    public static Bitmap createBitmapFromView(View view) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Detaches the bitmap from the canvas once drawing is done; the bitmap keeps the drawn
            // pixels.
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * On code 0 it builds the main-house string and always copies module_info, single_name and
     * need_pay onto user. If the compared fields match, it saves user and stops. Otherwise it
     * copies the remaining fields, saves, and repaints through initView. Non-zero codes go to
     * StateUtils, and request errors become a toast.
     */
    private void getUserInfo() {

        Api.getInstance().getUserInfo()
                .compose(RxScheduler.observableTransformer())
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
                            //保存主营小区信息
                            StringBuffer mainHouseNames = new StringBuffer();
                            try {
                                // Each house name is followed by a space, e.g. houses A and B give
                                // "A B ", trailing space included; the stored mainHouse was built
                                // the same way, so the equality check below compares like with
                                // like.
                                for (int i = 0; i < bean.getData().getZhuying().size(); i++) {
                                    mainHouseNames.append(bean.getData().getZhuying().get(i).getHouse_name() + " ");
                                }
                                user.setModule_info(bean.getData().getModule_info());
                                user.setSingle_name(bean.getData().getSingle_name());
                                user.setNeed_pay(bean.getData().isNeed_pay());
                                // Counts as unchanged only when mainHouse and name are both
                                // non-empty and equal to the new values, the template URL is equal
                                // (null-safe), and single_serial_number is non-empty; any failure
                                // takes the full-update branch.
                                if (!TextUtils.isEmpty(user.getMainHouse()) && user.getMainHouse().equals(mainHouseNames.toString())
                                        && !TextUtils.isEmpty(user.getName()) && user.getName().equals(bean.getData().getName())
                                        && TextUtils.equals(user.getMingpian_muban_image(), bean.getData().getMingpian_muban_image())
                                        && !TextUtils.isEmpty(user.getSingle_serial_number())) {
                                    // 内容相同不更新

                                    SharedPreUtils.getInstance(MyCardActivity.this).saveUser(new Gson().toJson(user));
                                } else {

                                    user.setShop_serial_number(bean.getData().getShop_serial_number());
                                    user.setPersonnel_serial_number(bean.getData().getPersonnel_serial_number());
                                    user.setMobile(bean.getData().getMobile());
                                    user.setName(bean.getData().getName());
                                    user.setTouxiang_image(bean.getData().getTouxiang_image());
                                    user.setShop_name(bean.getData().getShop_name());
                                    user.setJuese(bean.getData().getJuese());
                                    user.setStore_serial_number(bean.getData().getStore_serial_number());
                                    user.setMingpian_muban_image(bean.getData().getMingpian_muban_image());
                                    user.setMainHouse(mainHouseNames.toString());
                                    user.setLogo_image(bean.getData().getLogo_image());
                                    user.setStore_name(bean.getData().getStore_name());
                                    user.setSingle_serial_number(bean.getData().getSingle_serial_number());

                                    SharedPreUtils.getInstance(MyCardActivity.this).saveUser(new Gson().toJson(user));
                                    // Repaints with the new data, and the QR request inside now
                                    // uses the updated personnel serial number.
                                    initView();
                                }
                            } finally {

                            }
                        } else {
                            // The server code and message go to StateUtils, and user is left
                            // untouched.
                            StateUtils.codeAnalysis(MyCardActivity.this, bean.getCode(), bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The toast text comes from ExceptionHelper's reading of the throwable.
                        ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e));
                    }
                });
    }
}
