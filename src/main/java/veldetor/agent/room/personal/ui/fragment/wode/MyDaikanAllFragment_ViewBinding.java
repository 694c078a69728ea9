/*
 * Connects a MyDaikanAllFragment to its layout. The constructor finds the list, the refresh layout
 * and the two tab TextViews by id in source, stores them in the fragment, and routes clicks on
 * both tabs to onViewClicked. unbind undoes this once, clearing the fields and detaching the click
 * listeners.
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

public class MyDaikanAllFragment_ViewBinding implements Unbinder {
  private MyDaikanAllFragment target;

  /**
   * Kept so unbind can remove the click listeners after it has nulled the fragment's own fields.
   */
  private View tvWwcView;
  private View tvYwcView;

  @UiThread
  public MyDaikanAllFragment_ViewBinding(final MyDaikanAllFragment target, View source) {
    this.target = target;

    View view;
    target.rvDaikan = Utils.findRequiredViewAsType(source, R.id.rv_daikan, "field 'rvDaikan'", RecyclerView.class);
    target.id_smart_refresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'id_smart_refresh'", SmartRefreshLayout.class);
    // The description names both the field and the click method, so a missing tv_wwc is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.tv_wwc, "field 'tvWwc' and method 'onViewClicked'");
    target.tvWwc = Utils.castView(view, R.id.tv_wwc, "field 'tvWwc'", TextView.class);
    tvWwcView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view to
    // onViewClicked, which tells the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ywc, "field 'tvYwc' and method 'onViewClicked'");
    target.tvYwc = Utils.castView(view, R.id.tv_ywc, "field 'tvYwc'", TextView.class);
    tvYwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDaikanAllFragment target = this.target;
    // Calling unbind twice fails here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDaikan = null;
    target.id_smart_refresh = null;
    target.tvWwc = null;
    target.tvYwc = null;

    // Detaching the listeners stops later clicks from reaching a fragment whose views are cleared.
    tvWwcView.setOnClickListener(null);
    tvWwcView = null;
    tvYwcView.setOnClickListener(null);
    tvYwcView = null;
  }
}
