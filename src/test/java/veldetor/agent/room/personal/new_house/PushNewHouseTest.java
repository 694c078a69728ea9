/*
 * Robolectric tests that drive the new-house publishing flow screen by screen against the
 * in-process StubServer, then assert on the toasts, the views and the records the stub stores.
 * Each test signs in first, then starts a screen, fills it through the Harness helpers and follows
 * the intents it starts. A screen that was started for a result is built on its own, so its result
 * is passed back by hand with returnResult or receiveResult. State shared between screens and
 * checked here includes the JSON draft in SharedPreUtils, the stub's collections (images, xinfang,
 * xinfang_huxing) and the observer list of GlobalObserverHelper.house_type.
 */
package veldetor.agent.room.personal.new_house;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.StubServer;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.NewHouseActivity;
import veldetor.agent.room.personal.ui.activity.push_new_house.AddHouseTypeActivity;
import veldetor.agent.room.personal.ui.activity.push_new_house.CheckedHouseLableActivity;
import veldetor.agent.room.personal.ui.activity.push_new_house.CheckedHouseTypeLableActivity;
import veldetor.agent.room.personal.ui.activity.push_new_house.CheckedMapLatlngActivity;
import veldetor.agent.room.personal.ui.activity.push_new_house.EditHouseTypeActivity;
import veldetor.agent.room.personal.ui.activity.push_new_house.PushNewHouseActivity1;
import veldetor.agent.room.personal.ui.activity.push_new_house.PushNewHouseActivity2;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.PushNewHouseContentBean;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import static veldetor.agent.room.personal.new_house.NewHouseTest.SN;
import static veldetor.agent.room.personal.new_house.NewHouseTest.confirm;
import static veldetor.agent.room.personal.new_house.NewHouseTest.dialogWith;
import static veldetor.agent.room.personal.new_house.NewHouseTest.item;
import static veldetor.agent.room.personal.new_house.NewHouseTest.openProject;
import static veldetor.agent.room.personal.new_house.NewHouseTest.row;
import static veldetor.agent.room.personal.new_house.NewHouseTest.rows;
import static veldetor.agent.room.personal.new_house.NewHouseTest.submitPicker;
import static veldetor.agent.room.personal.rent.RentFollowupTest.pick;

/**
 * Publishing and editing a new-house project (wizard, labels, map, photos) and its house types.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNewHouseTest {

    /**
     * Hands the screen's last result back to the screen that opened it for a result.
     */
    static void returnResult(Activity from, Activity to) {
        // Robolectric does not hand a result between activities that were built separately.
        // receiveResult matches from's starting intent against the intents `to` started for a
        // result, which recovers the request code, and then calls to's onActivityResult with
        // from's result code and data.
        ShadowActivity shadow = shadowOf(from);
        // A screen that has not finished may not have set its final result, so the hand-back only
        // goes ahead after the screen has closed itself.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        // Drains the main looper so that the view updates made in onActivityResult are visible to
        // the caller's next assertion.
        idle();
    }

    /**
     * Picks a small photo from the album for the upload slot just tapped.
     */
    static void pickPhoto(Activity activity) throws IOException {
        // The second option of the photo dialog opens the album, which the ACTION_PICK check below
        // confirms.
        confirm(R.id.tv_second);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Writes a real 40x30 JPEG into the app cache, so the screen's upload code has an actual
        // file to read behind the returned Uri.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // Delivers the file's Uri as a successful album pick, which starts the upload for the slot
        // that was tapped.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Each row of id_img_recycle is one photo group with its own inner grid, rv_group_img. Group 0
     * is the main-image group, whose emptiness triggers the "必须上传主图" check.
     */
    static RecyclerView slots(Activity activity, int group) {
        return row(activity, R.id.id_img_recycle, group).findViewById(R.id.rv_group_img);
    }

    @Test
    public void agentPublishesAProjectThroughBothStepsThenAddsHouseTypes() throws IOException {
        StubServer server = StubServer.get();
        signIn(AGENT);
        SharedPreUtils prefs = SharedPreUtils.getInstance(RuntimeEnvironment.getApplication());
        PushNewHouseActivity1 step1 = start(PushNewHouseActivity1.class);
        assertEquals("发布新房", text(step1.getWindow().getDecorView(), R.id.toolbar_title));
        // With every field still blank, the first check to fail is the project name, so that toast
        // is the one shown.
        click(step1, R.id.ll_next);
        assertEquals("请输入楼盘名称", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.et_house_name, "星河湾");
        type(step1, R.id.et_address, "建设路1号");
        // The pickers below need the option lists, so the test waits until the screen's options
        // request has reached the stub.
        waitFor(() -> server.lastRequest("xinfang/residential_quarters/option") != null);
        click(step1, R.id.ll_region);
        // submitPicker accepts the wheel's current entries, which gives the region shown on the
        // next line.
        submitPicker();
        assertEquals("内蒙古自治区 包头市 昆都仑区", text(step1.getWindow().getDecorView(), R.id.tv_region));

        // The map screen opens on the address's city; a tap on the map is handed back.
        click(step1, R.id.ll_latlng);
        // The map screen is built from the intent that step 1 started, so its result has to be
        // handed back explicitly a few lines further down.
        Intent toMap = shadowOf(step1).getNextStartedActivity();
        CheckedMapLatlngActivity map = Robolectric.buildActivity(CheckedMapLatlngActivity.class, toMap).setup().get();
        click(map, R.id.tv_submit);
        // Submitting before any tap on the map is refused with a toast, and no result is set.
        assertEquals("请先点击地图，选择位置", ShadowToast.getTextOfLatestToast());
        BaiduMap baidu = ((MapView) map.findViewById(R.id.id_mapview)).getMap();
        // A tap is only simulated once the map has a centre. The tap then places exactly one
        // marker overlay.
        waitFor(() -> baidu.getMapStatus().target != null);
        baidu.performMapClick(new LatLng(40.63, 109.94));
        waitFor(() -> baidu.getOverlays().size() == 1);
        click(map, R.id.tv_submit);
        shadowOf(step1).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The chosen point comes back to step 1 and is shown as "lat,lng", here "40.63,109.94".
        assertEquals("40.63,109.94", text(step1.getWindow().getDecorView(), R.id.tv_latlng));

        click(step1, R.id.ll_wuyeleixing);
        submitPicker();
        click(step1, R.id.ll_status);
        submitPicker();
        type(step1, R.id.et_unit_price, "9000");
        click(step1, R.id.ll_lable);
        CheckedHouseLableActivity lables = follow(step1, CheckedHouseLableActivity.class);
        waitFor(() -> rows(lables, R.id.rv_lable) == 6);
        for (int i = 0; i < 6; i++) {
            // Six labels are tapped, but only five can be selected. The sixth tap gives the
            // "至多选五个标签" toast, and the title counter stays at 5/5.
            row(lables, R.id.rv_lable, i).performClick();
        }
        assertEquals("至多选五个标签", ShadowToast.getTextOfLatestToast());
        assertEquals("小区标签（5/5）", text(lables.getWindow().getDecorView(), R.id.toolbar_title));
        click(lables, R.id.btn_login);
        returnResult(lables, step1);
        // The first five labels are joined with commas in the order they were tapped.
        assertEquals("南北通透,品牌开发商,地铁沿线,学区房,低密度", text(step1.getWindow().getDecorView(), R.id.tv_lable));

        click(step1, R.id.ll_next);
        PushNewHouseActivity2 step2 = follow(step1, PushNewHouseActivity2.class);
        // Moving on to step 2 stores the form as a JSON draft in SharedPreUtils, with the name and
        // the isIsompiler flag set.
        PushNewHouseContentBean draft = new Gson().fromJson(prefs.getHouseNew(), PushNewHouseContentBean.class);
        assertTrue(draft.isIsompiler());
        assertEquals("星河湾", draft.getHouseName());
        click(step2, R.id.ll_commint);
        // Step 2 will not submit without an image in the main group.
        assertEquals("必须上传主图", ShadowToast.getTextOfLatestToast());
        row(slots(step2, 0), 0).findViewById(R.id.iv_img).performClick();
        pickPhoto(step2);
        // The stub starts with six images, so a size of seven means this upload has landed. The
        // visible delete icon means the slot has been bound to the new image.
        waitFor(() -> server.collection("images").size() == 7 && row(slots(step2, 0), 0).findViewById(R.id.iv_del).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(slots(step2, 0), 0).findViewById(R.id.tv_pai).getVisibility());
        // Index 6 is the image just uploaded, and its id should be the one sent as the main image.
        String imageId = server.collection("images").get(6).get("id").getAsString();

        click(step2, R.id.ll_commint);
        waitFor(() -> dialogWith(R.id.txt_title) != null && text(dialogWith(R.id.txt_title).findViewById(R.id.lLayout_bg), R.id.txt_title).startsWith("房源信息已录入"));
        JsonObject published = item(server, "xinfang", "name", "星河湾");
        // main_image_ids travels as a JSON array string. Each entry pairs an image id with type
        // "2".
        assertEquals("[{\"id\":\"" + imageId + "\",\"type\":\"2\"}]", published.get("main_image_ids").getAsString());
        assertEquals("南北通透,品牌开发商,地铁沿线,学区房,低密度", published.get("xiaoqubiaoqian").getAsString());
        // "150203" is the district id that the region picked above resolves to.
        assertEquals("150203", published.get("district_id").getAsString());
        // area_name is derived from the project's house types, and the new project has none yet,
        // so it is empty.
        assertEquals("", published.get("area_name").getAsString());
        // Confirming the dialog opens the house-type editor for the new project, closes both
        // wizard steps and clears the draft, so its name reads back as null.
        confirm(R.id.btn_pos);
        Intent types = shadowOf(step2).getNextStartedActivity();
        assertEquals(EditHouseTypeActivity.class.getName(), types.getComponent().getClassName());
        assertEquals(published.get("serial_number_quarters").getAsString(), types.getStringExtra("serial_number_quarters"));
        assertEquals("星河湾", types.getStringExtra("houseName"));
        assertTrue(step1.isFinishing());
        assertTrue(step2.isFinishing());
        assertNull(new Gson().fromJson(prefs.getHouseNew(), PushNewHouseContentBean.class).getHouseName());
    }

    @Test
    public void tappingThePickedPlacesLabelKeepsThePick() {
        // Opens the map screen directly with the same city and area extras that step 1 passes.
        signIn(AGENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckedMapLatlngActivity.class)
                .putExtra("city", "包头市").putExtra("area", "昆都仑区建设路1号");
        CheckedMapLatlngActivity map = start(CheckedMapLatlngActivity.class, intent);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.id_mapview)).getMap();
        waitFor(() -> baidu.getMapStatus().target != null);
        baidu.performMapClick(new LatLng(40.63, 109.94));
        waitFor(() -> baidu.getOverlays().size() == 1);
        // Tapping the marker of the point already chosen must not clear it, so the submit below
        // still returns RESULT_OK with lat 40.63.
        baidu.performMarkerClick((Marker) baidu.getOverlays().get(0));
        click(map, R.id.tv_submit);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals(40.63, shadowOf(map).getResultIntent().getDoubleExtra("lat", 0), 0);
    }

    @Test
    public void managerEditsAProjectFromItsPageAndReturnsToIt() {
        StubServer server = StubServer.get();
        signIn(MANAGER);
        NewHouseActivity house = openProject(SN);
        // The toolbar's extra button opens a popup menu, and tv_bj is its edit entry.
        click(house, R.id.tv_toolbar_other);
        PopupWindow pup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pup.getContentView().findViewById(R.id.tv_bj).performClick();
        // The edit screen is not started straight away from the click, so the test polls for it.
        waitFor(() -> shadowOf(house).peekNextStartedActivity() != null);
        PushNewHouseActivity1 step1 = follow(house, PushNewHouseActivity1.class);
        assertEquals("编辑新房", text(step1.getWindow().getDecorView(), R.id.toolbar_title));
        // In edit mode step 1 is filled from the project SN, which has the name "阳光新城", status
        // "在售" and two labels.
        assertEquals("阳光新城", text(step1.getWindow().getDecorView(), R.id.et_house_name));
        assertEquals("在售", text(step1.getWindow().getDecorView(), R.id.tv_status));
        assertEquals("南北通透,品牌开发商", text(step1.getWindow().getDecorView(), R.id.tv_lable));
        type(step1, R.id.et_unit_price, "8800");
        click(step1, R.id.ll_next);
        PushNewHouseActivity2 step2 = follow(step1, PushNewHouseActivity2.class);
        assertEquals("编辑房源", text(step2.getWindow().getDecorView(), R.id.toolbar_title));
        click(step2, R.id.ll_commint);
        waitForToast("编辑成功");
        JsonObject saved = item(server, "xinfang", "serial_number_quarters", SN);
        // Only the unit price was changed. danjia is stored as "8800", and is_xiajia stays "0".
        assertEquals("8800", saved.get("danjia").getAsString());
        assertEquals("0", saved.get("is_xiajia").getAsString());
        // The edit closes the wizard's own first step and opens the project again.
        assertTrue(step1.isFinishing());
        NewHouseActivity again = follow(step2, NewHouseActivity.class);
        assertEquals(SN, again.getIntent().getStringExtra("serial_number_quarters"));
    }

    @Test
    public void movingTheOnlyMainImageToAnotherGroupLeavesTheMainGroupAnAddSlot() {
        signIn(MANAGER);
        NewHouseActivity house = openProject(SN);
        click(house, R.id.tv_toolbar_other);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_bj).performClick();
        waitFor(() -> shadowOf(house).peekNextStartedActivity() != null);
        PushNewHouseActivity1 step1 = follow(house, PushNewHouseActivity1.class);
        click(step1, R.id.ll_next);
        PushNewHouseActivity2 step2 = follow(step1, PushNewHouseActivity2.class);
        // Moves the only main image of group 0 to group 1 through the slot's group picker
        // (pick(1)), which leaves the main group empty.
        row(slots(step2, 0), 0).findViewById(R.id.edit_image_group).performClick();
        pick(1);
        click(step2, R.id.ll_commint);
        assertEquals("必须上传主图", ShadowToast.getTextOfLatestToast());
        // The emptied main group shows its add placeholder (tv_pai) again, and submitting is
        // refused.
        assertEquals(View.VISIBLE, row(slots(step2, 0), 0).findViewById(R.id.tv_pai).getVisibility());
    }

    @Test
    public void managerHidesAddsAndEditsHouseTypes() throws IOException {
        StubServer server = StubServer.get();
        signIn(MANAGER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditHouseTypeActivity.class)
                .putExtra("serial_number_quarters", SN).putExtra("houseName", "阳光新城");
        // The observer count is taken before the screen is created. The final assertion then shows
        // that the screen removes its house_type observer when it is destroyed.
        int observers = GlobalObserverHelper.house_type.countObservers();
        // A controller is kept instead of using start, so the test can drive pause, stop and
        // destroy at the end.
        ActivityController<EditHouseTypeActivity> controller = Robolectric.buildActivity(EditHouseTypeActivity.class, intent).setup();
        EditHouseTypeActivity types = controller.get();
        assertEquals("阳光新城", text(types.getWindow().getDecorView(), R.id.tv_house_name));
        // Project SN has three house types in the stub.
        waitFor(() -> rows(types, R.id.rv_add_house_type) == 3);
        row(types, R.id.rv_add_house_type, 0).findViewById(R.id.tv_hide).performClick();
        waitForToast("已隐藏");
        // Hiding the first row sets is_yincang to "1" on type HX20240001.
        assertEquals("1", item(server, "xinfang_huxing", "serial_number_house_type", "HX20240001").get("is_yincang").getAsString());
        // The project's 建面 range follows the areas of the types it shows.
        assertEquals("89-92", item(server, "xinfang", "serial_number_quarters", SN).get("area_name").getAsString());

        click(types, R.id.btn_login);
        AddHouseTypeActivity add = follow(types, AddHouseTypeActivity.class);
        click(add, R.id.tv_complete);
        // The add screen validates in this order: name, then the max area not being below the min
        // area, then the floor-plan image.
        assertEquals("请输入户型名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.id_huxing_name_num, "D户型");
        click(add, R.id.id_huxing_jiegou_ll);
        submitPicker();
        assertEquals("1室0厅0卫", text(add.getWindow().getDecorView(), R.id.id_huxingjiegou_tv));
        type(add, R.id.id_area_num, "66");
        type(add, R.id.id_area_num_max, "60");
        click(add, R.id.tv_complete);
        // The max of 60 is below the min of 66, so the save is refused. Raising the max to 70 gets
        // past this check.
        assertEquals("最大面积不能小于最小面积", ShadowToast.getTextOfLatestToast());
        type(add, R.id.id_area_num_max, "70");
        click(add, R.id.tv_complete);
        assertEquals("请上传户型图", ShadowToast.getTextOfLatestToast());
        click(add, R.id.id_xiaoqubiaoqian_ll);
        CheckedHouseTypeLableActivity lables = follow(add, CheckedHouseTypeLableActivity.class);
        waitFor(() -> rows(lables, R.id.rv_lable) == 5);
        // Row 1 of the five house-type labels is "明厨明卫", which is the label stored below.
        row(lables, R.id.rv_lable, 1).performClick();
        click(lables, R.id.btn_login);
        returnResult(lables, add);
        assertEquals("已选1个", text(add.getWindow().getDecorView(), R.id.id_xiaoqubiaoqian_tv));
        row(add, R.id.id_img_little_recycle, 0).performClick();
        pickPhoto(add);
        waitFor(() -> server.collection("images").size() == 7 && row(add, R.id.id_img_little_recycle, 0).findViewById(R.id.iv_del).getVisibility() == View.VISIBLE);
        click(add, R.id.tv_complete);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        JsonObject added = item(server, "xinfang_huxing", "name", "D户型");
        assertEquals("明厨明卫", added.get("label").getAsString());
        // With the new type at 66–70 and the visible types reaching 92, the project range becomes
        // "66-92": the smallest min and the largest max.
        assertEquals("66-92", item(server, "xinfang", "serial_number_quarters", SN).get("area_name").getAsString());
        // The type's image is stored as the uploaded image's URL, not its id.
        assertEquals(server.collection("images").get(6).get("url").getAsString(), added.get("image").getAsString());
        // The list hears of the change and reloads.
        waitFor(() -> rows(types, R.id.rv_add_house_type) == 4);

        // Row 3 is the fourth type, the one added above.
        row(types, R.id.rv_add_house_type, 3).findViewById(R.id.tv_edit).performClick();
        AddHouseTypeActivity edit = follow(types, AddHouseTypeActivity.class);
        // The edit screen loads the type asynchronously, so the test waits for the name to be
        // filled.
        waitFor(() -> "D户型".equals(text(edit.getWindow().getDecorView(), R.id.id_huxing_name_num)));
        assertEquals("编辑户型", text(edit.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals("已选1个", text(edit.getWindow().getDecorView(), R.id.id_xiaoqubiaoqian_tv));
        type(edit, R.id.id_area_num, "68");
        click(edit, R.id.tv_complete);
        waitForToast("编辑成功");
        // The same object fetched after the add now reads "68", which shows that the edit updated
        // the stored record.
        assertEquals("68", added.get("area").getAsString());
        // Drives the type list through the rest of its lifecycle, so that its observer is removed
        // before the count is compared.
        controller.pause().stop().destroy();
        assertEquals(observers, GlobalObserverHelper.house_type.countObservers());
    }
}
