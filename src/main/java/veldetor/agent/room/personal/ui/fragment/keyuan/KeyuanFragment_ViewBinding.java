/*
 * Connects KeyuanFragment's annotated view fields and click handlers to an inflated layout, and
 * later undoes that. The constructor finds each required view by id and assigns it into the
 * fragment, naming the field or method in the error if a view is missing. tv_submit calls
 * onViewClicked() and the four ll_drop views call onViewClicked(View), both through debouncing
 * listeners. unbind nulls those fields and detaches every listener. It may run only once; a second
 * call throws IllegalStateException.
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

public class KeyuanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then reads a null target as already unbound.
   */
  private KeyuanFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the ll_drop views have no
   * field in the fragment.
   */
  private View tvSubmitView;
  private View llDrop1View;
  private View llDrop2View;
  private View llDrop3View;
  private View llDrop4View;

  @UiThread
  public KeyuanFragment_ViewBinding(final KeyuanFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvKeyuan = Utils.findRequiredViewAsType(source, R.id.rv_keyuan, "field 'rvKeyuan'", RecyclerView.class);
    target.idDrop = Utils.findRequiredViewAsType(source, R.id.id_drop, "field 'idDrop'", LinearLayout.class);
    target.ivToolbarOther = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_other, "field 'ivToolbarOther'", ImageView.class);
    target.id_smart_refresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'id_smart_refresh'", SmartRefreshLayout.class);
    // tv_submit is both a field and a click target, so it is found once, cast to TextView for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the fragment, so a
    // double tap opens AddKeyuanActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop1, "method 'onViewClicked'");
    llDrop1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked(View) pick the window by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop2, "method 'onViewClicked'");
    llDrop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop3, "method 'onViewClicked'");
    llDrop3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop4, "method 'onViewClicked'");
    llDrop4View = view;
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
    KeyuanFragment target = this.target;
    // Clearing target first makes any later call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvKeyuan = null;
    target.idDrop = null;
    target.ivToolbarOther = null;
    target.id_smart_refresh = null;
    target.tvSubmit = null;

    // Listeners are removed as well as the references dropped, so a click that arrives after
    // unbinding cannot call into the fragment.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llDrop1View.setOnClickListener(null);
    llDrop1View = null;
    llDrop2View.setOnClickListener(null);
    llDrop2View = null;
    llDrop3View.setOnClickListener(null);
    llDrop3View = null;
    llDrop4View.setOnClickListener(null);
    llDrop4View = null;
  }
}
