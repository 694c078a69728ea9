/*
 * Connects a JiugonggeHouseCheckActivity to its layout. Five views go into the activity's fields.
 * Three views, the template picker, cancel and submit, send their clicks to the activity's single
 * onViewClicked, which receives the clicked view. The clickable views are also held here so unbind
 * can detach their listeners. The decor-view constructor needs the layout already set, and unbind
 * may run only once.
 */
package veldetor.agent.room.personal.ui.activity.liebian;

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

public class JiugonggeHouseCheckActivity_ViewBinding implements Unbinder {
  private JiugonggeHouseCheckActivity target;

  /**
   * The three clickable views are kept here so unbind can reach them; cancel and submit have no
   * field in the activity at all.
   */
  private View viewTvSelectModel;

  private View viewIdCancle;

  private View viewIdSubmit;

  @UiThread
  public JiugonggeHouseCheckActivity_ViewBinding(JiugonggeHouseCheckActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiugonggeHouseCheckActivity_ViewBinding(final JiugonggeHouseCheckActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.idRoomRecycle = Utils.findRequiredViewAsType(source, R.id.id_room_recycle, "field 'idRoomRecycle'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The one view found here both fills tvSelectModel and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_model, "field 'tvSelectModel' and method 'onViewClicked'");
    target.tvSelectModel = Utils.castView(view, R.id.tv_select_model, "field 'tvSelectModel'", TextView.class);
    viewTvSelectModel = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only to attach a click listener; the message names the method because there is no
    // field to name.
    view = Utils.findRequiredView(source, R.id.id_cancle, "method 'onViewClicked'");
    viewIdCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_submit, "method 'onViewClicked'");
    viewIdSubmit = view;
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
    JiugonggeHouseCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.idRoomRecycle = null;
    target.tvContent = null;
    target.tvSelectModel = null;

    // Removing the listeners lets the views drop the anonymous listeners, each of which holds the
    // activity through the captured target.
    viewTvSelectModel.setOnClickListener(null);
    viewTvSelectModel = null;
    viewIdCancle.setOnClickListener(null);
    viewIdCancle = null;
    viewIdSubmit.setOnClickListener(null);
    viewIdSubmit = null;
  }
}
