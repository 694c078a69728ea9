/*
 * Looks up the views of a ResidenceMessageActivity layout by resource id and stores each one in
 * the matching field of the activity, then clears those fields again on unbind. Every lookup uses
 * findRequiredViewAsType, which throws if the id is missing from the view tree or the view has a
 * different type. The quoted field name is put into that exception's message. After the first
 * unbind, the binding holds no target.
 */
package veldetor.agent.room.personal.ui.fragment.residence.add_residence;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class ResidenceMessageActivity_ViewBinding implements Unbinder {
  private ResidenceMessageActivity target;

  @UiThread
  public ResidenceMessageActivity_ViewBinding(ResidenceMessageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidenceMessageActivity_ViewBinding(ResidenceMessageActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.highlights = Utils.findRequiredViewAsType(source, R.id.highlights, "field 'highlights'", EditText.class);
    target.highlightsNum = Utils.findRequiredViewAsType(source, R.id.highlights_num, "field 'highlightsNum'", TextView.class);
    target.facilities = Utils.findRequiredViewAsType(source, R.id.facilities, "field 'facilities'", EditText.class);
    // The field residuNum is bound to id ed_residue_num, and the other counters also use an ed_
    // prefix that their fields lack, so renaming either side needs the other kept in step.
    target.residuNum = Utils.findRequiredViewAsType(source, R.id.ed_residue_num, "field 'residuNum'", TextView.class);
    target.advantage = Utils.findRequiredViewAsType(source, R.id.advantage, "field 'advantage'", EditText.class);
    target.advantageNum = Utils.findRequiredViewAsType(source, R.id.ed_advantage_num, "field 'advantageNum'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", EditText.class);
    target.serviceNum = Utils.findRequiredViewAsType(source, R.id.ed_service_num, "field 'serviceNum'", TextView.class);
    target.parkingLot = Utils.findRequiredViewAsType(source, R.id.parking_lot, "field 'parkingLot'", EditText.class);
    target.parkingLotNum = Utils.findRequiredViewAsType(source, R.id.ed_parking_lot_num, "field 'parkingLotNum'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidenceMessageActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the activity outlive its views without holding on to them.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.highlights = null;
    target.highlightsNum = null;
    target.facilities = null;
    target.residuNum = null;
    target.advantage = null;
    target.advantageNum = null;
    target.service = null;
    target.serviceNum = null;
    target.parkingLot = null;
    target.parkingLotNum = null;
    target.btnLogin = null;
  }
}
