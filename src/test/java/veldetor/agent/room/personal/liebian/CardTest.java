/*
 * Robolectric tests of the card tab and card screens, run as the agent, plus static helpers that
 * ArticlesTest imports. The tab test checks the user details, the QR share request, saving,
 * sharing to board entry 0 and the tool entries. The template test picks a template and checks
 * that its image reached both the stored user and the AGENT account. The last test checks another
 * agent's card screen layout and its close button. tap, shareTo and returnTo act and then call
 * idle; next, row and lastParams only read.
 */
package veldetor.agent.room.personal.liebian;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import com.githang.statusbar.StatusBarTools;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.JingjirenCardActivity;
import veldetor.agent.room.personal.ui.activity.houselist.ChoicenessHouseActivity;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.liebian.MingpianModelActivity;
import veldetor.agent.room.personal.ui.activity.liebian.ZixunListActivity;
import veldetor.agent.room.personal.ui.fragment.liebian.LiebianFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.dialog;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.storedUser;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;

/**
 * The card tab (房客裂变) and the cards: template change, another agent's card. Also the helpers the
 * other marketing tests share.
 */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Every test runs signed in as AGENT, and the server handle is taken after that.
        Harness.signIn(AGENT);
        server = StubServer.get();
    }

    static void tap(View view) {
        // Clicks the view, then calls idle; the tests here use it after each UI action.
        view.performClick();
        idle();
    }

    static void grantStorage() {
        // Both storage permissions go to the application's shadow; the card tab test calls this
        // before starting MainActivity and later saves the card.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The screen the given one opened last, checked and not started. */
    static Intent next(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the recorded intent, so the next call sees the following
        // one. The class name check fails the test if a different screen was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Hands the finished picker's result back to the screen that opened it. */
    static void returnTo(Activity caller, Activity picker) {
        // The picker must already be finishing. Its own launch intent is passed as the request
        // intent, with its result code and data, and idle follows.
        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /** The list laid out tall enough for every row to be bound. */
    static RecyclerView rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Measuring exactly 480x8000 and laying out binds rows without a window; callers call it
        // again after the data changes and before reading rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        return rv;
    }

    static View row(RecyclerView rv, int position) {
        // No layout happens here, so the list must have been laid out through rows first; an
        // unbound position has a null holder and the call fails.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the entry of the share board and returns what was shared. */
    static ShareAction shareTo(int entry) {
        // The share board is the latest AlertDialog; the item at the given index is clicked, then
        // idle runs, and the share is read back through getLastShared.
        AlertDialog board = dialog(AlertDialog.class);
        shadowOf(board).clickOnItem(entry);
        idle();
        return ShareAction.getLastShared();
    }

    static JsonObject lastParams(StubServer server, String path) {
        // Each param of the last request to the path is added to a JsonObject with addProperty, so
        // callers read values with getAsString.
        JsonObject o = new JsonObject();
        server.lastRequest(path).params().forEach(o::addProperty);
        return o;
    }

    private static LiebianFragment card(MainActivity main) {
        // The tab is tapped first, then the first LiebianFragment among the activity's fragments
        // is returned.
        tap(main.findViewById(R.id.tab_liebian));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiebianFragment) {
                return (LiebianFragment) f;
            }
        }
        throw new AssertionError("card tab not shown");
    }

    @Test
    public void cardTabShowsTheCardSavesSharesAndOpensTheTools() {
        grantStorage();
        MainActivity main = Harness.start(MainActivity.class);
        LiebianFragment card = card(main);
        View root = card.getView();
        assertTrue(main.findViewById(R.id.tab_liebian).isSelected());
        assertEquals("房客裂变", text(root, R.id.toolbar_title));
        assertEquals("王晓明 (13800000001)", text(root, R.id.tv_user_name));
        assertEquals("安居房产", text(root, R.id.tv_user_shop_name));
        assertEquals("主营小区:暂无", text(root, R.id.tv_main_house));
        // The card's QR share is requested asynchronously; its params carry the agent_info type
        // and the agent's personnel serial.
        waitFor(() -> server.lastRequest("common/share/create") != null);
        JsonObject qr = lastParams(server, "common/share/create");
        assertEquals("agent_info", qr.get("type").getAsString());
        assertEquals("P20240001", qr.get("relevance_value").getAsString());

        // Saving shows its toast and leaves the save button visible.
        tap(root.findViewById(R.id.tv_save_mp));
        waitForToast("保存成功");
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_save_mp).getVisibility());

        tap(root.findViewById(R.id.tv_push_mp));
        // Entry 0 of the board shares an image to WEIXIN, after which the push button is
        // INVISIBLE.
        ShareAction shared = shareTo(0);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertTrue(shared.getMedia() instanceof UMImage);
        assertEquals(View.INVISIBLE, root.findViewById(R.id.tv_push_mp).getVisibility());

        tap(root.findViewById(R.id.rl_jgg));
        // Each tool passes its own LIEBIAN_TYPE to ChoicenessHouseActivity; since next removes
        // each intent, the following check reads the next one.
        assertEquals("jiugongge", next(main, ChoicenessHouseActivity.class).getStringExtra(LiebianFlag.LIEBIAN_TYPE));
        tap(root.findViewById(R.id.rl_fcdp));
        assertEquals("duanpin", next(main, ChoicenessHouseActivity.class).getStringExtra(LiebianFlag.LIEBIAN_TYPE));
        tap(root.findViewById(R.id.ll_wzhk));
        next(main, ZixunListActivity.class);
        tap(root.findViewById(R.id.ll_fyhk));
        // The last entry is accepted either way: the house tab selected, or the not-open toast.
        assertTrue(main.findViewById(R.id.tab_house).isSelected() || "暂未开放".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changingTheTemplateUpdatesTheStoredUser() {
        // This builds the activity through a controller instead of Harness.start; the template
        // screen is then followed from it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LiebianFragment card = card(controller.get());
        tap(card.getView().findViewById(R.id.tv_change_mingpian));
        MingpianModelActivity models = follow(controller.get(), MingpianModelActivity.class);
        RecyclerView list = rows(models.getWindow().getDecorView(), R.id.rv_model);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        tap(models.findViewById(R.id.tv_toolbar_other));
        // Confirming with no template picked shows the choose-template toast; rows lays the list
        // out again before row 1 is picked.
        assertEquals("请选择名片模板", ShadowToast.getTextOfLatestToast());
        rows(models.getWindow().getDecorView(), R.id.rv_model);
        tap(row(list, 1));
        tap(models.findViewById(R.id.tv_toolbar_other));
        waitForToast("设置成功");
        // The saved template id is matched to the template_images entry of type mingpian to find
        // its image URL. That URL must equal the base URL plus the template_2 path, and must reach
        // both the stored user and the AGENT account record.
        String picked = lastParams(server, "gerenzhongxin/profile/saveMingpian").get("mingpian_muban").getAsString();
        String image = null;
        for (JsonObject template : server.collection("template_images")) {
            if ("mingpian".equals(template.get("type").getAsString()) && picked.equals(template.get("template_id").getAsString())) {
                image = template.get("image").getAsString();
            }
        }
        assertEquals(StubServer.get().baseUrl() + "/uploads/template_2.png", image);
        assertEquals(image, storedUser().getMingpian_muban_image());
        for (JsonObject account : server.collection("accounts")) {
            if (AGENT.equals(account.get("mobile").getAsString())) {
                assertEquals(image, account.get("mingpian_muban_image").getAsString());
            }
        }
    }

    @Test
    public void anotherAgentsCardSitsBelowTheStatusBarAndCloses() {
        // The card image path arrives as the jingjirenKapian extra; the toolbar's top margin
        // equals the status bar height, and its first child closes the screen.
        JingjirenCardActivity screen = Harness.start(JingjirenCardActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                JingjirenCardActivity.class).putExtra("jingjirenKapian", "/uploads/card_p20240002.png"));
        View toolbar = screen.findViewById(R.id.toolbar);
        assertEquals(StatusBarTools.getStatusBarHeight(screen),
                ((android.widget.RelativeLayout.LayoutParams) toolbar.getLayoutParams()).topMargin);
        tap(((android.view.ViewGroup) toolbar).getChildAt(0));
        assertTrue(screen.isFinishing());
    }
}
