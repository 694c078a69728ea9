/*
 * Connects MyBaobeiFragment to its layout. The constructor looks up rv_daikan as a RecyclerView
 * and id_smart_refresh as a SmartRefreshLayout in source and assigns them to the fragment's
 * fields, throwing if either is missing or of another type. unbind nulls both fields and the
 * target, so calling it twice throws IllegalStateException.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;

public class MyBaobeiFragment_ViewBinding implements Unbinder {
  private MyBaobeiFragment target;

  @UiThread
  public MyBaobeiFragment_ViewBinding(MyBaobeiFragment target, View source) {
    this.target = target;

    target.rvDaikan = Utils.findRequiredViewAsType(source, R.id.rv_daikan, "field 'rvDaikan'", RecyclerView.class);
    target.id_smart_refresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'id_smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBaobeiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDaikan = null;
    target.id_smart_refresh = null;
  }
}
