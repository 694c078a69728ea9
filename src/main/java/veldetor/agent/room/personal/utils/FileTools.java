package veldetor.agent.room.personal.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of the app's cache folder for the settings screen.
 */
public class FileTools {

    /**
     * Total size in bytes of every file under the folder. Declared to throw because the settings
     * screen catches IOException around it.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += child.isDirectory() ? getFolderSize(child) : child.length();
            }
        }
        return size;
    }

    /**
     * Bytes as text with two decimals above bytes, e.g. 0 gives "0B", 1536 gives "1.50KB" and
     * 3145728 gives "3.00MB".
     */
    public static String formetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        }
        return df.format((double) fileS / 1073741824) + "GB";
    }

    /**
     * Deletes everything inside the folder at this path. The folder itself stays.
     */
    public static void deleteDirSDcard(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDirSDcard(file.getAbsolutePath());
            }
            file.delete();
        }
    }
}
