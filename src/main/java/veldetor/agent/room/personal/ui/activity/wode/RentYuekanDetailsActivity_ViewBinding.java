/*
 * Connects RentYuekanDetailsActivity's view fields and its onViewClicked handler to the inflated
 * layout, and undoes that connection later. The one-argument constructor searches from the
 * window's decor view, and the two-argument constructor looks up each required view by id and
 * casts it to the field's type. For the four clickable views it also keeps a reference and
 * installs a DebouncingOnClickListener that forwards to onViewClicked. unbind nulls the activity's
 * fields and removes those listeners; a second call throws IllegalStateException.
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

public class RentYuekanDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and that null value is what makes a repeated unbind fail.
     */
    private RentYuekanDetailsActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners after the activity's
     * own fields are cleared.
     */
    private View view2131297077;
    private View view2131297087;
    private View view2131297812;
    private View view2131296974;

    @UiThread
    public RentYuekanDetailsActivity_ViewBinding(RentYuekanDetailsActivity target) {
        // Searches from the decor view, so this constructor only works after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentYuekanDetailsActivity_ViewBinding(final RentYuekanDetailsActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the field when
        // the id is absent or the view has another type, so a layout change fails at bind time
        // instead of later.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llWanchengKanfang = Utils.findRequiredViewAsType(source, R.id.ll_wancheng_kanfang, "field 'llWanchengKanfang'", LinearLayout.class);
        target.llQuxiaoYuanyin = Utils.findRequiredViewAsType(source, R.id.ll_quxiao_yuanyin, "field 'llQuxiaoYuanyin'", LinearLayout.class);
        // Uses findRequiredView then castView because the same view is both assigned to the field
        // and given a click listener.
        view = Utils.findRequiredView(source, R.id.ll_cancle, "field 'llCancle' and method 'onViewClicked'");
        target.llCancle = Utils.castView(view, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
        view2131297077 = view;
        // The debouncing listener suppresses rapid repeat taps, so one quick double tap cannot
        // open two dialogs or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_commint, "field 'llCommint' and method 'onViewClicked'");
        target.llCommint = Utils.castView(view, R.id.ll_commint, "field 'llCommint'", LinearLayout.class);
        view2131297087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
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
        view2131297812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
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
        view2131296974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RentYuekanDetailsActivity target = this.target;
        // Guards against clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding no longer
        // points at the activity.
        this.target = null;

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

        // Removing the listeners breaks the path from these views back to the target through the
        // anonymous click classes.
        view2131297077.setOnClickListener(null);
        view2131297077 = null;
        view2131297087.setOnClickListener(null);
        view2131297087 = null;
        view2131297812.setOnClickListener(null);
        view2131297812 = null;
        view2131296974.setOnClickListener(null);
        view2131296974 = null;
    }
}
