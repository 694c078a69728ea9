/*
 * Fills the toolbar title, toolbar and message RecyclerView fields of JiaoyixiaoxiActivity by id
 * and nulls them on unbind. The one-argument constructor searches the decor view, so it must run
 * after setContentView, and a missing or wrongly typed view makes it throw.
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

public class JiaoyixiaoxiActivity_ViewBinding implements Unbinder {
  private JiaoyixiaoxiActivity target;

  @UiThread
  public JiaoyixiaoxiActivity_ViewBinding(JiaoyixiaoxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaoyixiaoxiActivity_ViewBinding(JiaoyixiaoxiActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvXiaoxi = Utils.findRequiredViewAsType(source, R.id.rv_xiaoxi, "field 'rvXiaoxi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaoyixiaoxiActivity target = this.target;
    // Because target is cleared before the fields, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvXiaoxi = null;
  }
}
