/*
 * Connects ChoicenessSecondHouseListActivity's annotated fields and its click method to views in
 * its layout. The constructor finds each id under the source view, casts it where a field needs
 * it, and stores it on the target. For the four clickable ids it attaches a listener that forwards
 * to onViewClicked. unbind undoes all of this: it clears the target's fields and the listeners,
 * and refuses to run twice.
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

public class ChoicenessSecondHouseListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private ChoicenessSecondHouseListActivity target;

    /**
     * Each clicked view is kept so unbind can remove its listener; ll_back and ll_news have no
     * field on the activity, so this is the only reference to them.
     */
    private View idStartSeekView;
    private View tvCityView;
    private View llBackView;
    private View llNewsView;

    @UiThread
    public ChoicenessSecondHouseListActivity_ViewBinding(ChoicenessSecondHouseListActivity target) {
        // For an activity, the decor view is used as the root, so any id in its content view can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoicenessSecondHouseListActivity_ViewBinding(final ChoicenessSecondHouseListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description names the field and
        // method in the error.
        view = Utils.findRequiredView(source, R.id.id_start_seek, "field 'idStartSeek' and method 'onViewClicked'");
        target.idStartSeek = Utils.castView(view, R.id.id_start_seek, "field 'idStartSeek'", LinearLayout.class);
        idStartSeekView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding one to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        tvCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The plain View used as the dropdown anchor is bound without a cast.
        target.view_view = Utils.findRequiredView(source, R.id.view, "field 'view_view'");
        target.tvHomeFragmentSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_fragment_search, "field 'tvHomeFragmentSearch'", TextView.class);
        target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
        // Only a click method is bound for ll_back, so the view is stored here and not on the
        // activity.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
        llNewsView = view;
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
        ChoicenessSecondHouseListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idStartSeek = null;
        target.flContainer = null;
        target.tvCity = null;
        target.view_view = null;
        target.tvHomeFragmentSearch = null;
        target.ivNews = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        idStartSeekView.setOnClickListener(null);
        idStartSeekView = null;
        tvCityView.setOnClickListener(null);
        tvCityView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        llNewsView.setOnClickListener(null);
        llNewsView = null;
    }
}
