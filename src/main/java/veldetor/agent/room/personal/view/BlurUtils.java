package veldetor.agent.room.personal.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Blurs an activity behind a dialog: the screen is drawn small and laid back over itself
 * stretched, which smooths it; cancelBlur takes the cover away.
 */
public class BlurUtils {

    private static final String TAG_COVER = "blur_cover";

    /**
     * radius scales the picture down once more on top of sampling; both are factors of at least 1.
     */
    public static void applyBlur(Activity activity, int radius, int sampling) {
        if (activity == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0 || decor.findViewWithTag(TAG_COVER) != null) {
            return;
        }
        int scale = Math.max(1, radius) * Math.max(1, sampling);
        Bitmap small = Bitmap.createBitmap(Math.max(1, decor.getWidth() / scale), Math.max(1, decor.getHeight() / scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        canvas.scale(1f / scale, 1f / scale);
        decor.draw(canvas);
        ImageView cover = new ImageView(activity);
        cover.setTag(TAG_COVER);
        cover.setScaleType(ImageView.ScaleType.FIT_XY);
        cover.setImageBitmap(small);
        decor.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void cancelBlur(Activity activity) {
        if (activity == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View cover = decor.findViewWithTag(TAG_COVER);
        if (cover != null) {
            decor.removeView(cover);
        }
    }
}
