/*
 * Builds a dashboard screen that is hosted in MainActivity. When the view is created, it binds the
 * views, sets up three RecyclerViews, fetches the invite-banner switch and the unread message
 * count, and hides sections based on the stored user's module switches. Each onResume fetches the
 * statistics counters and the pending list again, so the screen shows fresh numbers after the user
 * returns from a launched screen. Requests run on io threads, deliver results on the main thread,
 * and are held in one CompositeDisposable that is cleared when the view is destroyed. Most taps
 * only start activities with extras taken from user or list items, so refreshView must have loaded
 * user first.
 */
package veldetor.agent.room.personal.ui.fragment.gonzuotai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.cpupons.ui.CouponsListActivity;
import veldetor.agent.room.personal.cpupons.ui.DiscountListActivity;
import veldetor.agent.room.personal.model.PushEvent;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.H5Activity;
import veldetor.agent.room.personal.ui.activity.bounty.BountyDetailsActivity;
import veldetor.agent.room.personal.ui.activity.bounty.BountyListActivity;
import veldetor.agent.room.personal.ui.activity.caiji.CollectHouseActivity;
import veldetor.agent.room.personal.ui.activity.data.MyDataActivity;
import veldetor.agent.room.personal.ui.activity.data.ui.WechatDouyinKuaishouDataActivity;
import veldetor.agent.room.personal.ui.activity.flow.FlowMatrixAuthorizationActivity;
import veldetor.agent.room.personal.ui.activity.flow.model.author.DockingAppInfo;
import veldetor.agent.room.personal.ui.activity.flow.service.FlowMatrixAuthorizationService;
import veldetor.agent.room.personal.ui.activity.gongfang_gongke.GongFang_Gongke_Activity;
import veldetor.agent.room.personal.ui.activity.houselist.SelectedGoodHouseTabActivity;
import veldetor.agent.room.personal.ui.activity.kehu.KehuDetailsActivity;
import veldetor.agent.room.personal.ui.activity.league.LeagueActivity;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.liebian.ZixunListActivity;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.ui.activity.marketing_customers.MarketingCustomersActivity;
import veldetor.agent.room.personal.ui.activity.news.InformMessageDetailsActivity;
import veldetor.agent.room.personal.ui.activity.news.XiaoxiCenterActivity;
import veldetor.agent.room.personal.ui.activity.news.model.MessageWeiduBean;
import veldetor.agent.room.personal.ui.activity.recommend.ui.RecommendActivity;
import veldetor.agent.room.personal.ui.activity.wode.Daikandindan_GenjintixinActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyDaikanActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyGongfang_GongkeActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyHouseGenjin_KeyuanGenjinActivity;
import veldetor.agent.room.personal.ui.activity.wode.NewYuekanDetailsActivity;
import veldetor.agent.room.personal.ui.activity.wode.RentYuekanDetailsActivity;
import veldetor.agent.room.personal.ui.activity.wode.SecondYuekanDetailsActivity;
import veldetor.agent.room.personal.ui.fragment.gongfang_gongke.GongkeUserListActivity;
import veldetor.agent.room.personal.ui.fragment.gongfang_gongke.MyGongkeListActivity;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.adapter.DaibanAdapter;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.adapter.DataAdapter;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.adapter.LableAdapter;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.model.DaibanBean;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.model.DataBean;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.model.InviteFriendsBean;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.model.LableBean;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.model.TongjiBean;
import veldetor.agent.room.personal.ui.fragment.liebian.KeyuanActivity;
import veldetor.agent.room.personal.ui.fragment.wode.MyGenjinUserActivity;
import veldetor.agent.room.personal.utils.DensityUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.LoginUuDialog;
import veldetor.agent.room.personal.view.PushHouseDialog;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Extends BaseFragment, which supplies user, unbinder and the progress-dialog helpers used below.
 */
public class GonzuotaiFragment extends BaseFragment {
    private static final String TAG = "GonzuotaiFragment";
    /**
     * Holds every request subscription so onDestroyView can drop them together. It is final and
     * lives as long as the fragment, so clear() is used there rather than dispose(), which keeps
     * it usable when the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    @BindView(R.id.ll_daiban)
    LinearLayout llDaiban;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_my_service)
    LinearLayout llMyService;
    @BindView(R.id.ll_gfc)
    LinearLayout llGfc;
    @BindView(R.id.rv_daiban)
    RecyclerView rvDaiban;
    @BindView(R.id.tv_daikan_more)
    TextView tvDaikanMore;
    @BindView(R.id.rl_lable)
    RecyclerView rlLable;
    @BindView(R.id.tv_xzfy)
    TextView tvXzfy;
    @BindView(R.id.tv_xzky)
    TextView tvXzky;
    @BindView(R.id.tv_xzdk)
    TextView tvXzdk;
    @BindView(R.id.tv_xzgj)
    TextView tvXzgj;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.nv_scroll)
    NestedScrollView nvScroll;
    /**
     * Built in initDaibanRecycle and driven by daibanList, which it receives at construction.
     */
    private DaibanAdapter daibanAdapter;
    /**
     * Request code checked in onActivityResult; a RESULT_OK for it switches MainActivity to
     * fragment index 3.
     */
    public final static int ADD_KEYUAN = 109;
    /**
     * Backing list handed to DaibanAdapter and refilled in place by getDaibanData. Click handlers
     * index into it with the adapter position, so it must stay in step with what the adapter
     * shows.
     */
    private List<DaibanBean.DataBean.ListBean> daibanList;

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private DataAdapter dataAdapter;
    /**
     * Grid entries rebuilt by refreshView. The click listener in initDataRecycle dispatches on
     * each entry's name, so the names added there and the names compared here must match exactly.
     */
    private List<DataBean> dataList = new ArrayList<>();
    @BindView(R.id.weixin_title)
    TextView weixinTitle;
    @BindView(R.id.layout_xzgj)
    LinearLayout layoutXzgj;
    @BindView(R.id.layout_xzdk)
    LinearLayout LayoutXzdk;
    @BindView(R.id.img_invite_friends)
    ImageView imgInviteFriends;
    @BindView(R.id.layout_guide_5)
    RelativeLayout layoutGuide5;
    @BindView(R.id.layout_guide_6)
    RelativeLayout layoutGuide6;
    @BindView(R.id.layout_guide_7)
    RelativeLayout layoutGuide7;

    /**
     * Target page for the invite banner, set by checkInviteFriends: the server URL when the switch
     * is on, an empty string when it is off, and null until the first successful response.
     */
    private String inviteFriendsUrl;
    @BindView(R.id.img_guide_6)
    ImageView imgGuide6;
    @BindView(R.id.img_guide_7)
    ImageView imgGuide7;
    @BindView(R.id.layout_caiji)
    LinearLayout layoutCaiji;
    @BindView(R.id.layout_house_input)
    LinearLayout layoutHouseInput;

    /**
     * Stores no arguments; all state comes from shared preferences and network calls made after
     * the view is built.
     */
    public static GonzuotaiFragment newInstance() {
        return new GonzuotaiFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gonzuotai, null);
        // Registration lasts until onDestroy, so sendMessage may run after the view is gone; it
        // only starts activities and touches no bound views.
        EventBus.getDefault().register(this);
        // Binding must happen before any of the init calls below, because each of them
        // dereferences @BindView fields.
        unbinder = ButterKnife.bind(this, view);

        // Order matters: initDaibanRecycle creates daibanList, which onResume's getDaibanData
        // fills. initDataRecycle creates dataAdapter, which refreshView calls setNewData on.
        // refreshView also loads user, which the click handlers read.
        initView();
        initDaibanRecycle();
        initLableRecycle();
        initDataRecycle();
        // These two requests fire once per view creation, while the counters and the pending list
        // refresh on every onResume.
        checkInviteFriends();
        getNewsWeidu();
        refreshView();
        initGuide();
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so the bound title view already exists.
        weixinTitle.setText("获客工具");
    }

    private void initGuide() {
        // A stored flag of 0, or no flag at all since the default is 0, means the three-step
        // walkthrough is unfinished; tapping tv_guide_7 writes 1. Only step 5 is shown here; steps
        // 6 and 7 are revealed one after another by onViewClicked.
        if (SharedPreUtils.getInstance(getActivity()).getInt("guide_gongzuotai_version",0)==0){
            layoutGuide5.setVisibility(View.VISIBLE);
        }else {
            layoutGuide5.setVisibility(View.GONE);
        }
    }
    private void initDataRecycle() {
        // Two columns, so the four entries from refreshView form a 2×2 grid.
        rvData.setLayoutManager(new GridLayoutManager(getContext(),2));
        dataAdapter = new DataAdapter(R.layout.item_gongzuotai_data, dataList);
        rvData.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Matches by display name, not position, so reordering the entries in refreshView does
            // not change where a tap goes. A name with no branch does nothing. user must already
            // have been loaded by refreshView.
            if (dataList.get(position).getName().equals("我的数据")){
                startActivity(new Intent(getContext(), MyDataActivity.class)
                        .putExtra("personnel_serial_number", user.getPersonnel_serial_number())
                        .putExtra("type", "home").putExtra("name", user.getName()));
            }
            else if (dataList.get(position).getName().equals("私域数据")){
                startActivity(new Intent(getActivity(), WechatDouyinKuaishouDataActivity.class)
                        .putExtra("personnel_serial_number", user.getPersonnel_serial_number()).putExtra("name",user.getName()));
            }
            else if (dataList.get(position).getName().equals("营销获客")){
                startActivity(new Intent(getActivity(), MarketingCustomersActivity.class));
            }
            else if (dataList.get(position).getName().equals("共享联盟数据")){
                startActivity(new Intent(getActivity(), LeagueActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both are fetched on every resume, so counts reflect changes made in screens launched
        // from here.
        getTongjiData();
        getDaibanData();
        // Uses the cached static count, so the icon reflects reads made elsewhere without waiting
        // for a request. The icon is selected when the count is zero or below: 0 gives selected, 3
        // gives not selected.
        ivNews.setSelected(MessageWeiduBean.weiduCount <= 0);
    }

    private void checkInviteFriends() {
        // A response with a nonzero code is ignored, which leaves the banner and inviteFriendsUrl
        // as they were. A transport error shows a toast with the message from ExceptionHelper.
        disposables.add(Api.getInstance().checkInviteFriends()
                .compose(RxScheduler.<InviteFriendsBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InviteFriendsBean>() {
                    @Override
                    public void accept(InviteFriendsBean bean) throws Exception {
                        if (bean.getCode() == 0) {
                            // A switch value of 1 shows the banner and stores the page URL; any
                            // other value hides the banner and blanks the URL.
                            if (bean.getData().getSwitch_status() == 1) {
                                imgInviteFriends.setVisibility(View.VISIBLE);
                                inviteFriendsUrl = bean.getData().getH5_url();
                            } else {
                                imgInviteFriends.setVisibility(View.GONE);
                                inviteFriendsUrl = "";
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtils.show(ExceptionHelper.handleException(e));
                    }
                }));
    }

    private void getNewsWeidu() {
        disposables.add(Api.getInstance().getMessageWeidu()
                .compose(RxScheduler.<MessageWeiduBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageWeiduBean>() {
                    @Override
                    public void accept(MessageWeiduBean bean) throws Exception {
                        if (bean.getCode() == 0) {
                            // The count is stored in a static field on MessageWeiduBean, so
                            // onResume and other screens can read it without a new request.
                            MessageWeiduBean.weiduCount = bean.getData().getNum();
                            ivNews.setSelected(MessageWeiduBean.weiduCount <= 0);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e));
                    }
                }));
    }


    /**
     * Public so the host can reapply state. Each call parses the stored user JSON again, resets
     * the data grid and recomputes section visibility from the module switches.
     */
    public void refreshView() {
        Log.e(TAG, "工作台refreshView");
        // Gson builds a fresh UserBean from the JSON string held in shared preferences; it
        // replaces whatever user held before.
        user = new Gson().fromJson(SharedPreUtils.getInstance(getContext()).getUser(), UserBean.class);
        // Jumps to the top; scrollTo reports the change to the scroll listener from initView,
        // which sets the header background alpha back toward 0.
        nvScroll.scrollTo(0, 0);
        llMyService.setVisibility(View.VISIBLE);
        llShare.setVisibility(View.GONE);
        llDaiban.setVisibility(View.VISIBLE);
        // Cleared and rebuilt so repeated calls do not duplicate entries. dataList is the same
        // list the adapter already holds, and setNewData refreshes the grid from it.
        dataList.clear();

        dataList.add(new DataBean("营销获客", R.drawable.chaoji_yinhxiao_icon));
        dataList.add(new DataBean("共享联盟数据", R.drawable.chaoji_mendian_icon));
        dataList.add(new DataBean("我的数据", R.drawable.home_fenzu_new_icon));
        dataList.add(new DataBean("私域数据", R.drawable.chaoji_tongji_new_icon));
        dataAdapter.setNewData(dataList);
        // Each module defaults to on. Only an entry in module_info whose display is not exactly
        // "on" turns a module off, and a later entry with the same value overrides an earlier one.
        boolean xinfangTurf = true;
        boolean zufangTurf = true;
        boolean ershoufangTurf = true;
        if (user.getModule_info() != null) {
            for (int i = 0; i < user.getModule_info().size(); i++) {
                GetUserInfoBean.DataBean.ModuleInfo moduleInfo = user.getModule_info().get(i);
                // Values other than the three listed cases fall through with no effect.
                switch (moduleInfo.getValue()) {
                    case "xinfang":
                        xinfangTurf = TextUtils.equals(moduleInfo.getDisplay(), "on");
                        break;
                    case "zufang":
                        zufangTurf = TextUtils.equals(moduleInfo.getDisplay(), "on");
                        break;
                    case "ershoufang":
                        ershoufangTurf = TextUtils.equals(moduleInfo.getDisplay(), "on");

                        break;
                }
            }
        }

        // With only xinfang on, this block hides llGfc and layoutHouseInput, the next check leaves
        // LayoutXzdk alone, and the last check hides layoutXzgj. With all three off, llGfc,
        // layoutHouseInput and LayoutXzdk are hidden, while layoutXzgj keeps its current
        // visibility.
        if (!zufangTurf && !ershoufangTurf) {
            llGfc.setVisibility(View.GONE);
            layoutHouseInput.setVisibility(View.GONE);
        } else {
            llGfc.setVisibility(View.VISIBLE);
            layoutHouseInput.setVisibility(View.VISIBLE);
        }
        // These two checks only hide views; a later call with modules switched back on leaves
        // LayoutXzdk and layoutXzgj as they are.
        if (!xinfangTurf && !zufangTurf && !ershoufangTurf) {
            LayoutXzdk.setVisibility(View.GONE);
        }
        if (xinfangTurf && !zufangTurf && !ershoufangTurf) {
            layoutXzgj.setVisibility(View.GONE);
        }

    }

    /**
     * Refills the pending card from the server on each resume and places the walkthrough images to
     * match the first item.
     */
    private void getDaibanData() {
        disposables.add(Api.getInstance().daiban()
                .compose(RxScheduler.<DaibanBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DaibanBean>() {
                    @Override
                    public void accept(DaibanBean bean) throws Exception {
                        if (bean.getCode() == 0) {
                            // A non-empty list keeps only its first item through subList(0, 1), so
                            // the card shows a single entry. The list is cleared first, so
                            // refreshes on each resume replace the entry rather than append to it.
                            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                llDaiban.setVisibility(View.VISIBLE);
                                daibanList.clear();
                                daibanList.addAll(bean.getData().getList().subList(0, 1));
                                daibanAdapter.setNewData(daibanList);
                                // The first item's type decides how far down walkthrough images 6
                                // and 7 sit: 187 dp of top margin for type 1 and 173 dp for type
                                // 2. Any other type leaves the margins unchanged.
                                if (daibanList.get(0).getItemType()==1){
                                    RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) imgGuide6.getLayoutParams();
                                    layoutParams.topMargin =DensityUtils.dip2px(getActivity(),187);
                                    imgGuide6.setLayoutParams(layoutParams);
                                    RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) imgGuide7.getLayoutParams();
                                    layoutParams1.topMargin =DensityUtils.dip2px(getActivity(),187);
                                    imgGuide7.setLayoutParams(layoutParams1);
                                }
                                else if (daibanList.get(0).getItemType()==2){
                                    RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) imgGuide6.getLayoutParams();
                                    layoutParams.topMargin =DensityUtils.dip2px(getActivity(),173);
                                    imgGuide6.setLayoutParams(layoutParams);
                                    RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) imgGuide7.getLayoutParams();
                                    layoutParams1.topMargin =DensityUtils.dip2px(getActivity(),173);
                                    imgGuide7.setLayoutParams(layoutParams1);
                                }
                                

                            } else {
                                llDaiban.setVisibility(View.GONE);
                            }
                            // The "more" link appears once the server returns three or more
                            // entries, even though the card shows only one; this branch never
                            // hides it.
                            if (bean.getData().getList() != null && bean.getData().getList().size() >= 3) {
                                tvDaikanMore.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // A nonzero code is handed to StateUtils.codeAnalysis along with the
                            // server's message.
                            StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e));
                    }
                }));
    }

    /**
     * Creates the backing list before the adapter, so getDaibanData can refill it in place later.
     */
    private void initDaibanRecycle() {
        rvDaiban.setLayoutManager(new LinearLayoutManager(getContext()));
        daibanList = new ArrayList<>();
        daibanAdapter = new DaibanAdapter(daibanList);
        rvDaiban.setAdapter(daibanAdapter);

        // Nested scrolling is turned off so this list moves with the outer NestedScrollView
        // instead of scrolling on its own.
        rvDaiban.setNestedScrollingEnabled(false);

        // Child ids are tested with separate ifs, but a view has one id, so at most one branch
        // runs per tap.
        daibanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_call) {
                    // The mobile number is shown as the dialog title. The positive button opens
                    // the dialer through ACTION_DIAL, which only prefills the number and does not
                    // place the call.
                    new TakeOrderDialog(getContext()).builder().setTitle(daibanList.get(position).getMobile())
                            .setNegativeButton().setPositiveButton("拨打", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // Reads the number again at tap time from daibanList, so it uses
                            // whatever item sits at that position when the button is pressed.
                            Uri data = Uri.parse("tel:" + daibanList.get(position).getMobile());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }).show();
                }
                if (view.getId() == R.id.tv_start_user_detail) {
                    // customer_number is the only extra the detail screen receives.
                    startActivity(new Intent(getContext(), KehuDetailsActivity.class)
                            .putExtra("customer_number", daibanList.get(position).getCustomer_number()));
                }
                if (view.getId() == R.id.iv_chakan) {
                    // Types 1, 2 and 3 each open a different appointment detail screen with the
                    // same two extras; any other type does nothing.
                    if (daibanList.get(position).getType() == 1) {
                        startActivity(new Intent(getContext(), NewYuekanDetailsActivity.class)
                                .putExtra("yuekan_serial_number", daibanList.get(position).getYuekan_serial_number())
                                .putExtra("title", "带看详情"));
                    } else if (daibanList.get(position).getType() == 2) {
                        startActivity(new Intent(getContext(), SecondYuekanDetailsActivity.class)
                                .putExtra("yuekan_serial_number", daibanList.get(position).getYuekan_serial_number())
                                .putExtra("title", "带看详情"));
                    } else if (daibanList.get(position).getType() == 3) {
                        startActivity(new Intent(getContext(), RentYuekanDetailsActivity.class)
                                .putExtra("yuekan_serial_number", daibanList.get(position).getYuekan_serial_number())
                                .putExtra("title", "带看详情"));
                    }
                }
            }
        });
    }


    /**
     * Fills the four counter views from one response; a nonzero code is passed to
     * StateUtils.codeAnalysis instead.
     */
    private void getTongjiData() {
        disposables.add(Api.getInstance().tongji()
                .compose(RxScheduler.<TongjiBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TongjiBean>() {
                    @Override
                    public void accept(TongjiBean bean) throws Exception {
                        if (bean.getCode() == 0) {
                            tvXzfy.setText(bean.getData().getHouse());
                            tvXzky.setText(bean.getData().getKeyuan());
                            tvXzdk.setText(bean.getData().getYuekan());
                            tvXzgj.setText(bean.getData().getGenjin());
                        } else {
                            StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {

                        ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e));

                    }
                }));
    }

    private void initLableRecycle() {
        // Five columns for five entries, so the labels sit in a single row. lableList is local and
        // is captured by the click listener below.
        rlLable.setLayoutManager(new GridLayoutManager(getContext(), 5));
        List<LableBean> lableList = new ArrayList<>();
        lableList.add(new LableBean(getContext().getResources().getDrawable(R.drawable.ic_gongzuo_fang), "房源"));
        lableList.add(new LableBean(getContext().getResources().getDrawable(R.drawable.ic_gongzuo_kehu), "客源"));
        lableList.add(new LableBean(getContext().getResources().getDrawable(R.drawable.ic_gongzuo_daikan), "带看"));
        lableList.add(new LableBean(getContext().getResources().getDrawable(R.drawable.ic_gongzuo_fangyuangenjin), "房源跟进"));
        lableList.add(new LableBean(getContext().getResources().getDrawable(R.drawable.ic_gongzuo_genjin), "客源跟进"));
        LableAdapter lableAdapter = new LableAdapter(R.layout.item_home_lable, lableList);
        rlLable.setAdapter(lableAdapter);
        lableAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Dispatches on label text. The first label switches MainActivity to fragment index 1
            // instead of starting an activity, so the host activity must be MainActivity.
            switch (lableList.get(position).getName()) {
                case "房源":
                    ((MainActivity) getActivity()).replaceFragment(1);
                    break;
                case "客源":
                    startActivity(new Intent(getActivity(), KeyuanActivity.class));
                    break;
                case "带看":
                    startActivity(new Intent(getContext(), MyDaikanActivity.class));
                    break;
                case "房源跟进":
                    startActivity(new Intent(getContext(), MyHouseGenjin_KeyuanGenjinActivity.class));
                    break;
                case "客源跟进":
                    startActivity(new Intent(getContext(), MyGenjinUserActivity.class));
                    break;
            }
        });
        rlLable.setNestedScrollingEnabled(false);
    }

    private void initView() {
        // An opaque light grey background that starts fully transparent through alpha and fades in
        // as the page scrolls.
        viewBg.setBackgroundColor(Color.argb(255, 249, 249, 249));
        viewBg.setAlpha(0f);
        nvScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Full opacity is reached after 300 px of scroll: scrollY 150 gives an alpha of
                // 0.5, and scrollY 600 gives 2.0, which is clamped to 1.
                float alpha = scrollY / 300f;
                if (alpha <= 1)
                    viewBg.setAlpha(alpha);
                else
                    viewBg.setAlpha(1f);
            }
        });
        // Keeps the banner at a fixed aspect ratio: width is the screen width minus 24 dp, and
        // height is that width divided by 4.034, truncated. On a 1080 px screen where 24 dp comes
        // to 72 px, the width is 1008 and the height is 249.
        int imageWidth = DensityUtils.getScreenWidth() - DensityUtils.dip2px(getActivity(), 24);
        int imageHeight = (int) (imageWidth / 4.034f);
        // Only the height is changed on the existing params and setLayoutParams is not called, so
        // this relies on running before the first layout pass.
        imgInviteFriends.getLayoutParams().height = imageHeight;
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The message argument is ignored when showing the dialog.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty message closes the dialog without a toast; a non-empty one is shown after a
        // fixed prefix. The onError callback of the flow-authorization request routes here.
        if (msg.length() > 0) {
            Toast.makeText(getActivity(), "请求失败，" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One handler for all these ids. Each id must exist in fragment_gonzuotai.
     */
    @OnClick({R.id.tv_daikan_more, R.id.tv_xzky, R.id.tv_xzfy, R.id.tv_xzdk, R.id.tv_xzgj,
            R.id.txt_my_gongfang, R.id.txt_my_gongke, R.id.txt_my_gongfang_recommended, R.id.txt_my_gongke_recommended, R.id.ll_news
            , R.id.coupon_layout, R.id.discount_layout, R.id.article_customers, R.id.housing_resources_customers, R.id.img_invite_friends,
            R.id.ll_fcrl, R.id.ll_fcdp, R.id.ll_jxhf, R.id.ll_jgg, R.id.tv_start_more_data, R.id.tv_guide_5, R.id.tv_guide_6, R.id.tv_guide_7
    ,R.id.layout_gfc,R.id.layout_gkc,R.id.ll_sjlr,R.id.layout_caiji,R.id.layout_input,R.id.home_liuliang_image})
    public void onViewClicked(View view) {
        // Every id in the annotation reaches this switch; an id without a case does nothing.
        switch (view.getId()) {
            case R.id.layout_input:
                // user comes from refreshView and is passed to the dialog as is.
                new PushHouseDialog(getActivity(),user).builder().show();
                break;
            case R.id.ll_news:
                startActivity(new Intent(getContext(), XiaoxiCenterActivity.class));
                break;
            case R.id.tv_start_more_data:
                startActivity(new Intent(getContext(), MyDataActivity.class)
                        .putExtra("personnel_serial_number", user.getPersonnel_serial_number())
                        .putExtra("type", "home").putExtra("name", user.getName()));
                break;
            case R.id.ll_fcrl:
                // The four entries open the same tab screen and differ only in the
                // LiebianFlag.LIEBIAN_TYPE value passed.
                startActivity(new Intent(getContext(), SelectedGoodHouseTabActivity.class)
                        .putExtra(LiebianFlag.LIEBIAN_TYPE, "rili"));
                break;
            case R.id.ll_fcdp:
                startActivity(new Intent(getContext(), SelectedGoodHouseTabActivity.class)
                        .putExtra(LiebianFlag.LIEBIAN_TYPE, "duanpin"));
                break;
            case R.id.ll_jxhf:
                startActivity(new Intent(getContext(), SelectedGoodHouseTabActivity.class)
                        .putExtra(LiebianFlag.LIEBIAN_TYPE, "jinxuan"));
                break;
            case R.id.ll_jgg:
                startActivity(new Intent(getContext(), SelectedGoodHouseTabActivity.class)
                        .putExtra(LiebianFlag.LIEBIAN_TYPE, "jiugongge"));
                break;
            case R.id.tv_daikan_more:
                startActivity(new Intent(getContext(), Daikandindan_GenjintixinActivity.class));
                break;
            //房源
            case R.id.tv_xzfy:
            // The counter and the customers entry share one case, and both switch MainActivity to
            // fragment index 1.
            case R.id.housing_resources_customers:
                ((MainActivity) getActivity()).replaceFragment(1);
                break;
            //客源
            case R.id.tv_xzky:
                startActivity(new Intent(getActivity(), KeyuanActivity.class));
                break;
            //带看
            case R.id.tv_xzdk:
                startActivity(new Intent(getContext(), MyDaikanActivity.class));
                break;
            //带看房源跟进
            case R.id.tv_xzgj:
                startActivity(new Intent(getContext(), MyHouseGenjin_KeyuanGenjinActivity.class));
                break;
            case R.id.txt_my_gongfang:
                startActivity(new Intent(getContext(), MyGongfang_GongkeActivity.class).putExtra("defaulsPosition", MyGongfang_GongkeActivity.GONGFANG));
                break;
            case R.id.txt_my_gongke:
                startActivity(new Intent(getActivity(), MyGongkeListActivity.class));
                break;
            case R.id.txt_my_gongke_recommended:
                // Same screen as the next case; only the index extra differs, 1 here and 0 there.
                startActivity(new Intent(getActivity(), RecommendActivity.class).putExtra("index", 1));
                break;
            case R.id.txt_my_gongfang_recommended:
                startActivity(new Intent(getActivity(), RecommendActivity.class).putExtra("index", 0));
                break;
            case R.id.home_liuliang_image:
                // A user whose juese equals UserBean.CHAOJI goes straight to the authorization
                // screen; any other user is first checked for existing authorizations.
                if (user.getJuese() == UserBean.CHAOJI) {
                    startActivity(new Intent(getActivity(), FlowMatrixAuthorizationActivity.class));
                } else {
                    FlowMatrixAuthorizationService flowMatrixAuthorizationService = new FlowMatrixAuthorizationService();
                    // Asynchronous; the result arrives through the callback. onRequest does
                    // nothing, so no progress dialog is shown, yet onError still calls
                    // dismissLoadingDialog, which closes the progress dialog and shows any
                    // non-empty message.
                    flowMatrixAuthorizationService.getAuthList(new FlowMatrixAuthorizationService.CallBack() {
                        @Override
                        public void onRequest() {

                        }
                        @Override
                        public void onError(String errorMsg) {
                            dismissLoadingDialog(errorMsg);
                        }
                        @Override
                        public void onSuccess(List<DockingAppInfo> dockingAppInfos) {
                            // A null or empty list means nothing is authorized yet, so the dialog
                            // is shown in place of the authorization screen.
                            if (dockingAppInfos != null && dockingAppInfos.size() != 0) {
                                startActivity(new Intent(getActivity(), FlowMatrixAuthorizationActivity.class));
                            } else {
                                LoginUuDialog loginUuDialog = new LoginUuDialog(getActivity());
                                loginUuDialog.show();
                                // The callback is attached after show(). Both buttons dismiss the
                                // dialog, and define also opens the dialer.
                                loginUuDialog.setCallBack(new LoginUuDialog.CallBack() {
                                    @Override
                                    public void cancel() {
                                        loginUuDialog.dismiss();
                                    }
                                    @Override
                                    public void define() {
                                        loginUuDialog.dismiss();
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        // The inner Uri is concatenated through its toString,
                                        // which returns the parsed text, so the dial URI is tel:
                                        // followed by the same digits.
                                        Uri data = Uri.parse("tel:" + Uri.parse("12345678900"));
                                        intent.setData(data);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case R.id.img_invite_friends:
                // Appends query parameters to inviteFriendsUrl: fixed systemType=2 and
                // topMargin=0, then the user's token and single_serial_number. The page opens in
                // H5Activity with type 1.
                String urlString = inviteFriendsUrl + "?systemType=2&topMargin=0&token=" + user.getToken() + "&single_serial_number=" + user.getSingle_serial_number();
                startActivity(new Intent(getActivity(), H5Activity.class).putExtra("type", 1).putExtra("pageUrl", urlString));
                break;
            case R.id.article_customers:
                startActivity(new Intent(getActivity(), ZixunListActivity.class));
                break;
            case R.id.coupon_layout:
                startActivity(new Intent(getActivity(), CouponsListActivity.class));
                break;
            case R.id.discount_layout:
                startActivity(new Intent(getActivity(), DiscountListActivity.class));
                break;
            case R.id.tv_guide_5:
                // The walkthrough has three steps: each button hides its own overlay and shows the
                // next one, and the last button stores 1 so initGuide skips the walkthrough on
                // later views.
                layoutGuide5.setVisibility(View.GONE);
                layoutGuide6.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_guide_6:
                layoutGuide6.setVisibility(View.GONE);
                layoutGuide7.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_guide_7:
                layoutGuide7.setVisibility(View.GONE);
                SharedPreUtils.getInstance(getActivity()).putInt("guide_gongzuotai_version",1);
                break;
            case R.id.layout_caiji:
                startActivity(new Intent(getContext(), CollectHouseActivity.class));
                break;
            case R.id.layout_gfc:
                startActivity(new Intent(getContext(), GongFang_Gongke_Activity.class).putExtra(GongFang_Gongke_Activity.GONGFANG_KE_FKAG, GongFang_Gongke_Activity.GONGFANG));
                break;
            case R.id.layout_gkc:
                startActivity(new Intent(getContext(), GongkeUserListActivity.class).putExtra(GongFang_Gongke_Activity.GONGFANG_KE_FKAG, GongFang_Gongke_Activity.GONGKE));
                break;
            case R.id.ll_sjlr:
                startActivity(new Intent(getContext(),BountyListActivity.class));
                break;
        }
    }

    /**
     * Uses EventBus's default thread mode, so this runs on the thread that posted the event.
     */
    @Subscribe
    public void sendMessage(PushEvent pushEvent) {
        // Types 1 to 3 match the pending-list routing. Types 10, 11 and 12 all open the same
        // message detail with message_id. Type 20 opens bounty details and passes the yuekan
        // number as bounty_id. Any other type is ignored.
        if (pushEvent.getType() == 1) {
            startActivity(new Intent(getContext(), NewYuekanDetailsActivity.class)
                    .putExtra("yuekan_serial_number", pushEvent.getYuekan_number()).putExtra("title", "带看详情"));
        } else if (pushEvent.getType() == 2) {
            startActivity(new Intent(getContext(), SecondYuekanDetailsActivity.class)
                    .putExtra("yuekan_serial_number", pushEvent.getYuekan_number()).putExtra("title", "带看详情"));
        } else if (pushEvent.getType() == 3) {
            startActivity(new Intent(getContext(), RentYuekanDetailsActivity.class)
                    .putExtra("yuekan_serial_number", pushEvent.getYuekan_number()).putExtra("title", "带看详情"));
        } else if (pushEvent.getType() == 10) {
            startActivity(new Intent(getContext(), InformMessageDetailsActivity.class).putExtra("id", pushEvent.getMessage_id()));
        } else if (pushEvent.getType() == 11) {
            startActivity(new Intent(getContext(), InformMessageDetailsActivity.class).putExtra("id", pushEvent.getMessage_id()));
        } else if (pushEvent.getType() == 12) {
            startActivity(new Intent(getContext(), InformMessageDetailsActivity.class).putExtra("id", pushEvent.getMessage_id()));
        }else if (pushEvent.getType() == 20){
            startActivity(new Intent(getContext(), BountyDetailsActivity.class).putExtra("bounty_id", pushEvent.getYuekan_number()));
        }
    }

    @Override
    public void onDestroyView() {
        // Disposes pending requests so their callbacks cannot touch views that are unbound along
        // with this view; the container stays usable for the next onCreateView.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with ADD_KEYUAN, switching the host to fragment index 3; other
        // request codes and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ADD_KEYUAN:
                    ((MainActivity) getActivity()).replaceFragment(3);
                    break;
                default:
                    break;
            }
        }
    }


}
