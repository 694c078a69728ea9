/*
 * Connects the views of AddRentHouseDaikanActivity to its fields by resource id and fails at once
 * if a required view is missing. Six views (the three date fields, the house selector, the upload
 * image and submit) get debounced click listeners that all call onViewClicked, and their View
 * references are kept here. unbind reverses this: it clears every field on the activity, removes
 * those listeners, and can run only once.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class AddRentHouseDaikanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddRentHouseDaikanActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View sqsjView;
  private View yyskView;
  private View wcskView;
  private View selectHouseView;
  private View uploadView;
  private View submitView;

  @UiThread
  public AddRentHouseDaikanActivity_ViewBinding(AddRentHouseDaikanActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRentHouseDaikanActivity_ViewBinding(final AddRentHouseDaikanActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are first looked up as plain View because the same reference is needed for
    // the listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_sqsj, "field 'tvSqsj' and method 'onViewClicked'");
    target.tvSqsj = Utils.castView(view, R.id.tv_sqsj, "field 'tvSqsj'", TextView.class);
    sqsjView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yysk, "field 'tvYysk' and method 'onViewClicked'");
    target.tvYysk = Utils.castView(view, R.id.tv_yysk, "field 'tvYysk'", TextView.class);
    yyskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wcsk, "field 'tvWcsk' and method 'onViewClicked'");
    target.tvWcsk = Utils.castView(view, R.id.tv_wcsk, "field 'tvWcsk'", TextView.class);
    wcskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_house, "field 'tvSelectHouse' and method 'onViewClicked'");
    target.tvSelectHouse = Utils.castView(view, R.id.tv_select_house, "field 'tvSelectHouse'", TextView.class);
    selectHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onViewClicked'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remark field and its counter are not clickable, so they are bound by type only, with no
    // listener.
    target.edResidue = Utils.findRequiredViewAsType(source, R.id.ed_residue, "field 'edResidue'", EditText.class);
    target.edResidueNum = Utils.findRequiredViewAsType(source, R.id.ed_residue_num, "field 'edResidueNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRentHouseDaikanActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds views after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvSqsj = null;
    target.tvYysk = null;
    target.tvWcsk = null;
    target.tvSelectHouse = null;
    target.ivUpload = null;
    target.edResidue = null;
    target.edResidueNum = null;
    target.tvSubmit = null;
    target.etName = null;
    target.etPhone = null;
    target.tvImgNum = null;

    // Removing the listeners drops the views' references to the target, which the anonymous
    // listener classes hold.
    sqsjView.setOnClickListener(null);
    sqsjView = null;
    yyskView.setOnClickListener(null);
    yyskView = null;
    wcskView.setOnClickListener(null);
    wcskView = null;
    selectHouseView.setOnClickListener(null);
    selectHouseView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
