/*
 * Assigns ChoicenessHouseActivity's annotated fields from views found under a root view and routes
 * clicks on the city, back, search and news views to its onViewClicked. The one-argument
 * constructor searches the window's decor view. unbind clears the fields and removes the
 * listeners, and it may run once only.
 */
package veldetor.agent.room.personal.ui.activity.houselist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;

public class ChoicenessHouseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already released.
   */
  private ChoicenessHouseActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvCityView;
  private View llBackView;
  private View idStartSeekView;
  private View llNewsView;

  @UiThread
  public ChoicenessHouseActivity_ViewBinding(ChoicenessHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicenessHouseActivity_ViewBinding(final ChoicenessHouseActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception that names the field when the id is absent or the
    // view is of another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.vpHouseList = Utils.findRequiredViewAsType(source, R.id.vp_house_list, "field 'vpHouseList'", ViewPager.class);
    View view;
    // tv_city is both a field and a click target, so it is found once, cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_view = Utils.findRequiredView(source, R.id.view, "field 'view_view'");
    target.tvHomeFragmentSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_fragment_search, "field 'tvHomeFragmentSearch'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // ll_back, id_start_seek and ll_news have no field; they are looked up only so the click
    // handler can be attached.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ChoicenessHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above with IllegalStateException.
    this.target = null;

    target.txtTitle = null;
    target.tablayout = null;
    target.vpHouseList = null;
    target.tvCity = null;
    target.view_view = null;
    target.tvHomeFragmentSearch = null;
    target.ivNews = null;
    target.container = null;

    // Removing the listeners stops the views from calling back into the activity.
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
