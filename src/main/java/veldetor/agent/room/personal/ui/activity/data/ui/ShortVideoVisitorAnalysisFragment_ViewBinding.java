/*
 * Connects ShortVideoVisitorAnalysisFragment's annotated fields to views in its inflated layout
 * and routes clicks on four views to its click(View) method. The constructor looks up each view by
 * id, assigns the fragment fields, keeps the four clickable views and installs debouncing
 * listeners on them. unbind reverses this by clearing the fragment fields and removing the
 * listeners, and a second call throws.
 */
package veldetor.agent.room.personal.ui.activity.data.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class ShortVideoVisitorAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ShortVideoVisitorAnalysisFragment target;

  /**
   * These four view fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view7f0900ce;

  private View view7f0902d7;

  private View view7f09039a;

  private View view7f090398;

  @UiThread
  public ShortVideoVisitorAnalysisFragment_ViewBinding(
      final ShortVideoVisitorAnalysisFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.flHeads1 = Utils.findRequiredViewAsType(source, R.id.fl_heads1, "field 'flHeads1'", FrameLayout.class);
    target.flHeads2 = Utils.findRequiredViewAsType(source, R.id.fl_heads2, "field 'flHeads2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.douyin, "field 'douyin' and method 'click'");
    target.douyin = Utils.castView(view, R.id.douyin, "field 'douyin'", TextView.class);
    view7f0900ce = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap on a tab starts one
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaishou, "field 'kuaishou' and method 'click'");
    target.kuaishou = Utils.castView(view, R.id.kuaishou, "field 'kuaishou'", TextView.class);
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two rows get only a click listener, because the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_zuijin_laifang, "method 'click'");
    view7f09039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuiduo_laifang, "method 'click'");
    view7f090398 = view;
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
    // target is cleared before the fields so that any later call to unbind fails fast instead of
    // touching released views.
    ShortVideoVisitorAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHeads1 = null;
    target.flHeads2 = null;
    target.douyin = null;
    target.kuaishou = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
  }
}
