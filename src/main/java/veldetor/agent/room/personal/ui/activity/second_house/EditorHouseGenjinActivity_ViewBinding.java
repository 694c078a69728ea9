/*
 * Fills an EditorHouseGenjinActivity's view fields from its layout and attaches click handling to
 * two views, then undoes both in unbind. Every lookup is required: a missing or wrongly typed view
 * throws IllegalStateException, and the description string in the message names the field or
 * method. unbind may run only once, because a second call finds no target and throws.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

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

public class EditorHouseGenjinActivity_ViewBinding implements Unbinder {
  private EditorHouseGenjinActivity target;

  /**
   * This view has no field on the activity, so this reference is the only way unbind can reach it
   * to detach its listener.
   */
  private View viewLlNextTime;

  private View viewTvSubmit;

  @UiThread
  public EditorHouseGenjinActivity_ViewBinding(EditorHouseGenjinActivity target) {
    // The whole window is searched, so this constructor works only after setContentView has filled
    // the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorHouseGenjinActivity_ViewBinding(final EditorHouseGenjinActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvRemarksNum = Utils.findRequiredViewAsType(source, R.id.tv_remarks_num, "field 'tvRemarksNum'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    // Both clickable views pass themselves to the same onViewClicked(View), so the activity has to
    // tell them apart by the view it receives. The debouncing listener drops a click that arrives
    // before the previous one has been handled.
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
    EditorHouseGenjinActivity target = this.target;
    // A second unbind finds this.target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rvType = null;
    target.rvCategory = null;
    target.etRemarks = null;
    target.tvRemarksNum = null;
    target.rvImg = null;
    target.tvNextTime = null;

    // The anonymous listeners capture the final target, so clearing them removes the views'
    // remaining path back to the activity.
    viewLlNextTime.setOnClickListener(null);
    viewLlNextTime = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
