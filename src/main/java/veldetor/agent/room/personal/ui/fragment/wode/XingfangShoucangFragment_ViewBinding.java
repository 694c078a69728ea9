/*
 * Binds the fragment's list and edit-bar views from the inflated layout and routes clicks on the
 * two edit-bar buttons to onViewClicked. unbind reverses all of this and may be called only once.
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

public class XingfangShoucangFragment_ViewBinding implements Unbinder {
  private XingfangShoucangFragment target;

  private View llCancleView;

  private View llCommintView;

  @UiThread
  public XingfangShoucangFragment_ViewBinding(XingfangShoucangFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has the wrong type, so the layout
    // must contain all four views.
    target.rvShoucangHouse = Utils.findRequiredViewAsType(source, R.id.rv_shoucang_house, "field 'rvShoucangHouse'", RecyclerView.class);
    target.llShoucangControl = Utils.findRequiredViewAsType(source, R.id.ll_shoucang_control, "field 'llShoucangControl'", LinearLayout.class);
    llCancleView = Utils.findRequiredView(source, R.id.ll_cancle, "method 'onViewClicked'");
    // The debouncing listener guards against rapid repeat clicks, so a double tap does not open
    // two dialogs.
    llCancleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    llCommintView = Utils.findRequiredView(source, R.id.ll_commint, "method 'onViewClicked'");
    llCommintView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XingfangShoucangFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShoucangHouse = null;
    target.llShoucangControl = null;

    // Removing the listeners drops the views' references back to the fragment.
    llCancleView.setOnClickListener(null);
    llCancleView = null;
    llCommintView.setOnClickListener(null);
    llCommintView = null;
  }
}
