/*
 * Connects GenjinListActivity's bound fields and click handlers to its layout, and undoes that in
 * unbind. The two-argument constructor looks up each required view by id and assigns it straight
 * into the activity's fields. It then attaches debouncing click listeners that forward to
 * onViewClicked. The three clicked views are kept here only so unbind can detach their listeners,
 * and unbind clears the target first, so a second call throws.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class GenjinListActivity_ViewBinding implements Unbinder {
  private GenjinListActivity target;

  private View llEdGenjinStart;

  private View llDrop1;

  private View llDrop2;

  @UiThread
  public GenjinListActivity_ViewBinding(GenjinListActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenjinListActivity_ViewBinding(final GenjinListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvGenjin = Utils.findRequiredViewAsType(source, R.id.rv_genjin, "field 'rvGenjin'", RecyclerView.class);
    target.idDrop = Utils.findRequiredViewAsType(source, R.id.id_drop, "field 'idDrop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ed_genjin_start, "method 'onViewClicked'");
    llEdGenjinStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop1, "method 'onViewClicked'");
    llDrop1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The drop rows forward the clicked view, letting the activity's switch on its id pick the
        // popup; the start row calls the no-argument overload.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop2, "method 'onViewClicked'");
    llDrop2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenjinListActivity target = this.target;
    // Guards against unbinding twice, since the target reference is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvGenjin = null;
    target.idDrop = null;

    llEdGenjinStart.setOnClickListener(null);
    llEdGenjinStart = null;
    llDrop1.setOnClickListener(null);
    llDrop1 = null;
    llDrop2.setOnClickListener(null);
    llDrop2 = null;
  }
}
