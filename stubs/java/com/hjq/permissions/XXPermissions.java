// Stand-in for the XXPermissions library (com.hjq.permissions.XXPermissions), written for this app from its callers.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions. Permissions already granted are reported at once; missing ones are
 * asked for from the context's activity through a small headless fragment that receives the
 * system's answer. A context with no FragmentActivity behind it cannot ask, so the missing
 * permissions are reported as denied (not for good).
 */
public final class XXPermissions {

    private static final int REQUEST_CODE = 0x5A5;
    private static final String FRAGMENT_TAG = "com.hjq.permissions.request";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        if (names != null) {
            for (String name : names) {
                if (name != null && !permissions.contains(name)) {
                    permissions.add(name);
                }
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = deniedOf(context, permissions);
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted(new ArrayList<>(permissions), true);
            }
            return;
        }
        Activity activity = findActivity(context);
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                RequestFragment fragment = new RequestFragment();
                fragment.all = new ArrayList<>(permissions);
                fragment.toAsk = denied.toArray(new String[0]);
                fragment.callback = callback;
                fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
                return;
            }
        }
        report(permissions, denied, false, callback);
    }

    /** Opens the system settings page of this app, where permissions can be switched on. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions list is ignored and the app details page always opens, while
        // XXPermissions chooses a settings page to suit the permissions passed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static List<String> deniedOf(Context context, List<String> names) {
        List<String> denied = new ArrayList<>();
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                denied.add(name);
            }
        }
        return denied;
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    static void report(List<String> all, List<String> denied, boolean never, OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>(all);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    /** Headless fragment that asks for the missing permissions and hands the answer back. */
    public static class RequestFragment extends Fragment {

        List<String> all;
        String[] toAsk;
        OnPermissionCallback callback;

        public RequestFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (toAsk == null) {
                // Recreated by the system after the request that made it is gone.
                removeSelf();
                return;
            }
            requestPermissions(toAsk, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || all == null) {
                return;
            }
            Activity activity = getActivity();
            List<String> names = all;
            OnPermissionCallback cb = callback;
            all = null;
            callback = null;
            removeSelf();
            if (activity == null) {
                return;
            }
            List<String> answered = Arrays.asList(permissions);
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String name : names) {
                int index = answered.indexOf(name);
                boolean granted = index >= 0 && index < grantResults.length
                        ? grantResults[index] == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    denied.add(name);
                    // Refused without the system offering to ask again: refused for good.
                    if (index >= 0 && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                        never = true;
                    }
                }
            }
            report(names, denied, never, cb);
        }

        private void removeSelf() {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                fm.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
