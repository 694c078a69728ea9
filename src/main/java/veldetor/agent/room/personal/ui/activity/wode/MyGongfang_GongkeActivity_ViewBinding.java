/*
 * Connects a MyGongfang_GongkeActivity to its layout. It looks up the tab strip and the pager into
 * the activity's fields and makes the back row call onViewClicked, ignoring rapid repeat taps.
 * unbind clears both fields and removes the back row's listener, and it may run only once.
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

public class MyGongfang_GongkeActivity_ViewBinding implements Unbinder {
  private MyGongfang_GongkeActivity target;

  /**
   * Kept only so unbind can remove the listener, since the activity has no field for this view.
   */
  private View llBackView;

  @UiThread
  public MyGongfang_GongkeActivity_ViewBinding(MyGongfang_GongkeActivity target) {
    // Searches the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGongfang_GongkeActivity_ViewBinding(final MyGongfang_GongkeActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.vpGenjinList = Utils.findRequiredViewAsType(source, R.id.vp_genjin_list, "field 'vpGenjinList'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGongfang_GongkeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vpGenjinList = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
