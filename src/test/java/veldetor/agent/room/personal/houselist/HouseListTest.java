/*
 * Drives the houses tab and the screens around it end to end under Robolectric against a
 * StubServer, and checks both what the UI shows and which query parameters reach the server. Most
 * tests sign in through Harness as an agent or a manager, start MainActivity, switch to the houses
 * tab and then read rows out of the ViewPager's fragment pages with the list and rows helpers.
 * Search tests play the system's part: they start SeekActivity from the captured request and feed
 * its result back to MainActivity by hand. After each test, tearDown removes the observers
 * registered on the static GlobalObserverHelper observables.
 */
package veldetor.agent.room.personal.houselist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.ui.activity.houselist.ChoicenessHouseFragment;
import veldetor.agent.room.personal.ui.activity.houselist.JingXuanHouseActivity;
import veldetor.agent.room.personal.ui.activity.houselist.SearchHouseListActivity;
import veldetor.agent.room.personal.ui.activity.push_new_house.PushNewHouseActivity1;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.PushRentHouseContentBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.MANAGER;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;

/**
 * The houses tab from the app's start (lists, search, add menu, offices), the curated page and the
 * house pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseListTest {

    /**
     * Set by housesTab and by the tests that start their own screens, after signing in, so
     * assertions can read the requests the screens made.
     */
    private StubServer server;

    /**
     * The list pages of earlier tests' screens stay registered on the static observables.
     */
    @After
    public void tearDown() {
        GlobalObserverHelper.new_house.deleteObservers();
        GlobalObserverHelper.two_house.deleteObservers();
        GlobalObserverHelper.rent_house.deleteObservers();
        GlobalObserverHelper.residence_house.deleteObservers();
        GlobalObserverHelper.residence_list.deleteObservers();
    }

    /**
     * Signs in before taking StubServer.get() and starting MainActivity, then clicks the houses
     * tab so its pages start loading.
     */
    private MainActivity housesTab(String mobile) {
        Harness.signIn(mobile);
        server = StubServer.get();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_house);
        return main;
    }

    @Test
    public void housesTabPagesRefreshesAndOpensTheDetails() {
        MainActivity main = housesTab(AGENT);
        ViewPager pager = main.findViewById(R.id.vp_house_list);
        // The agent gets three pages; the manager test below expects a fourth, office page at
        // index 3.
        assertEquals(Arrays.asList("新房", "二手房", "租房"), Arrays.asList(
                pager.getAdapter().getPageTitle(0), pager.getAdapter().getPageTitle(1), pager.getAdapter().getPageTitle(2)));
        // rows returns -1 while the page's view does not exist yet, so this condition stays false
        // instead of throwing until page 0 holds its first 10 rows.
        waitFor(() -> rows(list(pager, 0)) == 10);
        assertEquals("阳光花园", text(list(pager, 0).getChildAt(0), R.id.tv_title));
        assertEquals("9.5折", text(list(pager, 0).getChildAt(0), R.id.discount_number));
        // The guide overlay shows on this visit and is hidden by its own button.
        assertTrue(main.findViewById(R.id.layout_guide_4).isShown());
        click(main, R.id.tv_guide_4);
        assertFalse(main.findViewById(R.id.layout_guide_4).isShown());

        pager.setCurrentItem(1);
        idle();
        RecyclerView second = list(pager, 1);
        waitFor(() -> rows(second) == 10);
        // Scrolling to position 10, just past the last row, loads more: the request carries page
        // "2" and the list grows to 20; the next load adds only 3 rows, ending at 23.
        second.scrollToPosition(rows(second));
        waitFor(() -> rows(second) == 20);
        assertEquals("2", server.lastRequest("ershoufang/house_manage_sale/list").params().get("page"));
        second.scrollToPosition(rows(second));
        waitFor(() -> rows(second) == 23);
        // The row must be laid out first, because findViewHolderForAdapterPosition returns null
        // for a position that has no bound holder.
        second.scrollToPosition(22);
        idle();
        View last = second.findViewHolderForAdapterPosition(22).itemView;
        assertEquals("313.6万元", text(last, R.id.tv_price));

        ((SmartRefreshLayout) second.getParent()).autoRefresh();
        // Refreshing through the parent SmartRefreshLayout replaces the 23 rows with the first 10
        // and asks for page "1" again.
        waitFor(() -> rows(second) == 10);
        assertEquals("1", server.lastRequest("ershoufang/house_manage_sale/list").params().get("page"));

        // Back at the top, getChildAt(0) is adapter row 0 again.
        second.scrollToPosition(0);
        idle();
        // The listing is shared: its badge shows the sharing icon.
        assertNotNull(((ImageView) second.getChildAt(0).findViewById(R.id.iv_gongxiang)).getDrawable());
        second.getChildAt(0).performClick();
        // Robolectric only records the started intent; the details screen is checked by class name
        // and by the serial_number extra it carries.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals("veldetor.agent.room.personal.ui.activity.second_house.SecondHouseActivity", details.getComponent().getClassName());
        assertEquals("GF-ES-001", details.getStringExtra("serial_number"));
    }

    @Test
    public void aDiscountShowsItsOwnDecimals() {
        Harness.signIn(AGENT);
        // The first stored xinfang record gets zheval 8.2 before MainActivity starts, so the first
        // list load already carries it and the label keeps the decimal, where the unchanged data
        // in the first test shows 9.5折.
        StubServer.get().collection("xinfang").get(0).getAsJsonObject("house_setting").addProperty("zheval", 8.2);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_house);
        ViewPager pager = main.findViewById(R.id.vp_house_list);
        waitFor(() -> rows(list(pager, 0)) == 10);
        assertEquals("8.2折", text(list(pager, 0).getChildAt(0), R.id.discount_number));
    }

    @Test
    public void searchKeepsItsHistoryAndFiltersTheList() {
        MainActivity main = housesTab(AGENT);
        ViewPager pager = main.findViewById(R.id.vp_house_list);
        waitFor(() -> rows(list(pager, 0)) == 10);

        // The first keyword narrows the new-house page to 4 rows and is sent as keywords; the
        // search box hint then shows it.
        SeekActivity seek = search(main, "翠湖");
        assertEquals("翠湖", text(main.getWindow().getDecorView(), R.id.id_start_seek_hint));
        waitFor(() -> rows(list(pager, 0)) == 4);
        assertEquals("翠湖", server.lastRequest("xinfang/residential_quarters/list").params().get("keywords"));

        // A keyword with no match empties the list and shows the empty-state message in id_msg.
        search(main, "没有这个小区");
        waitFor(() -> rows(list(pager, 0)) == 0);
        assertEquals("暂无相关房源", text(list(pager, 0), R.id.id_msg));

        // An empty search brings every house back through GlobalObserverHelper.new_house.
        seek = search(main, "");
        waitFor(() -> rows(list(pager, 0)) == 10);
        // History lists the newest keyword first and does not keep the empty search.
        assertEquals(Arrays.asList("没有这个小区", "翠湖"), history(seek));
        click(seek, R.id.ll_clear);
        assertEquals(0, history(seek).size());
        // A new SeekActivity shows that the cleared history stayed cleared.
        click(main, R.id.id_start_seek);
        // getNextStartedActivityForResult removes the request from the shadow's queue, so each
        // search reads the request its own click made.
        seek = start(SeekActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        assertFalse(history(seek).contains("翠湖"));
        assertEquals("", SharedPreUtils.getInstance(main).getXFMessage());
    }

    /**
     * Opens the search of the current page, searches for the keyword and hands the answer back to
     * the main screen, as the system would.
     */
    private SeekActivity search(MainActivity main, String keyword) {
        click(main, R.id.id_start_seek);
        // On the new-house page the request code is XINGFANG; the office search in the manager
        // test gets RESIDENCE instead.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SeekActivity.XINGFANG, request.requestCode);
        SeekActivity seek = start(SeekActivity.class, request.intent);
        assertEquals("新房", text(seek.getWindow().getDecorView(), R.id.toolbar_title));
        type(seek, R.id.tv_home_fragment_search, keyword);
        click(seek, R.id.tv_seek);
        // Here the search finishes SeekActivity with a result instead of opening a list;
        // receiveResult hands that code and intent to main, and idle lets the reload it triggers
        // run.
        assertTrue(seek.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(seek).getResultCode(), shadowOf(seek).getResultIntent());
        idle();
        return seek;
    }

    /**
     * Reads the history from the tag list adapter's data, so the count does not depend on which
     * tags are laid out.
     */
    private static java.util.List<?> history(SeekActivity seek) {
        RecyclerView tags = seek.findViewById(R.id.id_biaoqian_liushi);
        return ((BaseQuickAdapter) tags.getAdapter()).getData();
    }

    @Test
    public void addMenuOpensTheWizardsAndOffersTheStoredDraft() {
        MainActivity main = housesTab(AGENT);
        click(main, R.id.img_add_house);
        // The add menu is a PopupWindow, taken as the latest one shown; later steps keep using
        // this reference after tapping the add button again.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // For an agent the office entry of the menu is hidden.
        assertFalse(menu.getContentView().findViewById(R.id.tv_xzl).isShown());
        menu.getContentView().findViewById(R.id.tv_esf).performClick();
        idle();
        assertFalse(menu.isShowing());
        opened(main, "pushhouse.PushErshoufangActivity1");

        // A stored new-house draft with isompiler true makes the new-house entry ask whether to
        // continue it; confirming opens PushNewHouseActivity1 and keeps the draft as stored.
        SharedPreUtils.getInstance(main).saveHouseNew("{\"isompiler\":true}");
        click(main, R.id.img_add_house);
        menu.getContentView().findViewById(R.id.tv_xf).performClick();
        Dialog prompt = Harness.dialog(Dialog.class);
        assertEquals("上次发布房源未完成，是否继续", text(prompt.getWindow().getDecorView(), R.id.txt_msg));
        prompt.findViewById(R.id.btn_pos).performClick();
        idle();
        follow(main, PushNewHouseActivity1.class);
        assertTrue(SharedPreUtils.getInstance(main).getHouseNew().contains("\"isompiler\":true"));

        // Declining starts the wizard on an empty draft.
        SharedPreUtils.getInstance(main).saveHouseRent("{\"isompiler\":true}");
        click(main, R.id.img_add_house);
        menu.getContentView().findViewById(R.id.tv_zf).performClick();
        Harness.dialog(Dialog.class).findViewById(R.id.btn_neg).performClick();
        idle();
        opened(main, "push_rent_house.PushRentHouseActivity1");
        // After declining, the stored rental draft parses with isompiler false.
        assertFalse(new Gson().fromJson(SharedPreUtils.getInstance(main).getHouseRent(), PushRentHouseContentBean.class).isIsompiler());

        // A draft that edits a published house is dropped, not offered.
        ShadowDialog.reset();
        SharedPreUtils.getInstance(main).saveHouseSell("{\"isompiler\":true,\"serial_number\":\"ES20240001\"}");
        click(main, R.id.img_add_house);
        menu.getContentView().findViewById(R.id.tv_esf).performClick();
        idle();
        // getLatestDialog can be null here only because ShadowDialog was reset before this click,
        // so this shows that no prompt came up for the draft carrying a serial_number.
        assertNull(ShadowDialog.getLatestDialog());
        opened(main, "pushhouse.PushErshoufangActivity1");
    }

    @Test
    public void officeTabFiltersAndSearchShowsResults() {
        MainActivity main = housesTab(MANAGER);
        ViewPager pager = main.findViewById(R.id.vp_house_list);
        // The manager's pager adds the office page as a fourth tab.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("写字楼", pager.getAdapter().getPageTitle(3));
        pager.setCurrentItem(3);
        idle();
        // The office page uses id_room_recycle rather than recycle_view, so it is reached through
        // FragmentAdapter.getItem instead of the list helper.
        View offices = ((FragmentAdapter) pager.getAdapter()).getItem(3).getView();
        RecyclerView rows = offices.findViewById(R.id.id_room_recycle);
        waitFor(() -> rows(rows) == 3);
        // The first office load is made for city_id "1".
        assertEquals("1", server.lastRequest("office_building/management/list").params().get("city_id"));

        offices.findViewById(R.id.ll_drop1).performClick();
        idle();
        assertTrue(offices.findViewById(R.id.id_linear1).isShown());
        RecyclerView districts = offices.findViewById(R.id.id_recycle_area2);
        // The district panel's three entries arrive asynchronously; picking the second and
        // confirming sends district_id "1" and leaves 2 rows.
        waitFor(() -> districts.getChildCount() == 3);
        districts.getChildAt(1).performClick();
        idle();
        offices.findViewById(R.id.id_true_area).performClick();
        // The parameter and the row count are checked together, so the wait ends on the filtered
        // response and not on the earlier list.
        waitFor(() -> "1".equals(server.lastRequest("office_building/management/list").params().get("district_id")) && rows(rows) == 2);
        assertFalse(offices.findViewById(R.id.id_framelayout).isShown());
        offices.findViewById(R.id.ll_drop2).performClick();
        idle();
        ((TextView) offices.findViewById(R.id.id_last_price)).setText("10");
        // Only the upper field is filled, so the query carries rent_daily_max "10" and one office
        // is left.
        offices.findViewById(R.id.id_true_pirce).performClick();
        waitFor(() -> "10".equals(server.lastRequest("office_building/management/list").params().get("rent_daily_max")) && rows(rows) == 1);
        assertEquals("望京SOHO 整层招租", text(rows.getChildAt(0), R.id.tv_title));
        offices.findViewById(R.id.tv_search).performClick();
        // tv_search sends is_me "1", and the list then has no rows.
        waitFor(() -> "1".equals(server.lastRequest("office_building/management/list").params().get("is_me")) && rows(rows) == 0);

        offices.findViewById(R.id.ll_drop4).performClick();
        idle();
        RecyclerView more = offices.findViewById(R.id.id_recycle_other);
        // The first child of the panel is the 装修 header; the content at child 2 sends decoration
        // "2".
        waitFor(() -> more.getChildCount() > 2);
        assertEquals("装修", text(more.getChildAt(0), R.id.tv_home_rent_header));
        more.getChildAt(2).findViewById(R.id.tv_content).performClick();
        offices.findViewById(R.id.id_true_other).performClick();
        waitFor(() -> "2".equals(server.lastRequest("office_building/management/list").params().get("decoration")));

        click(main, R.id.id_start_seek);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // From the office page SeekActivity is asked with RESIDENCE and opens
        // SearchHouseListActivity itself instead of finishing with a result.
        assertEquals(SeekActivity.RESIDENCE, request.requestCode);
        SeekActivity seek = start(SeekActivity.class, request.intent);
        type(seek, R.id.tv_home_fragment_search, "国贸");
        click(seek, R.id.tv_seek);
        SearchHouseListActivity results = follow(seek, SearchHouseListActivity.class);
        assertEquals("搜索结果", text(results.getWindow().getDecorView(), R.id.toolbar_title));
        RecyclerView found = results.findViewById(R.id.id_room_recycle);
        waitFor(() -> rows(found) == 1);
        assertEquals("国贸中心 小面积办公", text(found.getChildAt(0), R.id.tv_title));
        assertEquals("12元/㎡/天", text(found.getChildAt(0), R.id.tv_price));
    }

    @Test
    public void curatedPageListsThePicksAndSharesToWechat() {
        Harness.signIn(AGENT);
        server = StubServer.get();
        // The curated page is started directly with its extras; the two comma-joined serial
        // numbers are the picks it lists.
        JingXuanHouseActivity page = start(JingXuanHouseActivity.class, new Intent(RuntimeEnvironment.getApplication(), JingXuanHouseActivity.class)
                .putExtra("house_flag", "ershoufang").putExtra("jingxuanfangyuan", "ES20240001,ES20240002")
                .putExtra("serial_number", "JX20240001").putExtra("selectImage", "").putExtra("type", "jingxuanfang"));
        RecyclerView rv = page.findViewById(R.id.recycle_view);
        // The adapter may still be null before the first load, so it is checked before rows.
        waitFor(() -> rv.getAdapter() != null && rows(rv) == 2);

        click(page, R.id.iv_toolbar_other);
        // A one-element array lets the lambda store the dialog it finds, since a lambda can only
        // capture effectively final locals; the loop keeps the last AlertDialog still showing.
        android.app.AlertDialog[] shown = new android.app.AlertDialog[1];
        waitFor(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof android.app.AlertDialog && d.isShowing()) {
                    shown[0] = (android.app.AlertDialog) d;
                }
            }
            return ShareAction.getLastOpened() != null && shown[0] != null;
        });
        android.app.AlertDialog board = shown[0];
        // The first item shares a mini program card whose path carries the page's serial_number,
        // and the share is also recorded on the server with a short_code.
        shadowOf(board).clickOnItem(0);
        idle();
        UMMin card = (UMMin) ShareAction.getLastShared().getMedia();
        assertEquals("pages/jingxuan/index?serial_number=JX20240001", card.getPath());
        assertEquals("gh_0a1b2c3d4e5f", card.getUserName());
        waitFor(() -> server.lastRequest("fenxiang/record/shareOut") != null);
        assertEquals("jx0001", server.lastRequest("fenxiang/record/shareOut").params().get("short_code"));
    }

    @Test
    public void pickersHandThePicksOnAsEachToolExpects() {
        Harness.signIn(AGENT);
        server = StubServer.get();
        FragmentActivity host = picker("daikan");
        ViewPager pager = host.findViewById(R.id.vp_house_list);
        pager.setCurrentItem(1);
        idle();
        RecyclerView second = list(pager, 1);
        // the picker lists every city's houses until its city list has come, then the first city's
        waitFor(() -> rows(second) == 10 && "1".equals(server.lastRequest("ershoufang/house_manage_sale/list").params().get("city_id")));
        // With nothing chosen, submit only toasts; the daikan picker allows one house, so the
        // second tap toasts the limit and the counter stays at 1/1.
        TextView submit = pagerView(pager, 1).findViewById(R.id.tv_submit);
        submit.performClick();
        assertEquals("请先选择房源", ShadowToast.getTextOfLatestToast());
        second.getChildAt(0).performClick();
        second.getChildAt(1).performClick();
        assertEquals("最多选择1套房源", ShadowToast.getTextOfLatestToast());
        assertEquals("已选好房（1/1），点击完成", submit.getText().toString());
        submit.performClick();
        assertTrue(host.isFinishing());
        // The daikan picker finishes with a JSON array of serial numbers in the houseList extra.
        assertEquals("[\"GF-ES-001\"]", shadowOf(host).getResultIntent().getStringExtra("houseList"));

        // The tigonfangyuan picker finishes with one serial number and its house_flag instead of
        // opening a screen.
        host = picker("tigonfangyuan");
        RecyclerView news = list(host.findViewById(R.id.vp_house_list), 0);
        waitFor(() -> rows(news) == 4);
        news.getChildAt(1).performClick();
        pagerView(host.findViewById(R.id.vp_house_list), 0).findViewById(R.id.tv_submit).performClick();
        assertEquals("XF20240012", shadowOf(host).getResultIntent().getStringExtra("jingxuanfangyuan"));
        assertEquals("xinfang", shadowOf(host).getResultIntent().getStringExtra("house_flag"));

        // The jinxuan picker starts ChoicenessHouseCheckedActivity with the picks joined by commas
        // in tap order.
        host = picker("jinxuan");
        RecyclerView picks = list(host.findViewById(R.id.vp_house_list), 0);
        waitFor(() -> rows(picks) == 4);
        picks.getChildAt(0).performClick();
        picks.getChildAt(1).performClick();
        pagerView(host.findViewById(R.id.vp_house_list), 0).findViewById(R.id.tv_submit).performClick();
        Intent tool = shadowOf(host).getNextStartedActivity();
        assertEquals("veldetor.agent.room.personal.ui.activity.liebian.ChoicenessHouseCheckedActivity", tool.getComponent().getClassName());
        assertEquals("XF20240011,XF20240012", tool.getStringExtra("jingxuanfangyuan"));
    }

    /**
     * The marketing tools' picker, ChoicenessHouseFragment, hosted as SelectedGoodHouseTabActivity
     * hosts it.
     */
    private static FragmentActivity picker(String liebianType) {
        // commitNow attaches the fragment at once, so its view exists before idle lets its loads
        // run.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, ChoicenessHouseFragment.newInstance(liebianType)).commitNow();
        idle();
        return host;
    }

    /**
     * The screen opened last, checked by name: its area is not on main yet.
     */
    private static Intent opened(Activity from, String screen) {
        // Takes the next recorded intent off the shadow's queue and compares its full class name
        // under the app's activity package.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals("veldetor.agent.room.personal.ui.activity." + screen, next.getComponent().getClassName());
        return next;
    }

    private static View pagerView(ViewPager pager, int page) {
        // Null until the fragment for that page has created its view.
        return ((FragmentAdapter) pager.getAdapter()).getItem(page).getView();
    }

    /**
     * Returns null instead of throwing when the page's view does not exist yet, so wait conditions
     * can run early.
     */
    private static RecyclerView list(ViewPager pager, int page) {
        View view = pagerView(pager, page);
        return view == null ? null : view.findViewById(R.id.recycle_view);
    }

    /**
     * -1 marks a list that does not exist yet, kept apart from an empty list's 0.
     */
    private static int rows(RecyclerView rv) {
        return rv == null ? -1 : ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }
}
