/*
 * ButterKnife binding for ImagesActivity: the constructor looks up four views under a root view,
 * assigns them to the activity's fields and wires upload_video's click to click(View) through a
 * debouncing listener, while unbind reverses all of this and may run only once.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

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

public class ImagesActivity_ViewBinding implements Unbinder {
  private ImagesActivity target;

  private View uploadVideoView;

  @UiThread
  public ImagesActivity_ViewBinding(ImagesActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagesActivity_ViewBinding(final ImagesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so layout changes to
    // these ids fail at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.upload_video, "field 'uploadVideo' and method 'click'");
    target.uploadVideo = Utils.castView(view, R.id.upload_video, "field 'uploadVideo'", TextView.class);
    // The clicked view is kept so unbind can remove its listener.
    uploadVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.uploadVideo = null;

    uploadVideoView.setOnClickListener(null);
    uploadVideoView = null;
  }
}
