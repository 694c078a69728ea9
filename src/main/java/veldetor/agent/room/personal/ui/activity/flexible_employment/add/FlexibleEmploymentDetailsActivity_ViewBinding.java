/*
 * Looks up the list screen's toolbar, title, refresh layout and recycler view by id and stores
 * them in the activity's fields, with no click bindings. unbind nulls the four fields, and calling
 * it twice throws.
 */
package veldetor.agent.room.personal.ui.activity.flexible_employment.add;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;

public class FlexibleEmploymentDetailsActivity_ViewBinding implements Unbinder {
  private FlexibleEmploymentDetailsActivity target;

  @UiThread
  public FlexibleEmploymentDetailsActivity_ViewBinding(FlexibleEmploymentDetailsActivity target) {
    // Uses the decor view, so ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlexibleEmploymentDetailsActivity_ViewBinding(FlexibleEmploymentDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Throws if smart_refresh is missing or is not a SmartRefreshLayout, and names smartRefresh in
    // the message.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlexibleEmploymentDetailsActivity target = this.target;
    // target is cleared first, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.smartRefresh = null;
    target.recyclerView = null;
  }
}
