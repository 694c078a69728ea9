/*
 * Looks up the toolbar, title, message and web views of InformMessageDetailsActivity by resource
 * id and stores them in the activity's fields, then clears them again on unbind. The one-argument
 * constructor searches the window's decor view, so it only finds views once the activity has set
 * its content view. A missing id or a view of the wrong type makes the lookup throw.
 */
package veldetor.agent.room.personal.ui.activity.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class InformMessageDetailsActivity_ViewBinding implements Unbinder {
  private InformMessageDetailsActivity target;

  @UiThread
  public InformMessageDetailsActivity_ViewBinding(InformMessageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformMessageDetailsActivity_ViewBinding(InformMessageDetailsActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformMessageDetailsActivity target = this.target;
    // Because target is nulled right after this check, a second unbind fails here instead of
    // clearing an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvTitle1 = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.webView = null;
  }
}
