/*
 * Connects RentDaikanNumActivity's @BindView fields to the views in its layout and later releases
 * them. The one-argument constructor searches the activity's decor view. Each lookup fails with an
 * error naming the field if the view is missing or has another type. unbind nulls every bound
 * field and may run only once.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class RentDaikanNumActivity_ViewBinding implements Unbinder {
  private RentDaikanNumActivity target;

  @UiThread
  public RentDaikanNumActivity_ViewBinding(RentDaikanNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentDaikanNumActivity_ViewBinding(RentDaikanNumActivity target, View source) {
    this.target = target;

    // The quoted field names are used only in the error raised when a view cannot be found or cast
    // to the given class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvYuekanren = Utils.findRequiredViewAsType(source, R.id.tv_yuekanren, "field 'tvYuekanren'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvJinjiren = Utils.findRequiredViewAsType(source, R.id.tv_jinjiren, "field 'tvJinjiren'", TextView.class);
    target.rvDaikanNum = Utils.findRequiredViewAsType(source, R.id.rv_daikan_num, "field 'rvDaikanNum'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentDaikanNumActivity target = this.target;
    // A second unbind call throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvYuekanren = null;
    target.ivCall = null;
    target.tvJinjiren = null;
    target.rvDaikanNum = null;
  }
}
