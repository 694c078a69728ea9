/*
 * Connects the activity's @BindView fields to views and later releases them. The constructor looks
 * up each id under a root view and assigns the result to the matching field, and unbind sets all
 * of those fields back to null. ButterKnife.bind in the activity creates this object, so the
 * activity's layout must already be set when it runs.
 */
package veldetor.agent.room.personal.ui.activity.recommend.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class MeRecommendHouseDetailsActivity_ViewBinding implements Unbinder {
    private MeRecommendHouseDetailsActivity target;

    @UiThread
    public MeRecommendHouseDetailsActivity_ViewBinding(MeRecommendHouseDetailsActivity target) {
        // Uses the window's decor view as the lookup root, which covers the whole content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeRecommendHouseDetailsActivity_ViewBinding(MeRecommendHouseDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, and the message
        // names the field so the failing binding is clear.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.houseImage = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'houseImage'", ImageView.class);
        target.houseTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'houseTitle'", TextView.class);
        target.housePrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'housePrice'", TextView.class);
        target.tagLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'tagLable'", RecyclerView.class);
        target.jiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'jiangli'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeRecommendHouseDetailsActivity target = this.target;
        // Clearing target first makes a second unbind fail fast with this exception instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.houseImage = null;
        target.houseTitle = null;
        target.housePrice = null;
        target.tagLable = null;
        target.jiangli = null;
        target.recyclerView = null;
    }
}
