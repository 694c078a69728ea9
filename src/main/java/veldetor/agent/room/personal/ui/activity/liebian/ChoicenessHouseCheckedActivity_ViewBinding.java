/*
 * Connects ChoicenessHouseCheckedActivity's fields and click handler to its layout, and clears
 * them again on unbind. The constructor looks up each required view by id and assigns it to the
 * activity's field. It sends clicks on tv_select_model, id_cancle and id_submit to the activity's
 * single onViewClicked(View). The three clickable views are kept here so that unbind can remove
 * their listeners.
 */
package veldetor.agent.room.personal.ui.activity.liebian;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class ChoicenessHouseCheckedActivity_ViewBinding implements Unbinder {
  private ChoicenessHouseCheckedActivity target;

  private View viewTvSelectModel;

  private View viewIdCancle;

  private View viewIdSubmit;

  @UiThread
  public ChoicenessHouseCheckedActivity_ViewBinding(ChoicenessHouseCheckedActivity target) {
    // With no view given, it searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicenessHouseCheckedActivity_ViewBinding(final ChoicenessHouseCheckedActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.idRoomRecycle = Utils.findRequiredViewAsType(source, R.id.id_room_recycle, "field 'idRoomRecycle'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // tv_select_model is both a bound field and a click source. It is fetched once, cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_select_model, "field 'tvSelectModel' and method 'onViewClicked'");
    target.tvSelectModel = Utils.castView(view, R.id.tv_select_model, "field 'tvSelectModel'", TextView.class);
    viewTvSelectModel = view;
    // A debouncing listener filters rapid repeat clicks before onViewClicked is called. This keeps
    // a double tap from firing submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_cancle, "method 'onViewClicked'");
    viewIdCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_submit, "method 'onViewClicked'");
    viewIdSubmit = view;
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
    ChoicenessHouseCheckedActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.idRoomRecycle = null;
    target.etName = null;
    target.tvSelectModel = null;

    // The listeners are removed so that the views no longer hold the anonymous listeners, which
    // refer back to the activity.
    viewTvSelectModel.setOnClickListener(null);
    viewTvSelectModel = null;
    viewIdCancle.setOnClickListener(null);
    viewIdCancle = null;
    viewIdSubmit.setOnClickListener(null);
    viewIdSubmit = null;
  }
}
