package veldetor.agent.room.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StubServer;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.utils.SharedPreUtils;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the stand-in backend, a stored signed-in user, starting screens
 * as their callers do and waiting for the backend's answers on the main looper.
 */
public final class Harness {

    public static final String AGENT = "13800000001";
    public static final String MANAGER = "13800000002";

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    private Harness() {
    }

    /**
     * A fresh backend and no stored user; statics that outlive a test are cleared.
     */
    public static StubServer server() {
        StubServer.start();
        StubServer server = StubServer.get();
        server.reset();
        CONTROLLERS.clear();
        UserBean.setNativeToken("");
        // ButterKnife ignores clicks until its "enable again" task runs; a test that ended before
        // its looper ran that task must not leave every later click ignored.
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /**
     * Stores the account as signed in with its service paid, as a run that has passed the
     * purchase check begins; only a test may mark an account paid.
     */
    public static UserBean signIn(String mobile) {
        StubServer server = server();
        server.setPaid(mobile, true);
        String token = server.login(mobile);
        JsonObject user = null;
        for (JsonObject account : server.collection("accounts")) {
            if (mobile.equals(account.get("mobile").getAsString())) {
                user = account.deepCopy();
            }
        }
        user.remove("password");
        user.addProperty("isLogin", true);
        user.addProperty("token", token);
        user.addProperty("need_pay", false);
        SharedPreUtils.getInstance(RuntimeEnvironment.getApplication()).saveUser(user.toString());
        return new com.google.gson.Gson().fromJson(user, UserBean.class);
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /**
     * Closes a screen that start or follow opened as the system does when it is left: paused,
     * stopped and destroyed.
     */
    public static void close(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().destroy();
        idle();
    }

    /**
     * Starts the screen the given one opened last, as the system would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to open, got " + (next == null ? "nothing" : next.getComponent().getClassName()));
        }
        return start(expected, next);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds, letting background requests finish.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in 20 s");
    }

    public static void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            fail("no toast \"" + text + "\" in 20 s; the last one said \""
                    + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    /**
     * The newest showing dialog of the type, waiting for it to appear.
     */
    public static <T extends android.app.Dialog> T dialog(Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static UserBean storedUser() {
        return new com.google.gson.Gson().fromJson(SharedPreUtils.getInstance(RuntimeEnvironment.getApplication()).getUser(), UserBean.class);
    }
}
