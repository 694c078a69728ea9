/*
 * Shows the details of one bounty, picked by the "bounty_id" intent extra, and adapts the page to
 * whether the signed-in user published it. onCreate binds views, sets up the toolbar and the
 * recommender list, then requests the details. The details callback fills the views, stores the
 * publisher's serial number, sets isLoad and starts one of two recommender-list requests, and
 * onResume repeats that choice on later returns. The bottom button's label doubles as state: the
 * click handler compares its text to pick recommend, close or reopen. Every request goes into one
 * CompositeDisposable that onDestroy clears.
 */
package veldetor.agent.room.personal.ui.activity.bounty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.JingjirenCardActivity;
import veldetor.agent.room.personal.ui.activity.bounty.adapter.BountyDetailsImageAdapter;
import veldetor.agent.room.personal.ui.activity.bounty.adapter.BountyPersonAdapter;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyDetailsBean;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyPersonListBean;
import veldetor.agent.room.personal.ui.activity.liebian.model.ShareBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CircleImageView;
import veldetor.agent.room.personal.view.HintSmileDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/***
 * 悬赏详情
 */
public class BountyDetailsActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_other)
    ImageView ivToolbarOther;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_creat_time)
    TextView tvCreatTime;
    @BindView(R.id.tv_tuijian_price)
    TextView tvTuijianPrice;
    @BindView(R.id.tv_yongjing)
    TextView tvYongjing;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mendian)
    TextView tvMendian;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_mingpian)
    ImageView ivMingpian;
    @BindView(R.id.rent_budget)
    TextView rent_budget;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.tv_yixiang)
    TextView tvYixiang;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_buy_yusuan)
    TextView tvBuyYusuan;
    @BindView(R.id.tv_house_area)
    TextView tvHouseArea;
    @BindView(R.id.ll_chengjiao)
    LinearLayout llChengjiao;
    @BindView(R.id.ll_youxiao)
    LinearLayout llYouxiao;
    @BindView(R.id.tv_bounty_msg)
    TextView tvBountyMsg;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.ll_faburen)
    RelativeLayout llFaburen;
    @BindView(R.id.ll_tuijianren)
    LinearLayout llTuijianren;
    @BindView(R.id.tv_start_tuijianren)
    TextView tvStartTuijianren;
    @BindView(R.id.rv_tuijianren)
    RecyclerView rvTuijianren;
    @BindView(R.id.ll_faburen2)
    TextView llFaburen2;

    /**
     * Stays null until the details response arrives, because its image list comes from that
     * response.
     */
    private BountyDetailsImageAdapter bountyDetailsImageAdapter;
    /**
     * Card image from the details response; an empty value means the agent has no card, which both
     * the card icon and its click handler check.
     */
    private String jingjiren_image;
    /**
     * Taken from the intent in onCreate and sent with every request here, including the share and
     * state-switch calls.
     */
    private String bounty_id;
    /**
     * Serial number of the bounty's publisher, compared with the signed-in user's to choose which
     * recommender list to load; it stays null until the details load.
     */
    private String selfPersonnelSerialNumber;
    /**
     * Holds the details' house_type, which initView compares with "office_building" to choose the
     * rent or purchase budget label.
     */
    private String office_building;
    /**
     * Set only after a successful details response, so onResume refreshes the list only once the
     * publisher's serial number is known; the first onResume after onCreate skips because the
     * request is still pending.
     */
    private boolean isLoad = false;
    /**
     * Collects every subscription made here so that clearing it in onDestroy disposes pending
     * requests before their callbacks can touch views.
     */
    private final CompositeDisposable requestDisposables = new CompositeDisposable();

    private BountyPersonAdapter bountyPersonAdapter;
    /**
     * Backing list given to the adapter once; both list fetches clear and refill this same
     * instance with at most three entries, and item clicks index into it.
     */
    List<BountyPersonListBean.DataBean.ListBean> bountyPersonList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status is requested before the content view is set, and the status bar is
        // then tinted white to sit over the layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_bounty_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must come before initToolbar and initTuijianRenRecycle, which use the bound
        // views.
        unbinder = ButterKnife.bind(this);
        bounty_id = getIntent().getStringExtra("bounty_id");
        initToolbar();
        initTuijianRenRecycle();
        // Runs last because its success path calls into the recommender adapter that
        // initTuijianRenRecycle has just created.
        getBountyData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the recommender list whenever the page comes back to the front, for example
        // after viewing a recommender or the full list.
        if (isLoad) {
            // Same owner test as initView: the publisher sees every recommender, while others see
            // their own recommendations.
            if (selfPersonnelSerialNumber.equals(user.getPersonnel_serial_number())) {
                getBountyPersonList();
            } else {
                getBountyPersonListByme();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so in-flight requests stop before the activity finishes tearing
        // down.
        requestDisposables.clear();
        super.onDestroy();
    }

    private void initTuijianRenRecycle() {
        // Vertical list of recommenders, bound once to bountyPersonList; later fetches refresh it
        // through setNewData.
        rvTuijianren.setLayoutManager(new LinearLayoutManager(this));
        bountyPersonAdapter = new BountyPersonAdapter(R.layout.item_bounty_personnel, bountyPersonList);
        rvTuijianren.setAdapter(bountyPersonAdapter);
        bountyPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the details child view reacts; position indexes bountyPersonList, so it
                // selects among the at most three entries currently shown.
                if (view.getId() == R.id.tv_start_details) {
                    BountyDetailsActivity.this.startActivity(new Intent(BountyDetailsActivity.this, BountyPersonDetailActivty.class)
                            .putExtra("selfPersonnelSerialNumber", selfPersonnelSerialNumber)
                            .putExtra("person_data", bountyPersonList.get(position)));
                }
            }
        });
    }


    /**
     * Loads the bounty details through the shared Rx pipeline: the loading dialog shows on
     * subscribe, results are handled on the main thread, and failures are turned into a toast by
     * dismissLoadingDialog.
     */
    private void getBountyData() {
        //            悬赏详情
        requestDisposables.add(Api.getInstance().getBountyDetails(bounty_id)
                .compose(RxScheduler.<BountyDetailsBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("悬赏详情");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Code 0 is success; any other code is handed to StateUtils together with the
                    // server message.
                    if (bean.getCode() == 0) {
                        // isLoad is set before initView runs, so an onResume that arrives after
                        // this callback refreshes the list.
                        isLoad = true;
                        // Must be set before initView, which reads office_building when it picks
                        // the budget label.
                        office_building = bean.getData().getHouse_type();
                        initView(bean.getData());
                        // The image strip gets a new adapter on each successful response and
                        // scrolls horizontally.
                        bountyDetailsImageAdapter = new BountyDetailsImageAdapter(this, bean.getData().getImage_urls_name());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(bountyDetailsImageAdapter);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    // The exception text is non-empty on this path, so dismissLoadingDialog also
                    // shows a failure toast.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                }));
    }

    /**
     * Fills every detail view from one response and decides which recommender list to load and
     * what the bottom button offers.
     */
    private void initView(BountyDetailsBean.DataBean data) {
        selfPersonnelSerialNumber = data.getPersonnel_serial_number();

        jingjiren_image = data.getJingjiren_image();
        // When the signed-in user is the publisher, the publisher block is hidden and the button
        // becomes a close/open switch; otherwise it offers a recommendation.
        if (data.getPersonnel_serial_number().equals(user.getPersonnel_serial_number())) {
            llFaburen.setVisibility(View.GONE);
            llFaburen2.setVisibility(View.GONE);
            // A state of "normal" offers closing, and any other state offers reopening;
            // onViewClicked later reads this exact label to choose the request.
            btnLogin.setText(data.getState().equals("normal") ? "关闭悬赏" : "开启悬赏");
            getBountyPersonList();
        } else {
            llFaburen.setVisibility(View.VISIBLE);
            llFaburen2.setVisibility(View.VISIBLE);
            btnLogin.setText("立即推荐");
            getBountyPersonListByme();
        }

        // The card icon only shows whether a card exists; the image itself opens in
        // JingjirenCardActivity on click.
        if (StringUtil.isEmpty(jingjiren_image)) {
            ivMingpian.setImageResource(R.drawable.no_agent_card);
        } else {
            ivMingpian.setImageResource(R.drawable.mingpian);
        }
        tvTitle.setText(data.getTitle());
        tvCreatTime.setText("发布时间：" + data.getCreate_time());
        // The clue reward row is hidden only when the clue money string is exactly "0".
        llYouxiao.setVisibility(data.getClue_money().equals("0") ? View.GONE : View.VISIBLE);
        // The deal row is hidden only when the deal money is "0" and the deal ratio is zero;
        // either one being set keeps it visible.
        llChengjiao.setVisibility((data.getDeal_money().equals("0") && data.getDeal_ratio() == 0) ? View.GONE : View.VISIBLE);

        double deal_ratio = data.getDeal_ratio();
        tvTuijianPrice.setText("¥" + data.getClue_money());
        // Reward type picks the commission text: "clue" shows the deal money, "deal" shows the
        // money and then lets a positive ratio overwrite it, and "all" shows the ratio unless it
        // is zero. With type "deal", money "500" and ratio 3, the percent text wins because it is
        // set second. Any other type leaves the text unchanged.
        if ("clue".equals(data.getReward_type())) {
            tvYongjing.setText("¥" + data.getDeal_money());
        } else if ("deal".equals(data.getReward_type())) {
            if (!data.getDeal_money().equals("0")) {
                tvYongjing.setText("¥" + data.getDeal_money());
            }
            if (data.getDeal_ratio() > 0) {
                tvYongjing.setText("佣金" + StringUtil.formatDoubleUp(deal_ratio) + "%");
            }

        } else if ("all".equals(data.getReward_type())) {

            if (data.getDeal_ratio() == 0) {
                tvYongjing.setText("¥" + data.getDeal_money());
            } else {
                tvYongjing.setText(StringUtil.formatDoubleUp(deal_ratio) + "%");
            }
        }
        // The default avatar is shown while the image loads and also if loading fails.
        Glide.with(this).load(data.getTouxiang_image()).placeholder(R.drawable.ico_head_portrait).error(R.drawable.ico_head_portrait).into(ivHead);
        tvName.setText(data.getAgent_name());
        // Shop and store names are joined as "shop：store"; with only a store the text starts with
        // the separator, and with neither it is empty.
        String mdfrom = "";
        if (!TextUtils.isEmpty(data.getShop_name())) {
            mdfrom = data.getShop_name();
        }
        if (!TextUtils.isEmpty(data.getStore_name())) {
            mdfrom += "：" + data.getStore_name();
        }
        tvMendian.setText(mdfrom);
        // Province, city and district are joined with dashes.
        tvAddress.setText(data.getProvince_name() + "-" + data.getCity_name() + "-" + data.getDistrict_name());
        // Office buildings get the rent budget label; every other house type gets the purchase
        // budget label.
        if (office_building.equals("office_building")) {
            rent_budget.setText("租房预算：");
        } else {
            rent_budget.setText("购房预算：");
        }
        tvHouseName.setText(data.getCommunity_name());
        tvYixiang.setText(data.getHouse_type_name());
        tvHouseArea.setText(data.getArea_name());
        tvHouseType.setText(data.getRoom_name());
        tvBuyYusuan.setText(data.getMoney_name());
        tvBountyMsg.setText(data.getDetail());

    }

    /**
     * Loads all recommenders for the publisher's view; the list and its more link become visible
     * only when the response has entries.
     */
    private void getBountyPersonList() {
        //悬赏详情-推荐人列表
        requestDisposables.add(Api.getInstance().getBountyPersonList(bounty_id)
                .compose(RxScheduler.<BountyPersonListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("悬赏推荐人列表");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // A null or empty list leaves the section and any earlier entries exactly
                        // as they were.
                        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            llTuijianren.setVisibility(View.VISIBLE);
                            bountyPersonList.clear();
                            // With more than three recommenders only the first three are shown and
                            // the more link is revealed, so five entries show three plus the link;
                            // three or fewer are all shown.
                            if (bean.getData().getList().size() > 3) {
                                tvStartTuijianren.setVisibility(View.VISIBLE);
                                bountyPersonList.add(bean.getData().getList().get(0));
                                bountyPersonList.add(bean.getData().getList().get(1));
                                bountyPersonList.add(bean.getData().getList().get(2));

                            } else {
                                bountyPersonList.addAll(bean.getData().getList());
                            }
                            // Hands the same shared list back to the adapter so the refill is
                            // drawn.
                            bountyPersonAdapter.setNewData(bountyPersonList);
                        }

                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                }));
    }

    /**
     * Same display rules as getBountyPersonList, but the request returns the current user's own
     * recommendations for this bounty.
     */
    private void getBountyPersonListByme() {
        //悬赏详情-推荐人列表
        requestDisposables.add(Api.getInstance().getBountyPersonListByMe(bounty_id)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("悬赏推荐人列表");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            llTuijianren.setVisibility(View.VISIBLE);
                            bountyPersonList.clear();
                            // The more link opens the full list by bounty id only, while this
                            // preview holds the first three entries.
                            if (bean.getData().getList().size() > 3) {
                                tvStartTuijianren.setVisibility(View.VISIBLE);
                                bountyPersonList.add(bean.getData().getList().get(0));
                                bountyPersonList.add(bean.getData().getList().get(1));
                                bountyPersonList.add(bean.getData().getList().get(2));
                            } else {
                                bountyPersonList.addAll(bean.getData().getList());
                            }
                            bountyPersonAdapter.setNewData(bountyPersonList);
                        }

                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                }));
    }

    /**
     * Sets up the back navigation and title, and turns the spare toolbar icon into the share
     * button.
     */
    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("悬赏详情");
        ivToolbarOther.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = ivToolbarOther.getLayoutParams();
        // LayoutParams sizes are in pixels, so the icon is 50 by 50 pixels whatever the screen
        // density.
        layoutParams.width = 50;
        layoutParams.height = 50;
        ivToolbarOther.setLayoutParams(layoutParams);
        ivToolbarOther.setImageResource(R.drawable.fenxiang);

    }

    /**
     * The message is ignored; every request shows the same progress dialog.
     */
    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if (msg.length() > 0) {
            Toast.makeText(this, "请求失败" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Single handler for the card icon, the share icon, the bottom button and the more link,
     * dispatched by view id.
     */
    @OnClick({R.id.iv_mingpian, R.id.iv_toolbar_other, R.id.btn_login, R.id.tv_start_tuijianren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The action is chosen from the label that initView or closeBounty last set, so
                // the label text and these comparisons have to stay identical.
                if (btnLogin.getText().toString().equals("立即推荐")) {
                    bountyAtOnceRecommend();

                } else if (btnLogin.getText().toString().equals("关闭悬赏")) {
                    // Argument 0 closes the bounty and 1 reopens it.
                    closeBounty(0);
                } else if (btnLogin.getText().toString().equals("开启悬赏")) {
                    closeBounty(1);
                }
                break;
            case R.id.iv_mingpian:
                // Without a card image only a toast is shown and no screen is opened.
                if (TextUtils.isEmpty(jingjiren_image)) {
                    ToastUtils.show("该经纪人未上传经纪人信息卡");
                } else {
                    Intent intent = new Intent(this, JingjirenCardActivity.class);
                    intent.putExtra("jingjirenKapian", jingjiren_image);
                    startActivity(intent);
                }
                break;
            case R.id.tv_start_tuijianren:
                startActivity(new Intent(this, BountyPersonMoreActivity.class)
                        .putExtra("bounty_id", bounty_id));
                break;
            case R.id.iv_toolbar_other:
                // Requests share data for this bounty with the "award_details" type, then opens
                // the share board with the result.
                requestDisposables.add(Api.getInstance().getShare(bounty_id, "award_details", "", "")
                        .compose(RxScheduler.<ShareBean>observableTransformer())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                showLoadingDialog("分享");
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            dismissLoadingDialog("");
                            if (bean.getCode() == 0) {
                                fenxiang(bean.getData());
                            } else {
                                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                            }
                        }, e -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                        }));
                break;
        }

    }

    /**
     * Opens a share board that lists only WeChat and builds the shared item when an entry is
     * tapped.
     */
    private void fenxiang(ShareBean.DataBean data) {
        new ShareAction(this)
                .withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // A "wxsession" target with a mini-program id gets a mini-program card;
                        // any other target, or an empty id, falls back to a web link.
                        if (share_media.getName().equals("wxsession") && !TextUtils.isEmpty(data.getXcx_origin_id())) {
                            // 创建微信小程序
                            UMImage image = new UMImage(BountyDetailsActivity.this, data.getImage_200());
                            //网页链接
                            UMMin umMin = new UMMin(data.getH5_url());
                            // The mini-program card uses the 200-size image as its thumbnail,
                            // while the web link uses the plain image.
                            umMin.setThumb(image);  //缩略图
                            umMin.setTitle(data.getTitle());
                            // An empty introduction is replaced by a single space rather than
                            // passed through.
                            umMin.setDescription(TextUtils.isEmpty(data.getIntroduce())?" ":data.getIntroduce());
                            umMin.setPath(data.getXcx_url());
                            // The mini-program origin id from the share data becomes the user name
                            // that the card points at.
                            umMin.setUserName(data.getXcx_origin_id());
                            new ShareAction(BountyDetailsActivity.this)
                                    .withMedia(umMin)
                                    .setPlatform(share_media)
                                    .share();
                        } else {
                            UMImage image = new UMImage(BountyDetailsActivity.this, data.getImage());
                            UMWeb web = new UMWeb(data.getH5_url());
                            web.setTitle(data.getTitle());
                            web.setThumb(image);  //缩略图
                            web.setDescription(TextUtils.isEmpty(data.getIntroduce())?" ":data.getIntroduce());
                            new ShareAction(BountyDetailsActivity.this)
                                    .withMedia(web)
                                    .setPlatform(share_media)
                                    .share();
                        }
                    }
                }).open();
    }

    /**
     * Sends the state switch and, on success, flips the button label so the next tap requests the
     * opposite state; the bounty details are not reloaded.
     */
    private void closeBounty(int state) {
        requestDisposables.add(Api.getInstance().bountyStateSwitch(bounty_id, state)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("立刻推荐");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // State 0 was a close, so the button now offers reopening; state 1 makes
                        // it offer closing again.
                        if (state == 0) {
                            btnLogin.setText("开启悬赏");
                        } else {
                            btnLogin.setText("关闭悬赏");
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                }));
    }
    /**
     * Registers the current user's recommendation and on success refreshes their recommender list
     * before showing the confirmation dialog.
     */
    private void bountyAtOnceRecommend() {
        requestDisposables.add(Api.getInstance().bountyAtOnceRecommend(bounty_id)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("立刻推荐");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // The refresh starts before the dialog opens, so the list can update
                        // behind it.
                        getBountyPersonListByme();
                        new HintSmileDialog(this).builder()
                                .setMsg("恭喜您推荐成功！")
                                .setNegativeButton("继续推荐", view -> {
                                    // The continue button opens the bounty list screen, while the
                                    // confirm button's own handler does nothing further.
                                    startActivity(new Intent(this, BountyListActivity.class));
                                })
                                .setPositiveButton("确定", view -> {
                                })
                                .show();

                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                }));
    }
}
