/*
 * Connects the views of ResidenceListFragment's layout to its fields and click handling, and
 * undoes it in unbind. The constructor fills 31 fields on the fragment, each looked up by id. It
 * also gives 14 views a debouncing click listener, all calling the same onViewClicked(View). Two
 * of those views are also stored in fields. The other twelve are kept only in this class. unbind
 * nulls every field it filled and detaches all 14 listeners, so the fragment holds no view
 * references afterward.
 */
package veldetor.agent.room.personal.ui.fragment.residence;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;

public class ResidenceListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null here marks the bindings as already cleared.
   */
  private ResidenceListFragment target;

  /**
   * These 14 fields keep each view that got a click listener. unbind can then detach it even when
   * the fragment has no field for that view.
   */
  private View idMyviewView;

  private View tvSearchView;

  private View llDrop1View;

  private View llDrop2View;

  private View llDrop3View;

  private View llDrop4View;

  private View idCancleAreaView;

  private View idCancleHouseView;

  private View idTrueHouseView;

  private View idTruePirceView;

  private View idCanclePirceView;

  private View idTrueAreaView;

  private View idTrueOtherView;

  private View idCancleOtherView;

  /**
   * Each required lookup throws if the id is missing from source or the view is not of the
   * expected type. A layout change that drops one of these ids fails here, when the fragment
   * binds.
   */
  @UiThread
  public ResidenceListFragment_ViewBinding(final ResidenceListFragment target, View source) {
    this.target = target;

    View view;
    target.idRoomRecycle = Utils.findRequiredViewAsType(source, R.id.id_room_recycle, "field 'idRoomRecycle'", RecyclerView.class);
    target.idDrop1 = Utils.findRequiredViewAsType(source, R.id.id_drop1, "field 'idDrop1'", TextView.class);
    target.idDrop2 = Utils.findRequiredViewAsType(source, R.id.id_drop2, "field 'idDrop2'", TextView.class);
    target.idDrop3 = Utils.findRequiredViewAsType(source, R.id.id_drop3, "field 'idDrop3'", TextView.class);
    target.idDrop4 = Utils.findRequiredViewAsType(source, R.id.id_drop4, "field 'idDrop4'", TextView.class);
    target.ivDrop1 = Utils.findRequiredViewAsType(source, R.id.iv_drop1, "field 'ivDrop1'", ImageView.class);
    target.ivDrop2 = Utils.findRequiredViewAsType(source, R.id.iv_drop2, "field 'ivDrop2'", ImageView.class);
    target.ivDrop3 = Utils.findRequiredViewAsType(source, R.id.iv_drop3, "field 'ivDrop3'", ImageView.class);
    target.ivDrop4 = Utils.findRequiredViewAsType(source, R.id.iv_drop4, "field 'ivDrop4'", ImageView.class);
    // id_myview is stored as a plain View, with no cast, and is also clickable.
    view = Utils.findRequiredView(source, R.id.id_myview, "field 'idMyview' and method 'onViewClicked'");
    target.idMyview = view;
    idMyviewView = view;
    // Every click listener here passes the clicked view to the one onViewClicked method, which
    // must tell the views apart by id. The debouncing wrapper suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only, with no click handling.
    target.idFramelayout = Utils.findRequiredViewAsType(source, R.id.id_framelayout, "field 'idFramelayout'", FrameLayout.class);
    target.idLinear1 = Utils.findRequiredViewAsType(source, R.id.id_linear1, "field 'idLinear1'", LinearLayout.class);
    target.idLinear2 = Utils.findRequiredViewAsType(source, R.id.id_linear2, "field 'idLinear2'", LinearLayout.class);
    target.idLinear3 = Utils.findRequiredViewAsType(source, R.id.id_linear3, "field 'idLinear3'", LinearLayout.class);
    target.idLinear4 = Utils.findRequiredViewAsType(source, R.id.id_linear4, "field 'idLinear4'", LinearLayout.class);
    target.idRecycleArea1 = Utils.findRequiredViewAsType(source, R.id.id_recycle_area1, "field 'idRecycleArea1'", RecyclerView.class);
    target.idRecycleArea3 = Utils.findRequiredViewAsType(source, R.id.id_recycle_area3, "field 'idRecycleArea3'", RecyclerView.class);
    target.idRecycleArea2 = Utils.findRequiredViewAsType(source, R.id.id_recycle_area2, "field 'idRecycleArea2'", RecyclerView.class);
    target.tablayoutPrice = Utils.findRequiredViewAsType(source, R.id.tablayout_price, "field 'tablayoutPrice'", XTabLayout.class);
    target.idRecyclePriceDay = Utils.findRequiredViewAsType(source, R.id.id_recycle_price_day, "field 'idRecyclePriceDay'", RecyclerView.class);
    target.idRecyclePriceMonth = Utils.findRequiredViewAsType(source, R.id.id_recycle_price_month, "field 'idRecyclePriceMonth'", RecyclerView.class);
    target.idFirstPrice = Utils.findRequiredViewAsType(source, R.id.id_first_price, "field 'idFirstPrice'", EditText.class);
    target.idLastPrice = Utils.findRequiredViewAsType(source, R.id.id_last_price, "field 'idLastPrice'", EditText.class);
    target.txtHouseTypeTitle = Utils.findRequiredViewAsType(source, R.id.txt_house_type_title, "field 'txtHouseTypeTitle'", TextView.class);
    target.jianzhu_area_min = Utils.findRequiredViewAsType(source, R.id.jianzhu_area_min, "field 'jianzhu_area_min'", EditText.class);
    target.jianzhu_area_max = Utils.findRequiredViewAsType(source, R.id.jianzhu_area_max, "field 'jianzhu_area_max'", EditText.class);
    target.idRecycleHouse = Utils.findRequiredViewAsType(source, R.id.id_recycle_house, "field 'idRecycleHouse'", RecyclerView.class);
    target.idRecycleOther = Utils.findRequiredViewAsType(source, R.id.id_recycle_other, "field 'idRecycleOther'", RecyclerView.class);
    // tv_search is cast to TextView for its field and also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and residence_layout_add are field-only bindings, like the lists and
    // inputs above.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.residence_layout_add = Utils.findRequiredViewAsType(source, R.id.residence_layout_add, "field 'residence_layout_add'", RelativeLayout.class);
    // ll_drop1 through ll_drop4 get click handling but no fragment field; only llDrop1View to
    // llDrop4View keep them.
    view = Utils.findRequiredView(source, R.id.ll_drop1, "method 'onViewClicked'");
    llDrop1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop2, "method 'onViewClicked'");
    llDrop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop3, "method 'onViewClicked'");
    llDrop3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop4, "method 'onViewClicked'");
    llDrop4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id and the seven that follow (id_cancle_house, id_true_house, id_true_pirce,
    // id_cancle_pirce, id_true_area, id_true_other, id_cancle_other) are also click-only. Their
    // ids keep their spelling and must match the layout exactly.
    view = Utils.findRequiredView(source, R.id.id_cancle_area, "method 'onViewClicked'");
    idCancleAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_cancle_house, "method 'onViewClicked'");
    idCancleHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_true_house, "method 'onViewClicked'");
    idTrueHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_true_pirce, "method 'onViewClicked'");
    idTruePirceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_cancle_pirce, "method 'onViewClicked'");
    idCanclePirceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_true_area, "method 'onViewClicked'");
    idTrueAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_true_other, "method 'onViewClicked'");
    idTrueOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_cancle_other, "method 'onViewClicked'");
    idCancleOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes any later call throw, so the clearing below runs at most once per
   * binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResidenceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 31 fields the constructor filled, so the fragment keeps no views after
    // unbind.
    target.idRoomRecycle = null;
    target.idDrop1 = null;
    target.idDrop2 = null;
    target.idDrop3 = null;
    target.idDrop4 = null;
    target.ivDrop1 = null;
    target.ivDrop2 = null;
    target.ivDrop3 = null;
    target.ivDrop4 = null;
    target.idMyview = null;
    target.idFramelayout = null;
    target.idLinear1 = null;
    target.idLinear2 = null;
    target.idLinear3 = null;
    target.idLinear4 = null;
    target.idRecycleArea1 = null;
    target.idRecycleArea3 = null;
    target.idRecycleArea2 = null;
    target.tablayoutPrice = null;
    target.idRecyclePriceDay = null;
    target.idRecyclePriceMonth = null;
    target.idFirstPrice = null;
    target.idLastPrice = null;
    target.txtHouseTypeTitle = null;
    target.jianzhu_area_min = null;
    target.jianzhu_area_max = null;
    target.idRecycleHouse = null;
    target.idRecycleOther = null;
    target.tvSearch = null;
    target.smartRefreshLayout = null;
    target.residence_layout_add = null;

    // Listeners are removed through the stored views because the fragment's fields are already
    // null, and twelve of these views never had one.
    idMyviewView.setOnClickListener(null);
    idMyviewView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llDrop1View.setOnClickListener(null);
    llDrop1View = null;
    llDrop2View.setOnClickListener(null);
    llDrop2View = null;
    llDrop3View.setOnClickListener(null);
    llDrop3View = null;
    llDrop4View.setOnClickListener(null);
    llDrop4View = null;
    idCancleAreaView.setOnClickListener(null);
    idCancleAreaView = null;
    idCancleHouseView.setOnClickListener(null);
    idCancleHouseView = null;
    idTrueHouseView.setOnClickListener(null);
    idTrueHouseView = null;
    idTruePirceView.setOnClickListener(null);
    idTruePirceView = null;
    idCanclePirceView.setOnClickListener(null);
    idCanclePirceView = null;
    idTrueAreaView.setOnClickListener(null);
    idTrueAreaView = null;
    idTrueOtherView.setOnClickListener(null);
    idTrueOtherView = null;
    idCancleOtherView.setOnClickListener(null);
    // After this the binding holds no views, and only a new binding can attach listeners again.
    idCancleOtherView = null;
  }
}
