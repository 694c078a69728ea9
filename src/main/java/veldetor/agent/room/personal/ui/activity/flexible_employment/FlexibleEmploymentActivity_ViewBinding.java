/*
 * Connects FlexibleEmploymentActivity to its views. The constructor looks up the title and toolbar
 * by id into the activity's fields and wires the add button to click() through a debouncing
 * listener; unbind undoes all of it. The one-argument constructor searches the window's decor
 * view.
 */
package veldetor.agent.room.personal.ui.activity.flexible_employment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class FlexibleEmploymentActivity_ViewBinding implements Unbinder {
  private FlexibleEmploymentActivity target;

  private View view7f09002a;

  @UiThread
  public FlexibleEmploymentActivity_ViewBinding(FlexibleEmploymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlexibleEmploymentActivity_ViewBinding(final FlexibleEmploymentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has another type; the quoted string
    // names the field in that message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.add_flexible_employment, "method 'click'");
    view7f09002a = view;
    // The debouncing listener drops quick repeat taps, so one burst of taps does not start the add
    // screen more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlexibleEmploymentActivity target = this.target;
    // A second unbind fails here, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;

    view7f09002a.setOnClickListener(null);
    view7f09002a = null;
  }
}
