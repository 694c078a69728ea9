/*
 * Generated view binding that looks up the activity's views by id, assigns them to its fields and
 * routes clicks on the back and search rows to onViewClicked; unbind reverses all of it and may
 * run only once.
 */
package veldetor.agent.room.personal.ui.activity.gongfang_gongke;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;

public class GongFang_Gongke_Activity_ViewBinding implements Unbinder {
  private GongFang_Gongke_Activity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View llBackClickView;
  private View llSearchClickView;

  @UiThread
  public GongFang_Gongke_Activity_ViewBinding(GongFang_Gongke_Activity target) {
    // Without an explicit root, lookups start at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongFang_Gongke_Activity_ViewBinding(final GongFang_Gongke_Activity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the layout lacks the id, naming the field in the message,
    // so a missing view fails at bind time rather than later.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vpHouseList = Utils.findRequiredViewAsType(source, R.id.vp_house_list, "field 'vpHouseList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongFang_Gongke_Activity target = this.target;
    // A second call throws, because the target reference was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.llBack = null;
    target.tablayout = null;
    target.llSearch = null;
    target.vpHouseList = null;

    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
  }
}
