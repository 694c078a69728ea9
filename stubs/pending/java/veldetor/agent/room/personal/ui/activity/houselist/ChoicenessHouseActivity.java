package veldetor.agent.room.personal.ui.activity.houselist;

/**
 * Pending: an empty declaration standing in for the first-commit screen
 * src/main/java/.../ui/activity/houselist/ChoicenessHouseActivity.java (still excluded in pom.xml) of
 * area 03-houselists (issue 5), so the short-video publishing screen (13-flow, VideoPreviewActivity)
 * that opens it as its house picker compiles before that area lands. It has no behaviour and no
 * manifest entry. Delete this file when the area brings the real class in (from then on javac
 * compiles the real one and no longer reads this one).
 */
public class ChoicenessHouseActivity extends android.app.Activity {
}
