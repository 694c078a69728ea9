/*
 * Connects CheckedHouseTypeLableActivity's view fields to views in the shared label layout and
 * forwards btn_login clicks to onViewClicked. Construction from the activity alone searches the
 * window's decor view, so the content view must already be set; a missing id throws at once.
 * unbind reverses everything exactly once.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house;

import android.view.View;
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

public class CheckedHouseTypeLableActivity_ViewBinding implements Unbinder {
  private CheckedHouseTypeLableActivity target;

  /**
   * Holds the bound button so that its click listener can be removed in unbind.
   */
  private View btnLoginView;

  @UiThread
  public CheckedHouseTypeLableActivity_ViewBinding(CheckedHouseTypeLableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckedHouseTypeLableActivity_ViewBinding(final CheckedHouseTypeLableActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // Rapid repeated clicks are debounced, so the result is set and the activity finished only
    // once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolbarOther = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_other, "field 'tvToolbarOther'", TextView.class);
    target.ivToolbarOther = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_other, "field 'ivToolbarOther'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckedHouseTypeLableActivity target = this.target;
    // Guards against unbinding twice; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvLable = null;
    target.btnLogin = null;
    target.tvToolbarOther = null;
    target.ivToolbarOther = null;

    // Clearing the listener breaks the reference from the button back to the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
