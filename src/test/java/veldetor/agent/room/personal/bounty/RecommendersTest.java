/*
 * Covers the recommender side of bounties against StubServer, reusing BountyTest's static helpers,
 * with setUp signing in as AGENT. The publisher sees a short preview of recommenders on the
 * details page, a full list split into state tabs, and a review page where marking a valid clue
 * updates both the follow-up list and the server's bounty_infos record. A recommender who is not
 * the publisher sees only their own entry, with no review controls. The my-bounties flow, reached
 * from the me tab, covers the published and recommended lists, the open/close switches with server
 * refusal, and a reload after posting.
 */
package veldetor.agent.room.personal.bounty;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.bounty.BountyDetailsActivity;
import veldetor.agent.room.personal.ui.activity.bounty.BountyPersonDetailActivty;
import veldetor.agent.room.personal.ui.activity.bounty.BountyPersonMoreActivity;
import veldetor.agent.room.personal.ui.activity.bounty.PushBountyActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyBountyActivity;
import veldetor.agent.room.personal.ui.fragment.wode.MyBountyFragment1;
import veldetor.agent.room.personal.ui.fragment.wode.MyBountyFragment2;
import veldetor.agent.room.personal.ui.fragment.wode.WodeFragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.MANAGER;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;
import static veldetor.agent.room.personal.bounty.BountyTest.adapter;
import static veldetor.agent.room.personal.bounty.BountyTest.details;
import static veldetor.agent.room.personal.bounty.BountyTest.fill;
import static veldetor.agent.room.personal.bounty.BountyTest.fragmentView;
import static veldetor.agent.room.personal.bounty.BountyTest.row;
import static veldetor.agent.room.personal.bounty.BountyTest.tap;

/**
 * Who recommended themselves for a bounty, the publisher's review of one, and the agent's own
 * bounties from the me tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendersTest {

    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(AGENT);
        server = StubServer.get();
    }

    /**
     * Finds a bounty_infos record by bounty_info_id; get() throws NoSuchElementException when the
     * id is absent.
     */
    private JsonObject info(String id) {
        return server.collection("bounty_infos").stream().filter(i -> i.get("bounty_info_id").getAsString().equals(id)).findFirst().get();
    }

    /**
     * Each tab fragment carries its filter as the state_str argument, with the empty string for
     * the unfiltered tab. Every fragment in the manager must have arguments, or getString throws
     * on null.
     */
    private static View tab(BountyPersonMoreActivity more, String state) {
        for (Fragment f : more.getSupportFragmentManager().getFragments()) {
            if (state.equals(f.getArguments().getString("state_str"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + state);
    }

    /**
     * Counts every logged request to the list path. A later count above this value proves that a
     * refresh really went to the server rather than reusing bound data.
     */
    private int listRequests() {
        return (int) server.requests().stream().filter(r -> r.path().equals("bounty/bounty/list")).count();
    }

    @Test
    public void thePublisherSeesThreeThenAllByStateAndMarksOneAValidClue() {
        BountyDetailsActivity details = details("1511");
        View root = details.getWindow().getDecorView();
        // The details page previews three of the bounty's recommenders.
        waitFor(() -> adapter(root, R.id.rv_tuijianren).getData().size() == 3);
        assertEquals("李建国", text(row(root, R.id.rv_tuijianren, 0), R.id.tv_name));
        tap(root.findViewById(R.id.tv_start_tuijianren));
        BountyPersonMoreActivity more = follow(details, BountyPersonMoreActivity.class);
        View all = tab(more, "");
        View waiting = tab(more, "wait");
        // The unfiltered tab holds all five recommenders, and the wait tab holds the three still
        // pending.
        waitFor(() -> adapter(all, R.id.rv_bounty_person_more).getData().size() == 5);
        waitFor(() -> adapter(waiting, R.id.rv_bounty_person_more).getData().size() == 3);

        // The first row of the unfiltered tab opens the review for record 1605. It shows a pending
        // status, one follow-up entry, and the ll_setting controls that the next test shows a
        // non-publisher does not get.
        tap(row(all, R.id.rv_bounty_person_more, 0).findViewById(R.id.tv_start_details));
        BountyPersonDetailActivty review = follow(more, BountyPersonDetailActivty.class);
        View page = review.getWindow().getDecorView();
        assertEquals("李建国", text(page, R.id.tv_name));
        assertEquals("待确认", text(page, R.id.tv_status));
        waitFor(() -> adapter(page, R.id.rv_genjin_status).getData().size() == 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_setting).getVisibility());

        // Confirming the clue appends a second follow-up entry, changes the status, hides
        // ll_setting, and writes clue_state valid to the server record.
        tap(page.findViewById(R.id.ll_commint));
        waitFor(() -> adapter(page, R.id.rv_genjin_status).getData().size() == 2);
        assertEquals("有效线索", text(page, R.id.tv_status));
        assertEquals(View.GONE, page.findViewById(R.id.ll_setting).getVisibility());
        assertEquals("valid", info("1605").get("clue_state").getAsString());
        assertEquals("发布人确认为有效线索", text(row(page, R.id.rv_genjin_status, 1), R.id.tv_content));
    }

    @Test
    public void aRecommenderSeesOnlyTheirOwnAndCannotReviewIt() {
        // Signing in again as MANAGER replaces the AGENT sign-in from setUp. For bounty 1511 this
        // user sees a single row, no link to the full list, and no review controls.
        Harness.signIn(MANAGER);
        BountyDetailsActivity details = details("1511");
        View root = details.getWindow().getDecorView();
        waitFor(() -> adapter(root, R.id.rv_tuijianren).getData().size() == 1);
        assertEquals(View.GONE, root.findViewById(R.id.tv_start_tuijianren).getVisibility());
        tap(row(root, R.id.rv_tuijianren, 0).findViewById(R.id.tv_start_details));
        BountyPersonDetailActivty review = follow(details, BountyPersonDetailActivty.class);
        assertEquals("待确认", text(review.getWindow().getDecorView(), R.id.tv_status));
        assertEquals(View.GONE, review.findViewById(R.id.ll_setting).getVisibility());
    }

    /**
     * Reaches my bounties through the me tab and WodeFragment2's ll_wd_sjlr entry, the same way a
     * user would.
     */
    private static MyBountyActivity openMyBounties() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.tab_wode));
        tap(fragmentView(main, WodeFragment2.class).findViewById(R.id.ll_wd_sjlr));
        return follow(main, MyBountyActivity.class);
    }

    @Test
    public void myBountiesListPublishedAndRecommendedSwitchOneAndReloadAfterPosting() {
        MyBountyActivity mine = openMyBounties();
        View published = fragmentView(mine, MyBountyFragment1.class);
        View recommended = fragmentView(mine, MyBountyFragment2.class);
        // AGENT has two published bounties and one recommended bounty; rows are read only after
        // each list holds its count.
        waitFor(() -> adapter(published, R.id.rv_bounty).getData().size() == 2);
        waitFor(() -> adapter(recommended, R.id.rv_bounty).getData().size() == 1);
        assertEquals("中关村附近求租一居", text(row(recommended, R.id.rv_bounty, 0), R.id.tv_title));
        assertEquals("求租翠湖小区两居", text(row(published, R.id.rv_bounty, 0), R.id.tv_title));
        // A pull to refresh rebinds the rows; the switches set to the states read send nothing.
        int lists = listRequests();
        ((SmartRefreshLayout) published.findViewById(R.id.id_smart_refresh)).autoRefresh();
        waitFor(() -> listRequests() > lists && adapter(published, R.id.rv_bounty).getData().size() == 2);
        // Row 0 is bounty 1512, which is closed, so its switch reads off. Row 1 is bounty 1511,
        // whose deal ratio is shown.
        SwitchButton closed = row(published, R.id.rv_bounty, 0).findViewById(R.id.sw_button);
        assertFalse(closed.isChecked());
        assertEquals(View.VISIBLE, row(published, R.id.rv_bounty, 1).findViewById(R.id.tv_chengjiao).getVisibility());

        // Turning 1512 on sends a stateSwitch with state 1. The count of exactly one also proves
        // that rebinding after the refresh sent no request of its own.
        tap(closed);
        waitForToast("您已开启悬赏");
        assertEquals(1, server.requests().stream().filter(r -> r.path().equals("bounty/bounty/stateSwitch")).count());
        assertEquals("1512", server.lastRequest("bounty/bounty/stateSwitch").params().get("bounty_id"));
        assertEquals("1", server.lastRequest("bounty/bounty/stateSwitch").params().get("state"));
        // Bound again, the row keeps the new state; a switch the server refuses goes back.
        adapter(published, R.id.rv_bounty).notifyDataSetChanged();
        Harness.idle();
        assertTrue(((SwitchButton) row(published, R.id.rv_bounty, 0).findViewById(R.id.sw_button)).isChecked());
        // Removing 1511 from the server makes its switch request fail. The test waits for the
        // second stateSwitch and for row 1's switch to read on again, then restores the record so
        // posting sees the usual data.
        JsonObject gone = server.collection("bounties").stream().filter(b -> b.get("id").getAsInt() == 1511).findFirst().get();
        server.collection("bounties").remove(gone);
        SwitchButton refused = row(published, R.id.rv_bounty, 1).findViewById(R.id.sw_button);
        tap(refused);
        waitFor(() -> server.requests().stream().filter(r -> r.path().equals("bounty/bounty/stateSwitch")).count() == 2
                && ((SwitchButton) row(published, R.id.rv_bounty, 1).findViewById(R.id.sw_button)).isChecked());
        server.collection("bounties").add(gone);

        // The toolbar action starts the form for result under CODE_ADD_BOUNTY_REQUEST. Once the
        // form finishes, delivering RESULT_OK makes the published list reload to three rows with
        // the new title first.
        tap(mine.findViewById(R.id.tv_toolbar_other));
        ShadowActivity.IntentForResult open = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(MyBountyActivity.CODE_ADD_BOUNTY_REQUEST, open.requestCode);
        PushBountyActivity push = start(PushBountyActivity.class, open.intent);
        fill(push, "求购翠湖小区三居");
        tap(push.findViewById(R.id.btn_commit));
        waitFor(push::isFinishing);
        shadowOf(mine).receiveResult(open.intent, Activity.RESULT_OK, null);
        waitFor(() -> adapter(published, R.id.rv_bounty).getData().size() == 3);
        assertEquals("求购翠湖小区三居", text(row(published, R.id.rv_bounty, 0), R.id.tv_title));
    }

    @Test
    public void aDealRatioShowsItsOwnDecimals() {
        // Bounty 1511 is row 1 of the published list, and its ratio must print as 1.1%, with the
        // decimals kept as stored.
        server.collection("bounties").stream().filter(b -> b.get("id").getAsString().equals("1511"))
                .forEach(b -> b.addProperty("deal_ratio", "1.1"));
        View published = fragmentView(openMyBounties(), MyBountyFragment1.class);
        waitFor(() -> adapter(published, R.id.rv_bounty).getData().size() == 2);
        assertEquals("1.1%", text(row(published, R.id.rv_bounty, 1), R.id.tv_chengjiao));
    }
}
