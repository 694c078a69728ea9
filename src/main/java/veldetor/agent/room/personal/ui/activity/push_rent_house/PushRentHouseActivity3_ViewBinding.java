/*
 * Binds six fields of PushRentHouseActivity3 to views found by id and clears them on unbind; no
 * click handlers are wired here. A missing or mistyped view makes construction fail, and unbinding
 * twice throws IllegalStateException.
 */
package veldetor.agent.room.personal.ui.activity.push_rent_house;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class PushRentHouseActivity3_ViewBinding implements Unbinder {
  private PushRentHouseActivity3 target;

  @UiThread
  public PushRentHouseActivity3_ViewBinding(PushRentHouseActivity3 target) {
    // The one-argument form searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushRentHouseActivity3_ViewBinding(PushRentHouseActivity3 target, View source) {
    this.target = target;

    target.idTabRecycle = Utils.findRequiredViewAsType(source, R.id.id_tab_recycle, "field 'idTabRecycle'", RecyclerView.class);
    target.idImgRecycle = Utils.findRequiredViewAsType(source, R.id.id_img_recycle, "field 'idImgRecycle'", RecyclerView.class);
    target.llCommint = Utils.findRequiredViewAsType(source, R.id.ll_commint, "field 'llCommint'", LinearLayout.class);
    target.llCancle = Utils.findRequiredViewAsType(source, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushRentHouseActivity3 target = this.target;
    // target is nulled first, so any later unbind fails here rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the activity must not read them again.
    target.idTabRecycle = null;
    target.idImgRecycle = null;
    target.llCommint = null;
    target.llCancle = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
