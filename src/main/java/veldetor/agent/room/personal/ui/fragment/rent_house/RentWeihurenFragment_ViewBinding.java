/*
 * Connects RentWeihurenFragment's two bound fields to views in the given layout. A tv_submit click
 * is routed through a debouncing listener to onViewClicked, which suppresses rapid repeat clicks.
 * unbind nulls both fields and detaches that listener.
 */
package veldetor.agent.room.personal.ui.fragment.rent_house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class RentWeihurenFragment_ViewBinding implements Unbinder {
  private RentWeihurenFragment target;

  private View tvSubmitView;

  @UiThread
  public RentWeihurenFragment_ViewBinding(final RentWeihurenFragment target, View source) {
    this.target = target;

    View view;
    target.rvWeihuren = Utils.findRequiredViewAsType(source, R.id.rv_weihuren, "field 'rvWeihuren'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The view is kept here so unbind can still remove its listener after target.tvSubmit is
    // nulled.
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
    RentWeihurenFragment target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWeihuren = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
