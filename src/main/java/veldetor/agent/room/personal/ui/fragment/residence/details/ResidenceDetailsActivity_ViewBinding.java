/*
 * Looks up each view that ResidenceDetailsActivity uses in a given view tree, checks its type and
 * writes it into the matching activity field. It also wires six of those views so that a click
 * calls the activity's onViewClicked. The constructor does all the binding at once, so the views
 * must already exist in the tree. A missing id or a view of the wrong type makes the Butterknife
 * lookup helpers throw IllegalStateException, naming the field from the description string. unbind
 * undoes the work: it nulls the bound fields, detaches the six listeners and drops the activity
 * reference, and it may run only once per instance.
 */
package veldetor.agent.room.personal.ui.fragment.residence.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import veldetor.agent.room.personal.view.CircleImageView;

import veldetor.agent.room.personal.R;

/**
 * Holds the activity it bound, plus one raw View per clicked view, so that unbind can reach both
 * the fields and the listeners it set.
 */
public class ResidenceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * undone, which is what unbind checks first.
   */
  private ResidenceDetailsActivity target;

  /**
   * Kept as a plain View, apart from the typed field on the activity, so unbind can still remove
   * the listener after it has already nulled the activity field.
   */
  private View viewTvFangwudontaiStart;

  /**
   * This field and the four below it play the same role for the other clicked views.
   */
  private View viewTvGenjinStart;

  private View viewLlShouchang;

  private View viewLlXiajia;

  private View viewLlFenxiang;

  private View viewLlToEdit;

  /**
   * Binds against the window's decor view, so every id in the activity's whole window is searched;
   * calling it before the layout holding these ids is in the window makes the required lookups
   * fail.
   */
  @UiThread
  public ResidenceDetailsActivity_ViewBinding(ResidenceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding constructor; source can be any view whose subtree holds all the ids below. The
   * target parameter is final because the six anonymous listeners capture it.
   */
  @UiThread
  public ResidenceDetailsActivity_ViewBinding(final ResidenceDetailsActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clicked view; each time, it is first stored in its
    // own view field and only then overwritten.
    View view;
    // findRequiredViewAsType looks up the id under source and casts it to the given class in one
    // step; the quoted text only feeds the exception message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvToolbarOther = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_other, "field 'tvToolbarOther'", TextView.class);
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
    target.tvQitianNum = Utils.findRequiredViewAsType(source, R.id.tv_qitian_num, "field 'tvQitianNum'", TextView.class);
    target.tvSanshitianNum = Utils.findRequiredViewAsType(source, R.id.tv_sanshitian_num, "field 'tvSanshitianNum'", TextView.class);
    target.rvDituzhoubian = Utils.findRequiredViewAsType(source, R.id.rv_dituzhoubian, "field 'rvDituzhoubian'", RecyclerView.class);
    // For clicked views the lookup and the cast are split, because the raw View is needed for the
    // listener; the description names both the field and onViewClicked, so a missing id points at
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_fangwudontai_start, "field 'tvFangwudontaiStart' and method 'onViewClicked'");
    target.tvFangwudontaiStart = Utils.castView(view, R.id.tv_fangwudontai_start, "field 'tvFangwudontaiStart'", TextView.class);
    viewTvFangwudontaiStart = view;
    // DebouncingOnClickListener passes a click to doClick only when no earlier click is still
    // pending on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked with the clicked view, so that method must
        // tell them apart by the view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_genjin_start, "field 'tvGenjinStart' and method 'onViewClicked'");
    target.tvGenjinStart = Utils.castView(view, R.id.tv_genjin_start, "field 'tvGenjinStart'", TextView.class);
    viewTvGenjinStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGengjinFangshi = Utils.findRequiredViewAsType(source, R.id.tv_gengjin_fangshi, "field 'tvGengjinFangshi'", TextView.class);
    target.tvGenjinneiron = Utils.findRequiredViewAsType(source, R.id.tv_genjinneiron, "field 'tvGenjinneiron'", TextView.class);
    target.tvGjNextTime = Utils.findRequiredViewAsType(source, R.id.tv_gj_next_time, "field 'tvGjNextTime'", TextView.class);
    target.tvGjTime = Utils.findRequiredViewAsType(source, R.id.tv_gj_time, "field 'tvGjTime'", TextView.class);
    target.rvGenjinImg = Utils.findRequiredViewAsType(source, R.id.rv_genjin_img, "field 'rvGenjinImg'", RecyclerView.class);
    target.tvShouchang = Utils.findRequiredViewAsType(source, R.id.tv_shouchang, "field 'tvShouchang'", TextView.class);
    target.tvXiajia = Utils.findRequiredViewAsType(source, R.id.tv_xiajia, "field 'tvXiajia'", TextView.class);
    target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
    target.tvZonNum = Utils.findRequiredViewAsType(source, R.id.tv_zon_num, "field 'tvZonNum'", TextView.class);
    target.tvToEdit = Utils.findRequiredViewAsType(source, R.id.tv_to_edit, "field 'tvToEdit'", TextView.class);
    target.llDoubleBtn = Utils.findRequiredViewAsType(source, R.id.ll_double_btn, "field 'llDoubleBtn'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.rvRelatedPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_related_personnel, "field 'rvRelatedPersonnel'", RecyclerView.class);
    target.rvHouseState = Utils.findRequiredViewAsType(source, R.id.rv_house_state, "field 'rvHouseState'", RecyclerView.class);
    target.tvSellingType = Utils.findRequiredViewAsType(source, R.id.tv_selling_type, "field 'tvSellingType'", TextView.class);
    target.tvLoaction = Utils.findRequiredViewAsType(source, R.id.tv_loaction, "field 'tvLoaction'", TextView.class);
    target.idHouseFacility = Utils.findRequiredViewAsType(source, R.id.id_house_facility, "field 'idHouseFacility'", RecyclerView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.llViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_view_group, "field 'llViewGroup'", LinearLayout.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivMingpian = Utils.findRequiredViewAsType(source, R.id.iv_mingpian, "field 'ivMingpian'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
    target.llAboutPeople = Utils.findRequiredViewAsType(source, R.id.ll_about_people, "field 'llAboutPeople'", LinearLayout.class);
    target.llFangwudongtai = Utils.findRequiredViewAsType(source, R.id.ll_fangwudongtai, "field 'llFangwudongtai'", LinearLayout.class);
    target.llGenjinjilu = Utils.findRequiredViewAsType(source, R.id.ll_genjinjilu, "field 'llGenjinjilu'", LinearLayout.class);
    // The four LinearLayouts bound from here to ll_to_edit are clickable rows, using the same
    // lookup, cast and listener pattern as the two TextViews above.
    view = Utils.findRequiredView(source, R.id.ll_shouchang, "field 'llShouchang' and method 'onViewClicked'");
    target.llShouchang = Utils.castView(view, R.id.ll_shouchang, "field 'llShouchang'", LinearLayout.class);
    viewLlShouchang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiajia, "field 'llXiajia' and method 'onViewClicked'");
    target.llXiajia = Utils.castView(view, R.id.ll_xiajia, "field 'llXiajia'", LinearLayout.class);
    viewLlXiajia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fenxiang, "field 'llFenxiang' and method 'onViewClicked'");
    target.llFenxiang = Utils.castView(view, R.id.ll_fenxiang, "field 'llFenxiang'", LinearLayout.class);
    viewLlFenxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_edit, "field 'llToEdit' and method 'onViewClicked'");
    target.llToEdit = Utils.castView(view, R.id.ll_to_edit, "field 'llToEdit'", LinearLayout.class);
    viewLlToEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idMapview = Utils.findRequiredViewAsType(source, R.id.id_mapview, "field 'idMapview'", FrameLayout.class);
    // Here and in several lines below, the field name does not match the id (tv_residence_title
    // feeds residenceTitle). Binding goes by the R.id value alone, so renaming a field only
    // requires changes to the activity and this class, not to the layout.
    target.residenceTitle = Utils.findRequiredViewAsType(source, R.id.tv_residence_title, "field 'residenceTitle'", TextView.class);
    target.residenceCategory = Utils.findRequiredViewAsType(source, R.id.residence_category, "field 'residenceCategory'", TextView.class);
    target.residenceArea = Utils.findRequiredViewAsType(source, R.id.id_residence_area, "field 'residenceArea'", TextView.class);
    target.freeRentDay = Utils.findRequiredViewAsType(source, R.id.free_rent_day, "field 'freeRentDay'", TextView.class);
    target.residence_floor = Utils.findRequiredViewAsType(source, R.id.residence_floor, "field 'residence_floor'", TextView.class);
    target.residenceOrientation = Utils.findRequiredViewAsType(source, R.id.residence_orientation, "field 'residenceOrientation'", TextView.class);
    target.residencePropertyFee = Utils.findRequiredViewAsType(source, R.id.residence_property_fee, "field 'residencePropertyFee'", TextView.class);
    target.residenceEleovtor = Utils.findRequiredViewAsType(source, R.id.residence_eleovtor, "field 'residenceEleovtor'", TextView.class);
    target.propertyRating = Utils.findRequiredViewAsType(source, R.id.property_rating, "field 'propertyRating'", TextView.class);
    target.floorHeight = Utils.findRequiredViewAsType(source, R.id.floor_height, "field 'floorHeight'", TextView.class);
    target.registeredCompany = Utils.findRequiredViewAsType(source, R.id.registered_company, "field 'registeredCompany'", TextView.class);
    target.renovationCategory = Utils.findRequiredViewAsType(source, R.id.renovation_category, "field 'renovationCategory'", TextView.class);
    target.workstationNumber = Utils.findRequiredViewAsType(source, R.id.workstation_number, "field 'workstationNumber'", TextView.class);
    // text1 to text10 are bound as LinearLayout despite their names, and asking for TextView
    // instead would fail the cast at bind time. The order of these calls has no effect because
    // each lookup is independent.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", LinearLayout.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", LinearLayout.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", LinearLayout.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", LinearLayout.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", LinearLayout.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", LinearLayout.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", LinearLayout.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", LinearLayout.class);
    target.text10 = Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", LinearLayout.class);
    target.houseDesc = Utils.findRequiredViewAsType(source, R.id.house_desc, "field 'houseDesc'", TextView.class);
    // tihuLayout takes the view with id text0; it is the only one of the text ids bound under a
    // different name.
    target.tihuLayout = Utils.findRequiredViewAsType(source, R.id.text0, "field 'tihuLayout'", LinearLayout.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", LinearLayout.class);
    target.dayRentMoney = Utils.findRequiredViewAsType(source, R.id.day_rent_money, "field 'dayRentMoney'", TextView.class);
    target.monthRentMoney = Utils.findRequiredViewAsType(source, R.id.month_rent_money, "field 'monthRentMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidenceDetailsActivity target = this.target;
    // A second call, or any call after the target was cleared, throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the instance is marked unbound while the work
    // continues on the local copy.
    this.target = null;

    // Each bound field is set back to null so the activity stops referring to the view tree;
    // activity code that touches these fields after unbind gets a NullPointerException.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvToolbarOther = null;
    target.rvBanner = null;
    target.tvQitianNum = null;
    target.tvSanshitianNum = null;
    target.rvDituzhoubian = null;
    target.tvFangwudontaiStart = null;
    target.tvGenjinStart = null;
    target.tvGengjinFangshi = null;
    target.tvGenjinneiron = null;
    target.tvGjNextTime = null;
    target.tvGjTime = null;
    target.rvGenjinImg = null;
    target.tvShouchang = null;
    target.tvXiajia = null;
    target.tvFenxiang = null;
    target.tvZonNum = null;
    target.tvToEdit = null;
    target.llDoubleBtn = null;
    target.tablayout = null;
    target.rvRelatedPersonnel = null;
    target.rvHouseState = null;
    target.tvSellingType = null;
    target.tvLoaction = null;
    target.idHouseFacility = null;
    target.tvMsg = null;
    target.llViewGroup = null;
    target.ivCall = null;
    target.ivHead = null;
    target.ivMingpian = null;
    target.tvName = null;
    target.tvZhiwei = null;
    target.llAboutPeople = null;
    target.llFangwudongtai = null;
    target.llGenjinjilu = null;
    target.llShouchang = null;
    target.llXiajia = null;
    target.llFenxiang = null;
    target.llToEdit = null;
    target.idMapview = null;
    target.residenceTitle = null;
    target.residenceCategory = null;
    target.residenceArea = null;
    target.freeRentDay = null;
    target.residence_floor = null;
    target.residenceOrientation = null;
    target.residencePropertyFee = null;
    target.residenceEleovtor = null;
    target.propertyRating = null;
    target.floorHeight = null;
    target.registeredCompany = null;
    target.renovationCategory = null;
    target.workstationNumber = null;
    target.text1 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text9 = null;
    target.text8 = null;
    target.text10 = null;
    target.houseDesc = null;
    target.tihuLayout = null;
    target.text2 = null;
    target.dayRentMoney = null;
    target.monthRentMoney = null;

    // Each listener must be removed because every anonymous listener holds the activity; a view
    // that stays alive would otherwise keep the activity reachable and could still fire
    // onViewClicked after unbinding.
    viewTvFangwudontaiStart.setOnClickListener(null);
    // The raw view reference is dropped as well, so this object holds no views once unbind
    // returns.
    viewTvFangwudontaiStart = null;
    viewTvGenjinStart.setOnClickListener(null);
    viewTvGenjinStart = null;
    viewLlShouchang.setOnClickListener(null);
    viewLlShouchang = null;
    viewLlXiajia.setOnClickListener(null);
    viewLlXiajia = null;
    viewLlFenxiang.setOnClickListener(null);
    viewLlFenxiang = null;
    viewLlToEdit.setOnClickListener(null);
    viewLlToEdit = null;
  }
}
