/*
 * Connects the activity's annotated views to its layout and routes clicks on the submit view to
 * onViewClicked. The constructor finds each view under the given root, keeps the submit view in a
 * field and sets a debouncing listener on it. unbind clears the fields, removes that listener, and
 * throws if called twice.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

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

public class ChangeFaburenActivity_ViewBinding implements Unbinder {
  private ChangeFaburenActivity target;

  private View view7f090602;

  @UiThread
  public ChangeFaburenActivity_ViewBinding(ChangeFaburenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeFaburenActivity_ViewBinding(final ChangeFaburenActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvFaburen = Utils.findRequiredViewAsType(source, R.id.rv_faburen, "field 'rvFaburen'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Kept so unbind can detach the click listener from the same view after the activity's field
    // has been nulled.
    view7f090602 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap calls onViewClicked once.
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
    ChangeFaburenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvFaburen = null;
    target.tvSubmit = null;

    view7f090602.setOnClickListener(null);
    view7f090602 = null;
  }
}
