/*
 * Looks up three required views in the fragment's inflated layout and stores them in the
 * fragment's fields, then clears those fields again on unbind. The constructor must run after the
 * layout exists, because a missing id or a view of the wrong type makes the lookup throw.
 */
package veldetor.agent.room.personal.ui.activity.statistics.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class StatisticsListFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null afterwards marks the bindings as cleared.
   */
  private StatisticsListFragment target;

  @UiThread
  public StatisticsListFragment_ViewBinding(StatisticsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The recycler_view_add id is bound as a LinearLayout, so the layout must declare that type
    // there.
    target.addDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_add, "field 'addDataRecyclerView'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addDataRecyclerView = null;
    target.titleLayout = null;
  }
}
