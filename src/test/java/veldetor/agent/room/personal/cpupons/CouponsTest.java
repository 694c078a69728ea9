/*
 * Robolectric tests for the coupon and discount screens: the shop coupon list and its paging,
 * poster creation and sharing, discount houses leading to new-house details, and the
 * handled/unhandled coupon pager. Before each test the app-wide used_load observers are cleared
 * and an agent is signed in; tests that need a manager sign in again before starting a screen.
 * Each screen is started directly and checked against the StubServer collections, which tests edit
 * before or during a run to cause paging or a conflict. Helpers count adapter data rather than
 * child views, force a layout to reach a row at any position, and get each pager page's list.
 */
package veldetor.agent.room.personal.cpupons;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.cpupons.ui.CouponsListActivity;
import veldetor.agent.room.personal.cpupons.ui.DiscountListActivity;
import veldetor.agent.room.personal.cpupons.ui.DiscountNewHouseActivity;
import veldetor.agent.room.personal.cpupons.ui.DiscountPosterActivity;
import veldetor.agent.room.personal.cpupons.ui.MeCouponsListActivity;
import veldetor.agent.room.personal.cpupons.ui.PosterActivity;
import veldetor.agent.room.personal.cpupons.ui.fragment.PlatformUnusedListFragment;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.PopInfoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.close;
import static veldetor.agent.room.personal.Harness.MANAGER;
import static veldetor.agent.room.personal.Harness.dialog;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.signIn;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    /**
     * The shared stub backend. Tests change its collections directly, and the app sees those
     * changes on its next request.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Screens of earlier tests stay registered on the app-wide event.
        GlobalObserverHelper.used_load.deleteObservers();
        // The default role for every test in this class; a later signIn(MANAGER) replaces it.
        signIn(AGENT);
        server = StubServer.get();
    }

    @Test
    public void shopCouponsPageAndShowBadges() {
        // Six copies of the first seed coupon are added, each with a distinct serial and date. The
        // first page shows ten and a second page adds one more (11 in all), so the seed holds five
        // coupons.
        for (int i = 0; i < 6; i++) {
            server.collection("coupons").add(coupon("KQ2024000" + i, "2024-12-0" + (i + 1)));
        }
        CouponsListActivity list = start(CouponsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycle_view);
        // A full first page holds ten data rows, which is why the next page is requested.
        waitFor(() -> items(rv) == 10);
        View first = row(rv, 0);
        assertEquals("新春购房满减券", text(first, R.id.coupons_title));
        assertEquals("减5000", text(first, R.id.coupons_money));
        assertEquals("（满100000可以使用)", text(first, R.id.coupons_ule));
        assertEquals("12/100", text(first, R.id.receive_coupons));
        assertEquals(View.VISIBLE, first.findViewById(R.id.generate_poster).getVisibility());
        // The second coupon is a rate coupon, so it shows a discount rate instead of an amount.
        assertEquals("9.5折", text(row(rv, 1), R.id.coupons_money));
        // The fourth coupon has ended: its poster button is hidden and the ended overlay is shown.
        View ended = row(rv, 3);
        assertEquals(View.GONE, ended.findViewById(R.id.generate_poster).getVisibility());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.coupons_end_layout).getVisibility());

        // Position 10 lies past the ten loaded items. Laying it out reaches the load-more row,
        // which requests page 2; the returned view is not used.
        row(rv, 10);
        waitFor(() -> items(rv) == 11);
        assertEquals("2", server.lastRequest("marketing_tool/house_kaquan/list").params().get("page"));
    }

    @Test
    public void couponPosterSharesTheChosenTemplate() {
        CouponsListActivity list = start(CouponsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycle_view);
        waitFor(() -> items(rv) > 0);
        row(rv, 0).findViewById(R.id.generate_poster).performClick();
        PosterActivity poster = follow(list, PosterActivity.class);
        assertEquals("减5000元", text(poster.getWindow().getDecorView(), R.id.coupons_money));
        RecyclerView templates = poster.findViewById(R.id.recycler_view);
        waitFor(() -> templates.getAdapter().getItemCount() == 2);

        // Without a chosen template, creating the poster only shows a toast and sends no share
        // request.
        click(poster, R.id.create_image_poster);
        waitForToast("请选择模版！");

        row(templates, 1).performClick();
        click(poster, R.id.create_image_poster);
        PopInfoDialog popInfo = dialog(PopInfoDialog.class);
        // The share record is created for the first coupon's serial, and the dialog shows the
        // amount and the rule in its own wording, which differs from the list row's rule text.
        assertEquals("KQ20250001", server.lastRequest("common/share/create").params().get("relevance_value"));
        assertEquals("减5000元", ((TextView) popInfo.findViewById(R.id.tv_coupons_value)).getText().toString());
        assertEquals("（满100000可用）", ((TextView) popInfo.findViewById(R.id.tv_coupons_rule)).getText().toString());

        popInfo.findViewById(R.id.ll_share).performClick();
        idle();
        // Share opens an AlertDialog of targets and the first is chosen. Reporting the share out
        // is asynchronous, so the test waits for it and then compares its short_code with the
        // newest share record.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        java.util.List<JsonObject> shares = server.collection("shares");
        String shortCode = shares.get(shares.size() - 1).get("short_code").getAsString();
        waitFor(() -> server.lastRequest("fenxiang/record/shareOut") != null);
        assertEquals(shortCode, server.lastRequest("fenxiang/record/shareOut").params().get("short_code"));
    }

    @Test
    public void discountHousesOpenTheNewHouseDetails() {
        DiscountListActivity list = start(DiscountListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycle_view);
        waitFor(() -> items(rv) == 2);
        View first = row(rv, 0);
        // The first discount shows two linked houses; the second row's more button is hidden.
        assertEquals("2套", text(first, R.id.house_number));
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.more_discount_house).getVisibility());

        row(rv, 0).findViewById(R.id.more_discount_house).performClick();
        DiscountNewHouseActivity houses = follow(list, DiscountNewHouseActivity.class);
        RecyclerView houseList = houses.findViewById(R.id.id_room_recycle);
        waitFor(() -> items(houseList) == 2);
        // The linked-house request is keyed by the first discount's serial.
        assertEquals("ZK20250001", server.lastRequest("marketing_tool/house_zhekou/assocHouseList").params().get("zhekou_serial_number"));
        // The label format depends on the discount type: a rate shows as a 折 value and an amount
        // as 减…元.
        assertEquals("9折", text(row(houseList, 0), R.id.discount_number));
        assertEquals("减30000元", text(row(houseList, 1), R.id.discount_number));

        row(houseList, 1).performClick();
        // The details screen is only checked through the captured intent, by class name and
        // extras; new_data carries the house data as a string that includes the estate name.
        Intent details = shadowOf(houses).getNextStartedActivity();
        assertEquals("veldetor.agent.room.personal.ui.activity.new_house.NewHouseActivity", details.getComponent().getClassName());
        assertEquals("XF20250002", details.getStringExtra("serial_number_quarters"));
        assertTrue(details.getStringExtra("new_data").contains("阳光花园·悦府"));
    }

    @Test
    public void discountPosterShowsNoCouponPart() {
        DiscountListActivity list = start(DiscountListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycle_view);
        waitFor(() -> items(rv) == 2);
        row(rv, 0).findViewById(R.id.create_poster).performClick();
        DiscountPosterActivity poster = follow(list, DiscountPosterActivity.class);
        assertEquals("限时折扣券", text(poster.getWindow().getDecorView(), R.id.toolbar_title));
        RecyclerView templates = poster.findViewById(R.id.recycler_view);
        waitFor(() -> templates.getAdapter().getItemCount() == 2);
        row(templates, 0).performClick();
        click(poster, R.id.create_image_poster);
        PopInfoDialog popInfo = dialog(PopInfoDialog.class);
        assertEquals(View.GONE, popInfo.findViewById(R.id.ll_coupons).getVisibility());
        // Index 0 expects no share record to exist before this test's poster. Discount posters are
        // shared as zhekou_details with the discount serial, and the dialog hides its coupon
        // section.
        JsonObject share = server.collection("shares").get(0);
        assertEquals("zhekou_details", share.get("type").getAsString());
        assertEquals("ZK20250001", share.get("relevance_value").getAsString());
    }

    @Test
    public void handlingACouponMovesItAndTheCounts() {
        // The observer count is taken before the screen registers on used_load. After close it
        // must fall back to this number, which shows that the screen unregisters itself.
        int observers = GlobalObserverHelper.used_load.countObservers();
        MeCouponsListActivity me = start(MeCouponsListActivity.class);
        // The tab titles carry counts from the seed: two unhandled and one handled.
        waitFor(() -> "未处理（2）".equals(text(me.getWindow().getDecorView(), R.id.unused_text)));
        assertEquals("已处理（1）", text(me.getWindow().getDecorView(), R.id.used_text));
        RecyclerView unused = list(me, 0);
        RecyclerView used = list(me, 1);
        waitFor(() -> items(unused) == 2 && items(used) == 1);
        assertEquals("领取人：张先生", text(row(unused, 0), R.id.coupons_customer));

        // Marking a coupon used moves it between pages: unhandled goes from 2 to 1 and handled
        // from 1 to 2.
        row(unused, 0).findViewById(R.id.coupons_used).performClick();
        waitForToast("操作成功！");
        waitFor(() -> "未处理（1）".equals(text(me.getWindow().getDecorView(), R.id.unused_text)) && items(unused) == 1);
        assertEquals("已处理（2）", text(me.getWindow().getDecorView(), R.id.used_text));

        // Voiding the last unhandled coupon brings handled to 3 and marks seed record 1 as voided.
        row(unused, 0).findViewById(R.id.coupons_invalid).performClick();
        waitFor(() -> "已处理（3）".equals(text(me.getWindow().getDecorView(), R.id.used_text)));
        assertEquals("已作废", server.collection("my_coupons").get(1).get("status_text").getAsString());

        // Tapping the handled header switches the pager to page 1.
        click(me, R.id.used_text_layout);
        assertEquals(1, ((ViewPager) me.findViewById(R.id.view_pager)).getCurrentItem());
        close(me);
        assertEquals(observers, GlobalObserverHelper.used_load.countObservers());
    }

    @Test
    public void managerHandlesTheShopsCoupons() {
        signIn(MANAGER);
        MeCouponsListActivity me = start(MeCouponsListActivity.class);
        waitFor(() -> "未处理（1）".equals(text(me.getWindow().getDecorView(), R.id.unused_text)));
        // For a manager, the unhandled page is the platform list. It shows three rows even though
        // its title count is 1.
        assertTrue(page(me, 0) instanceof PlatformUnusedListFragment);
        RecyclerView unused = list(me, 0);
        waitFor(() -> items(unused) == 3);

        row(unused, 0).findViewById(R.id.coupons_invalid).performClick();
        waitForToast("操作成功！");
        waitFor(() -> items(unused) == 2);
        // The voided record is my_coupons index 3, a row that only the manager's list shows.
        assertEquals("已作废", server.collection("my_coupons").get(3).get("status_text").getAsString());
    }

    @Test
    public void aCouponHandledElsewhereIsRefused() {
        MeCouponsListActivity me = start(MeCouponsListActivity.class);
        RecyclerView unused = list(me, 0);
        waitFor(() -> items(unused) == 2);
        // The record is marked used on the server behind the app's back. The row still shows, the
        // click is refused with a toast, and the list keeps both rows.
        server.collection("my_coupons").get(0).addProperty("status", "used");
        row(unused, 0).findViewById(R.id.coupons_used).performClick();
        waitForToast("优惠券不存在或已处理");
        assertEquals(2, items(unused));
    }

    @Test
    public void usedCouponsPagePastTheFirstPage() {
        // Eleven copies of handled record 2 raise the handled count from 1 to 12. The first page
        // shows 10, and reaching position 10 loads the remaining 2.
        for (int i = 0; i < 11; i++) {
            JsonObject c = server.collection("my_coupons").get(2).deepCopy();
            c.addProperty("serial_number", "MC2024" + i);
            server.collection("my_coupons").add(c);
        }
        MeCouponsListActivity me = start(MeCouponsListActivity.class);
        waitFor(() -> "已处理（12）".equals(text(me.getWindow().getDecorView(), R.id.used_text)));
        RecyclerView used = list(me, 1);
        waitFor(() -> items(used) == 10);
        row(used, 10);
        waitFor(() -> items(used) == 12);
    }

    @Test
    public void managerWithNoCouponsIsToldWhereToCreateThem() {
        signIn(MANAGER);
        // With no coupons, a manager's list shows its empty view as row 0, which tells the user to
        // create coupons from the shop's back end on a computer.
        server.collection("coupons").clear();
        CouponsListActivity list = start(CouponsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycle_view);
        waitFor(() -> server.lastRequest("marketing_tool/house_kaquan/list") != null);
        assertEquals("暂无数据，您可以去电脑端店铺后台创建优惠券", text(row(rv, 0), R.id.id_msg));
    }

    private static JsonObject coupon(String serial, String created) {
        // A copy of the first seed coupon keeps all its other fields, so only the serial and the
        // create time differ.
        JsonObject c = StubServer.get().collection("coupons").get(0).deepCopy();
        c.addProperty("serial_number", serial);
        c.addProperty("create_time", created);
        return c;
    }

    /** Rows of data the list's adapter holds (its empty view and load-more row left out). */
    private static int items(RecyclerView rv) {
        // This counts the adapter's data list, not laid-out children, so rows off screen still
        // count. It throws ClassCastException if the adapter is not a BaseQuickAdapter.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static Fragment page(MeCouponsListActivity me, int position) {
        ViewPager pager = me.findViewById(R.id.view_pager);
        // This assumes getItem returns the fragment the pager is actually showing, since list
        // takes that fragment's view.
        return ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static RecyclerView list(MeCouponsListActivity me, int position) {
        // Waits until the pager has an adapter and the page's fragment has a view, because pages
        // are created after the activity starts.
        waitFor(() -> ((ViewPager) me.findViewById(R.id.view_pager)).getAdapter() != null && page(me, position).getView() != null);
        return page(me, position).getView().findViewById(R.id.recycler_view);
    }

    /** The row at the position, scrolled to and laid out. */
    private static View row(RecyclerView rv, int position) {
        // After scrolling, an explicit measure and layout at the current size creates the holder
        // without a real frame. findViewHolderForAdapterPosition would return null, and this line
        // would throw, if the position were never laid out.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
