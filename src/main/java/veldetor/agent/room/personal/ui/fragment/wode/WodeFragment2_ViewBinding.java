/*
 * Connects WodeFragment2's view fields, and its single onViewClicked handler, to views found under
 * a given root. The constructor goes through the layout ids in a fixed order. Some views are only
 * stored in a target field; some are stored and also get a debounced click listener that forwards
 * to target.onViewClicked; six get the listener with no target field at all. Every clickable view
 * is also kept in a private field of this binding, so unbind() can remove its listener later.
 * unbind() nulls each target field assigned here, then detaches and drops those listeners, and it
 * may run only once.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.view.CircleImageView;

import veldetor.agent.room.personal.R;

/**
 * Implementing ButterKnife's Unbinder lets the fragment release every binding made here with one
 * unbind() call.
 */
public class WodeFragment2_ViewBinding implements Unbinder {
  /**
   * Set at the start of the constructor and cleared first in unbind(). A null value marks the
   * binding as already released.
   */
  private WodeFragment2 target;

  /**
   * Each viewXxx field holds the clicked view itself, not the target's field. Its listener can
   * therefore still be removed after the target's fields are nulled, including for views the
   * target never stores.
   */
  private View viewIvHead;

  private View viewTvXxzx;

  private View viewLlWddk;

  private View viewLlWdSjlr;

  private View viewLlWdhk;

  private View viewLlStartSysj;

  private View viewLlWdsc;

  private View viewLlWdgj;

  private View viewLlWdxfbb;

  private View viewLlWdgfc;

  private View viewLlWdkh;

  private View viewLlWdgkc;

  private View viewLlWdsj;

  private View viewTvZyxq;

  private View viewTvDpsj;

  private View viewLlXtsz;

  private View viewIvMyCard;

  private View viewLlWdscNew;

  private View viewTvXxzxNew;

  private View viewLlXtszNew;

  private View viewTvWdxf;

  private View viewTvWdesf;

  private View viewTvWdzf;

  /**
   * From here on the fields belong to views that only forward clicks. The fragment has no field
   * for these views, so unbind() reaches them through these fields alone.
   */
  private View viewKeyuangenjin;

  private View viewRecommendPassenger;

  private View viewMeCoupons;

  private View viewRecommendHouse;

  private View viewLayoutYonggong;

  private View viewMyResidence;

  /**
   * Runs on the main thread with source as the root of the fragment's inflated layout. A missing
   * id, or a view of an unexpected class, makes the constructor throw, and any target fields
   * assigned before that point remain set.
   */
  @UiThread
  public WodeFragment2_ViewBinding(final WodeFragment2 target, View source) {
    this.target = target;

    // One local is reused for every lookup. It is copied into the matching viewXxx field right
    // after each cast, before the next lookup overwrites it.
    View view;
    // The text argument only feeds the exception message when R.id.iv_head is not found. It does
    // not choose the field; the next line does the assignment.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView checks the found view against CircleImageView and throws if the layout uses another
    // view class for iv_head.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    viewIvHead = view;
    // The anonymous listener captures target, which is why the parameter is final. A click reaches
    // doClick only if no other debounced click is still waiting for the main thread to re-enable
    // clicks, so a quick double tap arrives once. Every listener here makes the same call, so
    // onViewClicked gets the clicked View and must tell the views apart itself, for example by
    // getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xxzx, "field 'tvXxzx' and method 'onViewClicked'");
    target.tvXxzx = Utils.castView(view, R.id.tv_xxzx, "field 'tvXxzx'", TextView.class);
    viewTvXxzx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName, tvMendian and nvScroll are bound without a listener, so clicks on them never reach
    // onViewClicked.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMendian = Utils.findRequiredViewAsType(source, R.id.tv_mendian, "field 'tvMendian'", TextView.class);
    target.nvScroll = Utils.findRequiredViewAsType(source, R.id.nv_scroll, "field 'nvScroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_wddk, "field 'llWddk' and method 'onViewClicked'");
    // Although its id begins with ll_, this view must be a TextView or a subclass, because
    // castView checks that class. The view class in the layout and this field's type have to
    // agree, or binding throws. The same holds for the other ll_ ids cast to TextView below.
    target.llWddk = Utils.castView(view, R.id.ll_wddk, "field 'llWddk'", TextView.class);
    viewLlWddk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wd_sjlr, "field 'llWdSjlr' and method 'onViewClicked'");
    target.llWdSjlr = Utils.castView(view, R.id.ll_wd_sjlr, "field 'llWdSjlr'", TextView.class);
    viewLlWdSjlr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdhk, "field 'llWdhk' and method 'onViewClicked'");
    target.llWdhk = Utils.castView(view, R.id.ll_wdhk, "field 'llWdhk'", TextView.class);
    viewLlWdhk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_sysj, "field 'llStartSysj' and method 'onViewClicked'");
    target.llStartSysj = Utils.castView(view, R.id.ll_start_sysj, "field 'llStartSysj'", TextView.class);
    viewLlStartSysj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdsc, "field 'llWdsc' and method 'onViewClicked'");
    target.llWdsc = Utils.castView(view, R.id.ll_wdsc, "field 'llWdsc'", TextView.class);
    viewLlWdsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdgj, "field 'llWdgj' and method 'onViewClicked'");
    target.llWdgj = Utils.castView(view, R.id.ll_wdgj, "field 'llWdgj'", TextView.class);
    viewLlWdgj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdxfbb, "field 'llWdxfbb' and method 'onViewClicked'");
    target.llWdxfbb = Utils.castView(view, R.id.ll_wdxfbb, "field 'llWdxfbb'", TextView.class);
    viewLlWdxfbb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdgfc, "field 'llWdgfc' and method 'onViewClicked'");
    target.llWdgfc = Utils.castView(view, R.id.ll_wdgfc, "field 'llWdgfc'", TextView.class);
    viewLlWdgfc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdkh, "field 'llWdkh' and method 'onViewClicked'");
    target.llWdkh = Utils.castView(view, R.id.ll_wdkh, "field 'llWdkh'", TextView.class);
    viewLlWdkh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdgkc, "field 'llWdgkc' and method 'onViewClicked'");
    target.llWdgkc = Utils.castView(view, R.id.ll_wdgkc, "field 'llWdgkc'", TextView.class);
    viewLlWdgkc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdsj, "field 'llWdsj' and method 'onViewClicked'");
    target.llWdsj = Utils.castView(view, R.id.ll_wdsj, "field 'llWdsj'", TextView.class);
    viewLlWdsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zyxq, "field 'tvZyxq' and method 'onViewClicked'");
    target.tvZyxq = Utils.castView(view, R.id.tv_zyxq, "field 'tvZyxq'", TextView.class);
    viewTvZyxq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_dpsj goes to the field lldpsj and is cast to LinearLayout, so the id and the field
    // are named differently. The message string names the field, and the layout view must be a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.tv_dpsj, "field 'lldpsj' and method 'onViewClicked'");
    target.lldpsj = Utils.castView(view, R.id.tv_dpsj, "field 'lldpsj'", LinearLayout.class);
    viewTvDpsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xtsz, "field 'llXtsz' and method 'onViewClicked'");
    target.llXtsz = Utils.castView(view, R.id.ll_xtsz, "field 'llXtsz'", TextView.class);
    viewLlXtsz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_card, "field 'ivMyCard' and method 'onViewClicked'");
    target.ivMyCard = Utils.castView(view, R.id.iv_my_card, "field 'ivMyCard'", TextView.class);
    viewIvMyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_wdsc_new, tv_xxzx_new and ll_xtsz_new go to llwdsc, llxiaoxi and llxtsz. These are
    // separate from the llWdsc, tvXxzx and llXtsz fields bound to the ids without _new, and both
    // sets stay bound and clickable.
    view = Utils.findRequiredView(source, R.id.ll_wdsc_new, "field 'llwdsc' and method 'onViewClicked'");
    target.llwdsc = Utils.castView(view, R.id.ll_wdsc_new, "field 'llwdsc'", LinearLayout.class);
    viewLlWdscNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xxzx_new, "field 'llxiaoxi' and method 'onViewClicked'");
    target.llxiaoxi = Utils.castView(view, R.id.tv_xxzx_new, "field 'llxiaoxi'", LinearLayout.class);
    viewTvXxzxNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xtsz_new, "field 'llxtsz' and method 'onViewClicked'");
    target.llxtsz = Utils.castView(view, R.id.ll_xtsz_new, "field 'llxtsz'", LinearLayout.class);
    viewLlXtszNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llHuokeData sits among click-bound views but gets only a field, with no listener.
    target.llHuokeData = Utils.findRequiredViewAsType(source, R.id.ll_huoke_data, "field 'llHuokeData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wdxf, "field 'tvWdxf' and method 'onViewClicked'");
    target.tvWdxf = Utils.castView(view, R.id.tv_wdxf, "field 'tvWdxf'", TextView.class);
    viewTvWdxf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdesf, "field 'tvWdesf' and method 'onViewClicked'");
    target.tvWdesf = Utils.castView(view, R.id.tv_wdesf, "field 'tvWdesf'", TextView.class);
    viewTvWdesf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdzf, "field 'tvWdzf' and method 'onViewClicked'");
    target.tvWdzf = Utils.castView(view, R.id.tv_wdzf, "field 'tvWdzf'", TextView.class);
    viewTvWdzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewZhanwei and viewNewsRead are bound as plain View, so any view class passes the cast. The
    // two LinearLayout fields between them need a LinearLayout or a subclass.
    target.viewZhanwei = Utils.findRequiredViewAsType(source, R.id.view_zhanwei, "field 'viewZhanwei'", View.class);
    target.newChaojiLayout = Utils.findRequiredViewAsType(source, R.id.new_chaoji_layout, "field 'newChaojiLayout'", LinearLayout.class);
    target.newNoChaojiLayout = Utils.findRequiredViewAsType(source, R.id.new_no_chaoji_layout, "field 'newNoChaojiLayout'", LinearLayout.class);
    target.viewNewsRead = Utils.findRequiredViewAsType(source, R.id.view_news_read, "field 'viewNewsRead'", View.class);
    // The message names only the method because no field receives this view. The binding keeps it
    // only in viewKeyuangenjin.
    view = Utils.findRequiredView(source, R.id.keyuangenjin, "method 'onViewClicked'");
    viewKeyuangenjin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_passenger, "method 'onViewClicked'");
    viewRecommendPassenger = view;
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
    view = Utils.findRequiredView(source, R.id.recommend_house, "method 'onViewClicked'");
    viewRecommendHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yonggong, "method 'onViewClicked'");
    viewLayoutYonggong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If any earlier required view was missing, the constructor has
    // already thrown and this listener is never set.
    view = Utils.findRequiredView(source, R.id.my_residence, "method 'onViewClicked'");
    viewMyResidence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call at most once. Afterwards every target field assigned in the constructor reads null, so
   * later code that dereferences one gets a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WodeFragment2 target = this.target;
    // A second call throws IllegalStateException rather than clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields are touched makes any later call fail the check
    // above, even if a step below throws.
    this.target = null;

    // Only the fields assigned in the constructor are nulled; the fragment's other fields are left
    // as they are.
    target.ivHead = null;
    target.tvXxzx = null;
    target.tvName = null;
    target.tvMendian = null;
    target.nvScroll = null;
    target.llWddk = null;
    target.llWdSjlr = null;
    target.llWdhk = null;
    target.llStartSysj = null;
    target.llWdsc = null;
    target.llWdgj = null;
    target.llWdxfbb = null;
    target.llWdgfc = null;
    target.llWdkh = null;
    target.llWdgkc = null;
    target.llWdsj = null;
    target.tvZyxq = null;
    target.lldpsj = null;
    target.llXtsz = null;
    target.ivMyCard = null;
    target.llwdsc = null;
    target.llxiaoxi = null;
    target.llxtsz = null;
    target.llHuokeData = null;
    target.tvWdxf = null;
    target.tvWdesf = null;
    target.tvWdzf = null;
    target.viewZhanwei = null;
    target.newChaojiLayout = null;
    target.newNoChaojiLayout = null;
    target.viewNewsRead = null;

    // Listeners are removed through the binding's own view references, which also covers the six
    // click-only views. Each reference is nulled afterwards so the binding no longer holds the
    // view.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvXxzx.setOnClickListener(null);
    viewTvXxzx = null;
    viewLlWddk.setOnClickListener(null);
    viewLlWddk = null;
    viewLlWdSjlr.setOnClickListener(null);
    viewLlWdSjlr = null;
    viewLlWdhk.setOnClickListener(null);
    viewLlWdhk = null;
    viewLlStartSysj.setOnClickListener(null);
    viewLlStartSysj = null;
    viewLlWdsc.setOnClickListener(null);
    viewLlWdsc = null;
    viewLlWdgj.setOnClickListener(null);
    viewLlWdgj = null;
    viewLlWdxfbb.setOnClickListener(null);
    viewLlWdxfbb = null;
    viewLlWdgfc.setOnClickListener(null);
    viewLlWdgfc = null;
    viewLlWdkh.setOnClickListener(null);
    viewLlWdkh = null;
    viewLlWdgkc.setOnClickListener(null);
    viewLlWdgkc = null;
    viewLlWdsj.setOnClickListener(null);
    viewLlWdsj = null;
    viewTvZyxq.setOnClickListener(null);
    viewTvZyxq = null;
    viewTvDpsj.setOnClickListener(null);
    viewTvDpsj = null;
    viewLlXtsz.setOnClickListener(null);
    viewLlXtsz = null;
    viewIvMyCard.setOnClickListener(null);
    viewIvMyCard = null;
    viewLlWdscNew.setOnClickListener(null);
    viewLlWdscNew = null;
    viewTvXxzxNew.setOnClickListener(null);
    viewTvXxzxNew = null;
    viewLlXtszNew.setOnClickListener(null);
    viewLlXtszNew = null;
    viewTvWdxf.setOnClickListener(null);
    viewTvWdxf = null;
    viewTvWdesf.setOnClickListener(null);
    viewTvWdesf = null;
    viewTvWdzf.setOnClickListener(null);
    viewTvWdzf = null;
    viewKeyuangenjin.setOnClickListener(null);
    viewKeyuangenjin = null;
    viewRecommendPassenger.setOnClickListener(null);
    viewRecommendPassenger = null;
    viewMeCoupons.setOnClickListener(null);
    viewMeCoupons = null;
    viewRecommendHouse.setOnClickListener(null);
    viewRecommendHouse = null;
    viewLayoutYonggong.setOnClickListener(null);
    viewLayoutYonggong = null;
    viewMyResidence.setOnClickListener(null);
    viewMyResidence = null;
  }
}
