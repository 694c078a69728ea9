/*
 * Assigns QiyexiaoxiActivity's toolbar title, toolbar and message list fields from views found by
 * id, and unbind clears those fields again.
 */
package veldetor.agent.room.personal.ui.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class QiyexiaoxiActivity_ViewBinding implements Unbinder {

  private QiyexiaoxiActivity target;

  @UiThread
  public QiyexiaoxiActivity_ViewBinding(QiyexiaoxiActivity target) {
    // The lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiyexiaoxiActivity_ViewBinding(QiyexiaoxiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming the field if the view is missing or has the
    // wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvXiaoxi = Utils.findRequiredViewAsType(source, R.id.rv_xiaoxi, "field 'rvXiaoxi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiyexiaoxiActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvXiaoxi = null;
  }
}
