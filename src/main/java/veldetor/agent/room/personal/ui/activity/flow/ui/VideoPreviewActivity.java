/*
 * Previews a local video before it is published to short-video platforms, optionally linked to a
 * house listing. onCreate reads the video path, size and house JSON extras, and turns any house
 * into a VideoHouse through loadHouse and setVideoHouse. It also restores each platform's
 * selection from stored authorization flags. initView then starts the preview and calls
 * getAuthList, which refreshes those flags from the server. A house chosen later arrives through
 * the video_house observable and is drawn in onResume. Publishing is two requests in sequence:
 * uploadVideo sends the file and, on code 0, createVideo registers it with the titles, the house
 * fields and the comma-joined platform list.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.App;
import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.H5Activity;
import veldetor.agent.room.personal.ui.activity.flow.FlowMatrixAuthorizationActivity;
import veldetor.agent.room.personal.ui.activity.flow.helper.VideoHelper;
import veldetor.agent.room.personal.ui.activity.flow.model.author.DockingAppInfo;
import veldetor.agent.room.personal.ui.activity.flow.model.video.CloudVideoResponse;
import veldetor.agent.room.personal.ui.activity.flow.model.video.VideoHouse;
import veldetor.agent.room.personal.ui.activity.flow.service.FlowMatrixAuthorizationService;
import veldetor.agent.room.personal.ui.activity.houselist.ChoicenessHouseActivity;
import veldetor.agent.room.personal.ui.activity.houselist.model.NewHouseListBean;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseListBean;
import veldetor.agent.room.personal.utils.BuriedPointUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.utils.observable.ObservableUtil;
import veldetor.agent.room.personal.view.NormalDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VideoPreviewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.bofang)
    ImageView bofang;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.kuaishou)
    RelativeLayout layoutKuaishou;
    @BindView(R.id.douyin)
    RelativeLayout layoutDouyin;
    @BindView(R.id.click_house_resources)
    TextView clickHouseResources;
    @BindView(R.id.click_house_resources_check)
    TextView clickHouseResourcesCheck;
    @BindView(R.id.house_item)
    RelativeLayout houseItem;
    @BindView(R.id.select_kuaishou)
    ImageView selectKuaishou;
    @BindView(R.id.select_douyin)
    ImageView selecetDouyin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_price_unit)
    TextView tPriceUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.item_house)
    LinearLayout itemHouse;
    @BindView(R.id.xiaochengxu_title)
    LinearLayout xiaochengxuTitle;
    /**
     * Taken from the video_path extra and used twice: Uri.parse turns it into the preview source,
     * and uploadVideo opens it as a File path.
     */
    private String videoPath;
    /**
     * File size in bytes from the size extra, or 0 when the extra is absent. The publish click
     * compares it against the 50 MiB limit.
     */
    private long size;
    /**
     * True after the play button started playback. Only the bofang click toggles it, so it is not
     * updated when playback ends by itself.
     */
    private boolean isStart;
    /**
     * Platform selections. isKD is recomputed on each upload as isKuaishou || isDouyin.
     */
    private boolean isKuaishou, isDouyin, isKD;
    /**
     * House linked to the video. It stays null until loadHouse or the observer supplies one, and
     * while it is null createVideo sends empty house fields.
     */
    private VideoHouse videoHouse;

    /**
     * House bean JSON for each category. These are read only when the screen was opened without a
     * house_flag extra.
     */
    private String newData, renData, secData;
    @BindView(R.id.wechat_title)
    EditText wechatTitle;
    @BindView(R.id.wechat_title_number)
    TextView wechatTitleNumber;
    /**
     * When non-empty, it picks the bean type for select_house_synthetic_video and makes loadHouse
     * prefill both title fields.
     */
    private String houseFlag;
    /**
     * Filled by getAuthList. The authorization dialog opens their auth_url and does nothing while
     * they are still null.
     */
    private DockingAppInfo kuaiShouAppInfo;
    private DockingAppInfo douYinAppInfo;
    /**
     * Request code passed with both authorization pages; onActivityResult reacts only to results
     * carrying it.
     */
    private final int AUTH_REQUEST_CODE = 12;
    private VideoHouseObserver videoHouseObserver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent, then tinted white with the light-status-bar flag
        // set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_preview_preview);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Views must be bound before any code below touches them, including loadHouse, which
        // writes the title fields.
        ButterKnife.bind(this);
        // Each value published on video_house goes through setVideoHouse, which replaces videoHouse.
        // onResume then redraws the house card from it.
        videoHouseObserver = new VideoHouseObserver();
        ObservableUtil.addObserver(GlobalObserverHelper.video_house,videoHouseObserver);
        // Reads the extras; a missing size reads as 0.
        videoPath = getIntent().getStringExtra("video_path");
        size = getIntent().getLongExtra("size", 0);
        String house_synthetic_video = getIntent().getStringExtra("select_house_synthetic_video");
        houseFlag = getIntent().getStringExtra("house_flag");

        // With house_flag set, the house comes only from select_house_synthetic_video, and the
        // three *_data fields stay null so the blocks below are skipped. A flag value other than
        // the three listed loads no house.
        if (!TextUtils.isEmpty(houseFlag)){
            switch (houseFlag) {
                case "xinfang":
                    loadHouse(house_synthetic_video, 1);
                    break;
                case "ershoufang":
                    loadHouse(house_synthetic_video, 2);
                    break;
                case "zufang":
                    loadHouse(house_synthetic_video, 3);
                    break;
            }
        }else {
            newData = getIntent().getStringExtra("new_data");
            renData = getIntent().getStringExtra("ren_data");
            secData = getIntent().getStringExtra("sec_data");
        }

        // The initial selection mirrors the authorization flag stored by an earlier getAuthList
        // run. The call made from initView refreshes it afterwards.
        if (isAuth("kuaishou")) {
            isKuaishou = true;
            selectKuaishou.setImageResource(R.drawable.ico_flow_first);
        } else {
            isKuaishou = false;
            selectKuaishou.setImageResource(R.drawable.ico_flow_other);
        }

        if (isAuth("douyin")) {
            isDouyin = true;
            selecetDouyin.setImageResource(R.drawable.ico_flow_first);
        } else {
            isDouyin = false;
            selecetDouyin.setImageResource(R.drawable.ico_flow_other);
        }
        // Each present extra replaces videoHouse through setVideoHouse. If several are given, the last one
        // checked wins, in the order new, second-hand, rent.
        if (!StringUtil.isEmpty(newData)){
            loadHouse(newData,1);
            itemHouse.setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isEmpty(secData)){
            loadHouse(secData,2);
            itemHouse.setVisibility(View.VISIBLE);
        }
        if (!StringUtil.isEmpty(renData)){
            loadHouse(renData,3);
            itemHouse.setVisibility(View.VISIBLE);
        }

        // initView runs last, after the house and the selections are already set.
        initToolbar();
        initView();
    }

    /**
     * Sets up the preview and the agreement text, then starts loading the authorization list.
     */
    private void initView() {
        Uri uri = Uri.parse(videoPath);
        MediaController mediaController = new MediaController(this);
        // The playback controller is attached but hidden, so the only control is the bofang
        // button.
        mediaController.setVisibility(View.GONE);
        videoView.setMediaController(mediaController);
        // The background holds a frame of the video until the player reports that rendering has
        // begun. Clearing the background then lets the video surface show through.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            videoView.setBackgroundColor(Color.TRANSPARENT);
                        }
                        return true;
                    }
                });
            }
        });
        // getLocalVideoBitmap returns null when the file can't be read, and the drawable then
        // holds no bitmap.
        videoView.setBackground(new BitmapDrawable(Resources.getSystem(), getLocalVideoBitmap(videoPath)));
        videoView.setVideoURI(uri);
        // The agreement text is rendered from an HTML string resource. Marking it selected counts
        // as accepting the agreement by default, and uploadVideo requires that state.
        tvSelect.setText(Html.fromHtml(getResources().getString(R.string.agreement_video)));
        tvSelect.setSelected(true);
        // Called here, after the platform rows are bound, because its callback shows and selects
        // them.
        getAuthList();
    }

    /**
     * Shows the house card and the mini-program title when either platform's stored *_have flag is
     * true. The douyin block overwrites the kuaishou block's visibility, so the final if settles
     * the result from the isMP flags. Example: kuaishou_have true and douyin_have false; the
     * douyin block hides both rows, isMPKuaiShou is true, and the final check shows them again.
     */
    private void initXiaoChengXuTitle() {
        if (getMphava("kuaishou_have")) {
            houseItem.setVisibility(View.VISIBLE);
            xiaochengxuTitle.setVisibility(View.VISIBLE);
            isMPKuaiShou = true;
        } else {
            houseItem.setVisibility(View.GONE);
            xiaochengxuTitle.setVisibility(View.GONE);
        }

        if (getMphava("douyin_have")) {
            houseItem.setVisibility(View.VISIBLE);
            xiaochengxuTitle.setVisibility(View.VISIBLE);
            isMPDouYin = true;
        } else {
            houseItem.setVisibility(View.GONE);
            xiaochengxuTitle.setVisibility(View.GONE);
        }

        if (isMPKuaiShou || isMPDouYin) {
            houseItem.setVisibility(View.VISIBLE);
            xiaochengxuTitle.setVisibility(View.VISIBLE);
        }
    }

    //截取视频帧作为封面。
    public static Bitmap getLocalVideoBitmap(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An IllegalArgumentException here, for a path that can't be opened, leaves bitmap
            // null.
            retriever.setDataSource(videoPath);
            // Without a time argument, the retriever chooses which frame to return.
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // Calling release in finally frees the retriever whether or not reading the frame
                // succeeded.
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @OnClick({R.id.last_step, R.id.bofang, R.id.tv_select, R.id.create_video_share, R.id.kuaishou, R.id.douyin,
            R.id.click_house_resources, R.id.click_house_resources_check, R.id.agreement})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.last_step:
                // Playback is stopped before finishing so the player does not keep the file open.
                videoView.stopPlayback();
                finish();
                break;
            case R.id.bofang:
                // Toggles between pause and start and swaps the icon to match the new state.
                if (isStart) {
                    isStart = false;
                    videoView.pause();
                    bofang.setImageResource(R.drawable.list_bofang);
                } else {
                    isStart = true;
                    videoView.start();
                    bofang.setImageResource(R.drawable.video_puse);
                }
                break;
            case R.id.agreement:
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("pageUrl", Constant.WEB_URL + "/modelshop/xieyi/yonghuyinsian");
                intent.putExtra("title", "平台用户隐私协议");
                startActivity(intent);
                break;
            case R.id.tv_select:
                // Toggles acceptance of the agreement; uploadVideo refuses to upload while it is
                // unselected.
                tvSelect.setSelected(!tvSelect.isSelected());
                break;
            case R.id.click_house_resources:
            case R.id.click_house_resources_check:
                // Playback stops and the global isVIdeoHouse flag is set before the house chooser
                // opens; onDestroy clears the flag. This screen receives houses through the
                // video_house observer, not through an activity result.
                videoView.stopPlayback();
                VideoHelper.isVIdeoHouse = true;
                startActivity(new Intent(this, ChoicenessHouseActivity.class)
                        .putExtra(LiebianFlag.LIEBIAN_TYPE, "duanpin"));
                VideoHelper.isVIdeoHouse = true;
                break;
            case R.id.kuaishou:
                // The check uses the stored flag, not isKuaishou, so an unauthorized platform
                // offers authorization instead of toggling.
                if (!isAuth("kuaishou")) {
                    new NormalDialog(this).builder().setTitle("提示")
                            .setMsg("当前平台暂未授权")
                            .setPositiveButton("前往授权", view1 -> {
                                if (kuaiShouAppInfo != null) {
                                    startActivityForResult(new Intent(this, H5Activity.class)
                                            .putExtra("pageUrl", kuaiShouAppInfo.getAuth_url()), AUTH_REQUEST_CODE);
                                }
                            })
                            .setNegativeButton("取消", view1 -> {
                            })
                            .show();

                } else {
                    // Flips the selection and its icon.
                    if (!isKuaishou) {
                        isKuaishou = true;
                        selectKuaishou.setImageResource(R.drawable.ico_flow_first);
                    } else {
                        isKuaishou = false;
                        selectKuaishou.setImageResource(R.drawable.ico_flow_other);
                    }
                    // Only selecting, not deselecting, refreshes the mini-program rows.
                    if (isKuaishou) {
                        initXiaoChengXuTitle();
                    }
                }
                break;
            case R.id.douyin:
                if (!isAuth("douyin")) {
                    new NormalDialog(this).builder().setTitle("提示")
                            .setMsg("当前平台暂未授权")
                            .setPositiveButton("前往授权", view1 -> {
                                if (douYinAppInfo != null) {
                                    // The authorization paths use AUTH_REQUEST_CODE, so only returning
                                    // from them with RESULT_OK reloads the authorization list.
                                    startActivityForResult(new Intent(this, H5Activity.class)
                                            .putExtra("pageUrl", douYinAppInfo.getAuth_url()), AUTH_REQUEST_CODE);
                                }
                            })
                            .setNegativeButton("取消", view1 -> {
                            })
                            .show();

                } else {
                    if (!isDouyin) {
                        isDouyin = true;
                        selecetDouyin.setImageResource(R.drawable.ico_flow_first);
                    } else {
                        isDouyin = false;
                        selecetDouyin.setImageResource(R.drawable.ico_flow_other);
                    }
                    if (isDouyin) {
                        initXiaoChengXuTitle();

                    }
                }
                break;
            case R.id.create_video_share:
                // Checks run in order: path, title, size. uploadVideo then checks the platform
                // choice and the agreement.
                if (StringUtil.isEmpty(videoPath)) {
                    Toast.makeText(this, "视频地址不能为空", Toast.LENGTH_LONG).show();
                } else if (StringUtil.isEmpty(videoTitle.getText().toString())) {
                    Toast.makeText(this, "标题不能为空", Toast.LENGTH_LONG).show();
                } else if (size > 50 * 1024 * 1024) {
                    Toast.makeText(this, "视频文件太大！", Toast.LENGTH_LONG).show();
                } else {
                    uploadVideo(videoPath);
                }
                break;
        }
    }

    /**
     * Set only by initXiaoChengXuTitle and only ever to true, so once either platform reports a
     * mini-program the house rows stay visible.
     */
    private boolean isMPKuaiShou = false;
    private boolean isMPDouYin = false;

    /**
     * Fetches each platform's authorization state and caches it in shared preferences for isAuth
     * and getMphava. It also updates the platform rows. It runs from initView and again after a
     * successful authorization.
     */
    public void getAuthList() {
        new FlowMatrixAuthorizationService().getAuthList(new FlowMatrixAuthorizationService.CallBack() {
            @Override
            public void onRequest() {

            }

            @Override
            public void onError(String msg) {
                // Closes any progress dialog and shows the error message as a toast.
                dismissLoadingDialog(msg);
            }

            @Override
            public void onSuccess(List<DockingAppInfo> data) {
                // A null or empty list leaves the stored flags and the platform rows unchanged.
                if (data == null || data.size() == 0) {
                    return;
                }
                Log.e("VideoPreviewActivity", "getAuthList = " + new Gson().toJson(data));
                for (int i = 0; i < data.size(); i++) {
                    // Every platform's flags are stored under "<platform>_have" and "<platform>",
                    // the keys read by getMphava and isAuth.
                    SharedPreUtils.getInstance(App.app).putBoolean(data.get(i).getPlatform() + "_have", data.get(i).isMp_have());
                    SharedPreUtils.getInstance(App.app).putBoolean(data.get(i).getPlatform(), data.get(i).isAccess_state());
                    // A platform row is made visible when the server lists that platform, and an
                    // authorized one is also selected. Entries for other platforms only have their
                    // flags stored.
                    if (TextUtils.equals(data.get(i).getPlatform(), "douyin")) {
                        layoutDouyin.setVisibility(View.VISIBLE);
                        douYinAppInfo = data.get(i);
                        if (douYinAppInfo.isAccess_state()) {
                            isDouyin = true;
                            selecetDouyin.setImageResource(R.drawable.ico_flow_first);
                            initXiaoChengXuTitle();
                        }
                    } else {
                        if (TextUtils.equals(data.get(i).getPlatform(), "kuaishou")) {
                            layoutKuaishou.setVisibility(View.VISIBLE);
                            kuaiShouAppInfo = data.get(i);
                            if (kuaiShouAppInfo.isAccess_state()) {
                                isKuaishou = true;
                                selectKuaishou.setImageResource(R.drawable.ico_flow_first);
                                initXiaoChengXuTitle();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads a stored boolean by its full key; callers pass "<platform>_have". A missing key reads
     * as false.
     */
    private boolean getMphava(String platform) {
        boolean access_state = SharedPreUtils.getInstance(this).getBoolean(platform, false);
        return access_state;
    }

    /**
     * The key is the bare platform name. It reads false until getAuthList has stored a value for
     * it.
     */
    private boolean isAuth(String platform) {
        boolean access_state = SharedPreUtils.getInstance(this).getBoolean(platform, false);
        return access_state;
    }

    /**
     * Builds the platform list and checks consent, then uploads the file. On code 0 it hands the
     * server's video id to createVideo. Any earlier return leaves the loading dialog unopened.
     */
    private void uploadVideo(String path) {
        if (isKuaishou || isDouyin) {
            isKD = true;
        } else {
            isKD = false;
        }
        if (!isKD) {
            Toast.makeText(this, "请选择平台！", Toast.LENGTH_LONG).show();
            return;
        }
        String kuaishou = null, douyin = null;
        // Example: with both platforms selected, type becomes "kuaishou,douyin,"; with only douyin
        // it becomes "douyin,". The trailing comma is kept.
        kuaishou = isKuaishou ? "kuaishou" : "";
        douyin = isDouyin ? "douyin" : "";
        String[] strs = new String[]{kuaishou, douyin};
        String type = "";
        for (int i = 0; i < strs.length; i++) {
            if (!StringUtil.isEmpty(strs[i])) {
                type += strs[i] + ",";
            }
        }
        if (StringUtil.isEmpty(type)) {
            Toast.makeText(this, "请选择平台！", Toast.LENGTH_LONG).show();
            return;
        }
        String finalType = type;
        // The agreement check comes after the platform check, so a user who has done neither sees
        // only the platform prompt.
        if (!tvSelect.isSelected()) {
            Toast.makeText(this, "请同意用户协议！", Toast.LENGTH_LONG).show();
            return;
        }

        // The dialog stays open across both requests until a callback here or in createVideo
        // dismisses it.
        showLoadingDialog("上传中...");
        File file = new File(path);
        RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent as a single multipart part named file, with its own file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imgFile);
        // Besides the file, the request carries the user token, the Android SDK level, the app
        // version and the current time in seconds.
        Api.getInstance().uploadVideo(part, 1, user.getToken(), "1",
                "Android " + Build.VERSION.SDK,
                Constant.VERSION, System.currentTimeMillis() / 1000 + "", "0",
                "YOUR_SIGN_KEY")
                .compose(RxScheduler.<CloudVideoResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CloudVideoResponse>() {
                    @Override
                    public void accept(CloudVideoResponse response) throws Exception {
                        int resultCode = response.getCode();
                        // On success the dialog is left open and the chain continues into
                        // createVideo.
                        if (resultCode == 0) {
                            int videoId = response.getData().getId();
                            createVideo(videoId, finalType);
                        } else {
                            dismissLoadingDialog(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                    }
                });
    }

    /**
     * Registers the uploaded video with both titles, the house fields and the platform list. On
     * success it notifies video_upload listeners and opens the authorization screen.
     */
    private void createVideo(int videId, String finalType) {
        String house_id = "";
        String house_category = "";
        String title = "";

        // With no linked house, the id, title and category are sent as empty strings.
        if (videoHouse == null) {
            house_category = "";
            house_id = "";
            title = "";
        } else {
            title = videoHouse.getHouseTile();
            house_id = videoHouse.getHouseNumber();
            house_category = videoHouse.getCategory();
        }
        Api.getInstance().createVideo(videId, videoTitle.getText().toString(), wechatTitle.getText().toString(), house_id, title, house_category, finalType)
                .compose(RxScheduler.<CloudVideoResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CloudVideoResponse>() {
                    @Override
                    public void accept(CloudVideoResponse response) throws Exception {
                        // An empty message closes the dialog without showing a toast.
                        dismissLoadingDialog("");
                        int code = response.getCode();
                        // Observers of video_upload are notified, with this activity as the
                        // argument, before the screen finishes.
                        if (code == 0)
                            GlobalObserverHelper.video_upload.notifyObservers(VideoPreviewActivity.this);
                        if (code == 0) {
                            ToastUtils.show("发布成功！");
                            BuriedPointUtils.getInstance().executeBuriedPoint(response.getData().getShort_code());
                            startActivity(new Intent(VideoPreviewActivity.this, FlowMatrixAuthorizationActivity.class));
                            finish();
                        } else {
                            // Non-zero codes are passed to StateUtils.codeAnalysis along with the
                            // server message.
                            StateUtils.codeAnalysis(VideoPreviewActivity.this, code, response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                    }
                });
    }

    @OnTextChanged(R.id.video_title)
    public void textChanGed(CharSequence textChanGed) {
        // Shows the current length against 100 characters, written into tvNumber.
        tvNumber.setText(textChanGed.length() + "/100");
    }

    @OnTextChanged(R.id.wechat_title)
    public void wechatNubmer(CharSequence textChanGed) {
        // Shows the current length against 12 characters for the second title.
        wechatTitleNumber.setText(textChanGed.length() + "/12");
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The message is ignored; only the progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        // The toast appears only for a non-empty message, so success paths pass "".
        closeProgressDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoHouse != null) {
            itemHouse.setVisibility(View.VISIBLE);
            tvTitle.setText(videoHouse.getHouseTile());
            Glide.with(this).load(videoHouse.getHouseImage()).into(ivImg);
            tvPrice.setText(videoHouse.getZujin());
            tvLocation.setText(videoHouse.getHuxingCategory());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also resets the chooser flag and unregisters the observer, so the shared observable no
        // longer calls into this destroyed activity.
        videoView.stopPlayback();
        VideoHelper.isVIdeoHouse = false;
        GlobalObserverHelper.video_house.deleteObserver(videoHouseObserver);
    }

    /**
     * Forwards each published value to setVideoHouse. A non-null value of none of the three bean
     * types still replaces videoHouse with an empty VideoHouse.
     */
    public class VideoHouseObserver implements Observer {
        @Override
        public void update(Observable o, Object arg) {
            setVideoHouse(arg);
        }
    }

    private void initToolbar() {
        // Navigation handling comes from BaseActivity.initToolbarNav.
        initToolbarNav(toolbar);
        toolbarTitle.setText("创建视频");
    }


    /**
     * houseType 1 parses a new-house bean, 2 a second-hand one and 3 a rental. The titles are
     * prefilled only when the screen was opened with a house_flag extra.
     */
    private void loadHouse(String houseJson, int houseType) {
        Gson gson = new Gson();
        switch (houseType) {
            case 1:
                NewHouseListBean.DataBean.HousesBean newHouseListBean = gson.fromJson(houseJson, NewHouseListBean.DataBean.HousesBean.class);
                if (!TextUtils.isEmpty(houseFlag)){
                    videoTitle.setText(newHouseListBean.getName() != null ? newHouseListBean.getName() : "");
                    wechatTitle.setText("点击查看房源详情");
                }
                setVideoHouse(newHouseListBean);
                break;
            case 2:
                SecondHouseListBean.DataBean.ListBean secondHouseListBean = gson.fromJson(houseJson, SecondHouseListBean.DataBean.ListBean.class);
                if (!TextUtils.isEmpty(houseFlag)){
                    videoTitle.setText(secondHouseListBean.getHouse_title() != null ? secondHouseListBean.getHouse_title() : "");
                    wechatTitle.setText("点击查看房源详情");
                }
                setVideoHouse(secondHouseListBean);
                break;
            case 3:
                RentHouseListBean.DataBean.ListBean listBean = gson.fromJson(houseJson, RentHouseListBean.DataBean.ListBean.class);
                if (!TextUtils.isEmpty(houseFlag)){
                    videoTitle.setText(listBean.getHouse_title() != null ? listBean.getHouse_title() : "");
                    wechatTitle.setText("点击查看房源详情");
                }
                setVideoHouse(listBean);
                break;
        }
    }

    /**
     * Converts a house bean into the VideoHouse that createVideo sends and onResume displays. A
     * null house changes nothing. Any non-null house hides both house-picker entries and replaces
     * videoHouse. The tag list is shared by all three branches.
     */
    private void setVideoHouse(Object house) {
        List<String> list = new ArrayList<>();
        if (house != null) {
            clickHouseResources.setVisibility(View.GONE);
            clickHouseResourcesCheck.setVisibility(View.GONE);
            videoHouse = new VideoHouse();
            if (house instanceof NewHouseListBean.DataBean.HousesBean) {
                NewHouseListBean.DataBean.HousesBean data = (NewHouseListBean.DataBean.HousesBean) house;
                videoHouse.setHouseImage(data.getImage());
                videoHouse.setHouseTile(data.getName());
                // Each residential-type name becomes a tag; a null list gives an empty tag list.
                if (data.getZhuzhaileixing() != null) {
                    for (int i = 0; i < data.getZhuzhaileixing().size(); i++) {
                        list.add(data.getZhuzhaileixing().get(i).getName());
                    }
                }
                videoHouse.setHouseTag(list);
                if (data.getZhuzhaileixing() != null && data.getZhuzhaileixing().size() > 0) {
                    // Example: city A, district B, first type T and area 90 give "A-B | T |
                    // 建面90㎡". Without types, the middle part is dropped.
                    videoHouse.setHuxingCategory(data.getCity_name() + "-" + data.getDistrict_name() + " | " + data.getZhuzhaileixing().get(0).getName() + " | 建面" + data.getArea_name() + "㎡");
                } else
                    videoHouse.setHuxingCategory(data.getCity_name() + "-" + data.getDistrict_name() + " | 建面" + data.getArea_name() + "㎡");
                videoHouse.setHouseNumber(data.getSerial_number_quarters());
                // Example: danjia "15000" gives "15000元/m²". "0" gives the pending-price text.
                videoHouse.setZujin(!data.getDanjia().equals("0") ?
                        data.getDanjia() + "元/m²" :
                        "价格待定");
                // The category code is sent as house_category: "new", "old" or "rent".
                videoHouse.setCategory("new");
            }
            if (house instanceof SecondHouseListBean.DataBean.ListBean) {
                // A fresh instance replaces the one created above.
                videoHouse = new VideoHouse();
                if (house instanceof SecondHouseListBean.DataBean.ListBean) {
                    SecondHouseListBean.DataBean.ListBean listBean = (SecondHouseListBean.DataBean.ListBean) house;
                    videoHouse.setHouseImage(listBean.getImage() == null ? "" : listBean.getImage());
                    videoHouse.setHouseTile(listBean.getHouse_title() == null ? "" : listBean.getHouse_title());
                    if (listBean.getHouse_tag() != null) {
                        for (int i = 0; i < listBean.getHouse_tag().size(); i++) {
                            list.add(listBean.getHouse_tag().get(i).getValue());
                        }
                        videoHouse.setHouseTag(list);
                    }
                    videoHouse.setHouseNumber(listBean.getSerial_number() == null ? "" : listBean.getSerial_number());
                    // Example: huxing H, area 89 and orientation O give "H | 建面89m² | O". Each
                    // null part becomes "".
                    videoHouse.setHuxingCategory((listBean.getHuxing() == null ? "" : listBean.getHuxing()) + " | 建面" + (listBean.getJianzhu_area() == null ? "" : listBean.getJianzhu_area()) + "m²" + " | " + (listBean.getOrientation() == null ? "" : listBean.getOrientation()));
                    // A null unit price leaves the price empty rather than pending.
                    videoHouse.setZujin(listBean.getUnit_price() != null ?
                            listBean.getUnit_price() + "元/m²" :
                            "");
                    videoHouse.setCategory("old");
                }
            }
            if (house instanceof RentHouseListBean.DataBean.ListBean) {
                RentHouseListBean.DataBean.ListBean listBean = (RentHouseListBean.DataBean.ListBean) house;
                videoHouse.setHouseImage(listBean.getImage() == null ? "" : listBean.getImage());
                videoHouse.setHouseTile(listBean.getHouse_title() == null ? "" : listBean.getHouse_title());
                if (listBean.getHouse_tag() != null) {
                    for (int i = 0; i < listBean.getHouse_tag().size(); i++) {
                        list.add(listBean.getHouse_tag().get(i).getValue());
                    }
                    videoHouse.setHouseTag(list);
                }
                videoHouse.setHouseNumber(listBean.getSerial_number() == null ? "" : listBean.getSerial_number());
                videoHouse.setHuxingCategory((listBean.getHuxing() == null ? "" : listBean.getHuxing()) + " | 建面" + ((listBean.getJianzhu_area() == null) ? "" : listBean.getJianzhu_area()) + "m²" + " | " + (listBean.getOrientation() == null ? "" : listBean.getOrientation()));
                // Example: zujin "3500" gives "3500元/月". An empty value or "0" gives the
                // pending-price text.
                videoHouse.setZujin(!TextUtils.isEmpty(listBean.getZujin()) && !listBean.getZujin().equals("0") ?
                        listBean.getZujin() + "元/月" :
                        "价格待定");
                videoHouse.setCategory("rent");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloading rewrites the stored flags, so isAuth sees the new authorization on the next
        // platform click, and a newly authorized platform is selected.
        if (requestCode == AUTH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getAuthList();
        }

    }
}
