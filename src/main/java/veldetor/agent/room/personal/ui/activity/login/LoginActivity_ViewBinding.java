/*
 * Binds LoginActivity's view fields to the views found under a root view, and sends clicks on
 * seven views to the activity's single onViewClicked handler. The constructor looks up each view
 * by resource id and casts it where a field needs a specific widget type. It keeps the clickable
 * views in private fields so that unbind can later detach their listeners. unbind may run only
 * once: it nulls the activity's fields and every listener, and a second call throws.
 */
package veldetor.agent.room.personal.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View viewBtnGetverify;

  private View viewBtnLogin;

  private View viewTvPhone;

  private View viewTvBackpaw;

  private View viewTvSelect;

  private View viewIdTvMsg;

  private View viewIdTvMsg2;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with the quoted field description, so a
    // layout change without a matching field change fails at bind time rather than later.
    target.etInputNumber = Utils.findRequiredViewAsType(source, R.id.et_inputnumber, "field 'etInputNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Click-bound views are looked up as a plain View first and then cast for the field, so one
    // instance both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_getverify, "field 'btnGetverify' and method 'onViewClicked'");
    target.btnGetverify = Utils.castView(view, R.id.btn_getverify, "field 'btnGetverify'", TextView.class);
    viewBtnGetverify = view;
    // The debouncing listener suppresses repeated clicks delivered in quick succession, so a burst
    // of rapid taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", LinearLayout.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_backpaw, "field 'tvBackpaw' and method 'onViewClicked'");
    target.tvBackpaw = Utils.castView(view, R.id.tv_backpaw, "field 'tvBackpaw'", TextView.class);
    viewTvBackpaw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idIsPaw = Utils.findRequiredViewAsType(source, R.id.id_is_paw, "field 'idIsPaw'", ImageView.class);
    target.id_login_title = Utils.findRequiredViewAsType(source, R.id.id_login_title, "field 'id_login_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    viewTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // id_tv_msg and id_tv_msg2 have no field in the activity and are bound only for the click. All
    // seven listeners share one handler and pass the clicked view, which is the only way to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.id_tv_msg, "method 'onViewClicked'");
    viewIdTvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_msg2, "method 'onViewClicked'");
    viewIdTvMsg2 = view;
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
    // Copies target to a local before clearing the field, so the null check and the later writes
    // use the same reference.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputNumber = null;
    target.etPassword = null;
    target.btnGetverify = null;
    target.btnLogin = null;
    target.tvPhone = null;
    target.toolbar = null;
    target.tvBackpaw = null;
    target.idIsPaw = null;
    target.id_login_title = null;
    target.tvSelect = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    viewBtnGetverify.setOnClickListener(null);
    viewBtnGetverify = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvBackpaw.setOnClickListener(null);
    viewTvBackpaw = null;
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    viewIdTvMsg.setOnClickListener(null);
    viewIdTvMsg = null;
    viewIdTvMsg2.setOnClickListener(null);
    viewIdTvMsg2 = null;
  }
}
