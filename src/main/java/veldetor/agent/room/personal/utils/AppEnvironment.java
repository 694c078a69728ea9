package veldetor.agent.room.personal.utils;

/**
 * Where the app keeps its own files on the device.
 */
public class AppEnvironment {

    /**
     * The folder of the saved search histories, one file per search type.
     */
    public static final String SEARCH_HISTORY_PATH = DownFileUtils.getExternalStoragePath() + "fdt_personal/history";
}
