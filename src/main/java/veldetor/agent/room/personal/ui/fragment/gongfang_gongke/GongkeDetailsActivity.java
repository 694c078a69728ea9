/*
 * Shows one customer-source record whose number arrives in the intent as customer_number, and lets
 * the user act on it. onCreate loads the record, and setKeyuanView fills the labels and stores the
 * record's is_gongke status. It shows the floating button when the record's broker serial number
 * matches the logged-in user's, and the submit button and toolbar link otherwise. The floating
 * button runs addGongfangchi, which opens GonkechiBiliActivity for status 0, does nothing for 1,
 * and otherwise calls addGongkechi. The submit button opens ChoicenessHouseActivity with request
 * code 108, and a successful result is sent on through tigon. Any activity result triggers a
 * reload of the details.
 */
package veldetor.agent.room.personal.ui.fragment.gongfang_gongke;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.gonkechi.GonkechiBiliActivity;
import veldetor.agent.room.personal.ui.activity.houselist.ChoicenessHouseActivity;
import veldetor.agent.room.personal.ui.activity.kehu.model.KeyuanDetailsBean;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.recommend.ui.RecommendActivity;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GongkeDetailsActivity extends BaseActivity {
    /**
     * Record key read once in onCreate and passed to all three API calls.
     */
    private String customer_number;
    private String houseFlag;
    /**
     * Status taken from the last details response, where 0, 1 and 2 each select a different
     * floating-button icon. It stays 0 until the first response arrives.
     */
    private int is_gongke;
    @BindView(R.id.iv_fab)
    ImageView ivFab;
    /**
     * Set together with houseFlag from the 108 result, and read by tigon immediately afterwards.
     */
    private String jingxuanSelectHouseNum;
    @BindView(R.id.money_type)
    TextView moneyType;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_csqy)
    TextView tvCsqy;
    @BindView(R.id.tv_gsyj)
    TextView tvGsyj;
    @BindView(R.id.tv_hx)
    TextView tvHx;
    @BindView(R.id.tv_khdj)
    TextView tvKhdj;
    @BindView(R.id.tv_khly)
    TextView tvKhly;
    @BindView(R.id.tv_lc)
    TextView tvLc;
    @BindView(R.id.tv_mj)
    TextView tvMj;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_toolbar_other)
    TextView tvToolbarOther;
    @BindView(R.id.tv_xqmc)
    TextView tvXqmc;
    @BindView(R.id.tv_yt)
    TextView tvYt;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.tv_zx)
    TextView tvZx;

    /**
     * The binding must happen before initToolbar, which uses bound views. customer_number must
     * also be read before getKeyuandetailsInfo sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_gongke_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        this.unbinder = ButterKnife.bind(this);
        this.customer_number = getIntent().getStringExtra("customer_number");
        initToolbar();
        getKeyuandetailsInfo();
    }

    /**
     * For status 1 the method returns at once. For status 0 it opens a screen, and
     * onActivityResult later refreshes the data. For status 2 it sends operate 2, and for any
     * other value it sends -1.
     */
    private void addGongfangchi() {
        if (this.is_gongke == 1) {
            return;
        }
        if (this.is_gongke == 0) {
            startActivityForResult(new Intent(this, GonkechiBiliActivity.class).putExtra("customer_number", this.customer_number), GonkechiBiliActivity.ACTIVITI_INTENT);
            return;
        }
        int operate = -1;
        if (this.is_gongke == 2) {
            operate = 2;
        }
        // The empty doOnSubscribe shows no loading dialog for this request. On code 0 it shows a
        // toast and reloads the details so the icon matches the new status.
        Api.getInstance().addGongkechi(this.customer_number, operate, "", "", "", "").compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            if (bean.getCode() == 0) {
                ToastUtils.show("操作成功");
                getKeyuandetailsInfo();
                return;
            }
            StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
        }, throwable -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable)));
    }

    /**
     * Shows the loading dialog when the request is subscribed. It passes an empty message on
     * success so dismissLoadingDialog shows no toast, and passes the handled exception text on
     * failure so that text is shown.
     */
    private void getKeyuandetailsInfo() {
        Api.getInstance().keyuanDetailsInfo(this.customer_number).compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                GongkeDetailsActivity.this.showLoadingDialog("客源编号");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            dismissLoadingDialog("");
            if (bean.getCode() == 0) {
                setKeyuanView(bean.getData().getEdit());
            } else {
                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
            }
        }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    /**
     * Copies the edit section of the response into the views. It runs again on every reload.
     */
    private void setKeyuanView(KeyuanDetailsBean.DataBean.EditBean bean) {
        this.is_gongke = bean.getIs_gongke();
        if (this.is_gongke == 0) {
            this.ivFab.setImageResource(R.drawable.ico_fab_yiruke);
        }
        if (this.is_gongke == 1) {
            this.ivFab.setImageResource(R.drawable.ico_fab_shenhe);
        }
        if (this.is_gongke == 2) {
            this.ivFab.setImageResource(R.drawable.ico_fab_yichuke);
        }
        // The ownership check compares the record's broker serial number with the current user's
        // personnel serial number and decides which set of controls is visible.
        if (!bean.getJingjiren_serial_number().equals(this.user.getPersonnel_serial_number())) {
            this.ivFab.setVisibility(View.GONE);
            this.tvSubmit.setVisibility(View.VISIBLE);
            this.tvToolbarOther.setVisibility(View.VISIBLE);
        } else {
            this.ivFab.setVisibility(View.VISIBLE);
            this.tvSubmit.setVisibility(View.GONE);
            this.tvToolbarOther.setVisibility(View.GONE);
        }
        this.toolbarTitle.setText(bean.getNick_name());
        // The listener is replaced on each reload. It reads is_gongke when clicked, so it always
        // uses the latest loaded status.
        this.ivFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GongkeDetailsActivity.this.addGongfangchi();
            }
        });
        this.tvKhdj.setText(bean.getRank());
        this.tvGsyj.setText(bean.getYixiang());
        this.tvKhly.setText(bean.getSource());
        this.tvCsqy.setText(bean.getYixiangquyu());
        this.tvXqmc.setText(bean.getXiaoqu_name());
        this.tvHx.setText(bean.getHuxing_str());
        // The price unit label depends on the record's yixiang value. The two listed values get
        // the per-month label, and every other value gets the total-price label.
        if ("租房".equals(bean.getYixiang()) || "业主出租".equals(bean.getYixiang())) {
            this.moneyType.setText("租金（元/月）");
        } else {
            this.moneyType.setText("总价（万元）");
        }
        // Min and max are joined with a hyphen, so min 100 and max 200 display as "100-200".
        this.tvZj.setText(bean.getZongjia_min() + "-" + bean.getZongjia_max());
        this.tvMj.setText(bean.getArea_min() + "-" + bean.getArea_max());
        this.tvYt.setText(bean.getFangwuyongtu_str());
        this.tvZx.setText(bean.getZhuangxiuleixing_str());
        this.tvLc.setText(bean.getFloor_type_str());
    }

    /**
     * The other toolbar control opens RecommendActivity with index 1. It is visible only for
     * records that belong to another broker.
     */
    private void initToolbar() {
        initToolbarNav(this.toolbar);
        this.tvToolbarOther.setText("查看我的推荐");
        this.tvToolbarOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GongkeDetailsActivity.this.startActivity(new Intent(GongkeDetailsActivity.this, RecommendActivity.class).putExtra("index", 1));
            }
        });
    }

    /**
     * The message is ignored, and only the shared progress dialog is shown.
     */
    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    /**
     * The dialog is always closed, and a toast appears only for a non-empty message. Callers pass
     * "" on success to keep the screen quiet.
     */
    @Override
    public void dismissLoadingDialog(String errorMsg) {
        closeProgressDialog();
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 108 is the request code used in onViewClicked. The two extras are read only when that
        // picker returned RESULT_OK.
        if (requestCode == 108 && resultCode == RESULT_OK) {
            this.jingxuanSelectHouseNum = data.getStringExtra("jingxuanfangyuan");
            this.houseFlag = data.getStringExtra("house_flag");
            tigon();
        }
        // This runs for every result, including a cancelled pick and the return from
        // GonkechiBiliActivity, so the status shown is reloaded each time.
        getKeyuandetailsInfo();
    }

    /**
     * Maps the picker's house_flag to the type code the API expects. "xinfang" becomes "1",
     * "ershoufang" becomes "2", and any other flag becomes "3".
     */
    private void tigon() {
        String fangyuan_type;
        if (this.houseFlag.equals("xinfang")) {
            fangyuan_type = "1";
        } else if (this.houseFlag.equals("ershoufang")) {
            fangyuan_type = "2";
        } else {
            fangyuan_type = "3";
        }
        Api.getInstance().tigonFangyuan(this.customer_number, this.jingxuanSelectHouseNum, fangyuan_type).compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                GongkeDetailsActivity.this.showLoadingDialog("提供公房");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            dismissLoadingDialog("");
            if (bean.getCode() == 0) {
                ToastUtils.show("提供房源成功");
            } else {
                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
            }
        }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    /**
     * Starts the house picker in its tigonfangyuan mode. The chosen house comes back through
     * onActivityResult with request code 108.
     */
    @OnClick({R.id.tv_submit})
    public void onViewClicked() {
        startActivityForResult(new Intent(this, ChoicenessHouseActivity.class).putExtra(LiebianFlag.LIEBIAN_TYPE, "tigonfangyuan"), 108);
    }
}
