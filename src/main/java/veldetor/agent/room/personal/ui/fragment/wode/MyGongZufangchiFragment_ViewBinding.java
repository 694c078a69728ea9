/*
 * Binds MyGongZufangchiFragment's rvGongfang. The constructor looks up R.id.rv_gongfang in the
 * inflated view and stores it on the fragment, and unbind clears that field and drops the stored
 * target.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class MyGongZufangchiFragment_ViewBinding implements Unbinder {
  private MyGongZufangchiFragment target;

  @UiThread
  public MyGongZufangchiFragment_ViewBinding(MyGongZufangchiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout, so a bound fragment
    // always has a non-null rvGongfang.
    target.rvGongfang = Utils.findRequiredViewAsType(source, R.id.rv_gongfang, "field 'rvGongfang'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGongZufangchiFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGongfang = null;
  }
}
