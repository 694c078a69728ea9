package veldetor.agent.room.personal.ui.activity.rent_house;

/**
 * Pending: an empty declaration standing in for the screen the gaps list as missing of area
 * 05-rent (issue 7), so the office follow-up list ResidenceGenjinListActivity (taken in by
 * 07-residence, whose details screen opens it) compiles before that area lands. It has no behaviour
 * and no manifest entry. Delete this file when the area brings the real class in.
 */
public class EditorResidenceHouseGenjinActivity extends android.app.Activity {
}
