/*
 * Binds GonzuotaiFragment's views from the fragment's root view. Some lookups only fill fields,
 * some fill a field and attach a click listener, and the rest attach a listener without storing
 * the view on the fragment. Every listener passes the clicked view to the fragment's single
 * onViewClicked(View). Each view that gets a listener is also kept in a private field here, so
 * unbind can detach exactly those listeners after clearing the fragment's fields. unbind works
 * once per binding.
 */
package veldetor.agent.room.personal.ui.fragment.gonzuotai;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class GonzuotaiFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private GonzuotaiFragment target;

  /**
   * Each viewXxx field holds a view that received a click listener, and unbind uses it only to
   * remove that listener.
   */
  private View viewLayoutInput;

  private View viewTvDaikanMore;

  private View viewTvXzfy;

  private View viewTvXzky;

  private View viewTvXzdk;

  private View viewTvXzgj;

  private View viewImgInviteFriends;

  private View viewLayoutCaiji;

  /**
   * From here down, the views get a listener but no field on the fragment, so these private fields
   * are the binding's only handle on them.
   */
  private View viewTxtMyGongfang;

  private View viewTxtMyGongke;

  private View viewTxtMyGongfangRecommended;

  private View viewTxtMyGongkeRecommended;

  private View viewLlNews;

  private View viewCouponLayout;

  private View viewDiscountLayout;

  private View viewArticleCustomers;

  private View viewHousingResourcesCustomers;

  private View viewLlFcrl;

  private View viewLlFcdp;

  private View viewLlJxhf;

  private View viewLlJgg;

  private View viewTvStartMoreData;

  private View viewTvGuide5;

  private View viewTvGuide6;

  private View viewTvGuide7;

  private View viewLayoutGfc;

  private View viewLayoutGkc;

  private View viewLlSjlr;

  private View viewHomeLiuliangImage;

  /**
   * There is no one-argument constructor; the caller passes the fragment's inflated root as
   * source, and every id must be found under it.
   */
  @UiThread
  public GonzuotaiFragment_ViewBinding(final GonzuotaiFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from source or the view has the wrong
    // type, and the message names the field. A layout that drops one of these ids therefore fails
    // when the binding is created.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // A view used both ways is found once, cast to the field's type with castView, stored for
    // unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.layout_input, "field 'layoutInput' and method 'onViewClicked'");
    target.layoutInput = Utils.castView(view, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
    viewLayoutInput = view;
    // ButterKnife's debouncing listeners share one enabled flag. After any bound click, taps on
    // all of these views are dropped until the main thread re-enables the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and it is the only thing that tells onViewClicked which bound
        // view was pressed.
        target.onViewClicked(p0);
      }
    });
    // Plain lookups: these views are stored in fields for the fragment to use but get no listener
    // here.
    target.llDaiban = Utils.findRequiredViewAsType(source, R.id.ll_daiban, "field 'llDaiban'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llMyService = Utils.findRequiredViewAsType(source, R.id.ll_my_service, "field 'llMyService'", LinearLayout.class);
    target.llGfc = Utils.findRequiredViewAsType(source, R.id.ll_gfc, "field 'llGfc'", LinearLayout.class);
    target.rvDaiban = Utils.findRequiredViewAsType(source, R.id.rv_daiban, "field 'rvDaiban'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_daikan_more, "field 'tvDaikanMore' and method 'onViewClicked'");
    target.tvDaikanMore = Utils.castView(view, R.id.tv_daikan_more, "field 'tvDaikanMore'", TextView.class);
    viewTvDaikanMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLable = Utils.findRequiredViewAsType(source, R.id.rl_lable, "field 'rlLable'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_xzfy, "field 'tvXzfy' and method 'onViewClicked'");
    target.tvXzfy = Utils.castView(view, R.id.tv_xzfy, "field 'tvXzfy'", TextView.class);
    viewTvXzfy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xzky, "field 'tvXzky' and method 'onViewClicked'");
    target.tvXzky = Utils.castView(view, R.id.tv_xzky, "field 'tvXzky'", TextView.class);
    viewTvXzky = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xzdk, "field 'tvXzdk' and method 'onViewClicked'");
    target.tvXzdk = Utils.castView(view, R.id.tv_xzdk, "field 'tvXzdk'", TextView.class);
    viewTvXzdk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xzgj, "field 'tvXzgj' and method 'onViewClicked'");
    target.tvXzgj = Utils.castView(view, R.id.tv_xzgj, "field 'tvXzgj'", TextView.class);
    viewTvXzgj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    // Bound as a plain View, so any view type under view_bg passes the cast.
    target.viewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'viewBg'", View.class);
    target.nvScroll = Utils.findRequiredViewAsType(source, R.id.nv_scroll, "field 'nvScroll'", NestedScrollView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.weixinTitle = Utils.findRequiredViewAsType(source, R.id.weixin_title, "field 'weixinTitle'", TextView.class);
    target.layoutXzgj = Utils.findRequiredViewAsType(source, R.id.layout_xzgj, "field 'layoutXzgj'", LinearLayout.class);
    // LayoutXzdk keeps its capitalised field name, and the fragment must declare the field with
    // exactly that name.
    target.LayoutXzdk = Utils.findRequiredViewAsType(source, R.id.layout_xzdk, "field 'LayoutXzdk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_invite_friends, "field 'imgInviteFriends' and method 'onViewClicked'");
    target.imgInviteFriends = Utils.castView(view, R.id.img_invite_friends, "field 'imgInviteFriends'", ImageView.class);
    viewImgInviteFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three guide containers are cast to RelativeLayout, so changing their type in the layout
    // breaks the cast here.
    target.layoutGuide5 = Utils.findRequiredViewAsType(source, R.id.layout_guide_5, "field 'layoutGuide5'", RelativeLayout.class);
    target.layoutGuide6 = Utils.findRequiredViewAsType(source, R.id.layout_guide_6, "field 'layoutGuide6'", RelativeLayout.class);
    target.layoutGuide7 = Utils.findRequiredViewAsType(source, R.id.layout_guide_7, "field 'layoutGuide7'", RelativeLayout.class);
    target.imgGuide6 = Utils.findRequiredViewAsType(source, R.id.img_guide_6, "field 'imgGuide6'", ImageView.class);
    target.imgGuide7 = Utils.findRequiredViewAsType(source, R.id.img_guide_7, "field 'imgGuide7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_caiji, "field 'layoutCaiji' and method 'onViewClicked'");
    target.layoutCaiji = Utils.castView(view, R.id.layout_caiji, "field 'layoutCaiji'", LinearLayout.class);
    viewLayoutCaiji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHouseInput = Utils.findRequiredViewAsType(source, R.id.layout_house_input, "field 'layoutHouseInput'", LinearLayout.class);
    // The description mentions only the method because this view has no field on the fragment; the
    // view is kept only in viewTxtMyGongfang.
    view = Utils.findRequiredView(source, R.id.txt_my_gongfang, "method 'onViewClicked'");
    viewTxtMyGongfang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_my_gongke, "method 'onViewClicked'");
    viewTxtMyGongke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_my_gongfang_recommended, "method 'onViewClicked'");
    viewTxtMyGongfangRecommended = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_my_gongke_recommended, "method 'onViewClicked'");
    viewTxtMyGongkeRecommended = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining id follows the same pattern: a listener only, with the reference kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
    viewLlNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'onViewClicked'");
    viewCouponLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_layout, "method 'onViewClicked'");
    viewDiscountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_customers, "method 'onViewClicked'");
    viewArticleCustomers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.housing_resources_customers, "method 'onViewClicked'");
    viewHousingResourcesCustomers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fcrl, "method 'onViewClicked'");
    viewLlFcrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fcdp, "method 'onViewClicked'");
    viewLlFcdp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jxhf, "method 'onViewClicked'");
    viewLlJxhf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jgg, "method 'onViewClicked'");
    viewLlJgg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_more_data, "method 'onViewClicked'");
    viewTvStartMoreData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three guide text views get listeners, while their containers layoutGuide5 to
    // layoutGuide7 were bound above as plain fields.
    view = Utils.findRequiredView(source, R.id.tv_guide_5, "method 'onViewClicked'");
    viewTvGuide5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide_6, "method 'onViewClicked'");
    viewTvGuide6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide_7, "method 'onViewClicked'");
    viewTvGuide7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gfc, "method 'onViewClicked'");
    viewLayoutGfc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gkc, "method 'onViewClicked'");
    viewLayoutGkc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sjlr, "method 'onViewClicked'");
    viewLlSjlr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding. A click target added to the layout needs a matching lookup, field and unbind
    // line, or its listener is never attached or never removed.
    view = Utils.findRequiredView(source, R.id.home_liuliang_image, "method 'onViewClicked'");
    viewHomeLiuliangImage = view;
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
    GonzuotaiFragment target = this.target;
    // A cleared binding has a null target, so a second call throws instead of dereferencing the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local first so the fragment's fields can still be cleared after the
    // binding forgets it.
    this.target = null;

    // Clearing these fields drops the fragment's references to the view tree, so the fragment
    // instance does not keep the views alive.
    target.tvToolbarTitle = null;
    target.layoutInput = null;
    target.llDaiban = null;
    target.llShare = null;
    target.llMyService = null;
    target.llGfc = null;
    target.rvDaiban = null;
    target.tvDaikanMore = null;
    target.rlLable = null;
    target.tvXzfy = null;
    target.tvXzky = null;
    target.tvXzdk = null;
    target.tvXzgj = null;
    target.ivNews = null;
    target.viewBg = null;
    target.nvScroll = null;
    target.rvData = null;
    target.weixinTitle = null;
    target.layoutXzgj = null;
    target.LayoutXzdk = null;
    target.imgInviteFriends = null;
    target.layoutGuide5 = null;
    target.layoutGuide6 = null;
    target.layoutGuide7 = null;
    target.imgGuide6 = null;
    target.imgGuide7 = null;
    target.layoutCaiji = null;
    target.layoutHouseInput = null;

    // Listeners are removed separately because each one captures the fragment as target; each view
    // loses its listener before the binding drops the view.
    viewLayoutInput.setOnClickListener(null);
    viewLayoutInput = null;
    viewTvDaikanMore.setOnClickListener(null);
    viewTvDaikanMore = null;
    viewTvXzfy.setOnClickListener(null);
    viewTvXzfy = null;
    viewTvXzky.setOnClickListener(null);
    viewTvXzky = null;
    viewTvXzdk.setOnClickListener(null);
    viewTvXzdk = null;
    viewTvXzgj.setOnClickListener(null);
    viewTvXzgj = null;
    viewImgInviteFriends.setOnClickListener(null);
    viewImgInviteFriends = null;
    viewLayoutCaiji.setOnClickListener(null);
    viewLayoutCaiji = null;
    // Listener-only views are reachable only through these fields, so this is the one place their
    // listeners are removed.
    viewTxtMyGongfang.setOnClickListener(null);
    viewTxtMyGongfang = null;
    viewTxtMyGongke.setOnClickListener(null);
    viewTxtMyGongke = null;
    viewTxtMyGongfangRecommended.setOnClickListener(null);
    viewTxtMyGongfangRecommended = null;
    viewTxtMyGongkeRecommended.setOnClickListener(null);
    viewTxtMyGongkeRecommended = null;
    viewLlNews.setOnClickListener(null);
    viewLlNews = null;
    viewCouponLayout.setOnClickListener(null);
    viewCouponLayout = null;
    viewDiscountLayout.setOnClickListener(null);
    viewDiscountLayout = null;
    viewArticleCustomers.setOnClickListener(null);
    viewArticleCustomers = null;
    viewHousingResourcesCustomers.setOnClickListener(null);
    viewHousingResourcesCustomers = null;
    viewLlFcrl.setOnClickListener(null);
    viewLlFcrl = null;
    viewLlFcdp.setOnClickListener(null);
    viewLlFcdp = null;
    viewLlJxhf.setOnClickListener(null);
    viewLlJxhf = null;
    viewLlJgg.setOnClickListener(null);
    viewLlJgg = null;
    viewTvStartMoreData.setOnClickListener(null);
    viewTvStartMoreData = null;
    viewTvGuide5.setOnClickListener(null);
    viewTvGuide5 = null;
    viewTvGuide6.setOnClickListener(null);
    viewTvGuide6 = null;
    viewTvGuide7.setOnClickListener(null);
    viewTvGuide7 = null;
    viewLayoutGfc.setOnClickListener(null);
    viewLayoutGfc = null;
    viewLayoutGkc.setOnClickListener(null);
    viewLayoutGkc = null;
    viewLlSjlr.setOnClickListener(null);
    viewLlSjlr = null;
    // Every field of the binding is now null, but only the null target matters to the guard at the
    // top.
    viewHomeLiuliangImage.setOnClickListener(null);
    viewHomeLiuliangImage = null;
  }
}
