/*
 * Finds the title text, toolbar and the two bar charts in the activity's view tree and stores them
 * in the activity's fields. unbind later sets those fields back to null. The one-argument
 * constructor searches from the window's decor view, so the activity's layout must already be set.
 * Each binding object can be unbound once only.
 */
package veldetor.agent.room.personal.ui.fragment.marketing_customers.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import veldetor.agent.room.personal.R;

public class MarketingCustomersContrastActivity_ViewBinding implements Unbinder {
  private MarketingCustomersContrastActivity target;

  @UiThread
  public MarketingCustomersContrastActivity_ViewBinding(
      MarketingCustomersContrastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingCustomersContrastActivity_ViewBinding(MarketingCustomersContrastActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears only in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.personnelBarChart = Utils.findRequiredViewAsType(source, R.id.personnel_bar_chart, "field 'personnelBarChart'", BarChart.class);
    target.houseBarChart = Utils.findRequiredViewAsType(source, R.id.house_bar_chart, "field 'houseBarChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingCustomersContrastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of clearing twice.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.personnelBarChart = null;
    target.houseBarChart = null;
  }
}
