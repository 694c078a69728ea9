/*
 * Connects HouseMessageActivity's @BindView fields to views in its layout and disconnects them
 * again. The one-argument constructor searches from the window's decor view, so it has to run
 * after setContentView. Each id is resolved with findRequiredViewAsType, which throws if the view
 * is absent or has another type.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class HouseMessageActivity_ViewBinding implements Unbinder {
  private HouseMessageActivity target;

  @UiThread
  public HouseMessageActivity_ViewBinding(HouseMessageActivity target) {
    // The decor view is the window's root, so it contains every view inflated by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseMessageActivity_ViewBinding(HouseMessageActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edResidue = Utils.findRequiredViewAsType(source, R.id.ed_residue, "field 'edResidue'", EditText.class);
    target.edResidueNum = Utils.findRequiredViewAsType(source, R.id.ed_residue_num, "field 'edResidueNum'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseMessageActivity target = this.target;
    // target is cleared before the fields are nulled, so calling unbind a second time throws
    // IllegalStateException instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views once it is unbound.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.edResidue = null;
    target.edResidueNum = null;
    target.btnLogin = null;
  }
}
