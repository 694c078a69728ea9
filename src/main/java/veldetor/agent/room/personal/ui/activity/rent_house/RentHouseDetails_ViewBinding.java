/*
 * Attaches the widgets of a house-details layout to fields of a RentHouseDetails instance and
 * sends taps on eight of them to that instance's onViewClicked. The constructor looks up every
 * view by id under one root view, casts it to the field's type and stores it. For the eight
 * clickable views it also keeps its own reference and installs a debounced listener. unbind is the
 * only way back: it nulls every field it set, detaches the eight listeners, and throws if called a
 * second time, so each binding is built once and released once.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.view.CircleImageView;

/**
 * Holds the target between binding and release, so the holder must keep this object and call
 * unbind when the views go away.
 */
public class RentHouseDetails_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to mean the bindings are
     * already cleared.
     */
    private RentHouseDetails target;

    /**
     * These eight fields are written only for views that get a click listener, so unbind can
     * remove those listeners without searching the hierarchy again.
     */
    private View view7f090379;
    private View view7f0902a8;
    private View view7f090557;
    private View view7f09056b;
    private View view7f090350;
    private View view7f090391;
    private View view7f09037f;
    private View view7f090182;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set; otherwise the first required lookup throws.
     */
    @UiThread
    public RentHouseDetails_ViewBinding(RentHouseDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws
     * IllegalStateException, and the quoted text names the field, so a layout change shows up here
     * at bind time rather than as a null later.
     */
    @UiThread
    public RentHouseDetails_ViewBinding(final RentHouseDetails target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so the lookup happens once
        // and the same instance gets both.
        View view;
        // Plain bindings find and cast in one call; fields are filled in source order, so a
        // failure partway leaves the earlier fields already set.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
        target.tvHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'tvHouseTitle'", TextView.class);
        target.idSellingPrice = Utils.findRequiredViewAsType(source, R.id.id_selling_price, "field 'idSellingPrice'", TextView.class);
        target.tvSellingType = Utils.findRequiredViewAsType(source, R.id.tv_selling_type, "field 'tvSellingType'", TextView.class);
        target.idHallRoom = Utils.findRequiredViewAsType(source, R.id.id_hall_room, "field 'idHallRoom'", TextView.class);
        target.idHouseArea = Utils.findRequiredViewAsType(source, R.id.id_house_area, "field 'idHouseArea'", TextView.class);
        target.idWuyeleixing = Utils.findRequiredViewAsType(source, R.id.id_wuyeleixing, "field 'idWuyeleixing'", TextView.class);
        target.idTaoneimianji = Utils.findRequiredViewAsType(source, R.id.id_taoneimianji, "field 'idTaoneimianji'", TextView.class);
        target.idOritation = Utils.findRequiredViewAsType(source, R.id.id_oritation, "field 'idOritation'", TextView.class);
        target.idHouseEleovtor = Utils.findRequiredViewAsType(source, R.id.id_house_eleovtor, "field 'idHouseEleovtor'", TextView.class);
        target.idZuqi = Utils.findRequiredViewAsType(source, R.id.id_zuqi, "field 'idZuqi'", TextView.class);
        target.idHouseFloor = Utils.findRequiredViewAsType(source, R.id.id_house_floor, "field 'idHouseFloor'", TextView.class);
        target.idZhuangxiu = Utils.findRequiredViewAsType(source, R.id.id_zhuangxiu, "field 'idZhuangxiu'", TextView.class);
        target.idTihubili = Utils.findRequiredViewAsType(source, R.id.id_tihubili, "field 'idTihubili'", TextView.class);
        target.tvLoaction = Utils.findRequiredViewAsType(source, R.id.tv_loaction, "field 'tvLoaction'", TextView.class);
        // Bound only as a FrameLayout; the cast is a Class check, so any subclass of FrameLayout
        // in the layout also passes.
        target.idMapview = Utils.findRequiredViewAsType(source, R.id.id_mapview, "field 'idMapview'", FrameLayout.class);
        // The layout must use this third-party tab layout class at this id, or the cast fails.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
        target.rvDituzhoubian = Utils.findRequiredViewAsType(source, R.id.rv_dituzhoubian, "field 'rvDituzhoubian'", RecyclerView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.houseDesc = Utils.findRequiredViewAsType(source, R.id.house_desc, "field 'houseDesc'", TextView.class);
        target.tvShouchang = Utils.findRequiredViewAsType(source, R.id.tv_shouchang, "field 'tvShouchang'", TextView.class);
        // The untyped lookup comes first because this view gets both a field and a listener; the
        // description names both, so an error says which binding broke.
        view = Utils.findRequiredView(source, R.id.ll_shouchang, "field 'llShouchang' and method 'onViewClicked'");
        target.llShouchang = Utils.castView(view, R.id.ll_shouchang, "field 'llShouchang'", LinearLayout.class);
        // Kept only so unbind can detach the listener below.
        view7f090379 = view;
        // ButterKnife's debouncing listener ignores further taps on any debounced view until a
        // re-enable it posts to the main thread has run, so a quick double tap reaches the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All eight listeners call the same method with the tapped view, and that view is
                // the only thing that tells the sources apart.
                target.onViewClicked(clicked);
            }
        });
        // Only the text is bound here; taps on this area are handled by the llFenxiang container
        // bound further down.
        target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_fab, "field 'ivFab' and method 'onViewClicked'");
        target.ivFab = Utils.castView(view, R.id.iv_fab, "field 'ivFab'", ImageView.class);
        view7f0902a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvToolbarOther = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_other, "field 'tvToolbarOther'", TextView.class);
        // Bound as a RecyclerView even though the id does not say so; the type check uses the
        // class given here.
        target.idHouseFacility = Utils.findRequiredViewAsType(source, R.id.id_house_facility, "field 'idHouseFacility'", RecyclerView.class);
        target.tvQitianNum = Utils.findRequiredViewAsType(source, R.id.tv_qitian_num, "field 'tvQitianNum'", TextView.class);
        target.tvSanshitianNum = Utils.findRequiredViewAsType(source, R.id.tv_sanshitian_num, "field 'tvSanshitianNum'", TextView.class);
        target.tvZonNum = Utils.findRequiredViewAsType(source, R.id.tv_zon_num, "field 'tvZonNum'", TextView.class);
        target.rvHouseState = Utils.findRequiredViewAsType(source, R.id.rv_house_state, "field 'rvHouseState'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_fangwudontai_start, "field 'tvFangwudontaiStart' and method 'onViewClicked'");
        target.tvFangwudontaiStart = Utils.castView(view, R.id.tv_fangwudontai_start, "field 'tvFangwudontaiStart'", TextView.class);
        view7f090557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llFangwudongtai = Utils.findRequiredViewAsType(source, R.id.ll_fangwudongtai, "field 'llFangwudongtai'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_genjin_start, "field 'tvGenjinStart' and method 'onViewClicked'");
        target.tvGenjinStart = Utils.castView(view, R.id.tv_genjin_start, "field 'tvGenjinStart'", TextView.class);
        view7f09056b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The app's own CircleImageView class, so a plain ImageView at this id would fail the
        // cast.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
        target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
        target.ivMingpian = Utils.findRequiredViewAsType(source, R.id.iv_mingpian, "field 'ivMingpian'", ImageView.class);
        target.tvGengjinFangshi = Utils.findRequiredViewAsType(source, R.id.tv_gengjin_fangshi, "field 'tvGengjinFangshi'", TextView.class);
        target.tvGenjinneiron = Utils.findRequiredViewAsType(source, R.id.tv_genjinneiron, "field 'tvGenjinneiron'", TextView.class);
        target.tvGjNextTime = Utils.findRequiredViewAsType(source, R.id.tv_gj_next_time, "field 'tvGjNextTime'", TextView.class);
        target.tvGjTime = Utils.findRequiredViewAsType(source, R.id.tv_gj_time, "field 'tvGjTime'", TextView.class);
        target.rvGenjinImg = Utils.findRequiredViewAsType(source, R.id.rv_genjin_img, "field 'rvGenjinImg'", RecyclerView.class);
        target.llGenjinjilu = Utils.findRequiredViewAsType(source, R.id.ll_genjinjilu, "field 'llGenjinjilu'", LinearLayout.class);
        target.llDoubleBtn = Utils.findRequiredViewAsType(source, R.id.ll_double_btn, "field 'llDoubleBtn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_fenxiang, "field 'llFenxiang' and method 'onViewClicked'");
        target.llFenxiang = Utils.castView(view, R.id.ll_fenxiang, "field 'llFenxiang'", LinearLayout.class);
        view7f090350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xiajia, "field 'llXiajia' and method 'onViewClicked'");
        target.llXiajia = Utils.castView(view, R.id.ll_xiajia, "field 'llXiajia'", LinearLayout.class);
        view7f090391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvXiajia = Utils.findRequiredViewAsType(source, R.id.tv_xiajia, "field 'tvXiajia'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_to_edit, "field 'llToEdit' and method 'onViewClicked'");
        target.llToEdit = Utils.castView(view, R.id.ll_to_edit, "field 'llToEdit'", LinearLayout.class);
        view7f09037f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvToEdit = Utils.findRequiredViewAsType(source, R.id.tv_to_edit, "field 'tvToEdit'", TextView.class);
        target.tihuLayout = Utils.findRequiredViewAsType(source, R.id.tihu_layout, "field 'tihuLayout'", LinearLayout.class);
        target.layoutCollect = Utils.findRequiredViewAsType(source, R.id.layout_collect, "field 'layoutCollect'", LinearLayout.class);
        target.txtCollectJjrxm = Utils.findRequiredViewAsType(source, R.id.id_collect_jjrxm, "field 'txtCollectJjrxm'", TextView.class);
        // Unlike the other clickable bindings, which are containers, this listener goes on a
        // TextView itself.
        view = Utils.findRequiredView(source, R.id.id_collect_jjrdh, "field 'txtCollectJjrdh' and method 'onViewClicked'");
        target.txtCollectJjrdh = Utils.castView(view, R.id.id_collect_jjrdh, "field 'txtCollectJjrdh'", TextView.class);
        view7f090182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Once this returns, every field above and all eight listener views are non-null.
        target.txtCollectSsjjgs = Utils.findRequiredViewAsType(source, R.id.id_collect_ssjjgs, "field 'txtCollectSsjjgs'", TextView.class);
    }

    /**
     * Subclasses that override this must call it, or the fields and listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A local copy is needed because the field is cleared before the target's fields are
        // nulled.
        RentHouseDetails target = this.target;
        // A second call finds the target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected even while the target object
        // itself lives on.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.rvBanner = null;
        target.tvHouseTitle = null;
        target.idSellingPrice = null;
        target.tvSellingType = null;
        target.idHallRoom = null;
        target.idHouseArea = null;
        target.idWuyeleixing = null;
        target.idTaoneimianji = null;
        target.idOritation = null;
        target.idHouseEleovtor = null;
        target.idZuqi = null;
        target.idHouseFloor = null;
        target.idZhuangxiu = null;
        target.idTihubili = null;
        target.tvLoaction = null;
        target.idMapview = null;
        target.tablayout = null;
        target.rvDituzhoubian = null;
        target.tvMsg = null;
        target.houseDesc = null;
        target.tvShouchang = null;
        target.llShouchang = null;
        target.tvFenxiang = null;
        target.ivFab = null;
        target.tvToolbarOther = null;
        target.idHouseFacility = null;
        target.tvQitianNum = null;
        target.tvSanshitianNum = null;
        target.tvZonNum = null;
        target.rvHouseState = null;
        target.tvFangwudontaiStart = null;
        target.llFangwudongtai = null;
        target.tvGenjinStart = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvZhiwei = null;
        target.ivCall = null;
        target.ivMingpian = null;
        target.tvGengjinFangshi = null;
        target.tvGenjinneiron = null;
        target.tvGjNextTime = null;
        target.tvGjTime = null;
        target.rvGenjinImg = null;
        target.llGenjinjilu = null;
        target.llDoubleBtn = null;
        target.llFenxiang = null;
        target.llXiajia = null;
        target.tvXiajia = null;
        target.llToEdit = null;
        target.tvToEdit = null;
        target.tihuLayout = null;
        target.layoutCollect = null;
        target.txtCollectJjrxm = null;
        target.txtCollectJjrdh = null;
        target.txtCollectSsjjgs = null;

        // Each listener's anonymous class holds the target, so a view that outlived the binding
        // would otherwise keep the target reachable; these fields are non-null only if the
        // constructor finished.
        view7f090379.setOnClickListener(null);
        view7f090379 = null;
        view7f0902a8.setOnClickListener(null);
        view7f0902a8 = null;
        view7f090557.setOnClickListener(null);
        view7f090557 = null;
        view7f09056b.setOnClickListener(null);
        view7f09056b = null;
        view7f090350.setOnClickListener(null);
        view7f090350 = null;
        view7f090391.setOnClickListener(null);
        view7f090391 = null;
        view7f09037f.setOnClickListener(null);
        view7f09037f = null;
        view7f090182.setOnClickListener(null);
        view7f090182 = null;
    }
}
