/*
 * Shows one record picked by the "customer_number" intent extra, using two requests started
 * together in onCreate. The keyuanDetailsInfo reply fills the type, price range, area and other
 * requirement fields. The myGongKeDetails reply fills the reward text, rank icon, summary fields
 * and the people list. Row buttons send action type 1 or 2 through caozuoGongke. Each successful
 * action reloads only the second request, not the requirement fields.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.kehu.model.KeyuanDetailsBean;
import veldetor.agent.room.personal.ui.activity.wode.adapter.MyGongfangchiDetailAdapter;
import veldetor.agent.room.personal.ui.activity.wode.model.MyGongfangchiDetailsBean;
import veldetor.agent.room.personal.ui.activity.wode.model.MyGongkechiDetailBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyGongkechiDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read from the intent in onCreate and sent by both detail requests. It is null when the extra
     * is missing.
     */
    private String customer_number;
    @BindView(R.id.tv_jiangli)
    TextView tvJiangli;
    @BindView(R.id.iv_dengji)
    ImageView ivDengji;
    /**
     * Uses the same row model and adapter as the other details screen. The adapter works on this
     * list, so a click position indexes into it.
     */
    List<MyGongfangchiDetailsBean.DataBean.ListBean> jjrList = new ArrayList<>();
    @BindView(R.id.rv_jjr_content)
    RecyclerView rvJjrContent;
    private MyGongfangchiDetailAdapter myJjrAdapter;
    @BindView(R.id.money_type)
    TextView moneyType;
    @BindView(R.id.tv_yixiang)
    TextView tvYixiang;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_hx)
    TextView tvHx;
    @BindView(R.id.tv_zonjia)
    TextView tvZonjia;
    @BindView(R.id.tv_mj)
    TextView tvMj;
    @BindView(R.id.tv_yt)
    TextView tvYt;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.tv_lc)
    TextView tvLc;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_my_gongkechi_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        customer_number = getIntent().getStringExtra("customer_number");
        initToolbar();
        initRecycle();
        getGongfangDetailsBean();
        // Both requests are started back to back without waiting for each other. Each one opens
        // the progress dialog on subscribe and closes it on its own result.
        getKeyuandetailsInfo();
    }

    // 获取客源详情
    private void getKeyuandetailsInfo() {
        Api.getInstance().keyuanDetailsInfo(customer_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("客源编号");
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            dismissLoadingDialog("");
                            if (bean.getCode() == 0) {
                              // Only the edit part of the reply's data is used to fill the
                              // requirement fields.
                              setKeyuanView(bean.getData().getEdit());
                            } else {
                                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                            }
                        },
                        e -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                        });
    }

    private void setKeyuanView(KeyuanDetailsBean.DataBean.EditBean data) {
        tvHx.setText(data.getHuxing_str());
        // The price label depends on yixiang. When it equals either of the two literal values, the
        // rent label is used; any other value, including null, gets the total-price label.
        if ("租房".equals(data.getYixiang()) || "业主出租".equals(data.getYixiang())) {
            moneyType.setText("租金（元/月）");
        } else {
            moneyType.setText("总价（万元）");
        }
        // Each range is shown as min-max, so a minimum of 80 and a maximum of 120 display as
        // "80-120". Null ends show as "null".
        tvZonjia.setText(data.getZongjia_min() + "-" + data.getZongjia_max());
        tvMj.setText(data.getArea_min() + "-" + data.getArea_max());
        tvYt.setText(data.getFangwuyongtu_str());
        tvZx.setText(data.getZhuangxiuleixing_str());
        tvLc.setText(data.getFloor_type_str());
    }

    private void initRecycle() {
        rvJjrContent.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty and is filled by loadView.
        myJjrAdapter = new MyGongfangchiDetailAdapter(R.layout.item_gongfang_detail_jjr, jjrList);
        rvJjrContent.setAdapter(myJjrAdapter);
        myJjrAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tv_wcgj sends action type 1 and tv_bwwx sends type 2, both with the clicked
                // row's id. Any other child id is ignored.
                switch (view.getId()) {
                    case R.id.tv_wcgj:
                        caozuoGongfang(jjrList.get(position).getId(), 1);
                        break;
                    case R.id.tv_bwwx:
                        caozuoGongfang(jjrList.get(position).getId(), 2);
                        break;
                }
            }
        });
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("详情");
    }

    private void getGongfangDetailsBean() {
        Api.getInstance().myGongKeDetails(customer_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("公房详情");
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            // An empty string closes the dialog without a toast. Code 0 fills the
                            // view; any other code goes to StateUtils with the reply's message.
                            dismissLoadingDialog("");
                            if (bean.getCode() == 0) {
                                loadView(bean.getData());
                            } else {
                                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                            }
                        },
                        e -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                        });

    }

    private void loadView(MyGongkechiDetailBean.DataBean data) {
        // The amount check runs after the ratio check. If both values are non-empty, the amount
        // text replaces the ratio text; if both are empty, tvJiangli keeps its layout text.
        if (!TextUtils.isEmpty(data.getTitle().getBili_keyuan())) {
            tvJiangli.setText("获" + data.getTitle().getBili_keyuan() + "%佣金奖励");
        }
        if (!TextUtils.isEmpty(data.getTitle().getJine_keyuan())) {
            tvJiangli.setText("获" + data.getTitle().getJine_keyuan() + "元佣金奖励");
        }
        // A null rank becomes an empty string so the switch cannot fail on null. Only A to D
        // change the icon; any other value leaves the current image.
        switch (data.getTitle().getRank() == null ? "" : data.getTitle().getRank()) {
            case "A":
                ivDengji.setImageResource(R.drawable.ico_a);
                break;
            case "B":
                ivDengji.setImageResource(R.drawable.ico_b);
                break;
            case "C":
                ivDengji.setImageResource(R.drawable.ico_c);
                break;
            case "D":
                ivDengji.setImageResource(R.drawable.ico_d);
                break;
        }

        tvYixiang.setText(data.getTitle().getYixiang());
        tvLaiyuan.setText(data.getTitle().getSource());
        tvCity.setText(data.getTitle().getYixiangquyu());
        tvHouseName.setText(data.getTitle().getXiaoqu_name());

        jjrList.clear();
        // The rows come from personnel_list and are refilled in place, so the adapter and the
        // click handler keep the same list.
        jjrList.addAll(data.getPersonnel_list());
        myJjrAdapter.setNewData(jjrList);
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // Success calls pass an empty message and show nothing. An error message is shown after
        // the fixed failure prefix.
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }

    }

    /**
     * Same flow as the other screen's action, but sent through caozuoGongke with the row id and
     * type 1 or 2.
     */
    private void caozuoGongfang(int id, int type) {
        Api.getInstance().caozuoGongke(id, type)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("公房详情");
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            dismissLoadingDialog("");
                            if (bean.getCode() == 0) {
                                ToastUtils.show("操作成功");
                                // Only the myGongKeDetails request is repeated after success. The
                                // requirement fields from keyuanDetailsInfo stay as first loaded.
                                getGongfangDetailsBean();
                            } else {
                                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                            }
                        },
                        e -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                        });
    }
}
