/*
 * Binds GuanlianPeoeleActivity's toolbar title, toolbar, tab layout and view pager from its
 * layout, and releases them in unbind. Each lookup is required, so a missing id fails at bind time
 * instead of leaving a null field. No click listeners are set, so unbind only clears the target
 * and the four fields. A second unbind call throws because the target is already null.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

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

public class GuanlianPeoeleActivity_ViewBinding implements Unbinder {
  private GuanlianPeoeleActivity target;

  @UiThread
  public GuanlianPeoeleActivity_ViewBinding(GuanlianPeoeleActivity target) {
    // Searches from the decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanlianPeoeleActivity_ViewBinding(GuanlianPeoeleActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.vpHouseList = Utils.findRequiredViewAsType(source, R.id.vp_house_list, "field 'vpHouseList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanlianPeoeleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tablayout = null;
    target.vpHouseList = null;
  }
}
