/*
 * Robolectric tests drive the rental and office follow-up screens against the StubServer that
 * Harness provides, and check both what the screens show and the parameters the app sent. Each
 * test signs in, starts a list screen with a serial_number and hosue_name extra, waits for its
 * rows, then opens the editor and submits through its validation steps. The helpers open wheel
 * pickers by clicking until their options have arrived, confirm a picker through its view tagged
 * "submit", reach a list's filter pop-up by reflection, and write a small cache file to return as
 * the album result. After each test, the settle loop from RentStaffTest drains any late answers.
 */
package veldetor.agent.room.personal.rent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.rent_house.EditorRentHouseGenjinActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.EditorResidenceHouseGenjinActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.RentGenjinListActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.ResidenceGenjinListActivity;
import veldetor.agent.room.personal.view.PhotographDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;
import static veldetor.agent.room.personal.rent.RentStaffTest.count;
import static veldetor.agent.room.personal.rent.RentStaffTest.row;

/**
 * Follow-ups of a rental and of an office building: the list with its two filters, and writing a
 * new one.
 */
@RunWith(RobolectricTestRunner.class)
public class RentFollowupTest {

    /**
     * Runs after every test here as well, so a response still in flight lands inside the test that
     * asked for it.
     */
    @After
    public void settle() throws InterruptedException {
        // settle is an instance method, so a throwaway RentStaffTest instance is enough to reuse
        // its sleep-and-idle loop.
        new RentStaffTest().settle();
    }

    /**
     * Clicks the row until its picker opens (the options arrive from the backend).
     */
    static void open(Activity activity, int id) {
        // The click is repeated on every poll because the row shows no picker until its options
        // are loaded. The condition needs the latest dialog to be showing and to contain a
        // WheelView, so an unrelated dialog does not end the wait.
        waitFor(() -> {
            click(activity, id);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), WheelView.class) != null;
        });
    }

    /**
     * Picks the wheel entry of the open picker and confirms it.
     */
    public static void pick(int index) {
        // Uses the latest dialog, so this must follow open directly, before any other dialog
        // appears.
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        WheelView wheel = find(root, WheelView.class);
        // The index is zero-based: pick(1) selects the second entry, which the rental test then
        // reads back as the chosen follow-up method.
        wheel.setCurrentItem(index);
        // The confirm button is found by its "submit" tag rather than by an id.
        root.findViewWithTag("submit").performClick();
        // Idling lets the picker's confirm callback write the chosen label into the screen before
        // the caller asserts on it.
        Harness.idle();
    }

    /**
     * Searches depth-first in child order and returns the first match, which can be the root view
     * itself. It returns null when no view of the type exists, and open treats that as not ready
     * yet.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The filter pop-up the list screen holds in the named field.
     */
    static View popup(Activity activity, String field) throws Exception {
        // getDeclaredField looks only at the activity's own class and not at its superclasses. The
        // field must already hold a PopupWindow, so the matching drop row has to be clicked first,
        // as the test does. Otherwise f.get returns null and the call on it throws.
        java.lang.reflect.Field f = activity.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return ((PopupWindow) f.get(activity)).getContentView();
    }

    /**
     * Each call overwrites the same cache file and returns its file Uri, which is handed back as
     * the data of the album result.
     */
    static Uri photo() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "genjin.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        }
        return Uri.fromFile(file);
    }

    @Test
    public void rentalFollowupsAreFilteredAndAdded() throws Exception {
        StubServer server = Harness.server();
        Harness.signIn(Harness.AGENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentGenjinListActivity.class)
                .putExtra("serial_number", RentStaffTest.RENTAL).putExtra("hosue_name", "阳光花园");
        RentGenjinListActivity list = start(RentGenjinListActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.rv_genjin);
        // The list starts with two seeded follow-ups for the rental.
        waitFor(() -> count(rows) == 2);
        assertEquals("阳光花园", text(list.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals("跟进方式：实勘", text(row(list.getWindow().getDecorView(), R.id.rv_genjin, 0), R.id.tv_gengjin_fangshi));

        // Clicking the first drop row creates and shows the pop-up that the mWindowType field
        // holds.
        click(list, R.id.ll_drop1);
        View filter = popup(list, "mWindowType");
        // Selects the first filter option and confirms it. The list reloads with one row, and the
        // request carries type "1" for that option.
        row(filter, R.id.rv_house_genjin_saixuan, 0).performClick();
        filter.findViewById(R.id.id_true_other).performClick();
        waitFor(() -> count(rows) == 1);
        assertEquals("1", server.lastRequest("zufang/house_follow_rent/list").params().get("type"));

        click(list, R.id.ll_ed_genjin_start);
        EditorRentHouseGenjinActivity editor = follow(list, EditorRentHouseGenjinActivity.class);
        // Submitting with nothing chosen stops at the first check, the follow-up method, before
        // any request is sent.
        click(editor, R.id.tv_submit);
        assertEquals("请选择跟进方式", ShadowToast.getTextOfLatestToast());
        open(editor, R.id.ll_genjin_type);
        // The second wheel entry becomes type "2" in the add request below.
        pick(1);
        assertEquals("面谈", text(editor.getWindow().getDecorView(), R.id.tv_genjin_type));
        open(editor, R.id.ll_genjin_category);
        // The third category entry is sent as category "13", so the wheel index and the sent value
        // differ.
        pick(2);
        click(editor, R.id.tv_submit);
        // With both pickers set, validation moves on and now stops at the empty content field.
        assertEquals("请输入跟进内容", ShadowToast.getTextOfLatestToast());

        // Row 0 of the image grid opens the PhotographDialog, and its tv_second option starts the
        // album picker for a result.
        row(editor.getWindow().getDecorView(), R.id.rv_genjin_img, 0).performClick();
        Harness.dialog(PhotographDialog.class).findViewById(R.id.tv_second).performClick();
        Intent album = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Robolectric does not run the started activity, so the test delivers its result directly,
        // with the file Uri as data.
        shadowOf(editor).receiveResult(album, Activity.RESULT_OK, new Intent().setData(photo()));
        RecyclerView photos = editor.findViewById(R.id.rv_genjin_img);
        // Waits for the uploaded picture to join the grid, which brings its item count to two.
        waitFor(() -> count(photos) == 2);

        type(editor, R.id.et_remarks, "带客户看房，客户较满意");
        click(editor, R.id.tv_submit);
        waitForToast("跟进成功");
        assertTrue(editor.isFinishing());
        Map<String, String> sent = server.lastRequest("zufang/house_follow_rent/add").params();
        assertEquals("2", sent.get("type"));
        assertEquals("13", sent.get("category"));
        // image_ids must equal the id of the last stored image, which is the upload made just
        // above.
        assertEquals(server.collection("images").get(server.collection("images").size() - 1).get("id").getAsString(), sent.get("image_ids"));

        // A fresh list with the same intent has no type filter, so it shows the two seeded rows
        // plus the new one, with the new follow-up first.
        RentGenjinListActivity again = start(RentGenjinListActivity.class, intent);
        RecyclerView now = again.findViewById(R.id.rv_genjin);
        waitFor(() -> count(now) == 3);
        assertEquals("跟进方式：面谈", text(row(again.getWindow().getDecorView(), R.id.rv_genjin, 0), R.id.tv_gengjin_fangshi));
    }

    @Test
    public void officeFollowupIsAddedOnTheOfficeRoutes() {
        StubServer server = Harness.server();
        Harness.signIn(Harness.AGENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResidenceGenjinListActivity.class)
                .putExtra("serial_number", "BG20240001").putExtra("hosue_name", "写字楼跟进");
        ResidenceGenjinListActivity list = start(ResidenceGenjinListActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.rv_genjin);
        waitFor(() -> count(rows) == 1);

        click(list, R.id.ll_ed_genjin_start);
        EditorResidenceHouseGenjinActivity editor = follow(list, EditorResidenceHouseGenjinActivity.class);
        open(editor, R.id.ll_genjin_type);
        // The first entry of each wheel is enough here, since this test checks the route and not
        // the chosen values.
        pick(0);
        open(editor, R.id.ll_genjin_category);
        pick(0);
        type(editor, R.id.et_remarks, "电话确认看房时间");
        click(editor, R.id.tv_submit);
        waitForToast("跟进成功");
        // The add request for an office sends the serial as house_serial_number.
        assertEquals("BG20240001", server.lastRequest("office_building/follow/add").params().get("house_serial_number"));
        // The collection now holds two follow-ups for this office: the seeded one and the one just
        // added.
        assertEquals(2, server.collection("house_followups").stream()
                .filter(i -> i.has("house_serial_number") && "BG20240001".equals(i.get("house_serial_number").getAsString())).count());
    }
}
