/*
 * Connects the activity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor searches under the activity's window decor view, so it only works after
 * setContentView. Each lookup throws with the field's name if the id is missing or the view has
 * the wrong type. unbind nulls every field and releases the target, and a second unbind throws.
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

public class AllRentHouseStateActitity_ViewBinding implements Unbinder {
  private AllRentHouseStateActitity target;

  @UiThread
  public AllRentHouseStateActitity_ViewBinding(AllRentHouseStateActitity target) {
    // Uses the decor view as the search root; ButterKnife.bind(this) in onCreate reaches this
    // constructor after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllRentHouseStateActitity_ViewBinding(AllRentHouseStateActitity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivGongxiang = Utils.findRequiredViewAsType(source, R.id.iv_gongxiang, "field 'ivGongxiang'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
    target.tvJiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'tvJiangli'", TextView.class);
    target.rvHouseState = Utils.findRequiredViewAsType(source, R.id.rv_house_state, "field 'rvHouseState'", RecyclerView.class);
    target.tvQitianNum = Utils.findRequiredViewAsType(source, R.id.tv_qitian_num, "field 'tvQitianNum'", TextView.class);
    target.tvSanshitianNum = Utils.findRequiredViewAsType(source, R.id.tv_sanshitian_num, "field 'tvSanshitianNum'", TextView.class);
    target.tvZonNum = Utils.findRequiredViewAsType(source, R.id.tv_zon_num, "field 'tvZonNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllRentHouseStateActitity target = this.target;
    // Guards against a second unbind: target is cleared first, so a later call fails here instead
    // of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to the bound views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivImg = null;
    target.ivGongxiang = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPriceUnit = null;
    target.tvLocation = null;
    target.rvLable = null;
    target.tvJiangli = null;
    target.rvHouseState = null;
    target.tvQitianNum = null;
    target.tvSanshitianNum = null;
    target.tvZonNum = null;
  }
}
