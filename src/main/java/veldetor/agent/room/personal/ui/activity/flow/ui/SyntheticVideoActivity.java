/*
 * Screen state is the adapter's image list, previewImage and the chosen audio. loadImages fills
 * the list once from the server, and the grid's callbacks edit that same list in place while
 * keeping the large preview in step. synthesize reads the list in grid order and passes the paths
 * and captions to VideoHelper.images, then runs ffmpeg in that helper's success callback. Only
 * after ffmpeg succeeds does it open the preview screen.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.flow.adapter.HouseImageListAdapter;
import veldetor.agent.room.personal.ui.activity.flow.helper.VideoHelper;
import veldetor.agent.room.personal.ui.activity.flow.model.image.ImagesInfo;
import veldetor.agent.room.personal.ui.activity.flow.model.video.AudioBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.BannerImageBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.SelectedAudioDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 合成视频: a house's photos, each with an optional caption, a video title and background music are
 * made into a video, which then opens in VideoPreviewActivity for publishing. Opened from
 * VideoSourceDialog with the extras ImagesActivity gets ("type" 1 new, 2 second-hand, 3 rental,
 * "serial_number_quarters", the house JSON) and "house_title".
 */
public class SyntheticVideoActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_other)
    TextView tvToolbarOther;
    @BindView(R.id.img_preview)
    ImageView imgPreview;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.txt_house_title)
    TextView txtHouseTitle;
    @BindView(R.id.txt_house_title_hint)
    TextView txtHouseTitleHint;
    @BindView(R.id.txt_image_title)
    TextView txtImageTitle;
    @BindView(R.id.btn_synthetic_video)
    Button btnSyntheticVideo;
    @BindView(R.id.txt_selected_audio)
    TextView txtSelectedAudio;

    private HouseImageListAdapter houseImageListAdapter;
    /**
     * The image in the large preview, or null when there are none. The delete and caption handlers
     * compare against it by reference to know whether the preview needs refreshing.
     */
    private ImagesInfo previewImage;
    private SelectedAudioDialog selectedAudioDialog;
    /**
     * Chosen music; while it is null the video is made without a sound track.
     */
    private AudioBean.DataBean.ListBean audio;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_synthetic_video);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        ButterKnife.bind(this);
        initToolbarNav(toolbar);
        toolbarTitle.setText("合成视频");

        String houseTitle = getIntent().getStringExtra("house_title");
        txtHouseTitle.setText(houseTitle);
        // The hint shows only when no house title was passed in.
        txtHouseTitleHint.setVisibility(TextUtils.isEmpty(houseTitle) ? View.VISIBLE : View.GONE);

        houseImageListAdapter = new HouseImageListAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(houseImageListAdapter);
        // Positions index into the adapter's own data list, which these handlers change directly.
        houseImageListAdapter.setOnItemClick(new HouseImageListAdapter.OnItemClickListener() {
            @Override
            public void onClickEditTitle(int position) {
                editImageTitle(houseImageListAdapter.getData().get(position));
            }

            @Override
            public void onClickDelImage(int position) {
                // Removes the item from the adapter's list itself, then redraws the whole grid. If
                // the deleted image was being previewed, the preview moves to the new first image,
                // or clears when the list is now empty.
                ImagesInfo removed = houseImageListAdapter.getData().remove(position);
                houseImageListAdapter.notifyDataSetChanged();
                if (removed == previewImage) {
                    preview(houseImageListAdapter.getData().isEmpty() ? null : houseImageListAdapter.getData().get(0));
                }
            }

            @Override
            public void onClickImage(ImagesInfo images) {
                preview(images);
            }
        });

        selectedAudioDialog = new SelectedAudioDialog(this, data -> {
            // A null result leaves the earlier choice and its label as they were.
            if (data != null) {
                audio = data;
                txtSelectedAudio.setText(data.getAudio_name());
            }
        }).builder();
        txtSelectedAudio.setOnClickListener(v -> selectedAudioDialog.show());
        btnSyntheticVideo.setOnClickListener(v -> synthesize());

        loadImages();
    }

    private void loadImages() {
        String serialNumber = getIntent().getStringExtra("serial_number_quarters");
        Observable<BannerImageBean> request;
        // The type picks the endpoint. Any other value returns before a request is made, leaving
        // the grid empty, so synthesize then stops at its empty-list check.
        switch (getIntent().getIntExtra("type", 0)) {
            case 1:
                request = Api.getInstance().getNewImageinfo(serialNumber);
                break;
            case 2:
                request = Api.getInstance().getSecondImageinfo(serialNumber);
                break;
            case 3:
                request = Api.getInstance().getRemtImageinfo(serialNumber);
                break;
            default:
                return;
        }
        request.compose(RxScheduler.<BannerImageBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Code 0 is success. Any other code goes to StateUtils.codeAnalysis together
                    // with the server message.
                    if (data.getCode() == 0) {
                        List<ImagesInfo> images = new ArrayList<>();
                        // Groups are flattened in order, group by group and then URL by URL:
                        // groups [a, b] and [c] become a, b, c. This order later becomes the
                        // numbering 1.png, 2.png, 3.png.
                        for (BannerImageBean.DataBean.ImagesBean group : data.getData().getImages()) {
                            for (String url : group.getUrl()) {
                                ImagesInfo imagesInfo = new ImagesInfo();
                                imagesInfo.setIamgePath(url);
                                images.add(imagesInfo);
                            }
                        }
                        houseImageListAdapter.setData(images);
                        // The preview starts on the first image, or is cleared when the server
                        // sent none.
                        preview(images.isEmpty() ? null : images.get(0));
                    } else {
                        StateUtils.codeAnalysis(SyntheticVideoActivity.this, data.getCode(), data.getMsg());
                    }
                }, error -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(error)));
    }

    /**
     * Shows the image large with its caption.
     */
    private void preview(ImagesInfo image) {
        previewImage = image;
        if (image == null) {
            imgPreview.setImageDrawable(null);
            txtImageTitle.setText("");
            return;
        }
        Glide.with(this).load(image.getIamgePath()).into(imgPreview);
        txtImageTitle.setText(image.getImageTitle());
    }

    private void editImageTitle(ImagesInfo image) {
        EditText input = new EditText(this);
        input.setText(image.getImageTitle());
        new AlertDialog.Builder(this)
                .setTitle("图片标题")
                .setView(input)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The caption is stored trimmed. An empty one makes VideoHelper draw no bottom
                    // band on that picture.
                    image.setImageTitle(input.getText().toString().trim());
                    houseImageListAdapter.notifyDataSetChanged();
                    // The caption under the large preview is refreshed only when this same object
                    // is the one on show.
                    if (image == previewImage) {
                        txtImageTitle.setText(image.getImageTitle());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void synthesize() {
        String title = editTitle.getText().toString().trim();
        List<ImagesInfo> images = houseImageListAdapter.getData();
        // The title is checked before the images, so with both missing the user sees the title
        // message.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入视频标题");
            return;
        }
        if (images.isEmpty()) {
            ToastUtils.show("请选择合成图片");
            return;
        }
        // Two parallel lists with the same index for each picture: VideoHelper pairs caption i
        // with path i. Because the title is non-empty here, every saved picture gets the top title
        // band.
        List<String> paths = new ArrayList<>();
        List<String> captions = new ArrayList<>();
        for (ImagesInfo image : images) {
            paths.add(image.getIamgePath());
            captions.add(image.getImageTitle());
        }
        // The dialog stays up until one of the three endings below dismisses it.
        showLoadingDialog("正在合成...");
        new VideoHelper().images(this, paths, title, captions, new VideoHelper.CallBack() {
            @Override
            public void onSuccess(String tag, String msg) {
                // One picture a second; the music, when chosen, is cut to the pictures' length.
                String command = "-y -framerate 1 -i /storage/emulated/0/fdt/img/images/%d.png"
                        + (audio == null ? "" : " -i " + audio.getUrl() + " -shortest")
                        + " -r " + paths.size() * 2 + " -s 640*600 -pix_fmt yuv420p /storage/emulated/0/video.mp4";
                // runFfmpeg splits this single string at white space, so every part, the audio URL
                // included, must be free of spaces. The output rate -r is twice the picture count,
                // so 5 pictures give -r 10.
                VideoHelper.runFfmpeg(new String[]{command}, new VideoHelper.CallBack() {
                    @Override
                    public void onSuccess(String tag, String videoPath) {
                        dismissLoadingDialog("");
                        // The three house extras are forwarded unchanged; any that were absent
                        // from this screen's intent arrive as null.
                        startActivity(new Intent(SyntheticVideoActivity.this, VideoPreviewActivity.class)
                                .putExtra("video_path", videoPath)
                                .putExtra("new_data", getIntent().getStringExtra("new_data"))
                                .putExtra("sec_data", getIntent().getStringExtra("sec_data"))
                                .putExtra("ren_data", getIntent().getStringExtra("ren_data")));
                    }

                    @Override
                    public void onFail(String msg) {
                        // The detail ffmpeg printed is dropped, and the user sees only this fixed
                        // text.
                        dismissLoadingDialog("视频合成失败");
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                // Reached when saving the pictures fails, for example when an image cannot be read
                // or decoded. In that case ffmpeg never runs.
                dismissLoadingDialog("图片保存失败");
            }
        });
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The message is ignored; only the spinner shows.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // The success path passes an empty string, so it closes the dialog without a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }
}
