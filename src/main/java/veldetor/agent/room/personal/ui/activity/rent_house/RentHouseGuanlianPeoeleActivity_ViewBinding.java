/*
 * Attaches four views of a tab-and-pager screen to fields of a RentHouseGuanlianPeoeleActivity and
 * releases them again. The constructor looks up each view by id and casts it to the field's type,
 * and unbind nulls the same fields once.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;

public class RentHouseGuanlianPeoeleActivity_ViewBinding implements Unbinder {
    private RentHouseGuanlianPeoeleActivity target;

    @UiThread
    public RentHouseGuanlianPeoeleActivity_ViewBinding(RentHouseGuanlianPeoeleActivity target) {
        // Searches the whole window from the decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentHouseGuanlianPeoeleActivity_ViewBinding(RentHouseGuanlianPeoeleActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws IllegalStateException that names the
        // field.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
        target.vpHouseList = Utils.findRequiredViewAsType(source, R.id.vp_house_list, "field 'vpHouseList'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RentHouseGuanlianPeoeleActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No listeners were installed here, so clearing the fields is all that release needs.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tablayout = null;
        target.vpHouseList = null;
    }
}
