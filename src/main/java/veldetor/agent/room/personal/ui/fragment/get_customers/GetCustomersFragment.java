/*
 * Drives the customer-acquisition home screen: the stored user's profile, today's day_share,
 * day_pv and day_uv figures from the network, a three-step first-run guide, and shortcut tiles
 * that open other screens. onCreateView registers the fragment with ObservableUtil for user_info
 * changes and binds the views. onViewCreated then loads the user, requests the totals, sets up
 * refresh, scroll fading and module visibility, and decides whether to show the guide. The user
 * value that initUser sets is read by initView, the click handler and update, so initUser has to
 * run before them. The pending totals request is held in totalDisposable and disposed in
 * onDestroyView.
 */
package veldetor.agent.room.personal.ui.fragment.get_customers;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.cpupons.ui.CouponsListActivity;
import veldetor.agent.room.personal.cpupons.ui.DiscountListActivity;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.bounty.BountyListActivity;
import veldetor.agent.room.personal.ui.activity.data.ui.WechatDouyinKuaishouDataActivity;
import veldetor.agent.room.personal.ui.activity.flow.FlowMatrixAuthorizationActivity;
import veldetor.agent.room.personal.ui.activity.flow.model.author.DockingAppInfo;
import veldetor.agent.room.personal.ui.activity.flow.model.data_comparison.TodayComparisonBean;
import veldetor.agent.room.personal.ui.activity.flow.service.FlowMatrixAuthorizationService;
import veldetor.agent.room.personal.ui.activity.houselist.SelectedGoodHouseTabActivity;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.liebian.ZixunListActivity;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.ui.activity.news.XiaoxiCenterActivity;
import veldetor.agent.room.personal.ui.activity.news.model.MessageWeiduBean;
import veldetor.agent.room.personal.ui.activity.poster.PosterListActivity;
import veldetor.agent.room.personal.ui.activity.wode.MeCustomersActivity;
import veldetor.agent.room.personal.utils.DensityUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.utils.observable.ObservableUtil;
import veldetor.agent.room.personal.view.CircleImageView;
import veldetor.agent.room.personal.view.LoginUuDialog;
import veldetor.agent.room.personal.view.MyClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class GetCustomersFragment extends BaseFragment implements Observer {

    /**
     * These views are null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.txt_user_name)
    TextView tvUserName;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.nv_scroll)
    NestedScrollView nvScroll;
    @BindView(R.id.news)
    ImageView ivNews;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_jrtgfy)
    TextView tvJrtgfy;
    @BindView(R.id.tv_jrfk)
    TextView tvJrfk;
    @BindView(R.id.tv_jrhk)
    TextView tvJrhk;
    @BindView(R.id.home_liuliang_image)
    ImageView homeLiuliangImage;

    @BindView(R.id.discount_layout)
    LinearLayout discountLayout;
    @BindView(R.id.view_placeholder)
    View viewPlaceholder;

    @BindView(R.id.layout_guide_1)
    RelativeLayout layoutGuide1;
    @BindView(R.id.layout_guide_2)
    RelativeLayout layoutGuide2;
    @BindView(R.id.layout_guide_3)
    RelativeLayout layoutGuide3;

    /**
     * Subscription of the latest totals request, kept so onDestroyView can cancel it.
     */
    private Disposable totalDisposable;

    /**
     * The arguments bundle is empty; nothing in this fragment reads it.
     */
    public static GetCustomersFragment newInstance() {
        Bundle args = new Bundle();

        GetCustomersFragment fragment = new GetCustomersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered before inflating so user_info notifications reach update; update removes the
        // registration itself once the view is gone.
        ObservableUtil.addObserver(GlobalObserverHelper.user_info, this);
        View root = inflater.inflate(R.layout.fragment_get_customers2, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Both loading hooks are empty, so the loading calls in getDataOfTotal and in the short-video
     * error path show and dismiss nothing on this screen.
     */
    @Override
    public void showLoadingDialog(String content) {

    }

    @Override
    public void dismissLoadingDialog(String content) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initUser must come first: initView reads user.getModule_info, and the refresh and click
        // handlers use the same user.
        initUser();
        getDataOfTotal();

        initView();

        // The news icon is selected when MessageWeiduBean.weiduCount is zero or less; the count is
        // read once per view creation and nothing here updates the icon afterwards.
        ivNews.setSelected(MessageWeiduBean.weiduCount <= 0);

        initGuide();
    }

    private void initGuide() {
        // A stored 0, which is also the default when the key is absent, means the guide was not
        // finished; tv_guide_3 writes 1, so from then on this method only hides layoutGuide1.
        boolean needToGuide = SharedPreUtils.getInstance(getActivity()).getInt("guide_getcustomer_version",0)==0;
        if(needToGuide) {
            layoutGuide1.setVisibility(View.VISIBLE);
        }else {
            layoutGuide1.setVisibility(View.GONE);
        }
    }

    private void initUser() {
        // Parses the user JSON saved in SharedPreUtils into UserBean and fills the title, name and
        // avatar; Glide shows the default head drawable while loading and on failure. It runs
        // again on refresh and on every user_info notification, so the header follows the stored
        // profile.
        user = new Gson().fromJson(SharedPreUtils.getInstance(getContext()).getUser(), UserBean.class);
        title.setText(user.getSingle_name());
        tvUserName.setText(user.getName());
        Glide.with(this).load(user.getTouxiang_image())
                .placeholder(R.drawable.ico_head_portrait).
                error(R.drawable.ico_head_portrait).into(imgHead);
    }

    private void initView() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initUser();
                getDataOfTotal();
                // finishRefresh runs right after the request starts, so the header closes without
                // waiting for the totals.
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(getContext()));

        // The top background starts fully transparent and fades in as the page scrolls.
        viewBg.setBackgroundColor(Color.argb(255, 249, 249, 249));
        viewBg.setAlpha(0f);
        nvScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {

                // Alpha grows linearly over the first 300 px of scroll and is capped at 1; e.g.
                // scrollY 150 gives 0.5, and scrollY 450 gives 1.5, which is clamped to 1.
                float alphaY = ((float) scrollY) / 300;
                if (alphaY <= 1) {
                    viewBg.setAlpha(alphaY);
                } else {
                    viewBg.setAlpha(1);
                }
            }
        });

        // Banner height is the screen width less 20 dp, divided by 3.349; e.g. a 1080 px width,
        // where 20 dp is 60 px, gives 1020 / 3.349 ≈ 304.6, truncated to 304 px.
        int imageHeight = (int) ((DensityUtils.getScreenWidth() - DensityUtils.dip2px(getActivity(), 20)) / 3.349);
        homeLiuliangImage.getLayoutParams().height = imageHeight;
        if (user.getModule_info() != null) {
            for (int i = 0; i < user.getModule_info().size(); i++) {
                GetUserInfoBean.DataBean.ModuleInfo moduleInfo = user.getModule_info().get(i);
                // Only the xinfang module is acted on. Display "on" shows the discount tile and
                // hides the placeholder, and any other display value does the reverse. Other
                // module values are ignored, and without an xinfang entry both views keep their
                // layout defaults.
                switch (moduleInfo.getValue()) {
                    case "xinfang":
                        if (TextUtils.equals(moduleInfo.getDisplay(), "on")) {
                            viewPlaceholder.setVisibility(View.GONE);
                            discountLayout.setVisibility(View.VISIBLE);
                        } else {
                            viewPlaceholder.setVisibility(View.VISIBLE);
                            discountLayout.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Subscribes on an io thread and delivers on the main thread. A response with null data leaves
     * the three counters unchanged, and an error is passed through ExceptionHelper to the empty
     * dismissLoadingDialog.
     */
    private void getDataOfTotal() {
        totalDisposable = Api.getInstance().getTodayDataOfTotal()
                .compose(RxScheduler.<TodayComparisonBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("正在加载...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getData() != null) {
                        checkDataOfTotal(bean.getData());
                    }
                    dismissLoadingDialog("");
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops a late response from writing to views that are being released.
        if (totalDisposable != null) {
            totalDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void checkDataOfTotal(TodayComparisonBean.DataBean data) {
        tvJrtgfy.setText(String.valueOf(data.getDay_share()));
        tvJrfk.setText(String.valueOf(data.getDay_pv()));
        tvJrhk.setText(String.valueOf(data.getDay_uv()));
    }

    /**
     * One handler serves every id listed in the annotation; each case either opens a screen,
     * switches MainActivity's fragment, or advances the guide.
     */
    @OnClick({R.id.ll_sjlr, R.id.ll_hbhk, R.id.ll_jxhf, R.id.ll_fcdp, R.id.ll_jgg, R.id.ll_fcrl, R.id.txt_wdhk, R.id.layout_jrhk, R.id.housing_resources_customers, R.id.article_customers, R.id.coupon_layout, R.id.discount_layout, R.id.news, R.id.layout_jrfk, R.id.home_liuliang_image,
            R.id.tv_guide_1, R.id.tv_guide_2, R.id.tv_guide_3
    })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.news:// 消息
                startActivity(new Intent(getActivity(), XiaoxiCenterActivity.class));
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
            // The extras carry the personnel serial number and name of the user loaded by
            // initUser.
            case R.id.layout_jrfk:
                startActivity(new Intent(getActivity(), WechatDouyinKuaishouDataActivity.class).putExtra("personnel_serial_number", user.getPersonnel_serial_number()).
                        putExtra("name", user.getName()));
                break;
            case R.id.home_liuliang_image:// 短视频获客

                // Asks FlowMatrixAuthorizationService for the linked app list before opening
                // anything. A null or empty list shows a LoginUuDialog whose confirm button opens
                // the dialer; a non-empty list opens FlowMatrixAuthorizationActivity.
                new FlowMatrixAuthorizationService().getAuthList(new FlowMatrixAuthorizationService.CallBack() {
                    @Override
                    public void onRequest() {

                    }

                    @Override
                    public void onSuccess(List<DockingAppInfo> list) {
                        if (list == null || list.size() == 0) {
                            LoginUuDialog loginUuDialog = new LoginUuDialog(getActivity());
                            loginUuDialog.show();
                            loginUuDialog.setTitle("您的店铺未开通短视频获客");
                            loginUuDialog.setCallBack(new LoginUuDialog.CallBack() {
                                @Override
                                public void cancel() {
                                    loginUuDialog.dismiss();
                                }

                                @Override
                                public void define() {
                                    loginUuDialog.dismiss();
                                    // ACTION_DIAL only pre-fills the dialer with the number, and
                                    // the user still places the call, so no call permission is
                                    // needed.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + "13000000000");
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            startActivity(new Intent(getActivity(), FlowMatrixAuthorizationActivity.class));
                        }
                    }

                    @Override
                    public void onError(String content) {
                        // The error goes only to the empty dismissLoadingDialog, so a failed
                        // request leaves the screen unchanged.
                        dismissLoadingDialog(content);
                    }
                });
                break;
            case R.id.txt_wdhk:
            case R.id.layout_jrhk:
                startActivity(new Intent(getContext(), MeCustomersActivity.class).putExtra("title", "我的获客"));
                break;
            // Casts the host to MainActivity; any other host activity throws ClassCastException
            // here.
            case R.id.housing_resources_customers:
                ((MainActivity) getActivity()).replaceFragment(1);
                break;
            // The four house tiles open the same activity and differ only in the LIEBIAN_TYPE
            // extra.
            case R.id.ll_fcrl:
                startActivity(new Intent(getActivity(), SelectedGoodHouseTabActivity.class).putExtra(LiebianFlag.LIEBIAN_TYPE, "rili"));
                break;
            case R.id.ll_jgg:
                startActivity(new Intent(getActivity(), SelectedGoodHouseTabActivity.class).putExtra(LiebianFlag.LIEBIAN_TYPE, "jiugongge"));
                break;
            case R.id.ll_fcdp:
                startActivity(new Intent(getActivity(), SelectedGoodHouseTabActivity.class).putExtra(LiebianFlag.LIEBIAN_TYPE, "duanpin"));
                break;
            case R.id.ll_jxhf:
                startActivity(new Intent(getActivity(), SelectedGoodHouseTabActivity.class).putExtra(LiebianFlag.LIEBIAN_TYPE, "jinxuan"));
                break;
            case R.id.ll_hbhk:
                startActivity(new Intent(getActivity(), PosterListActivity.class));
                break;
            case R.id.ll_sjlr:
                startActivity(new Intent(getActivity(), BountyListActivity.class));
                break;

            // The guide advances one overlay per tap, from 1 to 2 to 3. Only the last step saves
            // the flag, so leaving midway shows the guide again from step 1 next time.
            case R.id.tv_guide_1:
                layoutGuide1.setVisibility(View.GONE);
                layoutGuide2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_guide_2:
                layoutGuide2.setVisibility(View.GONE);
                layoutGuide3.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_guide_3:
                layoutGuide3.setVisibility(View.GONE);

                SharedPreUtils.getInstance(getActivity()).putInt("guide_getcustomer_version",1);

                break;
        }
    }

    /**
     * Called through java.util.Observable. Once the view is destroyed, the fragment unregisters
     * from that observable instead of touching released views; otherwise it reloads the user
     * header.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (getView() == null) {
            o.deleteObserver(this);
            return;
        }
        initUser();
    }



}
