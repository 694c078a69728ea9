/*
 * Assigns the RecyclerView with id rv_gongfang from the inflated layout to
 * MyTransmitRecordFragment.rvVisitRecord. unbind clears that field and the held fragment.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class MyTransmitRecordFragment_ViewBinding implements Unbinder {
  private MyTransmitRecordFragment target;

  @UiThread
  public MyTransmitRecordFragment_ViewBinding(MyTransmitRecordFragment target, View source) {
    this.target = target;

    target.rvVisitRecord = Utils.findRequiredViewAsType(source, R.id.rv_gongfang, "field 'rvVisitRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTransmitRecordFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVisitRecord = null;
  }
}
