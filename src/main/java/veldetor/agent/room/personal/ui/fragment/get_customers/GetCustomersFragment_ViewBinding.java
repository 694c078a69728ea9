/*
 * Binds the views of a GetCustomersFragment from a root view and routes clicks on eighteen views
 * to target.click. The constructor looks up each required id, stores the typed ones in the
 * fragment's fields and keeps its own reference to every clickable view. unbind later nulls those
 * fields, removes the listeners through the kept references and releases the target. It must run
 * once per binding; a second call throws.
 */
package veldetor.agent.room.personal.ui.fragment.get_customers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import veldetor.agent.room.personal.view.CircleImageView;

import veldetor.agent.room.personal.R;

public class GetCustomersFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; that null is how unbind detects a repeated
   * call.
   */
  private GetCustomersFragment target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener; several of these
   * views have no field on the fragment at all.
   */
  private View viewNews;

  private View viewHomeLiuliangImage;

  private View viewDiscountLayout;

  private View viewLlSjlr;

  private View viewLlHbhk;

  private View viewLlJxhf;

  private View viewLlFcdp;

  private View viewLlJgg;

  private View viewLlFcrl;

  private View viewTxtWdhk;

  private View viewLayoutJrhk;

  private View viewHousingResourcesCustomers;

  private View viewArticleCustomers;

  private View viewCouponLayout;

  private View viewLayoutJrfk;

  private View viewTvGuide1;

  private View viewTvGuide2;

  private View viewTvGuide3;

  /**
   * Every lookup fails with an exception naming the field or method in its string when source
   * lacks the id, so the layout must contain all of these ids. Must run on the UI thread.
   */
  @UiThread
  public GetCustomersFragment_ViewBinding(final GetCustomersFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, then cast into a field if needed, kept below and
    // given a listener.
    View view;
    // findRequiredViewAsType also casts to the given class and fails if the view has another type.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'tvUserName'", TextView.class);
    target.viewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'viewBg'", View.class);
    target.nvScroll = Utils.findRequiredViewAsType(source, R.id.nv_scroll, "field 'nvScroll'", NestedScrollView.class);
    // ivNews needs both a field and a click, so the view is found once and then cast, rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.news, "field 'ivNews' and method 'click'");
    target.ivNews = Utils.castView(view, R.id.news, "field 'ivNews'", ImageView.class);
    viewNews = view;
    // A debouncing listener ignores a second click that arrives before the re-enable posted after
    // the first, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so a single click method can tell all eighteen sources apart by
        // it.
        target.click(p0);
      }
    });
    // Views without a click only need the typed lookup and no kept reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvJrtgfy = Utils.findRequiredViewAsType(source, R.id.tv_jrtgfy, "field 'tvJrtgfy'", TextView.class);
    target.tvJrfk = Utils.findRequiredViewAsType(source, R.id.tv_jrfk, "field 'tvJrfk'", TextView.class);
    target.tvJrhk = Utils.findRequiredViewAsType(source, R.id.tv_jrhk, "field 'tvJrhk'", TextView.class);
    // The flow image is both a field on the fragment and a click source, and is bound the same way
    // as ivNews.
    view = Utils.findRequiredView(source, R.id.home_liuliang_image, "field 'homeLiuliangImage' and method 'click'");
    target.homeLiuliangImage = Utils.castView(view, R.id.home_liuliang_image, "field 'homeLiuliangImage'", ImageView.class);
    viewHomeLiuliangImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_layout, "field 'discountLayout' and method 'click'");
    target.discountLayout = Utils.castView(view, R.id.discount_layout, "field 'discountLayout'", LinearLayout.class);
    viewDiscountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // layoutGuide1 to layoutGuide3 are fields only; the clickable tv_guide views are bound
    // separately below.
    target.viewPlaceholder = Utils.findRequiredViewAsType(source, R.id.view_placeholder, "field 'viewPlaceholder'", View.class);
    target.layoutGuide1 = Utils.findRequiredViewAsType(source, R.id.layout_guide_1, "field 'layoutGuide1'", RelativeLayout.class);
    target.layoutGuide2 = Utils.findRequiredViewAsType(source, R.id.layout_guide_2, "field 'layoutGuide2'", RelativeLayout.class);
    target.layoutGuide3 = Utils.findRequiredViewAsType(source, R.id.layout_guide_3, "field 'layoutGuide3'", RelativeLayout.class);
    // These rows carry only the click: the fragment holds no field for them, and this class keeps
    // the view solely for unbind.
    view = Utils.findRequiredView(source, R.id.ll_sjlr, "method 'click'");
    viewLlSjlr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hbhk, "method 'click'");
    viewLlHbhk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jxhf, "method 'click'");
    viewLlJxhf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fcdp, "method 'click'");
    viewLlFcdp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jgg, "method 'click'");
    viewLlJgg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fcrl, "method 'click'");
    viewLlFcrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Text and layout ids are wired exactly like the rows; the kind of view does not matter to the
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_wdhk, "method 'click'");
    viewTxtWdhk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jrhk, "method 'click'");
    viewLayoutJrhk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.housing_resources_customers, "method 'click'");
    viewHousingResourcesCustomers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_customers, "method 'click'");
    viewArticleCustomers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'click'");
    viewCouponLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jrfk, "method 'click'");
    viewLayoutJrfk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The three guide texts share click with every other source, so click must check the id to see
    // which guide was tapped.
    view = Utils.findRequiredView(source, R.id.tv_guide_1, "method 'click'");
    viewTvGuide1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide_2, "method 'click'");
    viewTvGuide2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide_3, "method 'click'");
    viewTvGuide3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Callers that override must call this too. After it returns, the fragment's bound fields are
   * null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    GetCustomersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are cleared, so even if a step below fails, the binding already
    // counts as released.
    this.target = null;

    // Nulling the fragment's fields lets the old views be collected while the fragment object
    // itself lives on.
    target.imgHead = null;
    target.tvUserName = null;
    target.viewBg = null;
    target.nvScroll = null;
    target.ivNews = null;
    target.title = null;
    target.smartRefreshLayout = null;
    target.tvJrtgfy = null;
    target.tvJrfk = null;
    target.tvJrhk = null;
    target.homeLiuliangImage = null;
    target.discountLayout = null;
    target.viewPlaceholder = null;
    target.layoutGuide1 = null;
    target.layoutGuide2 = null;
    target.layoutGuide3 = null;

    // Each listener holds the fragment through the captured target, so it is removed from its view
    // before the kept reference is dropped.
    viewNews.setOnClickListener(null);
    viewNews = null;
    viewHomeLiuliangImage.setOnClickListener(null);
    viewHomeLiuliangImage = null;
    viewDiscountLayout.setOnClickListener(null);
    viewDiscountLayout = null;
    viewLlSjlr.setOnClickListener(null);
    viewLlSjlr = null;
    viewLlHbhk.setOnClickListener(null);
    viewLlHbhk = null;
    viewLlJxhf.setOnClickListener(null);
    viewLlJxhf = null;
    viewLlFcdp.setOnClickListener(null);
    viewLlFcdp = null;
    viewLlJgg.setOnClickListener(null);
    viewLlJgg = null;
    viewLlFcrl.setOnClickListener(null);
    viewLlFcrl = null;
    viewTxtWdhk.setOnClickListener(null);
    viewTxtWdhk = null;
    viewLayoutJrhk.setOnClickListener(null);
    viewLayoutJrhk = null;
    viewHousingResourcesCustomers.setOnClickListener(null);
    viewHousingResourcesCustomers = null;
    viewArticleCustomers.setOnClickListener(null);
    viewArticleCustomers = null;
    viewCouponLayout.setOnClickListener(null);
    viewCouponLayout = null;
    viewLayoutJrfk.setOnClickListener(null);
    viewLayoutJrfk = null;
    viewTvGuide1.setOnClickListener(null);
    viewTvGuide1 = null;
    viewTvGuide2.setOnClickListener(null);
    viewTvGuide2 = null;
    viewTvGuide3.setOnClickListener(null);
    viewTvGuide3 = null;
  }
}
