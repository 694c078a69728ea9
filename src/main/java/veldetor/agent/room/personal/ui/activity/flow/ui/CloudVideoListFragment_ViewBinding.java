/*
 * Binds CloudVideoListFragment's recyclerView by id and routes clicks on the see_all view to the
 * fragment's click method; unbind releases both.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class CloudVideoListFragment_ViewBinding implements Unbinder {
  private CloudVideoListFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view7f0904a1;

  @UiThread
  public CloudVideoListFragment_ViewBinding(final CloudVideoListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.see_all, "method 'click'");
    view7f0904a1 = view;
    // A debouncing listener filters out rapid repeat clicks before forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudVideoListFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to target.
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
  }
}
