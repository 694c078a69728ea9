/*
 * Binds the four view fields of BountyListActivity under a root view and wires the btn_login view
 * to the activity's no-argument onViewClicked; unbind clears those fields and the listener, and
 * may run only once.
 */
package veldetor.agent.room.personal.ui.activity.bounty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;

public class BountyListActivity_ViewBinding implements Unbinder {
  private BountyListActivity target;

  /**
   * btn_login has no field in the activity, so this reference is the only one unbind can use to
   * remove its listener.
   */
  private View btnLoginView;

  @UiThread
  public BountyListActivity_ViewBinding(BountyListActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BountyListActivity_ViewBinding(final BountyListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvBounty = Utils.findRequiredViewAsType(source, R.id.rv_bounty, "field 'rvBounty'", RecyclerView.class);
    target.id_smart_refresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'id_smart_refresh'", SmartRefreshLayout.class);
    // Looked up only for its click handler; the lookup fails if the id is absent, and the
    // debouncing listener drops a second tap that arrives before the first is handled.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BountyListActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvBounty = null;
    target.id_smart_refresh = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
