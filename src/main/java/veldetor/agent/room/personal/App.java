package veldetor.agent.room.personal;

import android.app.Application;
import android.provider.Settings;

import com.hjq.toast.ToastUtils;

/**
 * The application: keeps the static instance the screens reach for and starts the toast helper.
 */
public class App extends Application {

    public static App app;

    private String deviceToken;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        ToastUtils.init(this);
    }

    public static App getIntence() {
        return app;
    }

    /**
     * Signed into every request, so it is never null.
     */
    public String getDeviceToken() {
        if (deviceToken == null) {
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceToken = androidId == null ? "" : androidId;
        }
        return deviceToken;
    }
}
