/*
 * Connects MyGenjinUserFragment's annotated fields to views in its layout and sends ll_drop1
 * clicks to onViewClicked. The fragment has no field for ll_drop1, so only this class keeps a
 * reference to it, which unbind uses to remove the listener.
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

public class MyGenjinUserFragment_ViewBinding implements Unbinder {
  private MyGenjinUserFragment target;

  private View llDrop1View;

  @UiThread
  public MyGenjinUserFragment_ViewBinding(final MyGenjinUserFragment target, View source) {
    this.target = target;

    View view;
    target.rvGenjin = Utils.findRequiredViewAsType(source, R.id.rv_genjin, "field 'rvGenjin'", RecyclerView.class);
    target.idDrop = Utils.findRequiredViewAsType(source, R.id.id_drop, "field 'idDrop'", LinearLayout.class);
    target.llDrop2 = Utils.findRequiredViewAsType(source, R.id.ll_drop2, "field 'llDrop2'", LinearLayout.class);
    // Looked up only for the click handler, so the message names the method rather than a field.
    view = Utils.findRequiredView(source, R.id.ll_drop1, "method 'onViewClicked'");
    llDrop1View = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap opens the
    // drop-down once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGenjinUserFragment target = this.target;
    // Unbinding twice throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGenjin = null;
    target.idDrop = null;
    target.llDrop2 = null;

    llDrop1View.setOnClickListener(null);
    llDrop1View = null;
  }
}
