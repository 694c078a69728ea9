/*
 * Binds a ResidenceChangeWeihurenActivity's toolbar, title, staff list and submit button, and
 * sends each submit click to onViewClicked() with no argument. Because the lookups run in the
 * constructor, the layout must already be set. unbind nulls the fields and removes the listener,
 * and a second unbind throws.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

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

public class ResidenceChangeWeihurenActivity_ViewBinding implements Unbinder {
  private ResidenceChangeWeihurenActivity target;

  private View viewTvSubmit;

  @UiThread
  public ResidenceChangeWeihurenActivity_ViewBinding(ResidenceChangeWeihurenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidenceChangeWeihurenActivity_ViewBinding(final ResidenceChangeWeihurenActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvFaburen = Utils.findRequiredViewAsType(source, R.id.rv_faburen, "field 'rvFaburen'", RecyclerView.class);
    // A single required lookup feeds both the tvSubmit field and the click wiring. castView throws
    // IllegalStateException if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // Debouncing drops a tap that arrives before the previous click has been handled, which helps
    // keep a double tap from starting two submit requests.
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
    ResidenceChangeWeihurenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rvFaburen = null;
    target.tvSubmit = null;

    // This separate reference is needed because target.tvSubmit is already null here, while the
    // listener still captures target.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
