/*
 * Connects PushErshoufangActivity1's layout to that activity through ButterKnife. The constructor
 * finds each required view by id and stores it in the activity's matching field. For clickable
 * views it adds a debounced listener that passes the clicked view to the activity's single
 * onViewClicked method. Clickable views are also kept in this object's own fields. That lets
 * unbind, called once when the activity is done with its views, detach every listener and null
 * both the activity's fields and its own.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Holds the bound activity in target until unbind. A non-null target is what marks the bindings as
 * live.
 */
public class PushErshoufangActivity1_ViewBinding implements Unbinder {
  private PushErshoufangActivity1 target;

  /**
   * Each view* field exists only so unbind can remove that view's listener. The four permit images
   * are also activity fields; the row containers and tv_next are not.
   */
  private View viewIvPermit1;

  private View viewIvPermit2;

  private View viewIvPermit3;

  private View viewIvPermit4;

  private View viewLlCity;

  private View viewLlHouseName;

  private View viewLlUnit;

  private View viewLlHuxing;

  private View viewLlOrientation;

  private View viewLlDianti;

  private View viewLlTihu;

  private View viewLlJianzhuniandai;

  private View viewLlFangwuyongtu;

  private View viewTvNext;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity must already have its content view set, or the required lookups throw.
   */
  @UiThread
  public PushErshoufangActivity1_ViewBinding(PushErshoufangActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushErshoufangActivity1_ViewBinding(final PushErshoufangActivity1 target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable lookup before it is cast and stored.
    View view;
    // findRequiredViewAsType both finds and type-checks the view. For example, if R.id.et_louhao
    // were a plain TextView, the EditText check would throw instead of assigning.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.etLouhao = Utils.findRequiredViewAsType(source, R.id.et_louhao, "field 'etLouhao'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.etMenpaihao = Utils.findRequiredViewAsType(source, R.id.et_menpaihao, "field 'etMenpaihao'", EditText.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.etTotalFloor = Utils.findRequiredViewAsType(source, R.id.et_total_floor, "field 'etTotalFloor'", EditText.class);
    target.tvHuxing = Utils.findRequiredViewAsType(source, R.id.tv_huxing, "field 'tvHuxing'", TextView.class);
    target.etJianzhuArea = Utils.findRequiredViewAsType(source, R.id.et_jianzhu_area, "field 'etJianzhuArea'", EditText.class);
    target.etTaoneiArea = Utils.findRequiredViewAsType(source, R.id.et_taonei_area, "field 'etTaoneiArea'", EditText.class);
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
    target.tvDianti = Utils.findRequiredViewAsType(source, R.id.tv_dianti, "field 'tvDianti'", TextView.class);
    target.tvTihu = Utils.findRequiredViewAsType(source, R.id.tv_tihu, "field 'tvTihu'", TextView.class);
    target.tvJianzhuniandai = Utils.findRequiredViewAsType(source, R.id.tv_jianzhuniandai, "field 'tvJianzhuniandai'", TextView.class);
    target.tvFangwuyongtu = Utils.findRequiredViewAsType(source, R.id.tv_fangwuyongtu, "field 'tvFangwuyongtu'", TextView.class);
    // ivPermit1 is both a field and a click source. It is found once without a type, cast to
    // ImageView for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_permit1, "field 'ivPermit1' and method 'onViewClicked'");
    target.ivPermit1 = Utils.castView(view, R.id.iv_permit1, "field 'ivPermit1'", ImageView.class);
    viewIvPermit1 = view;
    // DebouncingOnClickListener accepts one click, then ignores further debounced clicks until a
    // runnable posted to the clicked view re-enables them. A fast double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why unbind must drop these listeners
        // before the view stops referring to the activity.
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
    // rvEntrust is only looked up; it gets no listener here.
    target.rvEntrust = Utils.findRequiredViewAsType(source, R.id.rv_entrust, "field 'rvEntrust'", RecyclerView.class);
    // From here on the row containers are click sources only, and the activity gets no field for
    // them. Every click goes to the same onViewClicked, which has to tell the rows apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
    viewLlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_name, "method 'onViewClicked'");
    viewLlHouseName = view;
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
    view = Utils.findRequiredView(source, R.id.ll_huxing, "method 'onViewClicked'");
    viewLlHuxing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orientation, "method 'onViewClicked'");
    viewLlOrientation = view;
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
    view = Utils.findRequiredView(source, R.id.ll_jianzhuniandai, "method 'onViewClicked'");
    viewLlJianzhuniandai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fangwuyongtu, "method 'onViewClicked'");
    viewLlFangwuyongtu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_next shares the one handler with the rows and images above.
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
    PushErshoufangActivity1 target = this.target;
    // A second call finds target already null and throws, so the clearing runs at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so the guard above trips on every later call even if a step
    // below throws.
    this.target = null;

    // The activity's fields are cleared so code running after unbind sees null rather than
    // detached views.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvCity = null;
    target.tvHouseName = null;
    target.etLouhao = null;
    target.tvUnit = null;
    target.etMenpaihao = null;
    target.etFloor = null;
    target.etTotalFloor = null;
    target.tvHuxing = null;
    target.etJianzhuArea = null;
    target.etTaoneiArea = null;
    target.tvOrientation = null;
    target.tvDianti = null;
    target.tvTihu = null;
    target.tvJianzhuniandai = null;
    target.tvFangwuyongtu = null;
    target.ivPermit1 = null;
    target.ivPermit2 = null;
    target.ivPermit3 = null;
    target.ivPermit4 = null;
    target.rvEntrust = null;

    // Removing listeners needs the stored views, because the activity holds no field for most of
    // them. Each stored reference is nulled right after its listener is dropped.
    viewIvPermit1.setOnClickListener(null);
    viewIvPermit1 = null;
    viewIvPermit2.setOnClickListener(null);
    viewIvPermit2 = null;
    viewIvPermit3.setOnClickListener(null);
    viewIvPermit3 = null;
    viewIvPermit4.setOnClickListener(null);
    viewIvPermit4 = null;
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewLlHouseName.setOnClickListener(null);
    viewLlHouseName = null;
    viewLlUnit.setOnClickListener(null);
    viewLlUnit = null;
    viewLlHuxing.setOnClickListener(null);
    viewLlHuxing = null;
    viewLlOrientation.setOnClickListener(null);
    viewLlOrientation = null;
    viewLlDianti.setOnClickListener(null);
    viewLlDianti = null;
    viewLlTihu.setOnClickListener(null);
    viewLlTihu = null;
    viewLlJianzhuniandai.setOnClickListener(null);
    viewLlJianzhuniandai = null;
    viewLlFangwuyongtu.setOnClickListener(null);
    viewLlFangwuyongtu = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
