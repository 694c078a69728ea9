/*
 * Wires DataComparisonDetailsActivity's four view fields to the views with matching ids and clears
 * them again on unbind.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.utils.AAChartCoreLib.AAChartCreator.AAChartView;

public class DataComparisonDetailsActivity_ViewBinding implements Unbinder {
  private DataComparisonDetailsActivity target;

  @UiThread
  public DataComparisonDetailsActivity_ViewBinding(DataComparisonDetailsActivity target) {
    // The lookup source is the activity window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataComparisonDetailsActivity_ViewBinding(DataComparisonDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used in
    // the error when it does not.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'chartView'", AAChartView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataComparisonDetailsActivity target = this.target;
    // Clearing target first means unbind works once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.chartView = null;
    target.recyclerView = null;
  }
}
