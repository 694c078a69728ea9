/*
 * Binds the views of a house-list fragment's layout to that fragment's fields and sends every
 * tappable control to the fragment's single onViewClicked(View) handler. The constructor looks up
 * each view in the source root, stores it on the fragment, and registers a click listener on the
 * fourteen tappable views. It also keeps its own reference to each of those fourteen views so that
 * unbind() can detach the listeners later. unbind() then clears every fragment field and listener,
 * and it may run only once per binding.
 */
package veldetor.agent.room.personal.ui.fragment.gongfang_gongke;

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

public class GongfangHouseListFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set by the constructor and nulled by unbind(), so a null here
     * means the bindings were already cleared.
     */
    private GongfangHouseListFragment target;
    /**
     * These fourteen fields hold only the clickable views. The fragment does not store some of
     * them, such as the ll_drop containers and the cancel and confirm buttons, so these fields are
     * the only way unbind() can reach them.
     */
    private View viewIdMyview;
    private View viewTvSearch;
    private View viewLlDrop1;
    private View viewLlDrop2;
    private View viewLlDrop3;
    private View viewLlDrop4;
    private View viewIdCancleArea;
    private View viewIdCancleMj;
    private View viewIdTrueMj;
    private View viewIdTruePirce;
    private View viewIdCanclePirce;
    private View viewIdTrueArea;
    private View viewIdTrueOther;
    private View viewIdCancleOther;

    /**
     * Must run on the UI thread because it reads the view tree and sets listeners. The source is
     * the inflated root that holds every id below, and target is captured by each listener so
     * clicks reach the fragment.
     */
    @UiThread
    public GongfangHouseListFragment_ViewBinding(final GongfangHouseListFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an IllegalStateException when the id is not in the
        // layout or the view has the wrong class. The quoted description names the field in that
        // error message.
        target.idRoomRecycle = Utils.findRequiredViewAsType(source, R.id.id_room_recycle, "field 'idRoomRecycle'", RecyclerView.class);
        target.idDrop1 = Utils.findRequiredViewAsType(source, R.id.id_drop1, "field 'idDrop1'", TextView.class);
        target.idDrop2 = Utils.findRequiredViewAsType(source, R.id.id_drop2, "field 'idDrop2'", TextView.class);
        target.idDrop3 = Utils.findRequiredViewAsType(source, R.id.id_drop3, "field 'idDrop3'", TextView.class);
        target.idDrop4 = Utils.findRequiredViewAsType(source, R.id.id_drop4, "field 'idDrop4'", TextView.class);
        target.ivDrop1 = Utils.findRequiredViewAsType(source, R.id.iv_drop1, "field 'ivDrop1'", ImageView.class);
        target.ivDrop2 = Utils.findRequiredViewAsType(source, R.id.iv_drop2, "field 'ivDrop2'", ImageView.class);
        target.ivDrop3 = Utils.findRequiredViewAsType(source, R.id.iv_drop3, "field 'ivDrop3'", ImageView.class);
        target.ivDrop4 = Utils.findRequiredViewAsType(source, R.id.iv_drop4, "field 'ivDrop4'", ImageView.class);
        // id_myview is both a field and a click target. It is kept as a plain View, so no cast is
        // needed.
        View myview = Utils.findRequiredView(source, R.id.id_myview, "field 'idMyview' and method 'onViewClicked'");
        target.idMyview = myview;
        this.viewIdMyview = myview;
        // DebouncingOnClickListener drops extra clicks that arrive right after an accepted one, so
        // a fast double tap runs the handler once.
        myview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same fragment method with the
                // tapped view. The fragment must therefore tell the controls apart by v.getId().
                target.onViewClicked(v);
            }
        });
        target.idFramelayout = Utils.findRequiredViewAsType(source, R.id.id_framelayout, "field 'idFramelayout'", FrameLayout.class);
        target.idLinear1 = Utils.findRequiredViewAsType(source, R.id.id_linear1, "field 'idLinear1'", LinearLayout.class);
        target.idLinear2 = Utils.findRequiredViewAsType(source, R.id.id_linear2, "field 'idLinear2'", LinearLayout.class);
        target.idLinear3 = Utils.findRequiredViewAsType(source, R.id.id_linear3, "field 'idLinear3'", LinearLayout.class);
        target.idLinear4 = Utils.findRequiredViewAsType(source, R.id.id_linear4, "field 'idLinear4'", LinearLayout.class);
        target.idRecycleArea1 = Utils.findRequiredViewAsType(source, R.id.id_recycle_area1, "field 'idRecycleArea1'", RecyclerView.class);
        target.idRecycleArea2 = Utils.findRequiredViewAsType(source, R.id.id_recycle_area2, "field 'idRecycleArea2'", RecyclerView.class);
        target.idFirstPrice = Utils.findRequiredViewAsType(source, R.id.id_first_price, "field 'idFirstPrice'", EditText.class);
        target.idLastPrice = Utils.findRequiredViewAsType(source, R.id.id_last_price, "field 'idLastPrice'", EditText.class);
        target.idFirstMj = Utils.findRequiredViewAsType(source, R.id.id_first_mj, "field 'idFirstMj'", EditText.class);
        target.idLastMj = Utils.findRequiredViewAsType(source, R.id.id_last_mj, "field 'idLastMj'", EditText.class);
        target.idRecycleOther = Utils.findRequiredViewAsType(source, R.id.id_recycle_other, "field 'idRecycleOther'", RecyclerView.class);
        // Fetched as a plain View first, then cast to TextView for the field. The same instance
        // gets the listener and is kept for unbind().
        View search = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(search, R.id.tv_search, "field 'tvSearch'", TextView.class);
        this.viewTvSearch = search;
        search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The four ll_drop containers are only click targets and are not assigned to any fragment
        // field. This binding's own field is the only reference that lets unbind() clear their
        // listeners.
        View dropLayout1 = Utils.findRequiredView(source, R.id.ll_drop1, "method 'onViewClicked'");
        this.viewLlDrop1 = dropLayout1;
        dropLayout1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View dropLayout2 = Utils.findRequiredView(source, R.id.ll_drop2, "method 'onViewClicked'");
        this.viewLlDrop2 = dropLayout2;
        dropLayout2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View dropLayout3 = Utils.findRequiredView(source, R.id.ll_drop3, "method 'onViewClicked'");
        this.viewLlDrop3 = dropLayout3;
        dropLayout3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View dropLayout4 = Utils.findRequiredView(source, R.id.ll_drop4, "method 'onViewClicked'");
        this.viewLlDrop4 = dropLayout4;
        dropLayout4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cancel and confirm buttons for the area, mj, price and other panels follow the same
        // pattern. Their ids are spelled as in the layout (cancle, pirce), and changing an id
        // requires the same spelling in R.
        View cancelArea = Utils.findRequiredView(source, R.id.id_cancle_area, "method 'onViewClicked'");
        this.viewIdCancleArea = cancelArea;
        cancelArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View cancelMj = Utils.findRequiredView(source, R.id.id_cancle_mj, "method 'onViewClicked'");
        this.viewIdCancleMj = cancelMj;
        cancelMj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View confirmMj = Utils.findRequiredView(source, R.id.id_true_mj, "method 'onViewClicked'");
        this.viewIdTrueMj = confirmMj;
        confirmMj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View confirmPrice = Utils.findRequiredView(source, R.id.id_true_pirce, "method 'onViewClicked'");
        this.viewIdTruePirce = confirmPrice;
        confirmPrice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View cancelPrice = Utils.findRequiredView(source, R.id.id_cancle_pirce, "method 'onViewClicked'");
        this.viewIdCanclePirce = cancelPrice;
        cancelPrice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View confirmArea = Utils.findRequiredView(source, R.id.id_true_area, "method 'onViewClicked'");
        this.viewIdTrueArea = confirmArea;
        confirmArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View confirmOther = Utils.findRequiredView(source, R.id.id_true_other, "method 'onViewClicked'");
        this.viewIdTrueOther = confirmOther;
        confirmOther.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View cancelOther = Utils.findRequiredView(source, R.id.id_cancle_other, "method 'onViewClicked'");
        this.viewIdCancleOther = cancelOther;
        cancelOther.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears every view reference the constructor created. Call it once, when the fragment's view
     * is destroyed, so the fragment no longer holds a detached view tree.
     */
    @Override
    @CallSuper
    public void unbind() {
        GongfangHouseListFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field before the clean-up makes any repeated call fail at the check above,
        // even if the clean-up below is interrupted.
        this.target = null;
        // Each fragment field assigned in the constructor is reset here, including tvSearch, which
        // was set through castView.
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
        target.idRecycleArea2 = null;
        target.idFirstPrice = null;
        target.idLastPrice = null;
        target.idFirstMj = null;
        target.idLastMj = null;
        target.idRecycleOther = null;
        target.tvSearch = null;
        target.smartRefreshLayout = null;
        // The listener is removed before the reference is dropped. Otherwise the view would keep a
        // listener that still captures the fragment.
        this.viewIdMyview.setOnClickListener(null);
        this.viewIdMyview = null;
        this.viewTvSearch.setOnClickListener(null);
        this.viewTvSearch = null;
        this.viewLlDrop1.setOnClickListener(null);
        this.viewLlDrop1 = null;
        this.viewLlDrop2.setOnClickListener(null);
        this.viewLlDrop2 = null;
        this.viewLlDrop3.setOnClickListener(null);
        this.viewLlDrop3 = null;
        this.viewLlDrop4.setOnClickListener(null);
        this.viewLlDrop4 = null;
        this.viewIdCancleArea.setOnClickListener(null);
        this.viewIdCancleArea = null;
        this.viewIdCancleMj.setOnClickListener(null);
        this.viewIdCancleMj = null;
        this.viewIdTrueMj.setOnClickListener(null);
        this.viewIdTrueMj = null;
        this.viewIdTruePirce.setOnClickListener(null);
        this.viewIdTruePirce = null;
        this.viewIdCanclePirce.setOnClickListener(null);
        this.viewIdCanclePirce = null;
        this.viewIdTrueArea.setOnClickListener(null);
        this.viewIdTrueArea = null;
        this.viewIdTrueOther.setOnClickListener(null);
        this.viewIdTrueOther = null;
        this.viewIdCancleOther.setOnClickListener(null);
        this.viewIdCancleOther = null;
    }
}
