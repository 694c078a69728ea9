/*
 * Binds five views by id to JingXuanHouseActivity's fields, casting each to its declared type. No
 * click listeners are set here, because the activity wires its own share click. unbind nulls the
 * fields and throws if called a second time.
 */
package veldetor.agent.room.personal.ui.activity.houselist;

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

public class JingXuanHouseActivity_ViewBinding implements Unbinder {
    private JingXuanHouseActivity target;

    @UiThread
    public JingXuanHouseActivity_ViewBinding(JingXuanHouseActivity target) {
        // The decor view is the root, so every id in the activity's content view can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JingXuanHouseActivity_ViewBinding(JingXuanHouseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
        // different type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivToolbarOther = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_other, "field 'ivToolbarOther'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JingXuanHouseActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.ivToolbarOther = null;
        target.recyclerView = null;
        target.imgBanner = null;
    }
}
