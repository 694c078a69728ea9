package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.flow.ui.ImagesActivity;
import veldetor.agent.room.personal.ui.activity.flow.ui.SyntheticVideoActivity;
import veldetor.agent.room.personal.ui.activity.flow.ui.VideoListActivity;

/**
 * Bottom sheet that asks where a short video comes from: a local video (VideoListActivity) or,
 * once setData has named a house, that house's photos made into a video (ImagesActivity) or made
 * with a title, captions and music (SyntheticVideoActivity).
 */
public class VideoSourceDialog {

    private Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvImagesVideo;
    private TextView tvSyntheticVideo;
    private String serialNumber;
    private String houseTitle;
    /**
     * "xinfang", "ershoufang" or "zufang".
     */
    private String houseFlag;
    /**
     * The house as JSON, read by VideoPreviewActivity for that house type.
     */
    private String houseData;

    public VideoSourceDialog(Context context) {
        this.context = context;
    }

    /**
     * Call this before setData() or show(), which use the dialog and views created here.
     */
    public VideoSourceDialog builder() {
        dialog = new Dialog(context, R.style.QrDialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_source, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvImagesVideo = view.findViewById(R.id.tv_images_video);
        tvSyntheticVideo = view.findViewById(R.id.tv_synthetic_video);
        view.findViewById(R.id.tv_local_video).setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(context, VideoListActivity.class);
            if (!TextUtils.isEmpty(houseFlag)) {
                intent.putExtra("house_flag", houseFlag);
            }
            if (!TextUtils.isEmpty(houseData)) {
                intent.putExtra("select_house_synthetic_video", houseData);
            }
            context.startActivity(intent);
        });
        tvImagesVideo.setOnClickListener(v -> {
            dialog.dismiss();
            context.startActivity(houseIntent(ImagesActivity.class));
        });
        tvSyntheticVideo.setOnClickListener(v -> {
            dialog.dismiss();
            context.startActivity(houseIntent(SyntheticVideoActivity.class).putExtra("house_title", houseTitle));
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * The house's serial number, its type (1 new, 2 second-hand, 3 rental) and its JSON under the
     * key of that type, as ImagesActivity reads them.
     */
    private Intent houseIntent(Class<?> screen) {
        Intent intent = new Intent(context, screen)
                .putExtra("serial_number_quarters", serialNumber);
        switch (houseFlag) {
            case "xinfang":
                intent.putExtra("type", 1).putExtra("new_data", houseData);
                break;
            case "ershoufang":
                intent.putExtra("type", 2).putExtra("sec_data", houseData);
                break;
            case "zufang":
                intent.putExtra("type", 3).putExtra("ren_data", houseData);
                break;
        }
        return intent;
    }

    /**
     * Names the house the video is for; its title heads the sheet and the photo entries appear.
     */
    public VideoSourceDialog setData(String serialNumber, String houseFlag, String houseTitle, String houseData) {
        this.serialNumber = serialNumber;
        this.houseFlag = houseFlag;
        this.houseData = houseData;
        this.houseTitle = houseTitle;
        if (!TextUtils.isEmpty(houseTitle)) {
            tvTitle.setText(houseTitle);
        }
        tvImagesVideo.setVisibility(View.VISIBLE);
        tvSyntheticVideo.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
