/*
 * Connects PushErshoufangActivity2's layout to that activity through ButterKnife. The constructor
 * assigns seventeen required views, from toolbar through tvSfxq, to the activity's fields. It then
 * gives fourteen click sources, the twelve rows plus tv_last and tv_next, a debounced listener
 * that calls the activity's single onViewClicked. Those click sources exist only in this object's
 * fields, which unbind uses to remove each listener after nulling the activity's fields. unbind
 * may run only once per binding.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse;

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

/**
 * target stays set from construction until unbind, and a null target means the bindings are
 * already cleared.
 */
public class PushErshoufangActivity2_ViewBinding implements Unbinder {
  private PushErshoufangActivity2 target;

  /**
   * None of these views is an activity field; they are kept solely so unbind can detach their
   * listeners.
   */
  private View viewLlZhuangxiu;

  private View viewLlQudao;

  private View viewLlQuanlixingzhi;

  private View viewLlChanquannianxian;

  private View viewLlFangwunianxian;

  private View viewLlShifouweiyi;

  private View viewLlFwjs;

  private View viewLlXqjs;

  private View viewLlFjxx;

  private View viewLlFyys;

  private View viewLlYzxt;

  private View viewLlSfxq;

  private View viewTvLast;

  private View viewTvNext;

  /**
   * Searches the whole window's decor view, so setContentView must already have run, as it does
   * before ButterKnife.bind in onCreate.
   */
  @UiThread
  public PushErshoufangActivity2_ViewBinding(PushErshoufangActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushErshoufangActivity2_ViewBinding(final PushErshoufangActivity2 target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // etTitle and etPrice are checked as EditText, which the activity needs in order to read their
    // text in readInputs.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvZhuangxiu = Utils.findRequiredViewAsType(source, R.id.tv_zhuangxiu, "field 'tvZhuangxiu'", TextView.class);
    target.tvQudao = Utils.findRequiredViewAsType(source, R.id.tv_qudao, "field 'tvQudao'", TextView.class);
    target.tvQuanlixingzhi = Utils.findRequiredViewAsType(source, R.id.tv_quanlixingzhi, "field 'tvQuanlixingzhi'", TextView.class);
    target.tvChanquannianxian = Utils.findRequiredViewAsType(source, R.id.tv_chanquannianxian, "field 'tvChanquannianxian'", TextView.class);
    target.tvFangwunianxian = Utils.findRequiredViewAsType(source, R.id.tv_fangwunianxian, "field 'tvFangwunianxian'", TextView.class);
    target.tvShifouweiyi = Utils.findRequiredViewAsType(source, R.id.tv_shifouweiyi, "field 'tvShifouweiyi'", TextView.class);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
    target.tvFwjs = Utils.findRequiredViewAsType(source, R.id.tv_fwjs, "field 'tvFwjs'", TextView.class);
    target.tvXqjs = Utils.findRequiredViewAsType(source, R.id.tv_xqjs, "field 'tvXqjs'", TextView.class);
    target.tvFjxx = Utils.findRequiredViewAsType(source, R.id.tv_fjxx, "field 'tvFjxx'", TextView.class);
    target.tvFyys = Utils.findRequiredViewAsType(source, R.id.tv_fyys, "field 'tvFyys'", TextView.class);
    target.tvYzxt = Utils.findRequiredViewAsType(source, R.id.tv_yzxt, "field 'tvYzxt'", TextView.class);
    target.tvSfxq = Utils.findRequiredViewAsType(source, R.id.tv_sfxq, "field 'tvSfxq'", TextView.class);
    // From here on, each view is only a click target. The activity receives no reference to it and
    // tells the views apart by id inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_zhuangxiu, "method 'onViewClicked'");
    viewLlZhuangxiu = view;
    // The debounced listener accepts one click, then ignores further debounced clicks until a
    // runnable posted to the view re-enables them, so a double tap on tv_next calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous class captures target, so each view refers to the activity until unbind
        // removes the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qudao, "method 'onViewClicked'");
    viewLlQudao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quanlixingzhi, "method 'onViewClicked'");
    viewLlQuanlixingzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chanquannianxian, "method 'onViewClicked'");
    viewLlChanquannianxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fangwunianxian, "method 'onViewClicked'");
    viewLlFangwunianxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shifouweiyi, "method 'onViewClicked'");
    viewLlShifouweiyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fwjs, "method 'onViewClicked'");
    viewLlFwjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xqjs, "method 'onViewClicked'");
    viewLlXqjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fjxx, "method 'onViewClicked'");
    viewLlFjxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fyys, "method 'onViewClicked'");
    viewLlFyys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yzxt, "method 'onViewClicked'");
    viewLlYzxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfxq, "method 'onViewClicked'");
    viewLlSfxq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_last and tv_next go through the same handler, which closes the page or validates and
    // moves on.
    view = Utils.findRequiredView(source, R.id.tv_last, "method 'onViewClicked'");
    viewTvLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewTvNext = view;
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
    PushErshoufangActivity2 target = this.target;
    // A repeated call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so the guard trips on every later call even if a step below
    // throws.
    this.target = null;

    // Clears all seventeen activity fields set by the constructor, so later code sees null rather
    // than detached views.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.etTitle = null;
    target.etPrice = null;
    target.tvZhuangxiu = null;
    target.tvQudao = null;
    target.tvQuanlixingzhi = null;
    target.tvChanquannianxian = null;
    target.tvFangwunianxian = null;
    target.tvShifouweiyi = null;
    target.rvLable = null;
    target.tvFwjs = null;
    target.tvXqjs = null;
    target.tvFjxx = null;
    target.tvFyys = null;
    target.tvYzxt = null;
    target.tvSfxq = null;

    // Each listener is removed through the stored view, the only reference to it, and the
    // reference is nulled right after.
    viewLlZhuangxiu.setOnClickListener(null);
    viewLlZhuangxiu = null;
    viewLlQudao.setOnClickListener(null);
    viewLlQudao = null;
    viewLlQuanlixingzhi.setOnClickListener(null);
    viewLlQuanlixingzhi = null;
    viewLlChanquannianxian.setOnClickListener(null);
    viewLlChanquannianxian = null;
    viewLlFangwunianxian.setOnClickListener(null);
    viewLlFangwunianxian = null;
    viewLlShifouweiyi.setOnClickListener(null);
    viewLlShifouweiyi = null;
    viewLlFwjs.setOnClickListener(null);
    viewLlFwjs = null;
    viewLlXqjs.setOnClickListener(null);
    viewLlXqjs = null;
    viewLlFjxx.setOnClickListener(null);
    viewLlFjxx = null;
    viewLlFyys.setOnClickListener(null);
    viewLlFyys = null;
    viewLlYzxt.setOnClickListener(null);
    viewLlYzxt = null;
    viewLlSfxq.setOnClickListener(null);
    viewLlSfxq = null;
    viewTvLast.setOnClickListener(null);
    viewTvLast = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
