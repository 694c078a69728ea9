/*
 * Connects ErshoufangShoucangFragment to its layout. The constructor finds the list and
 * control-bar views and fails if any required id is missing, then routes clicks on ll_cancle and
 * ll_commint to onViewClicked. The two clickable views are kept so that unbind can remove their
 * listeners and set every field to null.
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

public class ErshoufangShoucangFragment_ViewBinding implements Unbinder {
  private ErshoufangShoucangFragment target;

  private View llCancleView;

  private View llCommintView;

  @UiThread
  public ErshoufangShoucangFragment_ViewBinding(final ErshoufangShoucangFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvShoucangHouse = Utils.findRequiredViewAsType(source, R.id.rv_shoucang_house, "field 'rvShoucangHouse'", RecyclerView.class);
    target.llShoucangControl = Utils.findRequiredViewAsType(source, R.id.ll_shoucang_control, "field 'llShoucangControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cancle, "method 'onViewClicked'");
    llCancleView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so rapid
    // taps reach onViewClicked only once.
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
    ErshoufangShoucangFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShoucangHouse = null;
    target.llShoucangControl = null;

    // Removing the listeners drops their references to the fragment, which they hold through
    // target.
    llCancleView.setOnClickListener(null);
    llCancleView = null;
    llCommintView.setOnClickListener(null);
    llCommintView = null;
  }
}
