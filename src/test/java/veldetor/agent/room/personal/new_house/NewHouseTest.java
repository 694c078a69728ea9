/*
 * Robolectric tests that drive the new-house project screen and the screens it opens: the photo
 * slideshow, the collect and share actions, delisting and relisting, reports and their valid days,
 * and maintainers. Each test signs in as AGENT or MANAGER before opening any screen, because the
 * toolbar menu, the labels and the report filter depend on that role. A test then taps views,
 * waits on Harness for rows, dialogs or toasts, and asserts on the on-screen text and on the JSON
 * objects held in the StubServer collections. The static helpers count list rows, lay out rows
 * that are not yet shown, find the newest dialog or picker, and look up stored objects by one
 * field.
 */
package veldetor.agent.room.personal.new_house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.AddBaoebeiActivity;
import veldetor.agent.room.personal.ui.activity.new_house.BaobeiDetailsActivity;
import veldetor.agent.room.personal.ui.activity.new_house.ChangeNewHouseWeihurenActivity;
import veldetor.agent.room.personal.ui.activity.new_house.GuanlianNewHousePeoeleActivity;
import veldetor.agent.room.personal.ui.activity.new_house.NewHouseActivity;
import veldetor.agent.room.personal.ui.activity.new_house.NewHouseBaobeiListActivity;
import veldetor.agent.room.personal.ui.activity.new_house.SlideshowRoomActivity;
import veldetor.agent.room.personal.view.ShowImagesViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.MANAGER;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.signIn;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;

/**
 * The new-house project screen and what it opens (photos, collect, share, list/delist, reports,
 * maintainers), against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseTest {

    /**
     * Serial of the listed project that most tests use; it is sent as the "serial_number_quarters"
     * extra and matched against the same field of the "xinfang" collection.
     */
    public static final String SN = "XF20240001";

    /**
     * Returns only once tv_house_name has text, so callers can read the project details straight
     * away; other lists on the screen may still be loading.
     */
    public static NewHouseActivity openProject(String sn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseActivity.class).putExtra("serial_number_quarters", sn);
        NewHouseActivity activity = start(NewHouseActivity.class, intent);
        waitFor(() -> text(activity.getWindow().getDecorView(), R.id.tv_house_name).length() > 0);
        return activity;
    }

    /**
     * For a BaseQuickAdapter the data list size is used, because its item count can also include
     * header, footer or empty views. The view must be a RecyclerView that already has an adapter.
     */
    static int rows(View root, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    static int rows(Activity activity, int id) {
        return rows(activity.getWindow().getDecorView(), id);
    }

    /**
     * The row's view at the position, laying the list out first when the screen has not.
     */
    static View row(RecyclerView list, int position) {
        // Pending work runs first. A row that is still unbound is forced by measuring the list
        // 1080 wide and at most 4000 high, then laying it out, so a position past that height
        // still returns null.
        idle();
        if (list.getLayoutManager().findViewByPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        return list.getLayoutManager().findViewByPosition(position);
    }

    static View row(Activity activity, int listId, int position) {
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    /**
     * Confirms the newest picker (its 确定 is tagged "submit").
     */
    public static void submitPicker() {
        // The last match is kept so that the most recent picker wins while older ones are still
        // showing. A picker must be showing, or the click below fails on null.
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow().getDecorView().findViewWithTag("submit") != null) {
                last = d;
            }
        }
        last.getWindow().getDecorView().findViewWithTag("submit").performClick();
        idle();
    }

    /**
     * The newest showing dialog holding the view, or null.
     */
    static Dialog dialogWith(int viewId) {
        // The same newest-wins scan as submitPicker, but it matches on any view id, for example
        // android.R.id.message or btn_pos.
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) {
                last = d;
            }
        }
        return last;
    }

    /**
     * A showing dialog must hold the button. Idling afterwards lets the click's posted work run
     * before the test asserts.
     */
    static void confirm(int buttonId) {
        dialogWith(buttonId).findViewById(buttonId).performClick();
        idle();
    }

    /**
     * The screen's field, set when one of its answers has arrived.
     */
    static Object field(Object screen, String name) {
        // Only fields declared on the screen's own class are found, not inherited ones. A missing
        // name becomes an AssertionError, so the test fails instead of skipping.
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first object whose field, read with getAsString, equals value, so a numeric id
     * such as 501 matches "501". Objects without the field are skipped, and null is returned when
     * none matches.
     */
    static JsonObject item(StubServer server, String collection, String field, String value) {
        for (JsonObject o : server.collection(collection)) {
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void projectShowsDetailsHouseTypesNewsStaffAndPhotos() {
        signIn(AGENT);
        NewHouseActivity house = openProject(SN);
        View root = house.getWindow().getDecorView();
        assertEquals("阳光新城", text(root, R.id.tv_house_name));
        assertEquals("均价8500元/㎡", text(root, R.id.tv_price));
        assertEquals("开盘时间：2024-05-01", text(root, R.id.tv_kaipan_time));
        // The banner, consult and staff lists are filled by separate answers, so the test waits
        // for all three together.
        waitFor(() -> rows(house, R.id.rv_banner) == 3 && rows(house, R.id.rv_consult) == 2 && rows(house, R.id.rv_about_people) == 2);
        // 在售 plus the two labels; the hidden C户型 is not offered.
        assertEquals(3, rows(house, R.id.rv_lable));
        waitFor(() -> rows(house, R.id.rv_house_type_explain) == 2);
        // The first house-type row is the "全部" entry, whose count covers both types.
        assertEquals("全部(2)", text(row(house, R.id.rv_houser_type, 0), R.id.item_huxing));
        assertEquals(View.GONE, house.findViewById(R.id.tv_toolbar_other).getVisibility());

        // The content dialog is a standard message dialog, so it is found through
        // android.R.id.message.
        click(house, R.id.tv_start_content);
        waitFor(() -> dialogWith(android.R.id.message) != null);
        assertTrue(text(dialogWith(android.R.id.message).getWindow().getDecorView(), android.R.id.message).contains("容积率：2.5"));
        // Dismissed so that later dialogWith lookups in this test cannot pick it up.
        dialogWith(android.R.id.message).dismiss();

        // The first banner photo opens the slideshow; follow takes the screen that started it and
        // returns the new SlideshowRoomActivity.
        row(house, R.id.rv_banner, 0).performClick();
        SlideshowRoomActivity slides = follow(house, SlideshowRoomActivity.class);
        ShowImagesViewPager pager = slides.findViewById(R.id.vp_images);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("效果图(2)", text(row(slides, R.id.id_title_recycle, 0), R.id.id_text_title));
    }

    @Test
    public void agentCollectsAndSharesAListedProject() {
        StubServer server = StubServer.get();
        signIn(AGENT);
        NewHouseActivity house = openProject(SN);
        assertEquals("收藏", text(house.getWindow().getDecorView(), R.id.tv_xiajia));
        // The collect state is asked for after the details; tap once its answer has come back.
        waitFor(() -> server.lastRequest("xinfang/details/houseStatus") != null);
        // lastRequest only shows that houseStatus was asked for. Idling for 300 ms of wall-clock
        // time lets its answer reach the screen before the tap.
        for (long settle = System.currentTimeMillis() + 300; System.currentTimeMillis() < settle; ) {
            idle();
        }
        // The first tap adds one collect entry holding the agent's mobile; the second tap empties
        // the collection again.
        click(house, R.id.ll_xiajia);
        waitForToast("收藏成功");
        assertEquals("已收藏", text(house.getWindow().getDecorView(), R.id.tv_xiajia));
        assertEquals(AGENT, server.collection("xinfang_collect").get(0).get("mobile").getAsString());
        click(house, R.id.ll_xiajia);
        waitForToast("已取消收藏");
        assertTrue(server.collection("xinfang_collect").isEmpty());

        click(house, R.id.ll_fenxiang);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // clickOnItem(0) picks the first share target. The shared UMWeb carries the project serial
        // in its URL and the house name as its title.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        UMWeb web = (UMWeb) ShareAction.getLastShared().getMedia();
        assertTrue(web.toUrl().endsWith("serial_number_quarters=" + SN));
        assertEquals("阳光新城", web.getTitle());
    }

    @Test
    public void managerDelistsAndListsAgainFromMoreActions() {
        StubServer server = StubServer.get();
        signIn(MANAGER);
        NewHouseActivity house = openProject(SN);
        // The manager gets the toolbar menu that the agent test sees as GONE.
        assertEquals(View.VISIBLE, house.findViewById(R.id.tv_toolbar_other).getVisibility());
        click(house, R.id.tv_toolbar_other);
        PopupWindow pup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's tv_xj label follows the listing state: 确认下架 while listed, 确认上架 once
        // delisted.
        assertEquals("确认下架", text(pup.getContentView(), R.id.tv_xj));
        pup.getContentView().findViewById(R.id.tv_xj).performClick();
        idle();
        // The popup closes itself before the btn_pos confirmation dialog opens.
        assertFalse(pup.isShowing());
        confirm(R.id.btn_pos);
        waitForToast("操作成功");
        // Delisting stores is_yincang as "1"; listing again sets it back to "0".
        assertEquals("1", item(server, "xinfang", "serial_number_quarters", SN).get("is_yincang").getAsString());

        click(house, R.id.tv_toolbar_other);
        // pup is not fetched again here, so this check relies on the screen showing the same popup
        // object on the second tap.
        assertEquals("确认上架", text(pup.getContentView(), R.id.tv_xj));
        pup.getContentView().findViewById(R.id.tv_xj).performClick();
        confirm(R.id.btn_pos);
        // No toast is awaited on this second round, so the test polls the stored value instead.
        waitFor(() -> "0".equals(item(server, "xinfang", "serial_number_quarters", SN).get("is_yincang").getAsString()));
    }

    @Test
    public void agentAddsAReportAndEditsItFromItsDetails() {
        StubServer server = StubServer.get();
        signIn(AGENT);
        NewHouseActivity house = openProject(SN);
        assertEquals("报备", text(house.getWindow().getDecorView(), R.id.tv_to_edit));
        click(house, R.id.ll_to_edit);
        NewHouseBaobeiListActivity list = follow(house, NewHouseBaobeiListActivity.class);
        // 有效 shows this agent's valid report only.
        waitFor(() -> rows(list, R.id.rv_daikan) == 1);
        // The agent's list is asked for with status "1"; the manager test expects "2".
        assertEquals("1", server.lastRequest("xinfang/bao_bei/list").params().get("status"));

        click(list, R.id.tv_submit);
        AddBaoebeiActivity add = follow(list, AddBaoebeiActivity.class);
        // The hint carries the project's valid days; waiting for it ensures the form has loaded
        // before the first submit.
        waitFor(() -> "报备有效期： 30天".equals(((TextView) add.findViewById(R.id.tv_baobei_time)).getHint().toString()));
        // Validation stops at the first problem: an empty name comes first, then a four-digit id
        // card number, while the 18-digit one passes.
        click(add, R.id.ll_commint);
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "孙女士");
        type(add, R.id.et_phone, "13900000099");
        type(add, R.id.et_card, "1502");
        click(add, R.id.ll_commint);
        assertEquals("请输入客户身份证号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_card, "150203199505051234");
        click(add, R.id.id_yixiang_ll);
        // Confirming the picker without scrolling takes its first option, A户型; the time picker
        // below is confirmed the same way.
        submitPicker();
        assertEquals("A户型", text(add.getWindow().getDecorView(), R.id.id_yixiang_tv));
        type(add, R.id.et_area, "118");
        click(add, R.id.id_time_ll);
        submitPicker();
        click(add, R.id.ll_commint);
        waitForToast("添加成功");
        JsonObject report = item(server, "xinfang_baobei", "name", "孙女士");
        assertEquals("阳光新城", report.get("house_name").getAsString());
        // The report records the signed-in agent's personnel serial, P20240001, and the project's
        // name.
        assertEquals("P20240001", report.get("personnel_serial_number").getAsString());

        // Row 0 is the existing report of 陈先生 (id 501), not the one just added, which is why the
        // details show that name.
        row(list, R.id.rv_daikan, 0).findViewById(R.id.tv_start_details).performClick();
        BaobeiDetailsActivity details = follow(list, BaobeiDetailsActivity.class);
        waitFor(() -> "陈先生".equals(text(details.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals("A户型", text(details.getWindow().getDecorView(), R.id.tv_huxing));
        click(details, R.id.tv_edit);
        AddBaoebeiActivity edit = follow(details, AddBaoebeiActivity.class);
        // Waiting for the prefilled house type shows the edit form has loaded the report before
        // the phone is changed.
        waitFor(() -> "A户型".equals(text(edit.getWindow().getDecorView(), R.id.id_yixiang_tv)));
        assertEquals("150203199001011234", text(edit.getWindow().getDecorView(), R.id.et_card));
        type(edit, R.id.et_phone, "13900000022");
        click(edit, R.id.ll_commint);
        waitForToast("编辑成功");
        assertEquals("13900000022", item(server, "xinfang_baobei", "id", "501").get("mobile").getAsString());
    }

    @Test
    public void managerSeesAllReportsAndSetsTheValidDays() {
        StubServer server = StubServer.get();
        signIn(MANAGER);
        // The list is opened directly with its two extras, without the project screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseBaobeiListActivity.class)
                .putExtra("serial_number_quarters", SN).putExtra("houseName", "阳光新城");
        NewHouseBaobeiListActivity list = start(NewHouseBaobeiListActivity.class, intent);
        // A manager cannot add reports, so tv_submit is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.tv_submit).getVisibility());
        waitFor(() -> server.lastRequest("xinfang/bao_bei/list") != null);
        assertEquals("2", server.lastRequest("xinfang/bao_bei/list").params().get("status"));

        click(list, R.id.tv_toolbar_other);
        Dialog dialog = dialogWith(R.id.et_number);
        ((TextView) dialog.findViewById(R.id.et_number)).setText("");
        confirm(R.id.btn_pos);
        assertEquals("请输入天数", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_number)).setText("45");
        confirm(R.id.btn_pos);
        waitForToast("设置成功");
        assertEquals("45", item(server, "xinfang", "serial_number_quarters", SN).get("baobei_day").getAsString());
    }

    @Test
    public void managerFiltersRemovesAndAddsMaintainers() {
        StubServer server = StubServer.get();
        signIn(MANAGER);
        NewHouseActivity house = openProject(SN);
        click(house, R.id.tv_toolbar_other);
        PopupWindow pup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pup.getContentView().findViewById(R.id.tv_bcxx).performClick();
        // Robolectric only records the started intent; the test builds the maintainer screen from
        // it and runs it through setup.
        Intent next = shadowOf(house).getNextStartedActivity();
        assertEquals(GuanlianNewHousePeoeleActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<GuanlianNewHousePeoeleActivity> controller = Robolectric.buildActivity(GuanlianNewHousePeoeleActivity.class, next).setup();
        GuanlianNewHousePeoeleActivity people = controller.get();
        // mWindowType is waited for as well, because the store drop-down needs those options
        // before it can be opened.
        waitFor(() -> rows(people, R.id.rv_weihuren) == 2 && field(people, "mWindowType") != null);

        click(people, R.id.ll_drop1);
        PopupWindow stores = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The second option of the store filter is chosen and confirmed, which narrows the list to
        // one maintainer.
        row((RecyclerView) stores.getContentView().findViewById(R.id.rv_house_genjin_saixuan), 1).performClick();
        stores.getContentView().findViewById(R.id.id_true_other).performClick();
        waitFor(() -> rows(people, R.id.rv_weihuren) == 1);
        assertEquals("张丽", text(row(people, R.id.rv_weihuren, 0), R.id.tv_name));
        row(people, R.id.rv_weihuren, 0).findViewById(R.id.iv_del).performClick();
        confirm(R.id.btn_pos);
        waitForToast("删除成功");
        // After one deletion, one maintainer is left in xinfang_weihuren.
        assertEquals(1, server.collection("xinfang_weihuren").size());

        click(people, R.id.tv_submit);
        ChangeNewHouseWeihurenActivity add = follow(people, ChangeNewHouseWeihurenActivity.class);
        waitFor(() -> rows(add, R.id.rv_faburen) == 2);
        // The first store opens with its staff; tick 李建国, then open the second store and tick 赵强.
        RecyclerView first = row(add, R.id.rv_faburen, 0).findViewById(R.id.rv_weihuren);
        row(first, 1).performClick();
        // Tapping the second store expands it; its nested list is looked up only after the tap so
        // it is bound.
        row(add, R.id.rv_faburen, 1).performClick();
        RecyclerView second = row(add, R.id.rv_faburen, 1).findViewById(R.id.rv_weihuren);
        row(second, 1).performClick();
        click(add, R.id.tv_submit);
        waitForToast("添加成功");
        // The add screen finishes itself after a successful save.
        assertTrue(add.isFinishing());
        assertNotNull(item(server, "xinfang_weihuren", "personnel_serial_number", "P20240002"));
        // Each new maintainer is stored with the name of the store it was picked from.
        assertEquals("建设路店", item(server, "xinfang_weihuren", "personnel_serial_number", "P20240004").get("store_name").getAsString());
    }

    @Test
    public void aStoreWithoutStaffDoesNotStopAddingMaintainers() {
        StubServer server = StubServer.get();
        signIn(MANAGER);
        JsonObject empty = new JsonObject();
        // A store whose personnel is JSON null is added to "stores", so three stores are listed
        // instead of two.
        empty.addProperty("store_serial_number", "ST20240009");
        empty.addProperty("store_name", "新开店");
        empty.add("personnel", JsonNull.INSTANCE);
        server.collection("stores").add(empty);
        ChangeNewHouseWeihurenActivity add = start(ChangeNewHouseWeihurenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeNewHouseWeihurenActivity.class).putExtra("serial_number_quarters", SN));
        waitFor(() -> rows(add, R.id.rv_faburen) == 3);
        // Only the second person of the first store is ticked; saving must still succeed with the
        // staffless store present.
        row((RecyclerView) row(add, R.id.rv_faburen, 0).findViewById(R.id.rv_weihuren), 1).performClick();
        click(add, R.id.tv_submit);
        waitForToast("添加成功");
        assertNotNull(item(server, "xinfang_weihuren", "personnel_serial_number", "P20240002"));
    }

    @Test
    public void ownerSeesTheReasonOfARejectedProject() {
        signIn(AGENT);
        // XF20240002 is a rejected project of this agent, so the actions change to 查看原因 and 编辑 and
        // sharing is hidden.
        NewHouseActivity house = openProject("XF20240002");
        assertEquals("查看原因", text(house.getWindow().getDecorView(), R.id.tv_xiajia));
        assertEquals("编辑", text(house.getWindow().getDecorView(), R.id.tv_to_edit));
        assertEquals(View.GONE, house.findViewById(R.id.ll_fenxiang).getVisibility());
        click(house, R.id.ll_xiajia);
        // The reason dialog shows its text in txt_msg inside lLayout_bg rather than in the
        // standard message view.
        assertEquals("主图不清晰，请重新上传", text(dialogWith(R.id.txt_msg).findViewById(R.id.lLayout_bg), R.id.txt_msg));
    }
}
