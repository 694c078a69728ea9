/*
 * Edits the second page of a house listing draft. It reads JSON from SharedPreUtils into
 * basicsBean, shows its values, and writes every change back into that same bean. Picker fields
 * take their option lists from the serialized "content" extra, and tags come from its tag_sale
 * list. The six long texts are edited in HouseMessageActivity and return through onActivityResult
 * by request code. The draft is saved on each onPause and again before the next page starts. Setup
 * order matters: content, then the tag list, then loadDraft.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse;

import android.app.Activity;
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
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.pushhouse.adapter.PushHouseLabaleAdapter;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PublishhousepageBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushErshoufangContentBean;
import veldetor.agent.room.personal.utils.SharedPreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房发布 step 2, the offer: title, total price, the picker fields of the page options
 * ("content" from step 1), up to five tags and the six texts, each written in
 * HouseMessageActivity. It keeps the stored draft and hands its extras on to step 3.
 */
public class PushErshoufangActivity2 extends BaseActivity {
    /**
     * Filled by PushErshoufangActivity2_ViewBinding when ButterKnife.bind runs in onCreate, and
     * nulled again by its unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_zhuangxiu)
    TextView tvZhuangxiu;
    @BindView(R.id.tv_qudao)
    TextView tvQudao;
    @BindView(R.id.tv_quanlixingzhi)
    TextView tvQuanlixingzhi;
    @BindView(R.id.tv_chanquannianxian)
    TextView tvChanquannianxian;
    @BindView(R.id.tv_fangwunianxian)
    TextView tvFangwunianxian;
    @BindView(R.id.tv_shifouweiyi)
    TextView tvShifouweiyi;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.tv_fwjs)
    TextView tvFwjs;
    @BindView(R.id.tv_xqjs)
    TextView tvXqjs;
    @BindView(R.id.tv_fjxx)
    TextView tvFjxx;
    @BindView(R.id.tv_fyys)
    TextView tvFyys;
    @BindView(R.id.tv_yzxt)
    TextView tvYzxt;
    @BindView(R.id.tv_sfxq)
    TextView tvSfxq;

    /**
     * Upper limit on the values in basicsBean's tag list. It is checked against that list's size,
     * not against the adapter's show flags.
     */
    private static final int MAX_LABLE = 5;
    /**
     * Request codes of the six texts, in the order of TEXT_TITLES.
     */
    private static final int CODE_TEXT = 200;
    /**
     * Position i here is also the index used by textView, text and setText, and it is shown as the
     * editor's hint. For example, 附近学校 is index 2, so it is edited with request code 202.
     */
    private static final String[] TEXT_TITLES = {"房屋介绍", "小区介绍", "附近学校", "房源优势", "业主心态", "税费详情"};

    /**
     * The draft being edited. Each loadDraft replaces it with a fresh instance, so any reference
     * kept to an older one goes stale.
     */
    private PushErshoufangContentBean basicsBean;
    /**
     * Option lists read without null checks, so this page requires the "content" extra to be
     * present.
     */
    private PublishhousepageBean.DataBean content;
    /**
     * Shared with labaleAdapter, whose rows reflect each entry's show flag. Filled once from
     * tag_sale.
     */
    private final List<PublishhousepageBean.DataBean.ContentBean> lableList = new ArrayList<>();
    private PushHouseLabaleAdapter labaleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_push_ershoufang2);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        // Must be read before initLableRecycle and loadDraft, since both use its option lists.
        content = (PublishhousepageBean.DataBean) getIntent().getSerializableExtra("content");
        initToolbarNav(toolbar);
        // Has to precede loadDraft, which sets show flags on lableList and then notifies
        // labaleAdapter; that adapter would still be null otherwise.
        initLableRecycle();
        loadDraft();
        // Reads basicsBean, so it must follow loadDraft. An empty serial number picks the first
        // title; any other value picks the second.
        toolbarTitle.setText(TextUtils.isEmpty(basicsBean.getSerial_number()) ? "发布房源" : "编辑房源");
    }

    /**
     * Coming back from step 3, the draft holds its photos too, so it is read again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Also replaces basicsBean with the stored copy and resets every tag's show flag to match
        // it.
        loadDraft();
    }

    /**
     * Rebuilds basicsBean from the stored JSON and pushes each value into the views. A null parse
     * result gets a fresh bean, and a null tag list gets an empty one, so the tag listener can add
     * and remove without null checks.
     */
    private void loadDraft() {
        basicsBean = new Gson().fromJson(SharedPreUtils.getInstance(this).getHouseSell(), PushErshoufangContentBean.class);
        if (basicsBean == null) {
            basicsBean = new PushErshoufangContentBean();
        }
        if (basicsBean.getLable() == null) {
            basicsBean.setLable(new ArrayList<>());
        }
        etTitle.setText(basicsBean.getTitile());
        etPrice.setText(basicsBean.getPrice());
        tvZhuangxiu.setText(PushErshoufangActivity1.textOf(content.getZhuangxiuleixing(), basicsBean.getZhuangxiuleixinId()));
        tvQudao.setText(PushErshoufangActivity1.textOf(content.getHuoququdao(), basicsBean.getQudaoId()));
        tvQuanlixingzhi.setText(PushErshoufangActivity1.textOf(content.getQuanlixingzhi(), basicsBean.getQuanlixinzhiId()));
        tvChanquannianxian.setText(PushErshoufangActivity1.textOf(content.getChanquannianxian(), basicsBean.getChanquannianxianId()));
        tvFangwunianxian.setText(PushErshoufangActivity1.textOf(content.getFangwunianxian(), basicsBean.getGoumainianxianId()));
        tvShifouweiyi.setText(PushErshoufangActivity1.textOf(content.getShifouweiyi(), basicsBean.getShifouweiyiId()));
        // A tag is marked exactly when its value is in the draft's list. For example, stored
        // values [a, c] mark only the entries whose values are a and c.
        for (PublishhousepageBean.DataBean.ContentBean lable : lableList) {
            lable.setShow(basicsBean.getLable().contains(lable.getValue()));
        }
        labaleAdapter.notifyDataSetChanged();
        // Fills the six summary views through the shared index mapping.
        for (int i = 0; i < TEXT_TITLES.length; i++) {
            textView(i).setText(text(i));
        }
    }

    private void initLableRecycle() {
        if (content.getTag_sale() != null) {
            lableList.addAll(content.getTag_sale());
        }
        // Four tags per row.
        rvLable.setLayoutManager(new GridLayoutManager(this, 4));
        labaleAdapter = new PushHouseLabaleAdapter(R.layout.item_search_lable, lableList);
        rvLable.setAdapter(labaleAdapter);
        // Tapping toggles a tag, but adding stops at five. With five values stored, tapping an
        // unselected tag only shows a toast, while tapping a selected one still removes it and
        // drops the count to four.
        labaleAdapter.setOnItemClickListener((adapter, view, position) -> {
            PublishhousepageBean.DataBean.ContentBean lable = lableList.get(position);
            if (!lable.isShow() && basicsBean.getLable().size() >= MAX_LABLE) {
                ToastUtils.show("至多选五个标签");
                return;
            }
            if (lable.isShow()) {
                basicsBean.getLable().remove(lable.getValue());
            } else {
                basicsBean.getLable().add(lable.getValue());
            }
            // The flag flips after the list change so both stay in step, and only the tapped row
            // is redrawn.
            lable.setShow(!lable.isShow());
            labaleAdapter.notifyItemChanged(position);
        });
    }

    /**
     * The array order must match TEXT_TITLES and the cases in text and setText.
     */
    private TextView textView(int index) {
        TextView[] views = {tvFwjs, tvXqjs, tvFjxx, tvFyys, tvYzxt, tvSfxq};
        return views[index];
    }

    /**
     * Indices 0 to 4 each have their own getter; 5 and any other value fall to the default.
     */
    private String text(int index) {
        switch (index) {
            case 0:
                return basicsBean.getFwjsMessage();
            case 1:
                return basicsBean.getXqjsMessage();
            case 2:
                return basicsBean.getFjxxMessage();
            case 3:
                return basicsBean.getFyysMessage();
            case 4:
                return basicsBean.getYzxtMessage();
            default:
                return basicsBean.getSfxqMessage();
        }
    }

    /**
     * Updates the bean and its summary view together, so the next save and the screen agree.
     */
    private void setText(int index, String text) {
        switch (index) {
            case 0:
                basicsBean.setFwjsMessage(text);
                break;
            case 1:
                basicsBean.setXqjsMessage(text);
                break;
            case 2:
                basicsBean.setFjxxMessage(text);
                break;
            case 3:
                basicsBean.setFyysMessage(text);
                break;
            case 4:
                basicsBean.setYzxtMessage(text);
                break;
            default:
                basicsBean.setSfxqMessage(text);
                break;
        }
        textView(index).setText(text);
    }

    /**
     * Sends the stored text, or an empty string when there is none, with the title as hint and a
     * 500 limit. For example, index 3 uses request code 203, which onActivityResult maps back to
     * index 3.
     */
    private void editText(int index) {
        startActivityForResult(new Intent(this, HouseMessageActivity.class)
                .putExtra("str", text(index) == null ? "" : text(index))
                .putExtra("hint", TEXT_TITLES[index])
                .putExtra("maxLenth", 500), CODE_TEXT + index);
    }

    /**
     * Opens a one-list picker over options. On confirm, field chooses which basicsBean id receives
     * the chosen option's value: 0 to 4 each have a case, and 5 uses the default. target then
     * shows that option's text1. A null or empty list returns without opening anything and leaves
     * the field unchanged.
     */
    private void pick(String title, List<PublishhousepageBean.DataBean.ContentBean> options, TextView target, int field) {
        if (options == null || options.isEmpty()) {
            return;
        }
        OptionsPickerView<PublishhousepageBean.DataBean.ContentBean> picker = new OptionsPickerBuilder(this, (o1, o2, o3, v) -> {
            // Only the first column's index is read, since setPicker is given a single list.
            String value = options.get(o1).getValue();
            switch (field) {
                case 0:
                    basicsBean.setZhuangxiuleixinId(value);
                    break;
                case 1:
                    basicsBean.setQudaoId(value);
                    break;
                case 2:
                    basicsBean.setQuanlixinzhiId(value);
                    break;
                case 3:
                    basicsBean.setChanquannianxianId(value);
                    break;
                case 4:
                    basicsBean.setGoumainianxianId(value);
                    break;
                default:
                    basicsBean.setShifouweiyiId(value);
                    break;
            }
            target.setText(options.get(o1).getText1());
        }).setCancelColor(getResources().getColor(R.color.character_dark))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .build();
        picker.setTitleText(title);
        picker.setPicker(options);
        picker.show();
    }

    /**
     * Dispatches by view id. Six rows open pickers, passing the field numbers that pick maps to
     * setters. Six rows open the text editor with indices that match TEXT_TITLES. tv_last closes
     * this page, and tv_next validates and then moves on.
     */
    @OnClick({R.id.ll_zhuangxiu, R.id.ll_qudao, R.id.ll_quanlixingzhi, R.id.ll_chanquannianxian, R.id.ll_fangwunianxian,
            R.id.ll_shifouweiyi, R.id.ll_fwjs, R.id.ll_xqjs, R.id.ll_fjxx, R.id.ll_fyys, R.id.ll_yzxt, R.id.ll_sfxq,
            R.id.tv_last, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zhuangxiu:
                pick("装修", content.getZhuangxiuleixing(), tvZhuangxiu, 0);
                break;
            case R.id.ll_qudao:
                pick("获取渠道", content.getHuoququdao(), tvQudao, 1);
                break;
            case R.id.ll_quanlixingzhi:
                pick("权利性质", content.getQuanlixingzhi(), tvQuanlixingzhi, 2);
                break;
            case R.id.ll_chanquannianxian:
                pick("产权年限", content.getChanquannianxian(), tvChanquannianxian, 3);
                break;
            case R.id.ll_fangwunianxian:
                pick("房屋年限", content.getFangwunianxian(), tvFangwunianxian, 4);
                break;
            case R.id.ll_shifouweiyi:
                pick("是否唯一", content.getShifouweiyi(), tvShifouweiyi, 5);
                break;
            case R.id.ll_fwjs:
                editText(0);
                break;
            case R.id.ll_xqjs:
                editText(1);
                break;
            case R.id.ll_fjxx:
                editText(2);
                break;
            case R.id.ll_fyys:
                editText(3);
                break;
            case R.id.ll_yzxt:
                editText(4);
                break;
            case R.id.ll_sfxq:
                editText(5);
                break;
            case R.id.tv_last:
                finish();
                break;
            case R.id.tv_next:
                // The typed title and price are copied into the bean first; otherwise the checks
                // below would see the values from the last save.
                readInputs();
                // Checks run in order and stop at the first failure: title, then price, then
                // getZhuangxiuleixinId. The other pickers, the tags and the texts are not required
                // here.
                if (TextUtils.isEmpty(basicsBean.getTitile())) {
                    ToastUtils.show("请输入房源标题");
                } else if (TextUtils.isEmpty(basicsBean.getPrice())) {
                    ToastUtils.show("请输入总价");
                } else if (TextUtils.isEmpty(basicsBean.getZhuangxiuleixinId())) {
                    ToastUtils.show("请选择装修");
                } else {
                    // Saved before the next page starts, so the stored draft already holds this
                    // page's values when that page opens.
                    SharedPreUtils.getInstance(this).saveHouseSell(new Gson().toJson(basicsBean));
                    // putExtras copies all of this page's intent extras, "content" included, onto
                    // the next page's intent.
                    startActivity(new Intent(this, PushErshoufangActivity3.class).putExtras(getIntent()));
                }
                break;
        }
    }

    /**
     * Only the two EditText values need reading here; every other field is written into the bean
     * at the moment it changes.
     */
    private void readInputs() {
        basicsBean.setTitile(etTitle.getText().toString().trim());
        basicsBean.setPrice(etPrice.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 200 to 205 map to indices 0 to 5. Any other code is ignored (for example,
        // 199 gives -1), as are non-OK results and null data.
        int index = requestCode - CODE_TEXT;
        if (resultCode == Activity.RESULT_OK && data != null && index >= 0 && index < TEXT_TITLES.length) {
            setText(index, data.getStringExtra(HouseMessageActivity.STARTHOUSEMESSAGE));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Copies the typed text into the bean before saving, so leaving the page keeps it;
        // onRestart's loadDraft reads this same save back.
        readInputs();
        SharedPreUtils.getInstance(this).saveHouseSell(new Gson().toJson(basicsBean));
    }

    /**
     * No loading dialog is shown on this page; both hooks are left empty.
     */
    @Override
    public void showLoadingDialog(String text) {
    }

    @Override
    public void dismissLoadingDialog(String text) {
    }
}
