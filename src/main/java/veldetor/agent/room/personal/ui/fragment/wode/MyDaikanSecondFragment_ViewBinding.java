/*
 * Binds MyDaikanSecondFragment's annotated fields to views in the inflated layout and routes
 * clicks on the two tab labels to its onViewClicked. The constructor does the lookups and click
 * wiring; unbind undoes them and can run only once per instance.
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

public class MyDaikanSecondFragment_ViewBinding implements Unbinder {
  private MyDaikanSecondFragment target;

  /**
   * Kept so unbind can detach the click listener even after the fragment's field has been nulled.
   */
  private View tvWwcView;

  private View tvYwcView;

  @UiThread
  public MyDaikanSecondFragment_ViewBinding(final MyDaikanSecondFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or of the wrong type, naming the field in
    // its message.
    target.rvDaikan = Utils.findRequiredViewAsType(source, R.id.rv_daikan, "field 'rvDaikan'", RecyclerView.class);
    target.id_smart_refresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'id_smart_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wwc, "field 'tvWwc' and method 'onViewClicked'");
    target.tvWwc = Utils.castView(view, R.id.tv_wwc, "field 'tvWwc'", TextView.class);
    tvWwcView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ywc, "field 'tvYwc' and method 'onViewClicked'");
    target.tvYwc = Utils.castView(view, R.id.tv_ywc, "field 'tvYwc'", TextView.class);
    tvYwcView = view;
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
    MyDaikanSecondFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDaikan = null;
    target.id_smart_refresh = null;
    target.tvWwc = null;
    target.tvYwc = null;

    // Removing the listeners releases the anonymous classes that still reference the fragment.
    tvWwcView.setOnClickListener(null);
    tvWwcView = null;
    tvYwcView.setOnClickListener(null);
    tvYwcView = null;
  }
}
