/*
 * Connects WodeKeyuanForManagerFragment to its layout: it looks up the list, drop-down anchor,
 * refresh layout and submit button and sets them on the fragment, and it routes clicks to the two
 * onViewClicked overloads. The constructor keeps each clickable view so that unbind can detach its
 * listener. After that, unbind clears the fragment's view fields and the listeners, and it can run
 * only once.
 */
package veldetor.agent.room.personal.ui.fragment.keyuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;

public class WodeKeyuanForManagerFragment_ViewBinding implements Unbinder {
  private WodeKeyuanForManagerFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view7f090602;

  private View view7f090345;

  private View view7f090346;

  private View view7f090347;

  private View view7f090348;

  @UiThread
  public WodeKeyuanForManagerFragment_ViewBinding(final WodeKeyuanForManagerFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, so a
    // layout change fails at bind time and not later.
    target.rvKeyuan = Utils.findRequiredViewAsType(source, R.id.rv_keyuan, "field 'rvKeyuan'", RecyclerView.class);
    target.idDrop = Utils.findRequiredViewAsType(source, R.id.id_drop, "field 'idDrop'", LinearLayout.class);
    target.id_smart_refresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'id_smart_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f090602 = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession; the submit button calls
    // the no-argument overload, which opens AddKeyuanActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop1, "method 'onViewClicked'");
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four drop-down rows share the View overload, which switches on the view id to choose
        // a popup.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop2, "method 'onViewClicked'");
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop3, "method 'onViewClicked'");
    view7f090347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop4, "method 'onViewClicked'");
    view7f090348 = view;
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
    WodeKeyuanForManagerFragment target = this.target;
    // A second unbind throws instead of failing on the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvKeyuan = null;
    target.idDrop = null;
    target.id_smart_refresh = null;
    target.tvSubmit = null;

    // Removing the listeners stops click callbacks from reaching a fragment whose views have been
    // released.
    view7f090602.setOnClickListener(null);
    view7f090602 = null;
    view7f090345.setOnClickListener(null);
    view7f090345 = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
    view7f090347.setOnClickListener(null);
    view7f090347 = null;
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
  }
}
