package veldetor.agent.room.personal.ui.activity.flow.helper;

/**
 * Pending: a declaration standing in for the helper the gaps list as missing of area 13-flow
 * (issue 15), so the house pickers (03-houselists) compile before that area lands. It holds only
 * the flag they read (true while the short-video screen has a picker open); delete this file when
 * the area brings the real class in.
 */
public class VideoHelper {

    public static boolean isVIdeoHouse;
}
