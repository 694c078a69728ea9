/*
 * Builds a centered dialog that shows a shareable card: a QR image, a date with its lunar form
 * from LunarUtil, a title, a background image, the user's head image, name and shop names, and two
 * houses fetched according to houseFlag. The constructor only stores values, so builder() must run
 * before show(), because builder() creates the Dialog that show() reads. Tapping the share area
 * requests storage permission, renders llShare to a bitmap, writes it to a file and uploads it as
 * multipart. On success the returned image is offered on a share board, and the caller's Order
 * gets progress, success and error callbacks throughout.
 */
package veldetor.agent.room.personal.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.houselist.model.NewHouseListBean;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.activity.liebian.utils.LunarUtil;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseListBean;
import veldetor.agent.room.personal.utils.BitMapUtil;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShareRiliDoubleDialog {

    /**
     * Stays null until builder() runs; show() and the upload success handler both use it.
     */
    Dialog dialog;
    Activity context;
    private Window window;
    /**
     * Passed straight to Glide as the QR image source for iv_qr_code.
     */
    private String erweima;
    /**
     * Must be three hyphen-separated integers (year, month, day), because builder() splits and
     * parses it without checks.
     */
    String time;
    String img;
    String title;
    /**
     * Must be non-null, since builder() calls equals on it; only "xinfang", "ershoufang" and
     * "zufang" set the labels and start a house request, and any other value leaves both house
     * slots unset.
     */
    String houseFlag;
    /**
     * Must be non-null; it picks the caption under the QR code, and an unmatched value leaves the
     * layout's own text.
     */
    String erweimaFlag;
    /**
     * Sent unchanged as the only argument of whichever house list request builder() starts.
     */
    String jingxuanSelectHouseNum;
    private static final String TAG = "ShareUserDialog";
    /**
     * These views are looked up in builder() and filled later by the asynchronous house requests,
     * so they must be assigned before any request can deliver.
     */
    private ImageView ivHouseType;
    private ImageView ivHouseType2;
    private TextView tvErweimaText;

    private ImageView ivImg;
    private TextView tvHouseTitle;
    private ImageView ivImg2;
    private TextView tvHouseTitle2;
    String userShopName;
    String storeName;
    String userName;
    String userHead;
    /**
     * Sent with the image upload request.
     */
    String token;
    /**
     * Receives the upload callbacks; it must be non-null once the share area is tapped.
     */
    Order order;

    /**
     * Only copies the arguments into fields; no view or dialog exists until builder() is called.
     */
    public ShareRiliDoubleDialog(Activity context, String erweima, String jingxuanSelectHouseNum, String houseFlag, String erweimaFlag, String userShopName, String storeName, String img, String time, String title, String token, String userName, String userHead, Order order) {

        this.context = context;
        this.jingxuanSelectHouseNum = jingxuanSelectHouseNum;
        this.houseFlag = houseFlag;
        this.erweimaFlag = erweimaFlag;
        this.time = time;
        this.img = img;
        this.title = title;
        this.order = order;
        this.token = token;
        this.erweima = erweima;
        this.userShopName = userShopName;
        this.storeName = storeName;
        this.userName = userName;
        this.userHead = userHead;
    }

    /**
     * Creates the dialog, binds the fixed values, starts one house request and wires the share
     * click, then returns this so show() can be chained; calling it again builds a new Dialog and
     * replaces the field.
     */
    public ShareRiliDoubleDialog builder() {
        // 获取Dialog布局
        dialog = new Dialog(context, R.style.QrDialog);
        // 设置Dialog最小宽度为屏幕宽度
        window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_double_rili, null);
        window.setContentView(view);
        // Applied after setContentView so the window fills the screen width and takes its height
        // from the inflated content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ImageView ivErcode = view.findViewById(R.id.iv_qr_code);
        Glide.with(context).load(erweima).into(ivErcode);
        TextView tvRiqi = view.findViewById(R.id.tv_riqi);
        tvRiqi.setText(time);
        // For input such as "2020-1-5", ss holds "2020", "1" and "5"; a value with fewer parts
        // throws ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException,
        // both before the dialog exists.
        String[] ss = time.trim().split("-");
        TextView tvNongliRiqi = view.findViewById(R.id.tv_nonli);
        // The parts are passed in year, month, day order to LunarUtil.oneDay, and its result is
        // shown as text.
        tvNongliRiqi.setText(LunarUtil.oneDay(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]), Integer.parseInt(ss[2])));
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(title);
        final LinearLayout llBg = view.findViewById(R.id.ll_bg);
        // Loaded as a Bitmap into a custom target because the destination is a LinearLayout
        // background, not an ImageView; the background appears only when the load finishes,
        // possibly after the dialog is shown.
        Glide.with(context).asBitmap().load(img).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                llBg.setBackground(bitmapDrawable);
            }
        });


        ivImg = view.findViewById(R.id.iv_img);
        ivHouseType = view.findViewById(R.id.iv_house_type);
        tvHouseTitle = view.findViewById(R.id.tv_house_title);
        ivImg2 = view.findViewById(R.id.iv_img2);
        ivHouseType2 = view.findViewById(R.id.iv_house_type2);
        tvHouseTitle2 = view.findViewById(R.id.tv_house_title2);
        tvErweimaText = view.findViewById(R.id.tv_erweima_text);
        ImageView ivHead = view.findViewById(R.id.iv_head);
        Glide.with(context).load(userHead).into(ivHead);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(userName);
        TextView tvUserShopName = view.findViewById(R.id.tv_user_shop_name);
        TextView tvUserShopName2 = view.findViewById(R.id.tv_user_shop_name2);
        // A null storeName shows just the prefix, while userShopName is set as it is.
        tvUserShopName.setText("店铺:" + (storeName == null ? "" : storeName));
        tvUserShopName2.setText(userShopName);
        // llShare is the area rendered into the uploaded image; it is captured at tap time, so it
        // holds whatever house images and titles have arrived by then.
        LinearLayout llShare = view.findViewById(R.id.ll_share);
        // Each branch sets the same label on both house slots and starts the matching request,
        // which fills the slots later.
        if (houseFlag.equals("xinfang")) {
            ivHouseType.setImageResource(R.drawable.lable_xinfang);
            ivHouseType2.setImageResource(R.drawable.lable_xinfang);
            getNewHouse();
        } else if (houseFlag.equals("ershoufang")) {
            ivHouseType.setImageResource(R.drawable.lable_ershoufang);
            ivHouseType2.setImageResource(R.drawable.lable_ershoufang);
            getSecondHouse();
        } else if (houseFlag.equals("zufang")) {
            ivHouseType.setImageResource(R.drawable.lable_zufang);
            ivHouseType2.setImageResource(R.drawable.lable_zufang);
            getRentHouse();
        }
        if (erweimaFlag.equals("公司二维码")) {
            tvErweimaText.setText("长按识别二维码，看经纪公司房源");
        } else if (erweimaFlag.equals("门店二维码")) {
            tvErweimaText.setText("长按识别二维码，看本店全部房源");
        } else if (erweimaFlag.equals("个人二维码")) {
            tvErweimaText.setText("长按识别二维码，看我管理的房源");
        } else if (erweimaFlag.equals("房源二维码")) {
            tvErweimaText.setText("长按识别二维码，看优选房源详情");
        }
        // Each tap starts a fresh permission request and, if it is granted, a fresh render and
        // upload.
        LinearLayout llFenxiang = view.findViewById(R.id.ll_fenxiang);
        llFenxiang.setOnClickListener(v -> XXPermissions.with(context)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only part of the storage group was granted, and that
                        // case is treated as a refusal.
                        if (!all) {
                            ToastUtils.show("很遗憾你把本地存储权限禁用了。请务必开启存储权限享受我们提供的服务");
                        } else {
                            // The bitmap is taken from llShare's current drawing, then BitMapUtil
                            // writes it to the file that is uploaded.
                            Bitmap bitmap = BitMapUtil.createBitmapFromView(llShare);
                            File file = BitMapUtil.getFile(bitmap);
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            // The file is sent under the form field "image", with its own file
                            // name.
                            MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), fileBody);
                            // Recycled once the file exists; the request body reads the file, not
                            // the bitmap.
                            bitmap.recycle();
                            // Besides the image and token, the request sends "1", an OS string
                            // built from the SDK level, Constant.VERSION, the current Unix time in
                            // whole seconds (12,345 ms gives "12"), "0" and a fixed key string.
                            Api.getInstance().upLoadRiliImg(
                                    part,
                                    token,
                                    "1",
                                    "Android " + android.os.Build.VERSION.SDK,
                                    Constant.VERSION,
                                    System.currentTimeMillis() / 1000 + "",
                                    "0",
                                    "YOUR_API_SECRET")
                                    .compose(RxScheduler.observableTransformer())
                                    .subscribeOn(Schedulers.io())
                                    .doOnSubscribe(new Consumer<Disposable>() {
                                        @Override
                                        public void accept(Disposable disposable) throws Exception {
                                            // Order.showDialog fires when the upload subscription
                                            // starts, before any response.
                                            order.showDialog();
                                        }
                                    }).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(bean -> {
                                                // Only code 0 counts as success, and only then is
                                                // getData() read.
                                                if (bean.getCode() == 0) {
                                                    // The id returned by the server is handed to the
                                                    // caller together with the dismiss signal.
                                                    order.dismisDialog(bean.getData().getId());
                                                    UMImage image = new UMImage(context, bean.getData().getImage());
                                                    // Opens a share board with three platforms; choosing
                                                    // one starts a second ShareAction for that platform
                                                    // with the uploaded image from the server's URL.
                                                    new ShareAction(context)
                                                            .withText("hello")
                                                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                                                            .setShareboardclickCallback(new ShareBoardlistener() {
                                                                @Override
                                                                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                                                    new ShareAction(context).withText("hello").setPlatform(share_media).withMedia(image).share();
                                                                }
                                                            })
                                                            .open();
                                                    // The dialog closes right after the board opens,
                                                    // without waiting for the user to pick a platform.
                                                    dialog.dismiss();

                                                } else {
                                                    // A nonzero code reports a generic failure to Order
                                                    // and also passes the code and server message to
                                                    // StateUtils.codeAnalysis.
                                                    order.error("请求失败");
                                                    StateUtils.codeAnalysis(context, bean.getCode(), bean.getMsg());
                                                }
                                            }, throwable -> {
                                                // Network or parsing failures become a message
                                                // through ExceptionHelper; Order.dismisDialog is not
                                                // called on this path.
                                                order.error(ExceptionHelper.handleException(throwable));
                                            }
                                    );
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the denial is permanent, so the only way forward is the
                        // system permission page for the app.
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(context, permissions);
                        } else {
                            ToastUtils.show("获取权限失败");
                        }
                    }
                }));

        return this;
    }

    /**
     * Fills both house slots only when at least two houses come back; a list of zero or one leaves
     * both slots unchanged, items past the second are ignored, and failures show a toast.
     */
    private void getNewHouse() {
        Api.getInstance().newSelectedHouseList(
                jingxuanSelectHouseNum
        ).compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            // New houses arrive under getHouses() and carry their title in
                            // getName(), unlike the other two lists.
                            List<NewHouseListBean.DataBean.HousesBean> list = bean.getData().getHouses();
                            if (list != null && list.size() > 1) {
                                Glide.with(context).load(list.get(0).getImage()).into(ivImg);
                                tvHouseTitle.setText(list.get(0).getName());
                                Glide.with(context).load(list.get(1).getImage()).into(ivImg2);
                                tvHouseTitle2.setText(list.get(1).getName());
                            }
                        }, throwable -> {
                            ToastUtils.show(ExceptionHelper.handleException(throwable));
                        }
                );
    }

    /**
     * Same flow as getNewHouse, reading getList() and using getHouse_name() for the titles.
     */
    private void getSecondHouse() {
        Api.getInstance().secondSelectedHouseList(
                jingxuanSelectHouseNum
        ).compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            List<SecondHouseListBean.DataBean.ListBean> list = bean.getData().getList();
                            if (list != null && list.size() > 1) {
                                Glide.with(context).load(list.get(0).getImage()).into(ivImg);
                                tvHouseTitle.setText(list.get(0).getHouse_name());
                                Glide.with(context).load(list.get(1).getImage()).into(ivImg2);
                                tvHouseTitle2.setText(list.get(1).getHouse_name());
                            }
                        }, throwable -> {
                            ToastUtils.show(ExceptionHelper.handleException(throwable));
                        }
                );
    }

    /**
     * Same flow as getSecondHouse, applied to the rent house list.
     */
    private void getRentHouse() {
        Api.getInstance().rentSelectedHouseList(
                jingxuanSelectHouseNum
        ).compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            List<RentHouseListBean.DataBean.ListBean> list = bean.getData().getList();
                            if (list != null && list.size() > 1) {
                                Glide.with(context).load(list.get(0).getImage()).into(ivImg);
                                tvHouseTitle.setText(list.get(0).getHouse_name());
                                Glide.with(context).load(list.get(1).getImage()).into(ivImg2);
                                tvHouseTitle2.setText(list.get(1).getHouse_name());
                            }
                        }, throwable -> {
                            ToastUtils.show(ExceptionHelper.handleException(throwable));

                        }
                );
    }

    /**
     * Requires builder() first, since dialog is null before then; the isShowing check makes a
     * repeated call do nothing.
     */
    public ShareRiliDoubleDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    /**
     * Implemented by the caller to follow the upload: showDialog at start, dismisDialog with the
     * new id on success, error with a message on failure.
     */
    public interface Order {
        void showDialog();

        void dismisDialog(String id);

        void error(String errorMsg);
    }
}
