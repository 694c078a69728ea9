package veldetor.agent.room.personal;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's environment is set up (and its main looper reset), waits until the request
 * and image threads a finished test left busy are idle, so none of their answers reaches the main
 * looper while the next test's application is being created. Registered in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public class Settle implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        long end = System.currentTimeMillis() + 10000;
        while (busy() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * No request or image thread is at work: every answer so far has been handed to the main
     * looper (idle it to deliver them).
     */
    public static boolean quiet() {
        return !busy();
    }

    /** A request (Rx io) or image (Glide) thread that is neither parked nor waiting for work. */
    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            Thread.State state = t.getState();
            if ((name.startsWith("RxCachedThreadScheduler") || name.startsWith("glide-"))
                    && state != Thread.State.WAITING && state != Thread.State.TIMED_WAITING) {
                return true;
            }
        }
        return false;
    }
}
