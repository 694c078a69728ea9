/*
 * Tests the agent's workbench tab, GonzuotaiFragment, under Robolectric against the StubServer,
 * and holds static helpers that the dashboard and me tests also import. setUp signs in as the
 * agent and clears the unread counter. A test may then edit the server's collections or the stored
 * preferences before starting MainActivity, after which workbench() waits until the counts have
 * loaded. The tests read the tab and tap through it with tap() and clickItem(). They check each
 * screen started by passing it to next(), which takes intents off Robolectric's queue one at a
 * time in start order. Edits to stored modules and drafts are made before the start in every test
 * that uses them.
 */
package veldetor.agent.room.personal.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.H5Activity;
import veldetor.agent.room.personal.ui.activity.kehu.KehuDetailsActivity;
import veldetor.agent.room.personal.ui.activity.login.LoginActivity;
import veldetor.agent.room.personal.ui.activity.news.model.MessageWeiduBean;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.PushRentHouseContentBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushErshoufangContentBean;
import veldetor.agent.room.personal.ui.activity.wode.SecondYuekanDetailsActivity;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.GonzuotaiFragment;
import veldetor.agent.room.personal.ui.fragment.liebian.KeyuanActivity;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.view.LoginUuDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.dialog;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.storedUser;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;

/**
 * The home tab of an agent: the workbench (GonzuotaiFragment), its shortcuts, publishing a listing
 * and the short-video entry.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    /**
     * Shared server, edited before a test starts the activity so that the workbench receives the
     * data the test needs.
     */
    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(AGENT);
        server = StubServer.get();
        // The unread count is a static field, so it is zeroed here. Otherwise a value left by an
        // earlier test could satisfy the wait for 7 before the workbench has loaded its own count.
        MessageWeiduBean.weiduCount = 0;
    }

    /**
     * Returns the view of the first attached fragment of the given type, or fails with an
     * AssertionError naming the type. The other tab tests use it to reach any tab.
     */
    static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    static Intent next(MainActivity main, Class<?> screen) {
        return next(main, screen.getName());
    }

    /** By the screen's class name. */
    static Intent next(MainActivity main, String screen) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check screens
        // in the order they were started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen, next.getComponent().getClassName());
        return next;
    }

    /**
     * Package prefix that lets next(String) name screens by class name without referring to their
     * classes.
     */
    static final String APP = "veldetor.agent.room.personal.";

    /** Marks the stored user's modules with these values off and the others on. */
    static void modulesOff(String... off) {
        // Rewrites the stored user JSON in place. Each module_info entry gets display off if its
        // value is listed and on otherwise, so modulesOff("zufang") turns zufang off and every
        // other module on, whatever was stored before.
        SharedPreUtils prefs = SharedPreUtils.getInstance(RuntimeEnvironment.getApplication());
        JsonObject user = JsonParser.parseString(prefs.getUser()).getAsJsonObject();
        for (JsonElement m : user.getAsJsonArray("module_info")) {
            String value = m.getAsJsonObject().get("value").getAsString();
            m.getAsJsonObject().addProperty("display", Arrays.asList(off).contains(value) ? "off" : "on");
        }
        // The whole user string is saved back. The tests call this before starting MainActivity.
        prefs.saveUser(user.toString());
    }

    static void assertHousesTab(MainActivity main) {
        assertTrue(main.findViewById(R.id.tab_house).isSelected());
    }

    /** A click and the main looper idled, so ButterKnife's one-click-per-frame guard lets the next one through. */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void clickItem(RecyclerView list, String name) {
        // Only laid-out children are searched, so the item must be on screen, and its tv_name text
        // must match exactly.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tv_name))) {
                tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }

    private View workbench(MainActivity main) {
        View home = tab(main, GonzuotaiFragment.class);
        // A new-listing count of 5 is the sign that the counts answer has been bound.
        waitFor(() -> text(home, R.id.tv_xzfy).equals("5"));
        return home;
    }

    @Test
    public void workbenchShowsCountsFirstTaskBannerUnreadMarkAndGuide() {
        MainActivity main = start(MainActivity.class);
        View home = workbench(main);
        assertEquals("2", text(home, R.id.tv_xzky));
        assertEquals("9", text(home, R.id.tv_xzdk));
        assertEquals("3", text(home, R.id.tv_xzgj));

        RecyclerView daiban = home.findViewById(R.id.rv_daiban);
        // The default data yields exactly one pending task row.
        waitFor(() -> daiban.getChildCount() == 1);
        View task = daiban.getChildAt(0);
        assertEquals("阳光花园 3室2厅 98㎡", text(task, R.id.tv_title));
        assertEquals("待确认", text(task, R.id.tv_status));
        // The invite image shows only after its answer arrives, so the test waits for it.
        waitFor(() -> home.findViewById(R.id.img_invite_friends).getVisibility() == View.VISIBLE);
        // The unread count reaches 7 from the server, yet the news icon is still expected to be
        // unselected.
        waitFor(() -> MessageWeiduBean.weiduCount == 7);
        assertFalse(home.findViewById(R.id.iv_news).isSelected());

        // With no stored guide version the guide starts at step 5. Stepping through 5, 6 and 7
        // hides it and stores version 1, the same value the follow-up test stores to skip the
        // guide.
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_guide_5).getVisibility());
        tap(home.findViewById(R.id.tv_guide_5));
        tap(home.findViewById(R.id.tv_guide_6));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_guide_7).getVisibility());
        tap(home.findViewById(R.id.tv_guide_7));
        assertEquals(View.GONE, home.findViewById(R.id.layout_guide_7).getVisibility());
        assertEquals(1, SharedPreUtils.getInstance(main).getInt("guide_gongzuotai_version", 0));

        // The task's view button opens the appointment details with the task's serial number.
        tap(task.findViewById(R.id.iv_chakan));
        assertEquals("YK20240001", next(main, SecondYuekanDetailsActivity.class).getStringExtra("yuekan_serial_number"));
        tap(home.findViewById(R.id.img_invite_friends));
        String url = next(main, H5Activity.class).getStringExtra("pageUrl");
        // The invite URL is built from the server base, a systemType of 2 and the stored user's
        // token.
        assertTrue(url, url.startsWith(server.baseUrl() + "/invite/invite/page?systemType=2"));
        assertTrue(url, url.contains("token=" + storedUser().getToken()));
    }

    @Test
    public void aFollowUpTaskDialsAndOpensTheCustomer() {
        // Dropping the item-type 1 tasks leaves the follow-up task. Switch status 0 hides the
        // invite image, and a stored guide version of 1 keeps the guide hidden.
        server.collection("daiban").removeIf(t -> t.get("itemType").getAsInt() == 1);
        server.collection("invite_switch").get(0).addProperty("switch_status", 0);
        SharedPreUtils.getInstance(RuntimeEnvironment.getApplication()).putInt("guide_gongzuotai_version", 1);
        MainActivity main = start(MainActivity.class);
        View home = workbench(main);
        RecyclerView daiban = home.findViewById(R.id.rv_daiban);
        waitFor(() -> daiban.getChildCount() == 1);
        View task = daiban.getChildAt(0);
        assertEquals("刘女士(13900000002)", text(task, R.id.tv_title));
        assertEquals("待跟进时间：2024-06-01 15:30:00", text(task, R.id.tv_creat_time));
        assertEquals(View.GONE, home.findViewById(R.id.tv_daikan_more).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.img_invite_friends).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_guide_5).getVisibility());

        // Calling goes through a confirm dialog that shows the number. Confirming starts a dial
        // intent with a tel: URI rather than a direct call.
        tap(task.findViewById(R.id.iv_call));
        Dialog call = dialog(Dialog.class);
        assertEquals("13900000002", text(call.getWindow().getDecorView(), R.id.txt_title));
        tap(call.findViewById(R.id.btn_pos));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
        // The customer link opens the customer details with that customer's number.
        tap(task.findViewById(R.id.tv_start_user_detail));
        assertEquals("C20240002", next(main, KehuDetailsActivity.class).getStringExtra("customer_number"));
    }

    @Test
    public void withoutPendingTasksTheSectionHides() {
        // With no tasks served, the whole pending section hides once the empty answer arrives.
        server.collection("daiban").clear();
        View home = workbench(start(MainActivity.class));
        waitFor(() -> home.findViewById(R.id.ll_daiban).getVisibility() == View.GONE);
    }

    @Test
    public void recreatingKeepsASingleWorkbench() {
        MainActivity main;
        // Holding the stand-in's lock keeps every answer back until the first workbench is gone.
        synchronized (server) {
            // setup() brings the activity up and recreate() replaces it while every answer is held
            // back, so the first workbench is torn down before any of its requests return.
            main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        }
        // Idling after the lock is released lets the held answers through and the new workbench
        // load.
        idle();
        // Exactly one workbench fragment and one container child must remain after recreation.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GonzuotaiFragment).count());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.main_container)).getChildCount());
        // The first workbench's requests end with its view: no answer reaches an unbound view.
        workbench(main);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredSessionSignsOutToLogin() {
        // After the server is reset, the app must clear its login flag and start the login screen.
        server.reset();
        MainActivity main = start(MainActivity.class);
        waitFor(() -> !storedUser().isLogin());
        next(main, LoginActivity.class);
    }

    @Test
    public void shortcutsOpenTheirScreensOrSwitchTab() {
        MainActivity main = start(MainActivity.class);
        View home = workbench(main);
        RecyclerView labels = home.findViewById(R.id.rl_lable);
        // Labels start their own screens. The data item passes the personnel serial number, a type
        // of home and the user's display name.
        clickItem(labels, "客源");
        next(main, KeyuanActivity.class);
        clickItem(labels, "带看");
        next(main, APP + "ui.activity.wode.MyDaikanActivity");
        RecyclerView data = home.findViewById(R.id.rv_data);
        clickItem(data, "我的数据");
        Intent mine = next(main, APP + "ui.activity.data.MyDataActivity");
        assertEquals("P20240001", mine.getStringExtra("personnel_serial_number"));
        assertEquals("home", mine.getStringExtra("type"));
        assertEquals("王晓明", mine.getStringExtra("name"));
        // This entry switches to the houses tab instead of starting a screen. replaceFragment(0)
        // brings the workbench back, so the labels list is on screen again for the next tap.
        tap(home.findViewById(R.id.housing_resources_customers));
        assertTrue(main.findViewById(R.id.tab_house).isSelected());
        main.replaceFragment(0);
        // The houses label also switches tabs rather than starting a screen.
        clickItem(labels, "房源");
        assertHousesTab(main);
    }

    @Test
    public void entriesFollowTheUserModules() {
        // With zufang and ershoufang off, ll_gfc, layout_house_input and layout_xzgj hide while
        // layout_xzdk stays visible.
        modulesOff("zufang", "ershoufang");
        View home = workbench(start(MainActivity.class));
        assertEquals(View.GONE, home.findViewById(R.id.ll_gfc).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_house_input).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_xzgj).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_xzdk).getVisibility());

        // With xinfang off as well, layout_xzdk hides and layout_xzgj shows again, so each entry
        // depends on the whole module mix, not on a single module.
        modulesOff("xinfang", "zufang", "ershoufang");
        View none = workbench(start(MainActivity.class));
        assertEquals(View.GONE, none.findViewById(R.id.layout_xzdk).getVisibility());
        assertEquals(View.VISIBLE, none.findViewById(R.id.layout_xzgj).getVisibility());
    }

    @Test
    public void publishOffersTheUserModulesAndResumesTheDraft() {
        modulesOff("zufang");
        SharedPreUtils prefs = SharedPreUtils.getInstance(RuntimeEnvironment.getApplication());
        // A sale draft flagged isompiler is stored, so choosing second-hand must first ask whether
        // to continue it.
        prefs.saveHouseSell("{\"isompiler\":true}");
        MainActivity main = start(MainActivity.class);
        // Rent is off, so the publish sheet hides the rent option and keeps the new-home one.
        tap(workbench(main).findViewById(R.id.layout_input));
        Dialog sheet = dialog(Dialog.class);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_push_new).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_push_zufang).getVisibility());

        tap(sheet.findViewById(R.id.tv_push_ershoufang));
        Dialog prompt = dialog(Dialog.class);
        assertEquals("上次发布房源未完成，是否继续", text(prompt.getWindow().getDecorView(), R.id.txt_msg));
        // Confirming keeps the stored draft, so isompiler is still true after the publish screen
        // starts.
        tap(prompt.findViewById(R.id.btn_pos));
        next(main, APP + "ui.activity.pushhouse.PushErshoufangActivity1");
        assertTrue(new Gson().fromJson(prefs.getHouseSell(), PushErshoufangContentBean.class).isIsompiler());
    }

    @Test
    public void publishedOrDeclinedDraftsStartBlank() {
        SharedPreUtils prefs = SharedPreUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveHouseSell("{\"isompiler\":true}");
        // This rent draft also carries a serial number. Choosing rent starts its screen without a
        // prompt, and the stored draft comes back cleared, with the flag false and the serial
        // number null.
        prefs.saveHouseRent("{\"isompiler\":true,\"serial_number\":\"R20240001\"}");
        MainActivity main = start(MainActivity.class);
        View home = workbench(main);

        tap(home.findViewById(R.id.layout_input));
        tap(dialog(Dialog.class).findViewById(R.id.tv_push_zufang));
        next(main, APP + "ui.activity.push_rent_house.PushRentHouseActivity1");
        PushRentHouseContentBean rent = new Gson().fromJson(prefs.getHouseRent(), PushRentHouseContentBean.class);
        assertFalse(rent.isIsompiler());
        assertNull(rent.getSerial_number());

        tap(home.findViewById(R.id.layout_input));
        tap(dialog(Dialog.class).findViewById(R.id.tv_push_ershoufang));
        // Declining the prompt for the sale draft also clears it before the publish screen opens.
        tap(dialog(Dialog.class).findViewById(R.id.btn_neg));
        next(main, APP + "ui.activity.pushhouse.PushErshoufangActivity1");
        assertFalse(new Gson().fromJson(prefs.getHouseSell(), PushErshoufangContentBean.class).isIsompiler());
    }

    @Test
    public void shortVideoEntryPromptsUntilAPlatformIsAuthorised() {
        // With no platforms served, the entry shows a prompt whose confirm button starts a dial
        // intent and closes the prompt.
        server.collection("docking_apps").clear();
        MainActivity main = start(MainActivity.class);
        View home = workbench(main);
        tap(home.findViewById(R.id.home_liuliang_image));
        LoginUuDialog prompt = dialog(LoginUuDialog.class);
        tap(prompt.findViewById(R.id.tv_define));
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(prompt.isShowing());

        // Once one platform with mp_have true is served, the same tap opens the authorization
        // screen and stores douyin_have as true.
        JsonObject douyin = new JsonObject();
        douyin.addProperty("shop_serial_number", "SH20240001");
        douyin.addProperty("platform", "douyin");
        douyin.addProperty("platform_name", "抖音");
        douyin.addProperty("mp_have", true);
        server.collection("docking_apps").add(douyin);
        tap(home.findViewById(R.id.home_liuliang_image));
        // The platform check answers asynchronously, so the test waits for a started screen before
        // reading it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, APP + "ui.activity.flow.FlowMatrixAuthorizationActivity");
        assertTrue(SharedPreUtils.getInstance(main).getBoolean("douyin_have", false));
    }
}
