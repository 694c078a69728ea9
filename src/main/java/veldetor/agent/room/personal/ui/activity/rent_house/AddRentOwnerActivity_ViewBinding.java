/*
 * Connects AddRentOwnerActivity to its layout. The constructor looks up eight view fields by id
 * and wires the submit button to onViewClicked, and unbind reverses both. The decor-view
 * constructor needs setContentView to have run first. The button is kept in viewTvSubmit so that
 * unbind can remove its listener later.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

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

public class AddRentOwnerActivity_ViewBinding implements Unbinder {
  private AddRentOwnerActivity target;

  private View viewTvSubmit;

  @UiThread
  public AddRentOwnerActivity_ViewBinding(AddRentOwnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRentOwnerActivity_ViewBinding(final AddRentOwnerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'etPhone1'", EditText.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'etPhone2'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvRemarkNum = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'tvRemarkNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    // DebouncingOnClickListener ignores a second click delivered before the main thread runs
    // again, so one fast double tap does not fire onViewClicked twice and send two addRentOwner
    // requests.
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
    AddRentOwnerActivity target = this.target;
    // Calling unbind twice throws; target is nulled before the fields are, so the check catches
    // every repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etPhone1 = null;
    target.etPhone2 = null;
    target.etRemark = null;
    target.tvRemarkNum = null;

    // Removing the listener drops the click handler's hold on the activity before the button
    // reference itself is cleared.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
