/*
 * Tests the purchase of the agent service: a product list on OpenServiceActivity, an order on
 * OrderAffirmActivity, then a payment request. Before each test setUp signs the agent in and marks
 * it unpaid in the StubServer, so the service screens always start from an unpaid agent. openOrder
 * takes both tests to the loaded order screen, and each test then pays by one method and checks
 * the pay_type the server received. find walks a view tree so the test can reach the wheel inside
 * the pay-type picker dialog.
 */
package veldetor.agent.room.personal.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.login.OpenServiceActivity;
import veldetor.agent.room.personal.ui.activity.login.OrderAffirmActivity;
import veldetor.agent.room.personal.ui.activity.login.PaymentResultActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;

/**
 * Buying the agent service: products, the order, then payment, which the stand-ins never make.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private StubServer server;

    @Before
    public void setUp() {
        veldetor.agent.room.personal.Harness.signIn(AGENT);
        server = StubServer.get();
        // The agent is marked unpaid explicitly so the service screens show the purchase path.
        server.setPaid(AGENT, false);
    }

    private OrderAffirmActivity openOrder() {
        OpenServiceActivity service = start(OpenServiceActivity.class);
        RecyclerView products = service.findViewById(R.id.recycle_view);
        // The products arrive asynchronously; the test waits for all three before submitting.
        waitFor(() -> products.getAdapter().getItemCount() == 3);
        // Submitting without touching the list orders the product selected by default, which the
        // alipay test sees as a one-month duration.
        click(service, R.id.btn_submit);
        OrderAffirmActivity order = follow(service, OrderAffirmActivity.class);
        // The order screen fills its service name only after its details load, so the test waits
        // for a non-empty name.
        waitFor(() -> text(order.getWindow().getDecorView(), R.id.txt_service_name).length() > 0);
        return order;
    }

    @Test
    public void alipayOrderEndsOnTheUnpaidResult() {
        OrderAffirmActivity order = openOrder();
        // Opening the order screen has created exactly one order on the server.
        assertEquals(1, server.collection("orders").size());
        assertEquals("1个月", text(order.getWindow().getDecorView(), R.id.txt_service_duration));

        click(order, R.id.txt_pay_type);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheel item 1 is the Alipay choice; the picker's confirm button is found by its submit
        // tag.
        find(picker.getWindow().getDecorView(), WheelView.class).setCurrentItem(1);
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertEquals("支付宝", text(order.getWindow().getDecorView(), R.id.txt_pay_type));

        click(order, R.id.btn_pay);
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        // The pay_type sent to unifiedOrder is checked once the screen has moved on.
        assertEquals("alipay", server.lastRequest("purchase/payment/unifiedOrder").params().get("pay_type"));
        PaymentResultActivity result = follow(order, PaymentResultActivity.class);
        // The payment is never completed, so the result screen shows its fail layout and a retry
        // button.
        assertEquals(View.VISIBLE, result.findViewById(R.id.layout_fail).getVisibility());
        assertEquals("重新支付", ((TextView) result.findViewById(R.id.btn_submit)).getText().toString());
    }

    @Test
    public void wechatOrderSendsNothingWithoutTheWechatApp() {
        OrderAffirmActivity order = openOrder();
        click(order, R.id.btn_pay);
        // With the default pay type the order is still sent to unifiedOrder; the test then waits
        // for the latest dialog to close.
        waitFor(() -> server.lastRequest("purchase/payment/unifiedOrder") != null);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("wechat", server.lastRequest("purchase/payment/unifiedOrder").params().get("pay_type"));
        // No activity is started, because the WeChat app is not present.
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    /**
     * Depth-first search that checks a view before its children and returns the first match, the
     * root itself included, or null if none matches; on the picker's decor view it returns the
     * first WheelView in the tree.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
