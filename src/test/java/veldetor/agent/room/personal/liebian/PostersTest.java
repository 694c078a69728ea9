/*
 * Robolectric test of the 海报获客 poster list and one poster made the agent's own. It pages the grid
 * until a short second page ends the loading, and confirms no third request follows. It then opens
 * the first poster's card, which fetches a personal QR code and the poster details, then saves it
 * and shares it. Paging is checked by counting list requests on the StubServer.
 */
package veldetor.agent.room.personal.liebian;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.poster.PosterListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;
import static veldetor.agent.room.personal.liebian.CardTest.grantStorage;
import static veldetor.agent.room.personal.liebian.CardTest.lastParams;
import static veldetor.agent.room.personal.liebian.CardTest.row;
import static veldetor.agent.room.personal.liebian.CardTest.rows;
import static veldetor.agent.room.personal.liebian.CardTest.shareTo;
import static veldetor.agent.room.personal.liebian.CardTest.tap;

/**
 * Posters (海报获客): the paged grid, and one poster made the agent's own with the QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class PostersTest {

    /**
     * StubServer taken after sign-in; its request log is what pageRequests counts.
     */
    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(AGENT);
        server = StubServer.get();
    }

    /**
     * Counts every request to the poster list path so far; each page load adds one.
     */
    private long pageRequests() {
        return server.requests().stream().filter(r -> r.path().equals("platform_poster/platform_poster/list")).count();
    }

    @Test
    public void postersPageToTheEndAndOneIsSavedAndShared() {
        grantStorage();
        PosterListActivity posters = start(PosterListActivity.class);
        View root = posters.getWindow().getDecorView();
        assertEquals("海报获客", text(root, R.id.toolbar_title));
        RecyclerView grid = rows(root, R.id.recycle_view);
        // The first page must hold at least 10 posters before the end is scrolled into view.
        waitFor(() -> grid.getAdapter().getItemCount() >= 10);
        // Reaching the end loads page 2; its short page ends the loading, so no third page is asked.
        rows(root, R.id.recycle_view);
        // Laying the list out again brings the end into view and loads page 2; 12 posters in all
        // is the short page's total.
        waitFor(() -> pageRequests() == 2 && rows(root, R.id.recycle_view).getAdapter().getItemCount() >= 12);
        rows(root, R.id.recycle_view);
        // Idling and laying out again gives any stray third request the chance to be sent, so the
        // count check below means something.
        Harness.idle();
        rows(root, R.id.recycle_view);
        assertEquals(2, pageRequests());
        // Index 12 is the footer after posters 0 to 11, and its end view showing means loading
        // stopped.
        View end = row(rows(root, R.id.recycle_view), 12).findViewById(R.id.load_more_load_end_view);
        assertEquals(View.VISIBLE, end.getVisibility());
        assertEquals("海报1·好房推荐", text(row(grid, 0), R.id.txt_image_title));
        assertEquals("海报12·好房推荐", text(row(rows(root, R.id.recycle_view), 11), R.id.txt_image_title));

        tap(row(rows(root, R.id.recycle_view), 0));
        View[] card = new View[1];
        // The poster dialog is the showing dialog whose view holds ll_poster; when several do, the
        // last one found is used.
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow().getDecorView().findViewById(R.id.ll_poster) != null) {
                    card[0] = d.getWindow().getDecorView();
                }
            }
            return card[0] != null;
        });
        // The card's QR code is requested as the agent's own (type agent_info), not for a house.
        assertEquals("agent_info", lastParams(server, "common/share/create").get("type").getAsString());
        waitFor(() -> server.lastRequest("platform_poster/platform_poster/details") != null);
        // The details are fetched for row 0's poster, whose serial in the seed is PO1101.
        assertEquals("PO1101", lastParams(server, "platform_poster/platform_poster/details").get("poster_serial_number").getAsString());
        // Name and mobile come from the signed-in agent, which makes the poster personal.
        assertEquals("王晓明", text(card[0], R.id.tv_name));
        assertEquals("13800000001", text(card[0], R.id.tv_mobile));

        tap(card[0].findViewById(R.id.ll_save));
        // Saving needs storage, granted at the start of the test, and reports 保存成功 as a toast.
        waitForToast("保存成功");
        tap(card[0].findViewById(R.id.ll_share));
        ShareAction shared = shareTo(1);
        // Target 1 is chosen, and the share carries the poster as an image.
        assertTrue(shared.getMedia() instanceof UMImage);
    }
}
