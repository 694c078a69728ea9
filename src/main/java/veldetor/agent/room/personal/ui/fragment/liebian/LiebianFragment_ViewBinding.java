/*
 * Binds the views of a LiebianFragment layout into its fields and wires eleven clickable views to
 * the fragment's single onViewClicked(View) handler, which must tell them apart by id. The
 * constructor finds each view in the given root and stores it on the fragment where a field
 * exists. It also keeps its own reference to every clickable view. unbind() later nulls the
 * fragment's fields and detaches every listener, so binding and unbinding must be paired: bind
 * once, then unbind once.
 */
package veldetor.agent.room.personal.ui.fragment.liebian;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.view.CircleImageView;

import veldetor.agent.room.personal.R;

public class LiebianFragment_ViewBinding implements Unbinder {
  private LiebianFragment target;

  /**
   * Held here, not only on the fragment, so unbind() can remove the listener even from views that
   * have no fragment field.
   */
  private View viewTvPushMp;

  private View viewTvSaveMp;

  private View viewLlWzhk;

  private View viewLlFyhk;

  private View viewRlJgg;

  private View viewRlSjlr;

  private View viewRlFcrl;

  private View viewRlFcdp;

  private View viewRlJxhf;

  private View viewLlLiuliang;

  private View viewTvChangeMingpian;

  /**
   * Takes the root explicitly; target is final because each listener below captures it.
   */
  @UiThread
  public LiebianFragment_ViewBinding(final LiebianFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserShopName = Utils.findRequiredViewAsType(source, R.id.tv_user_shop_name, "field 'tvUserShopName'", TextView.class);
    target.tvMainHouse = Utils.findRequiredViewAsType(source, R.id.tv_main_house, "field 'tvMainHouse'", TextView.class);
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_push_mp, "field 'tvPushMp' and method 'onViewClicked'");
    // Re-types the view just found for the field; it is not looked up a second time.
    target.tvPushMp = Utils.castView(view, R.id.tv_push_mp, "field 'tvPushMp'", TextView.class);
    viewTvPushMp = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_mp, "field 'tvSaveMp' and method 'onViewClicked'");
    target.tvSaveMp = Utils.castView(view, R.id.tv_save_mp, "field 'tvSaveMp'", TextView.class);
    viewTvSaveMp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivQrCode and rlShareView get fields but no listener, so they are not among the views
    // unbind() detaches.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.rlShareView = Utils.findRequiredViewAsType(source, R.id.rl_share_view, "field 'rlShareView'", RelativeLayout.class);
    // From here on, the clicked views have no fragment field, and this binding's private field is
    // the only reference kept.
    view = Utils.findRequiredView(source, R.id.ll_wzhk, "method 'onViewClicked'");
    viewLlWzhk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fyhk, "method 'onViewClicked'");
    viewLlFyhk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jgg, "method 'onViewClicked'");
    viewRlJgg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sjlr, "method 'onViewClicked'");
    viewRlSjlr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fcrl, "method 'onViewClicked'");
    viewRlFcrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fcdp, "method 'onViewClicked'");
    viewRlFcdp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jxhf, "method 'onViewClicked'");
    viewRlJxhf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_liuliang, "method 'onViewClicked'");
    viewLlLiuliang = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LiebianFragment target = this.target;
    // The check comes before any field is touched, so a repeated call fails without leaving
    // anything half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The ten view fields are nulled so the fragment drops its view references once the view is
    // gone.
    target.toolbarTitle = null;
    target.ivBg = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvUserShopName = null;
    target.tvMainHouse = null;
    target.tvPushMp = null;
    target.tvSaveMp = null;
    target.ivQrCode = null;
    target.rlShareView = null;

    // Clearing each listener also drops the anonymous listener's hold on target, and a click after
    // unbind no longer reaches the fragment.
    viewTvPushMp.setOnClickListener(null);
    viewTvPushMp = null;
    viewTvSaveMp.setOnClickListener(null);
    viewTvSaveMp = null;
    viewLlWzhk.setOnClickListener(null);
    viewLlWzhk = null;
    viewLlFyhk.setOnClickListener(null);
    viewLlFyhk = null;
    viewRlJgg.setOnClickListener(null);
    viewRlJgg = null;
    viewRlSjlr.setOnClickListener(null);
    viewRlSjlr = null;
    viewRlFcrl.setOnClickListener(null);
    viewRlFcrl = null;
    viewRlFcdp.setOnClickListener(null);
    viewRlFcdp = null;
    viewRlJxhf.setOnClickListener(null);
    viewRlJxhf = null;
    viewLlLiuliang.setOnClickListener(null);
    viewLlLiuliang = null;
    viewTvChangeMingpian.setOnClickListener(null);
    viewTvChangeMingpian = null;
  }
}
