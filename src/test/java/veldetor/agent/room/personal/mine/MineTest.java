/*
 * Exercises the me tab's screens against the stub server as the signed-in agent, reusing
 * PoolTest's helpers and NewHouseTest's project opener and picker confirm. Each test starts a
 * screen and waits for its adapter data to arrive. It then taps rows or buttons with tap, which
 * runs the looper after each click, and checks views, the last request's params and the stub's
 * collections. Some checks depend on state built earlier in the same test, such as the report
 * added before the report list is opened, and on the stub's seeded counts.
 */
package veldetor.agent.room.personal.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.liebian.MingpianModelActivity;
import veldetor.agent.room.personal.ui.activity.new_house.AddBaoebeiActivity;
import veldetor.agent.room.personal.ui.activity.new_house.BaobeiDetailsActivity;
import veldetor.agent.room.personal.ui.activity.new_house.NewHouseActivity;
import veldetor.agent.room.personal.ui.activity.new_house.NewHouseBaobeiListActivity;
import veldetor.agent.room.personal.ui.activity.wode.AddHouseActivity;
import veldetor.agent.room.personal.ui.activity.wode.MainHouseActivity;
import veldetor.agent.room.personal.ui.activity.wode.MeCustomersActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyCardActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyHouseBaobeiListActivity;
import veldetor.agent.room.personal.ui.activity.wode.ShoucangListActivity;
import veldetor.agent.room.personal.ui.activity.wode.VisitorRecordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.dialog;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.signIn;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.storedUser;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;
import static veldetor.agent.room.personal.mine.PoolTest.app;
import static veldetor.agent.room.personal.mine.PoolTest.count;
import static veldetor.agent.room.personal.mine.PoolTest.item;
import static veldetor.agent.room.personal.mine.PoolTest.lastParams;
import static veldetor.agent.room.personal.mine.PoolTest.page;
import static veldetor.agent.room.personal.mine.PoolTest.row;
import static veldetor.agent.room.personal.mine.PoolTest.tap;
import static veldetor.agent.room.personal.new_house.NewHouseTest.SN;
import static veldetor.agent.room.personal.new_house.NewHouseTest.openProject;
import static veldetor.agent.room.personal.new_house.NewHouseTest.submitPicker;

/**
 * The me tab's own screens: favourites, new-house reports, the card with its main communities,
 * visitors with the masked call, and a visitor's records.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Set after sign-in; tests read its collections, such as collects and phone_bindings, directly
     * to see what the app changed.
     */
    private StubServer server;

    @Before
    public void setUp() {
        signIn(AGENT);
        server = StubServer.get();
    }

    @Test
    public void favouritesOpenRemoveOneAndRemoveAll() {
        ShoucangListActivity favourites = start(ShoucangListActivity.class);
        // page waits until the pager's fragment at index 0 has a view; this first page holds the
        // new-house favourites.
        RecyclerView newHouses = page(favourites, R.id.vp_house_list, 0).findViewById(R.id.rv_shoucang_house);
        waitFor(() -> count(newHouses) == 2);
        // A favourite without a price shows 价格待定 instead of a number.
        assertEquals("价格待定", text(row(newHouses, 1), R.id.tv_price));
        tap(row(newHouses, 0));
        assertEquals("GF-XF-001", follow(favourites, NewHouseActivity.class).getIntent().getStringExtra("serial_number_quarters"));

        ((ViewPager) favourites.findViewById(R.id.vp_house_list)).setCurrentItem(1);
        // Switching the page and idling lets the second fragment create its view and start its
        // load before page() asks for it.
        idle();
        View second = page(favourites, R.id.vp_house_list, 1);
        RecyclerView houses = second.findViewById(R.id.rv_shoucang_house);
        waitFor(() -> count(houses) == 2);
        // The toolbar action enters selection mode and changes its own text to 取消.
        click(favourites, R.id.tv_toolbar_other);
        assertEquals("取消", text(favourites.getWindow().getDecorView(), R.id.tv_toolbar_other));
        // Submitting with nothing selected only toasts, and ShadowToast can read the toast at
        // once, without a wait.
        tap(second.findViewById(R.id.ll_commint));
        assertEquals("请选择房源", ShadowToast.getTextOfLatestToast());

        tap(row(houses, 0));
        // With row 0 selected, the confirm title carries the number chosen, 1 here, and confirming
        // sends that favourite's c_id, 3, to collect/quxiao.
        tap(second.findViewById(R.id.ll_commint));
        Dialog confirm = dialog(Dialog.class);
        assertEquals("确认删除1条收藏吗？", text(confirm.getWindow().getDecorView(), R.id.txt_title));
        tap(confirm.findViewById(R.id.btn_pos));
        waitForToast("成功取消收藏");
        waitFor(() -> count(houses) == 1);
        assertEquals("3", lastParams("gerenzhongxin/collect/quxiao").get("c_id"));

        // ll_cancle clears the whole list after confirmation. The stub then holds no type-2
        // collect for this agent, while four other collects remain.
        tap(second.findViewById(R.id.ll_cancle));
        tap(dialog(Dialog.class).findViewById(R.id.btn_pos));
        waitFor(() -> count(houses) == 0);
        assertTrue(server.collection("collects").stream().noneMatch(c -> c.get("type").getAsInt() == 2 && AGENT.equals(c.get("mobile").getAsString())));
        assertEquals(4, server.collection("collects").size());
    }

    @Test
    public void newHouseReportsByStateOpenTheirDetails() {
        // A report made on the project's 报备 screen joins this agent's valid reports of that project.
        NewHouseActivity house = openProject(SN);
        // A report is added first through the project's own screens, so the list opened below has
        // one more report for this project.
        click(house, R.id.ll_to_edit);
        NewHouseBaobeiListActivity projectReports = follow(house, NewHouseBaobeiListActivity.class);
        click(projectReports, R.id.tv_submit);
        AddBaoebeiActivity add = follow(projectReports, AddBaoebeiActivity.class);
        // Typing waits until the time field's hint ends in 天, so the form is filled only after the
        // screen has set it up.
        waitFor(() -> ((TextView) add.findViewById(R.id.tv_baobei_time)).getHint().toString().endsWith("天"));
        type(add, R.id.et_name, "孙女士");
        type(add, R.id.et_phone, "13900000099");
        type(add, R.id.et_card, "150203199505051234");
        click(add, R.id.id_yixiang_ll);
        // submitPicker confirms whatever the open picker shows; for the intent field that comes
        // out as A户型, as checked further down.
        submitPicker();
        type(add, R.id.et_area, "118");
        click(add, R.id.id_time_ll);
        submitPicker();
        click(add, R.id.ll_commint);
        waitForToast("添加成功");

        MyHouseBaobeiListActivity reports = start(MyHouseBaobeiListActivity.class);
        RecyclerView valid = page(reports, R.id.vp_house_list, 0).findViewById(R.id.rv_daikan);
        waitFor(() -> count(valid) == 2);
        // Tapping group 0 expands it; its nested list holds two reports, and the one just added is
        // at position 1.
        tap(row(valid, 0));
        RecyclerView made = row(valid, 0).findViewById(R.id.rv_baobei);
        assertEquals(2, count(made));
        assertEquals("孙女士  13900000099", text(row(made, 1), R.id.tv_name));
        assertEquals("意向户型：A户型", text(row(made, 1), R.id.tv_huxing));

        View group = row(valid, 1);
        assertEquals("阳光新城", text(group, R.id.tv_name));
        // A group starts collapsed, with its nested list GONE until the group is tapped.
        assertEquals(View.GONE, group.findViewById(R.id.rv_baobei).getVisibility());
        tap(group);
        // Fetched again after the tap because row() lays the list out anew and returns the holder
        // bound now.
        View opened = row(valid, 1);
        RecyclerView children = opened.findViewById(R.id.rv_baobei);
        assertEquals(View.VISIBLE, children.getVisibility());
        assertEquals(2, count(children));
        assertEquals("报备楼盘：阳光新城", text(row(children, 1), R.id.tv_house_name));
        // The details button of a child report opens BaobeiDetailsActivity with the report id as a
        // string extra.
        tap(row(children, 1).findViewById(R.id.tv_start_details));
        BaobeiDetailsActivity details = follow(reports, BaobeiDetailsActivity.class);
        assertEquals("2", details.getIntent().getStringExtra("id"));
        waitFor(() -> "吴先生".equals(text(details.getWindow().getDecorView(), R.id.tv_name)));

        // The second tab asks for the reports about to lapse (type 3), one group per project.
        RecyclerView lapsing = page(reports, R.id.vp_house_list, 1).findViewById(R.id.rv_daikan);
        waitFor(() -> count(lapsing) == 2);
        assertEquals("翠湖府", text(row(lapsing, 1), R.id.tv_name));
    }

    @Test
    public void mainCommunitiesGoOnAndOffTheCard() {
        MainHouseActivity main = start(MainHouseActivity.class);
        RecyclerView list = main.findViewById(R.id.rv_main_house);
        waitFor(() -> count(list) == 2);
        assertEquals(View.GONE, main.findViewById(R.id.tv_submit).getVisibility());
        assertEquals("阳光花园(12套)", text(row(list, 0), R.id.tv_house_name));
        assertEquals("移出名片", text(row(list, 0), R.id.tv_tao_num));
        // Tapping 移出名片 takes the community off the card. The label turns to 添加到名片 once the reply
        // arrives, and the stub's is_mingpian for id 1 becomes "1".
        tap(row(list, 0).findViewById(R.id.tv_tao_num));
        waitForToast("设置成功");
        waitFor(() -> "添加到名片".equals(text(row(list, 0), R.id.tv_tao_num)));
        assertEquals("1", item("zhuying_xiaoqu", "id", "1").get("is_mingpian").getAsString());

        AddHouseActivity add = start(AddHouseActivity.class);
        // Searching with an empty box only toasts; after 阳光 is typed, the search lists two
        // communities.
        click(add, R.id.id_start_seek);
        assertEquals("请输入小区名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.tv_home_fragment_search, "阳光");
        click(add, R.id.id_start_seek);
        RecyclerView found = add.findViewById(R.id.rv_hosue);
        waitFor(() -> count(found) == 2);
    }

    @Test
    public void businessCardSavesSharesAndChangesTemplate() {
        // Storage permissions are granted before the screen starts, so saving the card does not
        // stop at a runtime permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyCardActivity card = start(MyCardActivity.class);
        View root = card.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_main_house).contains("翠湖小区"));
        assertEquals("王晓明 (13800000001)", text(root, R.id.tv_user_name));
        assertEquals("主营小区:阳光花园 翠湖小区 ", text(root, R.id.tv_main_house));
        // Opening the card requests a share link for the agent, and the request carries
        // relevance_value P20240001.
        assertEquals("P20240001", lastParams("common/share/create").get("relevance_value"));

        click(card, R.id.ll_save_card);
        waitForToast("保存成功");

        click(card, R.id.ll_push_card);
        // The share board is an AlertDialog. Item 0 leads to a WeChat share of the card as an
        // image, which is read back through ShareAction.getLastShared.
        AlertDialog board = (AlertDialog) dialog(AlertDialog.class);
        shadowOf(board).clickOnItem(0);
        idle();
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShared().getPlatform());
        assertTrue(ShareAction.getLastShared().getMedia() instanceof UMImage);

        click(card, R.id.tv_change_mingpian);
        MingpianModelActivity models = follow(card, MingpianModelActivity.class);
        RecyclerView list = models.findViewById(R.id.rv_model);
        waitFor(() -> count(list) == 2);
        // Saving with no template chosen only toasts. After row 1 is picked, the server stores
        // template_2 under the agent and the screen finishes.
        click(models, R.id.tv_toolbar_other);
        assertEquals("请选择名片模板", ShadowToast.getTextOfLatestToast());
        tap(row(list, 1));
        click(models, R.id.tv_toolbar_other);
        waitForToast("设置成功");
        assertTrue(models.isFinishing());
        assertEquals(StubServer.get().baseUrl() + "/uploads/template_2.png", item("accounts", "mobile", AGENT).get("mingpian_muban_image").getAsString());
        // The card reads the new template back with the user info.
        start(MyCardActivity.class);
        // storedUser is the user the app saved locally; the wait ends once the refreshed user
        // carries the new template URL.
        waitFor(() -> (StubServer.get().baseUrl() + "/uploads/template_2.png").equals(storedUser().getMingpian_muban_image()));
    }

    @Test
    public void cardWithoutATemplateStillSavesTheRefreshedUser() {
        // With the template field gone from the server's user, the card must still save the rest
        // of the user, which the main-house text shows.
        item("accounts", "mobile", AGENT).remove("mingpian_muban_image");
        start(MyCardActivity.class);
        waitFor(() -> "阳光花园 翠湖小区 ".equals(storedUser().getMainHouse()));
        // Changing module 3's display on the server and reopening the card shows the saved user is
        // refreshed again, while the template stays null.
        item("accounts", "mobile", AGENT).getAsJsonArray("module_info").get(3).getAsJsonObject().addProperty("display", "on");

        start(MyCardActivity.class);
        waitFor(() -> "on".equals(storedUser().getModule_info().get(3).getDisplay()));
        assertNull(storedUser().getMingpian_muban_image());
    }

    /**
     * Opens the visitors screen with the "title" extra it shows; both visitor tests start from
     * here.
     */
    private static MeCustomersActivity openVisitors() {
        return start(MeCustomersActivity.class,
                new Intent().setClass(app(), MeCustomersActivity.class).putExtra("title", "我的获客"));
    }

    @Test
    public void visitorsCallThroughAMaskedNumberAndOpenTheirRecords() {
        MeCustomersActivity visitors = openVisitors();
        RecyclerView wechat = page(visitors, R.id.vp_house_list, 0).findViewById(R.id.rv_my_huoke);
        waitFor(() -> count(wechat) == 2);
        // Phones are shown masked in the list, and row 1 has no call button at all.
        assertEquals("136****0001", text(row(wechat, 0), R.id.tv_phone));
        assertEquals(View.GONE, row(wechat, 1).findViewById(R.id.call_phone).getVisibility());

        // Calling goes through a binding. The dialog shows the agent's own number, and the call
        // button makes the server bind the visitor's number, 13655550001. The dialer is then
        // started with the bound number 17000000001 rather than either real one.
        tap(row(wechat, 0).findViewById(R.id.call_phone));
        Dialog call = dialog(Dialog.class);
        assertEquals("13800000001", text(call.getWindow().getDecorView(), R.id.txt_phone));
        tap(call.findViewById(R.id.btn_call));
        waitFor(() -> shadowOf(visitors).peekNextStartedActivity() != null);
        Intent dial = shadowOf(visitors).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:17000000001", dial.getDataString());
        assertEquals("13655550001", server.collection("phone_bindings").get(0).get("phone_no_a").getAsString());
        // Dismissing the dialog releases the binding, so phone_bindings ends empty.
        call.dismiss();
        waitFor(() -> server.collection("phone_bindings").isEmpty());

        // Tapping the row itself opens the visitor's records, which are requested by openid.
        tap(row(wechat, 0));
        VisitorRecordActivity records = follow(visitors, VisitorRecordActivity.class);
        RecyclerView visits = page(records, R.id.vp_record, 0).findViewById(R.id.rv_gongfang);
        waitFor(() -> count(visits) == 3);
        assertEquals("阳光花园 3室2厅 南北通透", text(row(visits, 0), R.id.tv_title));
        assertEquals("wx-openid-001", lastParams("gerenzhongxin/fenxiang/details").get("openid"));

        // Page 1 of the records pager lists what the visitor forwarded.
        RecyclerView forwards = page(records, R.id.vp_record, 1).findViewById(R.id.rv_gongfang);
        waitFor(() -> count(forwards) == 2);
        assertEquals("五月楼市观察", text(row(forwards, 0), R.id.tv_title));
    }

    @Test
    public void callingAgainReleasesTheEarlierMaskedNumberAndATypedNumberMustBeWhole() {
        MeCustomersActivity visitors = openVisitors();
        RecyclerView wechat = page(visitors, R.id.vp_house_list, 0).findViewById(R.id.rv_my_huoke);
        waitFor(() -> count(wechat) == 2);
        tap(row(wechat, 0).findViewById(R.id.call_phone));
        Dialog call = dialog(Dialog.class);
        tap(call.findViewById(R.id.btn_call));
        waitFor(() -> shadowOf(visitors).getNextStartedActivity() != null);
        // The dial Intent from the first call has been seen, so the binding read here is the first
        // one.
        String first = server.collection("phone_bindings").get(0).get("subs_id").getAsString();
        // Calling again leaves exactly one binding with a different subs_id, so the first binding
        // was released before the second was made.
        tap(call.findViewById(R.id.btn_call));
        waitFor(() -> server.collection("phone_bindings").size() == 1
                && !first.equals(server.collection("phone_bindings").get(0).get("subs_id").getAsString()));

        tap(call.findViewById(R.id.txt_edit_phone));
        // Right after switching to a typed number the call button is disabled, while the field
        // holds no number yet.
        assertFalse(call.findViewById(R.id.btn_call).isEnabled());
        call.dismiss();
        waitFor(() -> server.collection("phone_bindings").isEmpty());
    }
}
