/*
 * Shows the signed-in user's profile page: avatar, name with mobile, shop name, and a set of
 * entries that open other screens. refreshView reads the user from shared preferences as JSON and
 * switches layouts by role. onViewClicked sends each bound click to its screen. A tap on the
 * avatar either goes to login or offers camera or album. The picked image comes back through
 * onActivityResult, is compressed with Luban, and is uploaded by sendPhoto. On success sendPhoto
 * stores the new avatar in preferences and notifies global observers.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.cpupons.ui.MeCouponsListActivity;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.data.MyDataActivity;
import veldetor.agent.room.personal.ui.activity.data.ui.WechatDouyinKuaishouDataActivity;
import veldetor.agent.room.personal.ui.activity.flexible_employment.add.FlexibleEmploymentDetailsActivity;
import veldetor.agent.room.personal.ui.activity.houselist.NewHouseListActivity;
import veldetor.agent.room.personal.ui.activity.houselist.RentHouseListActivity;
import veldetor.agent.room.personal.ui.activity.houselist.SecondHouseListActivity;
import veldetor.agent.room.personal.ui.activity.login.LoginActivity;
import veldetor.agent.room.personal.ui.activity.news.XiaoxiCenterActivity;
import veldetor.agent.room.personal.ui.activity.news.model.MessageWeiduBean;
import veldetor.agent.room.personal.ui.activity.recommend.ui.RecommendActivity;
import veldetor.agent.room.personal.ui.activity.statistics.StatisticsActivity;
import veldetor.agent.room.personal.ui.activity.wode.MainHouseActivity;
import veldetor.agent.room.personal.ui.activity.wode.MeCustomersActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyBountyActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyCardActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyDaikanActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyGongfang_GongkeActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyHouseBaobeiListActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyHouseGenjin_KeyuanGenjinActivity;
import veldetor.agent.room.personal.ui.activity.wode.ShoucangListActivity;
import veldetor.agent.room.personal.ui.activity.wode.SystemSettingActivity;
import veldetor.agent.room.personal.ui.fragment.gongfang_gongke.MyGongkeListActivity;
import veldetor.agent.room.personal.ui.fragment.liebian.KeyuanActivity;
import veldetor.agent.room.personal.ui.fragment.residence.MyResidenceActivity;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.CircleImageView;
import veldetor.agent.room.personal.view.PhotographDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class WodeFragment2 extends BaseFragment {
    private static final String TAG = "WodeFragment";
    /**
     * Views below are injected by ButterKnife.bind in onCreateView and are null before it runs;
     * each field's declared type has to match the view in the layout, or binding fails when it
     * casts.
     */
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_xxzx)
    TextView tvXxzx;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mendian)
    TextView tvMendian;
    @BindView(R.id.nv_scroll)
    NestedScrollView nvScroll;
    @BindView(R.id.ll_wddk)
    TextView llWddk;
    @BindView(R.id.ll_wd_sjlr)
    TextView llWdSjlr;
    @BindView(R.id.ll_wdhk)
    TextView llWdhk;
    @BindView(R.id.ll_start_sysj)
    TextView llStartSysj;
    @BindView(R.id.ll_wdsc)
    TextView llWdsc;
    @BindView(R.id.ll_wdgj)
    TextView llWdgj;
    @BindView(R.id.ll_wdxfbb)
    TextView llWdxfbb;
    @BindView(R.id.ll_wdgfc)
    TextView llWdgfc;
    @BindView(R.id.ll_wdkh)
    TextView llWdkh;
    @BindView(R.id.ll_wdgkc)
    TextView llWdgkc;
    @BindView(R.id.ll_wdsj)
    TextView llWdsj;
    @BindView(R.id.tv_zyxq)
    TextView tvZyxq;
    @BindView(R.id.tv_dpsj)
    LinearLayout lldpsj;
    @BindView(R.id.ll_xtsz)
    TextView llXtsz;
    @BindView(R.id.iv_my_card)
    TextView ivMyCard;
    @BindView(R.id.ll_wdsc_new)
    LinearLayout llwdsc;
    @BindView(R.id.tv_xxzx_new)
    LinearLayout llxiaoxi;
    @BindView(R.id.ll_xtsz_new)
    LinearLayout llxtsz;
    @BindView(R.id.ll_huoke_data)
    LinearLayout llHuokeData;
    @BindView(R.id.tv_wdxf)
    TextView tvWdxf;
    @BindView(R.id.tv_wdesf)
    TextView tvWdesf;
    @BindView(R.id.tv_wdzf)
    TextView tvWdzf;
    /**
     * Spacer that refreshView shows only for the CHAOJI role, in place of the hidden card and data
     * rows.
     */
    @BindView(R.id.view_zhanwei)
    View viewZhanwei;
    /**
     * This layout and newNoChaojiLayout are toggled against each other by role in refreshView.
     */
    @BindView(R.id.new_chaoji_layout)
    LinearLayout newChaojiLayout;
    @BindView(R.id.new_no_chaoji_layout)
    LinearLayout newNoChaojiLayout;
    /**
     * Unread-message dot; onResume sets it from a shared static counter.
     */
    @BindView(R.id.view_news_read)
    View viewNewsRead;

    /**
     * Takes no arguments and sets no arguments bundle; all displayed data is read from shared
     * preferences in refreshView.
     */
    public static WodeFragment2 newInstance() {
        return new WodeFragment2();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root view's layout_ attributes are not resolved against the
        // container.
        View mRootView = inflater.inflate(R.layout.fragment_wode2, null);
        unbinder = ButterKnife.bind(this, mRootView);
        // Must come after bind, because refreshView writes to the bound views and fills the user
        // field that the click handler and upload later read.
        refreshView();
        return mRootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on every resume, so the dot follows the shared unread count after the user
        // returns from another screen. With a count of 0 or below it is removed from layout, not
        // just made invisible.
        viewNewsRead.setVisibility(MessageWeiduBean.weiduCount > 0 ? View.VISIBLE : View.GONE);
    }

    public void refreshView() {
        // Parses the user JSON again on every call, so changes saved by sendPhoto or elsewhere
        // show up the next time this runs.
        user = new Gson().fromJson(SharedPreUtils.getInstance(getContext()).getUser(), UserBean.class);

        nvScroll.scrollTo(0, 0);//让页面始终滚动到顶部
        initView();
        // The same role test drives three rows. For CHAOJI the card and acquisition-data rows are
        // hidden and the spacer is shown; for any other role it is the reverse.
        ivMyCard.setVisibility(user.getJuese() == UserBean.CHAOJI ? View.GONE : View.VISIBLE);//我的名片
        llHuokeData.setVisibility(user.getJuese() == UserBean.CHAOJI ? View.GONE : View.VISIBLE);//获客数据
        viewZhanwei.setVisibility(user.getJuese() == UserBean.CHAOJI ? View.VISIBLE : View.GONE); //占位

        //按角色显示不同的布局
        switch (user.getJuese()) {
            // The switch has no default. A role other than CHAOJI or DIANZHANG changes neither
            // layout, so both keep the visibility set in the XML or by an earlier call.
            case UserBean.CHAOJI:
                newChaojiLayout.setVisibility(View.VISIBLE);
                newNoChaojiLayout.setVisibility(View.GONE);
                break;
            case UserBean.DIANZHANG:
                newChaojiLayout.setVisibility(View.GONE);
                newNoChaojiLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills the header from the user field, which refreshView has just set.
     */
    private void initView() {
        //头像
        Glide.with(this).load(user.getTouxiang_image())
                .placeholder(R.drawable.ico_head_portrait)//占位图
                .error(R.drawable.ico_head_portrait)//加载错误显示图片
                .into(ivHead);

        //姓名
        tvName.setText(user.getName() + "(" + user.getMobile() + ")");
        // Name and mobile are joined by string concatenation, so a name "Ann" with mobile "555"
        // shows "Ann(555)", and a null part prints as the text null.
        tvMendian.setText(user.getShop_name());

    }

    @OnClick({R.id.ll_wddk, R.id.ll_wdsc, R.id.ll_xtsz, R.id.iv_head, R.id.iv_my_card, R.id.ll_wdsj, R.id.ll_xtsz_new,
            R.id.tv_zyxq, R.id.tv_xxzx_new, R.id.ll_wd_sjlr, R.id.ll_wdsc_new, R.id.ll_wdhk, R.id.ll_wdgj, R.id.ll_wdxfbb, R.id.ll_wdgfc,
            R.id.ll_wdkh, R.id.keyuangenjin, R.id.tv_xxzx, R.id.ll_wdgkc, R.id.tv_wdxf, R.id.tv_wdesf, R.id.recommend_passenger, R.id.me_coupons, R.id.recommend_house, R.id.layout_yonggong
            , R.id.ll_start_sysj, R.id.tv_dpsj, R.id.tv_wdzf, R.id.my_residence})
    public void onViewClicked(View view) {
        // Each bound id opens one screen. Pairs of old and new ids (message center, settings,
        // favourites) fall through to the same target, and ids not listed in @OnClick never reach
        // this method.
        switch (view.getId()) {
            case R.id.ll_wddk:
                startActivity(new Intent(getContext(), MyDaikanActivity.class));
                break;
            case R.id.keyuangenjin:  //客源跟进
                startActivity(new Intent(getContext(), MyGenjinUserActivity.class));
                break;
            case R.id.ll_wdgkc:  //我的公客池
                startActivity(new Intent(getActivity(), MyGongkeListActivity.class));
                break;
            case R.id.ll_wdkh:  //我的客户
                startActivity(new Intent(getActivity(), KeyuanActivity.class));
                break;
            case R.id.tv_wdxf:  //  我上传的新房
                startActivity(new Intent(getContext(), NewHouseListActivity.class));
                break;
            case R.id.tv_wdesf:  //  我上传的二手房
                startActivity(new Intent(getContext(), SecondHouseListActivity.class));
                break;
            case R.id.tv_wdzf:  //  我上传的租房
                getActivity().startActivity(new Intent(getContext(), RentHouseListActivity.class));
                break;
            case R.id.tv_xxzx:  //消息中心
            case R.id.tv_xxzx_new:  //消息中心
                startActivity(new Intent(getContext(), XiaoxiCenterActivity.class));
                break;
            case R.id.ll_wdgj: //我的跟进
                startActivity(new Intent(getContext(), MyHouseGenjin_KeyuanGenjinActivity.class));
                break;
            case R.id.iv_my_card:
                startActivity(new Intent(getContext(), MyCardActivity.class));
                break;
            case R.id.ll_xtsz: //系统设置
            case R.id.ll_xtsz_new: //系统设置
                startActivity(new Intent(getContext(), SystemSettingActivity.class));
                break;
            case R.id.ll_wdsc:  //我的收藏
            case R.id.ll_wdsc_new:
                startActivity(new Intent(getContext(), ShoucangListActivity.class));
                break;
            case R.id.layout_yonggong:
                Intent gz = new Intent(getActivity(), FlexibleEmploymentDetailsActivity.class);
                startActivity(gz);
                break;
            case R.id.ll_wdxfbb: //我的报备
                startActivity(new Intent(getContext(), MyHouseBaobeiListActivity.class));
                break;
            case R.id.ll_wdsj://我的数据
                // Passes the user's personnel number and name, plus type "home", from the user
                // loaded in refreshView.
                startActivity(new Intent(getContext(), MyDataActivity.class).putExtra("personnel_serial_number", user.getPersonnel_serial_number()).putExtra("type", "home").putExtra("name", user.getName()));
                break;
            case R.id.tv_zyxq://主营小区
                startActivity(new Intent(getContext(), MainHouseActivity.class));
                break;
            case R.id.ll_wdhk://获客
                startActivity(new Intent(getContext(), MeCustomersActivity.class).putExtra("title", "我的获客"));
                break;
            case R.id.ll_wd_sjlr:
                getActivity().startActivity(new Intent(getContext(), MyBountyActivity.class));
                break;
            case R.id.ll_start_sysj://数据中心
                // Receives the same personnel number and name as the my-data screen, but no type
                // extra.
                startActivity(new Intent(getContext(), WechatDouyinKuaishouDataActivity.class).putExtra("personnel_serial_number", user.getPersonnel_serial_number()).putExtra("name", user.getName()));
                break;
            case R.id.ll_wdgfc://我的公房池
                // The defaulsPosition extra gives the target screen its starting position, taken
                // from the activity's own GONGFANG constant.
                startActivity(new Intent(getContext(), MyGongfang_GongkeActivity.class).putExtra("defaulsPosition",MyGongfang_GongkeActivity.GONGFANG));
               break;
            case R.id.tv_dpsj://店铺数据
                startActivity(new Intent(getContext(), StatisticsActivity.class));
                break;
            case R.id.me_coupons://购物劵

                startActivity(new Intent(getActivity(), MeCouponsListActivity.class));
                break;
            case R.id.recommend_house://推荐房源
                // Both recommend entries open the same activity; only the index extra differs, 0
                // here and 1 for the passenger entry.
                startActivity(new Intent(getActivity(), RecommendActivity.class).putExtra("index", 0));
                break;
            case R.id.recommend_passenger://推荐客源
                startActivity(new Intent(getActivity(), RecommendActivity.class).putExtra("index", 1));
                break;
            case R.id.my_residence://我的驻场
                startActivity(new Intent(getActivity(), MyResidenceActivity.class));
                break;
            case R.id.iv_head:
                // The login flag comes from the stored user. A logged-out user is sent to login,
                // and only a logged-in user can change the avatar.
                if (!user.isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    // A fresh dialog is made on each tap. Its two buttons are attached after
                    // show(): camera goes through taksPhoto, album through IntentUtils.takeSd.
                    PhotographDialog dialog = new PhotographDialog(getContext());
                    if (!dialog.isShowing()) {
                        dialog.show();
                        dialog.setFirstButton("拍照", view12 -> taksPhoto());
                        dialog.setSecondButton("相册", view12 -> {
                            IntentUtils.takeSd(getActivity());
                        });
                    }
                }
                break;
        }
    }

    /**
     * Target path for the camera photo. taksPhoto sets it and the camera branch of
     * onActivityResult reads it, so that branch depends on taksPhoto having run in this fragment
     * instance.
     */
    private File file;

    private void taksPhoto() {
        // The name is the current time in milliseconds plus .jpg, so each capture gets its own
        // file in the app's external cache.
        file = new File(getContext().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        // The path is handed to the permission helper before the camera starts, so the photo comes
        // back as this file and not through the result intent.
        IntentUtils.checkCameraPermission(getActivity(), file);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early only when the result is not OK and there is also no data. If either an OK
        // result or a non-null intent arrives, the switch below runs.
        if (resultCode != Activity.RESULT_OK && data == null) {
            return;
        }
        switch (requestCode) {
            // Camera result: it compresses the path kept in the field, not anything in the intent.
            case 1: //拍照
                // Luban leaves files under 100 KB uncompressed and passes the original to
                // onSuccess. A failed compression uploads nothing and shows a toast.
                Luban.with(getContext())
                        .load(file)
                        .ignoreBy(100)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Both the compressed output and an uncompressed original go to
                                // the same upload path.
                                sendPhoto(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.show("图片压缩失败");
                            }
                        }).launch();
                break;
            // Album result: the picture is read from the intent's Uri and turned into a File by
            // IntentUtils.
            case 2://相册
                //相册返回来的
                Uri uri = data.getData();
                // This local variable hides the field, so the camera path kept in the field is
                // left unchanged.
                File file = IntentUtils.getFileFromUri(uri, getContext());
                //对File压缩处理
                if (uri != null) {
                    Luban.with(getContext())
                            .load(file)
                            .ignoreBy(100)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Same upload as the camera branch; only the source file
                                    // differs.
                                    sendPhoto(file);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.show("图片压缩失败");
                                }
                            }).launch();
                }
                break;
        }
    }

    private void sendPhoto(File file) {
        // An empty or missing file has length 0 and is skipped with no request and no message.
        if (file.length() > 0) {
            RequestBody fileImgReq = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The server receives the image as the multipart field "image", under the file's own
            // name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), fileImgReq);

            // The timestamp argument is in seconds: a millisecond time of 1500 becomes "1". The
            // other arguments are the user's token and the device's SDK level with an Android
            // prefix.
            Api.getInstance()
                    .upLoadHeadImg(part, user.getToken(), "1", "Android " + Build.VERSION.SDK, Constant.VERSION, System.currentTimeMillis() / 1000 + "", "0", "YOUR_API_SECRET")
                    .compose(RxScheduler.observableTransformer())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // Runs when the request is subscribed, before any network work, so the
                            // loading hook fires first.
                            showLoadingDialog("上传图片");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                                dismissLoadingDialog("");
                                // Code 0 means success. Any other code goes to
                                // StateUtils.codeAnalysis together with the server message.
                                if (bean.getCode() == 0) {
                                    // The local user is updated first, so the save below writes
                                    // the new avatar URL and the next refreshView reads it back.
                                    user.setTouxiang_image(bean.getData().getImage());
                                    Glide.with(this).load(user.getTouxiang_image()).into(ivHead);
                                    SharedPreUtils.getInstance(getContext()).saveUser(new Gson().toJson(user));
                                    // Other screens that watch user_info are notified so they can
                                    // reload the avatar.
                                    GlobalObserverHelper.user_info.notifyObservers("");
                                } else {
                                    StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                                }
                            }
                            , e -> {
                                // Network or parse errors are turned into a message by
                                // ExceptionHelper and passed to dismissLoadingDialog.
                                dismissLoadingDialog(ExceptionHelper.handleException(e));
                            });
        }
    }

    /**
     * Overridden with an empty body, so in this fragment the message passed here, including an
     * upload error, is not shown anywhere.
     */
    @Override
    public void dismissLoadingDialog(String msg) {

    }

    /**
     * Also empty here, so no loading indicator appears while the upload runs.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }
}
