/*
 * Binds the tab strip and pager fields of MyHouseGenjin_KeyuanGenjinActivity and attaches its back
 * click to onViewClicked. unbind clears those fields and detaches the listener.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;

public class MyHouseGenjin_KeyuanGenjinActivity_ViewBinding implements Unbinder {
  private MyHouseGenjin_KeyuanGenjinActivity target;

  /**
   * Kept so unbind can remove the listener; the activity has no field for this view.
   */
  private View llBack;

  @UiThread
  public MyHouseGenjin_KeyuanGenjinActivity_ViewBinding(MyHouseGenjin_KeyuanGenjinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHouseGenjin_KeyuanGenjinActivity_ViewBinding(MyHouseGenjin_KeyuanGenjinActivity target,
      View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.vpGenjinList = Utils.findRequiredViewAsType(source, R.id.vp_genjin_list, "field 'vpGenjinList'", ViewPager.class);
    // Looked up without a type cast, because only setOnClickListener is called on it.
    llBack = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps, so one quick double tap calls finish only
    // once.
    llBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseGenjin_KeyuanGenjinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vpGenjinList = null;

    // Removing the listener drops the anonymous class's hold on target, which still references the
    // activity after this.target is cleared.
    llBack.setOnClickListener(null);
    llBack = null;
  }
}
