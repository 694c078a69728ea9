/*
 * Binds the fifteen @BindView fields of AddResidenceEssentialInformationMoreActivity to views
 * under the given root. It wires the label row, the description row and the next button to the
 * activity's onViewClicked, which switches on the clicked view's id. Those three views live only
 * in this binding's private fields, kept so unbind can remove their listeners. The ids here must
 * match the activity's @BindView and @OnClick declarations, and a missing id makes construction
 * throw.
 */
package veldetor.agent.room.personal.ui.fragment.residence.add_residence;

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

public class AddResidenceEssentialInformationMoreActivity_ViewBinding implements Unbinder {
  private AddResidenceEssentialInformationMoreActivity target;

  private View viewLlLable;

  private View viewLlFwjs;

  private View viewTvNext;

  @UiThread
  public AddResidenceEssentialInformationMoreActivity_ViewBinding(AddResidenceEssentialInformationMoreActivity target) {
    // Uses the decor view as the search root; the activity calls ButterKnife.bind after
    // setContentView, so the views exist by then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddResidenceEssentialInformationMoreActivity_ViewBinding(final AddResidenceEssentialInformationMoreActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etFreeDays = Utils.findRequiredViewAsType(source, R.id.et_free_days, "field 'etFreeDays'", EditText.class);
    target.etFangshi = Utils.findRequiredViewAsType(source, R.id.et_fangshi, "field 'etFangshi'", EditText.class);
    target.etStationNumber = Utils.findRequiredViewAsType(source, R.id.et_station_number, "field 'etStationNumber'", EditText.class);
    target.etDivision = Utils.findRequiredViewAsType(source, R.id.et_division, "field 'etDivision'", EditText.class);
    target.etRenovation = Utils.findRequiredViewAsType(source, R.id.et_renovation, "field 'etRenovation'", EditText.class);
    target.etPropertyMoney = Utils.findRequiredViewAsType(source, R.id.et_property_money, "field 'etPropertyMoney'", EditText.class);
    target.etPropertyRating = Utils.findRequiredViewAsType(source, R.id.et_property_rating, "field 'etPropertyRating'", EditText.class);
    target.etRegisterCompany = Utils.findRequiredViewAsType(source, R.id.et_register_company, "field 'etRegisterCompany'", EditText.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    // Bound here before the activity's initFacilityRecycle uses it, since ButterKnife.bind runs
    // earlier in onCreate.
    target.rvFacility = Utils.findRequiredViewAsType(source, R.id.rv_facility, "field 'rvFacility'", RecyclerView.class);
    target.tvFwjs = Utils.findRequiredViewAsType(source, R.id.tv_fwjs, "field 'tvFwjs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lable, "method 'onViewClicked'");
    viewLlLable = view;
    // The debouncing listener forwards through doClick; the captured target keeps the activity
    // reachable from the view until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fwjs, "method 'onViewClicked'");
    viewLlFwjs = view;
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
    AddResidenceEssentialInformationMoreActivity target = this.target;
    // Unbind runs once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.etTitle = null;
    target.etPrice = null;
    target.etFreeDays = null;
    target.etFangshi = null;
    target.etStationNumber = null;
    target.etDivision = null;
    target.etRenovation = null;
    target.etPropertyMoney = null;
    target.etPropertyRating = null;
    target.etRegisterCompany = null;
    target.tvLable = null;
    target.rvFacility = null;
    target.tvFwjs = null;

    // The click views are released only after their listeners are cleared, so none of them can
    // forward a click to the cleared activity.
    viewLlLable.setOnClickListener(null);
    viewLlLable = null;
    viewLlFwjs.setOnClickListener(null);
    viewLlFwjs = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
