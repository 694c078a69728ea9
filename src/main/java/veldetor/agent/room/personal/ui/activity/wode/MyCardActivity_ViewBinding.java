/*
 * Binds MyCardActivity's views and click handlers. The constructor finds each required view by id,
 * casts it and stores it in the activity's fields. It also attaches debounced click listeners to
 * three views, all of which call onViewClicked. unbind works only once: it nulls the activity
 * fields, removes the listeners and drops its own references.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.view.CircleImageView;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  private View tvChangeMingpianView;
  private View llSaveCardView;
  private View llPushCardView;

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // The window's decor view is used as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlShareView = Utils.findRequiredViewAsType(source, R.id.rl_share_view, "field 'rlShareView'", RelativeLayout.class);
    // tv_change_mingpian is both a field and a click target, so it is found once, cast, and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_change_mingpian, "field 'tvChangeMingpian' and method 'onViewClicked'");
    target.tvChangeMingpian = Utils.castView(view, R.id.tv_change_mingpian, "field 'tvChangeMingpian'", TextView.class);
    tvChangeMingpianView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // two saves or shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserShopName = Utils.findRequiredViewAsType(source, R.id.tv_user_shop_name, "field 'tvUserShopName'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvMainHouse = Utils.findRequiredViewAsType(source, R.id.tv_main_house, "field 'tvMainHouse'", TextView.class);
    // The save and push rows have no fields; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_save_card, "method 'onViewClicked'");
    llSaveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_push_card, "method 'onViewClicked'");
    llPushCardView = view;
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
    MyCardActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlShareView = null;
    target.tvChangeMingpian = null;
    target.ivBg = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvUserShopName = null;
    target.ivQrCode = null;
    target.tvMainHouse = null;

    // Removing listeners means the views no longer hold the anonymous listeners that reference
    // target.
    tvChangeMingpianView.setOnClickListener(null);
    tvChangeMingpianView = null;
    llSaveCardView.setOnClickListener(null);
    llSaveCardView = null;
    llPushCardView.setOnClickListener(null);
    llPushCardView = null;
  }
}
