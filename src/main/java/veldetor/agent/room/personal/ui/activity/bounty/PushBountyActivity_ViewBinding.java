/*
 * Connects the bounty-posting activity's views and click handling. The constructor finds each view
 * by id under a root view, writes it into the matching PushBountyActivity field, and sends taps on
 * nine views to the activity's single onViewClicked method. It also keeps those nine views in its
 * own fields so that unbind can later remove their listeners. It must be built after the
 * activity's layout is in place. unbind must be called once at most: it clears every field it set
 * on the activity, and a second call throws.
 */
package veldetor.agent.room.personal.ui.activity.bounty;

import android.view.View;
import android.widget.EditText;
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

public class PushBountyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here means the bindings are already
   * cleared, and that is what makes a second unbind throw.
   */
  private PushBountyActivity target;

  /**
   * Each of the nine View fields holds a view that got a click listener. They are not read
   * anywhere but unbind, which needs them to detach those listeners.
   */
  private View viewTvTypeXinfang;

  private View viewTvTypeErshoufang;

  private View viewTvTypeZufang;

  private View viewTvTypeOffice;

  private View viewTvRewardClue;

  private View viewTvRewardDeal;

  private View viewTvRewardAll;

  private View viewTvAddImage;

  private View viewBtnCommit;

  @UiThread
  public PushBountyActivity_ViewBinding(PushBountyActivity target) {
    // Uses the window's decor view as the search root. The activity's content must already be
    // inflated, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushBountyActivity_ViewBinding(final PushBountyActivity target, View source) {
    this.target = target;

    // Reused for every clickable view. It holds the untyped lookup, which is cast into the
    // activity field and then also kept in this class's own field.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type_xinfang, "field 'tvTypeXinfang' and method 'onViewClicked'");
    target.tvTypeXinfang = Utils.castView(view, R.id.tv_type_xinfang, "field 'tvTypeXinfang'", TextView.class);
    viewTvTypeXinfang = view;
    // All nine listeners call the same onViewClicked, so the activity must tell them apart by the
    // passed view's id. The debouncing base drops a tap that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_ershoufang, "field 'tvTypeErshoufang' and method 'onViewClicked'");
    target.tvTypeErshoufang = Utils.castView(view, R.id.tv_type_ershoufang, "field 'tvTypeErshoufang'", TextView.class);
    viewTvTypeErshoufang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_zufang, "field 'tvTypeZufang' and method 'onViewClicked'");
    target.tvTypeZufang = Utils.castView(view, R.id.tv_type_zufang, "field 'tvTypeZufang'", TextView.class);
    viewTvTypeZufang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_office, "field 'tvTypeOffice' and method 'onViewClicked'");
    target.tvTypeOffice = Utils.castView(view, R.id.tv_type_office, "field 'tvTypeOffice'", TextView.class);
    viewTvTypeOffice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input and container views get no listener, so they need no field here and are only
    // cleared on the activity in unbind.
    target.etCommunity = Utils.findRequiredViewAsType(source, R.id.et_community, "field 'etCommunity'", EditText.class);
    target.etRoom = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'etRoom'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reward_clue, "field 'tvRewardClue' and method 'onViewClicked'");
    target.tvRewardClue = Utils.castView(view, R.id.tv_reward_clue, "field 'tvRewardClue'", TextView.class);
    viewTvRewardClue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reward_deal, "field 'tvRewardDeal' and method 'onViewClicked'");
    target.tvRewardDeal = Utils.castView(view, R.id.tv_reward_deal, "field 'tvRewardDeal'", TextView.class);
    viewTvRewardDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reward_all, "field 'tvRewardAll' and method 'onViewClicked'");
    target.tvRewardAll = Utils.castView(view, R.id.tv_reward_all, "field 'tvRewardAll'", TextView.class);
    viewTvRewardAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llClueMoney = Utils.findRequiredViewAsType(source, R.id.ll_clue_money, "field 'llClueMoney'", LinearLayout.class);
    target.etClueMoney = Utils.findRequiredViewAsType(source, R.id.et_clue_money, "field 'etClueMoney'", EditText.class);
    target.llDealMoney = Utils.findRequiredViewAsType(source, R.id.ll_deal_money, "field 'llDealMoney'", LinearLayout.class);
    target.etDealMoney = Utils.findRequiredViewAsType(source, R.id.et_deal_money, "field 'etDealMoney'", EditText.class);
    target.etDealRatio = Utils.findRequiredViewAsType(source, R.id.et_deal_ratio, "field 'etDealRatio'", EditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    // tv_add_image and btn_commit have no field on the activity. They are looked up only to take
    // clicks, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_add_image, "method 'onViewClicked'");
    viewTvAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewBtnCommit = view;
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
    // Reads the target into a local first. It then sets this.target to null before the clearing
    // starts, so a repeated call fails at the check instead of clearing twice.
    PushBountyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-one activity fields that the constructor set, so the activity holds no
    // references to views after this point.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etTitle = null;
    target.tvTypeXinfang = null;
    target.tvTypeErshoufang = null;
    target.tvTypeZufang = null;
    target.tvTypeOffice = null;
    target.etCommunity = null;
    target.etRoom = null;
    target.etArea = null;
    target.etMoney = null;
    target.tvRewardClue = null;
    target.tvRewardDeal = null;
    target.tvRewardAll = null;
    target.llClueMoney = null;
    target.etClueMoney = null;
    target.llDealMoney = null;
    target.etDealMoney = null;
    target.etDealRatio = null;
    target.etDetail = null;
    target.rvImages = null;

    // Each anonymous listener refers to the activity. Detaching it stops a view that outlives the
    // binding from keeping the activity reachable.
    viewTvTypeXinfang.setOnClickListener(null);
    viewTvTypeXinfang = null;
    viewTvTypeErshoufang.setOnClickListener(null);
    viewTvTypeErshoufang = null;
    viewTvTypeZufang.setOnClickListener(null);
    viewTvTypeZufang = null;
    viewTvTypeOffice.setOnClickListener(null);
    viewTvTypeOffice = null;
    viewTvRewardClue.setOnClickListener(null);
    viewTvRewardClue = null;
    viewTvRewardDeal.setOnClickListener(null);
    viewTvRewardDeal = null;
    viewTvRewardAll.setOnClickListener(null);
    viewTvRewardAll = null;
    viewTvAddImage.setOnClickListener(null);
    viewTvAddImage = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
