package veldetor.agent.room.personal.ui.activity.flow.helper;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import veldetor.agent.room.personal.douyinapi.DouYinEntryActivity;
import veldetor.agent.room.personal.ui.activity.flow.model.video.VideoInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 短视频工具: saves a house's photos as numbered PNGs in the folder the ffmpeg commands read
 * (/storage/emulated/0/fdt/img/images/%d.png), runs the ffmpeg commands the screens build (the
 * output is /storage/emulated/0/video.mp4), lists the device's videos, and hands the DouYin app's
 * sign-in answer (DouYinEntryActivity) to the screen that set a callback. The work runs in the
 * background; the callbacks come on the main thread.
 */
public class VideoHelper {

    /**
     * True while the publishing screen waits for a house from the picker: the picker then sends the
     * chosen house on GlobalObserverHelper.video_house instead of opening its own next screen.
     */
    public static boolean isVIdeoHouse = false;

    private static final String IMAGES_DIR = "fdt/img/images";

    public interface CallBack {
        void onSuccess(String tag, String msg);

        void onFail(String msg);
    }

    /**
     * The DouYin app's answer arrives in DouYinEntryActivity; its code is handed on as
     * onSuccess(code, "douyin").
     */
    public void setCallBack(CallBack callBack) {
        DouYinEntryActivity.callback = new DouYinEntryActivity.Callback() {
            @Override
            public void onSuccess(String code) {
                callBack.onSuccess(code, "douyin");
            }

            @Override
            public void onError() {
                callBack.onFail("授权失败");
            }
        };
    }

    /**
     * Saves the images (URLs or files), in order, as 1.png, 2.png ... in the images folder, which is
     * emptied first; onSuccess("images", folder).
     */
    public void images(Context context, List<String> paths, CallBack callBack) {
        images(context, paths, null, null, callBack);
    }

    /**
     * As images(), writing the title at the top of every picture and each picture's caption (same
     * order as paths; null or empty for none) at its bottom.
     */
    public void images(Context context, List<String> paths, String title, List<String> captions, CallBack callBack) {
        Observable.fromCallable(() -> {
            File dir = new File(Environment.getExternalStorageDirectory(), IMAGES_DIR);
            File[] old = dir.listFiles();
            if (old != null) {
                for (File file : old) {
                    file.delete();
                }
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IllegalStateException("无法创建图片目录");
            }
            for (int i = 0; i < paths.size(); i++) {
                Bitmap bitmap;
                try (InputStream in = paths.get(i).startsWith("http") ? new URL(paths.get(i)).openStream() : new FileInputStream(paths.get(i))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null) {
                    throw new IllegalStateException("图片读取失败：" + paths.get(i));
                }
                String caption = captions == null || i >= captions.size() ? null : captions.get(i);
                if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(caption)) {
                    bitmap = caption(bitmap, title, caption);
                }
                try (OutputStream out = new FileOutputStream(new File(dir, (i + 1) + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            return dir.getPath();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dir -> callBack.onSuccess("images", dir), e -> callBack.onFail(String.valueOf(e.getMessage())));
    }

    private static Bitmap caption(Bitmap source, String title, String caption) {
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        float size = bitmap.getWidth() / 16f;
        Paint band = new Paint();
        band.setColor(Color.argb(128, 0, 0, 0));
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        text.setTextSize(size);
        text.setTextAlign(Paint.Align.CENTER);
        if (!TextUtils.isEmpty(title)) {
            canvas.drawRect(0, 0, bitmap.getWidth(), size * 1.8f, band);
            canvas.drawText(title, bitmap.getWidth() / 2f, size * 1.25f, text);
        }
        if (!TextUtils.isEmpty(caption)) {
            canvas.drawRect(0, bitmap.getHeight() - size * 1.8f, bitmap.getWidth(), bitmap.getHeight(), band);
            canvas.drawText(caption, bitmap.getWidth() / 2f, bitmap.getHeight() - size * 0.55f, text);
        }
        return bitmap;
    }

    /**
     * Runs one ffmpeg command: the parts are joined and split into arguments at white space. The
     * output file is the command's last argument; onSuccess("ffmpeg", that path) when ffmpeg made
     * it, else onFail with what ffmpeg printed.
     */
    public static void runFfmpeg(String[] command, CallBack callBack) {
        String[] arguments = TextUtils.join(" ", command).trim().split("\\s+");
        Observable.fromCallable(() -> FFmpeg.execute(arguments))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> {
                    if (code == Config.RETURN_CODE_SUCCESS) {
                        callBack.onSuccess("ffmpeg", arguments[arguments.length - 1]);
                    } else {
                        callBack.onFail(Config.getLastCommandOutput());
                    }
                }, e -> callBack.onFail(String.valueOf(e.getMessage())));
    }

    /**
     * The device's videos from the media store, newest first.
     */
    public static List<VideoInfo> getVideos(Context context) {
        List<VideoInfo> videos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return videos;
        }
        while (cursor.moveToNext()) {
            VideoInfo info = new VideoInfo();
            info.setFilePath(cursor.getString(0));
            info.setFileName(cursor.getString(1));
            info.setFileSize(cursor.getLong(2));
            info.setDuration(cursor.getLong(3));
            videos.add(info);
        }
        cursor.close();
        return videos;
    }
}
