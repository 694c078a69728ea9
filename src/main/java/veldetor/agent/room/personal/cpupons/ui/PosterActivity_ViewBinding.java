/*
 * Connects a PosterActivity to its views. Ten fields are filled by id, and the last_step and
 * create_image_poster views get click listeners that both call target.click, which picks the
 * action by view id. unbind clears those fields and listeners, and it throws if it runs twice.
 */
package veldetor.agent.room.personal.cpupons.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class PosterActivity_ViewBinding implements Unbinder {
  private PosterActivity target;

  /**
   * Kept only so unbind can detach the last_step listener; view2131296506 holds
   * create_image_poster.
   */
  private View view2131296693;

  private View view2131296506;

  @UiThread
  public PosterActivity_ViewBinding(PosterActivity target) {
    // Binds to the window's decor view, so this must follow setContentView for the ids to be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterActivity_ViewBinding(final PosterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.couponsTitle = Utils.findRequiredViewAsType(source, R.id.coupons_title, "field 'couponsTitle'", TextView.class);
    target.couponsMoney = Utils.findRequiredViewAsType(source, R.id.coupons_money, "field 'couponsMoney'", TextView.class);
    // The field name and the id differ here; the id coupons_ule alone decides which view fills
    // couponscouponsUle.
    target.couponscouponsUle = Utils.findRequiredViewAsType(source, R.id.coupons_ule, "field 'couponscouponsUle'", TextView.class);
    target.receiveCoupons = Utils.findRequiredViewAsType(source, R.id.receive_coupons, "field 'receiveCoupons'", TextView.class);
    target.receiveTime = Utils.findRequiredViewAsType(source, R.id.receive_time, "field 'receiveTime'", TextView.class);
    target.usageTime = Utils.findRequiredViewAsType(source, R.id.usage_time, "field 'usageTime'", TextView.class);
    target.couponsName = Utils.findRequiredViewAsType(source, R.id.coupons_name, "field 'couponsName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // last_step and create_image_poster are not fields. They are looked up only to attach
    // listeners, and a missing id throws with the method name in the message.
    view = Utils.findRequiredView(source, R.id.last_step, "method 'click'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_image_poster, "method 'click'");
    view2131296506 = view;
    // Debouncing keeps a quick double tap from requesting two QR codes and opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.couponsTitle = null;
    target.couponsMoney = null;
    target.couponscouponsUle = null;
    target.receiveCoupons = null;
    target.receiveTime = null;
    target.usageTime = null;
    target.couponsName = null;
    target.recyclerView = null;

    // Removing the listeners releases the anonymous classes' reference to the activity.
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
  }
}
