/*
 * Shows one cloud video's details. On creation it reads the video id from the launching intent,
 * fetches the details once through Api, and fills the header counters, the cover image and the
 * per-platform counter and status rows from the response. The response also supplies the playable
 * file path. That path is kept in videoPath for the play button, which opens VideoPlayActivity.
 * The delete button calls Api.delVideo and, on success, notifies GlobalObserverHelper.video_upload
 * with this activity as the argument and finishes. The details subscription is kept so onDestroy
 * can dispose it, but the delete subscription is not kept.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.ui.activity.flow.model.cloud_video.CloudVideoListReponse;
import veldetor.agent.room.personal.ui.activity.flow.model.cloud_video.VideoDetailsResponse;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VideoDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.douyin_bofang)
    TextView douyinBofang;
    @BindView(R.id.douyin_comment)
    TextView douyinComment;
    @BindView(R.id.douyin_fenxiang)
    TextView douyinFenxianfg;
    @BindView(R.id.douyin_dianzan)
    TextView douyinDianzan;
    @BindView(R.id.douyin_xiazai)
    TextView douyinXiazai;
    @BindView(R.id.douyin_zhuanfa)
    TextView douyinZhuanfa;
    @BindView(R.id.kuaishou_liulan)
    TextView kuaishouLiulan;
    @BindView(R.id.kuaishou_bofang)
    TextView kuaishouBofang;
    @BindView(R.id.kuaishou_comment)
    TextView kuaishouComment;
    @BindView(R.id.kuaishou_fenxiang)
    TextView kuaishouFenxiang;
    @BindView(R.id.kuaishou_dianzan)
    TextView kuaishouDianzan;
    @BindView(R.id.kuaishou_xiazai)
    TextView kuaishouXiazai;
    @BindView(R.id.kuaishou_zhuanfa)
    TextView kuaishouZhuanfa;
    @BindView(R.id.douyin_liulan)
    TextView douyinLiulan;
    @BindView(R.id.house_image)
    ImageView houseImage;
    @BindView(R.id.house_title)
    TextView houseTitle;
    @BindView(R.id.kuaishou_img)
    ImageView kuaishouImage;
    @BindView(R.id.douyin_image)
    ImageView douyinImage;
    @BindView(R.id.house_relation)
    TextView houseRelation;
    @BindView(R.id.dianzan_tv)
    TextView dianzanTv;
    @BindView(R.id.share_tv)
    TextView shareTv;
    @BindView(R.id.comment_tv)
    TextView xiaoxiTv;
    @BindView(R.id.xiazai_tv)
    TextView xiazaiTv;
    @BindView(R.id.zhuanfa_tv)
    TextView zhuanfaTv;
    @BindView(R.id.kuaishou)
    TextView kuaishou;
    @BindView(R.id.douyin)
    TextView douyin;
    @BindView(R.id.bofang)
    RelativeLayout bofang;
    @BindView(R.id.bofang_number)
    TextView bofangNumber;
    @BindView(R.id.kuaishou_layout)
    LinearLayout kuaishouLayout;
    @BindView(R.id.douyin_layout)
    LinearLayout douyinLayout;
    /**
     * Id sent to both the details and the delete calls; it is 0 when the launching intent has no
     * video_id extra.
     */
    private int videoId;
    /**
     * File path from the details response; it stays null until that response has arrived, so a
     * play tap before then passes a null video_path extra.
     */
    private String videoPath;
    /**
     * Holds only the details request, so onDestroy can cancel it and a late response no longer
     * reaches the views.
     */
    private Disposable detailsDisposable;

    /**
     * Left empty here, so the doOnSubscribe and result callbacks in getVideoDetails show and hide
     * nothing on this screen.
     */
    @Override
    public void showLoadingDialog(String msg) {
    }

    @Override
    public void dismissLoadingDialog(String msg) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent-status flag is added before setContentView, and the status bar is then
        // coloured white, with the final true argument asking for light-status-bar styling.
        getWindow().addFlags(WindowManager
                .LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_video_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView because it looks the annotated views up in the
        // inflated layout; initToolbar and the request callbacks rely on those fields being set.
        ButterKnife.bind(this);
        videoId = getIntent().getIntExtra("video_id", 0);
        initToolbar();
        // Called last, so every bound view exists before a response can fill it.
        getVideoDetails();
    }

    /**
     * Both ids are wired through VideoDetailsActivity_ViewBinding, whose listener filters rapid
     * repeat taps before calling here.
     */
    @OnClick({R.id.del_video, R.id.bofang})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.bofang:
                // Play hands over whatever videoPath holds at tap time.
                startActivity(new Intent(this, VideoPlayActivity.class)
                        .putExtra("video_path", videoPath)
                );
                break;
            case R.id.del_video:
                delVideo();
                break;
        }
    }

    private void delVideo() {
        // Same chain as getVideoDetails: composed with RxScheduler.observableTransformer(),
        // subscribed on the io scheduler and observed on the main thread, so the toast and finish
        // run on the UI thread.
        Api.getInstance()
                .delVideo(videoId)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        ToastUtils.show("删除成功");
                        // Sent before finish with this activity as the argument; VideoListActivity
                        // registers on the same video_upload object, and its update finishes that
                        // screen.
                        GlobalObserverHelper.video_upload.notifyObservers(VideoDetailsActivity.this);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure this screen stays open and only shows the message from
                        // ExceptionHelper.
                        ToastUtils.show(ExceptionHelper.handleException(throwable));
                    }
                });

    }

    /**
     * Runs once per activity instance with no retry, so a failure leaves every field at its layout
     * default.
     */
    private void getVideoDetails() {
        detailsDisposable = Api.getInstance()
                .getVideoDetails(videoId)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("正在添加");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VideoDetailsResponse>() {
                    @Override
                    public void accept(VideoDetailsResponse videoDetailsResponse) throws Exception {
                        dismissLoadingDialog("");
                        // Glide is bound to this activity, so the cover load follows its
                        // lifecycle.
                        Glide.with(VideoDetailsActivity.this).load(videoDetailsResponse.getData().getCover_url()).into(houseImage);
                        houseTitle.setText(videoDetailsResponse.getData().getTitle());
                        houseRelation.setText(videoDetailsResponse.getData().getHouse_name());
                        // Counts go through String.valueOf because setText with a bare int would
                        // be read as a string resource id.
                        dianzanTv.setText(String.valueOf(videoDetailsResponse.getData().getLike_count()));
                        shareTv.setText(String.valueOf(videoDetailsResponse.getData().getShare_count()));
                        xiaoxiTv.setText(String.valueOf(videoDetailsResponse.getData().getComment_count()));
                        xiazaiTv.setText(String.valueOf(videoDetailsResponse.getData().getDownload_count()));
                        zhuanfaTv.setText(String.valueOf(videoDetailsResponse.getData().getForward_count()));
                        bofangNumber.setText(String.valueOf(videoDetailsResponse.getData().getView_count()));
                        // Set only here, after the header fields, so the play button gets a path
                        // only once a response has arrived.
                        videoPath = videoDetailsResponse.getData().getFile();
                        // The same data object supplies the child list and is also passed as the
                        // parent entry.
                        addVideoDateView(videoDetailsResponse.getData().getChildren(), videoDetailsResponse.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error message goes to dismissLoadingDialog, which ignores it here,
                        // and is computed again for the toast.
                        dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                        ToastUtils.show(ExceptionHelper.handleException(throwable));
                    }
                });
    }

    /**
     * Each child is one platform entry. Any platform other than "kuaishou" fills the douyin
     * counters. Status codes are set only for an exact "kuaishou" or "douyin": normal gives 1, del
     * gives 2, ready gives 3 and anything else gives 4. 0 means that platform had no child. For
     * example, [{kuaishou, ready}, {douyin, normal}] gives kuaishouState = 3 and douyinState = 1.
     */
    private void addVideoDateView(List<CloudVideoListReponse.DataBean.ListBean.ChildrenBean> children, CloudVideoListReponse.DataBean.ListBean videoListBean) {

        // An empty list returns before any change, so the platform rows keep their layout defaults
        // for counters, visibility and status.
        if (children.size() < 1)
            return;
        int kuaishouState = 0, douyinState = 0;
        // If two children share a platform, the later one overwrites the earlier one's counters
        // and state.
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).getPlatform().equals("kuaishou")) {
                // Both the bofang and the liulan fields show view_count.
                kuaishouBofang.setText(String.valueOf(children.get(i).getView_count()));
                kuaishouFenxiang.setText(String.valueOf(children.get(i).getShare_count()));
                kuaishouDianzan.setText(String.valueOf(children.get(i).getLike_count()));
                kuaishouZhuanfa.setText(String.valueOf(children.get(i).getForward_count()));
                kuaishouXiazai.setText(String.valueOf(children.get(i).getDownload_count()));
                kuaishouComment.setText(String.valueOf(children.get(i).getComment_count()));
                kuaishouLiulan.setText(String.valueOf(children.get(i).getView_count()));
            } else {
                // The comparison is case-sensitive. For example, a child with platform Kuaishou
                // fills these douyin counters but leaves both states at 0.
                douyinBofang.setText(String.valueOf(children.get(i).getView_count()));
                douyinFenxianfg.setText(String.valueOf(children.get(i).getShare_count()));
                douyinDianzan.setText(String.valueOf(children.get(i).getLike_count()));
                douyinZhuanfa.setText(String.valueOf(children.get(i).getForward_count()));
                douyinXiazai.setText(String.valueOf(children.get(i).getDownload_count()));
                douyinComment.setText(String.valueOf(children.get(i).getComment_count()));
                douyinLiulan.setText(String.valueOf(children.get(i).getView_count()));
            }

            if (children.get(i).getPlatform().equals("kuaishou")) {
                if (children.get(i).getState().equals("normal")) {
                    kuaishouState = 1;
                } else if (children.get(i).getState()
                        .equals("del")) {
                    kuaishouState = 2;
                } else if (children.get(i).getState()
                        .equals("ready")) {
                    kuaishouState = 3;
                } else {
                    kuaishouState = 4;
                }
            } else if (children.get(i).getPlatform()
                    .equals("douyin")) {
                if (children.get(i).getState().equals("normal")) {
                    douyinState = 1;
                } else if (children.get(i).getState()
                        .equals("del")) {
                    douyinState = 2;
                } else if (children.get(i).getState()
                        .equals("ready")) {
                    douyinState = 3;
                } else {
                    douyinState = 4;
                }
            }
        }
        // With exactly one child, the other platform's row is hidden. With a single child of any
        // other platform, or with two or more children, visibility stays as the layout sets it.
        if (children.size() == 1) {
            if (children.get(0).getPlatform().equals("kuaishou")) {
                kuaishouLayout.setVisibility(View.VISIBLE);
                douyinLayout.setVisibility(View.GONE);
            } else if (children.get(0).getPlatform()
                    .equals("douyin")) {
                kuaishouLayout.setVisibility(View.GONE);
                douyinLayout.setVisibility(View.VISIBLE);
            }
        }

        // 显示上传状态
        if (kuaishouState == 1) {
            // State 1 shows the coloured platform icon, and states 2 to 4 switch to the grey _hui
            // drawable; state 0 changes neither the label nor the icon.
            kuaishou.setText("审核通过");
            kuaishouImage.setImageResource(R.drawable.kuaishou);
        } else if (kuaishouState == 2) {
            kuaishou.setText("已删除");
            kuaishouImage.setImageResource(R.drawable.kuaishou_hui);
        } else if (kuaishouState == 3) {
            kuaishou.setText("未发布");
            kuaishouImage.setImageResource(R.drawable.kuaishou_hui);
        } else if (kuaishouState == 4) {
            kuaishou.setText("审核中");
            kuaishouImage.setImageResource(R.drawable.kuaishou_hui);
        }

        // Same mapping as for kuaishou, using the douyin drawables.
        if (douyinState == 1) {
            douyin.setText("审核通过");
            douyinImage.setImageResource(R.drawable.douyin);
        } else if (douyinState == 2) {
            douyin.setText("已删除");
            douyinImage.setImageResource(R.drawable.douyin_hui);
        } else if (douyinState == 3) {
            douyin.setText("未发布");
            douyinImage.setImageResource(R.drawable.douyin_hui);
        } else if (douyinState == 4) {
            douyin.setText("审核中");
            douyinImage.setImageResource(R.drawable.douyin_hui);
        }

    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a late details response from writing into the
        // views of a finished activity.
        if (detailsDisposable != null) {
            detailsDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("短视频");
    }

}
