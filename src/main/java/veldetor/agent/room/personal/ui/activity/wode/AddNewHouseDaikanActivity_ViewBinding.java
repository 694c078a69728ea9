/*
 * Wires the new viewing-order activity's thirteen fields to views found under a root view, and
 * sends clicks on six of them to the activity's single onViewClicked(View) handler. Each clickable
 * view is kept in its own field so unbind can detach its listener after the activity's fields are
 * nulled. unbind may run once; a second call throws because target is already null.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class AddNewHouseDaikanActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; the null check there turns a repeated unbind into an
     * IllegalStateException.
     */
    private AddNewHouseDaikanActivity target;

    /**
     * One field per clickable view, holding it only so unbind can clear its listener.
     */
    private View view7f0905fa;
    private View view7f0905ed;
    private View view7f090602;
    private View view7f090646;
    private View view7f0902cb;
    private View view7f09061a;

    @UiThread
    public AddNewHouseDaikanActivity_ViewBinding(AddNewHouseDaikanActivity target) {
        // Binds against the window's decor view, so the activity must have set its content view
        // first, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddNewHouseDaikanActivity_ViewBinding(final AddNewHouseDaikanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Each clickable field is found once, cast to its declared type and then given a listener,
        // so the field and the listener share one lookup.
        view = Utils.findRequiredView(source, R.id.tv_sqsj, "field 'tvSqsj' and method 'onViewClicked'");
        target.tvSqsj = Utils.castView(view, R.id.tv_sqsj, "field 'tvSqsj'", TextView.class);
        view7f0905fa = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // posted reset, so a fast double tap on a date or submit view calls the handler once. The
        // view is passed through so the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yysk, "field 'tvYysk' and method 'onViewClicked'");
        target.tvYysk = Utils.castView(view, R.id.tv_yysk, "field 'tvYysk'", TextView.class);
        view7f090646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wcsk, "field 'tvWcsk' and method 'onViewClicked'");
        target.tvWcsk = Utils.castView(view, R.id.tv_wcsk, "field 'tvWcsk'", TextView.class);
        view7f09061a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_house, "field 'tvSelectHouse' and method 'onViewClicked'");
        target.tvSelectHouse = Utils.castView(view, R.id.tv_select_house, "field 'tvSelectHouse'", TextView.class);
        view7f0905ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onViewClicked'");
        target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
        view7f0902cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edResidue = Utils.findRequiredViewAsType(source, R.id.ed_residue, "field 'edResidue'", EditText.class);
        target.edResidueNum = Utils.findRequiredViewAsType(source, R.id.ed_residue_num, "field 'edResidueNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f090602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddNewHouseDaikanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled first, so the activity holds no views after unbind.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvSqsj = null;
        target.tvYysk = null;
        target.tvWcsk = null;
        target.tvSelectHouse = null;
        target.ivUpload = null;
        target.edResidue = null;
        target.edResidueNum = null;
        target.tvSubmit = null;
        target.etName = null;
        target.etPhone = null;
        target.tvImgNum = null;

        // Each stored clickable view loses its listener, so it no longer reaches the activity
        // through the anonymous listener class.
        view7f0905fa.setOnClickListener(null);
        view7f0905fa = null;
        view7f090646.setOnClickListener(null);
        view7f090646 = null;
        view7f09061a.setOnClickListener(null);
        view7f09061a = null;
        view7f0905ed.setOnClickListener(null);
        view7f0905ed = null;
        view7f0902cb.setOnClickListener(null);
        view7f0902cb = null;
        view7f090602.setOnClickListener(null);
        view7f090602 = null;
    }
}
