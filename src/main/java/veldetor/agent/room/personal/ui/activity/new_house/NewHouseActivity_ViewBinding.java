/*
 * Connects a NewHouseActivity to its layout. The constructor looks up each required view by id
 * under a root view and stores it in the matching activity field. It also attaches click handlers,
 * each of which calls the activity's onViewClicked with the pressed view. Views that carry a
 * handler are also kept in this object's own fields, because unbind needs them to detach the
 * listeners. The constructor must run after the activity's content view is set, and unbind may
 * succeed only once per binding.
 */
package veldetor.agent.room.personal.ui.activity.new_house;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;

public class NewHouseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private NewHouseActivity target;

  /**
   * Kept only so unbind can remove the listener; the next three fields follow the same pattern.
   */
  private View fenxiangClickView;

  private View xiajiaClickView;

  private View toEditClickView;

  private View startContentClickView;

  @UiThread
  public NewHouseActivity_ViewBinding(NewHouseActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's hierarchy can be
    // found. If the content view is not set yet, the required lookups fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseActivity_ViewBinding(final NewHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in its message, when the
    // id is absent or the view is not of the given class. A layout change therefore surfaces at
    // bind time rather than as a later null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
    target.rvHouserType = Utils.findRequiredViewAsType(source, R.id.rv_houser_type, "field 'rvHouserType'", RecyclerView.class);
    target.rvHouseTypeExplain = Utils.findRequiredViewAsType(source, R.id.rv_house_type_explain, "field 'rvHouseTypeExplain'", RecyclerView.class);
    target.idMapview = Utils.findRequiredViewAsType(source, R.id.id_mapview, "field 'idMapview'", FrameLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.rvDituzhoubian = Utils.findRequiredViewAsType(source, R.id.rv_dituzhoubian, "field 'rvDituzhoubian'", RecyclerView.class);
    target.rvConsult = Utils.findRequiredViewAsType(source, R.id.rv_consult, "field 'rvConsult'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvKaipanTime = Utils.findRequiredViewAsType(source, R.id.tv_kaipan_time, "field 'tvKaipanTime'", TextView.class);
    target.tvAddres = Utils.findRequiredViewAsType(source, R.id.tv_addres, "field 'tvAddres'", TextView.class);
    target.tvLoaction = Utils.findRequiredViewAsType(source, R.id.tv_loaction, "field 'tvLoaction'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.llZixun = Utils.findRequiredViewAsType(source, R.id.ll_zixun, "field 'llZixun'", LinearLayout.class);
    target.tvToolbarOther = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_other, "field 'tvToolbarOther'", TextView.class);
    // Fetched as a plain View first because the same reference is needed three ways: cast into the
    // activity field, remembered for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_fenxiang, "field 'llFenxiang' and method 'onViewClicked'");
    target.llFenxiang = Utils.castView(view, R.id.ll_fenxiang, "field 'llFenxiang'", LinearLayout.class);
    fenxiangClickView = view;
    // The debouncing listener filters rapid repeated taps. The clicked view is passed through, so
    // one onViewClicked method serves all four clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDoubleBtn = Utils.findRequiredViewAsType(source, R.id.ll_double_btn, "field 'llDoubleBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_xiajia, "field 'llXiajia' and method 'onViewClicked'");
    target.llXiajia = Utils.castView(view, R.id.ll_xiajia, "field 'llXiajia'", LinearLayout.class);
    xiajiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiajia = Utils.findRequiredViewAsType(source, R.id.tv_xiajia, "field 'tvXiajia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_edit, "field 'llToEdit' and method 'onViewClicked'");
    target.llToEdit = Utils.castView(view, R.id.ll_to_edit, "field 'llToEdit'", LinearLayout.class);
    toEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToEdit = Utils.findRequiredViewAsType(source, R.id.tv_to_edit, "field 'tvToEdit'", TextView.class);
    // This view gets a click handler but no activity field, so startContentClickView is the only
    // reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.tv_start_content, "method 'onViewClicked'");
    startContentClickView = view;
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
    NewHouseActivity target = this.target;
    // Guards against a second call, which would otherwise hit the already-nulled click view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be released even while the
    // activity object is still referenced.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvBanner = null;
    target.rvLable = null;
    target.rvHouserType = null;
    target.rvHouseTypeExplain = null;
    target.idMapview = null;
    target.tablayout = null;
    target.rvDituzhoubian = null;
    target.rvConsult = null;
    target.tvPrice = null;
    target.tvKaipanTime = null;
    target.tvAddres = null;
    target.tvLoaction = null;
    target.tvHouseName = null;
    target.llZixun = null;
    target.tvToolbarOther = null;
    target.llFenxiang = null;
    target.llDoubleBtn = null;
    target.llXiajia = null;
    target.tvXiajia = null;
    target.llToEdit = null;
    target.tvToEdit = null;

    // Each listener is removed before its stored reference is dropped, breaking the link from the
    // view back to the activity.
    fenxiangClickView.setOnClickListener(null);
    fenxiangClickView = null;
    xiajiaClickView.setOnClickListener(null);
    xiajiaClickView = null;
    toEditClickView.setOnClickListener(null);
    toEditClickView = null;
    startContentClickView.setOnClickListener(null);
    startContentClickView = null;
  }
}
