/*
 * Writes the bitmap as a PNG named after the current millisecond, through a MediaStore insert into
 * Pictures on Android 10 and up, and below that as a plain file in the public Pictures folder
 * followed by a media scan. The write is synchronous on the caller's thread. Any exception is
 * caught and only leaves success false, so the toast and the Order callback still follow the write
 * attempt once per call.
 */
package veldetor.agent.room.personal.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves a bitmap as a PNG into the gallery (Pictures), toasts the outcome and tells the optional
 * Order whether it worked.
 */
public class SavePictureUtils {
    /**
     * Null when built with the no-argument constructor; then the toast is the only report.
     */
    private Order order;

    public SavePictureUtils() {
    }

    public SavePictureUtils(Order order) {
        this.order = order;
    }

    public void saveBitmap(Bitmap bitmap) {
        boolean success = false;
        String fileName = System.currentTimeMillis() + ".png";
        ContentResolver resolver = App.getIntence().getContentResolver();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                // insert can return null, in which case nothing is written and success stays
                // false.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = resolver.openOutputStream(uri)) {
                        // A null stream counts as a failure; the quality 100 has no effect for
                        // PNG, which is lossless.
                        success = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                }
            } else {
                // This branch writes shared storage directly, so it needs the storage permission,
                // which IntentUtils.checkSavePermission requests before loading.
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The result of mkdirs is ignored; a missing folder makes FileOutputStream throw,
                // which the catch turns into a failed save.
                dir.mkdirs();
                File file = new File(dir, fileName);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // Runs after try-with-resources has closed the stream, so the scanner indexes the
                // finished file.
                MediaScannerConnection.scanFile(App.getIntence(), new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtils.show(success ? "保存成功" : "保存失败");
        // Called after the toast, with the same success value.
        if (order != null) {
            order.isSuccess(success);
        }
    }

    /**
     * Told once per save whether the picture was written.
     */
    public interface Order {
        void isSuccess(boolean isSuccess);
    }
}
