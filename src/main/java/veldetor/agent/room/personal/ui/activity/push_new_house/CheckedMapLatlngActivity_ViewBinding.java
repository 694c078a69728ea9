/*
 * Connects CheckedMapLatlngActivity's annotated view fields and its click handler to views found
 * under a root view. unbind later clears them again.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import veldetor.agent.room.personal.R;

public class CheckedMapLatlngActivity_ViewBinding implements Unbinder {
  private CheckedMapLatlngActivity target;

  private View tvSelectKeyView;

  private View tvSubmitView;

  @UiThread
  public CheckedMapLatlngActivity_ViewBinding(CheckedMapLatlngActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckedMapLatlngActivity_ViewBinding(final CheckedMapLatlngActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws when the id is missing or the view has a different
    // type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.idMapview = Utils.findRequiredViewAsType(source, R.id.id_mapview, "field 'idMapview'", MapView.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_key, "method 'onViewClicked'");
    tvSelectKeyView = view;
    // The debouncing listener drops clicks that come too quickly after one another. Both buttons
    // call onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    CheckedMapLatlngActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.idMapview = null;
    target.etKey = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    tvSelectKeyView.setOnClickListener(null);
    tvSelectKeyView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
