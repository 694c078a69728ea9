/*
 * Robolectric UI tests for the flexible staffing and league screens. Each test signs in as a role,
 * starts MainActivity, clicks an entry on one of its home tabs, follows the activity that click
 * started, and then checks the rendered views and the records kept by StubServer. The tab helper
 * finds a tab fragment's view, and tap clicks a view and then drains pending main-thread work. The
 * upload helper drives the photo dialog and the album result for one image slot. The expected
 * values, such as the prefilled mobile number, the single row in my applications and the league
 * counts, all come from the stub's seed data, so changing that seed breaks these tests.
 */
package veldetor.agent.room.personal.collect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.flexible_employment.FlexibleEmploymentActivity;
import veldetor.agent.room.personal.ui.activity.flexible_employment.add.AddFlexibleEmploymentActivity;
import veldetor.agent.room.personal.ui.activity.flexible_employment.add.FlexibleEmploymentDetailsActivity;
import veldetor.agent.room.personal.ui.activity.league.LeagueActivity;
import veldetor.agent.room.personal.ui.fragment.chaojihome.ui.ChaojiHomeFragment;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.GonzuotaiFragment;
import veldetor.agent.room.personal.ui.fragment.wode.WodeFragment2;
import veldetor.agent.room.personal.view.PhotographDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.MANAGER;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.dialog;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;

/**
 * Flexible staffing (the intro, applying with uploaded photos, my applications) and the league
 * figures, each opened from the home tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffingAndLeagueTest {

    /**
     * Takes the first attached fragment of the given class from MainActivity and returns its root
     * view. get() throws NoSuchElementException when no such fragment is attached, and getView()
     * is null before the fragment's view exists.
     */
    private static View tab(MainActivity main, Class<?> type) {
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /**
     * The click is followed by idle so that queued work (a started activity, a shown dialog, a
     * toast) exists before the caller looks for it.
     */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Picks a photo from the album for the slot and waits for its upload. */
    private static void upload(AddFlexibleEmploymentActivity add, int list, int slot) throws Exception {
        // The slot is a child index, not an adapter position, so the slot must already be laid
        // out; getChildAt returns null otherwise.
        RecyclerView slots = add.findViewById(list);
        tap(slots.getChildAt(slot));
        // Choosing tv_second in the dialog makes the activity start the picker, and that intent is
        // captured on the next line so a result can be returned for it.
        dialog(PhotographDialog.class).findViewById(R.id.tv_second).performClick();
        Intent album = shadowOf(add).getNextStartedActivity();
        // The list id and the slot together make the file name unique, so each upload gets its own
        // file: slot 1 of a list gives "photo" + id + "1.png".
        File photo = new File(add.getCacheDir(), "photo" + list + slot + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x40 PNG is written so the activity receives image content it can decode,
            // not an empty file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the picker intent as RESULT_OK with the file's Uri, just as a chosen album photo
        // would arrive.
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The slot's delete icon becoming visible is taken as the sign that the upload finished;
        // waitFor polls until it shows.
        waitFor(() -> slots.getChildAt(slot).findViewById(R.id.iv_del).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theOwnerAppliesForFlexibleStaffingWithUploadedPhotos() throws Exception {
        Harness.signIn(MANAGER);
        MainActivity main = start(MainActivity.class);
        // The add button also finishes the intro screen, so the form is followed from the intro,
        // not from main. The mobile field is expected to be prefilled from the signed-in manager's
        // account.
        tap(tab(main, ChaojiHomeFragment.class).findViewById(R.id.flexible_employment_layout));
        FlexibleEmploymentActivity intro = follow(main, FlexibleEmploymentActivity.class);
        click(intro, R.id.add_flexible_employment);
        assertTrue(intro.isFinishing());
        AddFlexibleEmploymentActivity add = follow(intro, AddFlexibleEmploymentActivity.class);
        assertEquals("13800000002", text(add.getWindow().getDecorView(), R.id.et_mobile));

        // Validation runs in order. With nothing chosen, the service check fails and its toast is
        // already there after the click. After services and a count are filled in, the missing
        // front ID card photo is refused, and that toast has to be waited for.
        click(add, R.id.tv_submit);
        assertEquals("请选择用工服务", ShadowToast.getTextOfLatestToast());
        click(add, R.id.tv_shebao);
        click(add, R.id.tv_laowupaiqian);
        type(add, R.id.et_num, "5");
        click(add, R.id.tv_submit);
        waitForToast("身份证正面照片不能为空");

        // The upload order matters. The stub stores images in upload order, so ID slot 0 is third
        // from last (face_image_id) and the licence photo is last (zhizhao_image_id).
        upload(add, R.id.rv_id_card, 0);
        upload(add, R.id.rv_id_card, 1);
        upload(add, R.id.rv_zhizhao, 0);
        click(add, R.id.tv_submit);
        waitForToast("提交成功");
        assertTrue(add.isFinishing());
        List<JsonObject> images = StubServer.get().collection("images");
        // Index 1 is read as the new application, so the seed is expected to hold exactly one
        // application before it.
        JsonObject application = StubServer.get().collection("flexible_employments").get(1);
        // A chosen service is sent as its label with a trailing comma, and an unchosen one such as
        // renshi is sent as an empty string.
        assertEquals("社保代缴,", application.get("shebao").getAsString());
        assertEquals("", application.get("renshi").getAsString());
        assertEquals("劳务派遣,", application.get("laowupaiqian").getAsString());
        assertEquals("5", application.get("num").getAsString());
        assertEquals(images.get(images.size() - 3).get("id").getAsString(), application.get("face_image_id").getAsString());
        assertEquals(images.get(images.size() - 1).get("id").getAsString(), application.get("zhizhao_image_id").getAsString());
        // An optional image slot left empty is left out of the add request entirely, rather than
        // sent with an empty value.
        assertFalse(StubServer.get().lastRequest("linghuoyonggong/linghuoyonggong/add").params().containsKey("bangong01_image_id"));
    }

    @Test
    public void myApplicationsListTheirServicesAndStatus() {
        Harness.signIn(AGENT);
        MainActivity main = start(MainActivity.class);
        // The wode tab is opened first so that WodeFragment2 is attached and has a view before
        // tab() searches for it.
        tap(main.findViewById(R.id.tab_wode));
        tap(tab(main, WodeFragment2.class).findViewById(R.id.layout_yonggong));
        FlexibleEmploymentDetailsActivity mine = follow(main, FlexibleEmploymentDetailsActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycle_view);
        // Waits for exactly one child that is a bound data row (it has the type view), not an
        // empty or loading placeholder.
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.flexible_employment_type) != null);
        View row = list.getChildAt(0);
        assertEquals("已处理", text(row, R.id.flexible_employment_type));
        assertEquals("2024-05-20 10:00:00", text(row, R.id.flexible_employment_time));
        // The row joins the services with commas and drops the trailing comma that the stored
        // fields carry.
        assertEquals("社保代缴,劳务派遣", text(row, R.id.flexible_employment_content));
    }

    @Test
    public void theLeagueShowsTheSharedHouseAndCustomerFigures() {
        Harness.signIn(AGENT);
        MainActivity main = start(MainActivity.class);
        // GonzuotaiFragment is looked up without switching tabs, so it must already be attached
        // when MainActivity starts.
        RecyclerView data = tab(main, GonzuotaiFragment.class).findViewById(R.id.rv_data);
        // Rows are matched by label so the entry's position doesn't matter. If no row matches,
        // nothing is tapped and follow fails.
        for (int i = 0; i < data.getChildCount(); i++) {
            if ("共享联盟数据".equals(text(data.getChildAt(i), R.id.tv_name))) {
                tap(data.getChildAt(i));
            }
        }
        LeagueActivity league = follow(main, LeagueActivity.class);
        assertEquals("共享联盟数据", text(league.getWindow().getDecorView(), R.id.toolbar_title));
        RecyclerView cards = league.findViewById(R.id.recycler_view);
        // There are two cards, houses first and customers second, and each holds its own nested
        // recycler_view of four figures.
        waitFor(() -> cards.getChildCount() == 2);
        assertEquals("公房数据", text(cards.getChildAt(0), R.id.title));
        assertEquals("公客数据", text(cards.getChildAt(1), R.id.title));
        RecyclerView houses = cards.getChildAt(0).findViewById(R.id.recycler_view);
        waitFor(() -> houses.getChildCount() == 4);
        // The pool holds three second-hand and two rental houses, four offers (one done) and two customers with three offers.
        assertEquals("5", text(houses.getChildAt(0), R.id.number));
        assertEquals("公房数量", text(houses.getChildAt(0), R.id.number_tips));
        assertEquals("4", text(houses.getChildAt(1), R.id.number));
        assertEquals("提供客源人数", text(houses.getChildAt(1), R.id.number_tips));
        // The third house figure is 1, the one done offer among the four.
        assertEquals("1", text(houses.getChildAt(2), R.id.number));
        RecyclerView customers = cards.getChildAt(1).findViewById(R.id.recycler_view);
        waitFor(() -> customers.getChildCount() == 4);
        // Customer figures: the two pool customers, then their three offers.
        assertEquals("2", text(customers.getChildAt(0), R.id.number));
        assertEquals("3", text(customers.getChildAt(1), R.id.number));
    }
}
