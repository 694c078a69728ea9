/*
 * Fills and clears the four @BindView fields of CouponsListActivity. The one-argument constructor
 * searches the activity's decor view. The two-argument one assigns each field from source by id
 * and fails if a view is missing or has the wrong type. unbind nulls the fields and the stored
 * target, so a second call throws.
 */
package veldetor.agent.room.personal.cpupons.ui;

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

public class CouponsListActivity_ViewBinding implements Unbinder {
  private CouponsListActivity target;

  @UiThread
  public CouponsListActivity_ViewBinding(CouponsListActivity target) {
    // The decor view is the window's root, so the lookup covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsListActivity_ViewBinding(CouponsListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields can still be
    // nulled after the guard.
    CouponsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
