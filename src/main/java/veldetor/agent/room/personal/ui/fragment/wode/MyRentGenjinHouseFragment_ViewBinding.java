/*
 * Binds MyRentGenjinHouseFragment's views. The constructor looks up rvGenjin and idDrop by id and
 * throws if either is missing or of the wrong type, and it sends clicks on ll_drop1 and ll_drop2
 * to onViewClicked through debouncing listeners. It keeps both clickable views so unbind can
 * remove their listeners and null every reference. Calling unbind a second time throws
 * IllegalStateException, because target serves as the bound flag.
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

public class MyRentGenjinHouseFragment_ViewBinding implements Unbinder {
  private MyRentGenjinHouseFragment target;

  /**
   * Kept only so that unbind can remove the ll_drop1 click listener.
   */
  private View view7f090345;

  /**
   * Kept only so that unbind can remove the ll_drop2 click listener.
   */
  private View view7f090346;

  @UiThread
  public MyRentGenjinHouseFragment_ViewBinding(MyRentGenjinHouseFragment target, View source) {
    this.target = target;

    View view;
    target.rvGenjin = Utils.findRequiredViewAsType(source, R.id.rv_genjin, "field 'rvGenjin'", RecyclerView.class);
    target.idDrop = Utils.findRequiredViewAsType(source, R.id.id_drop, "field 'idDrop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_drop1, "method 'onViewClicked'");
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop2, "method 'onViewClicked'");
    view7f090346 = view;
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
    MyRentGenjinHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGenjin = null;
    target.idDrop = null;

    view7f090345.setOnClickListener(null);
    view7f090345 = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
  }
}
