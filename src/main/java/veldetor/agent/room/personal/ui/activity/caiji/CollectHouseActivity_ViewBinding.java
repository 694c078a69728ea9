/*
 * Looks up the four views of CollectHouseActivity by id, stores them in its fields, and nulls them
 * again on unbind. The one-argument constructor searches the window's decor view. A missing id, or
 * a view of another type, makes the lookup throw with the field named in the message. unbind works
 * once; a second call finds target null and throws.
 */
package veldetor.agent.room.personal.ui.activity.caiji;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;

public class CollectHouseActivity_ViewBinding implements Unbinder {
  private CollectHouseActivity target;

  @UiThread
  public CollectHouseActivity_ViewBinding(CollectHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectHouseActivity_ViewBinding(CollectHouseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so a repeated unbind is caught by the check above.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
