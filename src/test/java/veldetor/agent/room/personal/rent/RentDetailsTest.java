/*
 * Robolectric tests for the rental details screen and the three-step rental publishing wizard, run
 * against the StubServer through the Harness helpers. details opens a rental and waits until it is
 * bound, more reaches the toolbar's popup menu, and opened follows whichever screen a click
 * started. The publishing tests go step 1 → step 2 → step 3, and each step's fields carry forward
 * to the next. Edits then return to the details screen, which is checked again. After every test,
 * the settle step from RentStaffTest is run.
 */
package veldetor.agent.room.personal.rent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.Settle;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.gonfangchi.ZuGonfangchiBiliActivity;
import veldetor.agent.room.personal.ui.activity.push_rent_house.PushRentHouseActivity1;
import veldetor.agent.room.personal.ui.activity.push_rent_house.PushRentHouseActivity2;
import veldetor.agent.room.personal.ui.activity.push_rent_house.PushRentHouseActivity3;
import veldetor.agent.room.personal.ui.activity.pushhouse.ObtainHouseNameActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.AddRentOwnerActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.RentGenjinListActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.RentHouseDetails;
import veldetor.agent.room.personal.ui.activity.rent_house.RentHouseGuanlianPeoeleActivity;
import veldetor.agent.room.personal.ui.activity.second_house.AllRentHouseStateActitity;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.view.PhotographDialog;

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
import static veldetor.agent.room.personal.rent.RentFollowupTest.open;
import static veldetor.agent.room.personal.rent.RentFollowupTest.photo;
import static veldetor.agent.room.personal.rent.RentFollowupTest.pick;
import static veldetor.agent.room.personal.rent.RentStaffTest.count;
import static veldetor.agent.room.personal.rent.RentStaffTest.row;

/**
 * The rental details and the three publishing steps, started as their callers start them.
 */
@RunWith(RobolectricTestRunner.class)
public class RentDetailsTest {

    /**
     * Reuses RentStaffTest's after-test settle step, so this class ends its tests the same way
     * that class does.
     */
    @After
    public void settle() throws InterruptedException {
        new RentStaffTest().settle();
    }

    /**
     * Starts the details screen for a serial number. It returns only once the title is non-empty,
     * meaning the detail response has been bound to the views.
     */
    static RentHouseDetails details(String serial) {
        RentHouseDetails details = start(RentHouseDetails.class, new Intent(RuntimeEnvironment.getApplication(), RentHouseDetails.class)
                .putExtra("serial_number", serial));
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_house_title).length() > 0);
        return details;
    }

    static View more(RentHouseDetails details) throws Exception {
        click(details, R.id.tv_toolbar_other);
        // The toolbar click creates the popup and keeps it in the private field
        // pupRentHouseOperation. The field is read by reflection to reach the menu items. Each
        // call clicks again, so the popup is current.
        java.lang.reflect.Field f = RentHouseDetails.class.getDeclaredField("pupRentHouseOperation");
        f.setAccessible(true);
        return ((PopupWindow) f.get(details)).getContentView();
    }

    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Runs the main looper first, so that a start the click posted has happened before follow
        // looks for it.
        Harness.idle();
        return follow(from, type);
    }

    @Test
    public void detailsShowTheRentalAndReachItsScreens() throws Exception {
        StubServer server = Harness.server();
        Harness.signIn(Harness.AGENT);
        RentHouseDetails details = details(RentStaffTest.RENTAL);
        View root = details.getWindow().getDecorView();
        // Price, payment type, layout, floor and stairs-per-unit ratio are formatted from the
        // stub's record for RENTAL, for example "2800元/月" and "中层/18层".
        assertEquals("2800元/月", text(root, R.id.id_selling_price));
        assertEquals("押一付三", text(root, R.id.tv_selling_type));
        assertEquals("2室1厅1卫", text(root, R.id.id_hall_room));
        assertEquals("中层/18层", text(root, R.id.id_house_floor));
        assertEquals("1梯2户", text(root, R.id.id_tihubili));
        assertEquals("编辑跟进记录", text(root, R.id.tv_shouchang));
        // The follow-up count and section arrive in a separate request, so the test waits for a
        // count of "3" and for the section to be visible.
        waitFor(() -> "3".equals(text(root, R.id.tv_zon_num)) && root.findViewById(R.id.ll_genjinjilu).getVisibility() == View.VISIBLE);
        assertEquals("跟进方式：实勘", text(root, R.id.tv_gengjin_fangshi));
        // Facility row 0 is marked as present and row 4 is not, matching the rental's facility
        // list.
        assertTrue(row(root, R.id.id_house_facility, 0).findViewById(R.id.id_facility_img).isSelected());
        assertTrue(!row(root, R.id.id_house_facility, 4).findViewById(R.id.id_facility_img).isSelected());
        waitFor(() -> count((RecyclerView) root.findViewById(R.id.rv_banner)) == 2);

        more(details).findViewById(R.id.tv_glry).performClick();
        assertEquals(RentStaffTest.RENTAL, opened(details, RentHouseGuanlianPeoeleActivity.class).getSerial_number());
        more(details).findViewById(R.id.tv_yzxx).performClick();
        opened(details, AddRentOwnerActivity.class);
        click(details, R.id.tv_genjin_start);
        opened(details, RentGenjinListActivity.class);
        click(details, R.id.tv_fangwudontai_start);
        opened(details, AllRentHouseStateActitity.class);
        click(details, R.id.iv_fab);
        // The floating button opens the commission-ratio screen for a result, not as a plain
        // start.
        assertEquals(ZuGonfangchiBiliActivity.class.getName(), shadowOf(details).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The first tv_xj toggle sets status to 9. The second, also confirmed, sets it back to 0.
        more(details).findViewById(R.id.tv_xj).performClick();
        RentStaffTest.confirmDialog();
        waitForToast("操作成功");
        assertEquals(9, RentStaffTest.rental(server).get("status").getAsInt());
        more(details).findViewById(R.id.tv_xj).performClick();
        RentStaffTest.confirmDialog();
        waitFor(() -> RentStaffTest.rental(server).get("status").getAsInt() == 0);

        // The last opened share is captured first, so the wait below can tell when a new share
        // panel has opened.
        ShareAction earlier = ShareAction.getLastOpened();
        click(details, R.id.ll_fenxiang);
        waitFor(() -> ShareAction.getLastOpened() != earlier);
        // The share settings are fetched with type "zufang_details".
        assertEquals("zufang_details", server.lastRequest("fenxiang/setting/info").params().get("type"));
    }

    @Test
    public void anotherAgentsRentalIsCollectedAndUncollected() {
        StubServer server = Harness.server();
        Harness.signIn(Harness.AGENT);
        // ZF20240002 belongs to another agent. The collect button is offered, and the commission
        // button is hidden.
        RentHouseDetails details = details("ZF20240002");
        View root = details.getWindow().getDecorView();
        // The button shows the house's collected state once that answer is in.
        waitFor(() -> server.lastRequest("zufang/house_rent_details/houseStatus") != null);
        // Waits until pending work is quiet, and then idles, so that the collect state from
        // houseStatus has been applied before the label is read.
        waitFor(Settle::quiet);
        Harness.idle();
        assertEquals("收藏", text(root, R.id.tv_shouchang));
        assertEquals(View.GONE, root.findViewById(R.id.iv_fab).getVisibility());
        click(details, R.id.ll_shouchang);
        waitForToast("收藏成功");
        assertEquals("已收藏", text(root, R.id.tv_shouchang));
        // Collecting adds one record to house_collects.
        assertEquals(1, server.collection("house_collects").size());

        // Reopening the rental shows the collected state read back from the stub. Uncollecting
        // then removes the record.
        details = details("ZF20240002");
        View again = details.getWindow().getDecorView();
        waitFor(() -> "已收藏".equals(text(again, R.id.tv_shouchang)));
        click(details, R.id.ll_shouchang);
        waitForToast("已取消收藏");
        assertEquals(0, server.collection("house_collects").size());
    }

    @Test
    public void rentalIsPublishedInThreeSteps() throws Exception {
        StubServer server = Harness.server();
        Harness.signIn(Harness.AGENT);
        // The house list stores an empty draft before it opens the first step.
        SharedPreUtils.getInstance(RuntimeEnvironment.getApplication()).saveHouseRent("{}");
        PushRentHouseActivity1 step1 = start(PushRentHouseActivity1.class);
        assertEquals("发布房源", text(step1.getWindow().getDecorView(), R.id.toolbar_title));
        // Step 1 checks the region first, so a blank form reports the missing region.
        click(step1, R.id.tv_next);
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());
        open(step1, R.id.ll_quyu);
        // The region picker has three levels: province, city and district. Each pick(0) takes the
        // first entry.
        pick(0);
        pick(0);
        pick(0);
        assertEquals("内蒙古自治区 包头市 昆都仑区", text(step1.getWindow().getDecorView(), R.id.tv_quyu));

        click(step1, R.id.ll_xiaoqu);
        // The residential-area search is started for a result. It is built from that intent, and
        // its result is delivered back by hand.
        Intent search = shadowOf(step1).getNextStartedActivityForResult().intent;
        ObtainHouseNameActivity xiaoqu = start(ObtainHouseNameActivity.class, search);
        // Searching "阳光" returns exactly one area, "阳光花园", which is chosen and returned to step 1.
        type(xiaoqu, R.id.id_et_seek, "阳光");
        RecyclerView found = xiaoqu.findViewById(R.id.id_obtain_house_recycle);
        waitFor(() -> count(found) == 1);
        row(xiaoqu.getWindow().getDecorView(), R.id.id_obtain_house_recycle, 0).performClick();
        shadowOf(step1).receiveResult(search, Activity.RESULT_OK, shadowOf(xiaoqu).getResultIntent());
        assertEquals("阳光花园", text(step1.getWindow().getDecorView(), R.id.tv_xiaoqu));

        open(step1, R.id.ll_floor);
        pick(1);
        type(step1, R.id.et_total_floor, "18");
        open(step1, R.id.ll_huxing);
        pick(1);
        assertTrue(text(step1.getWindow().getDecorView(), R.id.tv_huxing).startsWith("2室"));
        type(step1, R.id.et_jianzhu_area, "76");
        click(step1, R.id.tv_next);
        // The orientation is checked after the other fields, so it is the one still missing here.
        assertEquals("请选择朝向", ShadowToast.getTextOfLatestToast());
        open(step1, R.id.ll_chaoxiang);
        pick(1);
        click(step1, R.id.tv_next);

        PushRentHouseActivity2 step2 = follow(step1, PushRentHouseActivity2.class);
        type(step2, R.id.et_title, "阳光花园 两居 新上");
        type(step2, R.id.et_price, "2600");
        click(step2, R.id.tv_next);
        // Step 2 reports the missing decoration type before the payment type.
        assertEquals("请选择装修类型", ShadowToast.getTextOfLatestToast());
        open(step2, R.id.ll_zhuangxiu);
        pick(2);
        open(step2, R.id.ll_fukuan);
        pick(1);
        row(step2.getWindow().getDecorView(), R.id.rv_facility, 0).performClick();
        // Facility rows 0 and 2 are selected, and they are sent as "宽带,水".
        row(step2.getWindow().getDecorView(), R.id.rv_facility, 2).performClick();
        click(step2, R.id.tv_next);

        PushRentHouseActivity3 step3 = follow(step2, PushRentHouseActivity3.class);
        click(step3, R.id.ll_commint);
        assertEquals("必须上传主图", ShadowToast.getTextOfLatestToast());
        // The first slot of group 0, which is the main-image group of step 3.
        View slot = row(row(step3.getWindow().getDecorView(), R.id.id_img_recycle, 0), R.id.rv_group_img, 0);
        slot.findViewById(R.id.iv_img).performClick();
        Harness.dialog(PhotographDialog.class).findViewById(R.id.tv_second).performClick();
        Intent album = shadowOf(step3).getNextStartedActivityForResult().intent;
        shadowOf(step3).receiveResult(album, Activity.RESULT_OK, new Intent().setData(photo()));
        waitFor(() -> row(row(step3.getWindow().getDecorView(), R.id.id_img_recycle, 0), R.id.rv_group_img, 0)
                .findViewById(R.id.iv_del).getVisibility() == View.VISIBLE);
        // An upload from the main group is sent with type "0".
        assertEquals("0", server.lastRequest("zufang/publish_rent/uploadHouseImages").params().get("type"));
        click(step3, R.id.ll_commint);
        waitForToast("发布成功");
        assertTrue(step3.isFinishing());
        Map<String, String> sent = server.lastRequest("zufang/publish_rent/save").params();
        assertEquals("2600", sent.get("zujin"));
        assertEquals("宽带,水", sent.get("peitaosheshi"));
        // The orientation picked as pick(1) in step 1 is sent as "南".
        assertEquals("南", sent.get("orientation"));

        // The new rental is the last record in the zufang collection, and its serial number opens
        // its details.
        JsonObject added = server.collection("zufang").get(server.collection("zufang").size() - 1);
        RentHouseDetails details = details(added.get("serial_number").getAsString());
        View root = details.getWindow().getDecorView();
        assertEquals("阳光花园 两居 新上", text(root, R.id.tv_house_title));
        // The layout pick(1) set only the rooms, so the hall and bathroom counts show as 0.
        assertEquals("2室0厅0卫", text(root, R.id.id_hall_room));
        assertEquals("南", text(root, R.id.id_oritation));
        assertTrue(row(root, R.id.id_house_facility, 2).findViewById(R.id.id_facility_img).isSelected());
        // The uploaded photo is kept: the details' banner shows it.
        waitFor(() -> ((RecyclerView) details.findViewById(R.id.rv_banner)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void goingBackToTheFirstStepKeepsTheSecondStepsEdits() throws Exception {
        Harness.server();
        Harness.signIn(Harness.AGENT);
        RentHouseDetails details = details(RentStaffTest.RENTAL);
        more(details).findViewById(R.id.tv_bj).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        PushRentHouseActivity1 step1 = follow(details, PushRentHouseActivity1.class);
        // In edit mode, step 1 fills itself from the rental asynchronously, so the test waits for
        // the unit.
        waitFor(() -> "2单元".equals(text(step1.getWindow().getDecorView(), R.id.tv_unit)));
        click(step1, R.id.tv_next);
        PushRentHouseActivity2 step2 = follow(step1, PushRentHouseActivity2.class);
        type(step2, R.id.et_price, "2900");
        // Moving past step 2 stores its fields. Finishing it afterwards returns to step 1, as the
        // back key would.
        click(step2, R.id.tv_next);
        step2.finish();
        click(step1, R.id.tv_next);
        PushRentHouseActivity2 again = follow(step1, PushRentHouseActivity2.class);
        // Reopening step 2 shows the price of 2900 entered earlier rather than the rental's
        // original price.
        assertEquals("2900", text(again.getWindow().getDecorView(), R.id.et_price));
    }

    @Test
    public void editingARentalReturnsToItsDetails() throws Exception {
        StubServer server = Harness.server();
        Harness.signIn(Harness.AGENT);
        RentHouseDetails details = details(RentStaffTest.RENTAL);
        more(details).findViewById(R.id.tv_bj).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        PushRentHouseActivity1 step1 = follow(details, PushRentHouseActivity1.class);
        View page = step1.getWindow().getDecorView();
        assertEquals("编辑房源", text(page, R.id.toolbar_title));
        waitFor(() -> "2单元".equals(text(page, R.id.tv_unit)));
        assertEquals("阳光花园", text(page, R.id.tv_xiaoqu));
        // The edit screen is filled from RENTAL: area "阳光花园", orientation "南", and "精装修" in step
        // 2.
        assertEquals("南", text(page, R.id.tv_chaoxiang));
        click(step1, R.id.tv_next);

        PushRentHouseActivity2 step2 = follow(step1, PushRentHouseActivity2.class);
        assertEquals("精装修", text(step2.getWindow().getDecorView(), R.id.tv_zhuangxiu));
        type(step2, R.id.et_price, "2900");
        click(step2, R.id.tv_next);
        PushRentHouseActivity3 step3 = follow(step2, PushRentHouseActivity3.class);
        assertEquals("编辑房源", text(step3.getWindow().getDecorView(), R.id.toolbar_title));
        click(step3, R.id.ll_commint);
        waitForToast("编辑成功");
        // Edits are saved through updateV1 with the rental's serial number. The existing image 501
        // is sent again in image_ids.
        Map<String, String> sent = server.lastRequest("zufang/publish_rent/updateV1").params();
        assertEquals(RentStaffTest.RENTAL, sent.get("serial_number"));
        assertTrue(sent.get("image_ids").contains("\"501\""));

        RentHouseDetails again = follow(step3, RentHouseDetails.class);
        // After the save, the details screen is opened again and reloads, so it shows the new
        // price of 2900.
        waitFor(() -> "2900元/月".equals(text(again.getWindow().getDecorView(), R.id.id_selling_price)));
    }
}
