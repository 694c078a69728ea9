/*
 * Tests sign-in on LoginActivity in both modes, SMS code and password, against a StubServer that
 * setUp creates before each test. Each test types into the screen, clicks, and then checks toasts,
 * the tokens the server issued and the user stored on the device. Both tests end at LoginUuDialog,
 * which appears after a successful sign-in while the agent's service is unpaid; its two buttons
 * decide whether the user stays signed in.
 */
package veldetor.agent.room.personal.ui;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.login.LoginActivity;
import veldetor.agent.room.personal.ui.activity.login.OpenServiceActivity;
import veldetor.agent.room.personal.view.LoginUuDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.dialog;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.storedUser;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Set in setUp; the tests read issued codes and tokens from it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = veldetor.agent.room.personal.Harness.server();
    }

    @Test
    public void smsCodeLoginSavesUserAndPromptsForTheUnpaidService() {
        LoginActivity login = start(LoginActivity.class);
        // A seven-digit number fails the phone format check on the click, so no code is requested.
        type(login, R.id.et_inputnumber, "1380000");
        click(login, R.id.btn_getverify);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_inputnumber, AGENT);
        click(login, R.id.btn_getverify);
        waitForToast("发送成功");
        assertFalse(login.findViewById(R.id.btn_getverify).isEnabled());
        // After a code is sent the button stays disabled and shows a countdown ending in s.
        assertTrue(text(login.getWindow().getDecorView(), R.id.btn_getverify).endsWith("s"));

        type(login, R.id.et_password, server.lastCode(AGENT));
        click(login, R.id.btn_login);
        // Without ticking tv_select, login is refused on the click and the server issues no token.
        assertEquals("请先勾选平台服务协议以及隐私保护政策", ShadowToast.getTextOfLatestToast());
        assertNull(server.tokenOf(AGENT));

        click(login, R.id.tv_select);
        click(login, R.id.btn_login);
        // The test waits for a stored name, which appears only once the sign-in answer has been
        // saved.
        waitFor(() -> storedUser().getName() != null);
        UserBean user = storedUser();
        assertTrue(user.isLogin());
        assertEquals(server.tokenOf(AGENT), user.getToken());
        assertEquals("王晓明", user.getName());
        // need_pay is true for this agent, which is why LoginUuDialog is shown next.
        assertTrue(user.isNeed_pay());

        dialog(LoginUuDialog.class).findViewById(R.id.tv_cancel).performClick();
        // Cancelling the dialog signs the user out again and clears the stored token to an empty
        // string.
        assertFalse(storedUser().isLogin());
        assertEquals("", storedUser().getToken());
    }

    @Test
    public void passwordLoginOpensTheServicePage() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_phone);
        // tv_phone switches the screen to password login, as the title shows.
        assertEquals("密码登录", ((TextView) login.findViewById(R.id.id_login_title)).getText().toString());
        type(login, R.id.et_inputnumber, AGENT);
        type(login, R.id.et_password, "wrong-pass");
        click(login, R.id.tv_select);
        click(login, R.id.btn_login);
        // The rejection message comes back from the server, so the test waits for any toast rather
        // than a fixed text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(storedUser().isLogin());

        type(login, R.id.et_password, "abc12345");
        click(login, R.id.btn_login);
        // tv_define confirms the dialog and the screen moves to OpenServiceActivity while the user
        // stays signed in.
        dialog(LoginUuDialog.class).findViewById(R.id.tv_define).performClick();
        follow(login, OpenServiceActivity.class);
        assertTrue(storedUser().isLogin());
    }
}
