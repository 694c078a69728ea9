/*
 * Connects RentHouseListActivity to its layout. The constructor looks up each required view under
 * the source root, stores the typed view in the activity's field, and sets a debouncing click
 * listener on four of them that calls onViewClicked. view1151, view1154, view9d7 and view9c8 keep
 * those views so unbind can remove the listeners. unbind also nulls every bound field and target,
 * and a second call throws.
 */
package veldetor.agent.room.personal.ui.activity.houselist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class RentHouseListActivity_ViewBinding implements Unbinder {
    /**
     * Live while non-null; unbind sets it to null.
     */
    private RentHouseListActivity target;

    private View view1151;
    private View view1154;
    private View view9d7;
    private View view9c8;

    @UiThread
    public RentHouseListActivity_ViewBinding(RentHouseListActivity target) {
        // Searches from the decor view, so the activity's content view has to be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentHouseListActivity_ViewBinding(final RentHouseListActivity target, View source) {
        this.target = target;

        View view;
        // If the layout lacks this id, the lookup fails with an error naming the field and method
        // in this description.
        view = Utils.findRequiredView(source, R.id.id_start_seek, "field 'idStartSeek' and method 'onViewClicked'");
        target.idStartSeek = Utils.castView(view, R.id.id_start_seek, "field 'idStartSeek'", LinearLayout.class);
        view1154 = view;
        // Rapid repeated clicks are dropped by the debouncing listener, so one tap opens a single
        // SeekActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        view1151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Kept untyped, since the activity only needs it as the drop-down anchor.
        target.view_view = Utils.findRequiredView(source, R.id.view, "field 'view_view'");
        target.tvHomeFragmentSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_fragment_search, "field 'tvHomeFragmentSearch'", TextView.class);
        target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
        // Back and news are click targets only; the activity holds no field for them.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view9d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
        view9c8 = view;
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
        RentHouseListActivity target = this.target;
        // A second unbind fails here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idStartSeek = null;
        target.flContainer = null;
        target.tvCity = null;
        target.view_view = null;
        target.tvHomeFragmentSearch = null;
        target.ivNews = null;

        // Detaching the listeners releases the references from the views to the activity.
        view1154.setOnClickListener(null);
        view1154 = null;
        view1151.setOnClickListener(null);
        view1151 = null;
        view9d7.setOnClickListener(null);
        view9d7 = null;
        view9c8.setOnClickListener(null);
        view9c8 = null;
    }
}
