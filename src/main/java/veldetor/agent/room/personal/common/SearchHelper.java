package veldetor.agent.room.personal.common;

import android.content.Context;

import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.utils.AppEnvironment;
import veldetor.agent.room.personal.utils.FileUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the searched keywords of each search type as a serialized list in a file named after the
 * type (e.g. 10001) under AppEnvironment.SEARCH_HISTORY_PATH, newest first, where
 * FileUtils.readList finds them. SeekActivity keeps the same history in SharedPreUtils too.
 */
public class SearchHelper {

    /**
     * Puts the keyword in front of the type's stored list and writes the list back.
     */
    public void storeList(String keyword, String type) {
        List<Object> list = FileUtils.readList(type);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(0, keyword);
        FileUtils.checkAndMakeDir(AppEnvironment.SEARCH_HISTORY_PATH);
        File file = new File(AppEnvironment.SEARCH_HISTORY_PATH + File.separator + type);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<>(list));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the type's history in both places: its SharedPreUtils entry and its file. The types
     * are SeekActivity's codes 10001 to 10008.
     */
    public void clearList(Context context, int type) {
        SharedPreUtils sp = SharedPreUtils.getInstance(context);
        switch (type) {
            case SeekActivity.XINGFANG:
                sp.saveXFMessage("");
                break;
            case SeekActivity.ERSHOUFANG:
                sp.saveESFMessage("");
                break;
            case SeekActivity.GONGFANGCHI:
                sp.saveGFCMessage("");
                break;
            case SeekActivity.GONGKECHI:
                sp.saveGKCMessage("");
                break;
            case SeekActivity.KEYUAN:
                sp.saveKYMessage("");
                break;
            case SeekActivity.ZIXUN:
                sp.saveZXessage("");
                break;
            case SeekActivity.ZU_FANG:
                sp.saveZFMessage("");
                break;
            case SeekActivity.RESIDENCE:
                sp.saveResidenceEssage("");
                break;
        }
        FileUtils.delete(new File(AppEnvironment.SEARCH_HISTORY_PATH + File.separator + type));
    }
}
