/*
 * Connects ResidenceGenjinListActivity to its layout: the constructor looks up four required views
 * into the activity's fields and attaches click listeners to three more, and unbind reverses all
 * of it. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView or the required lookups fail.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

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

public class ResidenceGenjinListActivity_ViewBinding implements Unbinder {
  private ResidenceGenjinListActivity target;

  private View llEdGenjinStartView;
  private View llDrop1View;
  private View llDrop2View;

  @UiThread
  public ResidenceGenjinListActivity_ViewBinding(ResidenceGenjinListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidenceGenjinListActivity_ViewBinding(final ResidenceGenjinListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvGenjin = Utils.findRequiredViewAsType(source, R.id.rv_genjin, "field 'rvGenjin'", RecyclerView.class);
    target.idDrop = Utils.findRequiredViewAsType(source, R.id.id_drop, "field 'idDrop'", LinearLayout.class);
    // The start button calls the no-argument onViewClicked, while both drop tabs call the overload
    // that takes the clicked view and switches on its id.
    view = Utils.findRequiredView(source, R.id.ll_ed_genjin_start, "method 'onViewClicked'");
    llEdGenjinStartView = view;
    // DebouncingOnClickListener ignores repeat clicks on bound views until the main thread has
    // processed the previous one, so a quick double tap does not open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop1, "method 'onViewClicked'");
    llDrop1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop2, "method 'onViewClicked'");
    llDrop2View = view;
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
    ResidenceGenjinListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvGenjin = null;
    target.idDrop = null;

    // Listeners are removed, not just the references dropped, so the views no longer call back
    // into the activity.
    llEdGenjinStartView.setOnClickListener(null);
    llEdGenjinStartView = null;
    llDrop1View.setOnClickListener(null);
    llDrop1View = null;
    llDrop2View.setOnClickListener(null);
    llDrop2View = null;
  }
}
