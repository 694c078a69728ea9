/*
 * Robolectric tests for the screens opened from a rental's details: related staff (publisher and
 * maintainers), the owner form and the viewings list. Each test builds its screen's intent the way
 * the details screen does, using only the rental serial. It drives the screen through Harness
 * against the StubServer, then checks both the UI and the server's stored collections. The shared
 * helpers lay a screen out so list rows exist, count adapter data, and read the rental and its
 * maintainers back from the server. RentFollowupTest reuses them too. settle runs after each test
 * so that late responses do not leak into the next one.
 */
package veldetor.agent.room.personal.rent;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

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
import veldetor.agent.room.personal.ui.activity.rent_house.AddRentOwnerActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.RentChangeFaburenActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.RentChangeWeihurenActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.RentDaikanNumActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.RentHouseGuanlianPeoeleActivity;
import veldetor.agent.room.personal.ui.activity.second_house.AllRentHouseStateActitity;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static veldetor.agent.room.personal.Harness.MANAGER;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;

/**
 * The rental's related staff (publisher, maintainers), its owner and its viewings, each screen
 * started as the rental details start it.
 */
@RunWith(RobolectricTestRunner.class)
public class RentStaffTest {

    /**
     * Serial of the seeded rental. Every intent built by forRental and every server lookup here
     * filters on it, and RentFollowupTest reuses it.
     */
    static final String RENTAL = "ZF20240001";

    /**
     * Lets the screens' last answers arrive within the test that asked for them, not in the next
     * test's setup.
     */
    @After
    public void settle() throws InterruptedException {
        // Ten rounds of a 30 ms sleep followed by an idle give about 300 ms of wall time. The
        // sleep lets background network threads deliver, and the idle runs the main-looper tasks
        // they post.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            Harness.idle();
        }
    }

    /**
     * Carries only serial_number, so a screen that needs more extras must have them added by the
     * caller, as the owner test does with "title".
     */
    static Intent forRental(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("serial_number", RENTAL);
    }

    /**
     * The laid-out row of a list, after a measure and layout pass of its screen.
     */
    static View row(View root, int listId, int position) {
        // Measures the whole screen at an exact 720 x 2400 px. Without a layout pass, the
        // RecyclerView has no child views and findViewByPosition returns null. Rows that fall
        // outside the 2400 px height are still not created.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2400);
        RecyclerView list = root.findViewById(listId);
        // Returns null for a position that was not laid out, so callers chaining performClick
        // would throw.
        return list.getLayoutManager().findViewByPosition(position);
    }

    static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Clicks btn_pos of the most recent dialog, then idles so the click's work runs before the
        // caller continues.
        d.findViewById(R.id.btn_pos).performClick();
        Harness.idle();
    }

    static int count(RecyclerView list) {
        // Counts the adapter's data list and not the laid-out children, so it works before any
        // layout pass. It assumes a BaseQuickAdapter; any other adapter makes the cast throw.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void managerChangesThePublisher() {
        StubServer server = Harness.server();
        Harness.signIn(MANAGER);
        RentHouseGuanlianPeoeleActivity people = start(RentHouseGuanlianPeoeleActivity.class, forRental(RentHouseGuanlianPeoeleActivity.class));
        View root = people.getWindow().getDecorView();
        // The publisher's name appears once the related-staff request has answered, which marks
        // the screen as loaded.
        waitFor(() -> "王晓明".equals(text(root, R.id.tv_name)));
        assertEquals("关联店员", text(root, R.id.toolbar_title));

        // tv_submit on this screen opens the change-publisher screen instead of submitting
        // anything.
        root.findViewById(R.id.tv_submit).performClick();
        RentChangeFaburenActivity change = follow(people, RentChangeFaburenActivity.class);
        RecyclerView list = change.findViewById(R.id.rv_faburen);
        // the signed-in manager's store staff (朝阳路店)
        waitFor(() -> count(list) == 2);
        // Submitting without a selection only shows the choose-publisher prompt and sends nothing.
        click(change, R.id.tv_submit);
        assertEquals("请选择发布人", ShadowToast.getTextOfLatestToast());

        // The second candidate row is selected, and the stored faburen below must become that
        // candidate's serial.
        row(change.getWindow().getDecorView(), R.id.rv_faburen, 1).performClick();
        Harness.idle();
        click(change, R.id.tv_submit);
        waitForToast("修改成功");
        assertTrue(change.isFinishing());
        assertEquals("P20240002", rental(server).get("faburen").getAsString());
    }

    @Test
    public void maintainersAreAddedAndRemoved() {
        StubServer server = Harness.server();
        Harness.signIn(Harness.AGENT);
        RentHouseGuanlianPeoeleActivity people = start(RentHouseGuanlianPeoeleActivity.class, forRental(RentHouseGuanlianPeoeleActivity.class));
        View root = people.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.rv_weihuren);
        // The rental starts with one maintainer.
        waitFor(() -> count(list) == 1);

        root.findViewById(R.id.tv_submit).performClick();
        RentChangeWeihurenActivity change = follow(people, RentChangeWeihurenActivity.class);
        RecyclerView candidates = change.findViewById(R.id.rv_faburen);
        waitFor(() -> count(candidates) == 2);
        click(change, R.id.tv_submit);
        assertEquals("请选择维护人", ShadowToast.getTextOfLatestToast());
        // Both candidates are selected. The save request then joins their serials with a comma, in
        // row order.
        row(change.getWindow().getDecorView(), R.id.rv_faburen, 0).performClick();
        row(change.getWindow().getDecorView(), R.id.rv_faburen, 1).performClick();
        Harness.idle();
        click(change, R.id.tv_submit);
        waitForToast("添加成功");
        assertEquals("P20240001,P20240002", server.lastRequest("zufang/house_weihuren/save").params().get("personnel_serial_number"));
        // One existing maintainer plus two added gives three stored records.
        assertEquals(3, maintainers(server).size());

        people = start(RentHouseGuanlianPeoeleActivity.class, forRental(RentHouseGuanlianPeoeleActivity.class));
        View again = people.getWindow().getDecorView();
        RecyclerView now = again.findViewById(R.id.rv_weihuren);
        // A fresh screen is needed to see the saved list. The wait is on this screen's own
        // RecyclerView.
        waitFor(() -> count(now) == 3);
        // Deletes the first row, then confirms the dialog that the delete icon shows.
        row(again, R.id.rv_weihuren, 0).findViewById(R.id.iv_del).performClick();
        confirmDialog();
        waitForToast("删除成功");
        waitFor(() -> count(now) == 2);
        // Two remain. maintainers sorts their serials, so the comparison does not depend on
        // storage order.
        assertEquals(List.of("P20240001", "P20240002"), maintainers(server));
    }

    @Test
    public void ownerIsLoadedAndSaved() {
        StubServer server = Harness.server();
        Harness.signIn(Harness.AGENT);
        AddRentOwnerActivity owner = start(AddRentOwnerActivity.class, forRental(AddRentOwnerActivity.class).putExtra("title", "阳光花园 精装两居 拎包入住"));
        View root = owner.getWindow().getDecorView();
        waitFor(() -> "周先生".equals(text(root, R.id.et_name)));
        assertEquals("13900001111", text(root, R.id.et_phone1));
        // The counter shows the loaded remark's length over the 255 limit, here 5 characters.
        assertEquals("5/255", text(root, R.id.tv_remark_num));

        // Clearing the first phone makes validation stop on it before any request is sent.
        type(owner, R.id.et_phone1, "");
        click(owner, R.id.tv_submit);
        assertEquals("请输入业主电话", ShadowToast.getTextOfLatestToast());
        type(owner, R.id.et_phone1, "13911112222");
        type(owner, R.id.et_phone2, "13933334444");
        click(owner, R.id.tv_submit);
        // This screen finishes after saving, so the wait is on isFinishing instead of a toast.
        waitFor(owner::isFinishing);
        JsonObject house = rental(server);
        assertEquals("13911112222", house.get("owner_mobile").getAsString());
        assertEquals("13933334444", house.get("owner_spare_mobile").getAsString());
    }

    @Test
    public void viewingsOfOneVisitor() {
        Harness.server();
        Harness.signIn(Harness.AGENT);
        AllRentHouseStateActitity all = start(AllRentHouseStateActitity.class, forRental(AllRentHouseStateActitity.class));
        View root = all.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.rv_house_state);
        // Three viewings are seeded, and tv_zon_num shows the same total.
        waitFor(() -> count(list) == 3);
        assertEquals("3", text(root, R.id.tv_zon_num));
        assertEquals("阳光花园 精装两居 拎包入住", text(root, R.id.tv_title));
        assertEquals("2800元/月", text(root, R.id.tv_price));

        View first = row(root, R.id.rv_house_state, 0);
        assertEquals("陈女士(137****2222)", text(first, R.id.tv_name));
        // Tapping a row's count opens the screen for that visitor's viewings.
        first.findViewById(R.id.tv_daikan_num).performClick();
        RentDaikanNumActivity visitor = follow(all, RentDaikanNumActivity.class);
        View page = visitor.getWindow().getDecorView();
        // The title carries the visitor's count of 2, which also marks that the screen has loaded.
        waitFor(() -> "带看2次".equals(text(page, R.id.toolbar_title)));
        assertEquals("陈女士(137****2222)", text(page, R.id.tv_yuekanren));
        assertEquals("王晓明(13800000001)", text(page, R.id.tv_jinjiren));
        // The call button is hidden on this screen for the signed-in agent.
        assertEquals(View.GONE, page.findViewById(R.id.iv_call).getVisibility());
        assertEquals(2, count(visitor.findViewById(R.id.rv_daikan_num)));
    }

    static JsonObject rental(StubServer server) {
        // Takes the first stored rental whose serial matches. get() throws NoSuchElementException
        // when the rental is missing.
        return server.collection("zufang").stream().filter(i -> RENTAL.equals(i.get("serial_number").getAsString())).findFirst().get();
    }

    static List<String> maintainers(StubServer server) {
        // Keeps only this rental's maintainer records and returns their serials sorted, so
        // assertions can compare against a fixed list.
        return server.collection("zufang_weihuren").stream().filter(i -> RENTAL.equals(i.get("house_serial_number").getAsString()))
                .map(i -> i.get("personnel_serial_number").getAsString()).sorted().collect(Collectors.toList());
    }
}
