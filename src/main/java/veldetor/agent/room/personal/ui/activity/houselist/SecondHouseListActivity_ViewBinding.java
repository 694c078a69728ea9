/*
 * Binds SecondHouseListActivity's views from a source view and sends clicks on four of them to its
 * onViewClicked; unbind undoes both. Each required lookup throws if its id is missing from the
 * layout, and the quoted text names the field or method involved. Views that get listeners are
 * kept in fields so unbind can remove the listeners later.
 */
package veldetor.agent.room.personal.ui.activity.houselist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class SecondHouseListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SecondHouseListActivity target;

  private View idStartSeekView;
  private View tvCityView;
  private View llBackView;
  private View llNewsView;

  @UiThread
  public SecondHouseListActivity_ViewBinding(SecondHouseListActivity target) {
    // Binds against the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHouseListActivity_ViewBinding(final SecondHouseListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_start_seek, "field 'idStartSeek' and method 'onViewClicked'");
    target.idStartSeek = Utils.castView(view, R.id.id_start_seek, "field 'idStartSeek'", LinearLayout.class);
    idStartSeekView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_view = Utils.findRequiredView(source, R.id.view, "field 'view_view'");
    target.tvHomeFragmentSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_fragment_search, "field 'tvHomeFragmentSearch'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    // ll_back and ll_news have no activity field, so only their listener is set and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
    llNewsView = view;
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
    SecondHouseListActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idStartSeek = null;
    target.flContainer = null;
    target.tvCity = null;
    target.view_view = null;
    target.tvHomeFragmentSearch = null;
    target.ivNews = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture the
    // activity.
    idStartSeekView.setOnClickListener(null);
    idStartSeekView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
  }
}
