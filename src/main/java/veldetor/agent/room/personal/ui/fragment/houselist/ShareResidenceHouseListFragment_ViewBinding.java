/*
 * Binds the views of ShareResidenceHouseListFragment by id and routes their clicks. The
 * constructor looks up each required view in the given source tree and writes it into a fragment
 * field. It gives every clickable view a debouncing listener that calls the single
 * target.onViewClicked, which has to tell the views apart by id. Views that carry a listener are
 * also held here so unbind can detach them. The constructor must run first and unbind at most
 * once: unbind clears every fragment field and listener, and a second call throws.
 */
package veldetor.agent.room.personal.ui.fragment.houselist;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;

public class ShareResidenceHouseListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private ShareResidenceHouseListFragment target;

  /**
   * This and the following view fields are held only so unbind can remove their click listeners.
   * Where the fragment also has a field for the view, both hold the same object.
   */
  private View viewIdMyview;

  private View viewTvSearch;

  private View viewTvSubmit;

  private View viewIdCancleArea;

  private View viewIdTrueArea;

  private View viewIdCanclePirce;

  private View viewIdTruePirce;

  private View viewIdCancleHouse;

  private View viewIdTrueHouse;

  private View viewIdCancleOther;

  private View viewIdTrueOther;

  private View viewLlDrop1;

  private View viewLlDrop2;

  private View viewLlDrop3;

  private View viewLlDrop4;

  @UiThread
  public ShareResidenceHouseListFragment_ViewBinding(final ShareResidenceHouseListFragment target, View source) {
    this.target = target;

    // Reused for every clickable view, because the raw view is needed both to attach the listener
    // and to keep for unbind.
    View view;
    // Looks up and casts in one step. A missing id or a view of another type throws, and the
    // quoted text names the field in that error.
    target.idDrop1 = Utils.findRequiredViewAsType(source, R.id.id_drop1, "field 'idDrop1'", TextView.class);
    target.ivDrop1 = Utils.findRequiredViewAsType(source, R.id.iv_drop1, "field 'ivDrop1'", ImageView.class);
    target.idDrop2 = Utils.findRequiredViewAsType(source, R.id.id_drop2, "field 'idDrop2'", TextView.class);
    target.ivDrop2 = Utils.findRequiredViewAsType(source, R.id.iv_drop2, "field 'ivDrop2'", ImageView.class);
    target.idDrop3 = Utils.findRequiredViewAsType(source, R.id.id_drop3, "field 'idDrop3'", TextView.class);
    target.ivDrop3 = Utils.findRequiredViewAsType(source, R.id.iv_drop3, "field 'ivDrop3'", ImageView.class);
    target.idDrop4 = Utils.findRequiredViewAsType(source, R.id.id_drop4, "field 'idDrop4'", TextView.class);
    target.ivDrop4 = Utils.findRequiredViewAsType(source, R.id.iv_drop4, "field 'ivDrop4'", ImageView.class);
    target.idRecycleArea1 = Utils.findRequiredViewAsType(source, R.id.id_recycle_area1, "field 'idRecycleArea1'", RecyclerView.class);
    target.idRecycleArea2 = Utils.findRequiredViewAsType(source, R.id.id_recycle_area2, "field 'idRecycleArea2'", RecyclerView.class);
    target.idRecycleArea3 = Utils.findRequiredViewAsType(source, R.id.id_recycle_area3, "field 'idRecycleArea3'", RecyclerView.class);
    target.idLinear1 = Utils.findRequiredViewAsType(source, R.id.id_linear1, "field 'idLinear1'", LinearLayout.class);
    target.idRecyclePrice = Utils.findRequiredViewAsType(source, R.id.id_recycle_price, "field 'idRecyclePrice'", RecyclerView.class);
    target.idFirstPrice = Utils.findRequiredViewAsType(source, R.id.id_first_price, "field 'idFirstPrice'", EditText.class);
    target.idLastPrice = Utils.findRequiredViewAsType(source, R.id.id_last_price, "field 'idLastPrice'", EditText.class);
    target.idLinear2 = Utils.findRequiredViewAsType(source, R.id.id_linear2, "field 'idLinear2'", LinearLayout.class);
    target.idRecycleHouse = Utils.findRequiredViewAsType(source, R.id.id_recycle_house, "field 'idRecycleHouse'", RecyclerView.class);
    target.idLinear3 = Utils.findRequiredViewAsType(source, R.id.id_linear3, "field 'idLinear3'", LinearLayout.class);
    target.idRecycleOther = Utils.findRequiredViewAsType(source, R.id.id_recycle_other, "field 'idRecycleOther'", RecyclerView.class);
    target.idLinear4 = Utils.findRequiredViewAsType(source, R.id.id_linear4, "field 'idLinear4'", LinearLayout.class);
    // The description names both the field and the method because this view feeds both; it appears
    // only in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.id_myview, "field 'idMyview' and method 'onViewClicked'");
    target.idMyview = Utils.castView(view, R.id.id_myview, "field 'idMyview'", View.class);
    viewIdMyview = view;
    // DebouncingOnClickListener drops a click that follows another before the first has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // idFramelayout and idRoomRecycle get no listener and so have no matching view field here.
    target.idFramelayout = Utils.findRequiredViewAsType(source, R.id.id_framelayout, "field 'idFramelayout'", FrameLayout.class);
    target.idRoomRecycle = Utils.findRequiredViewAsType(source, R.id.id_room_recycle, "field 'idRoomRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSubmit is bound both as a field and as a click source, like id_myview and tv_search before
    // it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // The fragment reads its submit button from this field, and the listener below sends its
    // clicks to the same onViewClicked as every other bound view.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id smart_refresh; it is the id that must match the layout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // From here on the views bind only to the click method and get no fragment field.
    // onViewClicked can reach them only through the clicked view p0.
    view = Utils.findRequiredView(source, R.id.id_cancle_area, "method 'onViewClicked'");
    viewIdCancleArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_true_area, "method 'onViewClicked'");
    viewIdTrueArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_cancle_pirce, "method 'onViewClicked'");
    viewIdCanclePirce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_true_pirce, "method 'onViewClicked'");
    viewIdTruePirce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_cancle_house, "method 'onViewClicked'");
    viewIdCancleHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_true_house, "method 'onViewClicked'");
    viewIdTrueHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_cancle_other, "method 'onViewClicked'");
    viewIdCancleOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_true_other, "method 'onViewClicked'");
    viewIdTrueOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_drop views have no field, only the click route; idDrop1 to 4 and ivDrop1 to 4 above
    // are separate lookups.
    view = Utils.findRequiredView(source, R.id.ll_drop1, "method 'onViewClicked'");
    viewLlDrop1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop2, "method 'onViewClicked'");
    viewLlDrop2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop3, "method 'onViewClicked'");
    viewLlDrop3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the fifteen listener-bearing views. Each is bound the same way, so adding one means
    // a field here, a lookup with its listener, and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_drop4, "method 'onViewClicked'");
    viewLlDrop4 = view;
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
    ShareResidenceHouseListFragment target = this.target;
    // A null target is the only record that unbind already ran, so a repeated call fails here
    // before touching any view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the old view tree be freed while the fragment
    // instance itself lives on, as it can after its view is destroyed.
    target.idDrop1 = null;
    target.ivDrop1 = null;
    target.idDrop2 = null;
    target.ivDrop2 = null;
    target.idDrop3 = null;
    target.ivDrop3 = null;
    target.idDrop4 = null;
    target.ivDrop4 = null;
    target.idRecycleArea1 = null;
    target.idRecycleArea2 = null;
    target.idRecycleArea3 = null;
    target.idLinear1 = null;
    target.idRecyclePrice = null;
    target.idFirstPrice = null;
    target.idLastPrice = null;
    target.idLinear2 = null;
    target.idRecycleHouse = null;
    target.idLinear3 = null;
    target.idRecycleOther = null;
    target.idLinear4 = null;
    target.idMyview = null;
    target.idFramelayout = null;
    target.idRoomRecycle = null;
    target.tvSearch = null;
    target.tvSubmit = null;
    target.smartRefreshLayout = null;

    // Each anonymous listener captures target, so it is detached from its view before the
    // reference here is dropped. Otherwise the view would keep the fragment reachable through the
    // listener.
    viewIdMyview.setOnClickListener(null);
    viewIdMyview = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIdCancleArea.setOnClickListener(null);
    viewIdCancleArea = null;
    viewIdTrueArea.setOnClickListener(null);
    viewIdTrueArea = null;
    viewIdCanclePirce.setOnClickListener(null);
    viewIdCanclePirce = null;
    viewIdTruePirce.setOnClickListener(null);
    viewIdTruePirce = null;
    viewIdCancleHouse.setOnClickListener(null);
    viewIdCancleHouse = null;
    viewIdTrueHouse.setOnClickListener(null);
    viewIdTrueHouse = null;
    viewIdCancleOther.setOnClickListener(null);
    viewIdCancleOther = null;
    viewIdTrueOther.setOnClickListener(null);
    viewIdTrueOther = null;
    viewLlDrop1.setOnClickListener(null);
    viewLlDrop1 = null;
    viewLlDrop2.setOnClickListener(null);
    viewLlDrop2 = null;
    viewLlDrop3.setOnClickListener(null);
    viewLlDrop3 = null;
    viewLlDrop4.setOnClickListener(null);
    viewLlDrop4 = null;
  }
}
