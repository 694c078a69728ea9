/*
 * Binds the views of AddHouseTypeActivity by resource id into its fields and wires eight clickable
 * views to its single onViewClicked handler. The clickable views are also kept in this binding so
 * unbind can detach their listeners. Unbind nulls every target field, then clears each listener,
 * and throws if called a second time.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house;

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

import com.suke.widget.SwitchButton;

import veldetor.agent.room.personal.R;

public class AddHouseTypeActivity_ViewBinding implements Unbinder {
  private AddHouseTypeActivity target;

  /**
   * These eight references exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View idHuxingNameRlView;
  private View idHuxingJiegouLlView;
  private View idChufangLlView;
  private View idAreaRlView;
  private View idXiaoqubiaoqianLlView;
  private View idHxmsLlView;
  private View idCancleView;
  private View tvCompleteView;

  @UiThread
  public AddHouseTypeActivity_ViewBinding(AddHouseTypeActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHouseTypeActivity_ViewBinding(final AddHouseTypeActivity target, View source) {
    this.target = target;

    // One temporary variable is reused for each clickable view before it is stored in its own
    // field.
    View view;
    // Each lookup fails if the id is missing or the view has a different type, so the layout must
    // contain all fifteen bound ids.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.idHuxingNameNum = Utils.findRequiredViewAsType(source, R.id.id_huxing_name_num, "field 'idHuxingNameNum'", EditText.class);
    target.idHuxingjiegouTv = Utils.findRequiredViewAsType(source, R.id.id_huxingjiegou_tv, "field 'idHuxingjiegouTv'", TextView.class);
    target.idChufangTv = Utils.findRequiredViewAsType(source, R.id.id_chufang_tv, "field 'idChufangTv'", TextView.class);
    target.idAreaNum = Utils.findRequiredViewAsType(source, R.id.id_area_num, "field 'idAreaNum'", EditText.class);
    target.idXiaoqubiaoqianTv = Utils.findRequiredViewAsType(source, R.id.id_xiaoqubiaoqian_tv, "field 'idXiaoqubiaoqianTv'", TextView.class);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
    target.tvHxms = Utils.findRequiredViewAsType(source, R.id.tv_hxms, "field 'tvHxms'", TextView.class);
    target.tvHxmsTv = Utils.findRequiredViewAsType(source, R.id.id_hxms_tv, "field 'tvHxmsTv'", TextView.class);
    target.tvBitian = Utils.findRequiredViewAsType(source, R.id.tv_bitian, "field 'tvBitian'", TextView.class);
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idImgLittleRecycle = Utils.findRequiredViewAsType(source, R.id.id_img_little_recycle, "field 'idImgLittleRecycle'", RecyclerView.class);
    target.swButton = Utils.findRequiredViewAsType(source, R.id.sw_button, "field 'swButton'", SwitchButton.class);
    target.areaNumMax = Utils.findRequiredViewAsType(source, R.id.id_area_num_max, "field 'areaNumMax'", EditText.class);
    // Every clickable view calls the same onViewClicked, which must tell them apart by the id of
    // clickedView.
    view = Utils.findRequiredView(source, R.id.id_huxing_name_rl, "method 'onViewClicked'");
    idHuxingNameRlView = view;
    // Butterknife's debouncing listener ignores a click that arrives too soon after another
    // handled click, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_huxing_jiegou_ll, "method 'onViewClicked'");
    idHuxingJiegouLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_chufang_ll, "method 'onViewClicked'");
    idChufangLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_area_rl, "method 'onViewClicked'");
    idAreaRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_xiaoqubiaoqian_ll, "method 'onViewClicked'");
    idXiaoqubiaoqianLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_hxms_ll, "method 'onViewClicked'");
    idHxmsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cancel and complete views also go to onViewClicked, so leaving or saving the form is
    // handled in the same method as the field pickers.
    view = Utils.findRequiredView(source, R.id.id_cancle, "method 'onViewClicked'");
    idCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHouseTypeActivity target = this.target;
    // The target is nulled right after this check, so a second unbind call fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its bound views after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.idHuxingNameNum = null;
    target.idHuxingjiegouTv = null;
    target.idChufangTv = null;
    target.idAreaNum = null;
    target.idXiaoqubiaoqianTv = null;
    target.rvLable = null;
    target.tvHxms = null;
    target.tvHxmsTv = null;
    target.tvBitian = null;
    target.idTvTitle = null;
    target.idImgLittleRecycle = null;
    target.swButton = null;
    target.areaNumMax = null;

    // Each listener holds the activity through the inner class, so removing it lets the views stop
    // referring to the activity; each field is then nulled.
    idHuxingNameRlView.setOnClickListener(null);
    idHuxingNameRlView = null;
    idHuxingJiegouLlView.setOnClickListener(null);
    idHuxingJiegouLlView = null;
    idChufangLlView.setOnClickListener(null);
    idChufangLlView = null;
    idAreaRlView.setOnClickListener(null);
    idAreaRlView = null;
    idXiaoqubiaoqianLlView.setOnClickListener(null);
    idXiaoqubiaoqianLlView = null;
    idHxmsLlView.setOnClickListener(null);
    idHxmsLlView = null;
    idCancleView.setOnClickListener(null);
    idCancleView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
