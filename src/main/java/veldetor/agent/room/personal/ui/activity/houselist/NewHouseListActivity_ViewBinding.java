/*
 * Connects NewHouseListActivity to its layout. The constructor finds each required view under the
 * source root, casts it into the activity's field, and gives four views a debouncing click
 * listener that forwards to onViewClicked. view1151, view1154, view9d7 and view9c8 hold those
 * clickable views so unbind can detach their listeners and drop the references. After unbind,
 * target is null and a second unbind throws.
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

public class NewHouseListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a non-null value means the bindings are live.
     */
    private NewHouseListActivity target;

    private View view1151;
    private View view1154;
    private View view9d7;
    private View view9c8;

    @UiThread
    public NewHouseListActivity_ViewBinding(NewHouseListActivity target) {
        // With only the activity given, the search root is its window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewHouseListActivity_ViewBinding(final NewHouseListActivity target, View source) {
        this.target = target;

        View view;
        // The description names the field and method that need this view and is used in the error
        // raised when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.id_start_seek, "field 'idStartSeek' and method 'onViewClicked'");
        target.idStartSeek = Utils.castView(view, R.id.id_start_seek, "field 'idStartSeek'", LinearLayout.class);
        view1154 = view;
        // The debouncing listener drops a click that arrives before the previous one is handled,
        // so a fast double tap does not open SeekActivity twice.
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
        // A plain View with no cast, used by the activity only as the anchor for the city
        // drop-down.
        target.view_view = Utils.findRequiredView(source, R.id.view, "field 'view_view'");
        target.tvHomeFragmentSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_fragment_search, "field 'tvHomeFragmentSearch'", TextView.class);
        target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
        // ll_back and ll_news have no field in the activity and are bound only for their clicks.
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
        NewHouseListActivity target = this.target;
        // Nulling target first makes any later call fail here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idStartSeek = null;
        target.flContainer = null;
        target.tvCity = null;
        target.view_view = null;
        target.tvHomeFragmentSearch = null;
        target.ivNews = null;

        // Removing the listeners cuts the link from these views back to the activity held by the
        // anonymous listeners.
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
