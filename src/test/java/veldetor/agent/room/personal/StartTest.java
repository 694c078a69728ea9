/*
 * Checks where the app sends the user at launch, running under Robolectric. With no saved user,
 * the launcher opens the login screen and finishes itself. A saved user marked as needing payment
 * goes through login on to the service purchase screen. A signed-in user stays on the tabs until
 * the server session is dropped, which clears the stored login and returns the user to login with
 * the task cleared.
 */
package veldetor.agent.room.personal;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.login.LoginActivity;
import veldetor.agent.room.personal.ui.activity.login.OpenServiceActivity;
import veldetor.agent.room.personal.utils.SharedPreUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.storedUser;
import static veldetor.agent.room.personal.Harness.waitFor;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherWithoutStoredUserOpensLogin() {
        // setup() runs create, start and resume, so any screen chosen during those callbacks is
        // already queued for the shadow to report as the next started Intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.et_inputnumber));
        assertEquals("登录", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
    }

    @Test
    public void launcherKeepsAnUnpaidUserBehindThePurchase() {
        UserBean user = Harness.signIn(AGENT);
        user.setNeed_pay(true);
        // The saved user is replaced with the same bean serialized by Gson, now with need_pay set,
        // so MainActivity reads the unpaid flag when it starts.
        SharedPreUtils.getInstance(RuntimeEnvironment.getApplication()).saveUser(new Gson().toJson(user));
        MainActivity main = start(MainActivity.class);
        Intent next = shadowOf(main).getNextStartedActivity();
        // The extra defaults to false, so the assertion fails if the launcher omits it rather than
        // passing by accident.
        assertTrue(next.getBooleanExtra("isNeed_pay", false));
        LoginActivity login = start(LoginActivity.class, next);
        assertEquals(OpenServiceActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInUserSeesTheTabsAndAnExpiredTokenSendsBackToLogin() {
        Harness.signIn(AGENT);
        MainActivity main = start(MainActivity.class);
        assertFalse(main.isFinishing());
        assertEquals("我的", ((TextView) main.findViewById(R.id.tab_wode)).getText().toString());

        // Resetting the server is how this test makes the next authenticated call fail; it then
        // waits until the stored user's login flag clears before reading the started Intent.
        StubServer.get().reset();
        OpenServiceActivity service = start(OpenServiceActivity.class);
        waitFor(() -> !storedUser().isLogin());
        Intent login = shadowOf(service).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flag is tested with a bit mask because other launch flags may be set on the same
        // Intent.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
