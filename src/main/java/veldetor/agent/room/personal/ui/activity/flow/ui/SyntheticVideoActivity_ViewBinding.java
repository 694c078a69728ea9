/*
 * ButterKnife binding for SyntheticVideoActivity that assigns eleven views found under a root view
 * to the activity's fields. No click handlers are bound, so unbind only nulls those fields. When
 * the activity constructor is used, binding must follow setContentView, because the lookup starts
 * at the window's decor view.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class SyntheticVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held from binding until unbind; null afterwards marks the binding as cleared.
   */
  private SyntheticVideoActivity target;

  @UiThread
  public SyntheticVideoActivity_ViewBinding(SyntheticVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyntheticVideoActivity_ViewBinding(SyntheticVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so every one of these
    // ids must exist in the activity's layout.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarOther = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_other, "field 'tvToolbarOther'", TextView.class);
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'imgPreview'", ImageView.class);
    // This field is looked up by recycle_view, not by the recycler_view id that ImagesActivity's
    // grid uses.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.txtHouseTitle = Utils.findRequiredViewAsType(source, R.id.txt_house_title, "field 'txtHouseTitle'", TextView.class);
    target.txtHouseTitleHint = Utils.findRequiredViewAsType(source, R.id.txt_house_title_hint, "field 'txtHouseTitleHint'", TextView.class);
    target.txtImageTitle = Utils.findRequiredViewAsType(source, R.id.txt_image_title, "field 'txtImageTitle'", TextView.class);
    target.btnSyntheticVideo = Utils.findRequiredViewAsType(source, R.id.btn_synthetic_video, "field 'btnSyntheticVideo'", Button.class);
    target.txtSelectedAudio = Utils.findRequiredViewAsType(source, R.id.txt_selected_audio, "field 'txtSelectedAudio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyntheticVideoActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvToolbarOther = null;
    target.imgPreview = null;
    target.recyclerView = null;
    target.editTitle = null;
    target.txtHouseTitle = null;
    target.txtHouseTitleHint = null;
    target.txtImageTitle = null;
    target.btnSyntheticVideo = null;
    target.txtSelectedAudio = null;
  }
}
