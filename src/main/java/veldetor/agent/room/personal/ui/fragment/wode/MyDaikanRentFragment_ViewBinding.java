/*
 * Binds the tab labels, list and refresh layout of MyDaikanRentFragment from an inflated layout,
 * and sends clicks on both tab labels to its onViewClicked. The constructor sets the fields and
 * listeners; unbind clears them and throws if called a second time.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;

public class MyDaikanRentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value there means the bindings are already gone.
   */
  private MyDaikanRentFragment target;

  /**
   * Retained only so unbind can detach the click listeners.
   */
  private View tvWwcView;
  private View tvYwcView;

  @UiThread
  public MyDaikanRentFragment_ViewBinding(final MyDaikanRentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.rvDaikan = Utils.findRequiredViewAsType(source, R.id.rv_daikan, "field 'rvDaikan'", RecyclerView.class);
    target.id_smart_refresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'id_smart_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wwc, "field 'tvWwc' and method 'onViewClicked'");
    target.tvWwc = Utils.castView(view, R.id.tv_wwc, "field 'tvWwc'", TextView.class);
    tvWwcView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, which prevents
    // duplicate tab reloads from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ywc, "field 'tvYwc' and method 'onViewClicked'");
    target.tvYwc = Utils.castView(view, R.id.tv_ywc, "field 'tvYwc'", TextView.class);
    tvYwcView = view;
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
    MyDaikanRentFragment target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDaikan = null;
    target.id_smart_refresh = null;
    target.tvWwc = null;
    target.tvYwc = null;

    // Detaching the listeners releases their captured reference to the fragment.
    tvWwcView.setOnClickListener(null);
    tvWwcView = null;
    tvYwcView.setOnClickListener(null);
    tvYwcView = null;
  }
}
