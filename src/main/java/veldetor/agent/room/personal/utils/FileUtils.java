package veldetor.agent.room.personal.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Small file helpers: folders, stream copies and lists kept as serialized files under
 * AppEnvironment.SEARCH_HISTORY_PATH.
 */
public class FileUtils {

    /**
     * Creates the folder and its parents when it does not exist yet.
     */
    public static void checkAndMakeDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Writes the whole stream into the file, replacing its content, and closes the stream.
     */
    public static void copyInputStreamToFile(InputStream inputStream, File file) {
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void delete(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    delete(child);
                }
            }
        }
        file.delete();
    }

    /**
     * Reads the list serialized in the file of this name under SEARCH_HISTORY_PATH; null when
     * there is none or it cannot be read.
     */
    @SuppressWarnings("unchecked")
    public static List<Object> readList(String name) {
        File file = new File(AppEnvironment.SEARCH_HISTORY_PATH + File.separator + name);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (List<Object>) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }
}
