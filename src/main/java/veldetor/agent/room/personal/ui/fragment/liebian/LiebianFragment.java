/*
 * Shows the signed-in agent's business card, built from the user field (template background,
 * avatar, name with mobile, shop, main estate), plus a QR code fetched from the server, and routes
 * taps on its tiles to other screens. The card area rlShareView is rendered to a bitmap both for
 * sharing through the share board and for saving to storage after a storage permission request.
 * The push and save buttons are hidden before each capture so they stay out of the image, and are
 * shown again by the handler after a save or in onResume. refreshView reloads the user from shared
 * preferences and redraws the card.
 */
package veldetor.agent.room.personal.ui.fragment.liebian;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.bounty.BountyListActivity;
import veldetor.agent.room.personal.ui.activity.flow.FlowMatrixAuthorizationActivity;
import veldetor.agent.room.personal.ui.activity.houselist.ChoicenessHouseActivity;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.liebian.MingpianModelActivity;
import veldetor.agent.room.personal.ui.activity.liebian.ZixunListActivity;
import veldetor.agent.room.personal.ui.activity.liebian.model.QrCodeBean;
import veldetor.agent.room.personal.utils.BitMapUtil;
import veldetor.agent.room.personal.utils.SavePictureUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class LiebianFragment extends BaseFragment {

    private static final String TAG = "LiebianFragment";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_shop_name)
    TextView tvUserShopName;
    @BindView(R.id.tv_main_house)
    TextView tvMainHouse;
    @BindView(R.id.tv_push_mp)
    TextView tvPushMp;
    @BindView(R.id.tv_save_mp)
    TextView tvSaveMp;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.rl_share_view)
    RelativeLayout rlShareView;
    /**
     * Last bitmap rendered for sharing, kept so onResume can recycle it when the fragment becomes
     * active again.
     */
    private Bitmap bitmapFromView;


    public static LiebianFragment newInstance() {
        LiebianFragment fragment = new LiebianFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null root, the layout_* attributes on the layout's root view are not applied
        // against the container.
        View view = inflater.inflate(R.layout.fragment_liebian, null);
        unbinder = ButterKnife.bind(this, view);
        // Both calls write to bound views, so they must come after ButterKnife.bind.
        initToolbar();
        initView();
        return view;
    }


    private void initView() {
        // Falls back to the default card background both while loading and when the template image
        // is missing or fails.
        Glide.with(this).load(user.getMingpian_muban_image())
                .placeholder(R.drawable.liebian_mp_bg1)
                .error(R.drawable.liebian_mp_bg1)
                .into(ivBg);
        Glide.with(this).load(user.getTouxiang_image()).into(ivHead);
        tvUserName.setText(user.getName()+" "+"("+user.getMobile()+")");
        tvUserShopName.setText(user.getShop_name());
        // A null or empty main estate is shown as 暂无.
        String mainHouse=TextUtils.isEmpty(user.getMainHouse())?"暂无":user.getMainHouse();
        tvMainHouse.setText("主营小区:"+mainHouse);
        // The QR request is sent on every initView call, so each refreshView fetches it again.
        getQrCode();
    }

    /**
     * 获取二维码，优先使用小程序二维码，没有时使用带LOGO的二维码
     */
    private void getQrCode() {
        // The QR is looked up for an agent_info record keyed by the user's
        // personnel_serial_number.
        HashMap<String, String> qrparameMap=new HashMap<>();

        qrparameMap.put("type","agent_info");
        qrparameMap.put("relevance_field","personnel_serial_number");
        qrparameMap.put("relevance_value",user.getPersonnel_serial_number());
        Api.getInstance()
                .getQrCode(qrparameMap)
                .compose(RxScheduler.<QrCodeBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Code 0 is success; any other code goes to StateUtils.codeAnalysis with the
                    // server message, and success with null data leaves the current QR image as it
                    // is.
                    if (bean.getCode() == 0) {
                        if (bean.getData()==null){
                            return;
                        }
                        // Only a null mini-program QR falls back to the logo QR; an empty string
                        // still counts as present and is passed to Glide.
                        if (bean.getData().getXcx_erweima() != null) {
                            Glide.with(this).load(bean.getData().getXcx_erweima()).into(ivQrCode);
                        } else {
                            Glide.with(this).load(bean.getData().getErweima_with_logo()).into(ivQrCode);
                        }
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }

                }, throwable -> {

                });
    }

    /**
     * Re-reads the user JSON and redraws the whole card, including a new QR request; it touches
     * bound views, so it must only run after onCreateView.
     */
    public void refreshView(){
        user=new Gson().fromJson(SharedPreUtils.getInstance(getContext()).getUser(), UserBean.class);
        initView();
    }
    private void initToolbar() {
        toolbarTitle.setText("房客裂变");
    }

    /**
     * ButterKnife routes every listed id here. Four tiles open ChoicenessHouseActivity and differ
     * only in the LIEBIAN_TYPE extra: jiugongge, rili, duanpin or jinxuan.
     */
    @OnClick({R.id.ll_wzhk, R.id.ll_fyhk, R.id.rl_jgg, R.id.rl_sjlr, R.id.rl_fcrl, R.id.rl_fcdp, R.id.rl_jxhf, R.id.ll_liuliang, R.id.tv_change_mingpian, R.id.tv_push_mp, R.id.tv_save_mp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wzhk://文章互刊
                startActivity(new Intent(getContext(), ZixunListActivity.class));
                break;
            case R.id.ll_fyhk://房源互刊
                // This tile starts no activity; it casts the host to MainActivity and switches it
                // to fragment index 1, so it requires MainActivity as host.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.replaceFragment(1);
                break;
            case R.id.rl_jgg://九宫格
                startActivity(new Intent(getContext(), ChoicenessHouseActivity.class)
                        .putExtra(LiebianFlag.LIEBIAN_TYPE, "jiugongge"));
                break;
            case R.id.rl_sjlr://赏金猎人
                startActivity(new Intent(getContext(), BountyListActivity.class));
                break;
            case R.id.rl_fcrl://房产日历
                startActivity(new Intent(getContext(), ChoicenessHouseActivity.class)
                        .putExtra(LiebianFlag.LIEBIAN_TYPE, "rili"));
                break;
            case R.id.rl_fcdp://房产单品
                startActivity(new Intent(getContext(), ChoicenessHouseActivity.class)
                        .putExtra(LiebianFlag.LIEBIAN_TYPE, "duanpin"));
                break;
            case R.id.rl_jxhf://精选海报
                startActivity(new Intent(getContext(), ChoicenessHouseActivity.class)
                        .putExtra(LiebianFlag.LIEBIAN_TYPE, "jinxuan"));
                break;
            case R.id.ll_liuliang://流量矩阵
                startActivity(new Intent(getContext(), FlowMatrixAuthorizationActivity.class));
                break;
            case R.id.tv_change_mingpian://更改名片
                startActivity(new Intent(getContext(),MingpianModelActivity.class));
                break;
            case R.id.tv_push_mp://推送名片
                // The share board offers only WeChat, WeChat Moments and QQ; nothing is rendered
                // until a platform is picked.
                new ShareAction(getActivity()).withText("hello")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // Hidden before the capture so the buttons are not in the shared
                                // image; onResume shows them again.
                                tvSaveMp.setVisibility(View.INVISIBLE);
                                tvPushMp.setVisibility(View.INVISIBLE);
                                Bitmap share = BitMapUtil.createBitmapFromView(rlShareView);

                                // Kept for onResume, which recycles it after the share flow
                                // returns.
                                bitmapFromView = share;
                                UMImage image = new UMImage(getActivity(), share);//本地文件
                                // A second ShareAction sends the rendered card to the picked
                                // platform only.
                                new ShareAction(getActivity()).withText("hello")
                                        .setPlatform(share_media)
                                        .withMedia(image)
                                        .share();
                            }
                        }).open();
                break;
            case R.id.tv_save_mp://保存名片
                // Hidden before the capture; the handler shows them again after a save. If
                // permission is refused they stay hidden until the next onResume.
                tvSaveMp.setVisibility(View.INVISIBLE);
                tvPushMp.setVisibility(View.INVISIBLE);
                checkSavePermission(getContext(), rlShareView, handler);
                break;
            default:
        }
    }

    @Override
    public void showLoadingDialog(String tag) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String tag) {
        closeProgressDialog();
        int length = tag.length();
    }

    /**
     * 申请保存图片的权限保存图片
     */
    public static void checkSavePermission(Context mContext, View view, Handler handler) {
        XXPermissions.with(mContext)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        new SavePictureUtils(new SavePictureUtils.Order() {
                            @Override
                            public void isSuccess(boolean isSuccess) {
                                // The message goes out whatever isSuccess holds, so the buttons
                                // come back after a failed save as well.
                                handler.sendEmptyMessage(0);
                            }
                        }).saveBitmap(BitMapUtil.createBitmapFromView(view));
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial opens the app's system permission page; an ordinary
                        // denial only shows a toast.
                        if (never) {
                            /**
                             * 如果是被永久拒绝就跳转到应用权限系统设置页面
                             */
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtils.show("获取权限失败");
                        }
                    }
                });
    }

    /**
     * Any message restores both buttons; the no-argument Handler runs on the looper of the thread
     * that constructs the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            tvSaveMp.setVisibility(View.VISIBLE);
            tvPushMp.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Also covers the return from a share, when the handler is never messaged. Recycling frees the
     * last shared bitmap; the next share renders a new one, and the null and isRecycled checks
     * cover the first resume and repeated resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        tvSaveMp.setVisibility(View.VISIBLE);
        tvPushMp.setVisibility(View.VISIBLE);
        if (bitmapFromView!=null && !bitmapFromView.isRecycled()){
            bitmapFromView.recycle();
        }
    }

    /**
     * The remaining lifecycle callbacks only log under TAG.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
    }




}
