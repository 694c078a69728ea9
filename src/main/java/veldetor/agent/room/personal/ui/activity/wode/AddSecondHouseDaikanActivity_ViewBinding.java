/*
 * Binds the activity's annotated fields to views under a root view and sends clicks on six of them
 * to onViewClicked. The constructor looks up each required id and fails if one is missing or has
 * the wrong type. For each clickable view it keeps a reference so that unbind can later remove the
 * listener. unbind clears the target, every bound field and every listener, and may be called only
 * once.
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

public class AddSecondHouseDaikanActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value is how a second unbind is detected.
   */
  private AddSecondHouseDaikanActivity target;

  /**
   * References to the six clickable views, kept only so unbind can detach their listeners.
   */
  private View view7f08071a;
  private View view7f080759;
  private View view7f080714;
  private View view7f0806c7;
  private View view7f0805f6;
  private View view7f0807ea;

  /**
   * Uses the window's decor view as the root, so every bound id must be present in the activity's
   * content view.
   */
  @UiThread
  public AddSecondHouseDaikanActivity_ViewBinding(AddSecondHouseDaikanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSecondHouseDaikanActivity_ViewBinding(final AddSecondHouseDaikanActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is absent or the view is not a TextView.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For clickable views the lookup and the cast are separate steps, because the same view is
    // stored in the field and also receives a listener; the description names both for error
    // messages.
    view = Utils.findRequiredView(source, R.id.tv_sqsj, "field 'tvSqsj' and method 'onViewClicked'");
    target.tvSqsj = Utils.castView(view, R.id.tv_sqsj, "field 'tvSqsj'", TextView.class);
    view7f08071a = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a quick double tap does
    // not normally run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yysk, "field 'tvYysk' and method 'onViewClicked'");
    target.tvYysk = Utils.castView(view, R.id.tv_yysk, "field 'tvYysk'", TextView.class);
    view7f080759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wcsk, "field 'tvWcsk' and method 'onViewClicked'");
    target.tvWcsk = Utils.castView(view, R.id.tv_wcsk, "field 'tvWcsk'", TextView.class);
    view7f080714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_house, "field 'tvSelectHouse' and method 'onViewClicked'");
    target.tvSelectHouse = Utils.castView(view, R.id.tv_select_house, "field 'tvSelectHouse'", TextView.class);
    view7f0806c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onViewClicked'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    view7f0805f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The note field and its counter take no clicks, so they are only looked up and cast.
    target.edResidue = Utils.findRequiredViewAsType(source, R.id.ed_residue, "field 'edResidue'", EditText.class);
    target.edResidueNum = Utils.findRequiredViewAsType(source, R.id.ed_residue_num, "field 'edResidueNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0807ea = view;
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
    // The target is read into a local and the field nulled first, so a repeated call fails fast
    // instead of touching cleared views.
    AddSecondHouseDaikanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching listeners releases the anonymous listeners that capture target, so these views no
    // longer hold the activity.
    view7f08071a.setOnClickListener(null);
    view7f08071a = null;
    view7f080759.setOnClickListener(null);
    view7f080759 = null;
    view7f080714.setOnClickListener(null);
    view7f080714 = null;
    view7f0806c7.setOnClickListener(null);
    view7f0806c7 = null;
    view7f0805f6.setOnClickListener(null);
    view7f0805f6 = null;
    view7f0807ea.setOnClickListener(null);
    view7f0807ea = null;
  }
}
