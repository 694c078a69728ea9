/*
 * Binds and releases the five view fields of MyBountyActivity, including the extra toolbar text
 * view, by finding each id under a root view and casting it to the field's type.
 */
package veldetor.agent.room.personal.ui.activity.wode;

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

public class MyBountyActivity_ViewBinding implements Unbinder {
  private MyBountyActivity target;

  @UiThread
  public MyBountyActivity_ViewBinding(MyBountyActivity target) {
    // Delegates with the window's decor view as the search root, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBountyActivity_ViewBinding(MyBountyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout change fails at bind time instead of leaving a null field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarOther = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_other, "field 'toolbarOther'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.vpHouseList = Utils.findRequiredViewAsType(source, R.id.vp_house_list, "field 'vpHouseList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBountyActivity target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarOther = null;
    target.toolbar = null;
    target.tablayout = null;
    target.vpHouseList = null;
  }
}
