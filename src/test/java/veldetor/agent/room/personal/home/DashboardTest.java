/*
 * Drives the owner's dashboard tab under Robolectric against the StubServer and checks what it
 * renders from the served data. Each test signs in as the manager, starts MainActivity and waits
 * in dashboard() until both the visitor pie and the video counts have loaded, because they arrive
 * in separate answers. The first test reads the per-platform figures and switches platform. It
 * then adds a customer in another screen, refreshes to see the month summary change, and follows a
 * shortcut to another tab. The second test drives the store picker popup and checks both the
 * narrowed counts and the request that produced them.
 */
package veldetor.agent.room.personal.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.keyuan.CustomersTest;
import veldetor.agent.room.personal.ui.activity.kehu.AddKeyuanActivity;
import veldetor.agent.room.personal.ui.fragment.chaojihome.ui.ChaojiHomeFragment;
import veldetor.agent.room.personal.ui.fragment.get_customers.GetCustomersFragment;
import veldetor.agent.room.personal.view.MixTextProgressBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.MANAGER;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;
import static veldetor.agent.room.personal.home.WorkbenchTest.tab;
import static veldetor.agent.room.personal.home.WorkbenchTest.tap;

/**
 * The home tab of the owner (juese 1): the dashboard (ChaojiHomeFragment) with its month summary.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Shared server, read after the test's actions to check which requests the app sent and with
     * which parameters.
     */
    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(MANAGER);
        server = StubServer.get();
    }

    /**
     * Returns the dashboard view only after both loads have landed. The pie's centre text and the
     * play count come from separate answers, so waiting on only one would let the assertions race
     * the other.
     */
    private View dashboard(MainActivity main) {
        View home = tab(main, ChaojiHomeFragment.class);
        waitFor(() -> "240\n累计访客".contentEquals(((PieChart) home.findViewById(R.id.pie_chart)).getCenterText()));
        waitFor(() -> text(home, R.id.douyin_bofang).equals("5060"));
        return home;
    }

    private static LinearLayout monthRows(View home) {
        return home.findViewById(R.id.same_month_list);
    }

    @Test
    public void dashboardShowsVisitorsPerPlatformVideoCountsAndTheMonth() {
        MainActivity main = start(MainActivity.class);
        View home = dashboard(main);
        assertEquals("安居房产", text(home, R.id.tv_toolbar_title));
        assertEquals("微信 120", text(home, R.id.weixin_number));
        assertEquals("快手 40", text(home, R.id.kuaishou_number));
        // The pie holds a single data set with one entry per platform, three here.
        assertEquals(3, ((PieChart) home.findViewById(R.id.pie_chart)).getData().getDataSetByIndex(0).getEntryCount());
        assertEquals("7", text(home, R.id.number));
        // The today bar is scaled to the platform total, so its 7 of 120 matches the number shown
        // above it.
        MixTextProgressBar today = home.findViewById(R.id.progress);
        assertEquals(120, today.getMax());
        assertEquals(7, today.getProgress());
        assertEquals("46", text(home, R.id.kuaishou_comment));

        // Tapping the other platform swaps every figure below to that platform's numbers, as the 7
        // turning into 12 shows.
        tap(home.findViewById(R.id.douyin));
        assertEquals("12", text(home, R.id.number));
        assertEquals("30", text(home, R.id.three_days_number));
        assertEquals(52, ((MixTextProgressBar) home.findViewById(R.id.seven_days_progress)).getProgress());

        LinearLayout month = monthRows(home);
        // The month rows are built from a later answer, so the test waits for all four before
        // reading any of them.
        waitFor(() -> month.getChildCount() == 4);
        View houses = month.getChildAt(0);
        assertEquals("本月新增房源", text(houses, R.id.title));
        assertEquals("3", text(houses, R.id.number));
        ViewGroup kinds = houses.findViewById(R.id.add_layout);
        assertEquals("新房：1", text(kinds.getChildAt(0), R.id.number));
        assertEquals("2", text(month.getChildAt(1), R.id.number));

        // A customer added through the add screen must appear on the dashboard after a
        // pull-to-refresh. The second month row goes from 2 to 3 while the list stays at four
        // rows, so a refresh replaces the rows rather than appending to them.
        AddKeyuanActivity add = start(AddKeyuanActivity.class);
        // The option grids fill from the server, and clicking row 0 before they are filled would
        // find no row.
        waitFor(() -> ((RecyclerView) add.findViewById(R.id.rv_rank)).getAdapter().getItemCount() == 4);
        type(add, R.id.et_name, "马超");
        type(add, R.id.et_mobile, "13912345678");
        // One option is picked in each of the four grids before submitting.
        for (int grid : new int[]{R.id.rv_rank, R.id.rv_yixiang, R.id.rv_source, R.id.rv_status}) {
            CustomersTest.row(add.findViewById(grid), 0).performClick();
        }
        click(add, R.id.tv_submit);
        waitForToast("添加成功");
        ((SmartRefreshLayout) home.findViewById(R.id.smart_refresh)).autoRefresh();
        waitFor(() -> text(month.getChildAt(1), R.id.number).equals("3"));
        assertEquals(4, month.getChildCount());

        // This shortcut leaves the dashboard for the customer-acquisition tab instead of starting
        // a screen.
        tap(home.findViewById(R.id.layout_yxhk));
        assertTrue(main.findViewById(R.id.tab_get_customers).isSelected());
        assertTrue(tab(main, GetCustomersFragment.class).isShown());
    }

    @Test
    public void storeFilterStartsAtAllStoresAndNarrowsTheVideoCounts() {
        MainActivity main = start(MainActivity.class);
        View home = dashboard(main);
        tap(home.findViewById(R.id.select_mendian));
        // The store sheet is a popup window. The test waits until Robolectric has recorded it,
        // then keeps the same popup and content view for the second round.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sheet = popup.getContentView();
        // 全部 sends no store and gets the whole shop's counts back.
        ((TextView) home.findViewById(R.id.douyin_bofang)).setText("");
        // Confirming with the initial choice hides the popup and leaves the placeholder label, yet
        // the counts are still fetched again.
        tap(sheet.findViewById(R.id.queding));
        assertFalse(popup.isShowing());
        assertEquals("选择门店", text(home, R.id.select_mendian));
        waitFor(() -> text(home, R.id.douyin_bofang).equals("5060"));

        tap(home.findViewById(R.id.select_mendian));
        // Reopening reuses the recorded popup. The wheel's first child holds one view per choice,
        // three here, and tapping the third selects a named store.
        ViewGroup wheel = (ViewGroup) ((ViewGroup) sheet.findViewById(R.id.wheel_view)).getChildAt(0);
        assertEquals(3, wheel.getChildCount());
        tap(wheel.getChildAt(2));
        tap(sheet.findViewById(R.id.queding));
        assertEquals("建设路店", text(home, R.id.select_mendian));
        waitFor(() -> text(home, R.id.douyin_bofang).equals("1700"));
        // The request must carry the chosen store's serial number, which ties the smaller count to
        // the filtered call.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path().equals("videotraffic/videotraffic/dataOfFilterTheStore")
                && "ST20240002".equals(r.params().get("store_serial_number"))));
    }
}
