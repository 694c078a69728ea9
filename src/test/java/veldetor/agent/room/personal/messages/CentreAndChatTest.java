/*
 * Robolectric tests of the message centre opened with no extras, and of a chat started from it.
 * The centre lists the chats first and then four notice summaries, fetched from
 * gerenzhongxin/message/home. It fetches those summaries again whenever a notice is read or a chat
 * is left. receive and receiveHouseCard push incoming messages from one customer through
 * EMChatManager. The ListView helpers build, tap and search rows. setUp restores what sign-in
 * would leave: the chat login under ME and the stored im_user_id.
 */
package veldetor.agent.room.personal.messages;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.NewHouseActivity;
import veldetor.agent.room.personal.ui.activity.news.InformMessageDetailsActivity;
import veldetor.agent.room.personal.ui.activity.news.QiyexiaoxiActivity;
import veldetor.agent.room.personal.ui.activity.news.XiaoxiCenterActivity;
import veldetor.agent.room.personal.ui.fragment.message_core.ui.ChatActivity;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;

/**
 * The message centre as the other screens open it (no extras): the four notice summaries above
 * the chats, kept up to date, and a chat through the chat stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CentreAndChatTest {

    /**
     * Own chat id, logged in during setUp and stored as im_user_id.
     */
    private static final String ME = "agent13800000001";
    /**
     * Peer chat id; the centre shows it by the mobile the server maps to it, 13900000021.
     */
    private static final String CUSTOMER = "customer13900000021";

    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(Harness.AGENT);
        server = StubServer.get();
        // Clears observers left on news_core by earlier screens, so only this test's centre reacts
        // to notice events.
        GlobalObserverHelper.news_core.deleteObservers();
        // what sign-in leaves behind: the chat login and the own chat id
        EMClient.getInstance().logout(true);
        // The callbacks are empty: the test checks no outcome of the login itself, only what it
        // leaves behind.
        EMClient.getInstance().login(ME, "hx13800000001", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        SharedPreUtils.getInstance(RuntimeEnvironment.getApplication()).putString("im_user_id", ME);
    }

    /**
     * Builds an incoming text message from CUSTOMER and delivers it, which adds one unread message
     * to that conversation.
     */
    static void receive(String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(CUSTOMER);
        message.addBody(new EMTextMessageBody(text));
        EMChatManager.deliverIncomingMessage(message);
    }

    /**
     * Builds an incoming custom message with event "house" and params type and id; the chat uses
     * type to choose the house screen and id as its serial.
     */
    static void receiveHouseCard(String type, String id) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM);
        message.setFrom(CUSTOMER);
        EMCustomMessageBody body = new EMCustomMessageBody("house");
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("id", id);
        body.setParams(params);
        message.addBody(body);
        EMChatManager.deliverIncomingMessage(message);
    }

    /**
     * Counts summary requests so far; a rise shows the centre asked again.
     */
    private long homeRequests() {
        return server.requests().stream().filter(r -> r.path().equals("gerenzhongxin/message/home")).count();
    }

    /**
     * Builds a fresh row view from the adapter with no view to reuse, so it reflects the adapter's
     * current data even when the list is not laid out.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static void tap(ListView list, int position) {
        // The row's position is also passed as its id; idle lets the click's work and any activity
        // start finish before the test reads them.
        list.performItemClick(row(list, position), position, position);
        idle();
    }

    /**
     * Depth-first search returning the first view of the type, the start view included, or null
     * when none matches.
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

    @Test
    public void centreShowsSummariesAndChatsAndRefreshesThem() {
        receive("请问阳光花园还能看房吗");
        XiaoxiCenterActivity centre = start(XiaoxiCenterActivity.class);
        assertEquals("消息中心", text(centre.getWindow().getDecorView(), R.id.toolbar_title));
        ListView list = centre.findViewById(R.id.ease_conversation_recycle);
        // Five rows are the one chat plus the four notice summaries.
        waitFor(() -> list.getAdapter().getCount() == 5);
        // the chat shows the peer by the mobile the server gives for its chat id
        waitFor(() -> "13900000021".equals(text(row(list, 0), R.id.tv_name)));
        assertEquals("请问阳光花园还能看房吗", text(row(list, 0), R.id.tv_message));
        // The one message received before opening gives an unread count of 1.
        assertEquals("1", text(row(list, 0), R.id.tv_unread));
        String[][] summaries = {{"年中团建活动报名", "2"}, {"本周门店值班表", "1"}, {"系统维护通知", "2"}, {"赏金任务进展", "2"}};
        for (int i = 0; i < summaries.length; i++) {
            assertEquals(summaries[i][0], text(row(list, i + 1), R.id.tv_name));
            assertEquals(summaries[i][1], text(row(list, i + 1), R.id.tv_unread));
        }
        // Row 1's time is the date of the latest notice in the first summary.
        assertEquals("2024-06-12 09:00:00", text(row(list, 1), R.id.tv_time));

        receive("周六下午可以吗");
        waitFor(() -> "周六下午可以吗".equals(text(row(list, 0), R.id.tv_message)));
        // A second message while the centre is open moves the chat's preview and raises its unread
        // count from 1 to 2.
        assertEquals("2", text(row(list, 0), R.id.tv_unread));

        tap(list, 1);
        Intent next = shadowOf(centre).getNextStartedActivity();
        // The first summary opens the notice list with type 11.
        assertEquals(11, next.getIntExtra("type", -1));
        QiyexiaoxiActivity notices = start(QiyexiaoxiActivity.class, next);
        waitFor(() -> NoticesTest.count(notices) == 11);
        NoticesTest.row(notices, 0).performClick();
        follow(notices, InformMessageDetailsActivity.class);
        // Opening notice 0 marks message 1632 read on the server (look_status 1).
        waitFor(() -> NoticesTest.message(server, "1632").get("look_status").getAsInt() == 1);
        // every tap tells the centre, which asks again and replaces its summaries (the answer to an
        // earlier tap may arrive last, so tap until the read count shows)
        waitFor(() -> {
            NoticesTest.row(notices, 0).performClick();
            Harness.idle();
            return "1".equals(text(row(list, 1), R.id.tv_unread));
        });
        // A refresh replaces the summaries rather than adding to them, so the list stays at five
        // rows.
        assertEquals(5, list.getAdapter().getCount());

        tap(list, 0);
        Intent chat = shadowOf(centre).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat row opens ChatActivity with the peer's chat id as userId.
        assertEquals(CUSTOMER, chat.getStringExtra("userId"));
    }

    @Test
    public void chatSendsAndReceivesAndAHouseCardOpensTheHouse() {
        receive("你好");
        XiaoxiCenterActivity centre = start(XiaoxiCenterActivity.class);
        ListView conversations = centre.findViewById(R.id.ease_conversation_recycle);
        waitFor(() -> "13900000021".equals(text(row(conversations, 0), R.id.tv_name)));
        tap(conversations, 0);
        ChatActivity chat = follow(centre, ChatActivity.class);
        View root = chat.findViewById(R.id.container);
        assertEquals("13900000021", find(root, EaseTitleBar.class).getTitle().toString());
        ListView messages = find(root, ListView.class);
        // The single message received before opening is loaded into the chat.
        assertEquals(1, messages.getAdapter().getCount());

        find(root, EditText.class).setText("周六上午十点小区门口见");
        find(root, Button.class).performClick();
        idle();
        // Sending adds one bubble at once, giving 2.
        assertEquals(2, messages.getAdapter().getCount());
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(CUSTOMER).getLastMessage();
        assertEquals("周六上午十点小区门口见", ((EMTextMessageBody) sent.getBody()).getMessage());
        // The send completes within idle and leaves the message with status SUCCESS.
        assertEquals(EMMessage.Status.SUCCESS, sent.status());

        receiveHouseCard("二手房", "ES0901");
        receiveHouseCard("新房", "XF0901");
        // Two house cards bring the bubbles to 4: the received text, the sent text, the
        // second-hand card and the new-house card.
        waitFor(() -> messages.getAdapter().getCount() == 4);
        // a text bubble opens nothing
        tap(messages, 0);
        assertNull(shadowOf(chat).getNextStartedActivity());
        // Card type 二手房 opens the second-hand house screen with the id as serial_number.
        tap(messages, 2);
        Intent house = shadowOf(chat).getNextStartedActivity();
        assertEquals("veldetor.agent.room.personal.ui.activity.second_house.SecondHouseActivity", house.getComponent().getClassName());
        assertEquals("ES0901", house.getStringExtra("serial_number"));
        tap(messages, 3);
        house = shadowOf(chat).getNextStartedActivity();
        assertEquals(NewHouseActivity.class.getName(), house.getComponent().getClassName());
        // Card type 新房 opens the new-house screen, with the id passed under serial_number_quarters
        // instead.
        assertEquals("XF0901", house.getStringExtra("serial_number_quarters"));

        // back tells the centre, which asks for its summaries again, and the chat shows read
        long asked = homeRequests();
        find(root, EaseTitleBar.class).getLeftLayout().performClick();
        waitFor(() -> homeRequests() > asked);
        // Once the summaries come back, the chat's unread badge is hidden because its messages
        // were read.
        assertEquals(View.GONE, row(conversations, 0).findViewById(R.id.tv_unread).getVisibility());
    }
}
