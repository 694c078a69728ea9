/*
 * Connects SeekActivity's fields and click handler to its layout. The constructor looks up each
 * required view, fills the five fields and attaches listeners, so that the close icon, the search
 * button and the clear area all call onViewClicked, which tells them apart by view id. unbind()
 * reverses all of this and can run only once per binding.
 */
package veldetor.agent.room.personal.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class SeekActivity_ViewBinding implements Unbinder {
  private SeekActivity target;

  private View view7f0902a0;

  private View view7f0905ea;

  private View view7f09033d;

  @UiThread
  public SeekActivity_ViewBinding(SeekActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set;
    // SeekActivity calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeekActivity_ViewBinding(final SeekActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and the message names the field or method
    // that needed it.
    target.tvHomeFragmentSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_fragment_search, "field 'tvHomeFragmentSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_colse, "field 'ivColse' and method 'onViewClicked'");
    target.ivColse = Utils.castView(view, R.id.iv_colse, "field 'ivColse'", ImageView.class);
    view7f0902a0 = view;
    // The debouncing listener drops further clicks until the previous one's re-enable has been
    // posted, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idBiaoqianLiushi = Utils.findRequiredViewAsType(source, R.id.id_biaoqian_liushi, "field 'idBiaoqianLiushi'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_seek and ll_clear have no fields; their views are kept only so that unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.tv_seek, "method 'onViewClicked'");
    view7f0905ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    view7f09033d = view;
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
    SeekActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeFragmentSearch = null;
    target.ivColse = null;
    target.idBiaoqianLiushi = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f0905ea.setOnClickListener(null);
    view7f0905ea = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
  }
}
