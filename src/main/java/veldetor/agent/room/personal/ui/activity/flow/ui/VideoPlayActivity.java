/*
 * Shows a screen with a white status bar and a toolbar, and plays the "video_path" intent extra in
 * a VideoView with a MediaController, starting at once. An empty or missing path shows a toast and
 * leaves the screen without playback. onDestroy stops playback, and the base class's
 * loading-dialog hooks map to its progress dialog.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;

/**
 * Plays the video at the "video_path" extra (a URL or a file) with the system controls.
 */
public class VideoPlayActivity extends BaseActivity {

    private VideoView videoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_video_play);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolbarNav(toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("视频播放");
        videoView = findViewById(R.id.video_view);

        String videoPath = getIntent().getStringExtra("video_path");
        // TextUtils.isEmpty treats null and "" alike; videoView is already assigned at this point,
        // so onDestroy can still call stopPlayback after this early return.
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.show("视频地址不能为空");
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
    }
}
