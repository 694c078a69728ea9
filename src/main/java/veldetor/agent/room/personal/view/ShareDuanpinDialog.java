/*
 * Builds a centred share-card dialog that shows an agent's head image, name, shop names, a QR
 * code, a background picture and one listing. When the share button is tapped, it renders the card
 * to an image, uploads it and opens a share board for the uploaded image's URL. The constructor
 * only stores values, and builder() must run before show(), because show() reads the dialog that
 * builder() creates. builder() picks the listing source from houseFlag: three flags fetch a
 * listing asynchronously and fill ivImg and tvHouseTitle when the reply arrives, while
 * "office_building" parses the JSON passed in as list. The upload's progress and outcome reach the
 * caller through the Order callbacks.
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
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseListBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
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

public class ShareDuanpinDialog {
    Activity context;
    Dialog dialog;
    private Window window;
    /**
     * Passed unchanged to whichever listing endpoint houseFlag selects, and only the first listing
     * of the reply is shown.
     */
    String jingxuanSelectHouseNum;
    /**
     * Compared with equals in builder(), so it must not be null; a value outside the four handled
     * flags starts no fetch and leaves the listing image, label and title as the layout sets them.
     */
    String houseFlag;
    /**
     * Chooses the caption under the QR code; it is also dereferenced with equals, so null throws,
     * and an unmatched value keeps the layout's caption.
     */
    String erweimaFlag;
    String img;
    String title;
    /**
     * The caller's hooks for the upload: showDialog when the request is subscribed, dismisDialog
     * with the returned id on code 0, and error otherwise.
     */
    Order order;
    String token;
    private String erweima;
    private static final String TAG = "ShareUserDialog";
    private ImageView ivImg;
    private ImageView ivHouseType;
    private TextView tvHouseTitle;
    private TextView tvErweimaText;
    String headImg;
    String name;
    String storeName;
    /**
     * Handed to BuriedPointUtils each time a platform on the share board is tapped.
     */
    String short_code;
    String shopName;
    /**
     * JSON array of listing items, read only in the office_building branch; only the second
     * constructor sets it, so with the first one it stays null.
     */
    String list;

    /**
     * Stores the inputs without touching any view, and leaves list unset.
     */
    public ShareDuanpinDialog(Activity context, String erweima, String jingxuanSelectHouseNum, String houseFlag, String erweimaFlag
            , String img, String title, String token, String headImg, String name, String shopName, String storeName
            , String short_code, final Order order) {
        this.context = context;
        this.jingxuanSelectHouseNum = jingxuanSelectHouseNum;
        this.houseFlag = houseFlag;
        this.erweimaFlag = erweimaFlag;
        this.img = img;
        this.title = title;
        this.order = order;
        this.token = token;
        this.erweima = erweima;
        this.headImg = headImg;
        this.name = name;
        this.storeName = storeName;
        this.short_code = short_code;
        this.shopName = shopName;
    }

    /**
     * Same as the other constructor, but also takes list, which the office_building flag reads.
     */
    public ShareDuanpinDialog(Activity context, String erweima, String jingxuanSelectHouseNum, String houseFlag, String erweimaFlag
            , String img, String title, String token, String headImg, String name, String shopName, String storeName
            , String list, String short_code, final Order order) {
        this.context = context;
        this.jingxuanSelectHouseNum = jingxuanSelectHouseNum;
        this.houseFlag = houseFlag;
        this.erweimaFlag = erweimaFlag;
        this.img = img;
        this.title = title;
        this.order = order;
        this.token = token;
        this.erweima = erweima;
        this.headImg = headImg;
        this.name = name;
        this.storeName = storeName;
        this.list = list;
        this.short_code = short_code;
        this.shopName = shopName;
    }

    /**
     * Creates the dialog, fills every view and wires the share button, then returns this so show()
     * can be chained; each call creates a new Dialog and replaces the one held in dialog.
     */
    public ShareDuanpinDialog builder() {
        dialog = new Dialog(context, R.style.QrDialog);
        //获取Dialog的窗口对象及其参数：
        window = dialog.getWindow();
        //设置dialog在屏幕居中
        window.setGravity(Gravity.CENTER);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share_duanpin, null);
        //将自定义布局设置到dialog中
        window.setContentView(contentView);
        //设置Dialog的宽度：
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(title);
        ImageView ivHead = contentView.findViewById(R.id.iv_head);
        Glide.with(context).load(headImg).into(ivHead);
        TextView tvName = contentView.findViewById(R.id.tv_name);
        tvName.setText(name);
        TextView tvShopName = contentView.findViewById(R.id.tv_shop_name);
        TextView tvShopName2 = contentView.findViewById(R.id.tv_shop_name2);
        // A null storeName prints as an empty value after the label, instead of the word null.
        tvShopName.setText("店铺："+(storeName==null?"":storeName));
        tvShopName2.setText(shopName);
        ImageView ivQrCode = contentView.findViewById(R.id.iv_qr_code);
        Glide.with(context).load(erweima).into(ivQrCode);
        LinearLayout llBg = contentView.findViewById(R.id.ll_bg);
        // Loads img as a bitmap rather than into an ImageView so it can become the layout
        // background; it is applied whenever Glide finishes, which may be after the dialog is
        // already visible.
        Glide.with(context).asBitmap().load(img)
                .into(new SimpleTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                              BitmapDrawable bd = new BitmapDrawable(resource);
                              llBg.setBackground(bd);
                          }
                      }
                );

        //房产
        ivImg = contentView.findViewById(R.id.iv_img);
        ivHouseType = contentView.findViewById(R.id.iv_house_type);
        tvHouseTitle = contentView.findViewById(R.id.tv_house_title);
        tvErweimaText = contentView.findViewById(R.id.tv_erweima_text);
        //房产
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
            // Reads index 0 without checking the size, so list must hold at least one item for
            // this flag.
            List<AllResidenceListResponse.DataBean.ListBean> listBeans = GsonUtils.parseArray(list, AllResidenceListResponse.DataBean.ListBean.class);
            Glide.with(context).load(listBeans.get(0).getMain_image()).into(ivImg);
            tvHouseTitle.setText(listBeans.get(0).getHouse_name());
        }
        //二维码识别说明
        if (erweimaFlag.equals("公司二维码")) {
            tvErweimaText.setText("长按识别二维码，看经纪公司房源");
        } else if (erweimaFlag.equals("门店二维码")) {
            tvErweimaText.setText("长按识别二维码，看本店全部房源");
        } else if (erweimaFlag.equals("个人二维码")) {
            tvErweimaText.setText("长按识别二维码，看我管理的房源");
        } else if (erweimaFlag.equals("房源二维码")) {
            tvErweimaText.setText("长按识别二维码，看优选房源详情");
        }
        // ll_share is the view drawn into the uploaded picture, so everything inside it is what
        // gets shared.
        LinearLayout shareLayout = contentView.findViewById(R.id.ll_share);
        View llFenxiang = contentView.findViewById(R.id.ll_fenxiang);
        // Storage permission is requested on every tap, before the card is written to a file, and
        // nothing is uploaded unless every permission in the group is granted.
        llFenxiang.setOnClickListener(v -> {
            XXPermissions permission = XXPermissions.with(context).permission(Permission.Group.STORAGE);
            permission.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // all is false when only part of the storage group was granted; that case
                    // shows a toast and does no upload.
                    if (all) {
                        // Draws ll_share as it looks at tap time, so a listing or background still
                        // loading at that moment is missing from the picture.
                        Bitmap cachebmp = BitMapUtil.createBitmapFromView(shareLayout);
                        File imgFile = BitMapUtil.getFile(cachebmp);
                        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
                        //采用multipart/form-data 的方式上传文件
                        MultipartBody.Part body =  //添加图片数据，body名字为 image
                                MultipartBody.Part.createFormData("image", imgFile.getName(), requestBodyFile);
                        // The bitmap is released once the file exists, because the request body
                        // streams from imgFile, not from the bitmap.
                        cachebmp.recycle();
                        // The timestamp argument is the current time in whole seconds, for example
                        // 1700000000123 ms becomes "1700000000"; the platform argument is "Android
                        // " followed by the SDK level string, such as "Android 30".
                        Api.getInstance().upLoadDuanpingImg(body, token, "1", "Android " + Build.VERSION.SDK, Constant.VERSION
                                , (System.currentTimeMillis() / 1000) + "", "0", "YOUR_API_KEY")
                                .compose(RxScheduler.<UploadimgBean>observableTransformer())
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {
                                        // Runs on subscription, before the request is sent, so the
                                        // caller can show its progress UI.
                                        order.showDialog();
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(duanpingResponse -> {
                                    // Only code 0 counts as success; any other code reports "请求失败"
                                    // through order and passes the code and msg to StateUtils.
                                    if (duanpingResponse.getCode() == 0) {
                                        order.dismisDialog(duanpingResponse.getData().getId());
                                        // The share board shares the server's URL for the uploaded
                                        // picture, not the local file.
                                        final UMImage image = new UMImage(context, duanpingResponse.getData().getImage());
                                        // This first ShareAction only opens a board limited to
                                        // three platforms; the actual share is a second
                                        // ShareAction built in the click callback for the platform
                                        // the user picks.
                                        new ShareAction(context).withText("hello")
                                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                                                .setShareboardclickCallback(new ShareBoardlistener() {
                                                    @Override
                                                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                                        // The tap is recorded with short_code before the
                                                        // share starts, whether or not the share later
                                                        // completes.
                                                        BuriedPointUtils.getInstance().executeBuriedPoint(short_code);
                                                        new ShareAction(context).withText("hello")
                                                                .setPlatform(share_media)
                                                                .withMedia(image)
                                                                .share();
                                                    }
                                                }).open();
                                        // The card dialog closes right after the board opens; on a
                                        // non-zero code or an exception it stays open, so the user
                                        // can tap share again.
                                        dialog.dismiss();
                                    } else {
                                        order.error("请求失败");
                                        StateUtils.codeAnalysis(ShareDuanpinDialog.this.context, duanpingResponse.getCode(), duanpingResponse.getMsg());
                                    }
                                }, throwable -> order.error(ExceptionHelper.handleException(throwable)));
                    } else {
                        ToastUtils.show("很遗憾你把本地存储权限禁用了。请务必开启存储权限享受我们提供的服务");
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {

                    // never is true when the system will no longer prompt, so the user is sent to
                    // the app's permission settings instead of seeing a toast.
                    if (never) {
                        XXPermissions.startPermissionActivity(context, permissions);
                    } else {
                        ToastUtils.show("获取权限失败");
                    }
                }
            });
        });


        return this;
    }

    /**
     * Fetches rental listings for jingxuanSelectHouseNum and shows the first one's image and
     * house_name; a null or empty list leaves the views unchanged, and failures only show a toast.
     */
    private void getRentHouse() {
        Api.getInstance().rentSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.<RentHouseListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rentHouseListBean -> {
                    List<RentHouseListBean.DataBean.ListBean> list = rentHouseListBean.getData().getList();
                    if (list != null && list.size() > 0) {
                        Glide.with(context).load(list.get(0).getImage()).into(ivImg);
                        tvHouseTitle.setText(list.get(0).getHouse_name());
                    }
                }, throwable -> {
                    ToastUtils.show(ExceptionHelper.handleException(throwable));
                });
    }

    /**
     * Same flow as getRentHouse, but the new-house reply keeps its items under getHouses() and
     * names them with getName().
     */
    private void getNewHouse() {
        Api.getInstance().newSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.<NewHouseListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newHouseListBean -> {
                    List<NewHouseListBean.DataBean.HousesBean> houses = newHouseListBean.getData().getHouses();
                    if (houses != null && houses.size() > 0) {
                        Glide.with(context).load(houses.get(0).getImage()).into(ivImg);
                        tvHouseTitle.setText(houses.get(0).getName());
                    }
                }, throwable -> {
                    ToastUtils.show(ExceptionHelper.handleException(throwable));
                });
    }

    /**
     * Same flow as getRentHouse for second-hand listings, reading getList() and getHouse_name().
     */
    private void getSecondHouse() {
        Api.getInstance().secondSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.<SecondHouseListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(secondHouseListBean -> {
                    List<SecondHouseListBean.DataBean.ListBean> list = secondHouseListBean.getData().getList();
                    if (list != null && list.size() > 0) {
                        Glide.with(context).load(list.get(0).getImage()).into(ivImg);
                        tvHouseTitle.setText(list.get(0).getHouse_name());
                    }
                }, throwable -> {
                    ToastUtils.show(ExceptionHelper.handleException(throwable));
                });
    }


    /**
     * builder() must have run first, since dialog is null before it; calling this while the dialog
     * is already visible does nothing.
     */
    public ShareDuanpinDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }


    /**
     * Implemented by the caller to drive its own progress and error UI around the upload;
     * dismisDialog receives the id the server returned for the uploaded image.
     */
    public interface Order {
        void showDialog();

        void dismisDialog(String id);

        void error(String msg);
    }
}
