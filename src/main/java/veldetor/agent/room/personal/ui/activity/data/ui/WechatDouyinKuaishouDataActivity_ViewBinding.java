/*
 * Looks up this screen's toolbar, two tab bars and four text views by id and stores them in the
 * activity's fields. It also wires two clickable rows to the activity's onViewClicked. The row
 * references held here exist only so unbind can detach those listeners. After unbind the
 * activity's view fields are null, and a second unbind throws.
 */
package veldetor.agent.room.personal.ui.activity.data.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;

public class WechatDouyinKuaishouDataActivity_ViewBinding implements Unbinder {
  private WechatDouyinKuaishouDataActivity target;

  /**
   * Kept only so unbind can remove its click listener, since the activity has no field for this
   * row.
   */
  private View viewLlFangwenZuiduo;

  private View viewLlZhuanfaZuiduo;

  @UiThread
  public WechatDouyinKuaishouDataActivity_ViewBinding(WechatDouyinKuaishouDataActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatDouyinKuaishouDataActivity_ViewBinding(final WechatDouyinKuaishouDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // error message includes the quoted field name.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayoutPlatform = Utils.findRequiredViewAsType(source, R.id.tablayout_platform, "field 'tablayoutPlatform'", XTabLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFenxiangNum = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang_num, "field 'tvFenxiangNum'", TextView.class);
    target.tvLiulanNum = Utils.findRequiredViewAsType(source, R.id.tv_liulan_num, "field 'tvLiulanNum'", TextView.class);
    target.tvFangkeNum = Utils.findRequiredViewAsType(source, R.id.tv_fangke_num, "field 'tvFangkeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fangwen_zuiduo, "method 'onViewClicked'");
    viewLlFangwenZuiduo = view;
    // The debouncing listener drops further clicks until the main thread has run its reset, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so one handler can serve both rows.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuanfa_zuiduo, "method 'onViewClicked'");
    viewLlZhuanfaZuiduo = view;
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
    WechatDouyinKuaishouDataActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tablayoutPlatform = null;
    target.tablayout = null;
    target.tvTime = null;
    target.tvFenxiangNum = null;
    target.tvLiulanNum = null;
    target.tvFangkeNum = null;

    viewLlFangwenZuiduo.setOnClickListener(null);
    viewLlFangwenZuiduo = null;
    viewLlZhuanfaZuiduo.setOnClickListener(null);
    viewLlZhuanfaZuiduo = null;
  }
}
