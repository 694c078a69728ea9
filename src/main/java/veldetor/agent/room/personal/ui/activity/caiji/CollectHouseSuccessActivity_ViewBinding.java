/*
 * Finds the six views CollectHouseSuccessActivity declares, writes them into its fields, and nulls
 * them on unbind. The one-argument constructor searches the activity's decor view. A missing id or
 * a wrong view type throws at bind time, with the field named in the message. unbind clears target
 * first, so a second call throws IllegalStateException.
 */
package veldetor.agent.room.personal.ui.activity.caiji;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class CollectHouseSuccessActivity_ViewBinding implements Unbinder {
  private CollectHouseSuccessActivity target;

  @UiThread
  public CollectHouseSuccessActivity_ViewBinding(CollectHouseSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectHouseSuccessActivity_ViewBinding(CollectHouseSuccessActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // These four text views only get fields here; this class binds no click handlers to them.
    target.txtEdit = Utils.findRequiredViewAsType(source, R.id.txt_edit, "field 'txtEdit'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.txtCaiji = Utils.findRequiredViewAsType(source, R.id.txt_caiji, "field 'txtCaiji'", TextView.class);
    target.txtLookHouse = Utils.findRequiredViewAsType(source, R.id.txt_look_house, "field 'txtLookHouse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectHouseSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.txtEdit = null;
    target.txtShare = null;
    target.txtCaiji = null;
    target.txtLookHouse = null;
  }
}
