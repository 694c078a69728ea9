package veldetor.agent.room.personal.ui.activity.kehu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.kehu.model.KeyuanDetailsBean;
import veldetor.agent.room.personal.ui.activity.kehu.model.KeyuanGenjinListBean;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.HouseBannerAdapter;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详情: the customer given by the "customer_number" extra, with its demand and its follow-up
 * records. Tapping the mobile number offers to dial it.
 */
public class KehuDetailsActivity extends BaseActivity {

    private TextView tvName;
    private TextView tvMobile;
    private ImageView ivRank;
    private TextView tvStatus;
    private TextView tvYixiang;
    private TextView tvSource;
    private TextView tvQuyu;
    private TextView tvXiaoqu;
    private TextView tvHuxing;
    private TextView tvPriceLabel;
    private TextView tvPrice;
    private TextView tvArea;

    private String customer_number;
    private final List<KeyuanGenjinListBean.DataBean.ListBean> genjinList = new ArrayList<>();
    private BaseQuickAdapter<KeyuanGenjinListBean.DataBean.ListBean, BaseViewHolder> genjinAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_kehu_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        customer_number = getIntent().getStringExtra("customer_number");

        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolbarNav(toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("客户详情");
        tvName = findViewById(R.id.tv_name);
        tvMobile = findViewById(R.id.tv_mobile);
        ivRank = findViewById(R.id.iv_rank);
        tvStatus = findViewById(R.id.tv_status);
        tvYixiang = findViewById(R.id.tv_yixiang);
        tvSource = findViewById(R.id.tv_source);
        tvQuyu = findViewById(R.id.tv_quyu);
        tvXiaoqu = findViewById(R.id.tv_xiaoqu);
        tvHuxing = findViewById(R.id.tv_huxing);
        tvPriceLabel = findViewById(R.id.tv_price_label);
        tvPrice = findViewById(R.id.tv_price);
        tvArea = findViewById(R.id.tv_area);
        tvMobile.setOnClickListener(v -> callCustomer());
        initGenjinRecycle();

        getDetailsData();
        getGenjinData();
    }

    private void initGenjinRecycle() {
        RecyclerView rvGenjin = findViewById(R.id.rv_genjin);
        rvGenjin.setLayoutManager(new LinearLayoutManager(this));
        genjinAdapter = new BaseQuickAdapter<KeyuanGenjinListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_my_all_genjin_jilu, genjinList) {
            @Override
            protected void convert(BaseViewHolder helper, KeyuanGenjinListBean.DataBean.ListBean item) {
                helper.setVisible(R.id.iv_call, false);
                helper.setText(R.id.tv_gj_title, item.getPersonnel_name());
                helper.setText(R.id.tv_gengjin_fangshi, "跟进方式：" + item.getGenjin_type());
                helper.setText(R.id.tv_genjinneiron, "跟进内容：" + item.getRemarks());
                helper.setText(R.id.tv_gj_next_time, "下次跟进时间：" + item.getNext_genjin_time());
                helper.setText(R.id.tv_gj_time, "跟进时间：" + item.getCreate_time());
                RecyclerView rvImg = helper.getView(R.id.rv_genjin_img);
                rvImg.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                List<String> imgs = new ArrayList<>();
                if (item.getFollow_images() != null) {
                    imgs.addAll(item.getFollow_images());
                }
                rvImg.setAdapter(new HouseBannerAdapter(R.layout.item_genjin_img, imgs));
                rvImg.setVisibility(imgs.size() > 0 ? View.VISIBLE : View.GONE);
            }
        };
        rvGenjin.setAdapter(genjinAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        ((TextView) emptyView.findViewById(R.id.id_msg)).setText("暂无跟进");
        genjinAdapter.setEmptyView(emptyView);
    }

    private void getDetailsData() {
        Api.getInstance().keyuanDetailsInfo(customer_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("客户详情"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        loadView(bean.getData().getEdit());
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    private void getGenjinData() {
        Api.getInstance().getKeyuanGenjinList(customer_number, "")
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        genjinList.clear();
                        if (bean.getData().getList() != null) {
                            genjinList.addAll(bean.getData().getList());
                        }
                        genjinAdapter.setNewData(genjinList);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    private void loadView(KeyuanDetailsBean.DataBean.EditBean data) {
        tvName.setText(data.getNick_name());
        tvMobile.setText(data.getMobile());
        tvStatus.setText(data.getCustomer_status());
        tvYixiang.setText(data.getYixiang());
        tvSource.setText(data.getSource());
        tvQuyu.setText(data.getYixiangquyu());
        tvXiaoqu.setText(data.getXiaoqu_name());
        tvHuxing.setText(data.getHuxing_str());
        // Rentals give the range as monthly rent in yuan, everything else as a total in 万元.
        if ("租房".equals(data.getYixiang()) || "业主出租".equals(data.getYixiang())) {
            tvPriceLabel.setText("租金（元/月）");
        } else {
            tvPriceLabel.setText("总价（万元）");
        }
        tvPrice.setText(data.getZongjia_min() + "-" + data.getZongjia_max());
        tvArea.setText(data.getArea_min() + "-" + data.getArea_max() + "㎡");
        String rank = data.getRank() == null ? "" : data.getRank();
        switch (rank) {
            case "A":
                ivRank.setImageResource(R.drawable.ico_a);
                break;
            case "B":
                ivRank.setImageResource(R.drawable.ico_b);
                break;
            case "C":
                ivRank.setImageResource(R.drawable.ico_c);
                break;
            case "D":
                ivRank.setImageResource(R.drawable.ico_d);
                break;
            default:
                ivRank.setImageDrawable(null);
                break;
        }
    }

    private void callCustomer() {
        String mobile = tvMobile.getText().toString();
        if (mobile.isEmpty()) {
            return;
        }
        new TakeOrderDialog(this).builder().setTitle(mobile).setNegativeButton().setPositiveButton("拨打", v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobile));
            startActivity(intent);
        }).show();
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }
    }
}
