/*
 * Assigns ChoicenessHouseFragment's tab strip and pager from the fragment's inflated view; unbind
 * sets both to null and throws IllegalStateException if called a second time.
 */
package veldetor.agent.room.personal.ui.activity.houselist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;

public class ChoicenessHouseFragment_ViewBinding implements Unbinder {
  private ChoicenessHouseFragment target;

  @UiThread
  public ChoicenessHouseFragment_ViewBinding(ChoicenessHouseFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view is of another type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.vpHouseList = Utils.findRequiredViewAsType(source, R.id.vp_house_list, "field 'vpHouseList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicenessHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.tablayout = null;
    target.vpHouseList = null;
  }
}
