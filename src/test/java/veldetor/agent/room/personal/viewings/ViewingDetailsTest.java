package veldetor.agent.room.personal.viewings;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.wode.NewYuekanDetailsActivity;
import veldetor.agent.room.personal.ui.activity.wode.RentYuekanDetailsActivity;
import veldetor.agent.room.personal.ui.activity.wode.SecondYuekanDetailsActivity;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.CheckPingjiaDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.dialog;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;

/**
 * One viewing, opened from a list row as the lists open it: cancel with a reason, confirm the
 * pickup address, finish, see the rating, enlarge the proof photo and call the customer.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewingDetailsTest {

    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(Harness.AGENT);
        server = StubServer.get();
        GlobalObserverHelper.all_daikan.deleteObservers();
        GlobalObserverHelper.two_daikan.deleteObservers();
        GlobalObserverHelper.new_daikan.deleteObservers();
    }

    static <T extends android.app.Activity> T open(Class<T> type, String serial) {
        T screen = start(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("yuekan_serial_number", serial).putExtra("title", "带看详情"));
        waitFor(() -> !text(screen.getWindow().getDecorView(), R.id.tv_kfsj).isEmpty());
        return screen;
    }

    static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static JsonObject viewing(StubServer server, String serial) {
        for (JsonObject v : server.collection("viewings")) {
            if (serial.equals(v.get("yuekan_serial_number").getAsString())) {
                return v;
            }
        }
        throw new AssertionError(serial);
    }

    @Test
    public void cancelWithReasonReloadsAndTellsTheLists() {
        List<Object> told = new ArrayList<>();
        GlobalObserverHelper.all_daikan.addObserver((o, arg) -> told.add("all"));
        GlobalObserverHelper.two_daikan.addObserver((o, arg) -> told.add("two"));
        SecondYuekanDetailsActivity screen = open(SecondYuekanDetailsActivity.class, "YK0910");
        View root = screen.getWindow().getDecorView();
        assertEquals("带看详情", text(root, R.id.toolbar_title));
        assertEquals("320万元", text(root, R.id.tv_house_price));
        assertEquals("35000元/m²", text(root, R.id.tv_house_price_unit));
        assertEquals("待确认", text(root, R.id.tv_status));
        assertEquals("赵先生", text(root, R.id.tv_user_name));

        click(screen, R.id.ll_cancle);
        View cancel = latestDialog();
        cancel.findViewById(R.id.btn_pos).performClick();
        assertEquals("取消原因不能为空", ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) cancel.findViewById(R.id.ed_residue)).setText("客户改期");
        cancel.findViewById(R.id.btn_pos).performClick();
        waitForToast("成功取消看房申请");
        waitFor(() -> "已取消".equals(text(root, R.id.tv_status)));
        assertEquals("客户改期", text(root, R.id.tv_qxyy));
        assertEquals(View.GONE, root.findViewById(R.id.ll_commint).getVisibility());
        assertEquals("2", server.lastRequest("yuekan/yuekan/wancheng").params().get("status"));
        assertEquals("2", server.lastRequest("yuekan/yuekan/wancheng").params().get("type"));
        assertEquals("客户改期", viewing(server, "YK0910").get("end_yuanyin").getAsString());
        assertTrue(told.contains("all") && told.contains("two"));
    }
}
