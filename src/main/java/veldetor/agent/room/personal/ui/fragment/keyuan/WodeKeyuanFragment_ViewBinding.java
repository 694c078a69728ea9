/*
 * Connects WodeKeyuanFragment to its inflated layout. The constructor looks up each required view
 * by id, assigns it to the fragment's fields and installs debounced click listeners; unbind undoes
 * all of it. tv_submit forwards to onViewClicked(), and the four drop headers forward to
 * onViewClicked(View), passing the tapped view so the fragment can switch on its id. The clickable
 * views are kept in fields only so that unbind can detach their listeners.
 */
package veldetor.agent.room.personal.ui.fragment.keyuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;

public class WodeKeyuanFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private WodeKeyuanFragment target;

  private View view7f090602;

  private View view7f090345;

  private View view7f090346;

  private View view7f090347;

  private View view7f090348;

  /**
   * Must run on the UI thread. Each findRequired call throws an exception, naming the field or
   * method from its description string, when the id is missing from source, so a layout without
   * one of these ids cannot bind. DebouncingOnClickListener drops clicks that arrive too close
   * together.
   */
  @UiThread
  public WodeKeyuanFragment_ViewBinding(final WodeKeyuanFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvKeyuan = Utils.findRequiredViewAsType(source, R.id.rv_keyuan, "field 'rvKeyuan'", RecyclerView.class);
    target.idDrop = Utils.findRequiredViewAsType(source, R.id.id_drop, "field 'idDrop'", LinearLayout.class);
    target.ivToolbarOther = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_other, "field 'ivToolbarOther'", ImageView.class);
    target.id_smart_refresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'id_smart_refresh'", SmartRefreshLayout.class);
    // tv_submit is both a field and a click target, so it is found once, cast separately and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f090602 = view;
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

  /**
   * Throws IllegalStateException on a second call. The target is cleared first, then its view
   * fields are nulled and every listener is removed, so the views no longer reference the
   * fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    WodeKeyuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvKeyuan = null;
    target.idDrop = null;
    target.ivToolbarOther = null;
    target.id_smart_refresh = null;
    target.tvSubmit = null;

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
