package veldetor.agent.room.personal;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import io.reactivex.schedulers.Schedulers;

/**
 * Before each test's environment is set up (and its main looper reset), waits until the request
 * and image threads a finished test left busy are idle, and ends the countdowns (the sign-in
 * code's intervalRange) its screens left ticking on the computation threads: Robolectric idles the
 * main looper before it creates the next test's application, and an answer or tick run then finds
 * no application. Registered in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public class Settle implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Schedulers.computation().shutdown();
        long end = System.currentTimeMillis() + 10000;
        while ((busy() || computing()) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        Schedulers.computation().start();
    }

    /**
     * No request or image thread is at work: every answer so far has been handed to the main
     * looper (idle it to deliver them).
     */
    public static boolean quiet() {
        return !busy();
    }

    /**
     * A request (Rx io or OkHttp's own) or image (Glide) thread that is neither parked nor waiting
     * for work.
     */
    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            Thread.State state = t.getState();
            if ((name.startsWith("RxCachedThreadScheduler") || name.startsWith("OkHttp Dispatcher")
                    || name.startsWith("glide-"))
                    && state != Thread.State.WAITING && state != Thread.State.TIMED_WAITING) {
                return true;
            }
        }
        return false;
    }

    private static boolean computing() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("RxComputationThreadPool")) {
                return true;
            }
        }
        return false;
    }
}
