/*
 * Looks up the five bound views of SlideshowRoomActivity by id, stores them in its fields, and
 * unbind sets those fields back to null. The one-argument constructor searches the window's decor
 * view, so it must run after setContentView, as ButterKnife.bind does in onCreate.
 */
package veldetor.agent.room.personal.ui.activity.new_house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.view.ShowImagesViewPager;

public class SlideshowRoomActivity_ViewBinding implements Unbinder {
  private SlideshowRoomActivity target;

  @UiThread
  public SlideshowRoomActivity_ViewBinding(SlideshowRoomActivity target) {
    // The decor view is the root of the activity's whole layout, so every id below is searched
    // from there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlideshowRoomActivity_ViewBinding(SlideshowRoomActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", ShowImagesViewPager.class);
    target.idTitleRecycle = Utils.findRequiredViewAsType(source, R.id.id_title_recycle, "field 'idTitleRecycle'", RecyclerView.class);
    target.idImgRecycle = Utils.findRequiredViewAsType(source, R.id.id_img_recycle, "field 'idImgRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideshowRoomActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.vpImages = null;
    target.idTitleRecycle = null;
    target.idImgRecycle = null;
  }
}
