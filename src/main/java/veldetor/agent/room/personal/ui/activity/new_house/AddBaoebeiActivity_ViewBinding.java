/*
 * Connects an AddBaoebeiActivity to its layout: the constructor looks up nine views by id and
 * writes them into the activity's fields, then gives four more views click listeners that all
 * forward to onViewClicked(View). unbind undoes both steps and may run only once per binding. A
 * required id absent from the source view makes the constructor throw.
 */
package veldetor.agent.room.personal.ui.activity.new_house;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class AddBaoebeiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind is detected.
   */
  private AddBaoebeiActivity target;

  /**
   * The four click views are kept only so unbind can remove their listeners; the activity holds no
   * field for them.
   */
  private View viewIdTimeLl;

  private View viewIdYixiangLl;

  private View viewLlCancle;

  private View viewLlCommint;

  @UiThread
  public AddBaoebeiActivity_ViewBinding(AddBaoebeiActivity target) {
    // With no root given, the window's decor view is searched, so each id may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBaoebeiActivity_ViewBinding(final AddBaoebeiActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvBaobeiTime = Utils.findRequiredViewAsType(source, R.id.tv_baobei_time, "field 'tvBaobeiTime'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.idYixiangTv = Utils.findRequiredViewAsType(source, R.id.id_yixiang_tv, "field 'idYixiangTv'", TextView.class);
    target.idTimeTv = Utils.findRequiredViewAsType(source, R.id.id_time_tv, "field 'idTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_time_ll, "method 'onViewClicked'");
    viewIdTimeLl = view;
    // Each listener passes the clicked view, so onViewClicked can tell the four views apart by id;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_yixiang_ll, "method 'onViewClicked'");
    viewIdYixiangLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancle, "method 'onViewClicked'");
    viewLlCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commint, "method 'onViewClicked'");
    viewLlCommint = view;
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
    AddBaoebeiActivity target = this.target;
    // The target is nulled right after this check, so a second call fails here instead of touching
    // fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvBaobeiTime = null;
    target.etName = null;
    target.etPhone = null;
    target.etCard = null;
    target.etArea = null;
    target.idYixiangTv = null;
    target.idTimeTv = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the target activity.
    viewIdTimeLl.setOnClickListener(null);
    viewIdTimeLl = null;
    viewIdYixiangLl.setOnClickListener(null);
    viewIdYixiangLl = null;
    viewLlCancle.setOnClickListener(null);
    viewLlCancle = null;
    viewLlCommint.setOnClickListener(null);
    viewLlCommint = null;
  }
}
