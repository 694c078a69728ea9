/*
 * Assigns the fragment's rvBountyPersonMore field from the view found by id in the inflated
 * layout, and nulls that field again when unbind is called.
 */
package veldetor.agent.room.personal.ui.fragment.bounty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class BountyPersonMoreFragment_ViewBinding implements Unbinder {
  private BountyPersonMoreFragment target;

  @UiThread
  public BountyPersonMoreFragment_ViewBinding(BountyPersonMoreFragment target, View source) {
    this.target = target;

    target.rvBountyPersonMore = Utils.findRequiredViewAsType(source, R.id.rv_bounty_person_more, "field 'rvBountyPersonMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BountyPersonMoreFragment target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBountyPersonMore = null;
  }
}
