/*
 * Connects GenjintixingFragment to its layout. The constructor looks up rv_daikan_order in source
 * and stores it in the fragment's rvDaikanOrder field, throwing if the view is missing or is not a
 * RecyclerView. unbind clears that field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class GenjintixingFragment_ViewBinding implements Unbinder {
  private GenjintixingFragment target;

  @UiThread
  public GenjintixingFragment_ViewBinding(GenjintixingFragment target, View source) {
    this.target = target;

    target.rvDaikanOrder = Utils.findRequiredViewAsType(source, R.id.rv_daikan_order, "field 'rvDaikanOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenjintixingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDaikanOrder = null;
  }
}
