package veldetor.agent.room.personal.cpupons.ui;

/**
 * Pending: an empty declaration standing in for the first-commit screen
 * src/main/java/.../cpupons/ui/MeCouponsListActivity.java (still excluded in pom.xml) of area
 * 14-coupons (issue 16), so the home tabs that open it compile before that area lands. It has no
 * behaviour and no manifest entry. Delete this file when the area brings the real class in (from
 * then on javac compiles the real one and no longer reads this one).
 */
public class MeCouponsListActivity extends android.app.Activity {
}
