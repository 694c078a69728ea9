/*
 * Connects DaikanOrderFragment to its layout. The constructor looks up rv_daikan_order in the
 * source view and stores it in the fragment's rvDaikanOrder field, and unbind sets that field back
 * to null.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class DaikanOrderFragment_ViewBinding implements Unbinder {
  private DaikanOrderFragment target;

  @UiThread
  public DaikanOrderFragment_ViewBinding(DaikanOrderFragment target, View source) {
    this.target = target;

    target.rvDaikanOrder = Utils.findRequiredViewAsType(source, R.id.rv_daikan_order, "field 'rvDaikanOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaikanOrderFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDaikanOrder = null;
  }
}
