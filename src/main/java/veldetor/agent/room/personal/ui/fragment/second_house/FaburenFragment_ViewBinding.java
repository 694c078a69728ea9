/*
 * Connects FaburenFragment's fields and click handler to views found in the given root view, and
 * undoes this on unbind. Each required lookup throws if its id is missing or has the wrong type,
 * and the message names the field. The three clickable views get debouncing listeners that forward
 * to onViewClicked. Their references are kept only so unbind can detach those listeners.
 */
package veldetor.agent.room.personal.ui.fragment.second_house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.view.CircleImageView;

public class FaburenFragment_ViewBinding implements Unbinder {
  private FaburenFragment target;

  private View ivCallView;
  private View ivMingpianView;
  /**
   * tv_submit has no field on the fragment, so this reference is the only handle kept for it.
   */
  private View tvSubmitView;

  @UiThread
  public FaburenFragment_ViewBinding(final FaburenFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mingpian, "field 'ivMingpian' and method 'onViewClicked'");
    target.ivMingpian = Utils.castView(view, R.id.iv_mingpian, "field 'ivMingpian'", ImageView.class);
    ivMingpianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    FaburenFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that the check above catches any repeated call.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvZhiwei = null;
    target.ivCall = null;
    target.ivMingpian = null;

    // Removing the listeners stops these views from calling into the fragment after unbind.
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivMingpianView.setOnClickListener(null);
    ivMingpianView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
