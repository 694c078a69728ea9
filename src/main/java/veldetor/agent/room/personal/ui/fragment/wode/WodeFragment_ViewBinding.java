/*
 * Binds the views of WodeFragment's layout to the fragment's fields and sends their clicks to its
 * onViewClicked. The constructor looks up each id under the given root view and stores the result
 * in a fragment field. For eight clickable views it also attaches a click listener and keeps its
 * own reference to the view. unbind undoes that work once: it clears the fragment's fields and
 * removes the listeners, so nothing left behind points back at the fragment. The constructor needs
 * a root that already contains every id, and unbind may be called at most once.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.view.CircleImageView;

import veldetor.agent.room.personal.R;

public class WodeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is what marks the binding as already released.
   */
  private WodeFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener. Seven of the eight are not
   * assigned to the fragment by this binding, so this class holds the only reference to them.
   */
  private View viewIvHead;

  private View viewLlWdSjlr;

  private View viewLlWdhk;

  private View viewTvChangeMingpian;

  private View viewLayoutShareMingpian;

  private View viewTvZyxq;

  private View viewLlXtsz;

  private View viewMeCoupons;

  @UiThread
  public WodeFragment_ViewBinding(final WodeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // This view is both a bound field and a click source. The cast checks that it is a
    // CircleImageView before it is assigned.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    viewIvHead = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // re-enabled clicks after the first, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views share this one handler, which has to tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    // These seven views are bound as fields only, with no click handling.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserShopName = Utils.findRequiredViewAsType(source, R.id.tv_user_shop_name, "field 'tvUserShopName'", TextView.class);
    target.tvMainHouse = Utils.findRequiredViewAsType(source, R.id.tv_main_house, "field 'tvMainHouse'", TextView.class);
    target.nvScroll = Utils.findRequiredViewAsType(source, R.id.nv_scroll, "field 'nvScroll'", NestedScrollView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.rlShareView = Utils.findRequiredViewAsType(source, R.id.rl_share_view, "field 'rlShareView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wd_sjlr, "method 'onViewClicked'");
    viewLlWdSjlr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdhk, "method 'onViewClicked'");
    viewLlWdhk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_mingpian, "method 'onViewClicked'");
    viewTvChangeMingpian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_mingpian, "method 'onViewClicked'");
    viewLayoutShareMingpian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zyxq, "method 'onViewClicked'");
    viewTvZyxq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xtsz, "method 'onViewClicked'");
    viewLlXtsz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_coupons, "method 'onViewClicked'");
    viewMeCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so a repeated call fails at the check above
    // instead of touching the views twice.
    this.target = null;

    target.ivHead = null;
    target.ivBg = null;
    target.tvUserName = null;
    target.tvUserShopName = null;
    target.tvMainHouse = null;
    target.nvScroll = null;
    target.ivQrCode = null;
    target.rlShareView = null;

    // The listeners are anonymous classes that capture the fragment. Detaching them stops the
    // views from keeping the fragment reachable after unbinding.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewLlWdSjlr.setOnClickListener(null);
    viewLlWdSjlr = null;
    viewLlWdhk.setOnClickListener(null);
    viewLlWdhk = null;
    viewTvChangeMingpian.setOnClickListener(null);
    viewTvChangeMingpian = null;
    viewLayoutShareMingpian.setOnClickListener(null);
    viewLayoutShareMingpian = null;
    viewTvZyxq.setOnClickListener(null);
    viewTvZyxq = null;
    viewLlXtsz.setOnClickListener(null);
    viewLlXtsz = null;
    viewMeCoupons.setOnClickListener(null);
    viewMeCoupons = null;
  }
}
