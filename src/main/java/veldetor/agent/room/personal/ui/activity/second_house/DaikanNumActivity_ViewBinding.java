/*
 * Finds six required views inside a root view and assigns them to the matching DaikanNumActivity
 * fields. No click listener is wired here; the activity sets ivCall's listener itself. unbind sets
 * those fields to null and throws IllegalStateException if it is called again after an earlier
 * unbind.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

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

public class DaikanNumActivity_ViewBinding implements Unbinder {
  private DaikanNumActivity target;

  @UiThread
  public DaikanNumActivity_ViewBinding(DaikanNumActivity target) {
    // The window's decor view is the root searched for each view id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaikanNumActivity_ViewBinding(DaikanNumActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout.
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
    DaikanNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind fail the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvYuekanren = null;
    target.ivCall = null;
    target.tvJinjiren = null;
    target.rvDaikanNum = null;
  }
}
