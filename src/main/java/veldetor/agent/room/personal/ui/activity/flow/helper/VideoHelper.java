package veldetor.agent.room.personal.ui.activity.flow.helper;

/**
 * Helper of the short-video tool. Only the flag the house pickers read is here: it is true while
 * VideoPreviewActivity has a picker open for the house of its video, so a "duanpin" pick is handed
 * back through GlobalObserverHelper.video_house instead of opening the short-review screen. The
 * composing work (images, videoPath, getVideos, CallBack) comes with the short-video area.
 */
public class VideoHelper {

    public static boolean isVIdeoHouse;
}
