/*
 * Binds MyHouseGenjinFragment's two views. The constructor looks up R.id.tablayout and
 * R.id.vp_genjin_list2 in the inflated view and assigns them to tablayout and vpGenjinList, and
 * unbind nulls both fields and drops the target.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;

public class MyHouseGenjinFragment_ViewBinding implements Unbinder {
  private MyHouseGenjinFragment target;

  @UiThread
  public MyHouseGenjinFragment_ViewBinding(MyHouseGenjinFragment target, View source) {
    this.target = target;

    // Both lookups use findRequiredViewAsType, which throws when an id is missing, so both fields
    // are set before onCreateView calls initTabLayout and initViewPager.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.vpGenjinList = Utils.findRequiredViewAsType(source, R.id.vp_genjin_list2, "field 'vpGenjinList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseGenjinFragment target = this.target;
    // target is cleared on the first unbind, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vpGenjinList = null;
  }
}
