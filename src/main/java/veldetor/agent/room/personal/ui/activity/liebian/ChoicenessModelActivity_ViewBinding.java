/*
 * Connects ChoicenessModelActivity's toolbar, title and template list fields to its layout, and
 * sends tv_submit clicks to onViewClicked(). unbind clears those fields and the submit listener,
 * and can only run once.
 */
package veldetor.agent.room.personal.ui.activity.liebian;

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

public class ChoicenessModelActivity_ViewBinding implements Unbinder {
  private ChoicenessModelActivity target;

  private View viewTvSubmit;

  @UiThread
  public ChoicenessModelActivity_ViewBinding(ChoicenessModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicenessModelActivity_ViewBinding(final ChoicenessModelActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvModel = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rvModel'", RecyclerView.class);
    // tv_submit is only a click source, not a field, so the view is kept here just so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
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
    ChoicenessModelActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvModel = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
