/*
 * Wires PushErshoufangActivity3 to its layout. The constructor finds two RecyclerViews, a title
 * TextView and a Toolbar by id and stores them in the activity's fields. It then attaches
 * debouncing click listeners to ll_cancle and ll_commint, and both forward the tapped view to
 * onViewClicked. unbind reverses all of this once, and the held target doubles as the "still
 * bound" flag.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse;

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

public class PushErshoufangActivity3_ViewBinding implements Unbinder {
  private PushErshoufangActivity3 target;

  private View viewLlCancle;

  private View viewLlCommint;

  @UiThread
  public PushErshoufangActivity3_ViewBinding(PushErshoufangActivity3 target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushErshoufangActivity3_ViewBinding(final PushErshoufangActivity3 target, View source) {
    this.target = target;

    View view;
    target.idTabRecycle = Utils.findRequiredViewAsType(source, R.id.id_tab_recycle, "field 'idTabRecycle'", RecyclerView.class);
    target.idImgRecycle = Utils.findRequiredViewAsType(source, R.id.id_img_recycle, "field 'idImgRecycle'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is absent; the quoted text only names the requester in
    // that error message.
    view = Utils.findRequiredView(source, R.id.ll_cancle, "method 'onViewClicked'");
    viewLlCancle = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commint, "method 'onViewClicked'");
    viewLlCommint = view;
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
    PushErshoufangActivity3 target = this.target;
    // A second unbind throws rather than doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTabRecycle = null;
    target.idImgRecycle = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // The listener is detached before the reference is dropped, because the anonymous listener
    // holds the activity.
    viewLlCancle.setOnClickListener(null);
    viewLlCancle = null;
    viewLlCommint.setOnClickListener(null);
    viewLlCommint = null;
  }
}
