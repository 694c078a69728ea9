/*
 * Binds the view fields of BountyPersonDetailActivty under a root view and routes clicks on the
 * ll_cancle and ll_commint views to the activity's onViewClicked(View). The constructor fills the
 * fields and attaches the two listeners. unbind may run only once; it nulls every field and
 * removes both listeners.
 */
package veldetor.agent.room.personal.ui.activity.bounty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.view.CircleImageView;

public class BountyPersonDetailActivty_ViewBinding implements Unbinder {
  private BountyPersonDetailActivty target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the activity
   * fields are nulled.
   */
  private View llCancleView;

  private View llCommintView;

  @UiThread
  public BountyPersonDetailActivty_ViewBinding(BountyPersonDetailActivty target) {
    // Uses the window's decor view as root, so it works only once the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BountyPersonDetailActivty_ViewBinding(final BountyPersonDetailActivty target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails straight away if the id is missing or the view is not of the
    // field's type, and the message names the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStartDetails = Utils.findRequiredViewAsType(source, R.id.tv_start_details, "field 'tvStartDetails'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
    target.tvMendian = Utils.findRequiredViewAsType(source, R.id.tv_mendian, "field 'tvMendian'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.ivMingpian = Utils.findRequiredViewAsType(source, R.id.iv_mingpian, "field 'ivMingpian'", ImageView.class);
    target.rvGenjinStatus = Utils.findRequiredViewAsType(source, R.id.rv_genjin_status, "field 'rvGenjinStatus'", RecyclerView.class);
    // The clickable view is fetched untyped, then cast into the field and also kept for its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_cancle, "field 'llCancle' and method 'onViewClicked'");
    target.llCancle = Utils.castView(view, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
    llCancleView = view;
    // The debouncing listener lets only the first of several rapid taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler and pass themselves in, so the activity tells
        // ll_cancle from ll_commint by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarOther = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_other, "field 'tvToolbarOther'", TextView.class);
    // iv_toolbar_other is bound here as a field only, and this class gives it no click listener.
    target.ivToolbarOther = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_other, "field 'ivToolbarOther'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_commint, "field 'llCommint' and method 'onViewClicked'");
    target.llCommint = Utils.castView(view, R.id.ll_commint, "field 'llCommint'", LinearLayout.class);
    llCommintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvCommint = Utils.findRequiredViewAsType(source, R.id.tv_commint, "field 'tvCommint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any later unbind fail the null check.
    BountyPersonDetailActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvStatus = null;
    target.tvStartDetails = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvZhiwei = null;
    target.tvMendian = null;
    target.tvCreateTime = null;
    target.ivCall = null;
    target.ivMingpian = null;
    target.rvGenjinStatus = null;
    target.llCancle = null;
    target.tvToolbarOther = null;
    target.ivToolbarOther = null;
    target.llCommint = null;
    target.llSetting = null;
    target.tvCancle = null;
    target.tvCommint = null;

    // Removing the listeners drops their hold on the activity before the references here are
    // cleared.
    llCancleView.setOnClickListener(null);
    llCancleView = null;
    llCommintView.setOnClickListener(null);
    llCommintView = null;
  }
}
