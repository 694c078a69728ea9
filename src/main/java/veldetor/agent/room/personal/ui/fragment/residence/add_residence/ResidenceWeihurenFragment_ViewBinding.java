/*
 * Binds rvWeihuren and tvSubmit from a ResidenceWeihurenFragment's view and sends clicks on
 * tvSubmit to the fragment's onViewClicked. The bound view is kept in tvSubmitView so that unbind
 * can detach the click listener after clearing the fragment's fields.
 */
package veldetor.agent.room.personal.ui.fragment.residence.add_residence;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class ResidenceWeihurenFragment_ViewBinding implements Unbinder {
  private ResidenceWeihurenFragment target;

  /**
   * Kept apart from target.tvSubmit because unbind nulls that field first and still needs the view
   * to remove its listener.
   */
  private View tvSubmitView;

  @UiThread
  public ResidenceWeihurenFragment_ViewBinding(final ResidenceWeihurenFragment target, View source) {
    this.target = target;

    target.rvWeihuren = Utils.findRequiredViewAsType(source, R.id.rv_weihuren, "field 'rvWeihuren'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // the change activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidenceWeihurenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWeihuren = null;
    target.tvSubmit = null;

    // Clearing the listener stops the view from holding a reference to the fragment through the
    // anonymous listener.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
