/*
 * Robolectric tests that drive each house card from the picked houses to the saved record: the
 * curated poster, the review card, the calendar card and the nine-grid for a flat and for an
 * office. Each test opens the card screen with the same extras the pickers send. It then follows
 * the template or text pickers with follow, choose and returnTo, and submits. The test checks the
 * request sent to common/share/create, the card dialog found by shownDialog, and the record that
 * only reads back from the StubServer collection. setUp signs the agent in before taking the
 * server, so every test starts from the signed-in seed.
 */
package veldetor.agent.room.personal.liebian;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.houselist.JingXuanHouseActivity;
import veldetor.agent.room.personal.ui.activity.liebian.ChoicenessHouseCheckedActivity;
import veldetor.agent.room.personal.ui.activity.liebian.ChoicenessModelActivity;
import veldetor.agent.room.personal.ui.activity.liebian.DuanpinHouseCheckedActivity;
import veldetor.agent.room.personal.ui.activity.liebian.DuanpingModelActivity;
import veldetor.agent.room.personal.ui.activity.liebian.JiugonggeHouseCheckActivity;
import veldetor.agent.room.personal.ui.activity.liebian.JiugonggeSelectWenanActivity;
import veldetor.agent.room.personal.ui.activity.liebian.RiliHouseCheckedActivity;
import veldetor.agent.room.personal.ui.activity.liebian.RiliModelActivity;
import veldetor.agent.room.personal.ui.activity.liebian.RiliSelectWenanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;
import static veldetor.agent.room.personal.liebian.CardTest.grantStorage;
import static veldetor.agent.room.personal.liebian.CardTest.lastParams;
import static veldetor.agent.room.personal.liebian.CardTest.next;
import static veldetor.agent.room.personal.liebian.CardTest.returnTo;
import static veldetor.agent.room.personal.liebian.CardTest.row;
import static veldetor.agent.room.personal.liebian.CardTest.rows;
import static veldetor.agent.room.personal.liebian.CardTest.shareTo;
import static veldetor.agent.room.personal.liebian.CardTest.tap;

/**
 * The house cards the pickers lead to: curated poster, review card, calendar card and nine-grid.
 */
@RunWith(RobolectricTestRunner.class)
public class PosterCardsTest {

    /**
     * Shared StubServer, read after sign-in in setUp; tests query its collections and requests to
     * check what the screens sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Sign-in comes first so the server handed back below is the one the signed-in session
        // talks to.
        Harness.signIn(AGENT);
        server = StubServer.get();
    }

    /** Opens the card screen as the house pickers do, with the picked houses and their kind. */
    private static <T extends android.app.Activity> T open(Class<T> type, String houses, String flag) {
        // Both extras are read by the card screens: jingxuanfangyuan carries the picked serial
        // numbers and house_flag the listing kind, e.g. "ES0901" with "ershoufang".
        return Harness.start(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("jingxuanfangyuan", houses).putExtra("house_flag", flag));
    }

    /** In the picker shown last, taps the row with each label (one per wheel, in order) and confirms. */
    private static void pick(String... labels) {
        // Only the newest dialog is searched, so this must run straight after the tap that opened
        // the picker.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String label : labels) {
            View found = find(root, label);
            // A missing label fails at once with its name rather than tapping the wrong row or
            // hanging.
            if (found == null) {
                throw new AssertionError("no picker row " + label);
            }
            tap(found);
        }
        // The confirm button is found by its "submit" tag in the same dialog, after every wheel
        // has been set.
        tap(root.findViewWithTag("submit"));
    }

    /**
     * Depth-first search for a TextView whose text equals the label and whose grandparent is a
     * WheelView, so equal text elsewhere in the dialog (a title, say) is never matched; the first
     * hit in child order wins.
     */
    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())
                && v.getParent().getParent() instanceof WheelView) {
            return v;
        }
        // Leaves that are not ViewGroups end the recursion here and fall through to null.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The showing dialog whose view holds this id. */
    private static View shownDialog(int id) {
        View[] found = new View[1];
        // Polls until a showing dialog holds the id; when several do, the last one in the shown
        // list wins because each match overwrites found[0].
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow().getDecorView().findViewById(id) != null) {
                    found[0] = d.getWindow().getDecorView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Ticks the row of the picker screen and confirms it with its 确定. */
    private static void choose(android.app.Activity picker, int listId, int row) {
        RecyclerView list = rows(picker.getWindow().getDecorView(), listId);
        // Rows load asynchronously, so wait until the adapter has more than row items, e.g. at
        // least 2 items before ticking row 1.
        waitFor(() -> list.getAdapter().getItemCount() > row);
        // Going through rows again lays the list out once more, so the freshly loaded row has a
        // view that row can reach.
        rows(picker.getWindow().getDecorView(), listId);
        tap(row(list, row));
        // The tick alone changes nothing; the picker only reports back once its tv_submit is
        // tapped.
        tap(picker.findViewById(R.id.tv_submit));
    }

    /** A tile of the nine-grid, laid out again after the last tap redrew the grid. */
    private static View tile(View root, int position) {
        // Calls rows each time instead of keeping a view, because a tap redraws the grid and older
        // tile views go stale.
        return row(rows(root, R.id.id_room_recycle), position);
    }

    /** The item the test added (03-houselists seeds a curated poster of its own). */
    private JsonObject only(String collection) {
        // The seed already holds one curated poster, so for "jingxuan" the test's item is the
        // second (size 2, index 1); every other collection starts empty (size 1, index 0).
        int seeded = collection.equals("jingxuan") ? 1 : 0;
        waitFor(() -> server.collection(collection).size() == seeded + 1);
        return server.collection(collection).get(seeded);
    }

    @Test
    public void curatedPosterTakesTheChosenTemplate() {
        ChoicenessHouseCheckedActivity checked = open(ChoicenessHouseCheckedActivity.class, "ES0901", "ershoufang");
        View root = checked.getWindow().getDecorView();
        // The title counts the serial numbers passed in; one serial gives 已选1套房源.
        assertEquals("已选1套房源", text(root, R.id.toolbar_title));
        waitFor(() -> text(root, R.id.tv_select_model).equals("已选择，重新选择"));
        // The house list fills in later than the screen opens, so submitting before its adapter
        // exists would act on an empty screen.
        waitFor(() -> ((RecyclerView) root.findViewById(R.id.id_room_recycle)).getAdapter() != null);

        tap(root.findViewById(R.id.tv_select_model));
        ChoicenessModelActivity models = follow(checked, ChoicenessModelActivity.class);
        // Confirming the template screen with nothing ticked must be refused with 请选择模板 and stay
        // on that screen.
        tap(models.findViewById(R.id.tv_submit));
        assertEquals("请选择模板", ShadowToast.getTextOfLatestToast());
        choose(models, R.id.rv_model, 1);
        returnTo(checked, models);

        tap(root.findViewById(R.id.id_submit));
        JsonObject jingxuan = only("jingxuan");
        // Template row 1 maps in the seeded data to id 12 and to template_2.png, which is passed
        // to the poster screen below.
        assertEquals("12", jingxuan.get("template_image_id").getAsString());
        assertEquals("ES0901", jingxuan.get("serial_number").getAsString());
        assertEquals("ershoufang", jingxuan.get("type").getAsString());
        // The poster screen is started only after the save answers, so wait for it before next
        // consumes the intent.
        waitFor(() -> org.robolectric.Shadows.shadowOf(checked).peekNextStartedActivity() != null);
        Intent poster = next(checked, JingXuanHouseActivity.class);
        // The poster screen is keyed by the serial number the server assigned to the new curated
        // record, not by the house serial.
        assertEquals(jingxuan.get("jingxuan_serial_number").getAsString(), poster.getStringExtra("serial_number"));
        assertEquals(StubServer.get().baseUrl() + "/uploads/template_2.png", poster.getStringExtra("selectImage"));
        assertEquals("jingxuanfang", poster.getStringExtra("type"));
    }

    @Test
    public void reviewCardUploadsSharesAndIsRecorded() {
        // Sharing first writes the card image to storage, so the permission must be granted before
        // the screen opens.
        grantStorage();
        DuanpinHouseCheckedActivity checked = open(DuanpinHouseCheckedActivity.class, "ES0901", "ershoufang");
        View root = checked.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_select_model).equals("已选择，重新选择"));
        assertEquals("房源二维码", text(root, R.id.tv_qr_code));
        tap(root.findViewById(R.id.id_submit));
        // Submitting with an empty description is refused before any request is made.
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        type(checked, R.id.et_msg, "南北通透，采光好");
        // The counter shows typed characters out of 200; 南北通透，采光好 is 8 characters, giving 8/200.
        assertEquals("8/200", text(root, R.id.tv_et_num));

        tap(root.findViewById(R.id.tv_select_model));
        DuanpingModelActivity models = follow(checked, DuanpingModelActivity.class);
        choose(models, R.id.rv_model, 1);
        returnTo(checked, models);
        tap(root.findViewById(R.id.tv_qr_code));
        // Switching from the house QR code to the personal one makes the share code point at the
        // agent (type agent_info) instead of the house.
        pick("个人二维码");
        assertEquals("个人二维码", text(root, R.id.tv_qr_code));

        tap(root.findViewById(R.id.id_submit));
        View card = shownDialog(R.id.tv_shop_name);
        // The card asks for its QR code on submit; its biz_relevance_value later becomes the saved
        // review's number.
        JsonObject qr = lastParams(server, "common/share/create");
        assertEquals("agent_info", qr.get("type").getAsString());
        assertEquals("house_comment", qr.get("biz_type").getAsString());
        assertEquals("南北通透，采光好", text(card, R.id.tv_content));
        assertEquals("长按识别二维码，看我管理的房源", text(card, R.id.tv_erweima_text));
        // The house title fills in after the dialog shows, so it is polled rather than read once.
        waitFor(() -> text(card, R.id.tv_house_title).equals("阳光花园"));

        tap(card.findViewById(R.id.ll_fenxiang));
        // Sharing uploads the card image first; shareTo must wait until that upload has reached
        // the server.
        waitFor(() -> server.lastRequest("marketing_tool/house_comment/uploadImage") != null);
        shareTo(0);
        JsonObject review = only("house_comments");
        // The record ties back to the QR code through biz_relevance_value and keeps the house
        // serial as biz_param.
        assertEquals(qr.get("biz_relevance_value").getAsString(), review.get("number").getAsString());
        assertEquals("经纪人说", review.get("template_title").getAsString());
        assertEquals("22", review.get("template_number").getAsString());
        assertEquals("南北通透，采光好", review.get("template_text").getAsString());
        assertEquals("ES0901", review.get("biz_param").getAsString());
        assertTrue(review.get("image").getAsString().contains("/uploads/"));
    }

    @Test
    public void calendarCardShowsTheLunarDateAndIsRecorded() {
        grantStorage();
        RiliHouseCheckedActivity checked = open(RiliHouseCheckedActivity.class, "ES0901", "ershoufang");
        View root = checked.getWindow().getDecorView();
        // Both the text and the template start out preselected, and the pickers below must not be
        // opened before that.
        waitFor(() -> text(root, R.id.tv_select_wenan).equals("已选择，重新选择"));
        waitFor(() -> text(root, R.id.tv_select_model).equals("已选择，重新选择"));

        tap(root.findViewById(R.id.tv_select_wenan));
        RiliSelectWenanActivity texts = follow(checked, RiliSelectWenanActivity.class);
        choose(texts, R.id.rv_wenan, 1);
        returnTo(checked, texts);
        tap(root.findViewById(R.id.tv_select_model));
        RiliModelActivity models = follow(checked, RiliModelActivity.class);
        choose(models, R.id.rv_model, 1);
        returnTo(checked, models);

        // A lunar new year's day inside the picker's range of two years either side of today.
        int[][] newYears = {{2025, 1, 29}, {2026, 2, 17}, {2027, 2, 6}, {2028, 1, 26}, {2029, 2, 13}};
        String[] names = {"乙巳", "丙午", "丁未", "戊申", "己酉"};
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The index is the current year minus the base year in the expression, clamped to 0..4. A
        // current year three past that base gives n = 3, so the fourth row and names[3] are used.
        // Any year before the base gives 0, and any year more than four past it gives 4.
        int n = Math.max(0, Math.min(newYears.length - 1, year - 2026));
        int[] day = newYears[n];
        tap(root.findViewById(R.id.tv_time));
        // Wheel labels carry unit suffixes and no leading zeros, e.g. day {y, 2, 6} is picked as
        // y年, 2月, 6日.
        pick(day[0] + "年", day[1] + "月", day[2] + "日");
        String date = day[0] + "-" + day[1] + "-" + day[2];
        // The time field shows the picked date as y-m-d without zero padding, with spaces around
        // it that trim removes.
        assertEquals(date, text(root, R.id.tv_time).trim());
        tap(root.findViewById(R.id.id_submit));
        View card = shownDialog(R.id.tv_nonli);
        JsonObject qr = lastParams(server, "common/share/create");
        // Unlike the review card, the calendar card's QR code points at the house details page for
        // the serial passed in.
        assertEquals("ershoufang_details", qr.get("type").getAsString());
        assertEquals("ES0901", qr.get("relevance_value").getAsString());
        assertEquals("house_calendar", qr.get("biz_type").getAsString());
        // The lunar line is built from the lunar year name and the first day of the first month,
        // matching the new year's day picked above.
        assertEquals("农历" + names[n] + "年正月初一", text(card, R.id.tv_nonli));
        assertEquals("安家从一套好房开始，欢迎来电咨询。", text(card, R.id.tv_content));
        assertEquals("长按识别二维码，看优选房源详情", text(card, R.id.tv_erweima_text));

        tap(card.findViewById(R.id.ll_fenxiang));
        waitFor(() -> server.lastRequest("marketing_tool/house_calendar/uploadImage") != null);
        // Share target 1 here against 0 for the review card; each test only checks that its upload
        // and record followed.
        shareTo(1);
        JsonObject calendar = only("house_calendars");
        assertEquals(qr.get("biz_relevance_value").getAsString(), calendar.get("number").getAsString());
        // The stored date is compared after trim, as with the field on screen.
        assertEquals(date, calendar.get("select_date").getAsString().trim());
        assertEquals("节气日历", calendar.get("template_title").getAsString());
        assertEquals("安家从一套好房开始，欢迎来电咨询。", calendar.get("template_text").getAsString());
    }

    @Test
    public void nineGridPicksUpToNinePicturesSavesThemAndCopiesTheText() {
        grantStorage();
        JiugonggeHouseCheckActivity grid = open(JiugonggeHouseCheckActivity.class, "ES1101", "ershoufang");
        View root = grid.getWindow().getDecorView();
        RecyclerView tiles = rows(root, R.id.id_room_recycle);
        // For ES1101 the grid has 11 tiles; tile 0 and tiles 1 to 10 are used below.
        waitFor(() -> tiles.getAdapter().getItemCount() == 11);
        // Opening the grid requests a house-details QR code at once, before anything is picked.
        assertEquals("ershoufang_details", lastParams(server, "common/share/create").get("type").getAsString());
        waitFor(() -> text(root, R.id.tv_content).startsWith("【翠湖小区 2室1厅 精装修】"));

        // Tiles 1 to 8 are ticked here, which brings the grid to its limit so that tile 9 is
        // refused next.
        for (int i = 1; i <= 8; i++) {
            tap(tile(root, i));
        }
        tap(tile(root, 9));
        // The refusal leaves tile 9 unticked; after tile 0 is tapped the assertions require tile 0
        // ticked and tile 9 still not.
        assertEquals("最多保存9张图片", ShadowToast.getTextOfLatestToast());
        tap(tile(root, 0));
        assertTrue(tile(root, 0).findViewById(R.id.iv_check).isSelected());
        assertTrue(!tile(root, 9).findViewById(R.id.iv_check).isSelected());

        tap(root.findViewById(R.id.tv_select_model));
        JiugonggeSelectWenanActivity texts = follow(grid, JiugonggeSelectWenanActivity.class);
        // The text picker receives the same serial, so the texts it offers belong to the picked
        // house.
        assertEquals("ES1101", texts.getIntent().getStringExtra("jingxuanfangyuan"));
        choose(texts, R.id.rv_wenan, 0);
        returnTo(grid, texts);
        assertEquals("已选择，重新选择", text(root, R.id.tv_select_model));

        tap(root.findViewById(R.id.id_submit));
        ClipboardManager clipboard = (ClipboardManager) grid.getSystemService(Context.CLIPBOARD_SERVICE);
        // Submitting copies exactly the text shown in tv_content to the system clipboard.
        assertEquals(text(root, R.id.tv_content), clipboard.getText().toString());
        // Ten saves report: the QR tile's picture and the nine addresses (its own and eight photos).
        // The downloads are copied to /img, but this platform level's media store refuses a file
        // path (_data), so those nine count as failed.
        View done = shownDialog(R.id.tv_img_success);
        assertEquals("图片保存成功1张，失败9张", text(done, R.id.tv_img_success));
    }

    @Test
    public void nineGridOfAnOfficeLoadsTheOfficeQrCode() {
        // Only seed offices with serial OB1101 are passed as the list extra, so the grid builds
        // its tile from that JSON rather than a fetched list.
        JsonArray picked = new JsonArray();
        for (JsonObject office : server.collection("offices")) {
            if ("OB1101".equals(office.get("serial_number").getAsString())) {
                picked.add(office);
            }
        }
        JiugonggeHouseCheckActivity grid = Harness.start(JiugonggeHouseCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JiugonggeHouseCheckActivity.class)
                        .putExtra("jingxuanfangyuan", "OB1101").putExtra("house_flag", "office_building")
                        .putExtra("list", picked.toString()));
        View root = grid.getWindow().getDecorView();
        // The QR code request is made on open; wait for it before reading its parameters.
        waitFor(() -> server.lastRequest("common/share/create") != null);
        JsonObject qr = lastParams(server, "common/share/create");
        // The office kind switches the QR type to office_building_details.
        assertEquals("office_building_details", qr.get("type").getAsString());
        assertEquals("OB1101", qr.get("relevance_value").getAsString());
        // Both conditions are needed: the single row must be present and also bound, or reading
        // tv_title below would see no view.
        waitFor(() -> rows(root, R.id.id_room_recycle).getAdapter().getItemCount() == 1
                && rows(root, R.id.id_room_recycle).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title) != null);
        assertEquals("国贸中心 A座 220㎡", text(row(rows(root, R.id.id_room_recycle), 0), R.id.tv_title));
        // The shared text starts with the office title in brackets, just as the flat's text does.
        waitFor(() -> text(root, R.id.tv_content).startsWith("【国贸中心 A座 220㎡】"));
    }
}
