/*
 * Drives the message-centre screens under Robolectric against the stub server, signed in as the
 * agent. Each test opens a list activity with an Intent carrying the int extra "type" and waits
 * for the adapter to fill. It then forces a layout so rows are bound, clicks or long-clicks rows,
 * and checks both the views and the stub's "messages" collection. The static helpers are shared by
 * all tests, and row depends on rows laying the list out first. unread asks the Api singleton
 * directly and blocks, so it reports the server's count at that moment.
 */
package veldetor.agent.room.personal.messages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.bounty.BountyDetailsActivity;
import veldetor.agent.room.personal.ui.activity.news.InformMessageDetailsActivity;
import veldetor.agent.room.personal.ui.activity.news.JiaoyiXiaoxiDetails;
import veldetor.agent.room.personal.ui.activity.news.JiaoyixiaoxiActivity;
import veldetor.agent.room.personal.ui.activity.news.MendianxiaoxiActivity;
import veldetor.agent.room.personal.ui.activity.news.QiyexiaoxiActivity;
import veldetor.agent.room.personal.ui.activity.news.XitongxiaoxiActivity2;
import veldetor.agent.room.personal.ui.activity.wode.SecondYuekanDetailsActivity;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;

/**
 * The notice and trade lists as the message centre opens them (extra "type"), their details, and
 * the unread count behind the dot the other screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    /**
     * Fetched after sign-in in setUp; tests read and change its collections, both to make a
     * request fail and to check what the app sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Sign-in comes before the server handle and any screen, so every list request the screens
        // make is made as this agent.
        Harness.signIn(Harness.AGENT);
        server = StubServer.get();
        // news_core is static and outlives each test, so observers registered by screens of
        // earlier tests are dropped here before new screens add theirs.
        GlobalObserverHelper.news_core.deleteObservers();
    }

    /**
     * Sets "type" as the message centre does; for example open(QiyexiaoxiActivity.class, 11) makes
     * the list request carry type=11, which the first test checks on the server side.
     */
    static <T extends Activity> T open(Class<T> type, int messageType) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("type", messageType));
    }

    /** The list laid out tall enough for every row, so each row (and the load-more row) is bound. */
    static RecyclerView rows(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.rv_xiaoxi);
        // An exact 480 by 8000 spec makes the list far taller than its rows, so every row, the
        // load-more row included, gets bound. Without measure and layout a RecyclerView in a test
        // binds nothing and row() would find no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        return rv;
    }

    static int count(Activity screen) {
        // Counts adapter items rather than bound views, so it can be polled before any layout has
        // happened.
        return ((RecyclerView) screen.findViewById(R.id.rv_xiaoxi)).getAdapter().getItemCount();
    }

    static View row(Activity screen, int position) {
        // Lays the list out again on each call because clicks and deletes change the adapter; a
        // position with no bound holder makes this throw a NullPointerException.
        return rows(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    static JsonObject message(StubServer server, String id) {
        // Linear scan comparing the string form of "id"; null means no such message, which the
        // delete tests use to prove removal.
        for (JsonObject m : server.collection("messages")) {
            if (id.equals(m.get("id").getAsString())) {
                return m;
            }
        }
        return null;
    }

    static int unread() {
        // blockingFirst waits for the first emission, so the call runs on the test thread and
        // returns the server's current unread number.
        return Api.getInstance().getMessageWeidu().blockingFirst().getData().getNum();
    }

    @Test
    public void enterpriseNoticesPageOpenAndDeleteByLongPress() {
        QiyexiaoxiActivity screen = open(QiyexiaoxiActivity.class, 11);
        assertEquals("企业公告", text(screen.getWindow().getDecorView(), R.id.toolbar_title));
        // ten rows and the load-more row, which asks for page 2 when bound
        waitFor(() -> count(screen) == 11);
        // Binding every row binds the load-more row, which requests page 2; the count going from
        // 11 to 13 shows that page added two items.
        rows(screen);
        waitFor(() -> count(screen) == 13);
        // lastRequest is the most recent call to that path, so this checks that the page-2 request
        // kept the type from the Intent.
        assertEquals("2", server.lastRequest("gerenzhongxin/message/list").params().get("page"));
        assertEquals("11", server.lastRequest("gerenzhongxin/message/list").params().get("type"));
        assertEquals("年中团建活动报名，请各位同事知悉。", text(row(screen, 0), R.id.tv_title));
        assertEquals("2024-06-12 09:00:00", text(row(screen, 0), R.id.tv_time));
        // Row 0 starts unread and row 2 read; a read row's dot is INVISIBLE rather than GONE, so
        // the row keeps its width.
        assertEquals(View.VISIBLE, row(screen, 0).findViewById(R.id.view_weidu).getVisibility());
        assertEquals(View.INVISIBLE, row(screen, 2).findViewById(R.id.view_weidu).getVisibility());

        row(screen, 0).performClick();
        // The dot clears on the click itself, before the details screen has loaded anything.
        assertEquals(View.INVISIBLE, row(screen, 0).findViewById(R.id.view_weidu).getVisibility());
        InformMessageDetailsActivity details = follow(screen, InformMessageDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        waitFor(() -> "年中团建活动报名".equals(text(root, R.id.tv_title1)));
        assertEquals("详情", text(root, R.id.toolbar_title));
        assertEquals("2024-06-12 09:00:00", text(root, R.id.tv_title));
        assertEquals("年中团建活动报名，请各位同事知悉。", text(root, R.id.tv_message));
        // Opening the details marks message 1632 read on the server, with look_status becoming 1.
        assertEquals(1, message(server, "1632").get("look_status").getAsInt());

        row(screen, 1).performLongClick();
        // The confirm dialog is taken as the latest one ShadowDialog saw, so no other dialog may
        // open between the long-press and this line.
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确认删除", text(confirm, R.id.txt_title));
        confirm.findViewById(R.id.btn_pos).performClick();
        // Confirming drops one item, 13 to 12, removes 1631 from the server, and the row after it
        // moves up to position 1.
        waitFor(() -> count(screen) == 12);
        assertNull(message(server, "1631"));
        assertEquals("房源核验抽查结果，请各位同事知悉。", text(row(screen, 1), R.id.tv_title));
    }

    @Test
    public void storeAndSystemNoticesListTheirOwnType() {
        // Each screen passes its own type, 12 here and 10 for the system list below, and shows
        // only that type's rows: 3 and 4 items.
        MendianxiaoxiActivity store = open(MendianxiaoxiActivity.class, 12);
        assertEquals("门店公告", text(store.getWindow().getDecorView(), R.id.toolbar_title));
        waitFor(() -> count(store) == 3);
        assertEquals("本周值班：周一王晓明，周二李建国。", text(row(store, 0), R.id.tv_title));

        XitongxiaoxiActivity2 system = open(XitongxiaoxiActivity2.class, 10);
        assertEquals("系统消息", text(system.getWindow().getDecorView(), R.id.toolbar_title));
        waitFor(() -> count(system) == 4);
        assertEquals("系统将于周日凌晨2点维护1小时。", text(row(system, 0), R.id.tv_title));
        row(system, 1).performClick();
        // getNextStartedActivity pops the Intent without starting the screen, so only the target
        // class and the "id" extra are checked.
        Intent next = shadowOf(system).getNextStartedActivity();
        assertEquals(InformMessageDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1652", next.getStringExtra("id"));
    }

    @Test
    public void aFailedDeleteIsToldAndLeavesTheRow() {
        QiyexiaoxiActivity screen = open(QiyexiaoxiActivity.class, 11);
        waitFor(() -> count(screen) == 11);
        // With 1632 removed from the stub, the delete that follows fails; its message comes back
        // as a toast and the row stays in place.
        server.collection("messages").remove(message(server, "1632"));
        row(screen, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitForToast("消息不存在");
        assertEquals("年中团建活动报名，请各位同事知悉。", text(row(screen, 0), R.id.tv_title));
    }

    @Test
    public void tradeMessagesOpenTheBountyOrTheViewing() {
        JiaoyixiaoxiActivity screen = open(JiaoyixiaoxiActivity.class, 1);
        assertEquals("交易消息", text(screen.getWindow().getDecorView(), R.id.toolbar_title));
        waitFor(() -> count(screen) == 5);

        row(screen, 0).performClick();
        // A bounty trade message opens BountyDetailsActivity with "bounty_id". The read mark is
        // waited for, not asserted, because it lands after the screen opens.
        BountyDetailsActivity bounty = follow(screen, BountyDetailsActivity.class);
        assertEquals("1511", bounty.getIntent().getStringExtra("bounty_id"));
        waitFor(() -> "求购阳光花园三居".equals(text(bounty.getWindow().getDecorView(), R.id.tv_title)));
        waitFor(() -> message(server, "1614").get("look_status").getAsInt() == 1);

        // Row 2 is a viewing message and opens JiaoyiXiaoxiDetails instead; there tv_dispose
        // starts the viewing details, passing the serial number.
        row(screen, 2).performClick();
        JiaoyiXiaoxiDetails details = follow(screen, JiaoyiXiaoxiDetails.class);
        View root = details.getWindow().getDecorView();
        waitFor(() -> "阳光花园".equals(text(root, R.id.tv_house_name)));
        assertEquals("新的带看预约", text(root, R.id.tv_title1));
        assertEquals("ES0901", text(root, R.id.tv_house_num));
        assertEquals("320万元", text(root, R.id.tv_price));
        assertEquals("35000元/m²", text(root, R.id.tv_price_unit));
        root.findViewById(R.id.tv_dispose).performClick();
        Intent viewing = shadowOf(details).getNextStartedActivity();
        assertEquals(SecondYuekanDetailsActivity.class.getName(), viewing.getComponent().getClassName());
        assertEquals("YK0910", viewing.getStringExtra("yuekan_serial_number"));
    }

    @Test
    public void tradePriceFollowsTheHouseType() {
        // Pairs of message id and expected price text. 1612 shows a total in 万元 and 1613 a monthly
        // rent, and both hide the unit price that the 320万元 case above shows.
        String[][] cases = {{"1612", "185万元"}, {"1613", "4500元/月"}};
        for (String[] c : cases) {
            // Opened directly with the "id" extra that a list row would pass.
            JiaoyiXiaoxiDetails details = start(JiaoyiXiaoxiDetails.class,
                    new Intent(RuntimeEnvironment.getApplication(), JiaoyiXiaoxiDetails.class).putExtra("id", c[0]));
            View root = details.getWindow().getDecorView();
            waitFor(() -> c[1].equals(text(root, R.id.tv_price)));
            assertEquals(View.GONE, root.findViewById(R.id.tv_price_unit).getVisibility());
        }
    }

    @Test
    public void unreadCountBehindTheDotDropsAsNoticesAreReadOrDeleted() {
        // Seven unread at the start. Reading one system notice makes it six, and deleting an
        // unread store notice makes it five, so a delete lowers the count as well.
        assertEquals(7, unread());
        XitongxiaoxiActivity2 system = open(XitongxiaoxiActivity2.class, 10);
        waitFor(() -> count(system) == 4);
        row(system, 0).performClick();
        InformMessageDetailsActivity details = follow(system, InformMessageDetailsActivity.class);
        waitFor(() -> "系统维护通知".equals(text(details.getWindow().getDecorView(), R.id.tv_title1)));
        assertEquals(6, unread());

        MendianxiaoxiActivity store = open(MendianxiaoxiActivity.class, 12);
        waitFor(() -> count(store) == 3);
        row(store, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitFor(() -> count(store) == 2);
        assertEquals(5, unread());
    }
}
