package veldetor.agent.room.personal.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open screens in start order. BaseActivity adds each one in onCreate and removes it by
 * class in onDestroy; the last one added is the top.
 */
public class AppManager {
    private static final List<Activity> activityStack = new ArrayList<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes one screen of this class. A screen already finishing or destroyed goes first, so a
     * new instance started before the old one's onDestroy (CLEAR_TASK) stays in the stack.
     */
    public void removeActivity(Class<?> cls) {
        Activity found = null;
        for (Activity activity : activityStack) {
            if (activity.getClass() == cls) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    found = activity;
                    break;
                }
                if (found == null) {
                    found = activity;
                }
            }
        }
        if (found != null) {
            activityStack.remove(found);
        }
    }

    /**
     * Finishes and removes every open screen of this class.
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass() == cls) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * The most recently started screen still open, or null when none is.
     */
    public static Activity getTopActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }
}
