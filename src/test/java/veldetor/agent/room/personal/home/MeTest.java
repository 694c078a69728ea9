package veldetor.agent.room.personal.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.data.MyDataActivity;
import veldetor.agent.room.personal.ui.activity.liebian.MingpianModelActivity;
import veldetor.agent.room.personal.ui.activity.statistics.StatisticsActivity;
import veldetor.agent.room.personal.ui.activity.wode.SystemSettingActivity;
import veldetor.agent.room.personal.ui.fragment.get_customers.GetCustomersFragment;
import veldetor.agent.room.personal.ui.fragment.wode.WodeFragment;
import veldetor.agent.room.personal.ui.fragment.wode.WodeFragment2;
import veldetor.agent.room.personal.view.PhotographDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.MANAGER;
import static veldetor.agent.room.personal.Harness.dialog;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.storedUser;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.home.WorkbenchTest.next;
import static veldetor.agent.room.personal.home.WorkbenchTest.tab;
import static veldetor.agent.room.personal.home.WorkbenchTest.tap;

/**
 * The me tab (WodeFragment2) and the older card version (WodeFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    private View me(MainActivity main) {
        tap(main.findViewById(R.id.tab_wode));
        return tab(main, WodeFragment2.class);
    }

    @Test
    public void meTabShowsTheUserTheAgentSectionsAndItsLinks() {
        Harness.signIn(AGENT);
        MainActivity main = start(MainActivity.class);
        View me = me(main);
        assertEquals("王晓明(13800000001)", text(me, R.id.tv_name));
        assertEquals("安居房产", text(me, R.id.tv_mendian));
        assertEquals(View.VISIBLE, me.findViewById(R.id.iv_my_card).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_huoke_data).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.view_zhanwei).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.new_no_chaoji_layout).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.new_chaoji_layout).getVisibility());

        tap(me.findViewById(R.id.ll_wdsj));
        assertEquals("P20240001", next(main, MyDataActivity.class).getStringExtra("personnel_serial_number"));
        tap(me.findViewById(R.id.ll_xtsz));
        follow(main, SystemSettingActivity.class);
    }

    @Test
    public void theOwnerGetsTheShopSections() {
        Harness.signIn(MANAGER);
        MainActivity main = start(MainActivity.class);
        View me = me(main);
        assertEquals(View.GONE, me.findViewById(R.id.iv_my_card).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_huoke_data).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.view_zhanwei).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.new_chaoji_layout).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.new_no_chaoji_layout).getVisibility());
        tap(me.findViewById(R.id.tv_dpsj));
        next(main, StatisticsActivity.class);
    }

    @Test
    public void anAlbumPhotoIsCompressedUploadedAndBecomesTheAvatarEverywhere() throws IOException {
        Harness.signIn(AGENT);
        StubServer server = StubServer.get();
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.tab_get_customers));
        View me = me(main);
        tap(me.findViewById(R.id.iv_head));
        tap(dialog(PhotographDialog.class).findViewById(R.id.tv_second));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2, pick.requestCode);

        File photo = noisePhoto(main);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> storedUser().getTouxiang_image() != null && storedUser().getTouxiang_image().startsWith(server.baseUrl() + "/uploads/"));
        String avatar = storedUser().getTouxiang_image();
        Map<String, String> sent = server.lastRequest("common/image_upload/uploadTouxiang").params();
        assertEquals(storedUser().getToken(), sent.get("token"));
        try (InputStream in = new URL(avatar).openStream()) {
            assertTrue(in.readAllBytes().length < photo.length());
        }
        BaseFragment acquisition = (BaseFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GetCustomersFragment).findFirst().get();
        assertEquals(avatar, acquisition.user.getTouxiang_image());
    }

    @Test
    public void theCardVersionShowsTheCardSharesItsImageAndReloadsAfterATemplateChange() {
        Harness.signIn(AGENT);
        StubServer server = StubServer.get();
        MainActivity main = start(MainActivity.class);
        // Nothing in the app creates the card version; it is hosted where the me tab would be.
        WodeFragment card = WodeFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_container, card).commitNow();
        View view = card.getView();
        waitFor(() -> text(view, R.id.tv_main_house).equals("主营小区:阳光花园 翠湖小区 "));
        assertEquals("王晓明 (13800000001)", text(view, R.id.tv_user_name));
        waitFor(() -> server.lastRequest("common/share/create") != null);
        Map<String, String> qr = server.lastRequest("common/share/create").params();
        assertEquals("agent_info", qr.get("type"));
        assertEquals("P20240001", qr.get("relevance_value"));

        tap(view.findViewById(R.id.layout_share_mingpian));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(board).clickOnItem(0);
        idle();
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShared().getPlatform());
        assertTrue(ShareAction.getLastShared().getMedia() instanceof UMImage);

        tap(view.findViewById(R.id.tv_change_mingpian));
        ShadowActivity.IntentForResult change = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MingpianModelActivity.class.getName(), change.intent.getComponent().getClassName());
        assertEquals(WodeFragment.REQUEST_CHANGE_MING_PIAN_CODE, change.requestCode);
        String template = server.baseUrl() + "/uploads/muban2.jpg";
        server.collection("accounts").forEach(a -> a.addProperty("mingpian_muban_image", template));
        // MainActivity passes results on to its tabs; the card version is no tab, so it is handed the result as they are.
        card.onActivityResult(change.requestCode, Activity.RESULT_OK, null);
        waitFor(() -> template.equals(storedUser().getMingpian_muban_image()));
    }

    /** A picked photo too big to upload as it is (Luban leaves files under 100 KB alone). */
    private static File noisePhoto(Activity activity) throws IOException {
        byte[] bytes = new byte[300 * 1024];
        new Random(4).nextBytes(bytes);
        File file = new File(activity.getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }
}
