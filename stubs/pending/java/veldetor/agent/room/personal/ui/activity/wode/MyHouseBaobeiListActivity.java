package veldetor.agent.room.personal.ui.activity.wode;

/**
 * Pending: an empty declaration standing in for the first-commit screen
 * src/main/java/.../ui/activity/wode/MyHouseBaobeiListActivity.java (still excluded in pom.xml) of
 * area 10-mine (issue 12), so the home tabs that open it compile before that area lands. It has no
 * behaviour and no manifest entry. Delete this file when the area brings the real class in (from
 * then on javac compiles the real one and no longer reads this one).
 */
public class MyHouseBaobeiListActivity extends android.app.Activity {
}
