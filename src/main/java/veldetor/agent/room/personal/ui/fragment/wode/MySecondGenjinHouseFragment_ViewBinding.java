/*
 * Connects MySecondGenjinHouseFragment to its inflated layout. The constructor assigns rvGenjin
 * and idDrop by id and sends clicks on ll_drop1 and ll_drop2 to onViewClicked. unbind reverses
 * each of these steps.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class MySecondGenjinHouseFragment_ViewBinding implements Unbinder {
  private MySecondGenjinHouseFragment target;

  /**
   * Keeps each clicked view so unbind can detach its listener.
   */
  private View view2131297093;

  private View view2131297094;

  @UiThread
  public MySecondGenjinHouseFragment_ViewBinding(final MySecondGenjinHouseFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type, so
    // a layout change shows up here at bind time.
    target.rvGenjin = Utils.findRequiredViewAsType(source, R.id.rv_genjin, "field 'rvGenjin'", RecyclerView.class);
    target.idDrop = Utils.findRequiredViewAsType(source, R.id.id_drop, "field 'idDrop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_drop1, "method 'onViewClicked'");
    view2131297093 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap does not
    // open a popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop2, "method 'onViewClicked'");
    view2131297094 = view;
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
    MySecondGenjinHouseFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGenjin = null;
    target.idDrop = null;

    // Detaches the listeners so the views no longer refer to the fragment.
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
  }
}
