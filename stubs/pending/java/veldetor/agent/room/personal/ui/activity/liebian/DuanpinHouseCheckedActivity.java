package veldetor.agent.room.personal.ui.activity.liebian;

/**
 * Pending: an empty declaration standing in for the first-commit screen
 * src/main/java/.../ui/activity/liebian/DuanpinHouseCheckedActivity.java (still excluded in pom.xml) of area
 * 11-liebian (issue 13), so the collect-success screen (17-collect) that opens it compile before that area lands. It has no
 * behaviour and no manifest entry. Delete this file when the area brings the real class in (from
 * then on javac compiles the real one and no longer reads this one).
 */
public class DuanpinHouseCheckedActivity extends android.app.Activity {
}
