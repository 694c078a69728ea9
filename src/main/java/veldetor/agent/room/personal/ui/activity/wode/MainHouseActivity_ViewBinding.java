/*
 * Connects MainHouseActivity to its layout by filling four view fields by id under a root view.
 * The tv_submit view is stored as a TextView and also given a click listener that calls
 * onViewClicked. unbind nulls the fields, detaches the listener and throws on a second call.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class MainHouseActivity_ViewBinding implements Unbinder {
  private MainHouseActivity target;

  private View tvSubmitView;

  @UiThread
  public MainHouseActivity_ViewBinding(MainHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainHouseActivity_ViewBinding(final MainHouseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMainHouse = Utils.findRequiredViewAsType(source, R.id.rv_main_house, "field 'rvMainHouse'", RecyclerView.class);
    // One lookup serves both the field and the click, so the message names both; castView then
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvMainHouse = null;
    target.tvSubmit = null;

    // The listener is removed through the saved view because target.tvSubmit has already been set
    // to null above.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
