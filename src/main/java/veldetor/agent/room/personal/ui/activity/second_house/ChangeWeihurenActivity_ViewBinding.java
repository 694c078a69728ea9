/*
 * Looks up the activity's four required views inside a root view and assigns them to its fields.
 * It also wires the submit view's click to onViewClicked through a DebouncingOnClickListener.
 * unbind clears those fields and that listener; a second unbind throws IllegalStateException.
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

public class ChangeWeihurenActivity_ViewBinding implements Unbinder {
  private ChangeWeihurenActivity target;

  /**
   * Kept so that unbind can detach the click listener from the submit view.
   */
  private View view7f090602;

  @UiThread
  public ChangeWeihurenActivity_ViewBinding(ChangeWeihurenActivity target) {
    // Uses the window's decor view as the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeWeihurenActivity_ViewBinding(final ChangeWeihurenActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvFaburen = Utils.findRequiredViewAsType(source, R.id.rv_faburen, "field 'rvFaburen'", RecyclerView.class);
    // The submit view is looked up once, then used both for the tvSubmit field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f090602 = view;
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
    ChangeWeihurenActivity target = this.target;
    // target was set to null by the first unbind, so a repeated call fails here.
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
