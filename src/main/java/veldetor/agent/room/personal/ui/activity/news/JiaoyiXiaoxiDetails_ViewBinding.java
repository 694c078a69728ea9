/*
 * Binds the eleven view fields of JiaoyiXiaoxiDetails by id and connects clicks on the tv_dispose
 * view to onViewClicked; unbind undoes both. The one-argument constructor searches the decor view,
 * so the activity's content view has to be set first. A missing or wrongly typed view makes
 * construction throw.
 */
package veldetor.agent.room.personal.ui.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class JiaoyiXiaoxiDetails_ViewBinding implements Unbinder {
  private JiaoyiXiaoxiDetails target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View disposeView;

  @UiThread
  public JiaoyiXiaoxiDetails_ViewBinding(JiaoyiXiaoxiDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaoyiXiaoxiDetails_ViewBinding(final JiaoyiXiaoxiDetails target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tvHouseNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dispose, "method 'onViewClicked'");
    disposeView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted reset runs
    // on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaoyiXiaoxiDetails target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvTitle1 = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.tvTitle2 = null;
    target.ivImg = null;
    target.tvHouseName = null;
    target.tvHouseNum = null;
    target.tvPrice = null;
    target.tvPriceUnit = null;

    // Removing the listener drops the view's reference to this binder and, through it, to the
    // activity, so a destroyed activity's onViewClicked can no longer be reached by a click.
    disposeView.setOnClickListener(null);
    disposeView = null;
  }
}
