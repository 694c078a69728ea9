/*
 * Wires a rent-house listing screen to its layout by finding views by id under a root view,
 * storing them in the activity's fields, and routing fourteen clickable views to the activity's
 * single onViewClicked handler. The constructor does every lookup and attaches every listener.
 * unbind undoes both, and the binding must not be used afterwards. The private view fields exist
 * only so unbind can detach the listeners it attached, including on rows the activity keeps no
 * field for.
 */
package veldetor.agent.room.personal.ui.activity.push_rent_house;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

/**
 * Holds the activity and the clickable views between construction and unbind; one instance serves
 * one bind.
 */
public class PushRentHouseActivity1_ViewBinding implements Unbinder {
  /**
   * Also acts as the bound flag: unbind sets it to null, and a second unbind detects that and
   * throws.
   */
  private PushRentHouseActivity1 target;

  /**
   * Kept so unbind can clear this view's click listener; the four permit images are also exposed
   * to the activity as typed fields.
   */
  private View viewIvPermit1;

  private View viewIvPermit2;

  private View viewIvPermit3;

  private View viewIvPermit4;

  private View viewLlQuyu;

  private View viewLlXiaoqu;

  private View viewLlUnit;

  private View viewLlFloor;

  private View viewLlHuxing;

  private View viewLlChaoxiang;

  private View viewLlDianti;

  private View viewLlTihu;

  private View viewLlFangwuleixing;

  private View viewTvNext;

  @UiThread
  public PushRentHouseActivity1_ViewBinding(PushRentHouseActivity1 target) {
    // Uses the window's decor view as the search root, so any id in the inflated content is
    // reachable; the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushRentHouseActivity1_ViewBinding(final PushRentHouseActivity1 target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent or the view has the wrong
    // type, and the quoted description names the field in that error. Binding is all or nothing,
    // and a layout missing any of these ids cannot be bound.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvQuyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'tvQuyu'", TextView.class);
    target.tvXiaoqu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu, "field 'tvXiaoqu'", TextView.class);
    target.etLouhao = Utils.findRequiredViewAsType(source, R.id.et_louhao, "field 'etLouhao'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.etMenpaihao = Utils.findRequiredViewAsType(source, R.id.et_menpaihao, "field 'etMenpaihao'", EditText.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.etTotalFloor = Utils.findRequiredViewAsType(source, R.id.et_total_floor, "field 'etTotalFloor'", EditText.class);
    target.tvHuxing = Utils.findRequiredViewAsType(source, R.id.tv_huxing, "field 'tvHuxing'", TextView.class);
    target.etJianzhuArea = Utils.findRequiredViewAsType(source, R.id.et_jianzhu_area, "field 'etJianzhuArea'", EditText.class);
    target.etTaoneiArea = Utils.findRequiredViewAsType(source, R.id.et_taonei_area, "field 'etTaoneiArea'", EditText.class);
    target.tvChaoxiang = Utils.findRequiredViewAsType(source, R.id.tv_chaoxiang, "field 'tvChaoxiang'", TextView.class);
    target.tvDianti = Utils.findRequiredViewAsType(source, R.id.tv_dianti, "field 'tvDianti'", TextView.class);
    target.tvTihu = Utils.findRequiredViewAsType(source, R.id.tv_tihu, "field 'tvTihu'", TextView.class);
    target.tvFangwuleixing = Utils.findRequiredViewAsType(source, R.id.tv_fangwuleixing, "field 'tvFangwuleixing'", TextView.class);
    // Found untyped first because the same view both fills a field and receives a listener;
    // castView then checks that it really is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.iv_permit1, "field 'ivPermit1' and method 'onViewClicked'");
    target.ivPermit1 = Utils.castView(view, R.id.iv_permit1, "field 'ivPermit1'", ImageView.class);
    viewIvPermit1 = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in the same activity method, which must tell sources apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_permit2, "field 'ivPermit2' and method 'onViewClicked'");
    target.ivPermit2 = Utils.castView(view, R.id.iv_permit2, "field 'ivPermit2'", ImageView.class);
    viewIvPermit2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_permit3, "field 'ivPermit3' and method 'onViewClicked'");
    target.ivPermit3 = Utils.castView(view, R.id.iv_permit3, "field 'ivPermit3'", ImageView.class);
    viewIvPermit3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_permit4, "field 'ivPermit4' and method 'onViewClicked'");
    target.ivPermit4 = Utils.castView(view, R.id.iv_permit4, "field 'ivPermit4'", ImageView.class);
    viewIvPermit4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These row containers are looked up only for their clicks; the activity gets no field for
    // them, so this private reference is the only handle unbind has to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_quyu, "method 'onViewClicked'");
    viewLlQuyu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiaoqu, "method 'onViewClicked'");
    viewLlXiaoqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unit, "method 'onViewClicked'");
    viewLlUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_floor, "method 'onViewClicked'");
    viewLlFloor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huxing, "method 'onViewClicked'");
    viewLlHuxing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chaoxiang, "method 'onViewClicked'");
    viewLlChaoxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianti, "method 'onViewClicked'");
    viewLlDianti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tihu, "method 'onViewClicked'");
    viewLlTihu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fangwuleixing, "method 'onViewClicked'");
    viewLlFangwuleixing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button also routes to onViewClicked; any checks on the entered values before moving
    // on happen there, not here.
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
    // Reads the target into a local and clears the field first, so the bound state is dropped even
    // though the nulling below uses the local copy. Calling unbind twice throws instead of
    // silently doing nothing.
    PushRentHouseActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field assigned in the constructor; activity code that reads these fields
    // after unbind will see null rather than a view from a torn-down layout.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvQuyu = null;
    target.tvXiaoqu = null;
    target.etLouhao = null;
    target.tvUnit = null;
    target.etMenpaihao = null;
    target.tvFloor = null;
    target.etTotalFloor = null;
    target.tvHuxing = null;
    target.etJianzhuArea = null;
    target.etTaoneiArea = null;
    target.tvChaoxiang = null;
    target.tvDianti = null;
    target.tvTihu = null;
    target.tvFangwuleixing = null;
    target.ivPermit1 = null;
    target.ivPermit2 = null;
    target.ivPermit3 = null;
    target.ivPermit4 = null;

    // Each anonymous listener captured the activity through the final target parameter. Detaching
    // them stops the views from keeping the activity reachable, and it stops a late click from
    // calling into an unbound activity.
    viewIvPermit1.setOnClickListener(null);
    viewIvPermit1 = null;
    viewIvPermit2.setOnClickListener(null);
    viewIvPermit2 = null;
    viewIvPermit3.setOnClickListener(null);
    viewIvPermit3 = null;
    viewIvPermit4.setOnClickListener(null);
    viewIvPermit4 = null;
    viewLlQuyu.setOnClickListener(null);
    viewLlQuyu = null;
    viewLlXiaoqu.setOnClickListener(null);
    viewLlXiaoqu = null;
    viewLlUnit.setOnClickListener(null);
    viewLlUnit = null;
    viewLlFloor.setOnClickListener(null);
    viewLlFloor = null;
    viewLlHuxing.setOnClickListener(null);
    viewLlHuxing = null;
    viewLlChaoxiang.setOnClickListener(null);
    viewLlChaoxiang = null;
    viewLlDianti.setOnClickListener(null);
    viewLlDianti = null;
    viewLlTihu.setOnClickListener(null);
    viewLlTihu = null;
    viewLlFangwuleixing.setOnClickListener(null);
    viewLlFangwuleixing = null;
    // The next button is cleared last, matching the order of attachment; the order carries no
    // dependency, but each view must be cleared before its reference is nulled.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
