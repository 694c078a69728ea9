/*
 * Connects a MyDaikanActivity to its layout. The constructor looks up the tab strip, the pager and
 * the submit text view by id and writes them into the activity's fields. It also makes both the
 * submit view and the back row call the activity's onViewClicked. unbind reverses all of this and
 * may run only once per binding.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;

public class MyDaikanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards marks the binding as cleared.
   */
  private MyDaikanActivity target;

  /**
   * Kept so unbind can detach the submit listener after the activity's own field has been cleared.
   */
  private View tvSubmitView;

  private View llBackView;

  @UiThread
  public MyDaikanActivity_ViewBinding(MyDaikanActivity target) {
    // Searches the window's decor view, so ids are found anywhere in the activity's content once
    // it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDaikanActivity_ViewBinding(final MyDaikanActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.vpHouseList = Utils.findRequiredViewAsType(source, R.id.vp_house_list, "field 'vpHouseList'", ViewPager.class);
    // One lookup serves both the field and the listener, and castView then checks the type against
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the next main-loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back row has no activity field. Both views pass themselves in, so onViewClicked can
    // branch on the clicked id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDaikanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vpHouseList = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
