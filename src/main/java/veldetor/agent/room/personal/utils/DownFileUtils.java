package veldetor.agent.room.personal.utils;

import android.os.Environment;

import java.io.File;

/**
 * Paths on shared storage and removal of the files left there by video and image sharing.
 */
public class DownFileUtils {

    /**
     * Root of shared storage with a trailing separator, e.g. "/storage/emulated/0/".
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * Deletes one file. Returns false when it is missing, is a directory or cannot be deleted.
     */
    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        return file.isFile() && file.delete();
    }

    /**
     * Deletes the directory with everything in it. Returns false when it is missing or something
     * in it cannot be deleted.
     */
    public static boolean deleteDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                ok &= file.isFile() ? file.delete() : deleteDirectory(file.getAbsolutePath());
            }
        }
        return dir.delete() && ok;
    }
}
