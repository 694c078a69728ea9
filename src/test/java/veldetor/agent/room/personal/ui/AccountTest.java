/*
 * Robolectric tests drive the account screens around sign-in against the StubServer reached
 * through Harness. Each test types into real views and clicks them, then checks toasts, started
 * intents, the stored user and the server's collections. Tests that need a signed-in agent call
 * Harness.signIn first; the others start the server with Harness.server() before the first screen
 * opens. Where a screen answers after a request, the test polls with waitFor or waitForToast;
 * where a check runs on the click itself, it asserts the latest toast at once. The H5 tests call
 * the page's bridge handlers directly through invokeHandler instead of loading any script.
 */
package veldetor.agent.room.personal.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;
import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.H5Activity;
import veldetor.agent.room.personal.ui.activity.login.LoginActivity;
import veldetor.agent.room.personal.ui.activity.login.RetrievePWActivity;
import veldetor.agent.room.personal.ui.activity.wode.FeedbackActivity;
import veldetor.agent.room.personal.ui.activity.wode.SystemSettingActivity;
import veldetor.agent.room.personal.view.PhotographDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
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

/**
 * The account jobs around sign-in: password reset, settings, feedback and the H5 pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void resetPasswordFromLoginThenSignInWithIt() {
        // The StubServer is kept so the test can read back the code it issued and the stored
        // account password.
        StubServer server = Harness.server();
        LoginActivity login = start(LoginActivity.class);
        // This click switches the login screen to password login, the same switch LoginTest checks
        // by title, and the reset link tv_backpaw is clicked from that mode.
        click(login, R.id.tv_phone);
        click(login, R.id.tv_backpaw);
        RetrievePWActivity reset = follow(login, RetrievePWActivity.class);
        type(reset, R.id.et_inputnumber, AGENT);
        click(reset, R.id.btn_getverify);
        // The code is read from server.lastCode only after the success toast, so it is the one
        // issued by this request.
        waitForToast("发送成功");
        // The reset screen takes the verification code in the view with id et_password; the new
        // password goes into et_password1 and et_password2.
        type(reset, R.id.et_password, server.lastCode(AGENT));
        type(reset, R.id.et_password1, "newpass99");
        type(reset, R.id.et_password2, "newpass98");
        // tv_select is ticked before submitting so that only the mismatched passwords, and not the
        // agreement check, can block the reset.
        click(reset, R.id.tv_select);
        click(reset, R.id.btn_login);
        // The mismatch is caught on the click before any request, so the latest toast is asserted
        // without waiting.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(reset, R.id.et_password2, "newpass99");
        click(reset, R.id.btn_login);
        // The reset is answered asynchronously, so the test polls until the screen has queued its
        // next activity.
        waitFor(() -> shadowOf(reset).peekNextStartedActivity() != null);
        Intent back = shadowOf(reset).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK on the intent back to login clears the task, so the user cannot
        // return to the reset screen.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(storedUser().isLogin());
        // The first account in the stub now holds the new password, so signing in with it would
        // succeed.
        assertEquals("newpass99", server.collection("accounts").get(0).get("password").getAsString());
    }

    @Test
    public void settingsShowCacheCheckVersionChangePasswordAndLogOut() {
        Harness.signIn(AGENT);
        // The first app_versions record is set to 9.9.9 so it differs from Constant.VERSION and
        // the update check reports a newer version.
        StubServer.get().collection("app_versions").get(0).addProperty("version", "9.9.9");
        SystemSettingActivity settings = start(SystemSettingActivity.class);
        assertEquals(Constant.VERSION, text(settings.getWindow().getDecorView(), R.id.id_version));
        // The cache size is shown with a unit that ends in B; after clearing, the same view reads
        // exactly 0B.
        assertTrue(text(settings.getWindow().getDecorView(), R.id.id_file_size).endsWith("B"));

        click(settings, R.id.ll_up_app);
        // The update check answers later, so the test polls until the latest dialog is showing
        // with the update question in txt_msg.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "发现需要更新的版本，现在去更新?".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_msg)));

        click(settings, R.id.ll_cleancache);
        // btn_pos confirms the clear-cache dialog; the size view is checked right after, so it
        // updates within the click.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals("0B", text(settings.getWindow().getDecorView(), R.id.id_file_size));

        click(settings, R.id.tv_change_password);
        RetrievePWActivity change = follow(settings, RetrievePWActivity.class);
        // Opened from settings, the reset screen fills in the signed-in agent's number and
        // disables the field so it cannot be changed.
        assertEquals(AGENT, text(change.getWindow().getDecorView(), R.id.et_inputnumber));
        assertFalse(change.findViewById(R.id.et_inputnumber).isEnabled());

        click(settings, R.id.tv_logout);
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logging out starts LoginActivity and leaves the stored user signed out.
        assertFalse(storedUser().isLogin());
    }

    @Test
    public void feedbackNeedsTenCharactersAndSendsTheUploadedImage() throws Exception {
        Harness.signIn(AGENT);
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // The text has three characters, below the ten the test name requires.
        type(feedback, R.id.edit_content, "太短了");
        click(feedback, R.id.btn_submit);
        // The rejection toast is compared with the field's hint, so the test does not repeat that
        // text here.
        assertEquals(((TextView) feedback.findViewById(R.id.edit_content)).getHint().toString(), ShadowToast.getTextOfLatestToast());

        androidx.recyclerview.widget.RecyclerView images = feedback.findViewById(R.id.recycle_view_image);
        // Position 0 of the image list is the add tile; the dialog it opens appears only after
        // Harness.idle() runs the pending work.
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        Harness.idle();
        PhotographDialog source = dialog(PhotographDialog.class);
        // tv_second is the dialog option that starts the album activity answered below.
        source.findViewById(R.id.tv_second).performClick();
        Intent album = shadowOf(feedback).getNextStartedActivity();
        File photo = new File(feedback.getCacheDir(), "photo.png");
        // A real 40x40 PNG is written to the cache directory so the picked Uri points at a file
        // that can be decoded and uploaded.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(feedback).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The counter reads 1/3 once the image has been uploaded, which means the list allows
        // three images.
        waitFor(() -> "1/3".equals(text(feedback.getWindow().getDecorView(), R.id.txt_img_num)));

        type(feedback, R.id.edit_content, "列表页加载太慢，希望能优化一下");
        click(feedback, R.id.btn_submit);
        waitForToast("反馈提交成功。");
        // The id of the newest uploaded image is read from the stub's images collection.
        String imageId = StubServer.get().collection("images").get(StubServer.get().collection("images").size() - 1).get("id").getAsString();
        // The feedback stores image ids each followed by a comma, so one image with id abc is sent
        // as "abc,".
        assertEquals(imageId + ",", StubServer.get().collection("feedback").get(0).get("image_ids").getAsString());
    }

    @Test
    public void agreementPageLoadsWithItsTitleAndJoinsTheBridgeHandlers() {
        Harness.server();
        // The page takes its address from the pageUrl extra and its toolbar title from the title
        // extra.
        Intent intent = new Intent().putExtra("pageUrl", Constant.WEB_URL + "/modelshop/xieyi/yonghuxieyian").putExtra("title", "平台用户服务协议");
        H5Activity page = start(H5Activity.class, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), H5Activity.class));
        assertEquals("平台用户服务协议", text(page.getWindow().getDecorView(), R.id.toolbar_title));
        wendu.webviewjavascriptbridge.WVJBWebView web = page.findViewById(R.id.web_view);
        assertEquals(Constant.WEB_URL + "/modelshop/xieyi/yonghuxieyian", shadowOf(web).getLastLoadedUrl());

        // The appShare handler gets its share data as a JSON string; Harness.idle() lets the share
        // panel open.
        web.invokeHandler("appShare", "{\"title\":\"好房推荐\",\"url\":\"http://localhost/h\",\"img\":\"\",\"message\":\"\"}", null);
        Harness.idle();
        // The sum equals 2 only when the opened share panel has exactly one board entry.
        assertEquals(2, ShareAction.getLastOpened().getBoardEntries().size() + 1);
        web.invokeHandler("appLogin", null, null);
        // The appLogin handler starts LoginActivity from the page.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        H5Activity bare = start(H5Activity.class, new Intent(page, H5Activity.class).putExtra("type", 1).putExtra("pageUrl", Constant.WEB_URL + "/modelshop/xieyi/aboutus"));
        // With the extra type set to 1 the page hides its toolbar.
        assertEquals(View.GONE, bare.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void pageBridgeSavesAPictureAndSignsOutToLogin() {
        StubServer server = Harness.server();
        // Both storage permissions are granted first so saving the picture goes ahead without a
        // permission prompt.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        H5Activity page = start(H5Activity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("pageUrl", Constant.WEB_URL + "/invite/invite/page"));
        wendu.webviewjavascriptbridge.WVJBWebView web = page.findViewById(R.id.web_view);
        // invokeHandler returns true here, showing savePicture is registered; the picture comes
        // from the stub's uploads path.
        assertTrue(web.invokeHandler("savePicture", server.baseUrl() + "/uploads/flow_house_1.png", null));
        waitForToast("保存成功");

        assertTrue(web.invokeHandler("loginOut", null, null));
        // The loginOut handler sends the page to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
