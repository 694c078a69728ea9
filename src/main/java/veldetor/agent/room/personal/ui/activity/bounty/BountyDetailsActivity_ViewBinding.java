/*
 * Connects a BountyDetailsActivity to the views of its layout and later releases them. The
 * constructor finds each view by id under a root view, casts it to the declared widget type and
 * stores it in the matching activity field. Four of those views also get a click listener that
 * forwards to the activity's onViewClicked(View). unbind must come after the constructor and
 * reverses it: it nulls every activity field and removes the four listeners, and a second call
 * throws.
 */
package veldetor.agent.room.personal.ui.activity.bounty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class BountyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings are gone and
   * any further unbind fails.
   */
  private BountyDetailsActivity target;

  /**
   * Views with click listeners are also kept here, because unbind needs them to remove the
   * listeners after the activity's own fields have been nulled.
   */
  private View ivToolbarOtherView;

  private View ivMingpianView;

  private View tvStartTuijianrenView;

  private View btnLoginView;

  @UiThread
  public BountyDetailsActivity_ViewBinding(BountyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BountyDetailsActivity_ViewBinding(final BountyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view is not
    // of the given type; the quoted description names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are first looked up untyped, so the same View can be cast into the field and
    // also kept for its listener; the description names the method too, for the error message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_other, "field 'ivToolbarOther' and method 'onViewClicked'");
    target.ivToolbarOther = Utils.castView(view, R.id.iv_toolbar_other, "field 'ivToolbarOther'", ImageView.class);
    ivToolbarOtherView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same handler and pass themselves in, so the activity
        // has to tell them apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvCreatTime'", TextView.class);
    target.tvTuijianPrice = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_price, "field 'tvTuijianPrice'", TextView.class);
    target.tvYongjing = Utils.findRequiredViewAsType(source, R.id.tv_yongjing, "field 'tvYongjing'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMendian = Utils.findRequiredViewAsType(source, R.id.tv_mendian, "field 'tvMendian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mingpian, "field 'ivMingpian' and method 'onViewClicked'");
    target.ivMingpian = Utils.castView(view, R.id.iv_mingpian, "field 'ivMingpian'", ImageView.class);
    ivMingpianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvYixiang = Utils.findRequiredViewAsType(source, R.id.tv_yixiang, "field 'tvYixiang'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvBuyYusuan = Utils.findRequiredViewAsType(source, R.id.tv_buy_yusuan, "field 'tvBuyYusuan'", TextView.class);
    target.tvBountyMsg = Utils.findRequiredViewAsType(source, R.id.tv_bounty_msg, "field 'tvBountyMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_tuijianren, "field 'tvStartTuijianren' and method 'onViewClicked'");
    target.tvStartTuijianren = Utils.castView(view, R.id.tv_start_tuijianren, "field 'tvStartTuijianren'", TextView.class);
    tvStartTuijianrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTuijianren = Utils.findRequiredViewAsType(source, R.id.rv_tuijianren, "field 'rvTuijianren'", RecyclerView.class);
    target.llTuijianren = Utils.findRequiredViewAsType(source, R.id.ll_tuijianren, "field 'llTuijianren'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast type comes from the field declaration, not from the id, so ll_faburen2 must be a
    // TextView in the layout and ll_faburen a RelativeLayout.
    target.llFaburen = Utils.findRequiredViewAsType(source, R.id.ll_faburen, "field 'llFaburen'", RelativeLayout.class);
    target.llFaburen2 = Utils.findRequiredViewAsType(source, R.id.ll_faburen2, "field 'llFaburen2'", TextView.class);
    target.llYouxiao = Utils.findRequiredViewAsType(source, R.id.ll_youxiao, "field 'llYouxiao'", LinearLayout.class);
    target.llChengjiao = Utils.findRequiredViewAsType(source, R.id.ll_chengjiao, "field 'llChengjiao'", LinearLayout.class);
    target.tvHouseArea = Utils.findRequiredViewAsType(source, R.id.tv_house_area, "field 'tvHouseArea'", TextView.class);
    target.rent_budget = Utils.findRequiredViewAsType(source, R.id.rent_budget, "field 'rent_budget'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field before anything else, so a repeated call
    // hits the null check and throws.
    BountyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity object
    // lives on; code that reads these fields after unbind gets null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivToolbarOther = null;
    target.tvTitle = null;
    target.tvCreatTime = null;
    target.tvTuijianPrice = null;
    target.tvYongjing = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvMendian = null;
    target.ivMingpian = null;
    target.tvAddress = null;
    target.tvHouseName = null;
    target.tvYixiang = null;
    target.tvHouseType = null;
    target.tvBuyYusuan = null;
    target.tvBountyMsg = null;
    target.tvStartTuijianren = null;
    target.rvTuijianren = null;
    target.llTuijianren = null;
    target.btnLogin = null;
    target.llFaburen = null;
    target.llFaburen2 = null;
    target.llYouxiao = null;
    target.llChengjiao = null;
    target.tvHouseArea = null;
    target.rent_budget = null;
    target.recyclerView = null;

    // The anonymous listeners hold the activity, so they are removed from the views before the
    // references here are dropped.
    ivToolbarOtherView.setOnClickListener(null);
    ivToolbarOtherView = null;
    ivMingpianView.setOnClickListener(null);
    ivMingpianView = null;
    tvStartTuijianrenView.setOnClickListener(null);
    tvStartTuijianrenView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
