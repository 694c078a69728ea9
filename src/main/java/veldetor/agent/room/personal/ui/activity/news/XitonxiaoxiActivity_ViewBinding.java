/*
 * Binds XitonxiaoxiActivity's toolbarTitle, toolbar and rvXiaoxi by finding each id under a root
 * view, by default the activity's decor view, and casting it to the field's type, with the field
 * name used in the error when a view is absent. unbind clears those fields and drops the target,
 * throwing IllegalStateException if it is called again.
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

public class XitonxiaoxiActivity_ViewBinding implements Unbinder {
  private XitonxiaoxiActivity target;

  @UiThread
  public XitonxiaoxiActivity_ViewBinding(XitonxiaoxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XitonxiaoxiActivity_ViewBinding(XitonxiaoxiActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvXiaoxi = Utils.findRequiredViewAsType(source, R.id.rv_xiaoxi, "field 'rvXiaoxi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XitonxiaoxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvXiaoxi = null;
  }
}
