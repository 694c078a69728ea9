/*
 * Connects a ChaojiHomeFragment to its inflated layout and tears that connection down again. The
 * constructor looks up each id in the source view and stores typed views into the fragment's
 * fields. For ten views it also installs a debouncing click listener that forwards the tapped view
 * to the fragment's single click(View) method. Those ten views are kept in fields here so unbind
 * can detach their listeners later, including six that have no fragment field at all. The expected
 * order is: construct once, use the fragment's fields, then call unbind exactly once.
 */
package veldetor.agent.room.personal.ui.fragment.chaojihome.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import veldetor.agent.room.personal.view.MixTextProgressBar;

import veldetor.agent.room.personal.R;

public class ChaojiHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private ChaojiHomeFragment target;

  /**
   * Each of these ten fields keeps a view that received a click listener, so unbind can remove it.
   * For views without a target field, they are the only reference this class holds.
   */
  private View viewSelectMendian;

  private View viewWeixin;

  private View viewDouyin;

  private View viewKuaishou;

  private View viewLlNews;

  private View viewFlexibleEmploymentLayout;

  private View viewLayoutMd;

  private View viewLayoutJjr;

  private View viewLayoutYxhk;

  private View viewLayoutGxlm;

  @UiThread
  public ChaojiHomeFragment_ViewBinding(final ChaojiHomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so the found view can be both cast into the target field
    // and given a listener.
    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted description is used only in
    // the error text when the view is missing or of the wrong type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The description names both the field and click, so an error message points at both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.select_mendian, "field 'selectMendian' and method 'click'");
    // Casting separately from the lookup lets the same uncast view be kept in viewSelectMendian
    // and given the listener.
    target.selectMendian = Utils.castView(view, R.id.select_mendian, "field 'selectMendian'", TextView.class);
    viewSelectMendian = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches click at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the one click method has to tell the ten sources
        // apart, for example by the view's id.
        target.click(p0);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'click'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", TextView.class);
    viewWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.douyin, "field 'douyin' and method 'click'");
    target.douyin = Utils.castView(view, R.id.douyin, "field 'douyin'", TextView.class);
    viewDouyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaishou, "field 'kuaishou' and method 'click'");
    target.kuaishou = Utils.castView(view, R.id.kuaishou, "field 'kuaishou'", TextView.class);
    viewKuaishou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Only found and cast here; the chart gets no listener or data from the binding.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.weixinNumber = Utils.findRequiredViewAsType(source, R.id.weixin_number, "field 'weixinNumber'", TextView.class);
    target.douyinNimber = Utils.findRequiredViewAsType(source, R.id.douyin_number, "field 'douyinNimber'", TextView.class);
    target.kuaishouNimber = Utils.findRequiredViewAsType(source, R.id.kuaishou_number, "field 'kuaishouNimber'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // MixTextProgressBar is a project view class; a layout that places a different view type under
    // this id makes the cast throw.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", MixTextProgressBar.class);
    target.threeDaysNumber = Utils.findRequiredViewAsType(source, R.id.three_days_number, "field 'threeDaysNumber'", TextView.class);
    target.threeDaysProgress = Utils.findRequiredViewAsType(source, R.id.three_days_progress, "field 'threeDaysProgress'", MixTextProgressBar.class);
    target.sevenDaysNumber = Utils.findRequiredViewAsType(source, R.id.seven_days_number, "field 'sevenDaysNumber'", TextView.class);
    target.sevenDaysProgress = Utils.findRequiredViewAsType(source, R.id.seven_days_progress, "field 'sevenDaysProgress'", MixTextProgressBar.class);
    target.douyinFenxianfg = Utils.findRequiredViewAsType(source, R.id.douyin_fenxiang, "field 'douyinFenxianfg'", TextView.class);
    target.douyinDianzan = Utils.findRequiredViewAsType(source, R.id.douyin_dianzan, "field 'douyinDianzan'", TextView.class);
    target.douyinZhuanfa = Utils.findRequiredViewAsType(source, R.id.douyin_zhuanfa, "field 'douyinZhuanfa'", TextView.class);
    target.douyinComment = Utils.findRequiredViewAsType(source, R.id.douyin_comment, "field 'douyinComment'", TextView.class);
    target.douyinXiazai = Utils.findRequiredViewAsType(source, R.id.douyin_xiazai, "field 'douyinXiazai'", TextView.class);
    target.douyinBofang = Utils.findRequiredViewAsType(source, R.id.douyin_bofang, "field 'douyinBofang'", TextView.class);
    target.kuaishouFenxiang = Utils.findRequiredViewAsType(source, R.id.kuaishou_fenxiang, "field 'kuaishouFenxiang'", TextView.class);
    target.kuaishouDianzan = Utils.findRequiredViewAsType(source, R.id.kuaishou_dianzan, "field 'kuaishouDianzan'", TextView.class);
    target.kuaishouZhuanfa = Utils.findRequiredViewAsType(source, R.id.kuaishou_zhuanfa, "field 'kuaishouZhuanfa'", TextView.class);
    target.kuaishouComment = Utils.findRequiredViewAsType(source, R.id.kuaishou_comment, "field 'kuaishouComment'", TextView.class);
    target.kuaishouXiazai = Utils.findRequiredViewAsType(source, R.id.kuaishou_xiazai, "field 'kuaishouXiazai'", TextView.class);
    target.kuaishouBofang = Utils.findRequiredViewAsType(source, R.id.kuaishou_bofang, "field 'kuaishouBofang'", TextView.class);
    // From here on, views are bound for clicks only. The description names just the method and
    // nothing is written into the fragment, so this view and the ones below are reachable only
    // through viewLlNews and its sibling fields.
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'click'");
    viewLlNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flexible_employment_layout, "method 'click'");
    viewFlexibleEmploymentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_md, "method 'click'");
    viewLayoutMd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jjr, "method 'click'");
    viewLayoutJjr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yxhk, "method 'click'");
    viewLayoutYxhk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gxlm, "method 'click'");
    viewLayoutGxlm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChaojiHomeFragment target = this.target;
    // Fails fast on a repeat call instead of dereferencing null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout, so any later read of
    // them gives null instead of a detached view.
    target.tvToolbarTitle = null;
    target.selectMendian = null;
    target.parent = null;
    target.smartRefreshLayout = null;
    target.weixin = null;
    target.douyin = null;
    target.kuaishou = null;
    target.pieChart = null;
    target.weixinNumber = null;
    target.douyinNimber = null;
    target.kuaishouNimber = null;
    target.number = null;
    target.progress = null;
    target.threeDaysNumber = null;
    target.threeDaysProgress = null;
    target.sevenDaysNumber = null;
    target.sevenDaysProgress = null;
    target.douyinFenxianfg = null;
    target.douyinDianzan = null;
    target.douyinZhuanfa = null;
    target.douyinComment = null;
    target.douyinXiazai = null;
    target.douyinBofang = null;
    target.kuaishouFenxiang = null;
    target.kuaishouDianzan = null;
    target.kuaishouZhuanfa = null;
    target.kuaishouComment = null;
    target.kuaishouXiazai = null;
    target.kuaishouBofang = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listeners that capture the fragment.
    viewSelectMendian.setOnClickListener(null);
    viewSelectMendian = null;
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewDouyin.setOnClickListener(null);
    viewDouyin = null;
    viewKuaishou.setOnClickListener(null);
    viewKuaishou = null;
    viewLlNews.setOnClickListener(null);
    viewLlNews = null;
    viewFlexibleEmploymentLayout.setOnClickListener(null);
    viewFlexibleEmploymentLayout = null;
    viewLayoutMd.setOnClickListener(null);
    viewLayoutMd = null;
    viewLayoutJjr.setOnClickListener(null);
    viewLayoutJjr = null;
    viewLayoutYxhk.setOnClickListener(null);
    viewLayoutYxhk = null;
    viewLayoutGxlm.setOnClickListener(null);
    viewLayoutGxlm = null;
  }
}
