/*
 * Binds the views of MendianDataActivity's layout to its fields and wires seven of them to the
 * activity's click handlers. The constructor looks up each view by id under a root view, casts it
 * and stores it on the activity. For each clickable view it also attaches a debounced listener and
 * keeps the view in a field of its own. unbind is meant to be called once: it clears the
 * activity's fields, detaches those listeners and drops the stored views, and a second call
 * throws.
 */
package veldetor.agent.room.personal.ui.activity.data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;

/**
 * One instance serves one activity; after unbind it holds nothing and cannot be reused.
 */
public class MendianDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, which is how a repeated unbind is detected.
   */
  private MendianDataActivity target;

  /**
   * These seven fields keep the clickable views separately. unbind nulls the activity's own fields
   * before it removes the listeners, so it still needs its own references to the views.
   */
  private View viewTvReplace;

  private View viewTvTime1;

  private View viewTvTime2;

  private View viewTvConmfirm;

  private View viewLlRiqi;

  private View viewLlMendianStart;

  private View viewLlJjrStart;

  @UiThread
  public MendianDataActivity_ViewBinding(MendianDataActivity target) {
    // The window's decor view is the root, so any view in the activity's window can be found. The
    // window must already have its content set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws, naming the field, when the id is missing from the layout, and
   * castView throws when the view has another type. A layout change that drops or retypes one of
   * these ids therefore fails here at bind time rather than later.
   */
  @UiThread
  public MendianDataActivity_ViewBinding(final MendianDataActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity's field,
    // saved in this class, then given its listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_replace, "field 'tvReplace' and method 'onViewClicked'");
    target.tvReplace = Utils.castView(view, R.id.tv_replace, "field 'tvReplace'", TextView.class);
    viewTvReplace = view;
    // Debounced, so a second tap arriving before the first has been handled is dropped. The tapped
    // view is passed on to the activity's onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.tvXzesf = Utils.findRequiredViewAsType(source, R.id.tv_xzesf, "field 'tvXzesf'", TextView.class);
    target.tvXzxf = Utils.findRequiredViewAsType(source, R.id.tv_xzxf, "field 'tvXzxf'", TextView.class);
    target.tvXzzf = Utils.findRequiredViewAsType(source, R.id.tv_xzzf, "field 'tvXzzf'", TextView.class);
    target.tvXzesfgj = Utils.findRequiredViewAsType(source, R.id.tv_xzesfgj, "field 'tvXzesfgj'", TextView.class);
    target.tvXzzfgj = Utils.findRequiredViewAsType(source, R.id.tv_xzzfgj, "field 'tvXzzfgj'", TextView.class);
    target.tvXzky = Utils.findRequiredViewAsType(source, R.id.tv_xzky, "field 'tvXzky'", TextView.class);
    target.tvXzkygj = Utils.findRequiredViewAsType(source, R.id.tv_xzkygj, "field 'tvXzkygj'", TextView.class);
    target.tvXfDkcs = Utils.findRequiredViewAsType(source, R.id.tv_xf_dkcs, "field 'tvXfDkcs'", TextView.class);
    target.tvEsfDkcs = Utils.findRequiredViewAsType(source, R.id.tv_esf_dkcs, "field 'tvEsfDkcs'", TextView.class);
    target.tvZfDkcs = Utils.findRequiredViewAsType(source, R.id.tv_zf_dkcs, "field 'tvZfDkcs'", TextView.class);
    target.tvXfYykfcs = Utils.findRequiredViewAsType(source, R.id.tv_xf_yykfcs, "field 'tvXfYykfcs'", TextView.class);
    target.tvEsfYykfcs = Utils.findRequiredViewAsType(source, R.id.tv_esf_yykfcs, "field 'tvEsfYykfcs'", TextView.class);
    target.tvZfYykfcs = Utils.findRequiredViewAsType(source, R.id.tv_zf_yykfcs, "field 'tvZfYykfcs'", TextView.class);
    target.tvDkky = Utils.findRequiredViewAsType(source, R.id.tv_dkky, "field 'tvDkky'", TextView.class);
    target.tvFxcs = Utils.findRequiredViewAsType(source, R.id.tv_fxcs, "field 'tvFxcs'", TextView.class);
    target.tvBlls = Utils.findRequiredViewAsType(source, R.id.tv_blls, "field 'tvBlls'", TextView.class);
    target.tvFks = Utils.findRequiredViewAsType(source, R.id.tv_fks, "field 'tvFks'", TextView.class);
    target.tvMddh = Utils.findRequiredViewAsType(source, R.id.tv_mddh, "field 'tvMddh'", TextView.class);
    target.tvJjrgs = Utils.findRequiredViewAsType(source, R.id.tv_jjrgs, "field 'tvJjrgs'", TextView.class);
    // tvTime1 and tvTime2 route to the same onViewClicked(View) as tvReplace, so that method
    // receives all three views.
    view = Utils.findRequiredView(source, R.id.tv_time1, "field 'tvTime1' and method 'onViewClicked'");
    target.tvTime1 = Utils.castView(view, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    viewTvTime1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'tvTime2' and method 'onViewClicked'");
    target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    viewTvTime2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_conmfirm, "field 'tvConmfirm' and method 'onViewClicked'");
    target.tvConmfirm = Utils.castView(view, R.id.tv_conmfirm, "field 'tvConmfirm'", TextView.class);
    viewTvConmfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row calls the no-argument onViewClicked, a separate overload, so the tapped view is not
    // passed on. The date row's behaviour lives in that method.
    view = Utils.findRequiredView(source, R.id.ll_riqi, "field 'llRiqi' and method 'onViewClicked'");
    target.llRiqi = Utils.castView(view, R.id.ll_riqi, "field 'llRiqi'", LinearLayout.class);
    viewLlRiqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Looked up only as a field; no listener is attached.
    target.llPlaceholder = Utils.findRequiredViewAsType(source, R.id.ll_placeholder, "field 'llPlaceholder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_mendian_start, "field 'llMendianStart' and method 'onViewClicked'");
    target.llMendianStart = Utils.castView(view, R.id.ll_mendian_start, "field 'llMendianStart'", LinearLayout.class);
    viewLlMendianStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jjr_start, "field 'llJjrStart' and method 'onViewClicked'");
    target.llJjrStart = Utils.castView(view, R.id.ll_jjr_start, "field 'llJjrStart'", LinearLayout.class);
    viewLlJjrStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup. If it throws, the constructor aborts with every earlier field on the
    // activity already assigned.
    target.tvJjrFzs = Utils.findRequiredViewAsType(source, R.id.tv_jjr_fzs, "field 'tvJjrFzs'", TextView.class);
  }

  /**
   * Assumes the constructor completed, since each stored view is dereferenced without a null
   * check.
   */
  @Override
  @CallSuper
  public void unbind() {
    MendianDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so any later call hits the exception above even if the rest
    // of this method fails.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvTime = null;
    target.tvReplace = null;
    target.tablayout = null;
    target.tvXzesf = null;
    target.tvXzxf = null;
    target.tvXzzf = null;
    target.tvXzesfgj = null;
    target.tvXzzfgj = null;
    target.tvXzky = null;
    target.tvXzkygj = null;
    target.tvXfDkcs = null;
    target.tvEsfDkcs = null;
    target.tvZfDkcs = null;
    target.tvXfYykfcs = null;
    target.tvEsfYykfcs = null;
    target.tvZfYykfcs = null;
    target.tvDkky = null;
    target.tvFxcs = null;
    target.tvBlls = null;
    target.tvFks = null;
    target.tvMddh = null;
    target.tvJjrgs = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.llSelectTime = null;
    target.tvConmfirm = null;
    target.llRiqi = null;
    target.llPlaceholder = null;
    target.llMendianStart = null;
    target.llJjrStart = null;
    target.tvJjrFzs = null;

    // The anonymous listeners capture the activity. Removing them breaks the link from each view
    // back to it, so the views no longer keep the activity reachable.
    viewTvReplace.setOnClickListener(null);
    viewTvReplace = null;
    viewTvTime1.setOnClickListener(null);
    viewTvTime1 = null;
    viewTvTime2.setOnClickListener(null);
    viewTvTime2 = null;
    viewTvConmfirm.setOnClickListener(null);
    viewTvConmfirm = null;
    viewLlRiqi.setOnClickListener(null);
    viewLlRiqi = null;
    viewLlMendianStart.setOnClickListener(null);
    viewLlMendianStart = null;
    viewLlJjrStart.setOnClickListener(null);
    viewLlJjrStart = null;
  }
}
