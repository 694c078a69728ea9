package veldetor.agent.room.personal.ui.activity.flow.ui;

/**
 * Pending: an empty declaration standing in for the first-commit screen
 * src/main/java/.../ui/activity/flow/ui/ImagesActivity.java (still excluded in pom.xml: it needs
 * the rest of the short-video area) of area 13-flow (issue 15), so the office details screen
 * (07-residence), whose share board opens it, compiles before that area lands. It has no behaviour
 * and no manifest entry. Delete this file when the area brings the real class in.
 */
public class ImagesActivity extends android.app.Activity {
}
