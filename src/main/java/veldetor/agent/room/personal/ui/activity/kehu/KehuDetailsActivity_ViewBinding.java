/*
 * Connects KehuDetailsActivity's view fields to the views of its layout and routes taps on four
 * views to the activity's single onViewClicked(View). The constructor looks each id up under a
 * root view and stores it in the activity's field. For the clickable views it also keeps the view
 * here, so the listener can be taken off later. It must run after the activity's content view is
 * set, and unbind may then run exactly once: it clears every field, detaches the four listeners
 * and leaves this object unusable.
 */
package veldetor.agent.room.personal.ui.activity.kehu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class KehuDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private KehuDetailsActivity target;

  /**
   * The four view fields below exist only so that unbind can remove their listeners; two of them,
   * iv_call and tv_genjin_submit, have no field in the activity at all.
   */
  private View viewTvAddGenjin;

  private View viewTvNextTime;

  private View viewIvCall;

  private View viewTvGenjinSubmit;

  @UiThread
  public KehuDetailsActivity_ViewBinding(KehuDetailsActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up in whatever layout
    // the activity has already set as its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KehuDetailsActivity_ViewBinding(final KehuDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is missing from the
    // layout or the view has another type, so a layout change that drops or retypes one of these
    // views breaks binding at once instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRenk = Utils.findRequiredViewAsType(source, R.id.iv_renk, "field 'ivRenk'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvYixiang = Utils.findRequiredViewAsType(source, R.id.tv_yixiang, "field 'tvYixiang'", TextView.class);
    target.tvLaiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tvLaiyuan'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvCreatTime'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvHx = Utils.findRequiredViewAsType(source, R.id.tv_hx, "field 'tvHx'", TextView.class);
    target.moneyType = Utils.findRequiredViewAsType(source, R.id.money_type, "field 'moneyType'", TextView.class);
    target.tvZonjia = Utils.findRequiredViewAsType(source, R.id.tv_zonjia, "field 'tvZonjia'", TextView.class);
    target.tvMj = Utils.findRequiredViewAsType(source, R.id.tv_mj, "field 'tvMj'", TextView.class);
    target.tvYt = Utils.findRequiredViewAsType(source, R.id.tv_yt, "field 'tvYt'", TextView.class);
    target.tvZx = Utils.findRequiredViewAsType(source, R.id.tv_zx, "field 'tvZx'", TextView.class);
    target.tvLc = Utils.findRequiredViewAsType(source, R.id.tv_lc, "field 'tvLc'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.rvGenjin = Utils.findRequiredViewAsType(source, R.id.rv_genjin, "field 'rvGenjin'", RecyclerView.class);
    // Found as a plain View first because the same view is used three times: cast into the field,
    // kept for unbind and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_genjin, "field 'tvAddGenjin' and method 'onViewClicked'");
    target.tvAddGenjin = Utils.castView(view, R.id.tv_add_genjin, "field 'tvAddGenjin'", TextView.class);
    viewTvAddGenjin = view;
    // The listener captures target, so the view holds the activity until unbind removes it; the
    // debouncing base ignores rapid repeated taps, and onViewClicked receives the tapped view so
    // one method can tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGenjinForm = Utils.findRequiredViewAsType(source, R.id.ll_genjin_form, "field 'llGenjinForm'", LinearLayout.class);
    target.rvGenjinType = Utils.findRequiredViewAsType(source, R.id.rv_genjin_type, "field 'rvGenjinType'", RecyclerView.class);
    target.etGenjinContent = Utils.findRequiredViewAsType(source, R.id.et_genjin_content, "field 'etGenjinContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_time, "field 'tvNextTime' and method 'onViewClicked'");
    target.tvNextTime = Utils.castView(view, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    viewTvNextTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGenjinImg = Utils.findRequiredViewAsType(source, R.id.rv_genjin_img, "field 'rvGenjinImg'", RecyclerView.class);
    // Only a listener is attached here; the activity has no field for this view, so the
    // description names the method alone.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    viewIvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_genjin_submit, "method 'onViewClicked'");
    viewTvGenjinSubmit = view;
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
    KehuDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the rest of the method works on the local copy above.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvName = null;
    target.ivRenk = null;
    target.tvMobile = null;
    target.tvYixiang = null;
    target.tvLaiyuan = null;
    target.tvStatus = null;
    target.tvCreatTime = null;
    target.tvCity = null;
    target.tvHouseName = null;
    target.tvHx = null;
    target.moneyType = null;
    target.tvZonjia = null;
    target.tvMj = null;
    target.tvYt = null;
    target.tvZx = null;
    target.tvLc = null;
    target.tvRemarks = null;
    target.rvGenjin = null;
    target.tvAddGenjin = null;
    target.llGenjinForm = null;
    target.rvGenjinType = null;
    target.etGenjinContent = null;
    target.tvNextTime = null;
    target.rvGenjinImg = null;

    // Removing each listener drops the view's reference to the activity held by the anonymous
    // listener, and nulling the view fields afterwards means this object keeps nothing alive.
    viewTvAddGenjin.setOnClickListener(null);
    viewTvAddGenjin = null;
    viewTvNextTime.setOnClickListener(null);
    viewTvNextTime = null;
    viewIvCall.setOnClickListener(null);
    viewIvCall = null;
    viewTvGenjinSubmit.setOnClickListener(null);
    viewTvGenjinSubmit = null;
  }
}
