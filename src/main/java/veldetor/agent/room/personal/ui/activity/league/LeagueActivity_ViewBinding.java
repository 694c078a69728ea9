/*
 * Binds a LeagueActivity's toolbar and its title text view into the activity's fields, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. unbind may
 * run only once: a second call finds the target already cleared and throws.
 */
package veldetor.agent.room.personal.ui.activity.league;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class LeagueActivity_ViewBinding implements Unbinder {
  private LeagueActivity target;

  @UiThread
  public LeagueActivity_ViewBinding(LeagueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueActivity_ViewBinding(LeagueActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must define both ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
