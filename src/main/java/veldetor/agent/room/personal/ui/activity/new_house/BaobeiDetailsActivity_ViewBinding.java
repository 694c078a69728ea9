/*
 * Connects a BaobeiDetailsActivity to its layout: twelve fields are looked up by id and set, and
 * tv_edit is both stored in tvEdit and given a click listener that calls the no-argument
 * onViewClicked. unbind clears those thirteen fields and the listener, and throws if called twice.
 */
package veldetor.agent.room.personal.ui.activity.new_house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class BaobeiDetailsActivity_ViewBinding implements Unbinder {
  private BaobeiDetailsActivity target;

  /**
   * Held only so unbind can remove the listener from tv_edit.
   */
  private View viewTvEdit;

  @UiThread
  public BaobeiDetailsActivity_ViewBinding(BaobeiDetailsActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaobeiDetailsActivity_ViewBinding(final BaobeiDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvHuxing = Utils.findRequiredViewAsType(source, R.id.tv_huxing, "field 'tvHuxing'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvPersonnel = Utils.findRequiredViewAsType(source, R.id.tv_personnel, "field 'tvPersonnel'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // tv_edit is found once as a plain View and then cast, since the same view serves both the
    // tvEdit field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled.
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
    BaobeiDetailsActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here rather than touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvCard = null;
    target.tvHouseName = null;
    target.tvHuxing = null;
    target.tvArea = null;
    target.tvTime = null;
    target.tvEndTime = null;
    target.tvPersonnel = null;
    target.tvStatus = null;
    target.tvEdit = null;

    // The listener is cleared before the reference is dropped, since the anonymous listener keeps
    // the activity reachable.
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
  }
}
