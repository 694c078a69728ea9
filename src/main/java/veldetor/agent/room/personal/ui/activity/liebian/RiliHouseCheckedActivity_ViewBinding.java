/*
 * Connects a RiliHouseCheckedActivity to its layout. Eight views go into the activity's fields.
 * Six views, the time, QR code, template and text pickers plus cancel and submit, route their
 * clicks through debounced listeners to the activity's single onViewClicked. Cancel and submit
 * have no field and are looked up only to get a listener. Each clickable view is also kept here,
 * so unbind can detach its listener after nulling the activity's fields; a second unbind throws.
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

public class RiliHouseCheckedActivity_ViewBinding implements Unbinder {
  private RiliHouseCheckedActivity target;

  /**
   * One reference per clickable view. unbind uses these because by then it has already cleared the
   * activity's own fields.
   */
  private View viewTvTime;

  private View viewTvQrCode;

  private View viewTvSelectModel;

  private View viewTvSelectWenan;

  private View viewIdCancle;

  private View viewIdSubmit;

  @UiThread
  public RiliHouseCheckedActivity_ViewBinding(RiliHouseCheckedActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiliHouseCheckedActivity_ViewBinding(final RiliHouseCheckedActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type, so the layout must
    // define every id bound here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.idRoomRecycle = Utils.findRequiredViewAsType(source, R.id.id_room_recycle, "field 'idRoomRecycle'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // findRequiredView is followed by castView, so the one view found both fills tvTime and gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    // The debouncing listener ignores a second click until its posted re-enable runs, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qr_code, "field 'tvQrCode' and method 'onViewClicked'");
    target.tvQrCode = Utils.castView(view, R.id.tv_qr_code, "field 'tvQrCode'", TextView.class);
    viewTvQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_model, "field 'tvSelectModel' and method 'onViewClicked'");
    target.tvSelectModel = Utils.castView(view, R.id.tv_select_model, "field 'tvSelectModel'", TextView.class);
    viewTvSelectModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_wenan, "field 'tvSelectWenan' and method 'onViewClicked'");
    target.tvSelectWenan = Utils.castView(view, R.id.tv_select_wenan, "field 'tvSelectWenan'", TextView.class);
    viewTvSelectWenan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and submit are looked up only for their listeners; the message names the method
    // because no field exists.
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
    RiliHouseCheckedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching any view makes a repeat call fail at the check above instead
    // of dereferencing views that are already null.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.idRoomRecycle = null;
    target.etTitle = null;
    target.tvTime = null;
    target.tvQrCode = null;
    target.tvSelectModel = null;
    target.tvSelectWenan = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer refer to it.
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvQrCode.setOnClickListener(null);
    viewTvQrCode = null;
    viewTvSelectModel.setOnClickListener(null);
    viewTvSelectModel = null;
    viewTvSelectWenan.setOnClickListener(null);
    viewTvSelectWenan = null;
    viewIdCancle.setOnClickListener(null);
    viewIdCancle = null;
    viewIdSubmit.setOnClickListener(null);
    viewIdSubmit = null;
  }
}
