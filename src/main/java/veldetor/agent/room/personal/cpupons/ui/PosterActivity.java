/*
 * Shows one coupon as a card and lets the user turn it into a poster image. onCreate reads the
 * "title_type" and "coupons_json" extras, fills the card from the parsed coupon and asks
 * CouponsService for "kaquan" templates to fill a two-column grid. Tapping create_image_poster
 * requests a QR code tied to the coupon's serial number. On success it combines that code, the
 * template chosen in the adapter and the coupon's fields in a PopInfoDialog, while last_step just
 * closes the activity.
 */
package veldetor.agent.room.personal.cpupons.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.cpupons.adapter.CouponsImagesAdapter;
import veldetor.agent.room.personal.cpupons.model.CouponsImagesResponse;
import veldetor.agent.room.personal.cpupons.model.CouponsListResponse;
import veldetor.agent.room.personal.cpupons.service.CouponsService;
import veldetor.agent.room.personal.ui.activity.liebian.model.QrCodeBean;
import veldetor.agent.room.personal.utils.GsonUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.PopInfoDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 海报
 */
public class PosterActivity extends BaseActivity {


  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.coupons_title)
  TextView couponsTitle;
  @BindView(R.id.coupons_money)
  TextView couponsMoney;
  @BindView(R.id.coupons_ule)
  TextView couponscouponsUle;
  @BindView(R.id.receive_coupons)
  TextView receiveCoupons;
  @BindView(R.id.receive_time)
  TextView receiveTime;
  @BindView(R.id.usage_time)
  TextView usageTime;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.coupons_name)
  TextView couponsName;
  private String titleType;
  private CouponsService couponsService;
  private CouponsImagesAdapter couponsImagesAdapter;
  /**
   * Raw JSON from the intent. couponsData stays null when this is empty, and the card then keeps
   * its layout defaults.
   */
  private String couponsJson;
  private CouponsListResponse.DataBean.ListBean couponsData;


  @Override
  public void showLoadingDialog(String msg) {

  }

  /**
   *隐藏加载
   */
  @Override
  public void dismissLoadingDialog(String msg) {

  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    setContentView(R.layout.activity_poster);
    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
    ButterKnife.bind(this);
    // Read before initToolbar, which puts this value into toolbarTitle, so the starting screen
    // sets the heading through this extra.
    titleType=getIntent().getStringExtra("title_type");
    initToolbar();
    couponsService=new CouponsService();
    couponsImagesAdapter=new CouponsImagesAdapter(this);
    // Templates are laid out two per row.
    recyclerView.setLayoutManager(new GridLayoutManager(this,2));
    recyclerView.setAdapter(couponsImagesAdapter);
    couponsJson=getIntent().getStringExtra("coupons_json");
    if (!StringUtil.isEmpty(couponsJson)) {
      couponsData = GsonUtils.parseObject(couponsJson, CouponsListResponse.DataBean.ListBean.class);
    }
    if (couponsData!=null) {
      couponsName.setText(couponsData.getName());
      // Only the type "zhe" is shown as a discount (折扣券, value followed by 折); any other type is
      // shown as an amount off (满减券, 减…元).
      if (couponsData.getQuan_type().equals("zhe")) {
        couponsTitle.setText("折扣券");
        couponsMoney.setText(StringUtil.formatDouble(couponsData.getQuan_type_value()) + "折");

      } else {
        couponsTitle.setText("满减券");
        couponsMoney.setText("减" + StringUtil.formatDouble(couponsData.getQuan_type_value()) + "元");
      }
      // A required amount of 0 shows （无门槛）; any other amount goes into the （满…可以使用） text.
      if (couponsData.getRequire_money() == 0) {
        couponscouponsUle.setText("（无门槛）");
      } else {
        couponscouponsUle.setText("（满" + StringUtil.formatDouble(couponsData.getRequire_money()) + "可以使用）");
      }
      // Shows the claimed count against the released count; for example, 3 claimed of 10 gives
      // 3/10.
      receiveCoupons.setText(couponsData.getLingqu_count() + "/" + couponsData.getRelease_number());
      receiveTime.setText(couponsData.getLingqu_start_time() + "至" + couponsData.getLingqu_end_time());
      usageTime.setText(couponsData.getShiyong_start_time() + "至" + couponsData.getShiyong_end_time());
    }
    // The template list is fetched whether or not a coupon was parsed.
    couponsService.getTemplateImages("kaquan");
    couponsService.setCouponsImagesCall(new CouponsService.CouponsImagesCall() {
      @Override
      public void onSuccess(List<CouponsImagesResponse.DataBean.ListBean> list) {
        couponsImagesAdapter.setData(list);

      }
    });
  }

  @OnClick({R.id.create_image_poster,R.id.last_step})
  public void  click(View view){
    switch (view.getId()){
      case R.id.last_step:
        finish();
        break;

      case R.id.create_image_poster:
        // These three entries tie the QR code to this coupon: a kaquan_details code looked up by
        // serial_number.
        HashMap<String, String> map=new HashMap<>();
        map.put("type","kaquan_details");
        map.put("relevance_field","serial_number");
        map.put("relevance_value",couponsData.getSerial_number());
        // The request runs on the io scheduler and its result is handled on the main thread.
        // A failure shows a toast asking to retry.
        Api.getInstance().getQrCode(map)
            .compose(RxScheduler.<QrCodeBean>observableTransformer())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(new Consumer<Disposable>() {
                             @Override
                             public void accept(Disposable disposable) throws Exception {
                             }
                           }
            )
            .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
            .subscribe(qrCodeBean -> {
                  String url="";
                  // xcx_erweima is preferred, and erweima_with_logo is used only when it is empty.
                  if (StringUtil.isEmpty(qrCodeBean.getData().getXcx_erweima())) {
                    url=qrCodeBean.getData().getErweima_with_logo();
                  } else {
                    url=qrCodeBean.getData().getXcx_erweima();
                  }
                  // The template check runs only after the QR request succeeds. With no template
                  // chosen, the request still goes out and the user sees 请选择模版！ instead of the
                  // dialog.
                  if (couponsImagesAdapter.getImagesInfos()==null) {

                    ToastUtils.show("请选择模版！");
                    return;
                  }
                  // The dialog uses a shorter rule than the card: （满…可用）, or plain 无门槛 without
                  // brackets when the required amount is 0.
                  String rule="（满" + StringUtil.formatDouble(couponsData.getRequire_money()) + "可用）";
                  if (couponsData.getRequire_money() == 0) {
                    rule = "无门槛";
                  }
                  // The value is passed in its plain string form, not through
                  // StringUtil.formatDouble as on the card, together with the short code from the
                  // QR response.
                  PopInfoDialog popInfoDialog=new PopInfoDialog(PosterActivity.this, couponsImagesAdapter.getImagesInfos(),""+couponsData.getQuan_type_value(),rule,url,couponsData.getQuan_type(),couponsData.getName(),qrCodeBean.getData().getShort_code());
                  popInfoDialog.show();
                }
                ,
                throwable -> {
                  ToastUtils.show("获取二维码失败，请重试！");
                }
            )

        ;
        break;
    }
  }
  private void initToolbar() {
    initToolbarNav(toolbar);
    toolbarTitle.setText(titleType);
  }
}
