/*
 * Robolectric tests for the second-hand house details screen and the three-step publish wizard,
 * run against the StubServer. details() starts the screen with serial_number and public_house_type
 * extras and waits for the title. Tests then use the toolbar, popups and dialogs, follow started
 * activities with Harness.follow and feed results back through receiveResult, since nothing
 * delivers them on its own. The wizard keeps its state in a JSON draft stored through
 * SharedPreUtils, which draft() reads back. Editing a house writes that draft before step one
 * opens, and a finished publish clears its serial number.
 */
package veldetor.agent.room.personal.second;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.Settle;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.gonfangchi.GonfangchiBiliActivity;
import veldetor.agent.room.personal.ui.activity.pushhouse.HouseMessageActivity;
import veldetor.agent.room.personal.ui.activity.pushhouse.ObtainHouseNameActivity;
import veldetor.agent.room.personal.ui.activity.pushhouse.PushErshoufangActivity1;
import veldetor.agent.room.personal.ui.activity.pushhouse.PushErshoufangActivity2;
import veldetor.agent.room.personal.ui.activity.pushhouse.PushErshoufangActivity3;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushErshoufangContentBean;
import veldetor.agent.room.personal.ui.activity.second_house.AddSecondOwnerActivity;
import veldetor.agent.room.personal.ui.activity.second_house.AllHouseStateActitity;
import veldetor.agent.room.personal.ui.activity.second_house.GenjinListActivity;
import veldetor.agent.room.personal.ui.activity.second_house.SecondHouseActivity;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.view.FlowMatrixAuthorizationDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;
import static veldetor.agent.room.personal.second.SecondHousePagesTest.confirm;
import static veldetor.agent.room.personal.second.SecondHousePagesTest.item;
import static veldetor.agent.room.personal.second.SecondHousePagesTest.row;
import static veldetor.agent.room.personal.second.SecondHousePagesTest.rows;

/**
 * The details screen of a second-hand house and the publish wizard, started as the house lists and
 * the publish menu start them.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondHouseTest {

    /**
     * Class constants for the details screen and the three wizard steps; follow() and start() take
     * these.
     */
    private static final Class<SecondHouseActivity> DETAILS = SecondHouseActivity.class;
    private static final Class<PushErshoufangActivity1> STEP1 = PushErshoufangActivity1.class;
    private static final Class<PushErshoufangActivity2> STEP2 = PushErshoufangActivity2.class;
    private static final Class<PushErshoufangActivity3> STEP3 = PushErshoufangActivity3.class;

    /**
     * Fetched after sign-in in setUp; tests read its stored records and recorded requests through
     * it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Every test starts with the agent's session.
        Harness.signIn(AGENT);
        server = StubServer.get();
    }

    /**
     * public_house_type selects the view: 0 for the agent's own house, 1 for another agent's pool
     * house, as the tests use it.
     */
    private Activity details(String serial, int publicHouseType) {
        // Declared as Class<? extends Activity> so start returns a plain Activity.
        Class<? extends Activity> type = DETAILS;
        Activity details = start(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("serial_number", serial).putExtra("public_house_type", publicHouseType));
        // The title is filled in only after the details request answers, so an empty title means
        // the screen is still loading.
        waitFor(() -> !text(details, R.id.tv_house_title).isEmpty());
        return details;
    }

    /**
     * Reads a view's text from the activity's decor view.
     */
    static String text(Activity activity, int id) {
        return Harness.text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Picker dialogs are found by the view tagged "submit"; the first showing one is confirmed
     * with its current selection.
     */
    static void submitPicker() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View submit = d.isShowing() ? d.getWindow().getDecorView().findViewWithTag("submit") : null;
            if (submit != null) {
                submit.performClick();
                Harness.idle();
                return;
            }
        }
        // Reached when no showing dialog carries a view tagged "submit".
        throw new AssertionError("no picker");
    }

    private PushErshoufangContentBean draft() {
        // Reads the wizard's stored JSON; when nothing is stored Gson yields null, and an empty
        // bean is returned instead.
        PushErshoufangContentBean draft = new Gson().fromJson(SharedPreUtils.getInstance(RuntimeEnvironment.getApplication()).getHouseSell(), PushErshoufangContentBean.class);
        return draft == null ? new PushErshoufangContentBean() : draft;
    }

    @Test
    public void detailsOfOwnHouse() {
        Activity details = details("EH001", 0);
        assertEquals("168万", text(details, R.id.id_selling_price));
        assertEquals("3室2厅1卫", text(details, R.id.id_hall_room));
        assertEquals("中楼层/18层", text(details, R.id.id_house_floor));
        // Shows "--" for the small area value.
        assertEquals("--", text(details, R.id.id_house_area_small));
        // The banner, the state list and the follow-up block load separately, so the test waits
        // for all three.
        waitFor(() -> rows(details, R.id.rv_banner) == 3 && rows(details, R.id.rv_house_state) == 3
                && details.findViewById(R.id.ll_genjinjilu).getVisibility() == View.VISIBLE);
        assertEquals("跟进方式：电话", text(details, R.id.tv_gengjin_fangshi));
        assertEquals("4", text(details, R.id.tv_zon_num));
        // On the agent's own house the collect slot reads as editing follow-ups, and both the pool
        // button and the toolbar menu show.
        assertEquals("编辑跟进记录", text(details, R.id.tv_shouchang));
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_fab).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_toolbar_other).getVisibility());
        assertEquals("暂无相关信息", text(details, R.id.id_msg));

        click(details, R.id.tv_fangwudontai_start);
        // Both links pass the house along to the screens they open.
        assertEquals("EH001", follow(details, AllHouseStateActitity.class).getIntent().getStringExtra("serial_number"));
        click(details, R.id.ll_shouchang);
        assertEquals("阳光花园", follow(details, GenjinListActivity.class).getIntent().getStringExtra("hosue_name"));
    }

    @Test
    public void collectAndOfferCustomersOnAnotherAgentsPoolHouse() {
        Activity details = details("EH002", 1);
        // The button shows the house's collected state once that answer is in.
        waitFor(() -> server.lastRequest("ershoufang/house_sale_details/houseStatus") != null);
        waitFor(Settle::quiet);
        Harness.idle();
        assertEquals("收藏", text(details, R.id.tv_shouchang));
        assertEquals("提供意向客源", text(details, R.id.tv_fenxiang));
        assertEquals("查看我的推荐", text(details, R.id.tv_toolbar_other));
        // Another agent's pool house hides the pool button.
        assertEquals(View.GONE, details.findViewById(R.id.iv_fab).getVisibility());

        click(details, R.id.ll_shouchang);
        waitForToast("收藏成功");
        assertEquals("已收藏", text(details, R.id.tv_shouchang));
        // One collect record is stored, and the second click removes it.
        assertEquals(1, server.collection("house_collects").size());
        click(details, R.id.ll_shouchang);
        waitForToast("已取消收藏");
        assertTrue(server.collection("house_collects").isEmpty());

        click(details, R.id.ll_fenxiang);
        waitForToast("提供客源成功");
        // The offer joins the agents taking up the house, as its owner's pool details list them.
        assertEquals(AGENT, item(server, "gongfang_jjr", "house_serial_number", "EH002").get("mobile").getAsString());
    }

    @Test
    public void shareOwnHouseToWeChat() {
        Activity details = details("EH001", 0);
        click(details, R.id.ll_fenxiang);
        AlertDialog board = Harness.dialog(AlertDialog.class);
        // The share board lists five targets; item 0 is the one chosen.
        assertEquals(5, board.getListView().getAdapter().getCount());
        board.getListView().performItemClick(null, 0, 0);
        Harness.idle();
        // getLastShared gives the share the screen built; its title and URL come from the house.
        ShareAction shared = ShareAction.getLastShared();
        assertEquals("阳光花园南北通透三居", shared.getMedia().getTitle());
        assertTrue(shared.getMedia().toUrl().endsWith("serial_number=EH001"));
        // The share is also reported to the server.
        waitFor(() -> server.lastRequest("fenxiang/record/shareOut") != null);
    }

    @Test
    public void putIntoThePoolAndTakeOut() {
        Activity details = details("EH001", 0);
        click(details, R.id.iv_fab);
        // The pool button starts the commission screen for a result with its ACTIVITI_INTENT
        // request code.
        assertEquals(GonfangchiBiliActivity.ACTIVITI_INTENT, shadowOf(details).peekNextStartedActivityForResult().requestCode);
        GonfangchiBiliActivity bili = follow(details, GonfangchiBiliActivity.class);
        click(bili, R.id.id_submit);
        // Submitting with both amounts empty fails on the house provider's amount.
        assertEquals("请填写房源提供者金额", ShadowToast.getTextOfLatestToast());
        type(bili, R.id.ed_fangyuan_tg, "2000");
        type(bili, R.id.et_keyuan_tg, "3000");
        click(bili, R.id.id_submit);
        // Waits until a dialog is shown.
        Harness.dialog(Dialog.class);
        waitFor(() -> server.lastRequest("ershoufang/house_sale_details/yiru") != null);
        // The server's live record is read, so the server's changes to it are visible and later
        // edits made here change what the server returns.
        JsonObject house = item(server, "ershoufang", "serial_number", "EH001");
        waitFor(() -> house.get("is_gongfang").getAsInt() == 1);
        assertEquals("3000", house.get("jine_keyuan").getAsString());
        // Clicks the positive button of each showing dialog that has a message view.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.txt_msg) != null) {
                assertEquals("审核通过后，会显示在我的公房池", Harness.text(d.getWindow().getDecorView(), R.id.txt_msg));
                d.findViewById(R.id.btn_pos).performClick();
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(bili).getResultCode());

        // The result is fed back by hand; the reward text is built from the 3000 customer amount.
        shadowOf(details).receiveResult(bili.getIntent(), Activity.RESULT_OK, bili.getIntent());
        waitFor(() -> "获3000元佣金奖励".equals(text(details, R.id.tv_jiangli)));
        // With the record set to 2 and a canceled result fed back, the test waits until the pool
        // button shows the ico_fab_yichu drawable.
        house.addProperty("is_gongfang", 2);
        shadowOf(details).receiveResult(bili.getIntent(), Activity.RESULT_CANCELED, null);
        waitFor(() -> shadowOf(((android.widget.ImageView) details.findViewById(R.id.iv_fab)).getDrawable()).getCreatedFromResId() == R.drawable.ico_fab_yichu);
        click(details, R.id.iv_fab);
        confirm("确认移出公房池");
        waitForToast("操作成功");
        // Confirming removal sets the record's flag to 0.
        assertEquals(0, house.get("is_gongfang").getAsInt());
    }

    @Test
    public void moreOperationsDelistOwnerStaffAndEdit() {
        Activity details = details("EH001", 0);
        click(details, R.id.tv_toolbar_other);
        // The more-menu popup is reused: after the first action it is reopened and read again.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.tv_xj).performClick();
        confirm("确认下架");
        waitForToast("操作成功");
        // Delisting stores status 9, and relisting it sets status back to 0.
        assertEquals(9, item(server, "ershoufang", "serial_number", "EH001").get("status").getAsInt());
        click(details, R.id.tv_toolbar_other);
        assertEquals("确认上架", Harness.text(more.getContentView(), R.id.tv_xj));
        more.getContentView().findViewById(R.id.tv_xj).performClick();
        confirm("确认上架");
        waitFor(() -> item(server, "ershoufang", "serial_number", "EH001").get("status").getAsInt() == 0);

        more.getContentView().findViewById(R.id.tv_yzxx).performClick();
        assertEquals("阳光花园南北通透三居", follow(details, AddSecondOwnerActivity.class).getIntent().getStringExtra("title"));
        more.getContentView().findViewById(R.id.tv_glry).performClick();
        // The staff entry starts its screen for a result with request code 28.
        assertEquals(28, shadowOf(details).getNextStartedActivityForResult().requestCode);

        // Editing writes the house into the draft before step one starts, so the test waits for
        // the draft's serial number and then checks the copied fields and image ids.
        more.getContentView().findViewById(R.id.tv_bj).performClick();
        waitFor(() -> "EH001".equals(draft().getSerial_number()));
        follow(details, STEP1);
        PushErshoufangContentBean draft = draft();
        assertEquals("阳光花园", draft.getHouseName());
        assertEquals("2", draft.getZhuangxiuleixinId());
        assertEquals("801", draft.getImage1Id());
        assertEquals("901", draft.getImgListData().get(0).getmImgSmall().get(0).getId());
    }

    @Test
    public void rejectedHouseShowsTheReasonThenEdits() {
        Activity details = details("EH003", 0);
        // A rejected house shows the reason button and hides the collect slot.
        assertEquals("查看原因", text(details, R.id.tv_xiajia));
        assertEquals(View.GONE, details.findViewById(R.id.ll_shouchang).getVisibility());
        click(details, R.id.ll_xiajia);
        FlowMatrixAuthorizationDialog reason = Harness.dialog(FlowMatrixAuthorizationDialog.class);
        assertEquals("房源信息与实际不符，请修改后重新提交", Harness.text(reason.getWindow().getDecorView(), R.id.tv_msg));
        reason.findViewById(R.id.tv_define).performClick();
        waitFor(() -> "EH003".equals(draft().getSerial_number()));
        // Confirming the reason dialog fills the draft and opens step one with off_the_shelf set
        // to 2.
        assertEquals(2, follow(details, STEP1).getIntent().getIntExtra("off_the_shelf", 0));
    }

    @Test
    public void publishANewHouseInThreeSteps() throws IOException {
        // Starts from an empty draft, so no earlier test's house fills the wizard.
        SharedPreUtils.getInstance(RuntimeEnvironment.getApplication()).saveHouseSell(new Gson().toJson(new PushErshoufangContentBean()));
        Class<? extends Activity> type = STEP1;
        Activity step1 = start(type);
        click(step1, R.id.tv_next);
        // The city is the first field checked.
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
        // The city picker opens once the cities have arrived.
        waitFor(() -> {
            click(step1, R.id.ll_city);
            return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.getWindow().getDecorView().findViewWithTag("submit") != null);
        });
        // Confirms the picker's default selection, which gives the city line asserted next.
        submitPicker();
        assertEquals("内蒙古自治区 包头市 昆都仑区", text(step1, R.id.tv_city));

        click(step1, R.id.ll_house_name);
        ObtainHouseNameActivity search = follow(step1, ObtainHouseNameActivity.class);
        type(search, R.id.id_et_seek, "阳光");
        waitFor(() -> rows(search, R.id.id_obtain_house_recycle) == 1);
        row(search, R.id.id_obtain_house_recycle, 0).performClick();
        // The search screen's result is handed to step one by hand.
        shadowOf(step1).receiveResult(search.getIntent(), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("阳光花园", text(step1, R.id.tv_house_name));

        type(step1, R.id.et_floor, "20");
        // Floor 20 over a total of 18 is rejected; 9 is accepted.
        type(step1, R.id.et_total_floor, "18");
        click(step1, R.id.tv_next);
        assertEquals("所在楼层不能大于总楼层", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.et_floor, "9");
        click(step1, R.id.ll_huxing);
        // Default layout choice; the saved house later reads "1室0厅0卫".
        submitPicker();
        type(step1, R.id.et_jianzhu_area, "89");
        // An inner area of 95 over a building area of 89 is rejected; 80 is accepted.
        type(step1, R.id.et_taonei_area, "95");
        click(step1, R.id.ll_orientation);
        submitPicker();
        click(step1, R.id.tv_next);
        assertEquals("套内面积应小于建筑面积", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.et_taonei_area, "80");
        click(step1, R.id.tv_next);

        Activity step2 = follow(step1, STEP2);
        click(step2, R.id.tv_next);
        assertEquals("请输入房源标题", ShadowToast.getTextOfLatestToast());
        type(step2, R.id.et_title, "阳光花园一居急售");
        type(step2, R.id.et_price, "120");
        click(step2, R.id.ll_zhuangxiu);
        submitPicker();
        // Picks the first label, which is sent as house_tag "1".
        row(step2, R.id.rv_lable, 0).performClick();
        click(step2, R.id.ll_fwjs);
        HouseMessageActivity message = follow(step2, HouseMessageActivity.class);
        type(message, R.id.ed_residue, "南北通透，采光好");
        click(message, R.id.btn_login);
        // The description screen's result is handed to step two by hand.
        shadowOf(step2).receiveResult(message.getIntent(), Activity.RESULT_OK, shadowOf(message).getResultIntent());
        assertEquals("南北通透，采光好", text(step2, R.id.tv_fwjs));
        click(step2, R.id.tv_next);

        Activity step3 = follow(step2, STEP3);
        click(step3, R.id.ll_commint);
        // Committing without a main image fails.
        assertEquals("必须上传主图", ShadowToast.getTextOfLatestToast());
        RecyclerView groups = step3.findViewById(R.id.id_img_recycle);
        SecondHousePagesTest.layout(step3);
        // Image groups are nested lists; the first slot of the first group takes the main image.
        RecyclerView mainGroup = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_group_img);
        mainGroup.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img).performClick();
        Harness.dialog(veldetor.agent.room.personal.view.PhotographDialog.class).findViewById(R.id.tv_second).performClick();
        // Writes 2048 zero bytes as the photo, which is returned as the chooser's result by file
        // URI.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "main.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[2048]);
        }
        // Image count before the upload, so exactly one new image is expected.
        int seeded = server.collection("images").size();
        shadowOf(step3).receiveResult(shadowOf(step3).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> server.collection("images").size() == seeded + 1);
        // The commit reads the slot's image id, set when the upload's answer reaches the screen.
        waitFor(() -> {
            SecondHousePagesTest.layout(step3);
            RecyclerView slots = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_group_img);
            return slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).getVisibility() == View.VISIBLE;
        });
        click(step3, R.id.ll_commint);
        waitForToast("发布成功");
        // The house is found by the title typed in step two.
        JsonObject house = item(server, "ershoufang", "house_title", "阳光花园一居急售");
        assertNotNull(house);
        assertEquals("1室0厅0卫", house.get("apartment").getAsString());
        java.util.Map<String, String> sent = server.lastRequest("ershoufang/publish_sale/save").params();
        assertEquals("xq001", sent.get("xiaoqu_uid"));
        assertEquals("150203", sent.get("district_id"));
        assertEquals("1", sent.get("house_tag"));
        assertEquals("南北通透，采光好", sent.get("fangdongzishu"));
        // image_ids holds the id of the newest stored image.
        assertEquals(server.collection("images").get(server.collection("images").size() - 1).get("id").getAsString(), sent.get("image_ids"));
        // A successful publish resets the draft's serial number to an empty string.
        assertEquals("", draft().getSerial_number());
        assertTrue(step3.isFinishing());

        // It heads the houses tab's list with its labels, orientation and unit price; its details show its photo.
        MainActivity main = start(MainActivity.class);
        // Opens the houses tab and turns its pager to the second page, whose fragment's list
        // should hold the new house.
        click(main, R.id.tab_house);
        ViewPager pager = main.findViewById(R.id.vp_house_list);
        pager.setCurrentItem(1);
        Harness.idle();
        RecyclerView list = ((FragmentAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recycle_view);
        // Waits for the list's data, then lays out the screen so the first row exists.
        waitFor(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        SecondHousePagesTest.layout(main);
        View first = list.getChildAt(0);
        // The unit price is 120 (in 万) over 89 m²: 1,200,000 / 89 = 13483.15, shown as 13483.
        assertEquals("13483元/m²", Harness.text(first, R.id.tv_price_unit));
        assertEquals("阳光花园 | 1室0厅 | 南北", Harness.text(first, R.id.tv_location));
        assertEquals("满五唯一", ((BaseQuickAdapter<?, ?>) ((RecyclerView) first.findViewById(R.id.rv_lable)).getAdapter()).getData().get(0));
        first.performClick();
        Activity details = follow(main, DETAILS);
        waitFor(() -> rows(details, R.id.rv_banner) == 1 && !text(details, R.id.id_price_utit).isEmpty());
        // The details screen shows the same unit price with the ㎡ sign.
        assertEquals("13483元/㎡", text(details, R.id.id_price_utit));
    }

    /** EH001's details, 编辑, and the first step filled with the house. */
    private Activity editEH001() {
        Activity details = details("EH001", 0);
        click(details, R.id.tv_toolbar_other);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_bj).performClick();
        waitFor(() -> "EH001".equals(draft().getSerial_number()));
        Activity step1 = follow(details, STEP1);
        waitFor(() -> "南北".equals(text(step1, R.id.tv_orientation)));
        return step1;
    }

    @Test
    public void aLoneDecimalPointInAnAreaAsksForACorrectArea() {
        Activity step1 = editEH001();
        // A lone "." in the inner area fails with its own message; once the building area is also
        // ".", the building-area message is shown instead.
        type(step1, R.id.et_taonei_area, ".");
        click(step1, R.id.tv_next);
        assertEquals("请输入正确的套内面积", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.et_jianzhu_area, ".");
        click(step1, R.id.tv_next);
        assertEquals("请输入正确的建筑面积", ShadowToast.getTextOfLatestToast());
        // Step one stays open after either error.
        assertFalse(step1.isFinishing());
    }

    @Test
    public void editAHouseThenItsDetailsOpen() {
        Activity step1 = editEH001();
        // In edit mode step one is titled for editing, and step two comes prefilled.
        assertEquals("编辑房源", text(step1, R.id.toolbar_title));
        click(step1, R.id.tv_next);
        Activity step2 = follow(step1, STEP2);
        assertEquals("精装", text(step2, R.id.tv_zhuangxiu));
        type(step2, R.id.et_price, "165");
        click(step2, R.id.tv_next);
        Activity step3 = follow(step2, STEP3);
        click(step3, R.id.ll_commint);
        waitForToast("编辑成功");
        // Saving stores the new total price of 165.
        assertEquals("165", item(server, "ershoufang", "serial_number", "EH001").get("total_price").getAsString());
        // The edit goes to updateV1, and its image_ids still carries the existing image id "901"
        // in quotes.
        assertTrue(server.lastRequest("ershoufang/publish_sale/updateV1").params().get("image_ids").contains("\"901\""));
        // After the edit, the details screen opens for the same house.
        assertEquals("EH001", follow(step3, DETAILS).getIntent().getStringExtra("serial_number"));
    }
}
