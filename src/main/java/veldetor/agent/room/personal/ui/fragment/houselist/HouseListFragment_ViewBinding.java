/*
 * Connects a HouseListFragment to the views of its layout and undoes that again. The constructor
 * looks up each required view by id under source and stores it in the fragment's field. Three
 * clickable views get debounced listeners that all forward to target.onViewClicked, so that method
 * must tell clicks apart by view. References to those three views are kept here so that unbind can
 * detach their listeners and drop every field it set. unbind works once; a second call throws.
 */
package veldetor.agent.room.personal.ui.fragment.houselist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;

public class HouseListFragment_ViewBinding implements Unbinder {
  private HouseListFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewImgAddHouse;

  private View viewIdStartSeek;

  private View viewTvGuide4;

  @UiThread
  public HouseListFragment_ViewBinding(final HouseListFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing or the view is of another type. The quoted text
    // names the field in that error message.
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
    target.layoutGuide4 = Utils.findRequiredViewAsType(source, R.id.layout_guide_4, "field 'layoutGuide4'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.vpHouseList = Utils.findRequiredViewAsType(source, R.id.vp_house_list, "field 'vpHouseList'", ViewPager.class);
    target.view_view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view_view'", View.class);
    // Looked up once and used both for the imgAddHouse field and for the click listener.
    view = Utils.findRequiredView(source, R.id.img_add_house, "field 'imgAddHouse' and method 'onViewClicked'");
    target.imgAddHouse = Utils.castView(view, R.id.img_add_house, "field 'imgAddHouse'", ImageView.class);
    viewImgAddHouse = view;
    // ButterKnife's debouncing listener ignores further clicks until the pending one has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idStartSeekHint = Utils.findRequiredViewAsType(source, R.id.id_start_seek_hint, "field 'idStartSeekHint'", TextView.class);
    // This view has no field in the fragment. The local reference kept below is the only thing
    // that lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.id_start_seek, "method 'onViewClicked'");
    viewIdStartSeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide_4, "method 'onViewClicked'");
    viewTvGuide4 = view;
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
    HouseListFragment target = this.target;
    // target is cleared before anything else, so a second call to unbind hits this check and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClear = null;
    target.layoutGuide4 = null;
    target.tablayout = null;
    target.vpHouseList = null;
    target.view_view = null;
    target.imgAddHouse = null;
    target.idStartSeekHint = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // fragment reachable after unbind.
    viewImgAddHouse.setOnClickListener(null);
    viewImgAddHouse = null;
    viewIdStartSeek.setOnClickListener(null);
    viewIdStartSeek = null;
    viewTvGuide4.setOnClickListener(null);
    viewTvGuide4 = null;
  }
}
