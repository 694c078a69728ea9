/*
 * Binds AddKeyuanActivity's view fields to the views with matching ids, and routes clicks on the
 * two sex chips and the submit button to onViewClicked. The one-argument constructor looks views
 * up in the window's decor view, so the activity's content view must already be set, as onCreate
 * does before binding. unbind reverses all of this once: it nulls the fields, detaches the three
 * listeners and refuses a second call.
 */
package veldetor.agent.room.personal.ui.activity.kehu;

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

public class AddKeyuanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private AddKeyuanActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners even after the
   * activity's fields have been nulled.
   */
  private View viewTvSexMan;

  private View viewTvSexWoman;

  private View viewTvSubmit;

  @UiThread
  public AddKeyuanActivity_ViewBinding(AddKeyuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddKeyuanActivity_ViewBinding(final AddKeyuanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has another type, and the message names the
    // field, so a layout without one of these ids fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // A view that carries both a field and a click method is found once, cast into the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_sex_man, "field 'tvSexMan' and method 'onViewClicked'");
    target.tvSexMan = Utils.castView(view, R.id.tv_sex_man, "field 'tvSexMan'", TextView.class);
    viewTvSexMan = view;
    // The debouncing listener drops a repeat click that comes in before the main thread re-enables
    // clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_woman, "field 'tvSexWoman' and method 'onViewClicked'");
    target.tvSexWoman = Utils.castView(view, R.id.tv_sex_woman, "field 'tvSexWoman'", TextView.class);
    viewTvSexWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
    target.rvYixiang = Utils.findRequiredViewAsType(source, R.id.rv_yixiang, "field 'rvYixiang'", RecyclerView.class);
    target.rvSource = Utils.findRequiredViewAsType(source, R.id.rv_source, "field 'rvSource'", RecyclerView.class);
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
    target.etQuyu = Utils.findRequiredViewAsType(source, R.id.et_quyu, "field 'etQuyu'", EditText.class);
    target.etXiaoqu = Utils.findRequiredViewAsType(source, R.id.et_xiaoqu, "field 'etXiaoqu'", EditText.class);
    target.rvHuxing = Utils.findRequiredViewAsType(source, R.id.rv_huxing, "field 'rvHuxing'", RecyclerView.class);
    target.moneyType = Utils.findRequiredViewAsType(source, R.id.money_type, "field 'moneyType'", TextView.class);
    target.etZongjiaMin = Utils.findRequiredViewAsType(source, R.id.et_zongjia_min, "field 'etZongjiaMin'", EditText.class);
    target.etZongjiaMax = Utils.findRequiredViewAsType(source, R.id.et_zongjia_max, "field 'etZongjiaMax'", EditText.class);
    target.etAreaMin = Utils.findRequiredViewAsType(source, R.id.et_area_min, "field 'etAreaMin'", EditText.class);
    target.etAreaMax = Utils.findRequiredViewAsType(source, R.id.et_area_max, "field 'etAreaMax'", EditText.class);
    target.rvYongtu = Utils.findRequiredViewAsType(source, R.id.rv_yongtu, "field 'rvYongtu'", RecyclerView.class);
    target.rvZhuangxiu = Utils.findRequiredViewAsType(source, R.id.rv_zhuangxiu, "field 'rvZhuangxiu'", RecyclerView.class);
    target.rvFloor = Utils.findRequiredViewAsType(source, R.id.rv_floor, "field 'rvFloor'", RecyclerView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    // The submit button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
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
    AddKeyuanActivity target = this.target;
    // A second unbind fails here instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.etName = null;
    target.tvSexMan = null;
    target.tvSexWoman = null;
    target.etMobile = null;
    target.rvRank = null;
    target.rvYixiang = null;
    target.rvSource = null;
    target.rvStatus = null;
    target.etQuyu = null;
    target.etXiaoqu = null;
    target.rvHuxing = null;
    target.moneyType = null;
    target.etZongjiaMin = null;
    target.etZongjiaMax = null;
    target.etAreaMin = null;
    target.etAreaMax = null;
    target.rvYongtu = null;
    target.rvZhuangxiu = null;
    target.rvFloor = null;
    target.etRemarks = null;

    // Listeners are removed so the views no longer refer back to the activity.
    viewTvSexMan.setOnClickListener(null);
    viewTvSexMan = null;
    viewTvSexWoman.setOnClickListener(null);
    viewTvSexWoman = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
