/*
 * Binds MyGongkechiFragment's rvGongfang. The constructor looks up R.id.rv_gongfang in the
 * inflated view and sets the field, and unbind nulls the field and the target.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class MyGongkechiFragment_ViewBinding implements Unbinder {
  private MyGongkechiFragment target;

  @UiThread
  public MyGongkechiFragment_ViewBinding(MyGongkechiFragment target, View source) {
    this.target = target;

    // A missing id makes findRequiredViewAsType throw, so the fragment never continues with a null
    // list view.
    target.rvGongfang = Utils.findRequiredViewAsType(source, R.id.rv_gongfang, "field 'rvGongfang'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGongkechiFragment target = this.target;
    // The first unbind nulls target, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGongfang = null;
  }
}
