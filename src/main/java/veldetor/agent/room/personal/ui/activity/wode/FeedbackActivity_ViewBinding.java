/*
 * Connects FeedbackActivity to its layout. The constructor fills six view fields by id under a
 * root view and routes submit-button clicks to onViewClicked, and unbind reverses both. The button
 * is kept in its own field because the activity holds no reference to it, and unbind needs it to
 * remove the listener.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View btnSubmitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.txtContentNum = Utils.findRequiredViewAsType(source, R.id.txt_content_num, "field 'txtContentNum'", TextView.class);
    target.txtImgNum = Utils.findRequiredViewAsType(source, R.id.txt_img_num, "field 'txtImgNum'", TextView.class);
    target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recycle_view_image, "field 'recyclerViewImage'", RecyclerView.class);
    // The submit button is looked up as a plain View because only its click is used; a missing id
    // throws, and the message names the method.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.editContent = null;
    target.txtContentNum = null;
    target.txtImgNum = null;
    target.recyclerViewImage = null;

    // Removing the listener drops the button's last reference back to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
