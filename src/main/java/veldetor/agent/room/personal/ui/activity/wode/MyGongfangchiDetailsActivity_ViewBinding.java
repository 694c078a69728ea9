/*
 * Links each view field of MyGongfangchiDetailsActivity to its view in the inflated layout, and
 * clears the links again. The constructor looks up every id under a source view and stores the
 * result in the matching field. unbind sets the same fields back to null.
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

public class MyGongfangchiDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and used to tell a first unbind from a repeated one.
   */
  private MyGongfangchiDetailsActivity target;

  @UiThread
  public MyGongfangchiDetailsActivity_ViewBinding(MyGongfangchiDetailsActivity target) {
    // With only the activity given, the window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGongfangchiDetailsActivity_ViewBinding(MyGongfangchiDetailsActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. A missing view
    // makes the call fail with the quoted field name in the message.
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
    MyGongfangchiDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the activity stops pointing at views from the old layout.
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
