/*
 * Gives every activity that extends it shared behaviour. It locks portrait, registers with
 * AppManager on create and unregisters on destroy, parses the stored user from SharedPreUtils on
 * create and resume, and reports resume and pause to MobclickAgent. It owns one
 * CircleProgressDialog, built in onCreate and shown or hidden through showProgressDialog and
 * closeProgressDialog, plus a list of other dialogs that closeDialogs dismisses. Subclasses set
 * unbinder when they bind views so that onDestroy can release it, and they implement the tagged
 * loading-dialog pair.
 */
package veldetor.agent.room.personal.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.utils.AppManager;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.view.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    protected Unbinder unbinder;

    private CircleProgressDialog circleProgressDialog;

    /**
     * Parsed from the JSON kept by SharedPreUtils and parsed again in onResume, so changes saved
     * while another screen was in front show up when this one returns.
     */
    protected UserBean user;

    /**
     * Creates the list on first use. The loop compares by reference, so adding the same dialog
     * twice keeps one entry, while two distinct dialog objects are both kept.
     */
    public void addDialog(Dialog dialog) {

        if (dialogList == null) {
            this.dialogList = new ArrayList<>();
        }

        if (!dialogList.isEmpty()) {
            for (Dialog dialog1 : dialogList) {
                if (dialog1 == dialog) {
                    return;
                }
            }
        }

        dialogList.add(dialog);

    }

    /**
     * Dismisses only the registered dialogs that are still showing. They stay in the list, so a
     * later call checks them again.
     */
    public void closeDialogs() {
        if (dialogList != null && !dialogList.isEmpty()) {
            for (Dialog dialog : dialogList) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    private List<Dialog> dialogList;

    /**
     * Android calls this two-argument form only for activities set to persist across restarts, so
     * the onCreate(Bundle) override below is where the usual set-up happens.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        user = new Gson().fromJson(SharedPreUtils.getInstance(this).getUser(), UserBean.class);

    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        user = new Gson().fromJson(SharedPreUtils.getInstance(this).getUser(), UserBean.class);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //锁定竖屏
        AppManager.getAppManager().addActivity(this);
        // Gson gives null when nothing is stored yet, so a blank UserBean is saved to make later
        // reads return an object.
        user = new Gson().fromJson(SharedPreUtils.getInstance(this).getUser(), UserBean.class);
        if (user == null) {
            user = new UserBean("");
            SharedPreUtils.getInstance(this).saveUser(new Gson().toJson(user));
        }

        // Builds the progress dialog once per activity; showProgressDialog and closeProgressDialog
        // do nothing until it exists.
        initViwe();
    }

    private void initViwe() {
        circleProgressDialog = new CircleProgressDialog(this, 1);
    }

    public void showProgressDialog() {
        if (circleProgressDialog != null && !circleProgressDialog.isShowing()) {
            // Skips showing while the activity is finishing, so no dialog window is attached to a
            // screen that is going away.
            if (!isFinishing()) {
                circleProgressDialog.show();
            }
        }
    }

    public abstract void showLoadingDialog(String tag);

    public abstract void dismissLoadingDialog(String tag);

    public void closeProgressDialog() {
        if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Each launch made through this override slides the new screen in from the right; finish
        // below uses the reverse pair.
        overridePendingTransition(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_to_right_enter, R.anim.left_to_right_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
        // Unbinder.EMPTY is the shared no-op instance, so only a real binding is unbound, and the
        // field is cleared afterwards.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
        AppManager.getAppManager().removeActivity(getClass());
    }

    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        // Forces the font scale back to 1.0 on every lookup, so layouts keep their sizes whatever
        // text size the system uses; for example, a system scale of 1.3 is rewritten to 1.0 before
        // the resources are returned.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = (float) 1.0;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    protected void initToolbarNav(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.nav_ico_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void initToolbarNavWhite(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.nav_ico_back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet; then there is no window
        // token, and nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
