package veldetor.agent.room.personal.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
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
import veldetor.agent.room.personal.cpupons.model.CouponsImagesResponse;
import veldetor.agent.room.personal.utils.BitMapUtil;
import veldetor.agent.room.personal.utils.BuriedPointUtils;
import veldetor.agent.room.personal.utils.SavePictureUtils;
import veldetor.agent.room.personal.utils.StringUtil;

import java.util.List;

/**
 * 优惠券/限时折扣海报: the chosen template as background, the coupon (name, value, rule) and the
 * share QR code. The poster can be saved to the gallery or shared; a share is reported with the
 * QR code's short code. A discount poster passes no coupon type and shows no coupon part.
 */
public class PopInfoDialog extends Dialog {

    private final Activity activity;
    private final String shortCode;
    private final View posterLayout;

    public PopInfoDialog(Context context, CouponsImagesResponse.DataBean.ListBean template, String value, String rule,
                         String qrUrl, String quanType, String name, String shortCode) {
        super(context, R.style.QrDialog);
        this.activity = (Activity) context;
        this.shortCode = shortCode;
        setContentView(R.layout.dialog_pop_info);
        posterLayout = findViewById(R.id.ll_poster);
        Glide.with(context).load(template.getImage()).into((ImageView) findViewById(R.id.iv_poster_bg));
        Glide.with(context).load(qrUrl).into((ImageView) findViewById(R.id.iv_qr_code));
        if (StringUtil.isEmpty(quanType)) {
            findViewById(R.id.ll_coupons).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tv_coupons_name)).setText(name);
            ((TextView) findViewById(R.id.tv_coupons_value)).setText("zhe".equals(quanType)
                    ? formatValue(value) + "折" : "减" + formatValue(value) + "元");
            ((TextView) findViewById(R.id.tv_coupons_rule)).setText(rule);
        }
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.ll_save).setOnClickListener(v -> save());
        findViewById(R.id.ll_share).setOnClickListener(v -> share());
    }

    /**
     * "8.0" shows as "8" and "8.5" as "8.5"; text that is no number is shown as it is.
     */
    private static String formatValue(String value) {
        try {
            return StringUtil.formatDouble(Double.parseDouble(value));
        } catch (NumberFormatException | NullPointerException e) {
            return value == null ? "" : value;
        }
    }

    /**
     * Saves the poster into the gallery once every storage permission is granted.
     */
    private void save() {
        XXPermissions.with(activity).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    new SavePictureUtils().saveBitmap(BitMapUtil.createBitmapFromView(posterLayout));
                } else {
                    ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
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
        dismiss();
    }
}
