/*
 * Connects SecondYuekanDetailsActivity's view fields to the views of its layout and sends clicks
 * on four of them to onViewClicked. The constructor finds every field by id and throws if a
 * required view is missing or has the wrong type. The four clickable views are also kept in
 * private fields so unbind can detach their listeners later. unbind may run only once: it clears
 * the target reference, then every view field and listener.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class SecondYuekanDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the binding has already been released.
     */
    private SecondYuekanDetailsActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the constructor fills them
     * with ll_cancle, ll_commint, tv_user_phone and iv_yktp, in that order.
     */
    private View view7f090335;
    private View view7f09033f;
    private View view7f090614;
    private View view7f0902ce;

    @UiThread
    public SecondYuekanDetailsActivity_ViewBinding(SecondYuekanDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found; the activity must already have called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecondYuekanDetailsActivity_ViewBinding(final SecondYuekanDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class; the string names the field in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llWanchengKanfang = Utils.findRequiredViewAsType(source, R.id.ll_wancheng_kanfang, "field 'llWanchengKanfang'", LinearLayout.class);
        target.llQuxiaoYuanyin = Utils.findRequiredViewAsType(source, R.id.ll_quxiao_yuanyin, "field 'llQuxiaoYuanyin'", LinearLayout.class);
        // Each clickable view is found once, cast into the activity field, kept in a private field
        // and given a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_cancle, "field 'llCancle' and method 'onViewClicked'");
        target.llCancle = Utils.castView(view, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
        view7f090335 = view;
        // DebouncingOnClickListener ignores taps that come in quick succession after an accepted
        // one, so a fast double tap opens only one dialog or request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_commint, "field 'llCommint' and method 'onViewClicked'");
        target.llCommint = Utils.castView(view, R.id.ll_commint, "field 'llCommint'", LinearLayout.class);
        view7f09033f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'tvHouseTitle'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_house_price, "field 'tvHousePrice'", TextView.class);
        target.tvHousePriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_house_price_unit, "field 'tvHousePriceUnit'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone' and method 'onViewClicked'");
        target.tvUserPhone = Utils.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        view7f090614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSqsj = Utils.findRequiredViewAsType(source, R.id.tv_sqsj, "field 'tvSqsj'", TextView.class);
        target.tvKfsj = Utils.findRequiredViewAsType(source, R.id.tv_kfsj, "field 'tvKfsj'", TextView.class);
        target.tvKfrs = Utils.findRequiredViewAsType(source, R.id.tv_kfrs, "field 'tvKfrs'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvWcsj = Utils.findRequiredViewAsType(source, R.id.tv_wcsj, "field 'tvWcsj'", TextView.class);
        target.tvQxyy = Utils.findRequiredViewAsType(source, R.id.tv_qxyy, "field 'tvQxyy'", TextView.class);
        target.tvCommint = Utils.findRequiredViewAsType(source, R.id.tv_commint, "field 'tvCommint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_yktp, "field 'ivYktp' and method 'onViewClicked'");
        target.ivYktp = Utils.castView(view, R.id.iv_yktp, "field 'ivYktp'", ImageView.class);
        view7f0902ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading the target into a local lets the field be cleared first while the activity's
        // views are still reachable for nulling.
        SecondYuekanDetailsActivity target = this.target;
        // A second call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be garbage collected even while the activity
        // object is still held.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.llWanchengKanfang = null;
        target.llQuxiaoYuanyin = null;
        target.llCancle = null;
        target.llCommint = null;
        target.ivImg = null;
        target.tvHouseTitle = null;
        target.tvOrderNum = null;
        target.tvHousePrice = null;
        target.tvHousePriceUnit = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvSqsj = null;
        target.tvKfsj = null;
        target.tvKfrs = null;
        target.tvStatus = null;
        target.tvWcsj = null;
        target.tvQxyy = null;
        target.tvCommint = null;
        target.ivYktp = null;

        // Listeners are removed too, since each one holds the target activity and would keep it
        // reachable from its view.
        view7f090335.setOnClickListener(null);
        view7f090335 = null;
        view7f09033f.setOnClickListener(null);
        view7f09033f = null;
        view7f090614.setOnClickListener(null);
        view7f090614 = null;
        view7f0902ce.setOnClickListener(null);
        view7f0902ce = null;
    }
}
