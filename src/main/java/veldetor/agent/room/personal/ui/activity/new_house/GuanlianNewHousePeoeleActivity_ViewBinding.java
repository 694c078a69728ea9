/*
 * Connects GuanlianNewHousePeoeleActivity to its inflated layout. It finds the toolbar title,
 * toolbar, list, submit text, drop-down container and refresh layout by id and stores them in the
 * activity's fields. Taps on both the submit view and the filter trigger go to the single
 * onViewClicked(View), which switches on the view id. unbind clears the fields and both listeners.
 */
package veldetor.agent.room.personal.ui.activity.new_house;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;

public class GuanlianNewHousePeoeleActivity_ViewBinding implements Unbinder {
    private GuanlianNewHousePeoeleActivity target;

    private View tvSubmitView;
    private View llDrop1View;

    @UiThread
    public GuanlianNewHousePeoeleActivity_ViewBinding(GuanlianNewHousePeoeleActivity target) {
        // Searches from the window's decor view, which covers the whole layout set by the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuanlianNewHousePeoeleActivity_ViewBinding(final GuanlianNewHousePeoeleActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvWeihuren = Utils.findRequiredViewAsType(source, R.id.rv_weihuren, "field 'rvWeihuren'", RecyclerView.class);
        // One lookup serves both the tvSubmit field and the click handler; castView then checks
        // that this view is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // Passing the clicked view through lets onViewClicked tell the two click sources apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.idDrop = Utils.findRequiredViewAsType(source, R.id.id_drop, "field 'idDrop'", LinearLayout.class);
        target.id_smart_refresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'id_smart_refresh'", SmartRefreshLayout.class);
        // ll_drop1 is bound only for clicks and has no field, so only the listener reference is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_drop1, "method 'onViewClicked'");
        llDrop1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GuanlianNewHousePeoeleActivity target = this.target;
        // Calling unbind a second time throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.rvWeihuren = null;
        target.tvSubmit = null;
        target.idDrop = null;
        target.id_smart_refresh = null;

        // Both listeners are detached so these views no longer reference the activity after it is
        // gone.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        llDrop1View.setOnClickListener(null);
        llDrop1View = null;
    }
}
