// Stand-in for the Luban image compressor (top.zibin.luban.Luban), written for this app from its callers.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses an image file on a background thread. Files no larger than the ignoreBy size (KB)
 * are passed back as they are. Larger ones are decoded at a reduced size (halved as long as the
 * longest side stays at least 1280 px) and written as JPEG into the app's cache dir, unless that
 * comes out no smaller than the original. The listener is called on the main thread.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File file;
        private int ignoreByKb = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreByKb = sizeKb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener l = listener;
            final File source = file;
            final File cacheDir = new File(context.getCacheDir(), "luban_disk_cache");
            final long ignoreBytes = ignoreByKb * 1024L;
            if (l != null) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onStart();
                    }
                });
            }
            // Each launch starts its own thread, so several launches compress side by side,
            // whereas the library runs them one after another on AsyncTask's serial executor.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File result = null;
                    Throwable error = null;
                    try {
                        result = compress(source, cacheDir, ignoreBytes);
                    } catch (Throwable t) {
                        error = t;
                    }
                    if (l == null) {
                        return;
                    }
                    final File done = result;
                    final Throwable failure = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (failure != null) {
                                l.onError(failure);
                            } else {
                                l.onSuccess(done);
                            }
                        }
                    });
                }
            }, "luban-compress").start();
        }
    }

    static File compress(File source, File cacheDir, long ignoreBytes) throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("image file does not exist: " + source);
        }
        if (source.length() <= ignoreBytes) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a readable image: " + source);
        }
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        // The decode size is halved while the longest side stays at least 1280 px (a 4000 px side
        // gives sample 2, so 2000 px), a simpler rule than the library's own size computation.
        while (longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), decode);
        if (bitmap == null) {
            throw new IOException("not a readable image: " + source);
        }
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("cannot create " + cacheDir);
        }
        File target = new File(cacheDir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            // Output is always JPEG at quality 60 and no EXIF rotation is applied, whereas the
            // library rotates JPEGs by their EXIF orientation.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("JPEG encoding failed for " + source);
            }
        } finally {
            out.close();
            bitmap.recycle();
        }
        if (target.length() >= source.length()) {
            // Re-encoding gained nothing, so the original stays the better file.
            target.delete();
            return source;
        }
        return target;
    }
}
