/*
 * Assigns the RecyclerView with id rv_gongfang to MyVisitRecordFragment.rvVisitRecord when bound.
 * unbind clears that field and drops the fragment reference.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class MyVisitRecordFragment_ViewBinding implements Unbinder {
  private MyVisitRecordFragment target;

  @UiThread
  public MyVisitRecordFragment_ViewBinding(MyVisitRecordFragment target, View source) {
    this.target = target;

    target.rvVisitRecord = Utils.findRequiredViewAsType(source, R.id.rv_gongfang, "field 'rvVisitRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVisitRecordFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVisitRecord = null;
  }
}
