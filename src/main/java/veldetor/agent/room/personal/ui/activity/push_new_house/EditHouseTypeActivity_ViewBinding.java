/*
 * Binds EditHouseTypeActivity's toolbar, title, house-name text, house-type list and refresh
 * layout to fields by id with ButterKnife, and wires the login button to a debounced click that
 * calls onViewClicked(). unbind reverses this, clearing every field and detaching the listener so
 * the views stop referencing the activity.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;

public class EditHouseTypeActivity_ViewBinding implements Unbinder {
  private EditHouseTypeActivity target;

  private View viewBtnLogin;

  @UiThread
  public EditHouseTypeActivity_ViewBinding(EditHouseTypeActivity target) {
    // With no separate root, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditHouseTypeActivity_ViewBinding(final EditHouseTypeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The login button is found once as a plain View so the same instance can be cast into the
    // field and kept in viewBtnLogin, which lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.rvAddHouseType = Utils.findRequiredViewAsType(source, R.id.rv_add_house_type, "field 'rvAddHouseType'", RecyclerView.class);
    target.id_smart_refresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'id_smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditHouseTypeActivity target = this.target;
    // A second unbind fails here instead of running on the already cleared view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnLogin = null;
    target.tvHouseName = null;
    target.rvAddHouseType = null;
    target.id_smart_refresh = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
