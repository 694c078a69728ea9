/*
 * Lists local videos in a three-column grid and forwards the selected one to VideoPreviewActivity.
 * onCreate registers this activity on GlobalObserverHelper.video_upload, may request storage
 * permissions, and schedules the video load 500 ms later through a Handler. A permission grant
 * that arrives after that load rebuilds the adapter with a fresh list. Any update from
 * video_upload finishes the screen, and onDestroy drops both the pending load and the
 * registration.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.flow.adapter.VideoListAdapter;
import veldetor.agent.room.personal.ui.activity.flow.helper.VideoHelper;
import veldetor.agent.room.personal.ui.activity.flow.model.video.VideoInfo;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.utils.observable.ObservableUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class VideoListActivity extends BaseActivity implements Observer {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Replaced rather than changed on each load, and a new adapter is built around each new list.
     */
    private List<VideoInfo> videoInfos = new ArrayList<>();
    private VideoListAdapter videoListAdapter;
    /**
     * Handler created with the activity on the main thread; onDestroy clears all of its callbacks.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager
                .LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_video_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        ButterKnife.bind(this);
        // Registered before the views load, so a notification during the 500 ms delay still
        // finishes this screen.
        ObservableUtil.addObserver(GlobalObserverHelper.video_upload, this);
        initToolbar();
        initView();

    }

    private void initView() {
        // Asks again on every visit until a full grant has been stored as true. A partial grant
        // or a denial is stored as false. The video load below does not wait for the answer; a
        // grant after it has run loads the videos again.
        if (!SharedPreUtils.getInstance(this).getBoolean("video_permission", false)) {
            XXPermissions.with(this)
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            SharedPreUtils.getInstance(VideoListActivity.this).putBoolean("video_permission", allGranted);
                            // A null adapter means the delayed load has not run yet; that load
                            // reads the videos itself, so nothing is done here.
                            if (videoListAdapter != null) {
                                videoInfos = VideoHelper.getVideos(VideoListActivity.this);
                                videoListAdapter = new VideoListAdapter(VideoListActivity.this, 1, videoInfos);
                                recyclerView.setAdapter(videoListAdapter);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean allGranted) {
                            SharedPreUtils.getInstance(VideoListActivity.this).putBoolean("video_permission", false);
                        }
                    });
        }
        showLoadingDialog("正在获取视频");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoInfos = VideoHelper.getVideos(VideoListActivity.this);
                // The layout manager and animator are set only here, so the permission callback,
                // which only swaps the adapter, relies on this having run first.
                recyclerView.setLayoutManager(new GridLayoutManager(VideoListActivity.this, 3));
                recyclerView.setItemAnimator(null);
                videoListAdapter = new VideoListAdapter(VideoListActivity.this, 1, videoInfos);
                recyclerView.setAdapter(videoListAdapter);
                dismissLoadingDialog("");
            }
        }, 500);

    }

    @OnClick({R.id.upload_video})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.upload_video:
                // getVideoInfo is the adapter's current selection; with no selection the user is
                // asked to pick a video and no screen starts.
                if (videoListAdapter != null && videoListAdapter.getVideoInfo() != null) {
                    Intent intent = new Intent(VideoListActivity.this, VideoPreviewActivity.class);
                    intent.putExtra("video_path", videoListAdapter.getVideoInfo().getFilePath());
                    intent.putExtra("size", videoListAdapter.getVideoInfo().getFileSize());
                    // Both house extras are forwarded only when the launching intent gave a
                    // non-empty value, so otherwise VideoPreviewActivity finds them absent.
                    String house_id = getIntent().getStringExtra("select_house_synthetic_video");
                    String house_flag = getIntent().getStringExtra("house_flag");
                    if (!TextUtils.isEmpty(house_flag)) {
                        intent.putExtra("house_flag", house_flag);
                    }
                    if (!TextUtils.isEmpty(house_id)) {
                        intent.putExtra("select_house_synthetic_video", house_id);
                    }
                    startActivity(intent);
                } else {
                    ToastUtils.show("请选择视频！");
                }
                break;
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        msg.length();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("视频目录");
    }

    @Override
    protected void onDestroy() {
        // Removing every callback stops the delayed load from running after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        // video_upload is a static object held by GlobalObserverHelper, so the registration is
        // dropped here to stop it referring to this activity.
        GlobalObserverHelper.video_upload.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object arg) {
        finish();
    }
}
