/*
 * Robolectric tests of the three viewing detail screens: second-hand, new-house and rent. open()
 * starts each one with the Intent extras yuekan_serial_number and title, as a list row does, and
 * waits until tv_kfsj has text. The tests act through the dialog found by latestDialog() and then
 * check toasts, the status text and the params of the last yuekan/yuekan/wancheng request. They
 * also read the server's own record through viewing(). Two tests change that record first, to
 * shape a later answer.
 */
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
        // The three GlobalObserverHelper observables are static, so observers added by an earlier
        // test would still be attached; clearing them keeps the told list limited to this test.
        GlobalObserverHelper.all_daikan.deleteObservers();
        GlobalObserverHelper.two_daikan.deleteObservers();
        GlobalObserverHelper.new_daikan.deleteObservers();
    }

    /**
     * Returns only once tv_kfsj shows text, which the tests take as the sign that the details
     * answer has been displayed.
     */
    static <T extends android.app.Activity> T open(Class<T> type, String serial) {
        T screen = start(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("yuekan_serial_number", serial).putExtra("title", "带看详情"));
        waitFor(() -> !text(screen.getWindow().getDecorView(), R.id.tv_kfsj).isEmpty());
        return screen;
    }

    /**
     * Decor view of the most recently created dialog. The tests call it again after each click so
     * that it finds the dialog that click opened.
     */
    static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Finds the server's record in the viewings collection by serial number. An unknown serial
     * fails the test with the serial as its message. Two tests call addProperty on the result to
     * change what a later request sees.
     */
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
        // One tag is added per notification, so contains() below shows which lists were told.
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
        // Confirming with an empty reason shows only a toast. The second confirm, after a reason
        // is typed, sends the cancel.
        cancel.findViewById(R.id.btn_pos).performClick();
        assertEquals("取消原因不能为空", ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) cancel.findViewById(R.id.ed_residue)).setText("客户改期");
        cancel.findViewById(R.id.btn_pos).performClick();
        waitForToast("成功取消看房申请");
        waitFor(() -> "已取消".equals(text(root, R.id.tv_status)));
        assertEquals("客户改期", text(root, R.id.tv_qxyy));
        assertEquals(View.GONE, root.findViewById(R.id.ll_commint).getVisibility());
        // A cancel goes out as status=2, and type=2 on this second-hand screen; the new-house
        // finish below sends status=3 with type=1.
        assertEquals("2", server.lastRequest("yuekan/yuekan/wancheng").params().get("status"));
        assertEquals("2", server.lastRequest("yuekan/yuekan/wancheng").params().get("type"));
        // The reason is stored on the server record as end_yuanyin, the same text the screen shows
        // in tv_qxyy.
        assertEquals("客户改期", viewing(server, "YK0910").get("end_yuanyin").getAsString());
        assertTrue(told.contains("all") && told.contains("two"));
    }

    @Test
    public void pickupAddressThenFinishNewHouseViewing() {
        NewYuekanDetailsActivity screen = open(NewYuekanDetailsActivity.class, "YK0901");
        View root = screen.getWindow().getDecorView();
        assertEquals("江岸新城", text(root, R.id.tv_house_title));
        assertEquals("是", text(root, R.id.tv_pcjs));
        assertEquals("确定接送地点", text(root, R.id.tv_commint));

        click(screen, R.id.ll_commint);
        // The first click has no address yet, so it gets only this toast and sends nothing.
        assertEquals("请先填写接送地点", ShadowToast.getTextOfLatestToast());
        // Typed with a space at each end; the stored address below has them trimmed.
        type(screen, R.id.et_jsdd, " 国贸地铁站A口 ");
        click(screen, R.id.ll_commint);
        waitForToast("已确认接送地点");
        waitFor(() -> "完成看房".equals(text(root, R.id.tv_commint)));
        assertEquals("国贸地铁站A口", viewing(server, "YK0901").get("address").getAsString());
        // Once the address is confirmed, the field is disabled and the same button turns into
        // finishing.
        assertFalse(root.findViewById(R.id.et_jsdd).isEnabled());

        click(screen, R.id.ll_commint);
        // Finishing goes through a confirm dialog; only its btn_pos sends the request.
        assertEquals("确认完成看房", text(latestDialog(), R.id.txt_title));
        latestDialog().findViewById(R.id.btn_pos).performClick();
        waitForToast("看房成功");
        waitFor(() -> "已完成".equals(text(root, R.id.tv_status)));
        assertEquals("3", server.lastRequest("yuekan/yuekan/wancheng").params().get("status"));
        assertEquals("1", server.lastRequest("yuekan/yuekan/wancheng").params().get("type"));
        assertEquals(View.GONE, root.findViewById(R.id.ll_cancle).getVisibility());
        // After the finish, the button offers the rating. YK0901 has none, so only a toast
        // appears, whereas YK0930 in the next test already has one.
        click(screen, R.id.ll_commint);
        assertEquals("您的客户还没有评价哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedViewingShowsTheRating() {
        NewYuekanDetailsActivity screen = open(NewYuekanDetailsActivity.class, "YK0930");
        assertEquals("查看评价", text(screen.getWindow().getDecorView(), R.id.tv_commint));
        click(screen, R.id.ll_commint);
        CheckPingjiaDialog rating = dialog(CheckPingjiaDialog.class);
        assertEquals("讲解很专业，接送准时", text(rating.getWindow().getDecorView(), R.id.tv_pingjia_text));
        assertEquals("4.5分", text(rating.getWindow().getDecorView(), R.id.tv_pingjia_score));
        // The RatingBar holds 4.5 within a 0.01 tolerance, matching the "4.5分" text.
        assertEquals(4.5f, ((RatingBar) rating.findViewById(R.id.rb_pingjia_score)).getRating(), 0.01f);
        rating.findViewById(R.id.tv_close).performClick();
        assertFalse(rating.isShowing());
    }

    @Test
    public void rentViewingShowsMonthlyRentEnlargesProofAndCalls() {
        // Set before open so that the details answer carries the proof URL, which points at the
        // server's own base URL.
        viewing(server, "YK0920").addProperty("prove_image", server.baseUrl() + "/uploads/proof.jpg");
        RentYuekanDetailsActivity screen = open(RentYuekanDetailsActivity.class, "YK0920");
        View root = screen.getWindow().getDecorView();
        assertEquals("4500元/月", text(root, R.id.tv_house_price));

        click(screen, R.id.iv_yktp);
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        // A click on the enlarged image dismisses the dialog that shows it.
        photo.findViewById(R.id.iv_show_img).performClick();
        assertFalse(photo.isShowing());

        click(screen, R.id.tv_user_phone);
        assertEquals("13900000031", text(latestDialog(), R.id.txt_title));
        latestDialog().findViewById(R.id.btn_pos).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000031", dial.getDataString());
    }

    @Test
    public void viewingHandledElsewhereIsRefused() {
        SecondYuekanDetailsActivity screen = open(SecondYuekanDetailsActivity.class, "YK0911");
        // Changed only after the screen has loaded, so the screen still shows the viewing as
        // pending while the server has it at status 3.
        viewing(server, "YK0911").addProperty("status", 3);
        click(screen, R.id.ll_commint);
        latestDialog().findViewById(R.id.btn_pos).performClick();
        waitForToast("该带看订单已处理");
        // The refusal does not change the status the screen shows.
        assertEquals("待确认", text(screen.getWindow().getDecorView(), R.id.tv_status));
    }
}
