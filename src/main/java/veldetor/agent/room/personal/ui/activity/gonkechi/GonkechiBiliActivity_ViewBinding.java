/*
 * Generated view binding that assigns the form's toolbar, tab strip, labels and input fields, and
 * wires the cancel and submit buttons to onViewClicked; unbind clears both the fields and the
 * listeners.
 */
package veldetor.agent.room.personal.ui.activity.gonkechi;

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

public class GonkechiBiliActivity_ViewBinding implements Unbinder {
  private GonkechiBiliActivity target;

  /**
   * The two buttons have no fields on the activity, so these references exist only to detach their
   * listeners in unbind.
   */
  private View idCancleClickView;
  private View idSubmitClickView;

  @UiThread
  public GonkechiBiliActivity_ViewBinding(GonkechiBiliActivity target) {
    // Lookups start at the window's decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GonkechiBiliActivity_ViewBinding(final GonkechiBiliActivity target, View source) {
    this.target = target;

    View view;
    // Every view here is required: a missing id or wrong type throws at bind time with the field
    // name in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.tvFangyuanTg = Utils.findRequiredViewAsType(source, R.id.tv_fangyuan_tg, "field 'tvFangyuanTg'", TextView.class);
    target.edFangyuanTg = Utils.findRequiredViewAsType(source, R.id.ed_fangyuan_tg, "field 'edFangyuanTg'", EditText.class);
    target.tvKeyuanTg = Utils.findRequiredViewAsType(source, R.id.tv_keyuan_tg, "field 'tvKeyuanTg'", TextView.class);
    target.etKeyuanTg = Utils.findRequiredViewAsType(source, R.id.et_keyuan_tg, "field 'etKeyuanTg'", EditText.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_cancle, "method 'onViewClicked'");
    idCancleClickView = view;
    // Both buttons get the same debouncing listener, which drops extra clicks until the main
    // thread has handled the first, and onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_submit, "method 'onViewClicked'");
    idSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GonkechiBiliActivity target = this.target;
    // Calling unbind twice throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tablayout = null;
    target.tvFangyuanTg = null;
    target.edFangyuanTg = null;
    target.tvKeyuanTg = null;
    target.etKeyuanTg = null;
    target.tvMsg = null;

    // Removing the listeners drops the buttons' references to the listener objects that hold the
    // activity.
    idCancleClickView.setOnClickListener(null);
    idCancleClickView = null;
    idSubmitClickView.setOnClickListener(null);
    idSubmitClickView = null;
  }
}
