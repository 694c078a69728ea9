/*
 * Keeps the form in its fields plus two choice strings, house_type and reward_type, which the chip
 * clicks set; selectReward also shows or hides the amount rows. Pictures take a separate path: the
 * album result is compressed with Luban and uploaded, and each returned address is added to
 * imageUrls. pushBounty checks the form in a fixed order, builds the request map from the trimmed
 * text, the two choices and the joined addresses, and posts it. Every request shares the progress
 * dialog and the failure toast of dismissLoadingDialog.
 */
package veldetor.agent.room.personal.ui.activity.bounty;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.bounty.adapter.BountyDetailsImageAdapter;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布悬赏: the customer's need (what, where, size, budget), the reward for a valid clue and/or a
 * deal, a note and pictures, posted through pushBounty. A reward kind the bounty does not pay is
 * sent as "0", the server's mark for none. On success the screen closes with RESULT_OK and the
 * caller reloads its list.
 */
public class PushBountyActivity extends BaseActivity {

    /**
     * The request code onActivityResult accepts as a picked picture; results with any other code
     * are ignored.
     */
    private static final int REQUEST_ALBUM = 2;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_type_xinfang)
    TextView tvTypeXinfang;
    @BindView(R.id.tv_type_ershoufang)
    TextView tvTypeErshoufang;
    @BindView(R.id.tv_type_zufang)
    TextView tvTypeZufang;
    @BindView(R.id.tv_type_office)
    TextView tvTypeOffice;
    @BindView(R.id.et_community)
    EditText etCommunity;
    @BindView(R.id.et_room)
    EditText etRoom;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_reward_clue)
    TextView tvRewardClue;
    @BindView(R.id.tv_reward_deal)
    TextView tvRewardDeal;
    @BindView(R.id.tv_reward_all)
    TextView tvRewardAll;
    @BindView(R.id.ll_clue_money)
    LinearLayout llClueMoney;
    @BindView(R.id.et_clue_money)
    EditText etClueMoney;
    @BindView(R.id.ll_deal_money)
    LinearLayout llDealMoney;
    @BindView(R.id.et_deal_money)
    EditText etDealMoney;
    @BindView(R.id.et_deal_ratio)
    EditText etDealRatio;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;

    /** xinfang, ershoufang, zufang or office_building; null until one is picked. */
    private String house_type;
    /** clue (a valid clue pays), deal (a deal pays) or all (both); null until one is picked. */
    private String reward_type;
    /**
     * Addresses from successful uploads, in the order the uploads finished; joined with commas
     * both for the request and for the preview adapter.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_push_bounty);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        initToolbarNav(toolbar);
        toolbarTitle.setText("发布悬赏");
        // The pictures show in one horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvImages.setLayoutManager(layoutManager);
    }

    @OnClick({R.id.tv_type_xinfang, R.id.tv_type_ershoufang, R.id.tv_type_zufang, R.id.tv_type_office,
            R.id.tv_reward_clue, R.id.tv_reward_deal, R.id.tv_reward_all, R.id.tv_add_image, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type_xinfang:
                selectHouseType(view, "xinfang");
                break;
            case R.id.tv_type_ershoufang:
                selectHouseType(view, "ershoufang");
                break;
            case R.id.tv_type_zufang:
                selectHouseType(view, "zufang");
                break;
            case R.id.tv_type_office:
                selectHouseType(view, "office_building");
                break;
            case R.id.tv_reward_clue:
                selectReward(view, "clue");
                break;
            case R.id.tv_reward_deal:
                selectReward(view, "deal");
                break;
            case R.id.tv_reward_all:
                selectReward(view, "all");
                break;
            case R.id.tv_add_image:
                IntentUtils.takeSd(this);
                break;
            case R.id.btn_commit:
                pushBounty();
                break;
        }
    }

    /**
     * Single choice among four chips, matched by identity: tapping tv_type_zufang sets house_type
     * to "zufang", selects that chip and clears the other three.
     */
    private void selectHouseType(View chip, String type) {
        house_type = type;
        tvTypeXinfang.setSelected(chip == tvTypeXinfang);
        tvTypeErshoufang.setSelected(chip == tvTypeErshoufang);
        tvTypeZufang.setSelected(chip == tvTypeZufang);
        tvTypeOffice.setSelected(chip == tvTypeOffice);
    }

    /**
     * The same single choice for the reward kind. "clue" hides the deal row, "deal" hides the clue
     * row, and "all" shows both.
     */
    private void selectReward(View chip, String type) {
        reward_type = type;
        tvRewardClue.setSelected(chip == tvRewardClue);
        tvRewardDeal.setSelected(chip == tvRewardDeal);
        tvRewardAll.setSelected(chip == tvRewardAll);
        // A hidden row keeps any text typed earlier; pushBounty ignores that text because it goes
        // by reward_type, not by visibility.
        llClueMoney.setVisibility("deal".equals(type) ? View.GONE : View.VISIBLE);
        llDealMoney.setVisibility("clue".equals(type) ? View.GONE : View.VISIBLE);
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty in every check.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Refuses the form with a toast naming the first field left empty; else posts it.
     */
    private void pushBounty() {
        // The first failing check wins, in this order: title, type, community, room, area, budget,
        // reward kind, the amounts the kind needs, then the note. For example, reward "deal" with
        // both deal money and ratio empty stops at the deal message, and the clue amount is never
        // checked.
        String refused = null;
        if (text(etTitle).isEmpty()) {
            refused = "请输入悬赏标题";
        } else if (house_type == null) {
            refused = "请选择意向类型";
        } else if (text(etCommunity).isEmpty()) {
            refused = "请输入意向小区";
        } else if (text(etRoom).isEmpty()) {
            refused = "请输入户型";
        } else if (text(etArea).isEmpty()) {
            refused = "请输入面积";
        } else if (text(etMoney).isEmpty()) {
            refused = "请输入预算";
        } else if (reward_type == null) {
            refused = "请选择奖励方式";
        } else if (!"deal".equals(reward_type) && text(etClueMoney).isEmpty()) {
            refused = "请输入有效线索奖励金额";
        } else if (!"clue".equals(reward_type) && text(etDealMoney).isEmpty() && text(etDealRatio).isEmpty()) {
            refused = "请输入成交奖励金额或佣金比例";
        } else if (text(etDetail).isEmpty()) {
            refused = "请输入悬赏说明";
        }
        if (refused != null) {
            ToastUtils.show(refused);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("title", text(etTitle));
        map.put("house_type", house_type);
        map.put("community_name", text(etCommunity));
        map.put("room", text(etRoom));
        map.put("area", text(etArea));
        map.put("money", text(etMoney));
        map.put("reward_type", reward_type);
        map.put("clue_money", "deal".equals(reward_type) ? "0" : text(etClueMoney));
        // Example: "all" with clue 200, deal money empty and ratio 1.5 sends clue_money "200",
        // deal_money "0" and deal_ratio "1.5".
        map.put("deal_money", "clue".equals(reward_type) || text(etDealMoney).isEmpty() ? "0" : text(etDealMoney));
        map.put("deal_ratio", "clue".equals(reward_type) || text(etDealRatio).isEmpty() ? "0" : text(etDealRatio));
        map.put("detail", text(etDetail));
        // With no pictures this is an empty string; otherwise the addresses separated by commas.
        map.put("image_urls", TextUtils.join(",", imageUrls));
        Api.getInstance().pushBounty(map)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("发布悬赏"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        ToastUtils.show("发布成功");
                        // The result is set before finish so the caller receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data for REQUEST_ALBUM goes on; a cancelled pick returns
        // here.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null) {
            return;
        }
        File picked = IntentUtils.getFileFromUri(data.getData(), this);
        // If the Uri gives no file, the pick ends without a message.
        if (picked == null) {
            return;
        }
        // ignoreBy(100) is Luban's size threshold, in KB, below which the file is not compressed;
        // the listener then uploads whatever file Luban returns.
        Luban.with(this)
                .load(picked)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        upload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression ends here: nothing is uploaded and imageUrls is
                        // unchanged.
                        ToastUtils.show("图片处理失败");
                    }
                }).launch();
    }

    /**
     * Uploads one picture; its address joins the row shown under the form.
     */
    private void upload(File file) {
        // The file is sent as the multipart part "image" under its own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        // Besides the part, the call sends the user's token, "Android" followed by the SDK level,
        // the app version and the current time in seconds, with the other arguments as written.
        Api.getInstance()
                .uploadImages(body, user.getToken(), "1", "Android " + Build.VERSION.SDK, Constant.VERSION,
                        System.currentTimeMillis() / 1000 + "", "0", "YOUR_UPLOAD_SECRET")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("上传图片"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // Only code 0 adds the returned address; a failed upload leaves both the
                        // list and the preview unchanged.
                        imageUrls.add(bean.getData().getImage());
                        // After each upload the preview adapter is rebuilt from the whole joined
                        // list, rather than being told about one new item.
                        rvImages.setAdapter(new BountyDetailsImageAdapter(this, TextUtils.join(",", imageUrls)));
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The label is ignored; all three requests use one progress dialog.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // Empty text marks success; otherwise the failure text is toasted after "请求失败".
        if (msg.length() > 0) {
            Toast.makeText(this, "请求失败" + msg, Toast.LENGTH_SHORT).show();
        }
    }
}
