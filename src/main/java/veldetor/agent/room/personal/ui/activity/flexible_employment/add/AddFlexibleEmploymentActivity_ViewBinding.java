/*
 * Finds this form's views by id and stores them in the activity's fields. It routes clicks on the
 * three service options and the submit button to the activity's onViewClicked, which tells them
 * apart by view id. A view that is both a field and a click target is looked up once and then
 * cast, so one lookup serves both. unbind nulls every field the constructor set and removes all
 * four listeners; the view references held here exist for that step, and a second unbind throws.
 */
package veldetor.agent.room.personal.ui.activity.flexible_employment.add;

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

public class AddFlexibleEmploymentActivity_ViewBinding implements Unbinder {
  private AddFlexibleEmploymentActivity target;

  private View viewTvShebao;

  private View viewTvRenshi;

  private View viewTvLaowupaiqian;

  /**
   * The submit button has no activity field, so this is its only reference.
   */
  private View viewTvSubmit;

  @UiThread
  public AddFlexibleEmploymentActivity_ViewBinding(AddFlexibleEmploymentActivity target) {
    // The decor view as root means ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFlexibleEmploymentActivity_ViewBinding(final AddFlexibleEmploymentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description names both the field and the method, so a missing-id error says what depends
    // on it.
    view = Utils.findRequiredView(source, R.id.tv_shebao, "field 'tvShebao' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.tvShebao = Utils.castView(view, R.id.tv_shebao, "field 'tvShebao'", TextView.class);
    viewTvShebao = view;
    // Debouncing drops repeat clicks until the main thread runs its reset. A double tap on an
    // option therefore toggles it once, and a double tap on submit sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renshi, "field 'tvRenshi' and method 'onViewClicked'");
    target.tvRenshi = Utils.castView(view, R.id.tv_renshi, "field 'tvRenshi'", TextView.class);
    viewTvRenshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_laowupaiqian, "field 'tvLaowupaiqian' and method 'onViewClicked'");
    target.tvLaowupaiqian = Utils.castView(view, R.id.tv_laowupaiqian, "field 'tvLaowupaiqian'", TextView.class);
    viewTvLaowupaiqian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two inputs and three photo grids are bound only as fields here, and their listeners are
    // set by the activity.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.rvIdCard = Utils.findRequiredViewAsType(source, R.id.rv_id_card, "field 'rvIdCard'", RecyclerView.class);
    target.rvZhizhao = Utils.findRequiredViewAsType(source, R.id.rv_zhizhao, "field 'rvZhizhao'", RecyclerView.class);
    target.rvBangong = Utils.findRequiredViewAsType(source, R.id.rv_bangong, "field 'rvBangong'", RecyclerView.class);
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
    AddFlexibleEmploymentActivity target = this.target;
    // this.target is cleared before the fields, so a repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvShebao = null;
    target.tvRenshi = null;
    target.tvLaowupaiqian = null;
    target.etNum = null;
    target.etMobile = null;
    target.rvIdCard = null;
    target.rvZhizhao = null;
    target.rvBangong = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // hold.
    viewTvShebao.setOnClickListener(null);
    viewTvShebao = null;
    viewTvRenshi.setOnClickListener(null);
    viewTvRenshi = null;
    viewTvLaowupaiqian.setOnClickListener(null);
    viewTvLaowupaiqian = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
