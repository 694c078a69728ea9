package veldetor.agent.room.personal.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import veldetor.agent.room.personal.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Snapshots of views and bitmaps written to files for upload or sharing.
 */
public class BitMapUtil {

    /**
     * Draws the view as it is laid out now into a new ARGB_8888 bitmap of its size, so the view
     * must already have a width and height.
     */
    public static Bitmap createBitmapFromView(View view) {
        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        canvas.setBitmap(null);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG into the app's cache dir under a millisecond name and returns
     * the file; null if writing fails. The bitmap is not recycled here.
     */
    public static File getFile(Bitmap bitmap) {
        File file = new File(App.getIntence().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
