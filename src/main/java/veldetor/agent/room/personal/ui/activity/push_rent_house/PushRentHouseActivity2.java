/*
 * Collects the lease details of a rent listing as the second step of a form and keeps them in a
 * draft stored as JSON in shared preferences. onCreate restores that draft and fills the text
 * fields. It then either takes the option lists passed in as "content" or fetches them, after
 * which showOptions rebuilds the tag and facility grids from those lists. Grid taps toggle a mark
 * on a row, and the three pickers write the chosen option's value straight into the draft. next
 * copies the inputs back, checks the required ones, saves and opens the photo step; onPause also
 * saves, keeping the image list the stored draft already holds.
 */
package veldetor.agent.room.personal.ui.activity.push_rent_house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.PushRentHouseContentBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.adapter.PushHouseLabaleAdapter;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PublishhousepageBean;
import veldetor.agent.room.personal.utils.SharedPreUtils;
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

/**
 * 发布租房 step 2, the lease: title, rent, decoration, tags, facilities, the landlord's words,
 * payment and lease term. It saves the draft and opens the photo step (PushRentHouseActivity3)
 * with the options ("content"), "off_the_shelf" and a collected listing's extras.
 */
public class PushRentHouseActivity2 extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_zhuangxiu)
    TextView tvZhuangxiu;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.rv_facility)
    RecyclerView rvFacility;
    @BindView(R.id.et_fwjs)
    EditText etFwjs;
    @BindView(R.id.tv_fukuan)
    TextView tvFukuan;
    @BindView(R.id.tv_zuqi)
    TextView tvZuqi;

    /**
     * The draft this step edits. The pickers write their values into it at once, readInputs copies
     * the typed fields and marks into it, and both next and onPause serialize the whole bean back
     * to preferences.
     */
    private PushRentHouseContentBean basicsBean;
    /**
     * Option lists for the grids and pickers. This is null until the lists come from the intent or
     * the request succeeds; while it is null the pickers are refused and readInputs keeps the
     * draft's stored tags and facilities.
     */
    private PublishhousepageBean.DataBean content;
    /**
     * Rows of the tag grid. The adapter is built on and refreshed with this same list, so an
     * isShow flip made here is both what the cell shows and what chosen reads back.
     */
    private List<PublishhousepageBean.DataBean.ContentBean> lableList = new ArrayList<>();
    /**
     * Rows of the facility grid, held the same way as lableList.
     */
    private List<PublishhousepageBean.DataBean.ContentBean> facilityList = new ArrayList<>();
    private PushHouseLabaleAdapter lableAdapter;
    private PushHouseLabaleAdapter facilityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_push_rent_house2);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding has to come before any view is touched, since the annotated fields are null
        // until then.
        unbinder = ButterKnife.bind(this);
        // Gson returns null for a null or empty stored string, so a first visit starts from an
        // empty bean.
        basicsBean = new Gson().fromJson(SharedPreUtils.getInstance(this).getHouseRent(), PushRentHouseContentBean.class);
        if (basicsBean == null) {
            basicsBean = new PushRentHouseContentBean();
        }
        content = (PublishhousepageBean.DataBean) getIntent().getSerializableExtra("content");
        initToolbar();
        // Must run before showOptions, which calls setNewData on both adapters.
        initLableRecycle();
        etTitle.setText(basicsBean.getTitile());
        etPrice.setText(basicsBean.getPrice());
        etFwjs.setText(basicsBean.getFwjsMessage());
        // With no passed lists, the grids stay empty and content stays null until getPublishData
        // succeeds.
        if (content != null) {
            showOptions();
        } else {
            getPublishData();
        }
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        // The title reads 编辑房源 when the draft has a serial number, and 发布房源 when that value is
        // null or empty.
        toolbarTitle.setText(TextUtils.isEmpty(basicsBean.getSerial_number()) ? "发布房源" : "编辑房源");
    }

    private void initLableRecycle() {
        // Tags are laid out three per row and facilities four per row. Each tap flips only that
        // row's isShow and redraws that one cell, so tapping an unmarked cell twice leaves it
        // unmarked.
        rvLable.setLayoutManager(new GridLayoutManager(this, 3));
        lableAdapter = new PushHouseLabaleAdapter(R.layout.item_search_lable, lableList);
        rvLable.setAdapter(lableAdapter);
        lableAdapter.setOnItemClickListener((adapter, view, position) -> {
            lableList.get(position).setShow(!lableList.get(position).isShow());
            lableAdapter.notifyItemChanged(position);
        });
        rvFacility.setLayoutManager(new GridLayoutManager(this, 4));
        facilityAdapter = new PushHouseLabaleAdapter(R.layout.item_search_lable, facilityList);
        rvFacility.setAdapter(facilityAdapter);
        facilityAdapter.setOnItemClickListener((adapter, view, position) -> {
            facilityList.get(position).setShow(!facilityList.get(position).isShow());
            facilityAdapter.notifyItemChanged(position);
        });
    }

    private void getPublishData() {
        Api.getInstance().publishRentHousepage()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Code 0 stores the lists and draws them. Any other code goes to
                    // StateUtils.codeAnalysis with the server message, and a failed request only
                    // shows a toast, leaving content null.
                    if (bean.getCode() == 0) {
                        content = bean.getData();
                        showOptions();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    /**
     * The tag and facility cells, marked as the draft has them, and the picked option texts.
     */
    private void showOptions() {
        // fill marks a row when its value is in the draft's list. For example, draft tags ["2"]
        // against options with values "1", "2" and "3" mark only the second cell.
        fill(lableList, content.getTag_rent(), basicsBean.getLable());
        fill(facilityList, content.getHouse_facility(), basicsBean.getHouse_facility());
        lableAdapter.setNewData(lableList);
        facilityAdapter.setNewData(facilityList);
        tvZhuangxiu.setText(PushRentHouseActivity1.textOf(content.getZhuangxiuleixing(), basicsBean.getZhuangxiuleixinId()));
        tvFukuan.setText(PushRentHouseActivity1.textOf(content.getZhifufangshi(), basicsBean.getFukuanfangshiId()));
        tvZuqi.setText(PushRentHouseActivity1.textOf(content.getZuqishichang(), basicsBean.getZuiduanzuqiId()));
    }

    /**
     * Rebuilds into from options with new row objects, so toggling a grid cell never changes the
     * beans inside content. Null options give an empty list, and a null chosen marks nothing.
     */
    private static void fill(List<PublishhousepageBean.DataBean.ContentBean> into, List<PublishhousepageBean.DataBean.ContentBean> options, List<String> chosen) {
        into.clear();
        if (options == null) {
            return;
        }
        for (PublishhousepageBean.DataBean.ContentBean option : options) {
            into.add(new PublishhousepageBean.DataBean.ContentBean(option.getValue(), option.getText1(),
                    chosen != null && chosen.contains(option.getValue())));
        }
    }

    /**
     * Values of the marked rows in grid order; an empty list, never null, when nothing is marked.
     */
    private static List<String> chosen(List<PublishhousepageBean.DataBean.ContentBean> list) {
        List<String> values = new ArrayList<>();
        for (PublishhousepageBean.DataBean.ContentBean item : list) {
            if (item.isShow()) {
                values.add(item.getValue());
            }
        }
        return values;
    }

    /**
     * A null or empty list shows a toast and no picker. Otherwise a new picker is built on each
     * call, and the listener's first index points into this same list.
     */
    private void showPicker(String title, final List<PublishhousepageBean.DataBean.ContentBean> list, OnOptionsSelectListener listener) {
        if (list == null || list.size() == 0) {
            ToastUtils.show("暂无可选项");
            return;
        }
        OptionsPickerView<PublishhousepageBean.DataBean.ContentBean> picker = new OptionsPickerBuilder(this, listener)
                .setCancelColor(getResources().getColor(R.color.character_dark))
                .isDialog(false)
                .build();
        picker.setTitleText(title);
        picker.setPicker(list);
        picker.show();
    }

    @OnClick({R.id.ll_zhuangxiu, R.id.ll_fukuan, R.id.ll_zuqi, R.id.tv_next})
    public void onViewClicked(View view) {
        // Next is let through without option lists because readInputs then keeps the draft's
        // stored tags and facilities; only the pickers need content.
        if (view.getId() != R.id.tv_next && content == null) {
            ToastUtils.show("暂无可选项");
            return;
        }
        switch (view.getId()) {
            case R.id.ll_zhuangxiu:
                // o1 indexes the list just shown, so the value saved and the text shown come from
                // the same row; the other two wheel indexes are unused.
                showPicker("装修类型", content.getZhuangxiuleixing(), (o1, o2, o3, v) -> {
                    basicsBean.setZhuangxiuleixinId(content.getZhuangxiuleixing().get(o1).getValue());
                    tvZhuangxiu.setText(content.getZhuangxiuleixing().get(o1).getText1());
                });
                break;
            case R.id.ll_fukuan:
                showPicker("付款方式", content.getZhifufangshi(), (o1, o2, o3, v) -> {
                    basicsBean.setFukuanfangshiId(content.getZhifufangshi().get(o1).getValue());
                    tvFukuan.setText(content.getZhifufangshi().get(o1).getText1());
                });
                break;
            case R.id.ll_zuqi:
                showPicker("租期", content.getZuqishichang(), (o1, o2, o3, v) -> {
                    basicsBean.setZuiduanzuqiId(content.getZuqishichang().get(o1).getValue());
                    tvZuqi.setText(content.getZuqishichang().get(o1).getText1());
                });
                break;
            case R.id.tv_next:
                next();
                break;
        }
    }

    /**
     * Copies the typed fields and the marked cells into the draft.
     */
    private void readInputs() {
        // Without option lists the grids were never filled, so reading them would empty the
        // draft's tags and facilities; the stored ones are kept instead.
        List<String> lable = content == null ? basicsBean.getLable() : chosen(lableList);
        List<String> facility = content == null ? basicsBean.getHouse_facility() : chosen(facilityList);
        // Typed text is trimmed, so input made only of spaces becomes empty and fails the checks
        // in next.
        basicsBean.setBasics2(etTitle.getText().toString().trim(), etPrice.getText().toString().trim(),
                PushRentHouseActivity1.nz(basicsBean.getZhuangxiuleixinId()), lable, facility, etFwjs.getText().toString().trim(),
                PushRentHouseActivity1.nz(basicsBean.getFukuanfangshiId()), PushRentHouseActivity1.nz(basicsBean.getZuiduanzuqiId()));
    }

    private void next() {
        // Checks run in order and stop at the first empty value with a toast; the lease term is
        // not among them.
        readInputs();
        if (TextUtils.isEmpty(basicsBean.getTitile())) {
            ToastUtils.show("请输入房源标题");
            return;
        }
        if (TextUtils.isEmpty(basicsBean.getPrice())) {
            ToastUtils.show("请输入租金");
            return;
        }
        if (TextUtils.isEmpty(basicsBean.getZhuangxiuleixinId())) {
            ToastUtils.show("请选择装修类型");
            return;
        }
        if (TextUtils.isEmpty(basicsBean.getFukuanfangshiId())) {
            ToastUtils.show("请选择付款方式");
            return;
        }
        // Preferences hold this step's fields by the time the photo step opens.
        SharedPreUtils.getInstance(this).saveHouseRent(new Gson().toJson(basicsBean));
        // content is the current option lists, possibly fetched here. The other extras are copied
        // from this activity's own intent, becoming 0, false or null when absent.
        startActivity(new Intent(this, PushRentHouseActivity3.class)
                .putExtra("content", content)
                .putExtra("off_the_shelf", getIntent().getIntExtra("off_the_shelf", 0))
                .putExtra("isCollectHouse", getIntent().getBooleanExtra("isCollectHouse", false))
                .putExtra("images", getIntent().getSerializableExtra("images"))
                .putExtra("collect_id", getIntent().getStringExtra("collect_id"))
                .putExtra("thirdparty_agent_name", getIntent().getStringExtra("thirdparty_agent_name"))
                .putExtra("thirdparty_agent_company", getIntent().getStringExtra("thirdparty_agent_company"))
                .putExtra("thirdparty_agent_mobile", getIntent().getStringExtra("thirdparty_agent_mobile")));
    }

    /**
     * Leaving keeps this step's fields in the draft, over what the photo step stored there.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // readInputs runs first, so edits made since the last save are kept.
        readInputs();
        // The bean held here was loaded in onCreate, and its image list may be older than what the
        // photo step saved. Writing the whole bean without this copy would put the older image
        // list back; when nothing is stored, nothing is copied.
        PushRentHouseContentBean stored = new Gson().fromJson(SharedPreUtils.getInstance(this).getHouseRent(), PushRentHouseContentBean.class);
        if (stored != null) {
            basicsBean.setImgListData(stored.getImgListData());
        }
        SharedPreUtils.getInstance(this).saveHouseRent(new Gson().toJson(basicsBean));
    }

    /**
     * The msg argument is ignored here and in dismissLoadingDialog; both calls go to the base
     * class's progress dialog.
     */
    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
    }
}
