/*
 * Wires the activity's view fields to their layout views and sends clicks on four views to its
 * onViewClicked, then undoes both in unbind. The single-argument constructor uses the window's
 * decor view as the root to search. The views that got click listeners are kept in fields so
 * unbind can remove them. unbind may run once; a second call throws.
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

public class DuanpinHouseCheckedActivity_ViewBinding implements Unbinder {
  private DuanpinHouseCheckedActivity target;

  /**
   * Views holding click listeners, kept only so unbind can clear them; the numbers in their names
   * are used as they stand.
   */
  private View view2131297776;

  private View view2131296628;

  private View view2131297757;

  private View view2131296786;

  @UiThread
  public DuanpinHouseCheckedActivity_ViewBinding(DuanpinHouseCheckedActivity target) {
    // Searches the whole window, so every id must be present in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuanpinHouseCheckedActivity_ViewBinding(final DuanpinHouseCheckedActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name in its message if the id is missing or the
    // view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.idRoomRecycle = Utils.findRequiredViewAsType(source, R.id.id_room_recycle, "field 'idRoomRecycle'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    // This view is both a field and a click target, so it is found once, cast into the field,
    // stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_select_model, "field 'tvSelectModel' and method 'onViewClicked'");
    target.tvSelectModel = Utils.castView(view, R.id.tv_select_model, "field 'tvSelectModel'", TextView.class);
    view2131297776 = view;
    // The debouncing listener drops a quick repeat click, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qr_code, "field 'tvQrCode' and method 'onViewClicked'");
    target.tvQrCode = Utils.castView(view, R.id.tv_qr_code, "field 'tvQrCode'", TextView.class);
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEtNum = Utils.findRequiredViewAsType(source, R.id.tv_et_num, "field 'tvEtNum'", TextView.class);
    // The cancel and submit views have no field; they are only looked up to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.id_cancle, "method 'onViewClicked'");
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_submit, "method 'onViewClicked'");
    view2131296786 = view;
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
    DuanpinHouseCheckedActivity target = this.target;
    // Clearing target first makes any second unbind fail here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.idRoomRecycle = null;
    target.etTitle = null;
    target.etMsg = null;
    target.tvSelectModel = null;
    target.tvQrCode = null;
    target.tvEtNum = null;

    // Listeners are removed so the views no longer reach the activity through target.
    view2131297776.setOnClickListener(null);
    view2131297776 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
  }
}
