/*
 * Binds and clears JingjirenCardActivity's toolbar and card image fields. The decor view is the
 * search root when only the activity is given, each lookup fails with the field name if the id is
 * missing or of another type, and unbind nulls both fields and throws if called twice.
 */
package veldetor.agent.room.personal.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class JingjirenCardActivity_ViewBinding implements Unbinder {
    private JingjirenCardActivity target;

    @UiThread
    public JingjirenCardActivity_ViewBinding(JingjirenCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JingjirenCardActivity_ViewBinding(JingjirenCardActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.jinjirenCardImg = Utils.findRequiredViewAsType(source, R.id.jinjiren_card_img, "field 'jinjirenCardImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JingjirenCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.jinjirenCardImg = null;
    }
}
