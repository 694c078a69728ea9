package veldetor.agent.room.personal.utils;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;

import veldetor.agent.room.personal.App;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.login.LoginActivity;
import veldetor.agent.room.personal.utils.net.RxScheduler;

/**
 * Handles the non-zero codes of server answers. RxScheduler has already toasted msg for every
 * code but 60000, 10001 and 10002, so nothing is toasted here again.
 */
public class StateUtils {

    /**
     * 10001 (not logged in) and 10002 (token expired) sign the user out: the empty user is stored,
     * the IM session is closed and LoginActivity opens as the only screen. House drafts are kept.
     * Other codes need nothing more.
     */
    public static void codeAnalysis(Context context, int code, String msg) {
        if (code != RxScheduler.NOT_LOGGED_IN && code != RxScheduler.TOKEN_BE_OVERDUE) {
            return;
        }
        // A fragment that lost its activity passes null.
        Context ctx = context != null ? context : App.getIntence();
        SharedPreUtils.getInstance(ctx).saveUser(new Gson().toJson(new UserBean("")));
        EMClient.getInstance().logout(true);
        // Several requests failing together would otherwise open login once each.
        if (AppManager.getTopActivity() instanceof LoginActivity) {
            return;
        }
        Intent intent = new Intent(ctx, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(intent);
    }
}
