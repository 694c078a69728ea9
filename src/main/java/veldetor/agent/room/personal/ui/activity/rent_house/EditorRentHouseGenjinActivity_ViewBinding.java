/*
 * Connects EditorRentHouseGenjinActivity to its layout. The constructor looks up each view field
 * by id and attaches the four clickable rows to onViewClicked; unbind undoes both, after which the
 * binding cannot be used again.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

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

public class EditorRentHouseGenjinActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EditorRentHouseGenjinActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners later.
   */
  private View viewLlGenjinType;

  private View viewLlGenjinCategory;

  private View viewLlNextTime;

  private View viewTvSubmit;

  @UiThread
  public EditorRentHouseGenjinActivity_ViewBinding(EditorRentHouseGenjinActivity target) {
    // Searches the whole window through its decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorRentHouseGenjinActivity_ViewBinding(final EditorRentHouseGenjinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view is of another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvGenjinType = Utils.findRequiredViewAsType(source, R.id.tv_genjin_type, "field 'tvGenjinType'", TextView.class);
    target.tvGenjinCategory = Utils.findRequiredViewAsType(source, R.id.tv_genjin_category, "field 'tvGenjinCategory'", TextView.class);
    target.rvGenjinImg = Utils.findRequiredViewAsType(source, R.id.rv_genjin_img, "field 'rvGenjinImg'", RecyclerView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvRemarkNum = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'tvRemarkNum'", TextView.class);
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    // The text "method 'onViewClicked'" only names the target in the error raised when this row is
    // missing.
    view = Utils.findRequiredView(source, R.id.ll_genjin_type, "method 'onViewClicked'");
    viewLlGenjinType = view;
    // A DebouncingOnClickListener ignores a rapid repeat click, so a double tap on a row or on 提交
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_genjin_category, "method 'onViewClicked'");
    viewLlGenjinCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next_time, "method 'onViewClicked'");
    viewLlNextTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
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
    EditorRentHouseGenjinActivity target = this.target;
    // Unbinding twice throws instead of clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared, so they read null after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvGenjinType = null;
    target.tvGenjinCategory = null;
    target.rvGenjinImg = null;
    target.etRemarks = null;
    target.tvRemarkNum = null;
    target.tvNextTime = null;

    // Each listener is removed before the view reference is dropped, so the views no longer point
    // back to the activity.
    viewLlGenjinType.setOnClickListener(null);
    viewLlGenjinType = null;
    viewLlGenjinCategory.setOnClickListener(null);
    viewLlGenjinCategory = null;
    viewLlNextTime.setOnClickListener(null);
    viewLlNextTime = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
