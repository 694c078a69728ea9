// Stand-in for the Luban image compressor (top.zibin.luban), written for this app from its callers.
package top.zibin.luban;

import java.io.File;

/**
 * Told, on the main thread, when a compression starts and how it ends.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
