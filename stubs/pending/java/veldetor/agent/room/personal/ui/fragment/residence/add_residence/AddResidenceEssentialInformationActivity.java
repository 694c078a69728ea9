package veldetor.agent.room.personal.ui.fragment.residence.add_residence;

/**
 * Pending: an empty declaration standing in for the screen the gaps list as missing of area
 * 07-residence (issue 9), so the houses tab's add menu and the office list (03-houselists) compile
 * before that area lands. It has no behaviour and no manifest entry. Delete this file when the area
 * brings the real class in.
 */
public class AddResidenceEssentialInformationActivity extends android.app.Activity {
}
