/*
 * Wires WeihurenFragment's list view and submit button to views in the given root, and clears them
 * on unbind. Lookups throw if an id is missing or has the wrong type. The submit button's
 * debouncing listener forwards to onViewClicked, which takes no view argument.
 */
package veldetor.agent.room.personal.ui.fragment.second_house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class WeihurenFragment_ViewBinding implements Unbinder {
  private WeihurenFragment target;

  /**
   * Kept only so unbind can remove the submit button's listener.
   */
  private View tvSubmitView;

  @UiThread
  public WeihurenFragment_ViewBinding(final WeihurenFragment target, View source) {
    this.target = target;

    View view;
    target.rvWeihuren = Utils.findRequiredViewAsType(source, R.id.rv_weihuren, "field 'rvWeihuren'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    WeihurenFragment target = this.target;
    // A repeated unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWeihuren = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
