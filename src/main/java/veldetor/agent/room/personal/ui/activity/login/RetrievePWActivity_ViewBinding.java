/*
 * Binds the password-retrieval screen's views into a RetrievePWActivity and sends taps on five of
 * them to its single onViewClicked method. The one-argument constructor passes the window's decor
 * view to the two-argument constructor, which does every lookup. That constructor stores typed
 * views in the activity's fields and keeps each clickable view in a private field so unbind can
 * detach its listener. unbind must be called once, after construction; a second call throws.
 */
package veldetor.agent.room.personal.ui.activity.login;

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

public class RetrievePWActivity_ViewBinding implements Unbinder {
  private RetrievePWActivity target;

  /**
   * Clickable views are also held here because unbind nulls the activity's fields before it
   * removes the listeners, so these are the only references left at that point.
   */
  private View btnGetverifyView;

  private View idTvMsgView;

  private View btnLoginView;

  private View tvSelectView;

  /**
   * The view with id id_tv_msg2 has no activity field; this is the only reference used to detach
   * its listener.
   */
  private View idTvMsg2View;

  @UiThread
  public RetrievePWActivity_ViewBinding(RetrievePWActivity target) {
    // Searching from the decor view covers every view in the window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePWActivity_ViewBinding(final RetrievePWActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvToolbarOther = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_other, "field 'tvToolbarOther'", TextView.class);
    target.ivToolbarOther = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_other, "field 'ivToolbarOther'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_inputnumber, "field 'etPhone'", EditText.class);
    // etVerify is read from the view with id et_password, and etPassword below from et_password1;
    // layout ids and field names must stay paired this way.
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etVerify'", EditText.class);
    // The view is looked up once as a plain View so the same reference serves the typed field, the
    // stored view and the click wiring.
    view = Utils.findRequiredView(source, R.id.btn_getverify, "field 'btnGetverify' and method 'onViewClicked'");
    target.btnGetverify = Utils.castView(view, R.id.btn_getverify, "field 'btnGetverify'", TextView.class);
    btnGetverifyView = view;
    // DebouncingOnClickListener ignores rapid repeat taps. All five clickable views call the same
    // onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword'", EditText.class);
    target.etPasswordtwo = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPasswordtwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_msg, "field 'idTvMsg' and method 'onViewClicked'");
    target.idTvMsg = Utils.castView(view, R.id.id_tv_msg, "field 'idTvMsg'", TextView.class);
    idTvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.id_tv_msg2, "method 'onViewClicked'");
    idTvMsg2View = view;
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
    RetrievePWActivity target = this.target;
    // this.target is null after the first unbind, so a repeated call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.toolbarTitle = null;
    target.tvToolbarOther = null;
    target.ivToolbarOther = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etVerify = null;
    target.btnGetverify = null;
    target.etPassword = null;
    target.etPasswordtwo = null;
    target.idTvMsg = null;
    target.idTvTitle = null;
    target.btnLogin = null;
    target.tvSelect = null;

    // Removing the listeners drops the views' references back to the activity, which each
    // anonymous listener captures as target.
    btnGetverifyView.setOnClickListener(null);
    btnGetverifyView = null;
    idTvMsgView.setOnClickListener(null);
    idTvMsgView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    idTvMsg2View.setOnClickListener(null);
    idTvMsg2View = null;
  }
}
