/*
 * Binds the views of VideoPreviewActivity's layout into the activity's fields and wires its
 * listeners. Nine views send debounced clicks to one shared click method, and two text fields
 * forward each text change to textChanGed and wechatNubmer. Views that carry a listener are also
 * kept in this binding's own fields, so unbind can detach exactly what the constructor attached.
 * unbind clears every activity field, removes the listeners and watchers, and throws if called
 * twice.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veldetor.agent.room.personal.R;

public class VideoPreviewActivity_ViewBinding implements Unbinder {
  private VideoPreviewActivity target;

  /**
   * Stored as a plain View; unbind casts it back to TextView to remove the watcher.
   */
  private View viewVideoTitle;

  /**
   * The exact watcher instance is kept because removeTextChangedListener needs the same object
   * that was added.
   */
  private TextWatcher viewVideoTitleTextWatcher;

  private View viewWechatTitle;

  private TextWatcher viewWechatTitleTextWatcher;

  private View viewBofang;

  private View viewTvSelect;

  private View viewKuaishou;

  private View viewDouyin;

  private View viewClickHouseResources;

  private View viewClickHouseResourcesCheck;

  /**
   * This view and the next two have only a click method bound, so these fields are the only
   * references to them.
   */
  private View viewLastStep;

  private View viewCreateVideoShare;

  private View viewAgreement;

  @UiThread
  public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPreviewActivity_ViewBinding(final VideoPreviewActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is found once, cast
    // for the field, then given the listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    // The quoted text only feeds the error thrown when the id is missing or the view has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.bofang, "field 'bofang' and method 'click'");
    target.bofang = Utils.castView(view, R.id.bofang, "field 'bofang'", ImageView.class);
    viewBofang = view;
    // Every click listener calls the same target.click, so the activity tells the views apart by
    // the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_title, "field 'videoTitle' and method 'textChanGed'");
    target.videoTitle = Utils.castView(view, R.id.video_title, "field 'videoTitle'", TextView.class);
    viewVideoTitle = view;
    // Only onTextChanged forwards anything; the other two callbacks are empty, so the activity
    // gets the current text but not the edit range.
    viewVideoTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanGed(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewVideoTitleTextWatcher);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'click'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    viewTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaishou, "field 'layoutKuaishou' and method 'click'");
    target.layoutKuaishou = Utils.castView(view, R.id.kuaishou, "field 'layoutKuaishou'", RelativeLayout.class);
    viewKuaishou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.douyin, "field 'layoutDouyin' and method 'click'");
    target.layoutDouyin = Utils.castView(view, R.id.douyin, "field 'layoutDouyin'", RelativeLayout.class);
    viewDouyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_house_resources, "field 'clickHouseResources' and method 'click'");
    target.clickHouseResources = Utils.castView(view, R.id.click_house_resources, "field 'clickHouseResources'", TextView.class);
    viewClickHouseResources = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_house_resources_check, "field 'clickHouseResourcesCheck' and method 'click'");
    target.clickHouseResourcesCheck = Utils.castView(view, R.id.click_house_resources_check, "field 'clickHouseResourcesCheck'", TextView.class);
    viewClickHouseResourcesCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These views are only looked up and stored; they get no listener, so the binding keeps no
    // extra reference to them.
    target.houseItem = Utils.findRequiredViewAsType(source, R.id.house_item, "field 'houseItem'", RelativeLayout.class);
    target.selectKuaishou = Utils.findRequiredViewAsType(source, R.id.select_kuaishou, "field 'selectKuaishou'", ImageView.class);
    target.selecetDouyin = Utils.findRequiredViewAsType(source, R.id.select_douyin, "field 'selecetDouyin'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tPriceUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.itemHouse = Utils.findRequiredViewAsType(source, R.id.item_house, "field 'itemHouse'", LinearLayout.class);
    target.xiaochengxuTitle = Utils.findRequiredViewAsType(source, R.id.xiaochengxu_title, "field 'xiaochengxuTitle'", LinearLayout.class);
    // Bound as EditText here, while videoTitle is only required to be a TextView.
    view = Utils.findRequiredView(source, R.id.wechat_title, "field 'wechatTitle' and method 'wechatNubmer'");
    target.wechatTitle = Utils.castView(view, R.id.wechat_title, "field 'wechatTitle'", EditText.class);
    viewWechatTitle = view;
    // Like the title watcher, this passes the whole current text to the activity on every change.
    viewWechatTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.wechatNubmer(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewWechatTitleTextWatcher);
    target.wechatTitleNumber = Utils.findRequiredViewAsType(source, R.id.wechat_title_number, "field 'wechatTitleNumber'", TextView.class);
    // last_step, create_video_share and agreement get no activity field; clicks on them still
    // reach click.
    view = Utils.findRequiredView(source, R.id.last_step, "method 'click'");
    viewLastStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_video_share, "method 'click'");
    viewCreateVideoShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'click'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPreviewActivity target = this.target;
    // Throws on a second call, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; the binding's own view references stay intact for the
    // listener removal that follows.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.videoView = null;
    target.bofang = null;
    target.videoTitle = null;
    target.rvLable = null;
    target.tvSelect = null;
    target.layoutKuaishou = null;
    target.layoutDouyin = null;
    target.clickHouseResources = null;
    target.clickHouseResourcesCheck = null;
    target.houseItem = null;
    target.selectKuaishou = null;
    target.selecetDouyin = null;
    target.tvTitle = null;
    target.ivImg = null;
    target.tPriceUnit = null;
    target.tvPrice = null;
    target.tvLocation = null;
    target.tvNumber = null;
    target.itemHouse = null;
    target.xiaochengxuTitle = null;
    target.wechatTitle = null;
    target.wechatTitleNumber = null;

    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the activity.
    viewBofang.setOnClickListener(null);
    viewBofang = null;
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    viewKuaishou.setOnClickListener(null);
    viewKuaishou = null;
    viewDouyin.setOnClickListener(null);
    viewDouyin = null;
    viewClickHouseResources.setOnClickListener(null);
    viewClickHouseResources = null;
    viewClickHouseResourcesCheck.setOnClickListener(null);
    viewClickHouseResourcesCheck = null;
    viewLastStep.setOnClickListener(null);
    viewLastStep = null;
    viewCreateVideoShare.setOnClickListener(null);
    viewCreateVideoShare = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;

    ((TextView) viewVideoTitle).removeTextChangedListener(viewVideoTitleTextWatcher);
    viewVideoTitleTextWatcher = null;
    // The view reference is dropped only after the watcher has been removed from it.
    viewVideoTitle = null;
    ((TextView) viewWechatTitle).removeTextChangedListener(viewWechatTitleTextWatcher);
    viewWechatTitleTextWatcher = null;
    viewWechatTitle = null;
  }
}
