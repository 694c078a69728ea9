package veldetor.agent.room.personal.ui.activity.flow.ui;

/**
 * Pending: an empty declaration standing in for the first-commit screen
 * src/main/java/.../ui/activity/flow/ui/ImagesActivity.java (still excluded in pom.xml) of area
 * 13-flow (issue 15), so VideoSourceDialog and the screens that open it compile before that area
 * lands. It has no behaviour and no manifest entry. Delete this file when the area brings the real class in (from
 * then on javac compiles the real one and no longer reads this one).
 */
public class ImagesActivity extends android.app.Activity {
}
