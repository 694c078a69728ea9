/*
 * Assigns the three toolbar views of MarketingCustomersActivity from its window and clears them on
 * unbind, with no click listeners involved. The constructor throws if any id is missing or has the
 * wrong view type. unbind sets target to null, so a second call throws IllegalStateException.
 */
package veldetor.agent.room.personal.ui.activity.marketing_customers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class MarketingCustomersActivity_ViewBinding implements Unbinder {
  private MarketingCustomersActivity target;

  @UiThread
  public MarketingCustomersActivity_ViewBinding(MarketingCustomersActivity target) {
    // Passes the window's decor view so every view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingCustomersActivity_ViewBinding(MarketingCustomersActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvToolbarOther = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_other, "field 'tvToolbarOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingCustomersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared; nothing here registered listeners.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvToolbarOther = null;
  }
}
