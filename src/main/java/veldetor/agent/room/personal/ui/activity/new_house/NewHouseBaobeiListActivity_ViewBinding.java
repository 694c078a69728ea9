/*
 * Connects a NewHouseBaobeiListActivity to its layout. The constructor finds each required view by
 * id under a root view and stores it in the activity's fields. The submit view also gets a click
 * handler that calls the activity's no-argument onViewClicked. unbind clears those fields and
 * removes the handler, and succeeds only once.
 */
package veldetor.agent.room.personal.ui.activity.new_house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;

public class NewHouseBaobeiListActivity_ViewBinding implements Unbinder {
  private NewHouseBaobeiListActivity target;

  private View submitClickView;

  @UiThread
  public NewHouseBaobeiListActivity_ViewBinding(NewHouseBaobeiListActivity target) {
    // Searches the whole window hierarchy, so it must run after setContentView or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseBaobeiListActivity_ViewBinding(final NewHouseBaobeiListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.vpHouseList = Utils.findRequiredViewAsType(source, R.id.vp_house_list, "field 'vpHouseList'", ViewPager.class);
    target.tvToolbarOther = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_other, "field 'tvToolbarOther'", TextView.class);
    // The submit view is both a field and a click target, so its View reference is also kept in
    // submitClickView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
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
    NewHouseBaobeiListActivity target = this.target;
    // A second unbind throws here instead of reaching the already-nulled submitClickView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tablayout = null;
    target.vpHouseList = null;
    target.tvToolbarOther = null;
    target.tvSubmit = null;

    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
