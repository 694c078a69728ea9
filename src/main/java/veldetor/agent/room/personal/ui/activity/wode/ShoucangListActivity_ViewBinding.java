/*
 * Assigns the activity's annotated view fields from the layout by id and clears them again on
 * unbind. It must be constructed after the layout is set, and unbind may run only once.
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

public class ShoucangListActivity_ViewBinding implements Unbinder {
  private ShoucangListActivity target;

  @UiThread
  public ShoucangListActivity_ViewBinding(ShoucangListActivity target) {
    // With no explicit root, views are looked up under the window's decor view, which contains the
    // whole content set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoucangListActivity_ViewBinding(ShoucangListActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view has a
    // different type.
    target.tvToolbarOther = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_other, "field 'tvToolbarOther'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpHouseList = Utils.findRequiredViewAsType(source, R.id.vp_house_list, "field 'vpHouseList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoucangListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarOther = null;
    target.tablayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.vpHouseList = null;
  }
}
