/*
 * Binds MyGongfangchiFragment's rvGongfang. The constructor finds R.id.rv_gongfang in the inflated
 * view and assigns it to the fragment, and unbind clears the field and forgets the target.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class MyGongfangchiFragment_ViewBinding implements Unbinder {
  private MyGongfangchiFragment target;

  @UiThread
  public MyGongfangchiFragment_ViewBinding(MyGongfangchiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent, so once binding succeeds the field is
    // set.
    target.rvGongfang = Utils.findRequiredViewAsType(source, R.id.rv_gongfang, "field 'rvGongfang'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGongfangchiFragment target = this.target;
    // Because target is cleared on the first call, a repeated unbind ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGongfang = null;
  }
}
