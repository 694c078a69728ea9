/*
 * Binds the five @BindView fields of ZixunListActivity to their views and clears them again on
 * unbind. The one-argument constructor searches for the views under the window's decor view. Each
 * lookup goes through Utils.findRequiredViewAsType, which fails when an id is absent or the view
 * has a different type.
 */
package veldetor.agent.room.personal.ui.activity.liebian;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;

public class ZixunListActivity_ViewBinding implements Unbinder {
    private ZixunListActivity target;

    @UiThread
    public ZixunListActivity_ViewBinding(ZixunListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZixunListActivity_ViewBinding(ZixunListActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivToolbarOther = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_other, "field 'ivToolbarOther'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZixunListActivity target = this.target;
        // unbind may run only once. A second call throws, because target was already set to null
        // by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views once bindings
        // are released.
        target.toolbarTitle = null;
        target.ivToolbarOther = null;
        target.toolbar = null;
        target.rvNews = null;
        target.smartRefreshLayout = null;
    }
}
