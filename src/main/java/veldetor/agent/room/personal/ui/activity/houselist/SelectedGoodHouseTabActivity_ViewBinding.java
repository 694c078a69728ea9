/*
 * Binds SelectedGoodHouseTabActivity's title, city label, anchor view, search text and message
 * icon from a source view, and sends clicks on four views to its onViewClicked; unbind reverses
 * both. A missing required id fails at bind time, and the quoted text names the field or method.
 * The four clicked views are kept so unbind can remove their listeners.
 */
package veldetor.agent.room.personal.ui.activity.houselist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class SelectedGoodHouseTabActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SelectedGoodHouseTabActivity target;

  private View tvCityView;
  private View llBackView;
  private View idStartSeekView;
  private View llNewsView;

  @UiThread
  public SelectedGoodHouseTabActivity_ViewBinding(SelectedGoodHouseTabActivity target) {
    // Binds against the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedGoodHouseTabActivity_ViewBinding(final SelectedGoodHouseTabActivity target,
      View source) {
    this.target = target;

    View view;
    // txtTitle has to be filled here, because the activity's onCreate sets its text right after
    // binding.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_view = Utils.findRequiredView(source, R.id.view, "field 'view_view'");
    target.tvHomeFragmentSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_fragment_search, "field 'tvHomeFragmentSearch'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // id_start_seek has no activity field, so only its listener is set and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.id_start_seek, "method 'onViewClicked'");
    idStartSeekView = view;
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
    SelectedGoodHouseTabActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.tvCity = null;
    target.view_view = null;
    target.tvHomeFragmentSearch = null;
    target.ivNews = null;

    // Removing the listeners drops the views' references to anonymous classes that capture the
    // activity.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    idStartSeekView.setOnClickListener(null);
    idStartSeekView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
  }
}
