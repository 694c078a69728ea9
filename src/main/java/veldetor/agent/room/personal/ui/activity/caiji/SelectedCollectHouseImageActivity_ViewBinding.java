/*
 * Binds the toolbar, title, grid and submit button of SelectedCollectHouseImageActivity and routes
 * taps on the submit button to onViewClicked. The view found at tv_submit is kept in viewTvSubmit
 * so unbind can detach its listener. A missing id or a wrong view type throws at bind time. unbind
 * may run only once.
 */
package veldetor.agent.room.personal.ui.activity.caiji;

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

public class SelectedCollectHouseImageActivity_ViewBinding implements Unbinder {
  private SelectedCollectHouseImageActivity target;

  private View viewTvSubmit;

  @UiThread
  public SelectedCollectHouseImageActivity_ViewBinding(SelectedCollectHouseImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedCollectHouseImageActivity_ViewBinding(final SelectedCollectHouseImageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedCollectHouseImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.tvSubmit = null;

    // Removing the listener as well as the reference stops the view from calling into the unbound
    // activity.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
