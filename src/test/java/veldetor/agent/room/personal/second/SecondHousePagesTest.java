/*
 * Robolectric tests that drive the second-hand house sub-screens against the StubServer. Each test
 * signs in through Harness and starts a screen with a serial_number extra. It waits for list rows
 * to load, clicks rows and submit buttons, and then checks toasts, the parameters of the last
 * request and the records the server stored. The static helpers open, layout, rows, row, item and
 * confirm are shared with SecondHouseTest. row depends on layout measuring the window first, so
 * that view holders are bound before they are looked up.
 */
package veldetor.agent.room.personal.second;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Observer;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.Settle;
import veldetor.agent.room.personal.ui.activity.JingjirenCardActivity;
import veldetor.agent.room.personal.ui.activity.second_house.AddSecondOwnerActivity;
import veldetor.agent.room.personal.ui.activity.second_house.AllHouseStateActitity;
import veldetor.agent.room.personal.ui.activity.second_house.ChangeFaburenActivity;
import veldetor.agent.room.personal.ui.activity.second_house.ChangeWeihurenActivity;
import veldetor.agent.room.personal.ui.activity.second_house.DaikanNumActivity;
import veldetor.agent.room.personal.ui.activity.second_house.EditorHouseGenjinActivity;
import veldetor.agent.room.personal.ui.activity.second_house.GenjinListActivity;
import veldetor.agent.room.personal.ui.activity.second_house.GuanlianPeoeleActivity;
import veldetor.agent.room.personal.ui.activity.second_house.ResidenceChangeFaburenActivity;
import veldetor.agent.room.personal.ui.activity.second_house.ResidenceChangeWeihurenActivity;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.MANAGER;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;

/**
 * The second-hand screens the details screen opens: visits, follow-ups, staff and owner, and the
 * office twins, each started as its caller starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondHousePagesTest {

    /**
     * Fetched after sign-in in setUp; tests read its stored collections and its recorded requests
     * through it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Signing in runs before every test, so each screen starts with the agent's session; a
        // test that needs another role signs in again inside its own body.
        Harness.signIn(AGENT);
        server = StubServer.get();
    }

    /**
     * Passes only the serial_number extra, which is how the details screen starts these pages.
     */
    static <T extends Activity> T open(Class<T> type, String serial) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("serial_number", serial));
    }

    /** Lays the screen out so that list rows exist. */
    static void layout(Activity activity) {
        // Measures the decor view at exactly 480 by 4000 and lays it out there, so RecyclerViews
        // bind enough rows for findViewHolderForAdapterPosition to find them without a real
        // screen; the tall height keeps more rows bound.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The data rows of a list (empty, footer and load-more rows left out). */
    static int rows(Activity activity, int id) {
        // Returns -1 while no adapter is set, so waitFor conditions such as "== 3" stay false
        // instead of throwing. Counting getData() rather than getItemCount() excludes the header,
        // footer, empty and load-more rows the adapter adds.
        RecyclerView.Adapter<?> adapter = list(activity, id).getAdapter();
        return adapter == null ? -1 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData().size();
    }

    static View row(Activity activity, int listId, int position) {
        // Layout runs first because an unbound position has no view holder; asking for a row past
        // the bound ones fails with a NullPointerException.
        layout(activity);
        return list(activity, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Linear scan that returns the first record whose field, read as a string, equals value;
     * returns null when nothing matches, and callers dereference the result, so a missing record
     * fails the test.
     */
    static JsonObject item(StubServer server, String collection, String field, String value) {
        for (JsonObject i : server.collection(collection)) {
            if (i.has(field) && value.equals(i.get(field).getAsString())) {
                return i;
            }
        }
        return null;
    }

    /** Confirms the shown TakeOrderDialog with this title. */
    static void confirm(String title) {
        // Walks every dialog shown so far and skips those no longer showing; the title must match
        // exactly.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            View titleView = d.isShowing() ? d.findViewById(R.id.txt_title) : null;
            if (titleView != null && title.equals(((TextView) titleView).getText().toString())) {
                // Clicks the positive button, then idles so the work queued by the click runs
                // before the caller asserts.
                d.findViewById(R.id.btn_pos).performClick();
                Harness.idle();
                return;
            }
        }
        // Reached only when no showing dialog has this title.
        throw new AssertionError("no dialog " + title);
    }

    @Test
    public void visitRecordsAndOneVisitorsViewings() {
        AllHouseStateActitity all = open(AllHouseStateActitity.class, "EH001");
        // The house-state list must hold three data rows before the header texts are checked.
        waitFor(() -> rows(all, R.id.rv_house_state) == 3);
        assertEquals("阳光花园南北通透三居", text(all.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("4", text(all.getWindow().getDecorView(), R.id.tv_zon_num));
        assertEquals("阳光花园 | 3室2厅 | 南北", text(all.getWindow().getDecorView(), R.id.tv_location));
        View first = row(all, R.id.rv_house_state, 0);
        assertEquals("带看2次", text(first, R.id.tv_daikan_num));

        // Tapping a row's visit count opens the visitor's viewing list.
        first.findViewById(R.id.tv_daikan_num).performClick();
        DaikanNumActivity visitor = follow(all, DaikanNumActivity.class);
        waitFor(() -> rows(visitor, R.id.rv_daikan_num) == 2);
        assertEquals("带看2次", text(visitor.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals("陈女士(139****2222)", text(visitor.getWindow().getDecorView(), R.id.tv_yuekanren));
        // The request carries the full mobile number, while the row shows the masked form.
        assertEquals("13911112222", server.lastRequest("ershoufang/house_sale_details/houseRecordList").params().get("mobile"));
        // The call icon is hidden on this list.
        assertEquals(View.GONE, visitor.findViewById(R.id.iv_call).getVisibility());
    }

    @Test
    public void followUpsFilterByWayAndAddOne() {
        // Started with the house name as well, which becomes the toolbar title.
        GenjinListActivity genjin = start(GenjinListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GenjinListActivity.class)
                .putExtra("serial_number", "EH001").putExtra("hosue_name", "阳光花园"));
        waitFor(() -> rows(genjin, R.id.rv_genjin) == 2);
        assertEquals("阳光花园", text(genjin.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals("跟进方式：电话", text(row(genjin, R.id.rv_genjin, 0), R.id.tv_gengjin_fangshi));

        // The drop-down opens once its options have arrived.
        waitFor(() -> {
            click(genjin, R.id.ll_drop1);
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView ways = filter.getContentView().findViewById(R.id.rv_house_genjin_saixuan);
        // The popup's list loads on its own; the test waits for three options.
        waitFor(() -> ways.getAdapter().getItemCount() == 3);
        layout(genjin);
        // The popup's content is not part of the activity window, so layout(genjin) does not reach
        // it; it is measured at 480 by 600 on its own.
        ways.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        ways.layout(0, 0, 480, 600);
        // Picks the second option; the filter then leaves one row and sends type "2".
        ways.findViewHolderForAdapterPosition(1).itemView.performClick();
        filter.getContentView().findViewById(R.id.id_true_other).performClick();
        waitFor(() -> rows(genjin, R.id.rv_genjin) == 1);
        assertEquals("2", server.lastRequest("ershoufang/house_follow_sale/list").params().get("type"));

        click(genjin, R.id.ll_ed_genjin_start);
        EditorHouseGenjinActivity editor = follow(genjin, EditorHouseGenjinActivity.class);
        waitFor(() -> rows(editor, R.id.rv_type) == 3);
        type(editor, R.id.et_remarks, "业主同意降价五万");
        // Submitting with only remarks fails on the missing follow-up way.
        click(editor, R.id.tv_submit);
        assertEquals("请选择跟进方式", ShadowToast.getTextOfLatestToast());
        row(editor, R.id.rv_type, 0).performClick();
        // The third category row; the saved record expects category_id "3".
        row(editor, R.id.rv_category, 2).performClick();
        click(editor, R.id.tv_submit);
        waitForToast("添加成功");
        JsonObject added = item(server, "house_followups", "remarks", "业主同意降价五万");
        assertEquals("电话", added.get("type").getAsString());
        assertEquals("3", added.get("category_id").getAsString());
        // The signed-in agent is stored as the follow-up's author.
        assertEquals("王晓明", added.getAsJsonObject("shop_personnel_info").get("name").getAsString());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void publisherAndMaintainersOfAHouse() {
        // Switches the session set up in setUp to the manager, who gets the publisher page;
        // agentSeesOnlyTheMaintainers shows that an agent gets only one page.
        Harness.signIn(MANAGER);
        GuanlianPeoeleActivity people = open(GuanlianPeoeleActivity.class, "EH001");
        layout(people);
        waitFor(() -> "王晓明".equals(text(people.getWindow().getDecorView(), R.id.tv_name)));

        click(people, R.id.iv_call);
        // The call dialog is titled with the phone number; confirming it starts ACTION_DIAL.
        confirm("13800000001");
        assertEquals(Intent.ACTION_DIAL, shadowOf(people).getNextStartedActivity().getAction());
        click(people, R.id.iv_mingpian);
        // The card image URL is built from the stub server's base URL.
        assertEquals(StubServer.get().baseUrl() + "/uploads/card_3.png", follow(people, JingjirenCardActivity.class).getIntent().getStringExtra("jingjirenKapian"));

        people.findViewById(R.id.tv_submit).performClick();
        ChangeFaburenActivity change = follow(people, ChangeFaburenActivity.class);
        // Eight candidates are listed, and submitting without a pick shows the toast checked
        // below.
        waitFor(() -> rows(change, R.id.rv_faburen) == 8);
        click(change, R.id.tv_submit);
        assertEquals("请选择发布人", ShadowToast.getTextOfLatestToast());
        row(change, R.id.rv_faburen, 2).performClick();
        click(change, R.id.tv_submit);
        waitForToast("修改成功");
        // The third row picks P20240003 as the house's new publisher.
        assertEquals("P20240003", item(server, "ershoufang", "serial_number", "EH001").get("faburen_serial_number").getAsString());

        ((androidx.viewpager.widget.ViewPager) people.findViewById(R.id.vp_house_list)).setCurrentItem(1);
        layout(people);
        // Assumes the maintainer fragment is the second fragment in the support fragment manager.
        RecyclerView maintainers = (RecyclerView) ((FragmentActivity) people).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_weihuren);
        // Waits for both the adapter's item and a bound child, since the delete icon lives on the
        // bound view.
        waitFor(() -> maintainers.getAdapter().getItemCount() == 1 && maintainers.getChildCount() > 0);
        layout(people);
        maintainers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        confirm("确认移除维护人");
        waitForToast("删除成功");
        // The only maintainer was removed.
        assertTrue(server.collection("house_maintainers").isEmpty());

        ((View) maintainers.getParent()).findViewById(R.id.tv_submit).performClick();
        ChangeWeihurenActivity add = follow(people, ChangeWeihurenActivity.class);
        // The store's agents only; both picked become maintainers, then are left out of the list.
        waitFor(() -> rows(add, R.id.rv_faburen) == 2);
        row(add, R.id.rv_faburen, 0).performClick();
        row(add, R.id.rv_faburen, 1).performClick();
        click(add, R.id.tv_submit);
        waitForToast("添加成功");
        // The second stored maintainer is P20240002.
        assertEquals("P20240002", server.collection("house_maintainers").get(1).get("personnel_serial_number").getAsString());
        ChangeWeihurenActivity again = open(ChangeWeihurenActivity.class, "EH001");
        // Waits for the reopened screen's own candidate request, the second one for that path,
        // then for the app to settle, so that the count below reflects the reloaded list.
        waitFor(() -> server.requests().stream().filter(r -> r.path().equals("ershoufang/house_weihuren/personnellist")).count() == 2);
        waitFor(Settle::quiet);
        Harness.idle();
        // Both agents are maintainers now, so none are left to offer.
        assertEquals(0, rows(again, R.id.rv_faburen));
    }

    @Test
    public void agentSeesOnlyTheMaintainers() {
        GuanlianPeoeleActivity people = open(GuanlianPeoeleActivity.class, "EH001");
        // Under the AGENT session from setUp, the pager has a single page.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) people.findViewById(R.id.vp_house_list)).getAdapter().getCount());
    }

    @Test
    public void officePublisherAndMaintainer() {
        ResidenceChangeFaburenActivity publisher = open(ResidenceChangeFaburenActivity.class, "OF001");
        // Eight candidates; the second row becomes publisher P20240002.
        waitFor(() -> rows(publisher, R.id.rv_faburen) == 8);
        row(publisher, R.id.rv_faburen, 1).performClick();
        click(publisher, R.id.tv_submit);
        waitForToast("修改成功");
        assertEquals("P20240002", item(server, "offices", "serial_number", "OF001").get("faburen_serial_number").getAsString());

        // A one-element array so the lambda can set a flag; a captured local must be effectively
        // final.
        boolean[] told = new boolean[1];
        Observer observer = (o, arg) -> told[0] = true;
        // The observable is a static that all tests share, so the observer is removed in finally
        // even when an assertion fails.
        GlobalObserverHelper.residence_weihuren.addObserver(observer);
        try {
            ResidenceChangeWeihurenActivity maintainer = open(ResidenceChangeWeihurenActivity.class, "OF001");
            waitFor(() -> rows(maintainer, R.id.rv_faburen) == 8);
            click(maintainer, R.id.tv_submit);
            assertEquals("请选择维护人", ShadowToast.getTextOfLatestToast());
            row(maintainer, R.id.rv_faburen, 2).performClick();
            row(maintainer, R.id.rv_faburen, 3).performClick();
            click(maintainer, R.id.tv_submit);
            waitForToast("添加成功");
            // Adding maintainers notifies the residence_weihuren observable.
            assertTrue(told[0]);
            // After the two picks the collection is expected to hold five records.
            assertEquals(5, server.collection("office_maintainers").size());
            // item returns the first OF001 match, which is expected to be P20240003.
            assertEquals("P20240003", item(server, "office_maintainers", "house_serial_number", "OF001").get("personnel_serial_number").getAsString());
        } finally {
            GlobalObserverHelper.residence_weihuren.deleteObserver(observer);
        }
    }

    @Test
    public void ownerDetailsLoadAndSave() {
        AddSecondOwnerActivity owner = start(AddSecondOwnerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddSecondOwnerActivity.class)
                .putExtra("serial_number", "EH001").putExtra("title", "阳光花园南北通透三居"));
        // The owner's name arrives asynchronously, so the form is checked only once it is filled.
        waitFor(() -> "刘先生".equals(text(owner.getWindow().getDecorView(), R.id.et_name)));
        // The remark counter shows the loaded remark's length against a limit of 255.
        assertEquals("6/255", text(owner.getWindow().getDecorView(), R.id.tv_remark_num));
        // Clearing the first phone number makes submit fail on it.
        type(owner, R.id.et_phone1, "");
        click(owner, R.id.tv_submit);
        assertEquals("请输入业主电话", ShadowToast.getTextOfLatestToast());
        type(owner, R.id.et_phone1, "13698765432");
        type(owner, R.id.et_phone2, "13500001111");
        click(owner, R.id.tv_submit);
        // A successful save finishes the screen; the saved record then holds both numbers.
        waitFor(owner::isFinishing);
        JsonObject saved = item(server, "house_owners", "serial_number", "EH001");
        assertEquals("13698765432", saved.get("mobile").getAsString());
        assertEquals("13500001111", saved.get("spare_mobile").getAsString());
        // The name is kept when only the phone numbers change.
        assertFalse(saved.get("name").getAsString().isEmpty());
    }
}
