/*
 * Wires GonfangchiBiliActivity's annotated fields and its onViewClicked handler to views in the
 * activity hierarchy, and undoes that in unbind. The one-argument constructor searches the
 * window's decor view, so it only works after setContentView. Cancel and submit each get a
 * DebouncingOnClickListener that forwards to onViewClicked, and both views are kept so unbind can
 * detach their listeners. unbind works once: it nulls every field, and a second call throws.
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

public class GonfangchiBiliActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; its null value is how a repeated unbind is
   * detected.
   */
  private GonfangchiBiliActivity target;

  /**
   * Kept only so unbind can remove the listener set on the cancel view.
   */
  private View view7f090174;

  /**
   * Kept only so unbind can remove the listener set on the submit view.
   */
  private View view7f090212;

  @UiThread
  public GonfangchiBiliActivity_ViewBinding(GonfangchiBiliActivity target) {
    // Uses the decor view as the search root, so a required id that is missing, or a view of the
    // wrong type, fails here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GonfangchiBiliActivity_ViewBinding(final GonfangchiBiliActivity target, View source) {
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
    // Both buttons route to the same handler, which tells them apart by id; the debouncing
    // listener drops a click that arrives before the previous one has been handled.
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
    GonfangchiBiliActivity target = this.target;
    // Guards against a double unbind; nothing is reset if this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that touches any bound field sees null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tablayout = null;
    target.tvFangyuanTg = null;
    target.edFangyuanTg = null;
    target.tvKeyuanTg = null;
    target.etKeyuanTg = null;
    target.tvMsg = null;

    // Removing the listeners stops late clicks from calling onViewClicked on an unbound activity.
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
  }
}
