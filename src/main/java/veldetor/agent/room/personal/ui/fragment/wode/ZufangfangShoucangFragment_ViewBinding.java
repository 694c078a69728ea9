/*
 * Connects ZufangfangShoucangFragment to its inflated layout. It assigns the list and control-bar
 * fields, and it routes clicks on the two control buttons to onViewClicked through debouncing
 * listeners. unbind reverses every assignment and listener, and it may be called only once.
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

public class ZufangfangShoucangFragment_ViewBinding implements Unbinder {
  private ZufangfangShoucangFragment target;

  /**
   * Button views are kept so unbind can detach their listeners.
   */
  private View llCancleView;
  private View llCommintView;

  /**
   * Throws if any required view id is missing from source or has the wrong type.
   */
  @UiThread
  public ZufangfangShoucangFragment_ViewBinding(final ZufangfangShoucangFragment target,
      View source) {
    this.target = target;

    target.rvShoucangHouse = Utils.findRequiredViewAsType(source, R.id.rv_shoucang_house, "field 'rvShoucangHouse'", RecyclerView.class);
    target.llShoucangControl = Utils.findRequiredViewAsType(source, R.id.ll_shoucang_control, "field 'llShoucangControl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_cancle, "method 'onViewClicked'");
    llCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commint, "method 'onViewClicked'");
    llCommintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZufangfangShoucangFragment target = this.target;
    // A second unbind throws instead of silently running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShoucangHouse = null;
    target.llShoucangControl = null;

    llCancleView.setOnClickListener(null);
    llCancleView = null;
    llCommintView.setOnClickListener(null);
    llCommintView = null;
  }
}
