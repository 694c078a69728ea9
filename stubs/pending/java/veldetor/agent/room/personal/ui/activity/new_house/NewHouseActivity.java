package veldetor.agent.room.personal.ui.activity.new_house;

/**
 * Pending: an empty declaration standing in for the missing screen NewHouseActivity of area
 * 06-new (issue 8), so the top-houses ranking of area 12-data that opens it compiles before that
 * area lands. It has no behaviour and no manifest entry. Delete this file when the area writes the
 * real class (from then on javac compiles the real one and no longer reads this one).
 */
public class NewHouseActivity extends android.app.Activity {
}
