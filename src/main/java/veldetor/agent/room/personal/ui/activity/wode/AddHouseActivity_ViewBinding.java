/*
 * Binds the add-house activity's search box and house list from its window's view tree, and routes
 * clicks on the start-search view to the activity's no-argument handler. The clickable view is
 * kept so unbind can detach its listener. unbind may run only once and throws if called again.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class AddHouseActivity_ViewBinding implements Unbinder {
    private AddHouseActivity target;

    /**
     * Kept only so unbind can remove the click listener it was given.
     */
    private View view7f090210;

    @UiThread
    public AddHouseActivity_ViewBinding(AddHouseActivity target) {
        // Uses the decor view as the lookup root, so setContentView must already have been called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddHouseActivity_ViewBinding(final AddHouseActivity target, View source) {
        this.target = target;

        View view;
        target.tvHomeFragmentSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_fragment_search, "field 'tvHomeFragmentSearch'", EditText.class);
        target.rvHosue = Utils.findRequiredViewAsType(source, R.id.rv_hosue, "field 'rvHosue'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.id_start_seek, "method 'onViewClicked'");
        view7f090210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddHouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHomeFragmentSearch = null;
        target.rvHosue = null;

        view7f090210.setOnClickListener(null);
        view7f090210 = null;
    }
}
