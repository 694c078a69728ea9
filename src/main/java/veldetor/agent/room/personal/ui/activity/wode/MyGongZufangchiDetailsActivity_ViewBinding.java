/*
 * Connects a MyGongZufangchiDetailsActivity to its inflated layout. It looks up eleven views by id
 * and writes each into the activity's matching field, and it attaches no listeners. unbind sets
 * those same fields back to null so the activity stops holding the views. A second call to unbind
 * on the same binding throws.
 */
package veldetor.agent.room.personal.ui.activity.wode;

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

public class MyGongZufangchiDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null value is the only sign that the bindings
   * were released.
   */
  private MyGongZufangchiDetailsActivity target;

  @UiThread
  public MyGongZufangchiDetailsActivity_ViewBinding(MyGongZufangchiDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGongZufangchiDetailsActivity_ViewBinding(MyGongZufangchiDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, naming
    // the field in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivGongxiang = Utils.findRequiredViewAsType(source, R.id.iv_gongxiang, "field 'ivGongxiang'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
    target.tvJiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'tvJiangli'", TextView.class);
    target.rvJjrContent = Utils.findRequiredViewAsType(source, R.id.rv_jjr_content, "field 'rvJjrContent'", RecyclerView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGongZufangchiDetailsActivity target = this.target;
    // Rejects a second unbind instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released with the layout while the activity object
    // lives on.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivImg = null;
    target.ivGongxiang = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvLocation = null;
    target.rvLable = null;
    target.tvJiangli = null;
    target.rvJjrContent = null;
    target.tvPriceUnit = null;
  }
}
