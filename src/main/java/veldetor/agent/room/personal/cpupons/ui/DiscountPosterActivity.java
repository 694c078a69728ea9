/*
 * Shows one discount's details with a two-column grid of poster templates, and builds a share
 * poster on demand. onCreate reads the title_type and discount_json extras, fills the header from
 * the parsed discount, and asks CouponsService for template images, which its callback puts into
 * CouponsImagesAdapter. Pressing create requests a QR code tied to the discount's serial number
 * and opens PopInfoDialog with the adapter's images. last_step closes the screen.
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
import veldetor.agent.room.personal.cpupons.model.DiscountListResponse;
import veldetor.agent.room.personal.cpupons.service.CouponsService;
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

public class DiscountPosterActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_title)
    TextView activityTitle;
    @BindView(R.id.house_number)
    TextView houseNumber;
    @BindView(R.id.create_end_time)
    TextView createEndTime;
    private CouponsImagesAdapter couponsImagesAdapter;
    private CouponsService couponsService;
    /**
     * Raw JSON from the discount_json extra, parsed into discountData only when it is non-empty.
     */
    private String DiscountJson;
    /**
     * Stays null when the extra is empty or absent, in which case the header text views keep their
     * layout values.
     */
    private DiscountListResponse.DataBean.ListBean discountData;
    private String titleType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_discount_poster);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        ButterKnife.bind(this);
        // Read before initToolbar, which uses it as the toolbar title.
        titleType = getIntent().getStringExtra("title_type");
        initToolbar();
        couponsService = new CouponsService();
        couponsImagesAdapter = new CouponsImagesAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(couponsImagesAdapter);
        DiscountJson = getIntent().getStringExtra("discount_json");
        if (!StringUtil.isEmpty(DiscountJson)) {
            discountData = GsonUtils.parseObject(DiscountJson, DiscountListResponse.DataBean.ListBean.class);
        }
        if (discountData != null) {
            activityTitle.setText(discountData.getName());
            // For example, a house count of 12 shows as 12套, and a create time A with an end time
            // B shows as A至B.
            houseNumber.setText(discountData.getHouse_count() + "套");
            createEndTime.setText(discountData.getCreate_time() + "至" + discountData.getEnd_time());
        }
        // Templates are requested with the fixed type zhekou. The callback replaces the adapter's
        // data with the returned list.
        couponsService.getTemplateImages("zhekou");
        couponsService.setCouponsImagesCall(new CouponsService.CouponsImagesCall() {
            @Override
            public void onSuccess(List<CouponsImagesResponse.DataBean.ListBean> listBeans) {
                couponsImagesAdapter.setData(listBeans);
            }
        });
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText(titleType);
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }

    @OnClick({R.id.create_image_poster, R.id.last_step})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.create_image_poster:
                // These parameters tie the QR code to this discount: relevance_field names
                // serial_number, and relevance_value carries the discount's serial number.
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "zhekou_details");
                map.put("relevance_field", "serial_number");
                map.put("relevance_value", discountData.getSerial_number());
                Api.getInstance().getQrCode(map)
                        .compose(RxScheduler.observableTransformer())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(qrCodeBean -> {
                            // The xcx_erweima code is preferred. The code falls back to
                            // erweima_with_logo only when it is empty.
                            String qrCode = "";
                            if (StringUtil.isEmpty(qrCodeBean.getData().getXcx_erweima())) {
                                qrCode = qrCodeBean.getData().getErweima_with_logo();
                            } else {
                                qrCode = qrCodeBean.getData().getXcx_erweima();
                            }
                            // A non-null getImagesInfos() is taken to mean a template was picked
                            // in the grid. The dialog then gets those images, the chosen QR code
                            // and the short code. Otherwise the user is asked to choose a
                            // template.
                            if (couponsImagesAdapter.getImagesInfos() != null) {
                                PopInfoDialog popInfoDialog = new PopInfoDialog(this, couponsImagesAdapter.getImagesInfos(), "0", "", qrCode, "", "", qrCodeBean.getData().getShort_code());
                                popInfoDialog.show();
                            } else {
                                ToastUtils.show("请选择模版！");
                            }
                        }, throwable -> {
                            ToastUtils.show("获取二维码失败，请重试！");
                        });
                break;
            // last_step simply closes this screen.
            case R.id.last_step:
                finish();
                break;
        }
    }
}
