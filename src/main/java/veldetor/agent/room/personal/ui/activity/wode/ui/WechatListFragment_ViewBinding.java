/*
 * Assigns the fragment's rvMyHuoke field from the view found by id in the inflated layout, and
 * nulls it again on unbind.
 */
package veldetor.agent.room.personal.ui.activity.wode.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class WechatListFragment_ViewBinding implements Unbinder {
  private WechatListFragment target;

  @UiThread
  public WechatListFragment_ViewBinding(WechatListFragment target, View source) {
    this.target = target;

    target.rvMyHuoke = Utils.findRequiredViewAsType(source, R.id.rv_my_huoke, "field 'rvMyHuoke'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatListFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyHuoke = null;
  }
}
