/*
 * Builds a centred calendar share card as a dialog and lets the user share it as an image. The
 * card shows the date, a lunar date worked out from that date, a text, a background picture, a QR
 * code and the agent's details, plus one house whose image and title come from the API or from
 * listString, depending on houseFlag. Tapping the share area asks for storage permission, draws
 * the share layout to a file, uploads it, and opens a share board for WeChat, WeChat Moments and
 * QQ with the image URL the server returns. Callers construct the dialog, call builder(), then
 * call show(); the Order callbacks report each stage of the upload.
 */
package veldetor.agent.room.personal.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import veldetor.agent.room.personal.ui.fragment.residence.model.AllResidenceListResponse;
import veldetor.agent.room.personal.utils.BitMapUtil;
import veldetor.agent.room.personal.utils.BuriedPointUtils;
import veldetor.agent.room.personal.utils.GsonUtils;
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

/**
 * @describe 日历
 */

public class ShareRiliSingleDialog {
    private static final String TAG = "ShareUserDialog";
    Activity context;
    Dialog dialog;
    private Window window;
    String time;
    String img;
    String title;
    private TextView tvHouseTitle;
    private ImageView ivImg;
     String houseFlag;
     String erweimaFlag;
     String jingxuanSelectHouseNum;
    /**
     * Host callback; it receives only upload events from the share click and never the house-list
     * requests.
     */
    Order order;
    private ImageView ivHouseType;

    /**
     * Upload hooks for the host: showDialog when the upload subscribes, dismisDialog with the
     * server id when the response code is 0, and error with a message on a non-zero code or a
     * failed request.
     */
    public interface Order {
        void dismisDialog(String id);

        void showDialog();

        void error(String msg);
    }

    String token;
    private String erweima;
    private TextView tvErweimaText;
    String userName;
    String userHead;
    String storeName;
    String userShopName;
    String short_code;
    /**
     * JSON array read only by the office_building branch of builder(); only the second constructor
     * sets it.
     */
    String listString;

    /**
     * Leaves listString null, so use this form only when houseFlag selects an API-backed house
     * type rather than office_building.
     */
    public ShareRiliSingleDialog(Activity context, String erweima, String jingxuanSelectHouseNum,
                                 String houseFlag, String erweimaFlag, String userShopName, String storeName, String img, String time, String title, String token, String userName, String userHead, String short_code, Order order) {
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
        this.userName = userName;
        this.userHead = userHead;
        this.storeName = storeName;
        this.userShopName = userShopName;
        this.short_code = short_code;
    }

    /**
     * Same as the first constructor but also takes listString, which the office_building branch
     * parses for its house image and title.
     */
    public ShareRiliSingleDialog(Activity context, String erweima, String jingxuanSelectHouseNum,
                                 String houseFlag, String erweimaFlag, String userShopName, String storeName,
                                 String img, String time, String title, String token, String userName, String userHead, String listString, String short_code, Order order) {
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
        this.userName = userName;
        this.userHead = userHead;
        this.storeName = storeName;
        this.userShopName = userShopName;
        this.listString = listString;
        this.short_code = short_code;
    }

    /**
     * Inflates and fills the card, starts the asynchronous image and house loads, and wires the
     * share click; it must run before show(), which uses the dialog created here.
     */
    public ShareRiliSingleDialog builder() {
        dialog = new Dialog(context, R.style.QrDialog);
        window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_single_rili, null);
        window.setContentView(view);
        // Full width and content height, so the card's height follows the inflated layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //二维码
        ImageView ivCode = view.findViewById(R.id.iv_qr_code);
        Glide.with(context).load(erweima).into(ivCode);
        TextView tvRiqi = view.findViewById(R.id.tv_riqi);
        tvRiqi.setText(time);
        //农历
        TextView tvNonli = view.findViewById(R.id.tv_nonli);
        // time must hold three hyphen-separated integers in year-month-day order; with fewer parts
        // the indexing throws, and a non-numeric part throws from parseInt, both out of builder().
        String[] s = time.trim().split("-");
        String nl = LunarUtil.oneDay(Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2]));
        tvNonli.setText(nl);
        //内容
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(this.title);
        LinearLayout llBg = (LinearLayout) view.findViewById(R.id.ll_bg);
        // The background arrives asynchronously, so the dialog can appear before its background is
        // set.
        Glide.with(context).asBitmap().load(this.img).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                llBg.setBackground(bitmapDrawable);
            }
        });
        //房源信息
        ivImg = (ImageView) view.findViewById(R.id.iv_img);
        ivHouseType = (ImageView) view.findViewById(R.id.iv_house_type);
        tvHouseTitle = (TextView) view.findViewById(R.id.tv_house_title);
        tvErweimaText = (TextView) view.findViewById(R.id.tv_erweima_text);

        //用户信息
        ImageView ivHead = (ImageView) view.findViewById(R.id.iv_head);
        Glide.with(context).load(userHead).into(ivHead);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(userName);
        TextView tvUserShopName = (TextView) view.findViewById(R.id.tv_user_shop_name);
        TextView tvUserShopName2 = (TextView) view.findViewById(R.id.tv_user_shop_name2);
        // A null storeName shows as just the prefix, not the word null.
        tvUserShopName.setText("店铺:" + (storeName == null ? "" : storeName));
        tvUserShopName2.setText(this.userShopName);

        //类型
        if (houseFlag.equals("xinfang")) {
            ivHouseType.setImageResource(R.drawable.lable_xinfang);
            getNewHouse();
        } else if (houseFlag.equals("ershoufang")) {
            ivHouseType.setImageResource(R.drawable.lable_ershoufang);
            getSecondHouse();
        } else if (houseFlag.equals("zufang")) {
            ivHouseType.setImageResource(R.drawable.lable_zufang);
            getRentHouse();
        } else if (houseFlag.equals("office_building")) {
            ivHouseType.setVisibility(View.GONE);
            // Only the first parsed item is shown; an empty list makes get(0) throw.
            List<AllResidenceListResponse.DataBean.ListBean> list = GsonUtils.parseArray(listString, AllResidenceListResponse.DataBean.ListBean.class);
            Glide.with(context).load(list.get(0).getMain_image()).into(ivImg);
            tvHouseTitle.setText(list.get(0).getHouse_name());
        }
        //二维码
        if (erweimaFlag.equals("公司二维码")) {
            tvErweimaText.setText("长按识别二维码，看经纪公司房源");
        } else if (erweimaFlag.equals("门店二维码")) {
            tvErweimaText.setText("长按识别二维码，看本店全部房源");
        } else if (erweimaFlag.equals("个人二维码")) {
            tvErweimaText.setText("长按识别二维码，看我管理的房源");
        } else if (erweimaFlag.equals("房源二维码")) {
            tvErweimaText.setText("长按识别二维码，看优选房源详情");
        }
        // Only this region is captured and shared, not the whole dialog.
        LinearLayout shareLayout = (LinearLayout) view.findViewById(R.id.ll_share);
        View shareRiliFenxiang = view.findViewById(R.id.ll_fenxiang);
        // Permission is requested on every tap, because the capture is written to a file before
        // upload.
        shareRiliFenxiang.setOnClickListener(v -> XXPermissions.with(context).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (!allGranted) {
                    ToastUtils.show("很遗憾你把本地存储权限禁用了。请务必开启存储权限享受我们提供的服务");
                    return;
                }
                //上传分享区域截图
                Bitmap shareBitmap = BitMapUtil.createBitmapFromView(shareLayout);
                File file = BitMapUtil.getFile(shareBitmap);
                RequestBody requestBody = RequestBody
                        .create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part
                        .createFormData("image", file.getName(), requestBody);
                // The upload reads from the file, so the bitmap can be freed once the file exists.
                shareBitmap.recycle();
                // The timestamp is sent as whole seconds since the epoch; for example
                // 1700000000123 ms becomes "1700000000".
                Api.getInstance().upLoadRiliImg(body, token, "1", "Android " + Build.VERSION.SDK,
                        Constant.VERSION, (System.currentTimeMillis() / 1000) + "",
                        "0", "YOUR_API_SECRET")
                        .compose(RxScheduler.observableTransformer())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Runs when the request is subscribed, letting the host show its
                                // progress indicator before the upload starts.
                                order.showDialog();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            // Code 0 marks success; the returned id goes back to the host and the
                            // returned image URL becomes the shared media.
                            if (bean.getCode() == 0) {
                                //分享
                                order.dismisDialog(bean.getData().getId());
                                UMImage image = new UMImage(context, bean.getData().getImage());
                                // This action only opens the board; the real share is built in the
                                // click callback for the chosen platform, after logging the share
                                // event with short_code.
                                new ShareAction(context)
                                        .withText("hello")
                                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                                                SHARE_MEDIA.QQ)
                                        .setShareboardclickCallback(new ShareBoardlistener() {
                                            @Override
                                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                                //分享埋点
                                                BuriedPointUtils.getInstance().executeBuriedPoint(short_code);
                                                new ShareAction(context).withText("hello")
                                                        .setPlatform(share_media)
                                                        .withMedia(image)
                                                        .share();
                                            }
                                        })
                                        .open();
                                // Closed right after opening the board, so only the share board
                                // remains on screen.
                                dialog.dismiss();
                            } else {
                                // The host gets a generic message, while the server code and
                                // message go to StateUtils for code-specific handling.
                                order.error("请求失败");
                                StateUtils.codeAnalysis(context, bean.getCode(), bean.getMsg());
                            }
                        }, e -> {
                            // Transport or parsing failures are turned into a readable message for
                            // the host.
                            order.error(ExceptionHelper.handleException(e));
                        });
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never means the permission was permanently refused, so the user is sent to the
                // settings page; otherwise a toast reports the failure.
                if (never) {
                    XXPermissions.startPermissionActivity(context, permissions);
                } else {
                    ToastUtils.show("获取权限失败");
                }
            }
        }));
        return this;
    }

    /**
     * 出租
     */
    private void getRentHouse() {
        // Rental house: fetches the selected listings, shows the first one's image and house_name,
        // leaves the views unchanged for a null or empty list, and toasts on failure.
        Api.getInstance().rentSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    List<RentHouseListBean.DataBean.ListBean> list = bean.getData().getList();
                    if (list != null) {
                        if (list.size() > 0) {
                            Glide.with(context).load(list.get(0).getImage()).into(ivImg);
                            tvHouseTitle.setText(list.get(0).getHouse_name());
                        }
                    }
                }, e -> {
                    ToastUtils.show(ExceptionHelper.handleException(e));
                });
    }

    /**
     * 新房
     */
    private void getNewHouse() {
        // New house: same flow as getRentHouse, but reads the houses list and shows the first
        // item's name.
        Api.getInstance().newSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    List<NewHouseListBean.DataBean.HousesBean> list = bean.getData().getHouses();
                    if (list != null) {
                        if (list.size() > 0) {
                            Glide.with(context).load(list.get(0).getImage()).into(ivImg);
                            tvHouseTitle.setText(list.get(0).getName());
                        }
                    }
                }, e -> {
                    ToastUtils.show(ExceptionHelper.handleException(e));
                });
    }

    /**
     * 二手房
     */
    private void getSecondHouse() {
        // Second-hand house: same flow as getRentHouse, reading the first item's image and
        // house_name.
        Api.getInstance().secondSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    List<SecondHouseListBean.DataBean.ListBean> list = bean.getData().getList();
                    if (list != null) {
                        if (list.size() > 0) {
                            Glide.with(context).load(list.get(0).getImage()).into(ivImg);
                            tvHouseTitle.setText(list.get(0).getHouse_name());
                        }
                    }
                }, e -> {
                    ToastUtils.show(ExceptionHelper.handleException(e));
                });
    }

    /**
     * Requires builder() first, or dialog is still null; the isShowing check makes repeated calls
     * show the dialog only once.
     */
    public ShareRiliSingleDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }
}
