/*
 * Connects ChoicenessRentHouseListActivity to its layout. The constructor looks up each required
 * view, stores it in the activity's matching field, and routes clicks on the search bar, city
 * label, back and news views to onViewClicked through debounced listeners. unbind nulls the
 * activity's view fields, detaches those listeners and clears the target, and throws if called
 * again.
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

public class ChoicenessRentHouseListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ChoicenessRentHouseListActivity target;

    /**
     * Views whose click listeners unbind must remove; ll_back and ll_news are reachable only
     * through these fields.
     */
    private View idStartSeekView;
    private View tvCityView;
    private View llBackView;
    private View llNewsView;

    @UiThread
    public ChoicenessRentHouseListActivity_ViewBinding(ChoicenessRentHouseListActivity target) {
        // Binds against the decor view, covering everything the activity inflated with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoicenessRentHouseListActivity_ViewBinding(final ChoicenessRentHouseListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks id_start_seek; the text names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.id_start_seek, "field 'idStartSeek' and method 'onViewClicked'");
        target.idStartSeek = Utils.castView(view, R.id.id_start_seek, "field 'idStartSeek'", LinearLayout.class);
        idStartSeekView = view;
        // Debouncing suppresses a quick repeat click, so one double tap starts SeekActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        tvCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Stored as a plain View; the activity uses it only as the popup anchor.
        target.view_view = Utils.findRequiredView(source, R.id.view, "field 'view_view'");
        target.tvHomeFragmentSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_fragment_search, "field 'tvHomeFragmentSearch'", TextView.class);
        target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
        // ll_back has no activity field, only this listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
        llNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoicenessRentHouseListActivity target = this.target;
        // Fails here on a second call rather than reaching the already-nulled view references
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idStartSeek = null;
        target.flContainer = null;
        target.tvCity = null;
        target.view_view = null;
        target.tvHomeFragmentSearch = null;
        target.ivNews = null;

        // Detaches each listener before dropping the view, so the views no longer keep listeners
        // that capture the released target.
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
