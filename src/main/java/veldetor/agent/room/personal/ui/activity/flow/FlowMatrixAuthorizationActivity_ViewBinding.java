/*
 * Connects FlowMatrixAuthorizationActivity's annotated fields to views in its layout and routes
 * five views' clicks to its click(View). The constructor looks each view up by id, casts it,
 * stores it on the target and keeps the clickable views in its own fields. unbind later nulls the
 * target's fields and detaches those listeners. It is created when ButterKnife.bind(this) runs in
 * onCreate after setContentView, so every required id must already be in that layout.
 */
package veldetor.agent.room.personal.ui.activity.flow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;

public class FlowMatrixAuthorizationActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a second unbind call is detected.
     */
    private FlowMatrixAuthorizationActivity target;

    /**
     * Held here because promotion_video_tv and data_comparison_details have no field on the
     * activity, and unbind needs all five views to remove their listeners.
     */
    private View zonghuiClick;
    private View kuaishouClick;
    private View douyinClick;
    private View promotionVideoTvClick;
    private View dataComparisonDetailsClick;

    @UiThread
    public FlowMatrixAuthorizationActivity_ViewBinding(FlowMatrixAuthorizationActivity target) {
        // Searches from the window's decor view, which contains the content view set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlowMatrixAuthorizationActivity_ViewBinding(final FlowMatrixAuthorizationActivity target, View source) {
        this.target = target;

        // Throws, naming the field through the quoted description, if the id is absent from source
        // or the view is of another type.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        //最上面的数据
        target.browse = Utils.findRequiredViewAsType(source, R.id.browse, "field 'browse'", TextView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
        target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
        target.fabulous = Utils.findRequiredViewAsType(source, R.id.fabulous, "field 'fabulous'", TextView.class);
        target.forward = Utils.findRequiredViewAsType(source, R.id.forward, "field 'forward'", TextView.class);

        //视频源
        View view = Utils.findRequiredView(source, R.id.zonghui, "field 'total' and method 'click'");
        target.total = Utils.castView(view, R.id.zonghui, "field 'total'", TextView.class);
        zonghuiClick = view;
        // DebouncingOnClickListener drops clicks arriving before the main thread has finished with
        // the current one, so a fast double tap runs click once.
        zonghuiClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kuaishou, "field 'kuaishou' and method 'click'");
        target.kuaishou = Utils.castView(view, R.id.kuaishou, "field 'kuaishou'", TextView.class);
        kuaishouClick = view;
        kuaishouClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.douyin, "field 'douyin' and method 'click'");
        target.douyin = Utils.castView(view, R.id.douyin, "field 'douyin'", TextView.class);
        douyinClick = view;
        douyinClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });


        //刷新
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

        //上传推广视频
        promotionVideoTvClick = Utils.findRequiredView(source, R.id.promotion_video_tv, "method 'click'");
        promotionVideoTvClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        //数据对比详情
        dataComparisonDetailsClick = Utils.findRequiredView(source, R.id.data_comparison_details, "method 'click'");
        dataComparisonDetailsClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        FlowMatrixAuthorizationActivity target = this.target;
        // target is cleared right after this check, so a second unbind fails here instead of
        // touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.browse = null;
        target.comment = null;
        target.share = null;
        target.download = null;
        target.fabulous = null;
        target.forward = null;

        target.total = null;

        target.kuaishou = null;

        target.douyin = null;

        target.smartRefreshLayout = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // listener classes.
        zonghuiClick.setOnClickListener(null);
        zonghuiClick = null;

        kuaishouClick.setOnClickListener(null);
        kuaishouClick = null;

        douyinClick.setOnClickListener(null);
        douyinClick = null;

        promotionVideoTvClick.setOnClickListener(null);
        promotionVideoTvClick = null;

        dataComparisonDetailsClick.setOnClickListener(null);
        dataComparisonDetailsClick = null;
    }
}
