/*
 * Fills the many view fields of a SecondHouseActivity from its layout and attaches click handling
 * to eight views. All eight call the same onViewClicked(View) with the clicked view. The lookups
 * run in declaration order inside the constructor and each one is required, so the first absent or
 * wrongly typed view throws IllegalStateException and leaves every later field and listener unset.
 * A separate reference is kept for each clickable view so unbind can remove its listener after the
 * activity's fields have been nulled. unbind may run only once; after it, this.target is null and
 * another call throws.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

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
import veldetor.agent.room.personal.view.CircleImageView;

import veldetor.agent.room.personal.R;

public class SecondHouseActivity_ViewBinding implements Unbinder {
  private SecondHouseActivity target;

  /**
   * This holds the same view as target.tvGenjinStart. It is kept here because unbind nulls the
   * target field before it detaches listeners; the other view* fields below follow the same rule.
   */
  private View viewTvGenjinStart;

  private View viewTvFangwudontaiStart;

  private View viewIvFab;

  private View viewLlFenxiang;

  private View viewIdCollectJjrdh;

  private View viewLlToEdit;

  private View viewLlXiajia;

  private View viewLlShouchang;

  @UiThread
  public SecondHouseActivity_ViewBinding(SecondHouseActivity target) {
    // The window's decor view is the search root, and it holds the content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHouseActivity_ViewBinding(final SecondHouseActivity target, View source) {
    this.target = target;

    View view;
    target.idMapview = Utils.findRequiredViewAsType(source, R.id.id_mapview, "field 'idMapview'", FrameLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.rvDituzhoubian = Utils.findRequiredViewAsType(source, R.id.rv_dituzhoubian, "field 'rvDituzhoubian'", RecyclerView.class);
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvToolbarOther = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_other, "field 'tvToolbarOther'", TextView.class);
    target.idPriceUtit = Utils.findRequiredViewAsType(source, R.id.id_price_utit, "field 'idPriceUtit'", TextView.class);
    target.idSellingPrice = Utils.findRequiredViewAsType(source, R.id.id_selling_price, "field 'idSellingPrice'", TextView.class);
    target.idHallRoom = Utils.findRequiredViewAsType(source, R.id.id_hall_room, "field 'idHallRoom'", TextView.class);
    target.idHouseArea = Utils.findRequiredViewAsType(source, R.id.id_house_area, "field 'idHouseArea'", TextView.class);
    target.idHouseFloor = Utils.findRequiredViewAsType(source, R.id.id_house_floor, "field 'idHouseFloor'", TextView.class);
    target.idHouseOrientation = Utils.findRequiredViewAsType(source, R.id.id_house_orientation, "field 'idHouseOrientation'", TextView.class);
    target.tvLoaction = Utils.findRequiredViewAsType(source, R.id.tv_loaction, "field 'tvLoaction'", TextView.class);
    target.idHouseAreaSmall = Utils.findRequiredViewAsType(source, R.id.id_house_area_small, "field 'idHouseAreaSmall'", TextView.class);
    target.idHouseEleovtor = Utils.findRequiredViewAsType(source, R.id.id_house_eleovtor, "field 'idHouseEleovtor'", TextView.class);
    target.idHouseDecorate = Utils.findRequiredViewAsType(source, R.id.id_house_decorate, "field 'idHouseDecorate'", TextView.class);
    target.idHouseAge = Utils.findRequiredViewAsType(source, R.id.id_house_age, "field 'idHouseAge'", TextView.class);
    target.idHouseUse = Utils.findRequiredViewAsType(source, R.id.id_house_use, "field 'idHouseUse'", TextView.class);
    target.idHouseSellTime = Utils.findRequiredViewAsType(source, R.id.id_house_sell_time, "field 'idHouseSellTime'", TextView.class);
    target.tvHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'tvHouseTitle'", TextView.class);
    target.idHouseTihu = Utils.findRequiredViewAsType(source, R.id.id_house_tihu, "field 'idHouseTihu'", TextView.class);
    target.idHouseCanquan = Utils.findRequiredViewAsType(source, R.id.id_house_canquan, "field 'idHouseCanquan'", TextView.class);
    target.idHouseBuildingAge = Utils.findRequiredViewAsType(source, R.id.id_house_building_age, "field 'idHouseBuildingAge'", TextView.class);
    target.tvGjNextTime = Utils.findRequiredViewAsType(source, R.id.tv_gj_next_time, "field 'tvGjNextTime'", TextView.class);
    target.tvGjTime = Utils.findRequiredViewAsType(source, R.id.tv_gj_time, "field 'tvGjTime'", TextView.class);
    // Example of the ordering rule: if the layout lacked R.id.tv_jiangli, this lookup would throw
    // with "field 'tvJiangli'" in its message. Because it comes before tv_genjin_start, none of
    // the eight listeners would be attached.
    target.tvJiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'tvJiangli'", TextView.class);
    // The view is found once and then cast to the field's type, so a view that is not a TextView
    // fails in castView rather than in the lookup.
    view = Utils.findRequiredView(source, R.id.tv_genjin_start, "field 'tvGenjinStart' and method 'onViewClicked'");
    target.tvGenjinStart = Utils.castView(view, R.id.tv_genjin_start, "field 'tvGenjinStart'", TextView.class);
    viewTvGenjinStart = view;
    // Every listener hands the clicked view to onViewClicked, so that one method must branch on
    // the view to tell the eight sources apart. The debouncing base class drops a click that
    // arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGenjinImg = Utils.findRequiredViewAsType(source, R.id.rv_genjin_img, "field 'rvGenjinImg'", RecyclerView.class);
    target.ivMingpian = Utils.findRequiredViewAsType(source, R.id.iv_mingpian, "field 'ivMingpian'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.llGenjinjilu = Utils.findRequiredViewAsType(source, R.id.ll_genjinjilu, "field 'llGenjinjilu'", LinearLayout.class);
    target.tvZonNum = Utils.findRequiredViewAsType(source, R.id.tv_zon_num, "field 'tvZonNum'", TextView.class);
    target.tvSanshitianNum = Utils.findRequiredViewAsType(source, R.id.tv_sanshitian_num, "field 'tvSanshitianNum'", TextView.class);
    target.tvQitianNum = Utils.findRequiredViewAsType(source, R.id.tv_qitian_num, "field 'tvQitianNum'", TextView.class);
    target.rvHouseState = Utils.findRequiredViewAsType(source, R.id.rv_house_state, "field 'rvHouseState'", RecyclerView.class);
    // This follows the same pattern as tv_genjin_start: the field and the click wiring share one
    // lookup.
    view = Utils.findRequiredView(source, R.id.tv_fangwudontai_start, "field 'tvFangwudontaiStart' and method 'onViewClicked'");
    target.tvFangwudontaiStart = Utils.castView(view, R.id.tv_fangwudontai_start, "field 'tvFangwudontaiStart'", TextView.class);
    viewTvFangwudontaiStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFangwudongtai = Utils.findRequiredViewAsType(source, R.id.ll_fangwudongtai, "field 'llFangwudongtai'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvMsgXqjs = Utils.findRequiredViewAsType(source, R.id.tv_msg_xqjs, "field 'tvMsgXqjs'", TextView.class);
    target.tvMsgFjxx = Utils.findRequiredViewAsType(source, R.id.tv_msg_fjxx, "field 'tvMsgFjxx'", TextView.class);
    target.tvMsgFyys = Utils.findRequiredViewAsType(source, R.id.tv_msg_fyys, "field 'tvMsgFyys'", TextView.class);
    target.tvMsgYzxt = Utils.findRequiredViewAsType(source, R.id.tv_msg_yzxt, "field 'tvMsgYzxt'", TextView.class);
    target.tvMsgSfxq = Utils.findRequiredViewAsType(source, R.id.tv_msg_sfxq, "field 'tvMsgSfxq'", TextView.class);
    target.houseDesc = Utils.findRequiredViewAsType(source, R.id.house_desc, "field 'houseDesc'", TextView.class);
    target.tvGenjinneiron = Utils.findRequiredViewAsType(source, R.id.tv_genjinneiron, "field 'tvGenjinneiron'", TextView.class);
    target.tvGengjinFangshi = Utils.findRequiredViewAsType(source, R.id.tv_gengjin_fangshi, "field 'tvGengjinFangshi'", TextView.class);
    // ivFab is both a field the activity can change and a click source that reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_fab, "field 'ivFab' and method 'onViewClicked'");
    target.ivFab = Utils.castView(view, R.id.iv_fab, "field 'ivFab'", ImageView.class);
    viewIvFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views tvToEdit, tvShouchang, tvFenxiang and tvXiajia get no listener of their own.
    // Clicks are bound on the ll_fenxiang, ll_to_edit, ll_xiajia and ll_shouchang views instead.
    target.llDoubleBtn = Utils.findRequiredViewAsType(source, R.id.ll_double_btn, "field 'llDoubleBtn'", LinearLayout.class);
    target.tvToEdit = Utils.findRequiredViewAsType(source, R.id.tv_to_edit, "field 'tvToEdit'", TextView.class);
    target.tvShouchang = Utils.findRequiredViewAsType(source, R.id.tv_shouchang, "field 'tvShouchang'", TextView.class);
    target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fenxiang, "field 'llFenxiang' and method 'onViewClicked'");
    target.llFenxiang = Utils.castView(view, R.id.ll_fenxiang, "field 'llFenxiang'", LinearLayout.class);
    viewLlFenxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiajia = Utils.findRequiredViewAsType(source, R.id.tv_xiajia, "field 'tvXiajia'", TextView.class);
    target.layoutCollect = Utils.findRequiredViewAsType(source, R.id.layout_collect, "field 'layoutCollect'", LinearLayout.class);
    target.txtCollectJjrxm = Utils.findRequiredViewAsType(source, R.id.id_collect_jjrxm, "field 'txtCollectJjrxm'", TextView.class);
    // The id and the field name differ here: R.id.id_collect_jjrdh fills txtCollectJjrdh, and its
    // listener reference is viewIdCollectJjrdh.
    view = Utils.findRequiredView(source, R.id.id_collect_jjrdh, "field 'txtCollectJjrdh' and method 'onViewClicked'");
    target.txtCollectJjrdh = Utils.castView(view, R.id.id_collect_jjrdh, "field 'txtCollectJjrdh'", TextView.class);
    viewIdCollectJjrdh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCollectSsjjgs = Utils.findRequiredViewAsType(source, R.id.id_collect_ssjjgs, "field 'txtCollectSsjjgs'", TextView.class);
    // The same one-lookup pattern holds for ll_to_edit, ll_xiajia and ll_shouchang. Each is both a
    // LinearLayout field and a click source.
    view = Utils.findRequiredView(source, R.id.ll_to_edit, "field 'llToEdit' and method 'onViewClicked'");
    target.llToEdit = Utils.castView(view, R.id.ll_to_edit, "field 'llToEdit'", LinearLayout.class);
    viewLlToEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiajia, "field 'llXiajia' and method 'onViewClicked'");
    target.llXiajia = Utils.castView(view, R.id.ll_xiajia, "field 'llXiajia'", LinearLayout.class);
    viewLlXiajia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding; only once it completes are all eight listeners in place.
    view = Utils.findRequiredView(source, R.id.ll_shouchang, "field 'llShouchang' and method 'onViewClicked'");
    target.llShouchang = Utils.castView(view, R.id.ll_shouchang, "field 'llShouchang'", LinearLayout.class);
    viewLlShouchang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondHouseActivity target = this.target;
    // A second unbind finds this.target null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    // Nulling each field lets the activity drop its view references. The activity must not use
    // these fields after unbind.
    target.idMapview = null;
    target.tablayout = null;
    target.rvDituzhoubian = null;
    target.rvBanner = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvToolbarOther = null;
    target.idPriceUtit = null;
    target.idSellingPrice = null;
    target.idHallRoom = null;
    target.idHouseArea = null;
    target.idHouseFloor = null;
    target.idHouseOrientation = null;
    target.tvLoaction = null;
    target.idHouseAreaSmall = null;
    target.idHouseEleovtor = null;
    target.idHouseDecorate = null;
    target.idHouseAge = null;
    target.idHouseUse = null;
    target.idHouseSellTime = null;
    target.tvHouseTitle = null;
    target.idHouseTihu = null;
    target.idHouseCanquan = null;
    target.idHouseBuildingAge = null;
    target.tvGjNextTime = null;
    target.tvGjTime = null;
    target.tvJiangli = null;
    target.tvGenjinStart = null;
    target.rvGenjinImg = null;
    target.ivMingpian = null;
    target.ivCall = null;
    target.tvZhiwei = null;
    target.tvName = null;
    target.ivHead = null;
    target.llGenjinjilu = null;
    target.tvZonNum = null;
    target.tvSanshitianNum = null;
    target.tvQitianNum = null;
    target.rvHouseState = null;
    target.tvFangwudontaiStart = null;
    target.llFangwudongtai = null;
    target.tvMsg = null;
    target.tvMsgXqjs = null;
    target.tvMsgFjxx = null;
    target.tvMsgFyys = null;
    target.tvMsgYzxt = null;
    target.tvMsgSfxq = null;
    target.houseDesc = null;
    target.tvGenjinneiron = null;
    target.tvGengjinFangshi = null;
    target.ivFab = null;
    target.llDoubleBtn = null;
    target.tvToEdit = null;
    target.tvShouchang = null;
    target.tvFenxiang = null;
    target.llFenxiang = null;
    target.tvXiajia = null;
    target.layoutCollect = null;
    target.txtCollectJjrxm = null;
    target.txtCollectJjrdh = null;
    target.txtCollectSsjjgs = null;
    target.llToEdit = null;
    target.llXiajia = null;
    target.llShouchang = null;

    // Each listener captures target, so removing it cuts the link from the views back to the
    // activity. The view* references are used because the matching target fields were nulled
    // above.
    viewTvGenjinStart.setOnClickListener(null);
    viewTvGenjinStart = null;
    viewTvFangwudontaiStart.setOnClickListener(null);
    viewTvFangwudontaiStart = null;
    viewIvFab.setOnClickListener(null);
    viewIvFab = null;
    viewLlFenxiang.setOnClickListener(null);
    viewLlFenxiang = null;
    viewIdCollectJjrdh.setOnClickListener(null);
    viewIdCollectJjrdh = null;
    viewLlToEdit.setOnClickListener(null);
    viewLlToEdit = null;
    viewLlXiajia.setOnClickListener(null);
    viewLlXiajia = null;
    viewLlShouchang.setOnClickListener(null);
    viewLlShouchang = null;
  }
}
