/*
 * Signs in as the manager and opens the statistics screen from the me tab. It checks the store
 * list and its figure grid across range tabs, then walks from one store to its figures, its agents
 * and groups, and on to one agent's figures. statistics(n) waits for n store rows. names and
 * figure read the two parallel lists: store names in one, figures in rows of the other. tapRow
 * finds a row by its label text, and the last test covers a store missing from the seed.
 */
package veldetor.agent.room.personal.data;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Map;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.data.JingjirenListActivity;
import veldetor.agent.room.personal.ui.activity.data.MendianDataActivity;
import veldetor.agent.room.personal.ui.activity.data.MendianGroupListActivity;
import veldetor.agent.room.personal.ui.activity.data.MendianJingjirenListActivity;
import veldetor.agent.room.personal.ui.activity.data.MyDataActivity;
import veldetor.agent.room.personal.ui.activity.statistics.StatisticsActivity;
import veldetor.agent.room.personal.ui.fragment.wode.WodeFragment2;

import static org.junit.Assert.assertEquals;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;

/**
 * The owner's statistics (StatisticsActivity) from the me tab's 店铺数据, down through a store's
 * figures, its groups and agents to one agent's figures.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Store-list endpoint; tests read its last parameters to see which range was requested.
     */
    private static final String STORES = "shujuzhongxin/new_tongji/store";
    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(Harness.MANAGER);
        server = StubServer.get();
    }

    /**
     * Waits for exactly the given number of name rows, so a test that removed a store passes 1.
     */
    private StatisticsActivity statistics(int stores) {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_wode).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WodeFragment2) {
                f.getView().findViewById(R.id.tv_dpsj).performClick();
            }
        }
        idle();
        StatisticsActivity statistics = follow(main, StatisticsActivity.class);
        waitFor(() -> names(statistics).getChildCount() == stores);
        return statistics;
    }

    private static RecyclerView names(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    /**
     * Takes the row'th child of the figures list, then its column'th child as a TextView. Figures
     * must be direct TextView children of each row.
     */
    private static String figure(Activity a, int row, int column) {
        ViewGroup rows = a.findViewById(R.id.recycler_view_add);
        return ((TextView) ((ViewGroup) rows.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    /** Taps the row showing the name, once the answer has filled the list (the empty view has no such text). */
    private static void tapRow(RecyclerView list, String name, int id) {
        // A one-element array lets the lambda keep the found row, since lambdas capture only
        // effectively final locals.
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(id);
                // The null check skips children without the label id. If several rows match, the
                // last one wins.
                if (label != null && name.contentEquals(label.getText())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
        idle();
    }

    private static String shown(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void statisticsListTheStoresForTheRange() {
        StatisticsActivity statistics = statistics(2);
        String today = LocalDate.now().toString();
        // First load asks for a range starting today.
        assertEquals(today, server.lastRequest(STORES).params().get("start_time"));
        assertEquals("朝阳路店", text(names(statistics).getChildAt(0), R.id.tv_name));
        // Six column headers; figure(0, 0) and figure(1, 3) read those columns for the first and
        // second store.
        assertEquals(6, ((ViewGroup) statistics.findViewById(R.id.title_layout)).getChildCount());
        assertEquals("1", figure(statistics, 0, 0));
        assertEquals("1", figure(statistics, 1, 3));

        ((XTabLayout) statistics.findViewById(R.id.tablayout)).getTabAt(3).select();
        // The tab at index 3 is last week. On a Wednesday, with(MONDAY) gives this week's Monday,
        // minusWeeks(1) the Monday before, and plusDays(6) that week's Sunday.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1);
        waitFor(() -> monday.toString().equals(server.lastRequest(STORES).params().get("start_time")));
        assertEquals(monday.plusDays(6).toString(), server.lastRequest(STORES).params().get("end_time"));
        assertEquals(monday + "至" + monday.plusDays(6), shown(statistics, R.id.tv_time));
        // The week's answer lands before the month is asked, so it cannot overwrite the month's.
        waitFor(veldetor.agent.room.personal.Settle::quiet);
        ((XTabLayout) statistics.findViewById(R.id.tablayout)).getTabAt(4).select();
        // The tab at index 4 changes column 1: the first store reads 2 and the second 0.
        waitFor(() -> figure(statistics, 0, 1).equals("2"));
        assertEquals("0", figure(statistics, 1, 1));
    }

    @Test
    public void aStoreLeadsToItsFiguresGroupsAgentsAndOneAgentsFigures() {
        StatisticsActivity statistics = statistics(2);
        tapRow(names(statistics), "朝阳路店", R.id.tv_name);
        MendianDataActivity store = follow(statistics, MendianDataActivity.class);
        // Both counts are awaited before the rest are read, so later assertions do not race a
        // partly filled screen.
        waitFor(() -> shown(store, R.id.tv_jjrgs).equals("2"));
        waitFor(() -> shown(store, R.id.tv_xzesf).equals("1"));
        assertEquals("朝阳路店的数据", shown(store, R.id.toolbar_title));
        // The store's figures request must carry the tapped store's serial number.
        assertEquals("ST20240001", server.lastRequest("shujuzhongxin/tongji/storeTongji").params().get("store_serial_number"));
        assertEquals("1", shown(store, R.id.tv_xzzfgj));
        assertEquals("1", shown(store, R.id.tv_xzzf));
        assertEquals("17", shown(store, R.id.tv_mddh));
        assertEquals("2", shown(store, R.id.tv_jjr_fzs));

        store.findViewById(R.id.ll_jjr_start).performClick();
        idle();
        MendianJingjirenListActivity agents = follow(store, MendianJingjirenListActivity.class);
        tapRow(agents.findViewById(R.id.rv_mendian), "李建国", R.id.tv_name);
        MyDataActivity li = follow(agents, MyDataActivity.class);
        waitFor(() -> shown(li, R.id.tv_xzky).equals("2"));
        // Opened from the store's agent list, my figures hides the data-centre block that the me
        // tab shows.
        assertEquals(View.GONE, li.findViewById(R.id.ll_start_sysj).getVisibility());

        store.findViewById(R.id.ll_mendian_start).performClick();
        idle();
        MendianGroupListActivity groups = follow(store, MendianGroupListActivity.class);
        assertEquals("朝阳路店全部分组", shown(groups, R.id.toolbar_title));
        tapRow(groups.findViewById(R.id.rv_mendian), "销售一组", R.id.tv_name);
        JingjirenListActivity group = follow(groups, JingjirenListActivity.class);
        assertEquals("销售一组分组全部经纪人", shown(group, R.id.toolbar_title));
        RecyclerView members = group.findViewById(R.id.rv_mendian);
        tapRow(members, "王晓明", R.id.tv_name);
        // Read after the tap, when the group list has filled; it holds two members.
        assertEquals(2, members.getAdapter().getItemCount());
        MyDataActivity wang = follow(group, MyDataActivity.class);
        waitFor(() -> shown(wang, R.id.tv_xzesf).equals("2"));
        // The member's figures request must carry that agent's serial number.
        Map<String, String> sent = server.lastRequest(MyDataTest.PATH).params();
        assertEquals("P20240001", sent.get("personnel_serial_number"));
    }

    @Test
    public void aStoreWithoutFiguresGetsTheServersMessage() {
        // Removing the second store from the seed leaves one row in the statistics list.
        server.collection("stores").removeIf(s -> s.get("store_serial_number").getAsString().equals("ST20240002"));
        StatisticsActivity statistics = statistics(1);
        assertEquals(1, names(statistics).getAdapter().getItemCount());
        // Opening the removed store's figures directly gives the server's message as a toast. Its
        // agent count still reads 2 while new second-hand stays at 0.
        MendianDataActivity store = start(MendianDataActivity.class, new android.content.Intent(statistics, MendianDataActivity.class)
                .putExtra("store_serial_number", "ST20240002").putExtra("name", "建设路店"));
        Harness.waitForToast("暂无该门店数据");
        waitFor(() -> shown(store, R.id.tv_jjrgs).equals("2"));
        assertEquals("0", shown(store, R.id.tv_xzesf));
    }
}
