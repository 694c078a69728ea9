package veldetor.agent.room.personal.ui.activity.liebian;

/**
 * The extra that tells a house picker which marketing tool it picks houses for. Its values are
 * jiugongge, rili, duanpin, jinxuan (the poster screens), daikan (a viewing record), tigonfangyuan
 * (houses offered for a customer), information (an article) and synthetic_video.
 */
public class LiebianFlag {

    public static final String LIEBIAN_TYPE = "liebian_type";
}
