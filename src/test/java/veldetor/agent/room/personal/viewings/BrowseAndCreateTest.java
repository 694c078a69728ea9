/*
 * Tests the viewing orders screen MyDaikanActivity and the three screens for adding an order:
 * second-hand, new-house and rental. Browsing covers the four tabs, paging, the completed filter
 * and opening a detail screen, all checked against the StubServer's recorded requests. Each add
 * flow fills the times and the client, answers the house picker and the album with results,
 * uploads a proof photo and submits, after which the stored viewing record is checked. The
 * GlobalObserverHelper observables are static and outlive each screen, so setUp empties them
 * first; the open list then hears about a new order through them, and closing the screen must
 * leave none registered.
 */
package veldetor.agent.room.personal.viewings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.houselist.ChoicenessNewHouseListActivity;
import veldetor.agent.room.personal.ui.activity.houselist.ChoicenessRentHouseListActivity;
import veldetor.agent.room.personal.ui.activity.houselist.ChoicenessSecondHouseListActivity;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.wode.AddNewHouseDaikanActivity;
import veldetor.agent.room.personal.ui.activity.wode.AddRentHouseDaikanActivity;
import veldetor.agent.room.personal.ui.activity.wode.AddSecondHouseDaikanActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyDaikanActivity;
import veldetor.agent.room.personal.ui.activity.wode.SecondYuekanDetailsActivity;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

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
import static veldetor.agent.room.personal.viewings.TodoTest.count;
import static veldetor.agent.room.personal.viewings.TodoTest.row;
import static veldetor.agent.room.personal.viewings.TodoTest.rows;

/**
 * My viewing orders (the workbench's 带看 entry) and a new order made from it, with the house
 * picker answering as it does for "daikan".
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseAndCreateTest {

    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(Harness.AGENT);
        server = StubServer.get();
        // The observables are static and keep observers between tests, so they are emptied here
        // for the zero count checked after closing.
        GlobalObserverHelper.all_daikan.deleteObservers();
        GlobalObserverHelper.two_daikan.deleteObservers();
        GlobalObserverHelper.new_daikan.deleteObservers();
        GlobalObserverHelper.rent_daikan.deleteObservers();
    }

    private static View page(MyDaikanActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.vp_house_list);
        // instantiateItem returns the fragment the pager already holds for that index, so the test
        // reads the rows the user sees.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    @Test
    public void browseByModuleAndStatusWithPaging() {
        MyDaikanActivity screen = start(MyDaikanActivity.class);
        ViewPager pager = screen.findViewById(R.id.vp_house_list);
        // The pager has four tabs, with 全部 (all) first.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        View all = page(screen, 0);
        // The first page shows 11 rows; the count then reaches 12 once a second page is fetched
        // with page set to 2.
        waitFor(() -> count(all, R.id.rv_daikan) == 11);
        RecyclerView rv = rows(all, R.id.rv_daikan);
        assertEquals("【带看租房】", text(row(rv, 0), R.id.tv_house_title));
        assertEquals("4500元/月", text(row(rv, 0), R.id.tv_house_price));
        waitFor(() -> count(all, R.id.rv_daikan) == 12);
        assertEquals("2", server.lastRequest("yuekan/yuekan/allList").params().get("page"));

        all.findViewById(R.id.tv_ywc).performClick();
        // The tv_ywc filter reloads the list with wancheng=1, giving 10 rows.
        waitFor(() -> count(all, R.id.rv_daikan) == 10);
        assertEquals("1", server.lastRequest("yuekan/yuekan/allList").params().get("wancheng"));
        rv = rows(all, R.id.rv_daikan);
        assertEquals("已取消", text(row(rv, 0), R.id.tv_house_status));
        assertEquals("已完成", text(row(rv, 1), R.id.tv_house_status));
        // Tapping the completed row opens the second-hand details, which are requested by that
        // row's serial number YK0931.
        row(rv, 1).performClick();
        follow(screen, SecondYuekanDetailsActivity.class);
        waitFor(() -> server.lastRequest("yuekan/yuekan/ershoufangdetails") != null);
        assertEquals("YK0931", server.lastRequest("yuekan/yuekan/ershoufangdetails").params().get("yuekan_serial_number"));

        pager.setCurrentItem(2);
        Harness.idle();
        View second = page(screen, 2);
        // Tab 2 loads its own list of second-hand orders, 6 rows.
        waitFor(() -> count(second, R.id.rv_daikan) == 6);
        assertEquals("【带看二手房】", text(row(rows(second, R.id.rv_daikan), 0), R.id.tv_house_title));

        // Closed, no tab stays listening for new orders.
        Harness.close(screen);
        // The sum over all four observables must be 0 once the screen has closed.
        assertEquals(0, GlobalObserverHelper.all_daikan.countObservers() + GlobalObserverHelper.two_daikan.countObservers()
                + GlobalObserverHelper.new_daikan.countObservers() + GlobalObserverHelper.rent_daikan.countObservers());
    }

    @Test
    public void createSecondHandViewingWithPickedHouseAndPhoto() throws IOException {
        MyDaikanActivity list = start(MyDaikanActivity.class);
        View all = page(list, 0);
        waitFor(() -> count(all, R.id.rv_daikan) == 11);
        click(list, R.id.tv_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_push_ershoufang).performClick();
        AddSecondHouseDaikanActivity add = follow(list, AddSecondHouseDaikanActivity.class);

        // The add screen checks its fields in order: appointment time, then the house, then the
        // photo; each empty one stops the submit with its own toast.
        click(add, R.id.tv_submit);
        assertEquals("请选择客户预约时间", ShadowToast.getTextOfLatestToast());
        // Both time pickers are confirmed with their preset value through the submit-tagged
        // button.
        for (int id : new int[]{R.id.tv_yysk, R.id.tv_wcsk}) {
            click(add, id);
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        }
        type(add, R.id.et_name, "钱先生");
        type(add, R.id.et_phone, "13900000099");
        click(add, R.id.tv_submit);
        assertEquals("请选择房源", ShadowToast.getTextOfLatestToast());

        click(add, R.id.tv_select_house);
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(ChoicenessSecondHouseListActivity.class.getName(), picker.getComponent().getClassName());
        // The house picker is started for a result and told through LiebianFlag.LIEBIAN_TYPE that
        // it is choosing for daikan.
        assertEquals("daikan", picker.getStringExtra(LiebianFlag.LIEBIAN_TYPE));
        // The picker's answer is a JSON array string of house serial numbers under the houseList
        // extra.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("houseList", "[\"GF-ES-001\"]"));
        assertEquals("查看已选房源", text(add.getWindow().getDecorView(), R.id.tv_select_house));
        click(add, R.id.tv_select_house);
        View chosen = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The chosen-houses dialog loads its one house asynchronously, so the test waits for the
        // row before reading its title.
        waitFor(() -> count(chosen, R.id.rv_house_lsit) == 1);
        assertEquals("阳光花园 3室2厅 南北通透", text(row(rows(chosen, R.id.rv_house_lsit), 0), R.id.tv_title));
        ShadowDialog.getLatestDialog().dismiss();

        click(add, R.id.tv_submit);
        assertEquals("请上传约看图片", ShadowToast.getTextOfLatestToast());
        click(add, R.id.iv_upload);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second).performClick();
        Intent album = shadowOf(add).getNextStartedActivityForResult().intent;
        // The album is opened with ACTION_PICK and answered with a file Uri below.
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File photo = new File(add.getCacheDir(), "proof.jpg");
        // A small file is written so the returned Uri points at existing content the screen can
        // upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The counter reads 1/1 once the upload finishes, so this screen takes a single proof
        // image.
        waitFor(() -> "约看图片（ 1/1）".equals(text(add.getWindow().getDecorView(), R.id.tv_img_num)));
        assertTrue(server.lastRequest("yuekan/yuekan/uploadImage") != null);

        type(add, R.id.ed_residue, "周末看房");
        click(add, R.id.tv_submit);
        waitForToast("添加成功");
        // On success the add screen finishes itself.
        assertTrue(add.isFinishing());
        List<JsonObject> viewings = server.collection("viewings");
        // The newest entry in viewings is the order just submitted.
        JsonObject made = viewings.get(viewings.size() - 1);
        assertEquals("GF-ES-001", made.get("serial_number").getAsString());
        assertEquals("钱先生", made.get("name").getAsString());
        assertEquals("周末看房", made.get("remarks").getAsString());
        assertTrue(made.get("prove_image").getAsString().contains("/uploads/"));
        // the open list hears of the new order and shows it first, with the picked house's price
        waitFor(() -> count(all, R.id.rv_daikan) > 1
                && "阳光花园".equals(text(row(rows(all, R.id.rv_daikan), 0), R.id.tv_house_name)));
        // The new row shows the picked house's total price and price per square metre.
        assertEquals("320万元", text(row(rows(all, R.id.rv_daikan), 0), R.id.tv_house_price));
        assertEquals("35165元/m²", text(row(rows(all, R.id.rv_daikan), 0), R.id.tv_house_price_unit));
    }

    @Test
    public void createNewHouseViewing() throws IOException {
        // New-house orders are stored with type 1 and upload their photo through the xinfang
        // endpoint.
        JsonObject made = create(R.id.tv_push_xingfang, AddNewHouseDaikanActivity.class, ChoicenessNewHouseListActivity.class, "XF0901");
        assertEquals("1", made.get("type").getAsString());
        assertTrue(server.lastRequest("xinfang/yuekan/uploadImage") != null);
    }

    @Test
    public void createRentalViewing() throws IOException {
        // Rental orders are stored with type 3 and carry the picked house's total, 6500.
        JsonObject made = create(R.id.tv_push_zufang, AddRentHouseDaikanActivity.class, ChoicenessRentHouseListActivity.class, "ZF20240011");
        assertEquals("3", made.get("type").getAsString());
        assertEquals("6500", made.get("zongjia").getAsString());
        assertTrue(server.lastRequest("yuekan/yuekan/uploadImage") != null);
    }

    /** Opens the add screen from my viewings, fills it, picks the house and a photo, submits; the stored order. */
    private JsonObject create(int entry, Class<? extends Activity> screen, Class<?> picker, String house) throws IOException {
        // Unlike the second-hand test, this helper does not wait for the first list to load before
        // opening the add dialog.
        MyDaikanActivity list = start(MyDaikanActivity.class);
        click(list, R.id.tv_submit);
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        Activity add = follow(list, screen);
        for (int id : new int[]{R.id.tv_yysk, R.id.tv_wcsk}) {
            click(add, id);
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        }
        type(add, R.id.et_name, "钱先生");
        type(add, R.id.et_phone, "13900000099");
        click(add, R.id.tv_select_house);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // Each kind of order opens its own house picker class.
        assertEquals(picker.getName(), pick.getComponent().getClassName());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("houseList", "[\"" + house + "\"]"));
        click(add, R.id.iv_upload);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second).performClick();
        File photo = new File(add.getCacheDir(), "proof.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The album intent is taken straight from the started-for-result queue and answered with
        // the photo's Uri.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> "约看图片（ 1/1）".equals(text(add.getWindow().getDecorView(), R.id.tv_img_num)));
        click(add, R.id.tv_submit);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        List<JsonObject> viewings = server.collection("viewings");
        JsonObject made = viewings.get(viewings.size() - 1);
        assertEquals(house, made.get("serial_number").getAsString());
        // The phone typed on the screen is stored as mobile on the new record.
        assertEquals("13900000099", made.get("mobile").getAsString());
        return made;
    }
}
