package veldetor.agent.room.personal.ui.activity.second_house;

/**
 * Pending: an empty declaration standing in for the first-commit screen
 * src/main/java/.../ui/activity/second_house/SecondHouseActivity.java (still excluded in pom.xml)
 * of area 04-second (issue 6), so the me-area screens that open it compile before that area lands.
 * It has no behaviour and no manifest entry. Delete this file when the area brings the real class
 * in (from then on javac compiles the real one and no longer reads this one).
 */
public class SecondHouseActivity extends android.app.Activity {
}
