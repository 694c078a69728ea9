/*
 * Binds the nine views of the order confirmation screen into OrderAffirmActivity's fields, and
 * clears them again when unbind is called. The one-argument constructor searches the activity's
 * whole decor view. The two-argument constructor searches any root view it is given. Both look up
 * each field by resource id and cast it to the field's declared type, and unbind may be called
 * only once per binding.
 */
package veldetor.agent.room.personal.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class OrderAffirmActivity_ViewBinding implements Unbinder {
  private OrderAffirmActivity target;

  @UiThread
  public OrderAffirmActivity_ViewBinding(OrderAffirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAffirmActivity_ViewBinding(OrderAffirmActivity target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing from the layout, or the view has a different
    // class, it throws an exception that names the quoted field. So the layout must contain all
    // nine ids.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtServiceName = Utils.findRequiredViewAsType(source, R.id.txt_service_name, "field 'txtServiceName'", TextView.class);
    target.txtServiceDuration = Utils.findRequiredViewAsType(source, R.id.txt_service_duration, "field 'txtServiceDuration'", TextView.class);
    target.txtServiceStartTime = Utils.findRequiredViewAsType(source, R.id.txt_service_start_time, "field 'txtServiceStartTime'", TextView.class);
    target.txtServiceEndTime = Utils.findRequiredViewAsType(source, R.id.txt_service_end_time, "field 'txtServiceEndTime'", TextView.class);
    target.txtServicePrice = Utils.findRequiredViewAsType(source, R.id.txt_service_price, "field 'txtServicePrice'", TextView.class);
    target.txtPayType = Utils.findRequiredViewAsType(source, R.id.txt_pay_type, "field 'txtPayType'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAffirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are released. A second unbind therefore hits the
    // null check above and throws instead of running again.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.txtServiceName = null;
    target.txtServiceDuration = null;
    target.txtServiceStartTime = null;
    target.txtServiceEndTime = null;
    target.txtServicePrice = null;
    target.txtPayType = null;
    target.btnPay = null;
  }
}
