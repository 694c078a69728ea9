/*
 * Connects JingjirenListActivity's three annotated view fields to views looked up by id under a
 * root view, which defaults to the window's decor view, and clears those fields again on unbind.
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

public class JingjirenListActivity_ViewBinding implements Unbinder {
  private JingjirenListActivity target;

  @UiThread
  public JingjirenListActivity_ViewBinding(JingjirenListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JingjirenListActivity_ViewBinding(JingjirenListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here instead of
    // leaving the field null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMendian = Utils.findRequiredViewAsType(source, R.id.rv_mendian, "field 'rvMendian'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingjirenListActivity target = this.target;
    // unbind works only once: the target reference is cleared before the fields, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvMendian = null;
  }
}
