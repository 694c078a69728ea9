/*
 * Connects each @BindView field of InformationDetailsActivity to its view. The constructor looks
 * up every id under a root view and assigns the typed view to the target's field. unbind nulls
 * those fields again and may run only once per binding.
 */
package veldetor.agent.room.personal.ui.activity.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.view.CustomNestedScrollWebView;

public class InformationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks bindings that are already cleared.
     */
    private InformationDetailsActivity target;

    @UiThread
    public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole content and
        // needs setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // missing or the view has another type, so a layout change shows up at bind time.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivToolbarOther = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_other, "field 'ivToolbarOther'", ImageView.class);
        target.txtWebTitle = Utils.findRequiredViewAsType(source, R.id.txt_web_title, "field 'txtWebTitle'", TextView.class);
        target.txtWebTime = Utils.findRequiredViewAsType(source, R.id.txt_web_time, "field 'txtWebTime'", TextView.class);
        target.txtSourceTitle = Utils.findRequiredViewAsType(source, R.id.txt_source_title, "field 'txtSourceTitle'", TextView.class);
        target.txtSource = Utils.findRequiredViewAsType(source, R.id.txt_source, "field 'txtSource'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", CustomNestedScrollWebView.class);
        target.tvAddHouse = Utils.findRequiredViewAsType(source, R.id.tv_add_house, "field 'tvAddHouse'", TextView.class);
        target.layoutHouseData = Utils.findRequiredViewAsType(source, R.id.layout_house_data, "field 'layoutHouseData'", LinearLayout.class);
        target.imgHouse = Utils.findRequiredViewAsType(source, R.id.img_house, "field 'imgHouse'", ImageView.class);
        target.imgDelHouse = Utils.findRequiredViewAsType(source, R.id.img_del_house, "field 'imgDelHouse'", ImageView.class);
        target.txtHouseTitle = Utils.findRequiredViewAsType(source, R.id.txt_house_title, "field 'txtHouseTitle'", TextView.class);
        target.txtHousePrice = Utils.findRequiredViewAsType(source, R.id.txt_house_price, "field 'txtHousePrice'", TextView.class);
        target.txtHouseDesc = Utils.findRequiredViewAsType(source, R.id.txt_house_desc, "field 'txtHouseDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationDetailsActivity target = this.target;
        // A second unbind throws. The target is detached before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every view field stops the activity from holding its views after unbind.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.ivToolbarOther = null;
        target.txtWebTitle = null;
        target.txtWebTime = null;
        target.txtSourceTitle = null;
        target.txtSource = null;
        target.webView = null;
        target.tvAddHouse = null;
        target.layoutHouseData = null;
        target.imgHouse = null;
        target.imgDelHouse = null;
        target.txtHouseTitle = null;
        target.txtHousePrice = null;
        target.txtHouseDesc = null;
    }
}
