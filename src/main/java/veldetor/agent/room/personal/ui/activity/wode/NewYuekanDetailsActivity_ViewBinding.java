/*
 * Connects NewYuekanDetailsActivity's annotated fields to the views with matching ids under a root
 * view, and sends clicks on three of them to its onViewClicked. unbind undoes this by clearing
 * every field and listener. The required lookups fail when a view with that id is missing or has
 * another type, so the layout must contain all of them.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.view.View;
import android.widget.EditText;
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

public class NewYuekanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it is set to null there and serves as the guard against a second unbind.
   */
  private NewYuekanDetailsActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View cancleView;

  private View commintView;

  private View userPhoneView;

  @UiThread
  public NewYuekanDetailsActivity_ViewBinding(NewYuekanDetailsActivity target) {
    // Uses the activity's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewYuekanDetailsActivity_ViewBinding(final NewYuekanDetailsActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llWanchengKanfang = Utils.findRequiredViewAsType(source, R.id.ll_wancheng_kanfang, "field 'llWanchengKanfang'", LinearLayout.class);
    target.llQuxiaoYuanyin = Utils.findRequiredViewAsType(source, R.id.ll_quxiao_yuanyin, "field 'llQuxiaoYuanyin'", LinearLayout.class);
    // Reused for each clickable view. It is found as a plain View first because the same view
    // becomes both a field, after the cast, and a listener target.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_cancle, "field 'llCancle' and method 'onViewClicked'");
    target.llCancle = Utils.castView(view, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
    cancleView = view;
    // The debouncing listener ignores a second click that arrives before the first one is handled,
    // so a double tap does not start two dialogs or requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commint, "field 'llCommint' and method 'onViewClicked'");
    target.llCommint = Utils.castView(view, R.id.ll_commint, "field 'llCommint'", LinearLayout.class);
    commintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJiesonDidian = Utils.findRequiredViewAsType(source, R.id.ll_jieson_didian, "field 'llJiesonDidian'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'tvHouseTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_house_price, "field 'tvHousePrice'", TextView.class);
    target.tvKfsj = Utils.findRequiredViewAsType(source, R.id.tv_kfsj, "field 'tvKfsj'", TextView.class);
    target.tvKfrs = Utils.findRequiredViewAsType(source, R.id.tv_kfrs, "field 'tvKfrs'", TextView.class);
    target.tvPcjs = Utils.findRequiredViewAsType(source, R.id.tv_pcjs, "field 'tvPcjs'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvWcsj = Utils.findRequiredViewAsType(source, R.id.tv_wcsj, "field 'tvWcsj'", TextView.class);
    target.tvQxyy = Utils.findRequiredViewAsType(source, R.id.tv_qxyy, "field 'tvQxyy'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The phone text is both a field and a click target; its text is what onViewClicked dials.
    view = Utils.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone' and method 'onViewClicked'");
    target.tvUserPhone = Utils.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    userPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKeyuanTg = Utils.findRequiredViewAsType(source, R.id.tv_keyuan_tg, "field 'tvKeyuanTg'", TextView.class);
    target.etJsdd = Utils.findRequiredViewAsType(source, R.id.et_jsdd, "field 'etJsdd'", EditText.class);
    target.tvCommint = Utils.findRequiredViewAsType(source, R.id.tv_commint, "field 'tvCommint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewYuekanDetailsActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the activity holds no references to its views after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.llWanchengKanfang = null;
    target.llQuxiaoYuanyin = null;
    target.llCancle = null;
    target.llCommint = null;
    target.llJiesonDidian = null;
    target.ivImg = null;
    target.tvHouseTitle = null;
    target.tvOrderNum = null;
    target.tvHousePrice = null;
    target.tvKfsj = null;
    target.tvKfrs = null;
    target.tvPcjs = null;
    target.tvStatus = null;
    target.tvWcsj = null;
    target.tvQxyy = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvKeyuanTg = null;
    target.etJsdd = null;
    target.tvCommint = null;

    // The listeners are removed before the references are dropped, so that they stop calling into
    // the activity.
    cancleView.setOnClickListener(null);
    cancleView = null;
    commintView.setOnClickListener(null);
    commintView = null;
    userPhoneView.setOnClickListener(null);
    userPhoneView = null;
  }
}
