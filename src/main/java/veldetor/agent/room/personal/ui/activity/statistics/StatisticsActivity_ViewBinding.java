/*
 * Connects StatisticsActivity's annotated fields and click handlers to views found under a given
 * root. The constructor fills each field and wires five debounced click listeners. Four of them
 * forward to onViewClicked(View), which switches on the view id, and ll_riqi forwards to the
 * no-argument onViewClicked. unbind reverses this once, nulling the activity's fields and
 * detaching every listener, and throws if called again.
 */
package veldetor.agent.room.personal.ui.activity.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  private StatisticsActivity target;

  /**
   * Clicked views are held here so unbind can detach their listeners; views without a click
   * handler need no such field.
   */
  private View tvTime1View;

  private View tvTime2View;

  private View tvReplaceView;

  private View tvConmfirmView;

  private View llRiqiView;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the quoted field in the message, when the id is absent or the
    // view is not of the given type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // One lookup serves both the field and the listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_time1, "field 'tvTime1' and method 'onViewClicked'");
    target.tvTime1 = Utils.castView(view, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    tvTime1View = view;
    // A debouncing listener drops rapid repeat taps instead of letting each reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'tvTime2' and method 'onViewClicked'");
    target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    tvTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replace, "field 'tvReplace' and method 'onViewClicked'");
    target.tvReplace = Utils.castView(view, R.id.tv_replace, "field 'tvReplace'", TextView.class);
    tvReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conmfirm, "field 'tvConmfirm' and method 'onViewClicked'");
    target.tvConmfirm = Utils.castView(view, R.id.tv_conmfirm, "field 'tvConmfirm'", TextView.class);
    tvConmfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    target.jingjiren = Utils.findRequiredViewAsType(source, R.id.jingjiren, "field 'jingjiren'", TextView.class);
    // ll_riqi has no field, only a listener, so this view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.ll_riqi, "method 'onViewClicked'");
    llRiqiView = view;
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
    StatisticsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tablayout = null;
    target.tvTime = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvReplace = null;
    target.tvConmfirm = null;
    target.llSelectTime = null;
    target.jingjiren = null;

    // Removing each listener ends the view's reference to the anonymous class that captures
    // target.
    tvTime1View.setOnClickListener(null);
    tvTime1View = null;
    tvTime2View.setOnClickListener(null);
    tvTime2View = null;
    tvReplaceView.setOnClickListener(null);
    tvReplaceView = null;
    tvConmfirmView.setOnClickListener(null);
    tvConmfirmView = null;
    llRiqiView.setOnClickListener(null);
    llRiqiView = null;
  }
}
