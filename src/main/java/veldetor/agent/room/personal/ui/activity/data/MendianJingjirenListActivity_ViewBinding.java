/*
 * Connects the layout's toolbar title, toolbar and store list views to the matching fields of a
 * MendianJingjirenListActivity, and later disconnects them. The one-argument constructor searches
 * the window's decor view. unbind clears the fields and the stored target, so it can run only once
 * per binding.
 */
package veldetor.agent.room.personal.ui.activity.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class MendianJingjirenListActivity_ViewBinding implements Unbinder {
  private MendianJingjirenListActivity target;

  @UiThread
  public MendianJingjirenListActivity_ViewBinding(MendianJingjirenListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MendianJingjirenListActivity_ViewBinding(MendianJingjirenListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMendian = Utils.findRequiredViewAsType(source, R.id.rv_mendian, "field 'rvMendian'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MendianJingjirenListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvMendian = null;
  }
}
