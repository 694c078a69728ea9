/*
 * Fills XitongxiaoxiActivity2's toolbarTitle, toolbar and rvXiaoxi fields by finding each id under
 * a root view and casting it to the field's type; the quoted field name goes into the error if a
 * view is missing. The one-argument constructor uses the activity's decor view as that root.
 * unbind nulls the three fields and the target, and a second call throws IllegalStateException.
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

public class XitongxiaoxiActivity2_ViewBinding implements Unbinder {
  private XitongxiaoxiActivity2 target;

  @UiThread
  public XitongxiaoxiActivity2_ViewBinding(XitongxiaoxiActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XitongxiaoxiActivity2_ViewBinding(XitongxiaoxiActivity2 target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvXiaoxi = Utils.findRequiredViewAsType(source, R.id.rv_xiaoxi, "field 'rvXiaoxi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XitongxiaoxiActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvXiaoxi = null;
  }
}
