/*
 * Shows one poster as a dialog. The constructor only stores what was passed in. builder() creates
 * the views, fills them at once with the stored user's details, and starts the poster request,
 * whose answer later overwrites the picture, name and mobile. Save and share each draw
 * posterLayout into a bitmap at the moment of the tap, so the picture holds whatever has loaded by
 * then.
 */
package veldetor.agent.room.personal.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.poster.model.PosterInfoBean;
import veldetor.agent.room.personal.utils.BitMapUtil;
import veldetor.agent.room.personal.utils.BuriedPointUtils;
import veldetor.agent.room.personal.utils.SavePictureUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One platform poster made the agent's own: the poster picture (loaded by its serial number), the
 * agent's head, name and mobile, and the agent's QR code. The poster can be saved to the gallery
 * or shared; a share is reported with the QR code's short code. builder() must run before show().
 */
public class ShowPosterInfoDialog {

    private final Activity activity;
    private final UserBean user;
    private final String posterSerialNumber;
    private final String qrCode;
    private final String shortCode;
    /**
     * Created in builder() and null before it, so show(), save() or share() before builder() fail
     * on it.
     */
    private Dialog dialog;
    /**
     * The one view that both save() and share() turn into a bitmap.
     */
    private View posterLayout;
    private ImageView ivPoster;
    private TextView tvName;
    private TextView tvMobile;

    public ShowPosterInfoDialog(Activity activity, UserBean user, String posterSerialNumber, String qrCode, String shortCode) {
        this.activity = activity;
        this.user = user;
        this.posterSerialNumber = posterSerialNumber;
        this.qrCode = qrCode;
        this.shortCode = shortCode;
    }

    public ShowPosterInfoDialog builder() {
        // Inflated with no parent, so the layout root's own size is ignored; window.setLayout
        // below gives it the full width instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_show_poster_info, null);
        dialog = new Dialog(activity, R.style.QrDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        posterLayout = view.findViewById(R.id.ll_poster);
        ivPoster = view.findViewById(R.id.iv_poster);
        tvName = view.findViewById(R.id.tv_name);
        tvMobile = view.findViewById(R.id.tv_mobile);
        // The stored user's details show at once; the poster's own answer replaces them.
        tvName.setText(user.getName());
        tvMobile.setText(user.getMobile());
        Glide.with(activity).load(user.getTouxiang_image()).into((ImageView) view.findViewById(R.id.iv_head));
        Glide.with(activity).load(qrCode).into((ImageView) view.findViewById(R.id.iv_qr_code));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.ll_save).setOnClickListener(v -> save());
        view.findViewById(R.id.ll_share).setOnClickListener(v -> share());
        // Started last, once every view the answer writes to is bound.
        getPosterInfo();
        return this;
    }

    /**
     * The answer is handled on the main thread. Code 0 loads the poster image and replaces the
     * placeholder name and mobile with the poster's personnel details. Any other code goes to
     * StateUtils.codeAnalysis with the server message. A failed request shows the text from
     * ExceptionHelper as a toast.
     */
    private void getPosterInfo() {
        Api.getInstance().getPlatformPosterDetails(posterSerialNumber)
                .compose(RxScheduler.<PosterInfoBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        Glide.with(activity).load(bean.getData().getImage()).into(ivPoster);
                        tvName.setText(bean.getData().getPersonnel_name());
                        tvMobile.setText(bean.getData().getPersonnel_mobile());
                    } else {
                        StateUtils.codeAnalysis(activity, bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show(ExceptionHelper.handleException(e)));
    }

    /**
     * Saves the poster into the gallery once every storage permission is granted.
     */
    private void save() {
        XXPermissions.with(activity).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The picture is saved only when every permission in the storage group is granted;
                // a partial grant just shows a toast.
                if (all) {
                    new SavePictureUtils().saveBitmap(BitMapUtil.createBitmapFromView(posterLayout));
                } else {
                    ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never means the user chose not to be asked again, so the app's permission
                // settings screen is the only way left to grant it.
                if (never) {
                    XXPermissions.startPermissionActivity(activity, permissions);
                } else {
                    ToastUtils.show("获取权限失败");
                }
            }
        });
    }

    /**
     * Opens the share board with a snapshot of the poster; picking a platform reports the share
     * (埋点) and shares the picture there. The dialog closes once the board is open.
     */
    private void share() {
        // Taken before the dialog is dismissed below, while the poster is still laid out and
        // drawable.
        Bitmap bitmap = BitMapUtil.createBitmapFromView(posterLayout);
        UMImage image = new UMImage(activity, bitmap);
        new ShareAction(activity).withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    BuriedPointUtils.getInstance().executeBuriedPoint(shortCode);
                    new ShareAction(activity).withText("hello")
                            .setPlatform(share_media)
                            .withMedia(image)
                            .share();
                })
                .open();
        dialog.dismiss();
    }

    public ShowPosterInfoDialog show() {
        // Calling show() twice does not show a dialog that is already on screen again; it returns
        // this so it can end a builder() chain.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }
}
