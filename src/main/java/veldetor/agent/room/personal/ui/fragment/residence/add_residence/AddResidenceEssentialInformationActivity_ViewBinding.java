/*
 * Connects AddResidenceEssentialInformationActivity to its layout for ButterKnife. The constructor
 * looks up fourteen views by id and stores them in the activity's fields. It then finds four
 * clickable rows (city, house name, category and the next button) and routes each of their clicks
 * to the activity's single onViewClicked, which receives the clicked view and so can tell them
 * apart by id. The four clickable views are kept in private fields of this binding, not the
 * activity, so that unbind can detach their listeners. Construction must happen after the
 * activity's layout is set, and unbind may run only once.
 */
package veldetor.agent.room.personal.ui.fragment.residence.add_residence;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class AddResidenceEssentialInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind is detected.
   */
  private AddResidenceEssentialInformationActivity target;

  private View viewLlCity;

  private View viewLlHouseName;

  private View viewLlCategory;

  private View viewTvNext;

  @UiThread
  public AddResidenceEssentialInformationActivity_ViewBinding(AddResidenceEssentialInformationActivity target) {
    // Searches the whole window's decor view, so the layout must already be set with
    // setContentView or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddResidenceEssentialInformationActivity_ViewBinding(final AddResidenceEssentialInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.etBuildingNumber = Utils.findRequiredViewAsType(source, R.id.et_building_number, "field 'etBuildingNumber'", EditText.class);
    target.etUnitNumber = Utils.findRequiredViewAsType(source, R.id.et_unit_number, "field 'etUnitNumber'", EditText.class);
    target.etHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_house_number, "field 'etHouseNumber'", EditText.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.etTotalFloor = Utils.findRequiredViewAsType(source, R.id.et_total_floor, "field 'etTotalFloor'", EditText.class);
    target.etLevelHigh = Utils.findRequiredViewAsType(source, R.id.et_level_high, "field 'etLevelHigh'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etDirection = Utils.findRequiredViewAsType(source, R.id.et_direction, "field 'etDirection'", EditText.class);
    target.etElevator = Utils.findRequiredViewAsType(source, R.id.et_elevator, "field 'etElevator'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // The anonymous listeners below capture the final target parameter, so each clickable view
    // keeps the activity reachable until unbind removes its listener.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
    viewLlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_name, "method 'onViewClicked'");
    viewLlHouseName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category, "method 'onViewClicked'");
    viewLlCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewTvNext = view;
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
    AddResidenceEssentialInformationActivity target = this.target;
    // Reading target into a local and nulling the field before clearing makes a repeated call fail
    // fast here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvCity = null;
    target.tvHouseName = null;
    target.etBuildingNumber = null;
    target.etUnitNumber = null;
    target.etHouseNumber = null;
    target.etFloor = null;
    target.etTotalFloor = null;
    target.etLevelHigh = null;
    target.etArea = null;
    target.etDirection = null;
    target.etElevator = null;
    target.tvCategory = null;

    // Removing the listeners releases the activity they captured; the views themselves are then
    // dropped from this binding.
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewLlHouseName.setOnClickListener(null);
    viewLlHouseName = null;
    viewLlCategory.setOnClickListener(null);
    viewLlCategory = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
