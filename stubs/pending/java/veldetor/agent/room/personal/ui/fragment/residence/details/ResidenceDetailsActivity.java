package veldetor.agent.room.personal.ui.fragment.residence.details;

/**
 * Pending: an empty declaration standing in for the first-commit screen
 * src/main/java/.../ui/fragment/residence/details/ResidenceDetailsActivity.java (still excluded in
 * pom.xml) of area 07-residence (issue 9), so the chat screen of 16-messages that opens it from a
 * house card compiles before that area lands. It has no behaviour and no manifest entry. Delete this
 * file when the area brings the real class in (from then on javac compiles the real one and no
 * longer reads this one).
 */
public class ResidenceDetailsActivity extends android.app.Activity {
}
