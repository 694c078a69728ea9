/*
 * Looks up the four views that Daikandindan_GenjintixinActivity needs by id under a root view and
 * stores each one in the activity's fields. unbind sets them back to null, so the fields are
 * usable only between construction and unbind.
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

public class Daikandindan_GenjintixinActivity_ViewBinding implements Unbinder {
  private Daikandindan_GenjintixinActivity target;

  @UiThread
  public Daikandindan_GenjintixinActivity_ViewBinding(Daikandindan_GenjintixinActivity target) {
    // With only the activity given, the window's decor view is the search root, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Daikandindan_GenjintixinActivity_ViewBinding(Daikandindan_GenjintixinActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.vpGenjinList = Utils.findRequiredViewAsType(source, R.id.vp_genjin_list, "field 'vpGenjinList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Daikandindan_GenjintixinActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tablayout = null;
    target.vpGenjinList = null;
  }
}
