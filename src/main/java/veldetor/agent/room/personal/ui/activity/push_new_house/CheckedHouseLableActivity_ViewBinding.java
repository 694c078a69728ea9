/*
 * Connects CheckedHouseLableActivity's annotated view fields to views in its layout and routes
 * btn_login clicks to onViewClicked. The one-argument constructor searches the activity's decor
 * view, so it must run after setContentView; each lookup throws if its id is missing. unbind
 * undoes the wiring and may be called only once.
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

public class CheckedHouseLableActivity_ViewBinding implements Unbinder {
  private CheckedHouseLableActivity target;

  /**
   * Kept so that unbind can detach the click listener later.
   */
  private View btnLoginView;

  @UiThread
  public CheckedHouseLableActivity_ViewBinding(CheckedHouseLableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckedHouseLableActivity_ViewBinding(final CheckedHouseLableActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not call setResult and finish twice.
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
    CheckedHouseLableActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvLable = null;
    target.btnLogin = null;
    target.tvToolbarOther = null;
    target.ivToolbarOther = null;

    // Detaching the listener stops the button from keeping a reference to the activity through the
    // anonymous class.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
