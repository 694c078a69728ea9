package veldetor.agent.room.personal.ui.activity.liebian;

/**
 * Keys shared by the marketing (liebian) screens.
 */
public class LiebianFlag {

    /**
     * Intent extra naming the kind of house picker: "rili", "duanpin", "jinxuan" or "jiugongge".
     */
    public static final String LIEBIAN_TYPE = "liebian_type";
}
