/*
 * Connects RentChangeWeihurenActivity's bound fields to views found by id under a root view, and
 * routes tv_submit taps to onViewClicked. unbind reverses this exactly once: it drops the target,
 * nulls the four view fields and then removes the click listener.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class RentChangeWeihurenActivity_ViewBinding implements Unbinder {
  private RentChangeWeihurenActivity target;

  /**
   * Kept so that unbind can still reach the submit view to clear its listener after the activity's
   * field is nulled.
   */
  private View tvSubmitView;

  @UiThread
  public RentChangeWeihurenActivity_ViewBinding(RentChangeWeihurenActivity target) {
    // The decor view is the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentChangeWeihurenActivity_ViewBinding(final RentChangeWeihurenActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or of another type; the quoted text names
    // the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvFaburen = Utils.findRequiredViewAsType(source, R.id.rv_faburen, "field 'rvFaburen'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap cannot submit twice.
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
    RentChangeWeihurenActivity target = this.target;
    // A repeated unbind throws, which catches double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvFaburen = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
