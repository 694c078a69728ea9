/*
 * Connects ObtainHouseNameActivity's search field, cancel text, result list and toolbar fields to
 * their layout views, and clears them on unbind. The one-argument constructor searches from the
 * window's decor view, so it must run after setContentView.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class ObtainHouseNameActivity_ViewBinding implements Unbinder {
  private ObtainHouseNameActivity target;

  @UiThread
  public ObtainHouseNameActivity_ViewBinding(ObtainHouseNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObtainHouseNameActivity_ViewBinding(ObtainHouseNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name identifies which binding failed.
    target.idEtSeek = Utils.findRequiredViewAsType(source, R.id.id_et_seek, "field 'idEtSeek'", EditText.class);
    target.idTvCancle = Utils.findRequiredViewAsType(source, R.id.id_tv_cancle, "field 'idTvCancle'", TextView.class);
    target.idObtainHouseRecycle = Utils.findRequiredViewAsType(source, R.id.id_obtain_house_recycle, "field 'idObtainHouseRecycle'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObtainHouseNameActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException and does nothing
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once it is unbound.
    target.idEtSeek = null;
    target.idTvCancle = null;
    target.idObtainHouseRecycle = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
