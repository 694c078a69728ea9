/*
 * Tests the acquisition tab of MainActivity against the stub server, reusing tab, tap, next,
 * modulesOff and assertHousesTab from WorkbenchTest. acquisition switches to the tab and waits
 * until tv_jrfk shows the seeded 120, so every later read sees loaded figures. The tests cover the
 * figures and entries shown, the first-use guide, turning off the new-house module, and the prompt
 * when the store has no docking apps.
 */
package veldetor.agent.room.personal.home;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.fragment.get_customers.GetCustomersFragment;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.view.LoginUuDialog;

import static org.junit.Assert.assertEquals;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.dialog;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.home.WorkbenchTest.assertHousesTab;
import static veldetor.agent.room.personal.home.WorkbenchTest.modulesOff;
import static veldetor.agent.room.personal.home.WorkbenchTest.APP;
import static veldetor.agent.room.personal.home.WorkbenchTest.next;
import static veldetor.agent.room.personal.home.WorkbenchTest.tab;
import static veldetor.agent.room.personal.home.WorkbenchTest.tap;

/**
 * The acquisition tab (GetCustomersFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class AcquisitionTest {

    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(AGENT);
        server = StubServer.get();
    }

    private View acquisition(MainActivity main) {
        tap(main.findViewById(R.id.tab_get_customers));
        View tab = tab(main, GetCustomersFragment.class);
        // Waiting on one loaded figure guards all the other texts, which arrive with the same
        // answer.
        waitFor(() -> text(tab, R.id.tv_jrfk).equals("120"));
        return tab;
    }

    @Test
    public void acquisitionTabShowsTodayAndOpensItsTools() {
        MainActivity main = start(MainActivity.class);
        View tab = acquisition(main);
        // Today's shares are the agent's share records of today (the seed dates two today, one on the 1st).
        String today = java.time.LocalDate.now().toString();
        // The expected count is computed from the seed, not written in: records must match both
        // the agent's mobile and a create_time starting with today's ISO date, so the figure
        // follows the day the test runs.
        long shares = server.collection("share_records").stream().filter(r -> AGENT.equals(r.get("mobile").getAsString())
                && r.get("create_time").getAsString().startsWith(today)).count();
        assertEquals(String.valueOf(shares), text(tab, R.id.tv_jrtgfy));
        assertEquals("30", text(tab, R.id.tv_jrhk));
        assertEquals("安居房产", text(tab, R.id.title));
        assertEquals("王晓明", text(tab, R.id.txt_user_name));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.discount_layout).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.view_placeholder).getVisibility());

        // The three guide steps are tapped in order; after the last one the guide is hidden and
        // guide_getcustomer_version is stored as 1.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_guide_1).getVisibility());
        tap(tab.findViewById(R.id.tv_guide_1));
        tap(tab.findViewById(R.id.tv_guide_2));
        tap(tab.findViewById(R.id.tv_guide_3));
        assertEquals(View.GONE, tab.findViewById(R.id.layout_guide_3).getVisibility());
        assertEquals(1, SharedPreUtils.getInstance(main).getInt("guide_getcustomer_version", 0));

        tap(tab.findViewById(R.id.ll_fcrl));
        // next returns the Intent the tab started for the named activity class, here tagged
        // "rili".
        assertEquals("rili", next(main, APP + "ui.activity.houselist.SelectedGoodHouseTabActivity").getStringExtra(LiebianFlag.LIEBIAN_TYPE));
        tap(tab.findViewById(R.id.txt_wdhk));
        assertEquals("我的获客", next(main, APP + "ui.activity.wode.MeCustomersActivity").getStringExtra("title"));

        // Changing the seed and refreshing proves the figure is read again from the server, not
        // kept: 120 becomes 40.
        server.collection("daily_figures").get(0).addProperty("liulan_num", 40);
        ((SmartRefreshLayout) tab.findViewById(R.id.smart_refresh)).autoRefresh();
        waitFor(() -> text(tab, R.id.tv_jrfk).equals("40"));

        tap(tab.findViewById(R.id.housing_resources_customers));
        assertHousesTab(main);
    }

    @Test
    public void withNewHousesOffThePlaceholderTakesTheDiscountEntry() {
        // The module is turned off before MainActivity starts, so the tab is built with it off and
        // the placeholder takes the discount entry's place.
        modulesOff("xinfang");
        View tab = acquisition(start(MainActivity.class));
        assertEquals(View.GONE, tab.findViewById(R.id.discount_layout).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_placeholder).getVisibility());
    }

    @Test
    public void shortVideoPromptSaysTheStoreHasNoAccess() {
        // With no docking apps, the short-video entry shows the LoginUuDialog prompt and does not
        // open the short-video screen.
        server.collection("docking_apps").clear();
        View tab = acquisition(start(MainActivity.class));
        tap(tab.findViewById(R.id.home_liuliang_image));
        LoginUuDialog prompt = dialog(LoginUuDialog.class);
        assertEquals("您的店铺未开通短视频获客", text(prompt.getWindow().getDecorView(), R.id.tv_title));
    }
}
