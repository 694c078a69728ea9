/*
 * Binds MyResidenceActivity's toolbar title and toolbar by view id, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view; the two-argument one
 * searches any given root.
 */
package veldetor.agent.room.personal.ui.fragment.residence;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class MyResidenceActivity_ViewBinding implements Unbinder {
  private MyResidenceActivity target;

  @UiThread
  public MyResidenceActivity_ViewBinding(MyResidenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResidenceActivity_ViewBinding(MyResidenceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, when the id is missing or the
    // view is of another class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyResidenceActivity target = this.target;
    // A second unbind has no target left and throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
