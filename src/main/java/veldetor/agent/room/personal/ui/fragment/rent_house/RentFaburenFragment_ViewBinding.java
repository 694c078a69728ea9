/*
 * Looks up RentFaburenFragment's views from the inflated layout when ButterKnife.bind creates this
 * object, and undoes that on unbind. The dial, card and change views each get a debouncing
 * listener that forwards to onViewClicked, and those three views are kept here so unbind can
 * detach them; the change view has no field in the fragment, only its click.
 */
package veldetor.agent.room.personal.ui.fragment.rent_house;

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

public class RentFaburenFragment_ViewBinding implements Unbinder {
  private RentFaburenFragment target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View ivCallView;

  private View ivMingpianView;

  private View tvSubmitView;

  @UiThread
  public RentFaburenFragment_ViewBinding(final RentFaburenFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener, and the description names both in the error for a missing view.
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the next frame after
    // one is handled, so a fast double tap starts the action once.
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
    RentFaburenFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvZhiwei = null;
    target.ivCall = null;
    target.ivMingpian = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so these views
    // no longer keep it reachable.
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivMingpianView.setOnClickListener(null);
    ivMingpianView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
