/*
 * Reads the recommendation from the intent into person, fills the header from it, then loads the
 * flow log into flowList, which flowAdapter shows. The card icon and the call icon act on person's
 * fields; the two buttons in llSetting call handle, which on success updates person and the header
 * in place, hides the buttons and calls getFlowList again. Both requests show the progress dialog
 * while they run and report failures through dismissLoadingDialog or StateUtils.codeAnalysis.
 */
package veldetor.agent.room.personal.ui.activity.bounty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.JingjirenCardActivity;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyPersonFlowListBean;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyPersonListBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐详情: one agent's recommendation for a bounty ("person_data"), its flow log, and for the
 * bounty's publisher, while it waits, the buttons that mark it a valid or an invalid clue.
 * "selfPersonnelSerialNumber" tells who published the bounty: the details screen passes the
 * publisher's serial number, the publisher's full list of recommenders passes "self".
 */
public class BountyPersonDetailActivty extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_start_details)
    TextView tvStartDetails;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @BindView(R.id.tv_mendian)
    TextView tvMendian;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.iv_mingpian)
    ImageView ivMingpian;
    @BindView(R.id.rv_genjin_status)
    RecyclerView rvGenjinStatus;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;
    @BindView(R.id.tv_toolbar_other)
    TextView tvToolbarOther;
    @BindView(R.id.iv_toolbar_other)
    ImageView ivToolbarOther;
    @BindView(R.id.ll_commint)
    LinearLayout llCommint;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_commint)
    TextView tvCommint;

    /**
     * Read once in onCreate and changed in place by handle, so it matches the header after a
     * decision.
     */
    private BountyPersonListBean.DataBean.ListBean person;
    /**
     * The same instance the adapter is built on, so getFlowList refills it rather than replacing
     * it.
     */
    private List<BountyPersonFlowListBean.DataBean.ListBean> flowList = new ArrayList<>();
    private BaseQuickAdapter<BountyPersonFlowListBean.DataBean.ListBean, BaseViewHolder> flowAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // ButterKnife.bind looks the views up in the window, so it has to come after
        // setContentView.
        setContentView(R.layout.activity_bounty_person_detail);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        initToolbarNav(toolbar);
        toolbarTitle.setText("推荐详情");

        // The extra is required: every later step reads person without a null check.
        person = (BountyPersonListBean.DataBean.ListBean) getIntent().getSerializableExtra("person_data");
        String publisher = getIntent().getStringExtra("selfPersonnelSerialNumber");
        // The constant comes first so a missing extra (null) yields false instead of failing; for
        // example publisher "A12" with the user's serial number "A12" gives true, and a null
        // publisher gives false.
        boolean isPublisher = "self".equals(publisher) || user.getPersonnel_serial_number().equals(publisher);

        Glide.with(this).load(person.getTouxiang_image()).placeholder(R.drawable.ico_head_portrait).error(R.drawable.ico_head_portrait).into(ivHead);
        tvName.setText(person.getAgent_name());
        tvZhiwei.setText(person.getZhiwei());
        // Shop and store names joined by a full-width colon; a null name prints as "null" through
        // string concatenation.
        tvMendian.setText(person.getShop_name() + "：" + person.getStore_name());
        tvCreateTime.setText(person.getCreate_time());
        tvStatus.setText(person.getClue_state_name());
        tvStartDetails.setVisibility(View.GONE);
        // TextUtils.isEmpty also treats null as empty, so a missing card shows the no-card icon
        // and the click below shows a toast instead of opening the card screen.
        ivMingpian.setImageResource(TextUtils.isEmpty(person.getJingjiren_image()) ? R.drawable.no_agent_card : R.drawable.mingpian);
        ivMingpian.setOnClickListener(v -> {
            if (TextUtils.isEmpty(person.getJingjiren_image())) {
                ToastUtils.show("该经纪人未上传经纪人信息卡");
            } else {
                startActivity(new Intent(this, JingjirenCardActivity.class).putExtra("jingjirenKapian", person.getJingjiren_image()));
            }
        });
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        ivCall.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + person.getMobile()))));
        // Only the publisher decides, and only once.
        llSetting.setVisibility(isPublisher && "wait".equals(person.getClue_state()) ? View.VISIBLE : View.GONE);

        rvGenjinStatus.setLayoutManager(new LinearLayoutManager(this));
        // Each log row shows the entry's content and its create_time.
        flowAdapter = new BaseQuickAdapter<BountyPersonFlowListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_bounty_flow, flowList) {
            @Override
            protected void convert(BaseViewHolder helper, BountyPersonFlowListBean.DataBean.ListBean item) {
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_create_time, item.getCreate_time());
            }
        };
        rvGenjinStatus.setAdapter(flowAdapter);
        // The log loads as soon as the screen is built, keyed by person's bounty_info_id.
        getFlowList();
    }

    /**
     * Reloads the whole log. On success the list is cleared and refilled, so a call after handle
     * replaces the rows rather than appending to them; a null list from the server leaves the log
     * empty.
     */
    private void getFlowList() {
        Api.getInstance().getBountyPersonFlowList(person.getBounty_info_id())
                .compose(RxScheduler.<BountyPersonFlowListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("流转记录"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        flowList.clear();
                        if (bean.getData().getList() != null) {
                            flowList.addAll(bean.getData().getList());
                        }
                        flowAdapter.setNewData(flowList);
                    } else {
                        // On a nonzero code, StateUtils.codeAnalysis gets the code and the
                        // server's msg, and the log keeps the rows it already showed.
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    // For a network or parse error, the text from ExceptionHelper goes to
                    // dismissLoadingDialog, which toasts it when it is not empty.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    /**
     * Maps the two llSetting buttons to clue states: ll_cancle sends "invalid" and ll_commint
     * "valid", each with its own button label as the state name shown afterwards.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cancle:
                handle("invalid", tvCancle.getText().toString());
                break;
            case R.id.ll_commint:
                handle("valid", tvCommint.getText().toString());
                break;
        }
    }

    /**
     * Marks the recommendation (clue_state valid or invalid); the state shown becomes the label of
     * the button pressed and the log is read again.
     */
    private void handle(String clueState, String stateName) {
        Api.getInstance().getBountyStatus(person.getBounty_info_id(), clueState)
                .compose(RxScheduler.<BountyPersonListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("处理推荐"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // The local copy changes only after code 0; on failure the buttons stay,
                        // so the user can try again.
                        person.setClue_state(clueState);
                        person.setClue_state_name(stateName);
                        tvStatus.setText(stateName);
                        // Hiding llSetting limits the decision to one per screen, in line with the
                        // wait-only rule applied in onCreate.
                        llSetting.setVisibility(View.GONE);
                        // Fetched again so the log shows the server's state after the change.
                        getFlowList();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The label is ignored; both requests use the same progress dialog.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty msg marks success and closes quietly; any other text is a failure, shown as
        // "请求失败" followed by that text.
        if (msg.length() > 0) {
            Toast.makeText(this, "请求失败" + msg, Toast.LENGTH_SHORT).show();
        }
    }
}
