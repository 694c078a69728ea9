package veldetor.agent.room.personal.viewings;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.wode.MyHouseGenjin_KeyuanGenjinActivity;
import veldetor.agent.room.personal.ui.fragment.wode.MyGenjinUserActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.viewings.TodoTest.count;
import static veldetor.agent.room.personal.viewings.TodoTest.row;
import static veldetor.agent.room.personal.viewings.TodoTest.rows;

/**
 * My follow-up records: houses per module with the type and category filters, and customers
 * with the type filter and calling.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUpsTest {

    /**
     * Filled in setUp from StubServer.get(); the tests read requests from it with lastRequest.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.get();
    }

    /**
     * Opens a filter drop-down of the list and ticks the option at that position, then confirms.
     */
    static void filter(View list, int dropId, int option) {
        // The drop-down opens once its options have arrived.
        waitFor(() -> {
            // The click is repeated on every poll, because a click made before the options exist
            // shows no popup. The wait ends once the application shadow's latest popup is showing.
            list.findViewById(dropId).performClick();
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        // Looked up again outside the lambda, which cannot hand its local out; it is the same
        // showing popup that ended the wait.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // rows() lays out the popup's option list so that a view holder exists at the ticked
        // position; without that layout, row() would get a null holder and throw.
        RecyclerView options = rows(popup.getContentView(), R.id.rv_house_genjin_saixuan);
        row(options, option).performClick();
        // Ticking an option is followed by a click on the popup's id_true_other view, then
        // Harness.idle() runs what the clicks posted.
        popup.getContentView().findViewById(R.id.id_true_other).performClick();
        Harness.idle();
    }

    /**
     * Gets the Fragment for a page index through the adapter's instantiateItem and returns its
     * root view, so later findViewById calls search only that page.
     */
    private static View housePage(MyHouseGenjin_KeyuanGenjinActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.vp_genjin_list2);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    @Test
    public void houseFollowUpsPerModuleWithFilters() {
        Harness.signIn(Harness.AGENT);
        MyHouseGenjin_KeyuanGenjinActivity screen = start(MyHouseGenjin_KeyuanGenjinActivity.class);
        ViewPager pager = screen.findViewById(R.id.vp_genjin_list2);
        // With the AGENT sign-in there are two modules, at index 0 and 1; the MANAGER test below
        // finds a third at index 2.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("二手房", pager.getAdapter().getPageTitle(0));
        assertEquals("租房", pager.getAdapter().getPageTitle(1));

        View second = housePage(screen, 0);
        waitFor(() -> count(second, R.id.rv_genjin) == 4);
        assertEquals("阳光花园 3室2厅 南北通透", text(row(rows(second, R.id.rv_genjin), 0), R.id.tv_gj_title));
        // The filter is opened only after the initialization request has been seen, so its options
        // have been requested first.
        waitFor(() -> server.lastRequest("gerenzhongxin/house_genjin/initialization") != null);
        // Option 1 of the first drop-down cuts the list from 4 rows to 2 and goes out as type=2 on
        // the list request.
        filter(second, R.id.ll_drop1, 1);
        waitFor(() -> count(second, R.id.rv_genjin) == 2);
        assertEquals("2", server.lastRequest("gerenzhongxin/house_genjin/list").params().get("type"));
        assertEquals("跟进方式：面谈", text(row(rows(second, R.id.rv_genjin), 0), R.id.tv_gengjin_fangshi));
        // Option 0 of the second drop-down goes out as category=1. The test waits for that param
        // first, then for the count to fall from 2 to 1.
        filter(second, R.id.ll_drop2, 0);
        waitFor(() -> "1".equals(server.lastRequest("gerenzhongxin/house_genjin/list").params().get("category")));
        waitFor(() -> count(second, R.id.rv_genjin) == 1);

        // The rent page is read without changing the current item; its own list loads 2 rows.
        View rent = housePage(screen, 1);
        waitFor(() -> count(rent, R.id.rv_genjin) == 2);
        assertEquals("朝阳路 1室1厅 整租", text(row(rows(rent, R.id.rv_genjin), 0), R.id.tv_gj_title));
    }

    @Test
    public void officeFollowUpsSendTheCategoryFilter() {
        Harness.signIn(Harness.MANAGER);
        MyHouseGenjin_KeyuanGenjinActivity screen = start(MyHouseGenjin_KeyuanGenjinActivity.class);
        ViewPager pager = screen.findViewById(R.id.vp_genjin_list2);
        assertEquals("写字楼", pager.getAdapter().getPageTitle(2));
        pager.setCurrentItem(2);
        Harness.idle();
        View office = housePage(screen, 2);
        waitFor(() -> count(office, R.id.rv_genjin) == 3);
        // The office module asks office_building/follow/addPage for its options and lists from
        // house_genjin_office_building/list, not the house endpoints.
        waitFor(() -> server.lastRequest("office_building/follow/addPage") != null);
        // Option 1 of the second drop-down goes out here as category=32 and cuts the list from 3
        // rows to 2.
        filter(office, R.id.ll_drop2, 1);
        waitFor(() -> "32".equals(server.lastRequest("gerenzhongxin/house_genjin_office_building/list").params().get("category")));
        waitFor(() -> count(office, R.id.rv_genjin) == 2);
        assertEquals("国贸中心 B座 808", text(row(rows(office, R.id.rv_genjin), 0), R.id.tv_gj_title));
    }

    @Test
    public void customerFollowUpsFilterByTypeAndCall() {
        Harness.signIn(Harness.AGENT);
        MyGenjinUserActivity screen = start(MyGenjinUserActivity.class);
        // This screen is an activity, not a pager page, so its lists are searched from the
        // window's decor view.
        View root = screen.getWindow().getDecorView();
        assertEquals("我的跟进", text(root, R.id.toolbar_title));
        waitFor(() -> count(root, R.id.rv_genjin) == 6);
        assertEquals("陈先生(13900000051)", text(row(rows(root, R.id.rv_genjin), 0), R.id.tv_gj_title));
        waitFor(() -> server.lastRequest("customer/follow/initOptions") != null);
        // Option 1 of the type drop-down cuts the 6 rows to 2.
        filter(root, R.id.ll_drop1, 1);
        waitFor(() -> count(root, R.id.rv_genjin) == 2);
        View only = row(rows(root, R.id.rv_genjin), 0);
        assertEquals("跟进方式：微信", text(only, R.id.tv_gengjin_fangshi));

        only.findViewById(R.id.iv_call).performClick();
        // The call icon only opens a confirm dialog; the dial intent starts when its btn_pos is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // The number comes from the first row after filtering and ends in 52, while the unfiltered
        // first row showed a number ending in 51.
        assertEquals("tel:13900000052", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void customerTabOfTheFollowUpScreen() {
        Harness.signIn(Harness.AGENT);
        MyHouseGenjin_KeyuanGenjinActivity screen = start(MyHouseGenjin_KeyuanGenjinActivity.class);
        XTabLayout tabs = screen.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        Harness.idle();
        // Selecting the customer tab shows a fragment in R.id.container, so its view comes from
        // the fragment manager rather than a pager.
        View customers = screen.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        waitFor(() -> count(customers, R.id.rv_genjin) == 6);
        // INVISIBLE, not GONE, so the hidden second drop-down still takes its space in the layout.
        assertEquals(View.INVISIBLE, customers.findViewById(R.id.ll_drop2).getVisibility());
    }
}
