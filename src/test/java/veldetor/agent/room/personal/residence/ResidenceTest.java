/*
 * Robolectric tests cover office buildings from MainActivity onward: the office page of the houses
 * tab and its details, the more menu for delisting and staff, editing through three steps,
 * publishing a new office, and the my-offices entry. signedIn signs in, keeps StubServer.get() in
 * the server field and starts MainActivity. Because item reads that field, every test must sign in
 * first. Local helpers lay screens out at 480 x 4000, confirm dialogs by title or by a "submit"
 * tag, and tap a row until its picker appears. tearDown clears the observers that the screens
 * register on GlobalObserverHelper's static observables, so they do not carry over into the next
 * test.
 */
package veldetor.agent.room.personal.residence;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.pushhouse.ObtainHouseNameActivity;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.UploadImgGoupBean;
import veldetor.agent.room.personal.ui.activity.rent_house.ResidenceGenjinListActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseFacilityBean;
import veldetor.agent.room.personal.ui.activity.second_house.ResidenceChangeWeihurenActivity;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.ui.fragment.residence.MyResidenceActivity;
import veldetor.agent.room.personal.ui.fragment.residence.add_residence.AddResidenceEssentialInformationActivity;
import veldetor.agent.room.personal.ui.fragment.residence.add_residence.AddResidenceEssentialInformationMoreActivity;
import veldetor.agent.room.personal.ui.fragment.residence.add_residence.PushResidenceHouseActivity3;
import veldetor.agent.room.personal.ui.fragment.residence.add_residence.RelationActivity;
import veldetor.agent.room.personal.ui.fragment.residence.add_residence.ResidenceMessageActivity;
import veldetor.agent.room.personal.ui.fragment.residence.details.ResidenceDetailsActivity;
import veldetor.agent.room.personal.ui.fragment.wode.WodeFragment2;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.PhotographDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.MANAGER;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;

/**
 * Office buildings from the app's start: the office page of the houses tab and its details, the
 * more menu (shelf, staff), editing and publishing in three steps, and my offices.
 */
@RunWith(RobolectricTestRunner.class)
public class ResidenceTest {

    /**
     * Set only by signedIn (details calls it too). item relies on it being set.
     */
    private StubServer server;

    @After
    public void tearDown() {
        // These observables are static and outlive the activities, so observers added by one
        // test's screens would otherwise still be notified in later tests.
        GlobalObserverHelper.residence_house.deleteObservers();
        GlobalObserverHelper.residence_list.deleteObservers();
        GlobalObserverHelper.residence_weihuren.deleteObservers();
    }

    private MainActivity signedIn(String mobile) {
        Harness.signIn(mobile);
        server = StubServer.get();
        return start(MainActivity.class);
    }

    /** The details screen as the chat's house card opens it. */
    private ResidenceDetailsActivity details(String mobile, String serial) {
        // MainActivity is started too, but the details screen is then started on its own with just
        // the serial.
        signedIn(mobile);
        ResidenceDetailsActivity details = start(ResidenceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResidenceDetailsActivity.class).putExtra("serial_number", serial));
        // A non-empty title marks that the details request has answered.
        waitFor(() -> !text(details, R.id.tv_residence_title).isEmpty());
        return details;
    }

    private static String text(Activity activity, int id) {
        return Harness.text(activity.getWindow().getDecorView(), id);
    }

    private static void layout(View root) {
        // A fixed 480 x 4000 px pass, tall enough for long detail pages, so lists create the view
        // holders that row and pickCategory look up.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
    }

    private static int rows(RecyclerView list) {
        // Returns -1 while the list has no adapter, so waits such as rows(x) == 3 keep polling
        // instead of throwing.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static View row(RecyclerView list, int position) {
        layout(list.getRootView());
        // findViewHolderForAdapterPosition returns null for a position that was not laid out,
        // which would make itemView throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private JsonObject item(String collection, String field, String value) {
        for (JsonObject i : server.collection(collection)) {
            // Records that lack the field are skipped. The first match is returned, or null if
            // there is none.
            if (i.has(field) && value.equals(i.get(field).getAsString())) {
                return i;
            }
        }
        return null;
    }

    /** Confirms the shown TakeOrderDialog with this title. */
    private static void confirm(String title) {
        // getShownDialogs also lists dialogs that have since been dismissed, so only showing
        // dialogs are checked. The first one whose txt_title text matches gets its btn_pos
        // clicked.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View titleView = d.isShowing() ? d.findViewById(R.id.txt_title) : null;
            if (titleView != null && title.equals(((TextView) titleView).getText().toString())) {
                d.findViewById(R.id.btn_pos).performClick();
                idle();
                return;
            }
        }
        // Fails the test at once when no dialog with that title is showing.
        throw new AssertionError("no dialog " + title);
    }

    private static void submitPicker() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Confirms the first showing dialog that has a "submit"-tagged view, keeping whatever
            // the picker has preselected.
            View submit = d.isShowing() ? d.getWindow().getDecorView().findViewWithTag("submit") : null;
            if (submit != null) {
                submit.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no picker");
    }

    /** Picks a row of the shown category picker and confirms it. */
    /** Taps the row until its picker shows: the pickers open once their options have arrived. */
    private static void open(Activity screen, int id) {
        // Unlike the rental helper, any showing dialog ends the wait, whatever it contains.
        waitFor(() -> {
            click(screen, id);
            return ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing);
        });
    }

    private static void pickCategory(int position) {
        // The picker dialog is laid out so its rows exist. The tapped row marks the choice, and
        // the determine button applies it.
        Dialog picker = Harness.dialog(Dialog.class);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        layout(list.getRootView());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        picker.findViewById(R.id.determine).performClick();
        idle();
    }

    private static PopupWindow more(Activity details) {
        click(details, R.id.tv_toolbar_other);
        // The more menu is a PopupWindow, taken as the latest one the application shadow recorded
        // after the toolbar click.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void officeRowOpensItsDetails() {
        MainActivity main = signedIn(MANAGER);
        click(main, R.id.tab_house);
        ViewPager pager = main.findViewById(R.id.vp_house_list);
        // The office page is index 3 of the houses pager. Its fragment comes from the pager's
        // FragmentAdapter, and its list is found inside that fragment's view.
        pager.setCurrentItem(3);
        idle();
        RecyclerView offices = ((FragmentAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.id_room_recycle);
        waitFor(() -> rows(offices) == 3);
        // Tapping the first office starts its details screen, which follow picks up from
        // MainActivity.
        row(offices, 0).performClick();
        ResidenceDetailsActivity details = follow(main, ResidenceDetailsActivity.class);
        waitFor(() -> "望京SOHO 整层招租".equals(text(details, R.id.tv_residence_title)));
        assertEquals("8元/㎡/天", text(details, R.id.day_rent_money));
        assertEquals("28.8万元/月", text(details, R.id.month_rent_money));
        assertEquals("12/30", text(details, R.id.residence_floor));
        assertEquals("甲级写字楼", text(details, R.id.residence_category));
        assertEquals("望京SOHO", text(details, R.id.tv_loaction));
        assertTrue(text(details, R.id.tv_msg).startsWith("房屋介绍\n       整层招租，南向采光\n配套设施"));
        assertEquals("120", text(details, R.id.workstation_number));
        RecyclerView facilities = details.findViewById(R.id.id_house_facility);
        // Counts the facilities whose isSelector is 1. Three of them are selected for this office.
        int picked = 0;
        for (Object f : ((BaseQuickAdapter<?, ?>) facilities.getAdapter()).getData()) {
            picked += ((RentHouseFacilityBean) f).getIsSelector() == 1 ? 1 : 0;
        }
        assertEquals(3, picked);
        // Banner, related staff and the follow-up block load through separate requests, so all
        // three are awaited together.
        waitFor(() -> rows(details.findViewById(R.id.rv_banner)) == 3 && rows(details.findViewById(R.id.rv_related_personnel)) == 1
                && details.findViewById(R.id.ll_genjinjilu).getVisibility() == View.VISIBLE);
        assertEquals("跟进方式：电话", text(details, R.id.tv_gengjin_fangshi));
        assertEquals("张丽", text(details, R.id.tv_name));
        // The MapView is the first child of the id_mapview container. Its centre longitude is
        // compared with a tolerance of 1e-6.
        MapView map = (MapView) ((ViewGroup) details.findViewById(R.id.id_mapview)).getChildAt(0);
        assertEquals(116.481, map.getMap().getMapStatus().target.longitude, 1e-6);
        assertEquals("暂无相关信息", text(details, R.id.id_msg));
        // For the signed-in manager, the more button is shown and the favourites entry is hidden.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_toolbar_other).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_shouchang).getVisibility());

        click(details, R.id.tv_genjin_start);
        // The follow-up list receives the building name shown in tv_loaction as hosue_name, not
        // the listing title.
        assertEquals("望京SOHO", follow(details, ResidenceGenjinListActivity.class).getIntent().getStringExtra("hosue_name"));
        click(details, R.id.ll_fenxiang);
        AlertDialog board = Harness.dialog(AlertDialog.class);
        // Picks the first entry of the share board, then idles so the share call runs.
        board.getListView().performItemClick(null, 0, 0);
        idle();
        ShareAction shared = ShareAction.getLastShared();
        assertEquals("望京SOHO 整层招租", shared.getMedia().getTitle());
        // The shared media keeps the listing title, and its URL ends with the office route
        // carrying this serial.
        assertTrue(shared.getMedia().toUrl().endsWith("office_building?serial_number=XZL20240001"));
    }

    @Test
    public void moreMenuDelistsAndRelists() {
        ResidenceDetailsActivity details = details(MANAGER, "XZL20240001");
        PopupWindow more = more(details);
        // While the office is listed, the menu item reads as the delist action, and its
        // confirmation dialog has the same title.
        assertEquals("确认下架", Harness.text(more.getContentView(), R.id.tv_xj));
        more.getContentView().findViewById(R.id.tv_xj).performClick();
        confirm("确认下架");
        waitForToast("操作成功");
        // After confirming, the stored status becomes "9".
        assertEquals("9", item("offices", "serial_number", "XZL20240001").get("status").getAsString());
        // The menu is opened again. The same item now toggles the other way, confirmed through the
        // relist title, and the status returns to "0".
        more(details).getContentView().findViewById(R.id.tv_xj).performClick();
        confirm("确认上架");
        waitFor(() -> "0".equals(item("offices", "serial_number", "XZL20240001").get("status").getAsString()));
    }

    @Test
    public void staffOfAnOfficeAreListedRemovedAndAdded() {
        ResidenceDetailsActivity details = details(AGENT, "XZL20240101");
        more(details).getContentView().findViewById(R.id.tv_glry).performClick();
        // The staff item starts RelationActivity for a result with request code 28. Robolectric
        // does not launch it, so the test starts it with the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(28, request.requestCode);
        RelationActivity relation = start(RelationActivity.class, request.intent);
        RecyclerView staff = relation.findViewById(R.id.rv_weihuren);
        waitFor(() -> rows(staff) == 2);
        // Removes the second maintainer after the removal confirmation, and its server record
        // disappears.
        row(staff, 1).findViewById(R.id.iv_del).performClick();
        confirm("确认移除维护人");
        waitFor(() -> rows(staff) == 1);
        assertNull(item("office_maintainers", "personnel_serial_number", "P20240004"));

        click(relation, R.id.tv_submit);
        ResidenceChangeWeihurenActivity add = follow(relation, ResidenceChangeWeihurenActivity.class);
        RecyclerView agents = add.findViewById(R.id.rv_faburen);
        // P20240003, still a maintainer, is left out.
        waitFor(() -> rows(agents) == 7);
        // The third candidate is the maintainer just removed. Submitting adds it back, and the
        // relation list returns to two rows.
        row(agents, 2).performClick();
        click(add, R.id.tv_submit);
        waitFor(() -> rows(staff) == 2);
        assertEquals("XZL20240101", item("office_maintainers", "personnel_serial_number", "P20240004").get("house_serial_number").getAsString());
        Harness.close(relation);
        // Closing RelationActivity must leave no observer on residence_weihuren.
        assertEquals(0, GlobalObserverHelper.residence_weihuren.countObservers());
    }

    @Test
    public void editAnOfficeThroughTheThreeSteps() {
        ResidenceDetailsActivity details = details(AGENT, "XZL20240101");
        // This office belongs to the signed-in agent, so the bottom action is the edit entry
        // rather than favourites.
        assertEquals("编辑跟进记录", text(details, R.id.tv_shouchang));
        click(details, R.id.ll_to_edit);
        // Editing starts step 1 only after a request answers, so the test waits for a started
        // intent before following it.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        AddResidenceEssentialInformationActivity step1 = follow(details, AddResidenceEssentialInformationActivity.class);
        assertEquals("编辑房源", text(step1, R.id.toolbar_title));
        // Step 1 is prefilled from the stored office: the city text, the building name and the
        // area.
        assertEquals("内蒙古自治区 包头市 九原区", text(step1, R.id.tv_city));
        assertEquals("金融港大厦", text(step1, R.id.tv_house_name));
        assertEquals("210", text(step1, R.id.et_area));
        click(step1, R.id.tv_next);
        AddResidenceEssentialInformationMoreActivity step2 = follow(step1, AddResidenceEssentialInformationMoreActivity.class);
        assertEquals("金融港 精装小户型", text(step2, R.id.et_title));
        assertEquals("近地铁", text(step2, R.id.tv_lable));
        // Only the daily price changes. The update request still sends the stored location,
        // facilities and image ids, as the asserts below check.
        type(step2, R.id.et_price, "5");
        click(step2, R.id.tv_next);
        PushResidenceHouseActivity3 step3 = follow(step2, PushResidenceHouseActivity3.class);
        click(step3, R.id.ll_commint);
        waitForToast("编辑成功");
        JsonObject office = item("offices", "serial_number", "XZL20240101");
        assertEquals("5", office.get("rent_daily").getAsString());
        Map<String, String> sent = server.lastRequest("office_building/publish/update").params();
        assertEquals("bd0001", sent.get("xiaoqu_uid"));
        assertEquals("40.6013", sent.get("lat"));
        assertEquals("宽带,电梯", sent.get("facilities"));
        // image_ids is a JSON text, so the check only looks for each quoted id.
        assertTrue(sent.get("image_ids").contains("\"9001\"") && sent.get("image_ids").contains("\"9002\""));
        assertTrue(step3.isFinishing());
    }

    @Test
    public void publishAnOfficeFromTheHousesTab() throws IOException {
        MainActivity main = signedIn(MANAGER);
        click(main, R.id.tab_house);
        click(main, R.id.img_add_house);
        // The add pop-up's tv_xzl option chooses an office and starts step 1.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_xzl).performClick();
        idle();
        AddResidenceEssentialInformationActivity step1 = follow(main, AddResidenceEssentialInformationActivity.class);
        click(step1, R.id.tv_next);
        // With nothing filled in, next asks for the city first, and the building search also
        // refuses until a city is chosen.
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
        click(step1, R.id.ll_house_name);
        assertEquals("请先选择所在城市", ShadowToast.getTextOfLatestToast());
        // The city list and the attribute list load in the background, and the pickers stay empty
        // until both have answered.
        waitFor(() -> server.lastRequest("common/region/cityList") != null && server.lastRequest("common/attr_list/houseAttr") != null);
        open(step1, R.id.ll_city);
        // Confirms the city picker with its preselected entry.
        submitPicker();
        click(step1, R.id.ll_house_name);
        ObtainHouseNameActivity search = follow(step1, ObtainHouseNameActivity.class);
        type(search, R.id.id_et_seek, "阳光");
        RecyclerView found = search.findViewById(R.id.id_obtain_house_recycle);
        waitFor(() -> rows(found) == 1);
        row(found, 0).performClick();
        // The search screen sets a result but is not run as a real child, so its result intent is
        // fed back into step 1 by hand.
        shadowOf(step1).receiveResult(search.getIntent(), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        type(step1, R.id.et_area, "300");
        open(step1, R.id.ll_category);
        // The second category entry yields the label checked on the next line.
        pickCategory(1);
        assertEquals("乙级写字楼", text(step1, R.id.tv_category));
        click(step1, R.id.tv_next);

        AddResidenceEssentialInformationMoreActivity step2 = follow(step1, AddResidenceEssentialInformationMoreActivity.class);
        click(step2, R.id.tv_next);
        assertEquals("请输入房源标题", ShadowToast.getTextOfLatestToast());
        type(step2, R.id.et_title, "阳光大厦 整层");
        type(step2, R.id.et_price, "6");
        // Step 2 requests the attribute list again, so its picker is ready only after the second
        // request.
        waitFor(() -> server.requests().stream().filter(r -> r.path().equals("common/attr_list/houseAttr")).count() == 2);
        open(step2, R.id.ll_lable);
        pickCategory(0);
        assertEquals("近地铁", text(step2, R.id.tv_lable));
        // The sixth facility row is the single facility that the add request sends.
        row(step2.findViewById(R.id.rv_facility), 5).performClick();
        click(step2, R.id.ll_fwjs);
        ResidenceMessageActivity message = follow(step2, ResidenceMessageActivity.class);
        click(message, R.id.btn_login);
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        type(message, R.id.highlights, "整层南向");
        // The counter shows the typed length over the 500 limit: four characters give 4/500.
        assertEquals("4/500", text(message, R.id.highlights_num));
        click(message, R.id.btn_login);
        // As with the search screen, the description screen's result is handed to step 2 directly.
        shadowOf(step2).receiveResult(message.getIntent(), Activity.RESULT_OK, shadowOf(message).getResultIntent());
        click(step2, R.id.tv_next);

        PushResidenceHouseActivity3 step3 = follow(step2, PushResidenceHouseActivity3.class);
        click(step3, R.id.ll_commint);
        // Step 3 refuses to submit until the main group has a picture.
        assertEquals("必须上传主图", ShadowToast.getTextOfLatestToast());
        RecyclerView groups = step3.findViewById(R.id.id_img_recycle);
        layout(step3.getWindow().getDecorView());
        // The first cell of the first image group opens the PhotographDialog, and tv_second starts
        // the album picker.
        RecyclerView mainGroup = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_group_img);
        mainGroup.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img).performClick();
        Harness.dialog(PhotographDialog.class).findViewById(R.id.tv_second).performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "office.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 2048-byte file of zeros is enough to run the upload.
            out.write(new byte[2048]);
        }
        // The image count before the upload gives the index of the new image record in the server
        // collection.
        int images = server.collection("images").size();
        shadowOf(step3).receiveResult(shadowOf(step3).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits until the server has stored the upload and the first small image of the main group
        // has received its id. Submitting earlier would send an image without an id.
        waitFor(() -> server.collection("images").size() == images + 1
                && !((UploadImgGoupBean) ((BaseQuickAdapter<?, ?>) groups.getAdapter()).getData().get(0)).getmImgSmall().get(0).getId().isEmpty());
        click(step3, R.id.ll_commint);
        waitFor(() -> item("offices", "house_title", "阳光大厦 整层") != null);
        Map<String, String> sent = server.lastRequest("office_building/publish/add").params();
        assertEquals("xq001", sent.get("xiaoqu_uid"));
        assertEquals("150203", sent.get("district_id"));
        assertEquals("乙级写字楼", sent.get("building_type"));
        assertEquals("近地铁", sent.get("tags"));
        assertEquals("中央空调", sent.get("facilities"));
        assertEquals("整层南向", sent.get("highlight"));
        String image = server.collection("images").get(images).get("id").getAsString();
        // image_ids is a JSON array with one entry: the new image's id and type "0".
        assertEquals("[{\"id\":\"" + image + "\",\"type\":\"0\"}]", sent.get("image_ids"));
        waitFor(step3::isFinishing);

        // Its details show the monthly rent, and editing it shows its city and opens step 3 with its picture.
        String serial = item("offices", "house_title", "阳光大厦 整层").get("serial_number").getAsString();
        ResidenceDetailsActivity details = start(ResidenceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResidenceDetailsActivity.class).putExtra("serial_number", serial));
        // The monthly rent is consistent with daily price times area times 30: 6 x 300 x 30 =
        // 54000, shown as 5.4万元/月.
        waitFor(() -> "5.4万元/月".equals(text(details, R.id.month_rent_money)));
        click(details, R.id.ll_to_edit);
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        AddResidenceEssentialInformationActivity edit1 = follow(details, AddResidenceEssentialInformationActivity.class);
        // The city text is rebuilt from the stored office, so it differs from the office edited in
        // the earlier test.
        assertEquals("内蒙古自治区 包头市 昆都仑区", text(edit1, R.id.tv_city));
        click(edit1, R.id.tv_next);
        AddResidenceEssentialInformationMoreActivity edit2 = follow(edit1, AddResidenceEssentialInformationMoreActivity.class);
        click(edit2, R.id.tv_next);
        RecyclerView pictures = follow(edit2, PushResidenceHouseActivity3.class).findViewById(R.id.id_img_recycle);
        // Step 3 of the edit shows the uploaded picture, identified by the image id recorded
        // above.
        assertEquals(image, ((UploadImgGoupBean) ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData().get(0)).getmImgSmall().get(0).getId());
    }

    @Test
    public void myOfficesOpenFromTheMeTab() {
        MainActivity main = signedIn(AGENT);
        click(main, R.id.tab_wode);
        // The me tab's fragment is found by type among the fragment manager's fragments, and its
        // my_residence entry is clicked.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WodeFragment2) {
                f.getView().findViewById(R.id.my_residence).performClick();
            }
        }
        assertEquals("我的写字楼", text(follow(main, MyResidenceActivity.class), R.id.toolbar_title));
    }
}
