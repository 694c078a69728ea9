/*
 * Binds ZuGonfangchiBiliActivity's annotated fields and its onViewClicked handler to views in the
 * activity hierarchy, and unbind reverses it. The one-argument constructor searches the window's
 * decor view, so it needs setContentView to have run first. Cancel and submit each get a
 * DebouncingOnClickListener forwarding to onViewClicked, and both views are kept so their
 * listeners can be removed. unbind may run only once: it nulls all fields, and a repeat call
 * throws.
 */
package veldetor.agent.room.personal.ui.activity.gonfangchi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;

public class ZuGonfangchiBiliActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null here means the bindings were already cleared.
   */
  private ZuGonfangchiBiliActivity target;

  /**
   * Stored only so unbind can detach the cancel button's listener.
   */
  private View view7f090174;

  /**
   * Stored only so unbind can detach the submit button's listener.
   */
  private View view7f090212;

  @UiThread
  public ZuGonfangchiBiliActivity_ViewBinding(ZuGonfangchiBiliActivity target) {
    // The decor view is the lookup root, so a missing required id or a view of the wrong type
    // fails during construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZuGonfangchiBiliActivity_ViewBinding(final ZuGonfangchiBiliActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.tvFangyuanTg = Utils.findRequiredViewAsType(source, R.id.tv_fangyuan_tg, "field 'tvFangyuanTg'", TextView.class);
    target.edFangyuanTg = Utils.findRequiredViewAsType(source, R.id.ed_fangyuan_tg, "field 'edFangyuanTg'", EditText.class);
    target.tvKeyuanTg = Utils.findRequiredViewAsType(source, R.id.tv_keyuan_tg, "field 'tvKeyuanTg'", TextView.class);
    target.etKeyuanTg = Utils.findRequiredViewAsType(source, R.id.et_keyuan_tg, "field 'etKeyuanTg'", EditText.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // Both buttons share one handler that branches on the view id; the debouncing listener ignores
    // a click arriving before the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.id_cancle, "method 'onViewClicked'");
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_submit, "method 'onViewClicked'");
    view7f090212 = view;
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
    ZuGonfangchiBiliActivity target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tablayout = null;
    target.tvFangyuanTg = null;
    target.edFangyuanTg = null;
    target.tvKeyuanTg = null;
    target.etKeyuanTg = null;
    target.tvMsg = null;

    // Clearing the listeners prevents a late click from reaching onViewClicked after unbinding.
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
  }
}
