package veldetor.agent.room.personal.ui.activity.rent_house;

/**
 * Pending: an empty declaration standing in for the screen the gaps list as missing of area
 * 05-rent (issue 7), so the me-area screens that open it compile before that area lands. It has no
 * behaviour and no manifest entry. Delete this file when the area brings the real class in (from
 * then on javac compiles the real one and no longer reads this one).
 */
public class RentHouseDetails extends android.app.Activity {
}
