/*
 * Collects a new customer's contact details, demand and preference choices and posts them to the
 * server. onCreate builds eight option grids over field lists that start empty, and one options
 * request then fills those same lists in place and refreshes every grid's adapter. Taps change
 * each item's show flag, which is the only record of what is chosen. submit reads the flags back
 * through chosen, checks the name, the phone and the four required single-choice groups in that
 * order, and sends one pushKeyuan call. On success it notifies me_source_customers and closes the
 * screen.
 */
package veldetor.agent.room.personal.ui.activity.kehu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import veldetor.agent.room.personal.ui.activity.kehu.model.ItemKeyuanXuanxianBean;
import veldetor.agent.room.personal.ui.fragment.keyuan.adapter.KeyuanLableAdapter;
import veldetor.agent.room.personal.utils.PatternCheckUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增客源. The choices (level, intention, source, state, layouts, uses, decoration, floors) come
 * from initKeyuanOptions; level, intention, source and state take one choice each, the others any
 * number. A saved customer makes the customer lists reload through me_source_customers.
 */
public class AddKeyuanActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex_man)
    TextView tvSexMan;
    @BindView(R.id.tv_sex_woman)
    TextView tvSexWoman;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    @BindView(R.id.rv_yixiang)
    RecyclerView rvYixiang;
    @BindView(R.id.rv_source)
    RecyclerView rvSource;
    @BindView(R.id.rv_status)
    RecyclerView rvStatus;
    @BindView(R.id.et_quyu)
    EditText etQuyu;
    @BindView(R.id.et_xiaoqu)
    EditText etXiaoqu;
    @BindView(R.id.rv_huxing)
    RecyclerView rvHuxing;
    @BindView(R.id.money_type)
    TextView moneyType;
    @BindView(R.id.et_zongjia_min)
    EditText etZongjiaMin;
    @BindView(R.id.et_zongjia_max)
    EditText etZongjiaMax;
    @BindView(R.id.et_area_min)
    EditText etAreaMin;
    @BindView(R.id.et_area_max)
    EditText etAreaMax;
    @BindView(R.id.rv_yongtu)
    RecyclerView rvYongtu;
    @BindView(R.id.rv_zhuangxiu)
    RecyclerView rvZhuangxiu;
    @BindView(R.id.rv_floor)
    RecyclerView rvFloor;
    @BindView(R.id.et_remarks)
    EditText etRemarks;

    /**
     * "1" 先生, "2" 女士.
     */
    private String sex = "1";
    /**
     * Each list is handed once to its grid adapter and its tap listener in onCreate and is
     * refilled in place by fill. These references must stay the same, because the listener
     * compares against them and the adapters hold them.
     */
    private List<ItemKeyuanXuanxianBean> rankList = new ArrayList<>();
    private List<ItemKeyuanXuanxianBean> yixiangList = new ArrayList<>();
    private List<ItemKeyuanXuanxianBean> sourceList = new ArrayList<>();
    private List<ItemKeyuanXuanxianBean> statusList = new ArrayList<>();
    private List<ItemKeyuanXuanxianBean> huxingList = new ArrayList<>();
    private List<ItemKeyuanXuanxianBean> yongtuList = new ArrayList<>();
    private List<ItemKeyuanXuanxianBean> zhuangxiuList = new ArrayList<>();
    private List<ItemKeyuanXuanxianBean> floorList = new ArrayList<>();
    /**
     * One adapter per grid, added in the order initOptionGrid is called; the options response
     * refreshes them all together.
     */
    private List<KeyuanLableAdapter> adapters = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_add_keyuan);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        initToolbarNav(toolbar);
        toolbarTitle.setText("新增客源");
        // Matches the default sex "1", so the man chip starts out selected.
        tvSexMan.setSelected(true);
        // The first four grids are single-choice and required at submit; the last four allow
        // several choices or none.
        initOptionGrid(rvRank, rankList, true);
        initOptionGrid(rvYixiang, yixiangList, true);
        initOptionGrid(rvSource, sourceList, true);
        initOptionGrid(rvStatus, statusList, true);
        initOptionGrid(rvHuxing, huxingList, false);
        initOptionGrid(rvYongtu, yongtuList, false);
        initOptionGrid(rvZhuangxiu, zhuangxiuList, false);
        initOptionGrid(rvFloor, floorList, false);
        // Requested after every grid exists, so the response can refresh each adapter in adapters.
        getKeyuanOptionData();
    }

    /**
     * A grid of choices over list. With single a tap chooses only the tapped one; otherwise it
     * switches the tapped one on or off.
     */
    private void initOptionGrid(RecyclerView recyclerView, List<ItemKeyuanXuanxianBean> list, boolean single) {
        // Three choices per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        KeyuanLableAdapter adapter = new KeyuanLableAdapter(R.layout.item_search_lable, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Multi-choice: the flag flips, so tapping a chosen item unchooses it.
            boolean show = !list.get(position).isShow();
            // Single-choice: every item is cleared and the tapped one is forced on, so tapping the
            // item already chosen keeps it chosen instead of leaving the group empty.
            if (single) {
                for (ItemKeyuanXuanxianBean item : list) {
                    item.setShow(false);
                }
                show = true;
            }
            list.get(position).setShow(show);
            // The whole grid is redrawn because a single-choice tap can clear any other item.
            adapter.notifyDataSetChanged();
            // This is an identity check against the field, so only the intention grid changes the
            // price label.
            if (list == yixiangList) {
                // Rentals give a monthly rent, everything else a total price.
                String yixiang = list.get(position).getShow_value();
                moneyType.setText("租房".equals(yixiang) || "业主出租".equals(yixiang) ? "租金（元/月）" : "总价（万元）");
            }
        });
        adapters.add(adapter);
    }

    private void getKeyuanOptionData() {
        // Shows the progress dialog while loading. Code 0 copies each group into its list; any
        // other code goes to StateUtils.codeAnalysis with the server message; a failure closes the
        // dialog and toasts the text from ExceptionHelper.
        Api.getInstance().initKeyuanOptions()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("客源选项内容"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty message closes the dialog without a toast.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        fill(rankList, bean.getData().getRank());
                        fill(yixiangList, bean.getData().getYixiang());
                        fill(sourceList, bean.getData().getSource());
                        fill(statusList, bean.getData().getCustomer_status());
                        fill(huxingList, bean.getData().getHuxing());
                        fill(yongtuList, bean.getData().getFangwuyongtu());
                        fill(zhuangxiuList, bean.getData().getZhuangxiuleixing());
                        fill(floorList, bean.getData().getFloor_type());
                        // fill only changes the list contents, so each adapter still needs a
                        // refresh to show them.
                        for (KeyuanLableAdapter adapter : adapters) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    private static void fill(List<ItemKeyuanXuanxianBean> to, List<ItemKeyuanXuanxianBean> from) {
        // Clears first, so a repeated response replaces the items instead of appending to them; a
        // null group leaves the list empty and its grid blank.
        to.clear();
        if (from != null) {
            to.addAll(from);
        }
    }

    /**
     * The values of the chosen items joined by commas, "" when none is chosen.
     */
    private static String chosen(List<ItemKeyuanXuanxianBean> list) {
        // Collects the value of each flagged item in list order; the shown label (show_value) is
        // not what gets sent.
        List<String> values = new ArrayList<>();
        for (ItemKeyuanXuanxianBean item : list) {
            if (item.isShow()) {
                values.add(item.getValue());
            }
        }
        return Utils.getListToString(values);
    }

    @OnClick({R.id.tv_sex_man, R.id.tv_sex_woman, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sex_man:
            case R.id.tv_sex_woman:
                // Both chips share one case: sex becomes "1" or "2", and the selected state of
                // both chips is set from it, so exactly one chip is highlighted.
                sex = view.getId() == R.id.tv_sex_man ? "1" : "2";
                tvSexMan.setSelected("1".equals(sex));
                tvSexWoman.setSelected("2".equals(sex));
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Each check stops at the first failure with a toast, and no request is made.
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入客户姓名");
            return;
        }
        // The rule for a legal number lives in PatternCheckUtils.
        if (!PatternCheckUtils.isPhoneLegal(mobile)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        // An empty string from chosen means nothing was picked in that group.
        String rank = chosen(rankList);
        String yixiang = chosen(yixiangList);
        String source = chosen(sourceList);
        String status = chosen(statusList);
        if (rank.isEmpty()) {
            ToastUtils.show("请选择客户等级");
            return;
        }
        if (yixiang.isEmpty()) {
            ToastUtils.show("请选择客户意向");
            return;
        }
        if (source.isEmpty()) {
            ToastUtils.show("请选择客户来源");
            return;
        }
        if (status.isEmpty()) {
            ToastUtils.show("请选择客户状态");
            return;
        }
        // Optional text fields and the four multi-choice groups are sent as trimmed strings and
        // are empty when left blank; for example, a minimum price of "80" with no maximum sends
        // "80" and "".
        Api.getInstance().pushKeyuan(name, sex, mobile, rank, yixiang, source, status,
                etQuyu.getText().toString().trim(), etXiaoqu.getText().toString().trim(), chosen(huxingList),
                etZongjiaMin.getText().toString().trim(), etZongjiaMax.getText().toString().trim(),
                etAreaMin.getText().toString().trim(), etAreaMax.getText().toString().trim(),
                chosen(yongtuList), chosen(zhuangxiuList), chosen(floorList), etRemarks.getText().toString().trim())
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("新增客源"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        ToastUtils.show("添加成功");
                        // Tells the observers of me_source_customers to reload before the screen
                        // closes.
                        GlobalObserverHelper.me_source_customers.notifyObservers("");
                        finish();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    @Override
    public void showLoadingDialog(String tag) {
        // The tag is ignored; every call shows the same progress dialog.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // Success paths pass "", so only error text from ExceptionHelper becomes a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }
}
