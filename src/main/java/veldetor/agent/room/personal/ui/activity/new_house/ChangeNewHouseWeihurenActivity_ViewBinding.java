/*
 * Connects ChangeNewHouseWeihurenActivity to its inflated layout. It looks up the toolbar title,
 * toolbar and list by id and writes them into the activity's fields, then routes taps on the
 * submit view to onViewClicked. unbind reverses both steps.
 */
package veldetor.agent.room.personal.ui.activity.new_house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class ChangeNewHouseWeihurenActivity_ViewBinding implements Unbinder {
    private ChangeNewHouseWeihurenActivity target;
    private View tvSubmitView;

    @UiThread
    public ChangeNewHouseWeihurenActivity_ViewBinding(ChangeNewHouseWeihurenActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeNewHouseWeihurenActivity_ViewBinding(final ChangeNewHouseWeihurenActivity target, View source) {
        this.target = target;

        // The required lookups throw if an id is missing or has the wrong view type, so a layout
        // mismatch fails here rather than later.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvFaburen = Utils.findRequiredViewAsType(source, R.id.rv_faburen, "field 'rvFaburen'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        // The debouncing listener drops repeated rapid taps, which keeps a double tap from sending
        // two submit requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangeNewHouseWeihurenActivity target = this.target;
        // A second unbind call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.rvFaburen = null;

        // Removes the click listener so the view no longer points back at the finished activity.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
