package veldetor.agent.room.personal.data;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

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
import veldetor.agent.room.personal.ui.activity.data.MyDataActivity;
import veldetor.agent.room.personal.ui.fragment.wode.WodeFragment2;
import veldetor.agent.room.personal.utils.SharedPreUtils;

import static org.junit.Assert.assertEquals;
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

    static final String PATH = "shujuzhongxin/tongji/personnelTongji";
    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(Harness.AGENT);
        server = StubServer.get();
    }

    /** The me tab's 我的数据 entry, as an agent taps it. */
    static MyDataActivity openFromMeTab() {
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

    static void pick(int field, MyDataActivity data) {
        data.findViewById(field).performClick();
        Dialog picker = Harness.dialog(Dialog.class);
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
        idle();
    }

    @Test
    public void myFiguresShowTodayThenThePickedPresetRange() {
        MyDataActivity data = openFromMeTab();
        String today = LocalDate.now().toString();
        Map<String, String> sent = server.lastRequest(PATH).params();
        assertEquals("P20240001", sent.get("personnel_serial_number"));
        assertEquals(today, sent.get("start_time"));
        assertEquals(today + "至" + today, shown(data, R.id.tv_time));
        assertEquals("6", shown(data, R.id.tv_xzesf));
        assertEquals("7", shown(data, R.id.tv_xzzfgj));
        assertEquals("2", shown(data, R.id.tv_xf_dkcs));
        assertEquals("3", shown(data, R.id.tv_zf_dkcs));
        assertEquals("2", shown(data, R.id.tv_zf_yykfcs));
        assertEquals("12", shown(data, R.id.phone_number));
        assertEquals(View.VISIBLE, data.findViewById(R.id.ll_start_sysj).getVisibility());
        assertEquals(View.GONE, data.findViewById(R.id.layout_office_building_data).getVisibility());

        server.collection("personnel_figures").get(0).addProperty("xinzengluru_num", 40);
        ((XTabLayout) data.findViewById(R.id.tablayout)).getTabAt(2).select();
        waitFor(() -> shown(data, R.id.tv_xzesf).equals("40"));
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        sent = server.lastRequest(PATH).params();
        assertEquals(first.toString(), sent.get("start_time"));
        assertEquals(first.plusMonths(1).minusDays(1).toString(), sent.get("end_time"));
    }

    @Test
    public void aPickedRangeNeedsBothDaysAndResetGoesBackToToday() {
        MyDataActivity data = openFromMeTab();
        View panel = data.findViewById(R.id.ll_select_time);
        data.findViewById(R.id.ll_riqi).performClick();
        idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        pick(R.id.tv_time1, data);
        data.findViewById(R.id.tv_conmfirm).performClick();
        idle();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, panel.getVisibility());

        pick(R.id.tv_time2, data);
        int before = server.requests().size();
        data.findViewById(R.id.tv_conmfirm).performClick();
        waitFor(() -> server.requests().size() > before);
        assertEquals(View.GONE, panel.getVisibility());
        LocalDate now = LocalDate.now();
        String picked = now.getYear() + "-" + now.getMonthValue() + "-" + now.getDayOfMonth() + "  ";
        assertEquals(picked, server.lastRequest(PATH).params().get("start_time"));
        assertEquals(picked + "至" + picked, shown(data, R.id.tv_time));

        data.findViewById(R.id.ll_riqi).performClick();
        idle();
        data.findViewById(R.id.tv_replace).performClick();
        waitFor(() -> now.toString().equals(server.lastRequest(PATH).params().get("start_time")));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void blocksFollowTheModulesAndComeBackWhenAllAreOn() {
        setModules("ershoufang", "off");
        ActivityController<MyDataActivity> controller = Robolectric.buildActivity(MyDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDataActivity.class)
                        .putExtra("personnel_serial_number", "P20240001").putExtra("type", "home")).setup();
        MyDataActivity data = controller.get();
        waitFor(() -> shown(data, R.id.tv_xzesfgj).equals("9"));
        assertEquals(View.GONE, data.findViewById(R.id.layout_xzesf).getVisibility());
        assertEquals(View.GONE, data.findViewById(R.id.layout_esf_dkcs).getVisibility());
        assertEquals(View.VISIBLE, data.findViewById(R.id.layout_xf_dkcs).getVisibility());

        setModules("ershoufang", "on");
        controller.pause().resume();
        int before = server.requests().size();
        ((XTabLayout) data.findViewById(R.id.tablayout)).getTabAt(1).select();
        waitFor(() -> server.requests().size() > before);
        waitFor(() -> data.findViewById(R.id.layout_xzesf).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, data.findViewById(R.id.layout_esf_dkcs).getVisibility());
        assertEquals(View.VISIBLE, data.findViewById(R.id.layout_esf_yykfcs).getVisibility());
    }

    @Test
    public void anAgentWithoutFiguresGetsTheServersMessage() {
        server.collection("personnel_figures").clear();
        MyDataActivity data = start(MyDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyDataActivity.class)
                .putExtra("personnel_serial_number", "P20240001").putExtra("type", "other"));
        Harness.waitForToast("暂无该经纪人数据");
        assertEquals(View.GONE, data.findViewById(R.id.ll_start_sysj).getVisibility());
        assertEquals("0", shown(data, R.id.tv_xzesf));
    }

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
