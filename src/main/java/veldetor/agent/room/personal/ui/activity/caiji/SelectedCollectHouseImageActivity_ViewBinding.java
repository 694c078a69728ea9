package veldetor.agent.room.personal.ui.activity.caiji;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class SelectedCollectHouseImageActivity_ViewBinding implements Unbinder {
  private SelectedCollectHouseImageActivity target;

  private View viewTvSubmit;

  @UiThread
  public SelectedCollectHouseImageActivity_ViewBinding(SelectedCollectHouseImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedCollectHouseImageActivity_ViewBinding(final SelectedCollectHouseImageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedCollectHouseImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvImages = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
