/*
 * Binds RentGenjinListActivity's views and routes clicks on three layout items to its two
 * onViewClicked methods. The constructor looks up each required view in the given source, which is
 * the activity's decor view by default. It keeps the clickable views so that unbind can remove
 * their listeners. unbind clears the activity's fields and these references, and may be called
 * only once.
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

public class RentGenjinListActivity_ViewBinding implements Unbinder {
  private RentGenjinListActivity target;

  /**
   * Kept only so that unbind can detach the listener set on this view.
   */
  private View llEdGenjinStart;

  private View llDrop1;

  private View llDrop2;

  @UiThread
  public RentGenjinListActivity_ViewBinding(RentGenjinListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentGenjinListActivity_ViewBinding(final RentGenjinListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvGenjin = Utils.findRequiredViewAsType(source, R.id.rv_genjin, "field 'rvGenjin'", RecyclerView.class);
    target.idDrop = Utils.findRequiredViewAsType(source, R.id.id_drop, "field 'idDrop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ed_genjin_start, "method 'onViewClicked'");
    llEdGenjinStart = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous click
    // is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The start item calls the no-argument onViewClicked, which opens the editor.
        target.onViewClicked();
      }
    });
    // Both drop-down items call the one-argument onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_drop1, "method 'onViewClicked'");
    llDrop1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    RentGenjinListActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvGenjin = null;
    target.idDrop = null;

    // Removing the listeners stops them from calling into the activity after its fields are
    // cleared.
    llEdGenjinStart.setOnClickListener(null);
    llEdGenjinStart = null;
    llDrop1.setOnClickListener(null);
    llDrop1 = null;
    llDrop2.setOnClickListener(null);
    llDrop2 = null;
  }
}
