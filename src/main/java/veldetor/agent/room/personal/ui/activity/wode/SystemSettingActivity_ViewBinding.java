/*
 * Connects the settings activity's annotated fields and its click handler to the layout. Four rows
 * are stored in fields and also given listeners, four other views only get listeners, and every
 * listener forwards to onViewClicked, which branches on the view id. Each clickable view is also
 * kept in a private field so unbind can detach its listener. Construct it after the layout is set,
 * and unbind at most once.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  /**
   * view7f09033c holds the clean-cache row. The view fields below likewise each hold one clickable
   * view, in the order they are bound, and are kept only so unbind can clear its listener.
   */
  private View view7f09033c;

  private View view7f09051a;

  private View view7f090381;

  private View view7f0905b5;

  private View view7f090535;

  private View view7f09022b;

  private View view7f09022c;

  private View view7f090559;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // With no other root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.idFileSize = Utils.findRequiredViewAsType(source, R.id.id_file_size, "field 'idFileSize'", TextView.class);
    // findRequiredView throws if the id is missing. castView then checks the type before assigning
    // the field, and the message names both the field and the method for these errors.
    view = Utils.findRequiredView(source, R.id.ll_cleancache, "field 'llCleancache' and method 'onViewClicked'");
    target.llCleancache = Utils.castView(view, R.id.ll_cleancache, "field 'llCleancache'", LinearLayout.class);
    view7f09033c = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread's next
    // pass, so a fast double tap triggers one action. doClick passes the view on so onViewClicked
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onViewClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idVersion = Utils.findRequiredViewAsType(source, R.id.id_version, "field 'idVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_up_app, "field 'llUpApp' and method 'onViewClicked'");
    target.llUpApp = Utils.castView(view, R.id.ll_up_app, "field 'llUpApp'", LinearLayout.class);
    view7f090381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view7f0905b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids have no matching field on the activity, so only the view and its listener are
    // kept. A missing id still throws.
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onViewClicked'");
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_msg, "method 'onViewClicked'");
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_msg2, "method 'onViewClicked'");
    view7f09022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feerback, "method 'onViewClicked'");
    view7f090559 = view;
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
    SystemSettingActivity target = this.target;
    // target serves as the bound flag. It is nulled first, so a second unbind throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.idFileSize = null;
    target.llCleancache = null;
    target.tvAboutUs = null;
    target.idVersion = null;
    target.llUpApp = null;
    target.tvLogout = null;

    // Listeners are removed from all eight kept views, including the four without activity fields,
    // so those views no longer reach the activity through their listeners.
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
    view7f090559.setOnClickListener(null);
    view7f090559 = null;
  }
}
