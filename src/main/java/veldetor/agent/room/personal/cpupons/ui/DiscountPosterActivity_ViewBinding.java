/*
 * Connects a DiscountPosterActivity to its views. The constructor looks up six views by id and
 * stores them in the activity's fields. It then gives the last_step and create_image_poster views
 * click listeners that both call target.click, which has to tell the two apart by id. unbind
 * undoes every assignment, detaches both listeners and may run only once per binding.
 */
package veldetor.agent.room.personal.cpupons.ui;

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

public class DiscountPosterActivity_ViewBinding implements Unbinder {
  private DiscountPosterActivity target;

  /**
   * Kept only so unbind can detach the last_step listener; view2131296506 does the same for
   * create_image_poster.
   */
  private View view2131296693;

  private View view2131296506;

  @UiThread
  public DiscountPosterActivity_ViewBinding(DiscountPosterActivity target) {
    // Binds against the window's decor view, so every id must already be in the window when this
    // runs, that is, after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountPosterActivity_ViewBinding(final DiscountPosterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another class; the
    // quoted text names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.houseNumber = Utils.findRequiredViewAsType(source, R.id.house_number, "field 'houseNumber'", TextView.class);
    target.createEndTime = Utils.findRequiredViewAsType(source, R.id.create_end_time, "field 'createEndTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.last_step, "method 'click'");
    view2131296693 = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread re-enables them, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_image_poster, "method 'click'");
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountPosterActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.activityTitle = null;
    target.houseNumber = null;
    target.createEndTime = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the finished activity
    // can be collected.
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
  }
}
