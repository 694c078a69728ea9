/*
 * Connects PushRentHouseActivity2's annotated fields to the views of its layout and sends clicks
 * on ll_zhuangxiu, ll_fukuan, ll_zuqi and tv_next to onViewClicked. Construction finds and assigns
 * every view, failing at once if one is missing or of the wrong type. unbind reverses this by
 * nulling the fields and removing the four listeners.
 */
package veldetor.agent.room.personal.ui.activity.push_rent_house;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class PushRentHouseActivity2_ViewBinding implements Unbinder {
  private PushRentHouseActivity2 target;

  /**
   * Views that carry click listeners are kept only so that unbind can remove those listeners.
   */
  private View viewLlZhuangxiu;

  private View viewLlFukuan;

  private View viewLlZuqi;

  private View viewTvNext;

  @UiThread
  public PushRentHouseActivity2_ViewBinding(PushRentHouseActivity2 target) {
    // Looks views up in the window's decor view, so the content view must be set before this runs,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushRentHouseActivity2_ViewBinding(final PushRentHouseActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is absent or the
    // view is not of the given type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvZhuangxiu = Utils.findRequiredViewAsType(source, R.id.tv_zhuangxiu, "field 'tvZhuangxiu'", TextView.class);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
    target.rvFacility = Utils.findRequiredViewAsType(source, R.id.rv_facility, "field 'rvFacility'", RecyclerView.class);
    target.etFwjs = Utils.findRequiredViewAsType(source, R.id.et_fwjs, "field 'etFwjs'", EditText.class);
    target.tvFukuan = Utils.findRequiredViewAsType(source, R.id.tv_fukuan, "field 'tvFukuan'", TextView.class);
    target.tvZuqi = Utils.findRequiredViewAsType(source, R.id.tv_zuqi, "field 'tvZuqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhuangxiu, "method 'onViewClicked'");
    viewLlZhuangxiu = view;
    // Each click goes through DebouncingOnClickListener, which drops a repeat click that arrives
    // before the first one has been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fukuan, "method 'onViewClicked'");
    viewLlFukuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuqi, "method 'onViewClicked'");
    viewLlZuqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushRentHouseActivity2 target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etTitle = null;
    target.etPrice = null;
    target.tvZhuangxiu = null;
    target.rvLable = null;
    target.rvFacility = null;
    target.etFwjs = null;
    target.tvFukuan = null;
    target.tvZuqi = null;

    // Listeners are removed so these views no longer hold the activity through the anonymous
    // classes.
    viewLlZhuangxiu.setOnClickListener(null);
    viewLlZhuangxiu = null;
    viewLlFukuan.setOnClickListener(null);
    viewLlFukuan = null;
    viewLlZuqi.setOnClickListener(null);
    viewLlZuqi = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
