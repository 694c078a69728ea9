/*
 * Drives the data centre end to end under Robolectric against a stub server. Each test signs in as
 * the agent and reaches the centre from the me tab through my figures with centre(). It then
 * switches platform and range tabs, taps blocks, and checks what is shown, the parameters the
 * server last received and the screen started next. The rankings screens are opened from blocks on
 * the centre, and the platform tab chosen on the centre decides whose houses they list.
 */
package veldetor.agent.room.personal.data;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.data.MyDataActivity;
import veldetor.agent.room.personal.ui.activity.data.MySIyuHouse;
import veldetor.agent.room.personal.ui.activity.data.ui.WechatDouyinKuaishouDataActivity;
import veldetor.agent.room.personal.ui.activity.new_house.NewHouseActivity;
import veldetor.agent.room.personal.ui.activity.second_house.SecondHouseActivity;
import veldetor.agent.room.personal.ui.activity.wode.MeCustomersActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;

/**
 * The data centre (WechatDouyinKuaishouDataActivity) as my figures open it, its short-video
 * visitor analysis and the top-houses rankings (MySIyuHouse).
 */
@RunWith(RobolectricTestRunner.class)
public class DataCentreTest {

    /**
     * Stub server the app talks to here; tests read its recorded requests and edit its seeded
     * collections before opening screens.
     */
    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(Harness.AGENT);
        server = StubServer.get();
    }

    /**
     * Opens my figures the way the me tab does, taps its data-centre block and follows the
     * activity that tap started. Waiting for the browse count to read 120 means every caller
     * starts from the first platform's loaded figures rather than the layout's defaults.
     */
    private WechatDouyinKuaishouDataActivity centre() {
        MyDataActivity mine = MyDataTest.openFromMeTab();
        mine.findViewById(R.id.ll_start_sysj).performClick();
        idle();
        WechatDouyinKuaishouDataActivity centre = follow(mine, WechatDouyinKuaishouDataActivity.class);
        waitFor(() -> shown(centre, R.id.tv_liulan_num).equals("120"));
        return centre;
    }

    /**
     * Looks the id up from the window's decor view rather than the content view, so views such as
     * the toolbar title are found too.
     */
    private static String shown(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Takes the next started activity that Robolectric recorded for the given activity, and fails
     * unless it targets the expected screen class. The intent is returned so callers can check its
     * extras; each call consumes one record.
     */
    private static Intent next(android.app.Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void dataCentreShowsEachPlatformsCountsAndShortVideoVisitors() {
        WechatDouyinKuaishouDataActivity centre = centre();
        assertEquals("王晓明的数据中心", shown(centre, R.id.toolbar_title));
        assertEquals("30", shown(centre, R.id.tv_fangke_num));
        // The centre's first load must carry the signed-in agent's serial number and type 1.
        Map<String, String> sent = server.lastRequest("gerenzhongxin/siyu/personnelTongji").params();
        assertEquals("P20240001", sent.get("personnel_serial_number"));
        assertEquals("1", sent.get("type"));

        ((XTabLayout) centre.findViewById(R.id.tablayout_platform)).getTabAt(2).select();
        // Selecting the platform tab at index 2 reloads the figures: browse count 120 becomes 950
        // and visitors 30 become 44.
        waitFor(() -> shown(centre, R.id.tv_liulan_num).equals("950"));
        assertEquals("44", shown(centre, R.id.tv_fangke_num));
        ((XTabLayout) centre.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Choosing the second tab on the lower range tabs sends a new short-video visitor request;
        // the wait ends once that request's start and end times differ.
        waitFor(() -> !server.lastRequest("gerenzhongxin/siyu/douyinPersonnelTongji").params().get("start_time")
                .equals(server.lastRequest("gerenzhongxin/siyu/douyinPersonnelTongji").params().get("end_time")));

        ViewGroup recent = centre.findViewById(R.id.fl_heads1);
        // Three heads land in the first row and two in the second; tapping the douyin view narrows
        // the first row to one.
        waitFor(() -> recent.getChildCount() == 3);
        assertEquals(2, ((ViewGroup) centre.findViewById(R.id.fl_heads2)).getChildCount());
        centre.findViewById(R.id.douyin).performClick();
        waitFor(() -> recent.getChildCount() == 1);
        centre.findViewById(R.id.ll_zuijin_laifang).performClick();
        idle();
        Intent visitors = next(centre, MeCustomersActivity.class);
        // getIntExtra defaults to 0 here, so a missing tab extra would fail the check for 2.
        assertEquals(2, visitors.getIntExtra("index_tab", 0));
        assertEquals("最近访问记录", visitors.getStringExtra("title"));
    }

    @Test
    public void rankingsListThePlatformsMostVisitedOrMostForwardedHouses() {
        WechatDouyinKuaishouDataActivity centre = centre();
        centre.findViewById(R.id.ll_fangwen_zuiduo).performClick();
        idle();
        MySIyuHouse visited = follow(centre, MySIyuHouse.class);
        RecyclerView houses = visited.findViewById(R.id.rv_house);
        waitFor(() -> houses.getAdapter().getItemCount() == 2);
        // The wait only proves the adapter holds two items; idle() lets the list lay them out,
        // since getChildAt reads laid-out row views.
        idle();
        assertEquals("访问最多的房源", shown(visited, R.id.toolbar_title));
        assertEquals("江岸新城", text(houses.getChildAt(0), R.id.tv_title));
        assertEquals("25次", text(houses.getChildAt(0), R.id.tv_num));
        houses.getChildAt(0).performClick();
        idle();
        assertEquals("XF0901", next(visited, NewHouseActivity.class).getStringExtra("serial_number_quarters"));

        ((XTabLayout) centre.findViewById(R.id.tablayout_platform)).getTabAt(1).select();
        // With the platform tab at index 1 chosen on the centre, the forwarded ranking opens a
        // second-hand house screen keyed by serial_number instead of serial_number_quarters.
        centre.findViewById(R.id.ll_zhuanfa_zuiduo).performClick();
        idle();
        MySIyuHouse forwarded = follow(centre, MySIyuHouse.class);
        RecyclerView list = forwarded.findViewById(R.id.rv_house);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("6次", text(list.getChildAt(0), R.id.tv_num));
        list.getChildAt(0).performClick();
        idle();
        assertEquals("ES0901", next(forwarded, SecondHouseActivity.class).getStringExtra("serial_number"));
    }

    @Test
    public void aPlatformWithoutRankedHousesShowsTheEmptyView() {
        // Dropping the seeded rankings tagged fangwen_kuaishou before the centre opens makes the
        // visited list for platform tab 1 come back with nothing.
        server.collection("house_rankings").removeIf(h -> h.get("ranking").getAsString().equals("fangwen_kuaishou"));
        WechatDouyinKuaishouDataActivity centre = centre();
        ((XTabLayout) centre.findViewById(R.id.tablayout_platform)).getTabAt(1).select();
        centre.findViewById(R.id.ll_fangwen_zuiduo).performClick();
        idle();
        MySIyuHouse visited = follow(centre, MySIyuHouse.class);
        // Waiting for the request proves the list asked for its houses; the idle that follows lets
        // the empty view be laid out as the list's first child.
        waitFor(() -> server.lastRequest("gerenzhongxin/siyu/kuaishouHouseFangwenZuiduo") != null);
        idle();
        View empty = ((RecyclerView) visited.findViewById(R.id.rv_house)).getChildAt(0);
        assertEquals("暂无信息", text(empty, R.id.id_msg));
    }
}
