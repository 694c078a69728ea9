/*
 * Connects PushNewHouseActivity1 to its layout with ButterKnife. Fifteen views are looked up by id
 * and cast into the activity's fields, and eight row containers get debounced click listeners that
 * all call onViewClicked(View), which switches on the view id. unbind reverses both steps,
 * clearing the fields and detaching the listeners so the views no longer reference the activity.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class PushNewHouseActivity1_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the binding as already cleared.
   */
  private PushNewHouseActivity1 target;

  /**
   * Row views are held here, not on the activity, only so unbind can remove their listeners.
   */
  private View viewLlRegion;

  private View viewLlLatlng;

  private View viewLlWuyeleixing;

  private View viewLlLable;

  private View viewLlFazhengTime;

  private View viewLlStatus;

  private View viewLlCancle;

  private View viewLlNext;

  @UiThread
  public PushNewHouseActivity1_ViewBinding(PushNewHouseActivity1 target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushNewHouseActivity1_ViewBinding(final PushNewHouseActivity1 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so the layout and the activity's fields must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etHouseName = Utils.findRequiredViewAsType(source, R.id.et_house_name, "field 'etHouseName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvLatlng = Utils.findRequiredViewAsType(source, R.id.tv_latlng, "field 'tvLatlng'", TextView.class);
    target.tvWuyeleixing = Utils.findRequiredViewAsType(source, R.id.tv_wuyeleixing, "field 'tvWuyeleixing'", TextView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.etUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_unit_price, "field 'etUnitPrice'", EditText.class);
    target.etTotalPrice = Utils.findRequiredViewAsType(source, R.id.et_total_price, "field 'etTotalPrice'", EditText.class);
    target.etSaleNo = Utils.findRequiredViewAsType(source, R.id.et_sale_no, "field 'etSaleNo'", EditText.class);
    target.tvFazhengTime = Utils.findRequiredViewAsType(source, R.id.tv_fazheng_time, "field 'tvFazhengTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.etKaifashang = Utils.findRequiredViewAsType(source, R.id.et_kaifashang, "field 'etKaifashang'", EditText.class);
    target.etJianzhuArea = Utils.findRequiredViewAsType(source, R.id.et_jianzhu_area, "field 'etJianzhuArea'", EditText.class);
    // The description names only the method because no activity field is bound to this row.
    view = Utils.findRequiredView(source, R.id.ll_region, "method 'onViewClicked'");
    viewLlRegion = view;
    // The debouncing listener ignores a repeat tap that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_latlng, "method 'onViewClicked'");
    viewLlLatlng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wuyeleixing, "method 'onViewClicked'");
    viewLlWuyeleixing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lable, "method 'onViewClicked'");
    viewLlLable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fazheng_time, "method 'onViewClicked'");
    viewLlFazhengTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_status, "method 'onViewClicked'");
    viewLlStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancle, "method 'onViewClicked'");
    viewLlCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Next uses the same dispatch as the other rows; only its case in onViewClicked decides what
    // happens.
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
    viewLlNext = view;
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
    PushNewHouseActivity1 target = this.target;
    // Calling unbind twice fails here instead of running on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.etHouseName = null;
    target.etAddress = null;
    target.tvRegion = null;
    target.tvLatlng = null;
    target.tvWuyeleixing = null;
    target.tvLable = null;
    target.etUnitPrice = null;
    target.etTotalPrice = null;
    target.etSaleNo = null;
    target.tvFazhengTime = null;
    target.tvStatus = null;
    target.etKaifashang = null;
    target.etJianzhuArea = null;

    // Each listener is detached before its reference is dropped, because every anonymous listener
    // holds the activity.
    viewLlRegion.setOnClickListener(null);
    viewLlRegion = null;
    viewLlLatlng.setOnClickListener(null);
    viewLlLatlng = null;
    viewLlWuyeleixing.setOnClickListener(null);
    viewLlWuyeleixing = null;
    viewLlLable.setOnClickListener(null);
    viewLlLable = null;
    viewLlFazhengTime.setOnClickListener(null);
    viewLlFazhengTime = null;
    viewLlStatus.setOnClickListener(null);
    viewLlStatus = null;
    viewLlCancle.setOnClickListener(null);
    viewLlCancle = null;
    viewLlNext.setOnClickListener(null);
    viewLlNext = null;
  }
}
