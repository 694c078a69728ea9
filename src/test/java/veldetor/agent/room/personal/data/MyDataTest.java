/*
 * Tests my figures: opening it from the me tab, the preset range tabs, a range picked in the date
 * dialog, blocks shown or hidden by the stored user's modules, and the toast for an agent with no
 * figures. openFromMeTab is also used by DataCentreTest, and PATH by StoreTest. Figures are
 * checked against the stub server's seed. The parameters of the last request to PATH show which
 * range was asked for. pick drives the picker dialog by walking its view tree out from the submit
 * button.
 */
package veldetor.agent.room.personal.data;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.bounty.BountyTest;
import veldetor.agent.room.personal.ui.activity.bounty.PushBountyActivity;
import veldetor.agent.room.personal.ui.activity.data.MyDataActivity;
import veldetor.agent.room.personal.ui.fragment.wode.WodeFragment2;
import veldetor.agent.room.personal.utils.SharedPreUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;

/**
 * My figures (MyDataActivity) as the me tab opens it: preset ranges, a picked range and the
 * blocks that follow the user's modules.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDataTest {

    /**
     * Endpoint of the figures request; tests read its last parameters to see the range and agent
     * asked for.
     */
    static final String PATH = "shujuzhongxin/tongji/personnelTongji";
    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(Harness.AGENT);
        server = StubServer.get();
    }

    /** The me tab's 我的数据 entry, as an agent taps it. */
    static MyDataActivity openFromMeTab() {
        // Starts from the main activity, taps the me tab, then looks for the WodeFragment2 view
        // among the attached fragments. If none is attached, me stays null and the tap below
        // throws. The method returns only once the new second-hand count no longer reads 0, so
        // callers see the first answer rather than defaults.
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_wode).performClick();
        idle();
        View me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WodeFragment2) {
                me = f.getView();
            }
        }
        me.findViewById(R.id.ll_wdsj).performClick();
        idle();
        MyDataActivity data = follow(main, MyDataActivity.class);
        waitFor(() -> !text(data.getWindow().getDecorView(), R.id.tv_xzesf).equals("0"));
        return data;
    }

    static String shown(MyDataActivity data, int id) {
        return text(data.getWindow().getDecorView(), id);
    }

    /** Picks a day in the picker, on the year wheel's row given (0 is two years back, 2 this year). */
    static void pick(int field, MyDataActivity data, int year) {
        // Only the year wheel is touched, so the month and day wheels keep whatever they show when
        // the dialog opens.
        data.findViewById(field).performClick();
        Dialog picker = Harness.dialog(Dialog.class);
        View submit = picker.getWindow().getDecorView().findViewWithTag("submit");
        // The wheels are the second child of the submit button's grandparent; the year rows sit
        // two levels under the first wheel group. A change to the picker's layout breaks this
        // walk.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) submit.getParent().getParent()).getChildAt(1);
        ((ViewGroup) ((ViewGroup) wheels.getChildAt(0)).getChildAt(0)).getChildAt(year).performClick();
        submit.performClick();
        idle();
    }

    /** The seed dates its records today, on the 1st and 2nd of this month and last month. */
    @Test
    public void myFiguresShowTodayThenThePickedPresetRange() {
        MyDataActivity data = openFromMeTab();
        String today = LocalDate.now().toString();
        Map<String, String> sent = server.lastRequest(PATH).params();
        assertEquals("P20240001", sent.get("personnel_serial_number"));
        assertEquals(today, sent.get("start_time"));
        // The range label joins start and end with 至, and both are today on first load.
        assertEquals(today + "至" + today, shown(data, R.id.tv_time));
        assertEquals("2", shown(data, R.id.tv_xzesf));
        assertEquals("1", shown(data, R.id.tv_xzzfgj));
        assertEquals("1", shown(data, R.id.tv_xf_dkcs));
        assertEquals("0", shown(data, R.id.tv_zf_dkcs));
        assertEquals("120", shown(data, R.id.tv_blls));
        assertEquals("12", shown(data, R.id.phone_number));
        assertEquals("1", shown(data, R.id.create_reward));
        // Checked before the bounty is pushed, so the later wait for 4 proves the month tab
        // changed the figure.
        assertNotEquals("4", shown(data, R.id.tv_esf_yykfcs));
        assertEquals(View.VISIBLE, data.findViewById(R.id.ll_start_sysj).getVisibility());
        assertEquals(View.GONE, data.findViewById(R.id.layout_office_building_data).getVisibility());

        // A bounty pushed through its own screen raises the reward count: 1 for today becomes 2 on
        // the month tab, and only the bounty screen's finishing is awaited before switching.
        PushBountyActivity push = start(PushBountyActivity.class);
        BountyTest.fill(push, "求购阳光花园大三居");
        push.findViewById(R.id.btn_commit).performClick();
        waitFor(push::isFinishing);
        ((XTabLayout) data.findViewById(R.id.tablayout)).getTabAt(2).select();
        waitFor(() -> shown(data, R.id.tv_esf_yykfcs).equals("4"));
        assertEquals("2", shown(data, R.id.create_reward));
        // The tab at index 2 asks for the whole current month. For a 30-day month, the first day
        // plus one month minus one day gives the 30th.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        sent = server.lastRequest(PATH).params();
        assertEquals(first.toString(), sent.get("start_time"));
        assertEquals(first.plusMonths(1).minusDays(1).toString(), sent.get("end_time"));

        ((XTabLayout) data.findViewById(R.id.tablayout)).getTabAt(4).select();
        // The tab at index 4 asks a range whose figures differ: browse 200, rewards back to 1, and
        // rental clicks 1.
        waitFor(() -> shown(data, R.id.tv_blls).equals("200"));
        assertEquals("1", shown(data, R.id.create_reward));
        assertEquals("1", shown(data, R.id.tv_zf_dkcs));
        assertEquals("2", shown(data, R.id.tv_esf_yykfcs));
    }

    @Test
    public void aPickedRangeNeedsBothDaysAndResetGoesBackToToday() {
        MyDataActivity data = openFromMeTab();
        View panel = data.findViewById(R.id.ll_select_time);
        data.findViewById(R.id.ll_riqi).performClick();
        idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        pick(R.id.tv_time1, data, 0);
        // Confirming with only the start day picked raises a toast and keeps the panel open.
        data.findViewById(R.id.tv_conmfirm).performClick();
        idle();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, panel.getVisibility());

        pick(R.id.tv_time2, data, 2);
        data.findViewById(R.id.tv_conmfirm).performClick();
        waitFor(() -> shown(data, R.id.create_reward).equals("2"));
        assertEquals(View.GONE, panel.getVisibility());
        LocalDate now = LocalDate.now();
        // Expected picked text has no zero padding and two trailing spaces, matching what the
        // screen sends. For the fifth of March this is the year, then -3-5, then two spaces.
        String picked = now.getYear() + "-" + now.getMonthValue() + "-" + now.getDayOfMonth() + "  ";
        // Row 0 of the year wheel is two years back and the other wheels are untouched. Swapping
        // the first four characters for the year minus 2 gives the start, which assumes a
        // four-digit year.
        String from = (now.getYear() - 2) + picked.substring(4);
        assertEquals(from, server.lastRequest(PATH).params().get("start_time"));
        assertEquals(from + "至" + picked, shown(data, R.id.tv_time));

        data.findViewById(R.id.ll_riqi).performClick();
        idle();
        data.findViewById(R.id.tv_replace).performClick();
        // Reset sends today again in ISO form, zero-padded, unlike a picked date, and closes the
        // panel.
        waitFor(() -> now.toString().equals(server.lastRequest(PATH).params().get("start_time")));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void blocksFollowTheModulesAndComeBackWhenAllAreOn() {
        // Modules are edited in the stored user before the activity is built, so it starts with
        // the second-hand blocks hidden.
        setModules("ershoufang", "off");
        // Built directly with extras rather than from the me tab, using type home. The controller
        // is kept so the activity can be paused and resumed later.
        ActivityController<MyDataActivity> controller = Robolectric.buildActivity(MyDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDataActivity.class)
                        .putExtra("personnel_serial_number", "P20240001").putExtra("type", "home")).setup();
        MyDataActivity data = controller.get();
        waitFor(() -> shown(data, R.id.phone_number).equals("12"));
        assertEquals(View.GONE, data.findViewById(R.id.layout_xzesf).getVisibility());
        assertEquals(View.GONE, data.findViewById(R.id.layout_esf_dkcs).getVisibility());
        assertEquals(View.VISIBLE, data.findViewById(R.id.layout_xf_dkcs).getVisibility());

        setModules("ershoufang", "on");
        controller.pause().resume();
        // Counting requests first lets the next wait prove that choosing a tab sent a new one.
        int before = server.requests().size();
        ((XTabLayout) data.findViewById(R.id.tablayout)).getTabAt(1).select();
        waitFor(() -> server.requests().size() > before);
        waitFor(() -> data.findViewById(R.id.layout_xzesf).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, data.findViewById(R.id.layout_esf_dkcs).getVisibility());
        assertEquals(View.VISIBLE, data.findViewById(R.id.layout_esf_yykfcs).getVisibility());
    }

    @Test
    public void anAgentWithoutFiguresGetsTheServersMessage() {
        // With the agent gone from the seed, type other opens the screen and the server's message
        // shows as a toast. The data-centre block stays hidden and the counts stay at 0.
        server.collection("agents").removeIf(a -> a.get("personnel_serial_number").getAsString().equals("P20240001"));
        MyDataActivity data = start(MyDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyDataActivity.class)
                .putExtra("personnel_serial_number", "P20240001").putExtra("type", "other"));
        Harness.waitForToast("暂无该经纪人数据");
        assertEquals(View.GONE, data.findViewById(R.id.ll_start_sysj).getVisibility());
        assertEquals("0", shown(data, R.id.tv_xzesf));
    }

    /**
     * Rewrites the saved user JSON, setting display on each module_info entry whose value matches.
     * Other entries are left as they are, and with no match the user is saved back unchanged.
     */
    private static void setModules(String value, String display) {
        SharedPreUtils prefs = SharedPreUtils.getInstance(RuntimeEnvironment.getApplication());
        JsonObject user = JsonParser.parseString(prefs.getUser()).getAsJsonObject();
        for (JsonElement m : user.getAsJsonArray("module_info")) {
            if (value.equals(m.getAsJsonObject().get("value").getAsString())) {
                m.getAsJsonObject().addProperty("display", display);
            }
        }
        prefs.saveUser(user.toString());
    }
}
