/*
 * Tests the shared house and customer pools against the stub server as the signed-in agent, and
 * holds static helpers that MineTest also imports. page turns a ViewPager page into its fragment's
 * view, and row lays out a RecyclerView and returns the item view at a position. count reads the
 * adapter's data size, tap clicks and then idles the looper, and item and lastParams read the
 * stub's collections and its last request. A typical step taps a row, then follows the activity it
 * started. Where the target is checked by class name, the step instead pops the Intent with opened
 * and starts that screen itself.
 */
package veldetor.agent.room.personal.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StubServer;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.JingjirenCardActivity;
import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.ui.activity.gonfangchi.GonfangchiBiliActivity;
import veldetor.agent.room.personal.ui.activity.gonfangchi.ZuGonfangchiBiliActivity;
import veldetor.agent.room.personal.ui.activity.gongfang_gongke.GongFang_Gongke_Activity;
import veldetor.agent.room.personal.ui.activity.gonkechi.GonkechiBiliActivity;
import veldetor.agent.room.personal.ui.activity.houselist.ChoicenessHouseActivity;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.login.LoginActivity;
import veldetor.agent.room.personal.ui.activity.second_house.SecondHouseActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyGongZufangchiDetailsActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyGongfang_GongkeActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyGongfangchiDetailsActivity;
import veldetor.agent.room.personal.ui.activity.wode.MyGongkechiDetailsActivity;
import veldetor.agent.room.personal.ui.fragment.gongfang_gongke.GongkeDetailsActivity;
import veldetor.agent.room.personal.ui.fragment.gongfang_gongke.GongkeUserListActivity;
import veldetor.agent.room.personal.ui.fragment.gongfang_gongke.MyGongkeListActivity;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/**
 * The shared pools: my pool houses and customers with the agents on them, the shared house and
 * customer pools, and entering the pool with a fixed split.
 */
@RunWith(RobolectricTestRunner.class)
public class PoolTest {

    /**
     * Set after sign-in; tests look up records in its collections to see what each action changed.
     */
    private StubServer server;

    @Before
    public void setUp() {
        signIn(AGENT);
        server = StubServer.get();
    }

    /**
     * The screen opened last, checked by name: its area is not on main yet.
     */
    private static Intent opened(Activity from, String screen) {
        // Pops the next started Intent, so each call consumes one. The expected class name is
        // built from the ui.activity package plus the given suffix, e.g.
        // "second_house.SecondHouseActivity".
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals("veldetor.agent.room.personal.ui.activity." + screen, next.getComponent().getClassName());
        return next;
    }

    @Test
    public void myPoolHousesOpenTheirAgentsToMarkDoneOrInvalid() {
        // The defaulsPosition extra chooses the start page; the house list is then read from page
        // 0 of vp_genjin_list.
        MyGongfang_GongkeActivity pool = start(MyGongfang_GongkeActivity.class,
                new Intent().setClass(app(), MyGongfang_GongkeActivity.class).putExtra("defaulsPosition", MyGongfang_GongkeActivity.GONGFANG));
        RecyclerView houses = page(pool, R.id.vp_genjin_list, 0).findViewById(R.id.rv_gongfang);
        waitFor(() -> count(houses) == 1);
        View house = row(houses, 0);
        assertEquals("阳光花园 3室2厅 南北通透", text(house, R.id.tv_title));
        RecyclerView agents = house.findViewById(R.id.rv_jjr_content);
        // Each pool house row carries its own nested list of agents, each shown as name(phone).
        assertEquals("李建国(13800000002)", text(row(agents, 0), R.id.tv_name));

        tap(house);
        MyGongfangchiDetailsActivity details = follow(pool, MyGongfangchiDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.rv_jjr_content);
        waitFor(() -> count(list) == 2);
        assertEquals("320万元", text(details.getWindow().getDecorView(), R.id.tv_price));
        // tv_wcgj marks an agent done: the status reads 已完成, the stub's type becomes "1" and the
        // button is hidden. tv_bwwx marks an agent invalid.
        tap(row(list, 0).findViewById(R.id.tv_wcgj));
        waitForToast("操作成功");
        waitFor(() -> "已完成".equals(text(row(list, 0), R.id.tv_status)));
        assertEquals("1", item("gongfang_jjr", "id", "1").get("type").getAsString());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_wcgj).getVisibility());

        tap(row(list, 1).findViewById(R.id.tv_bwwx));
        waitFor(() -> "无效".equals(text(row(list, 1), R.id.tv_status)));
        tap(row(list, 1).findViewById(R.id.iv_mingpian));
        // The agent's card image opens JingjirenCardActivity with the full upload URL in
        // jingjirenKapian.
        assertEquals(server.baseUrl() + "/uploads/card_1.png", follow(details, JingjirenCardActivity.class).getIntent().getStringExtra("jingjirenKapian"));

        // The rental pool house shows its agents too.
        MyGongZufangchiDetailsActivity rent = start(MyGongZufangchiDetailsActivity.class,
                new Intent().setClass(app(), MyGongZufangchiDetailsActivity.class).putExtra("serial_number", "GF-ZF-001"));
        // count accepts a plain View and casts it, so the findViewById result goes straight in.
        waitFor(() -> count(rent.findViewById(R.id.rv_jjr_content)) == 1);
    }

    @Test
    public void myPoolCustomersShowTheirAgentsAndDetails() {
        MyGongkeListActivity pool = start(MyGongkeListActivity.class);
        RecyclerView customers = pool.findViewById(R.id.rv_gongfang);
        waitFor(() -> count(customers) == 1);
        View customer = row(customers, 0);
        assertEquals("赵先生:13700000001", text(customer, R.id.tv_title));

        // The details open from layout_item inside the row, not from the row view.
        tap(customer.findViewById(R.id.layout_item));
        MyGongkechiDetailsActivity details = follow(pool, MyGongkechiDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        RecyclerView agents = details.findViewById(R.id.rv_jjr_content);
        // Waits for both the agents list and the total-price text before reading the header
        // values.
        waitFor(() -> count(agents) == 2 && text(root, R.id.tv_zonjia).length() > 0);
        assertEquals("获3000元佣金奖励", text(root, R.id.tv_jiangli));
        assertEquals("300-400", text(root, R.id.tv_zonjia));
        // A customer looking to buy shows a total range labelled in 万元; the rental customer in a
        // later test shows 租金 instead.
        assertEquals("总价（万元）", text(root, R.id.money_type));

        tap(row(agents, 0).findViewById(R.id.tv_bwwx));
        waitFor(() -> "无效".equals(text(row(agents, 0), R.id.tv_status)));
        // Marking a pool customer's agent invalid sets gongke_jjr's type to "2".
        assertEquals("2", item("gongke_jjr", "id", "1").get("type").getAsString());
    }

    @Test
    public void sharedHousePoolFiltersAndSearchesEachPage() {
        GongFang_Gongke_Activity pool = start(GongFang_Gongke_Activity.class,
                new Intent().setClass(app(), GongFang_Gongke_Activity.class).putExtra(GongFang_Gongke_Activity.GONGFANG_KE_FKAG, 0));
        // Flag 0 opens the house pool. Page 0 is second-hand houses and page 1 rentals, and both
        // use id_room_recycle.
        View second = page(pool, R.id.vp_house_list, 0);
        RecyclerView houses = second.findViewById(R.id.id_room_recycle);
        // The area list is waited for along with the houses because the filter below taps row 2 of
        // it.
        waitFor(() -> count(houses) == 3 && count(second.findViewById(R.id.id_recycle_area1)) == 3);

        // 区域: 海淀.
        tap(second.findViewById(R.id.ll_drop1));
        // Row 2 of the area list, then confirm, sends district_id 2 and leaves one house.
        tap(row(second.findViewById(R.id.id_recycle_area1), 2));
        tap(second.findViewById(R.id.id_true_area));
        waitFor(() -> count(houses) == 1);
        assertEquals("2", lastParams("gongxiang/gongfang/gongfang/list").get("district_id"));
        assertEquals("翠湖小区 2室1厅 精装修", text(row(houses, 0), R.id.tv_title));
        assertEquals("获3000元佣金奖励", text(row(houses, 0), R.id.tv_jiangli));
        // Another agent's pool house: its details offer a customer of mine.
        tap(row(houses, 0));
        // opened pops the Intent, and starting it here brings up that house's details screen.
        Activity offer = start(SecondHouseActivity.class, opened(pool, "second_house.SecondHouseActivity"));
        // For another agent's house the bottom button reads 提供意向客源. Pressing it adds a
        // gongfang_jjr record in the agent's name for GF-ES-002.
        waitFor(() -> "提供意向客源".equals(text(offer.getWindow().getDecorView(), R.id.tv_fenxiang)));
        assertEquals("中楼层/18层", text(offer.getWindow().getDecorView(), R.id.id_house_floor));
        click(offer, R.id.ll_fenxiang);
        waitForToast("提供客源成功");
        // The newest record is taken as the last element of the collection.
        JsonObject taken = server.collection("gongfang_jjr").get(server.collection("gongfang_jjr").size() - 1);
        assertEquals("GF-ES-002", taken.get("house_serial_number").getAsString());
        assertEquals("王晓明", taken.get("name").getAsString());

        // 更多: 精装, with the area reset.
        tap(second.findViewById(R.id.ll_drop1));
        // Clearing the area and confirming brings back all 3 houses, so the 更多 filter is applied
        // on its own and sends zhuangxiu 1.
        tap(second.findViewById(R.id.id_cancle_area));
        tap(second.findViewById(R.id.id_true_area));
        waitFor(() -> count(houses) == 3);
        tap(second.findViewById(R.id.ll_drop4));
        tap(row(second.findViewById(R.id.id_recycle_other), 2));
        tap(second.findViewById(R.id.id_true_other));
        waitFor(() -> count(houses) == 1 && "阳光花园 3室2厅 南北通透".equals(text(row(houses, 0), R.id.tv_title)));
        assertEquals("1", lastParams("gongxiang/gongfang/gongfang/list").get("zhuangxiu"));
        tap(row(houses, 0));
        // My own pool house opens with the owner's details.
        Activity mine = start(SecondHouseActivity.class, opened(pool, "second_house.SecondHouseActivity"));
        assertEquals("GF-ES-001", mine.getIntent().getStringExtra("serial_number"));
        // For the agent's own house the same screen shows 编辑跟进记录 instead of the offer button.
        waitFor(() -> "编辑跟进记录".equals(text(mine.getWindow().getDecorView(), R.id.tv_shouchang)));

        // The rental page searches too, and its answer reaches the rental list.
        ((ViewPager) pool.findViewById(R.id.vp_house_list)).setCurrentItem(1);
        idle();
        View rental = page(pool, R.id.vp_house_list, 1);
        RecyclerView rents = rental.findViewById(R.id.id_room_recycle);
        waitFor(() -> count(rents) == 2);
        click(pool, R.id.ll_search);
        // getNextStartedActivityForResult pops the search request; its flag extra marks it as a
        // house-pool search.
        Intent seek = shadowOf(pool).getNextStartedActivityForResult().intent;
        assertEquals(SeekActivity.class.getName(), seek.getComponent().getClassName());
        assertEquals(SeekActivity.GONGFANGCHI, seek.getIntExtra(SeekActivity.SEEK_FLAG, 0));
        // The search result is delivered straight to the pool screen. Its text reaches the rental
        // list request as keywords, and the house page keeps its single filtered row.
        shadowOf(pool).callOnActivityResult(SeekActivity.GONGKECHI, Activity.RESULT_OK, new Intent().putExtra("search", "翠湖"));
        waitFor(() -> count(rents) == 1);
        assertEquals("翠湖", lastParams("gongxiang/gongfang/gongfang/zufangList").get("keywords"));
        tap(row(rents, 0));
        assertEquals("GF-ZF-002", opened(pool, "rent_house.RentHouseDetails").getStringExtra("serial_number"));
        assertEquals(1, count(houses));
    }

    @Test
    public void sharedCustomerPoolOffersAHouseAndMovesMyCustomerOut() {
        GongkeUserListActivity pool = start(GongkeUserListActivity.class);
        RecyclerView customers = pool.findViewById(R.id.rv_gongke);
        // rv_screen holds six options; selecting row 1 and confirming sends yixiang 租房 and leaves
        // one customer.
        waitFor(() -> count(customers) == 2 && count(pool.findViewById(R.id.rv_screen)) == 6);

        click(pool, R.id.tv_screen);
        tap(row(pool.findViewById(R.id.rv_screen), 1));
        click(pool, R.id.tv_screen_sure);
        waitFor(() -> count(customers) == 1);
        assertEquals("租房", lastParams("gongxiang/gongke/gongke/list").get("yixiang"));
        assertEquals("钱女士(13700000002)", text(row(customers, 0), R.id.tv_title));

        tap(row(customers, 0));
        GongkeDetailsActivity other = follow(pool, GongkeDetailsActivity.class);
        View root = other.getWindow().getDecorView();
        waitFor(() -> "钱女士".equals(text(root, R.id.toolbar_title)));
        assertEquals("租金（元/月）", text(root, R.id.money_type));
        // Another agent's customer hides the fab and offers a house through tv_submit, which opens
        // the house picker.
        assertEquals(View.GONE, other.findViewById(R.id.iv_fab).getVisibility());
        click(other, R.id.tv_submit);
        Intent picker = shadowOf(other).getNextStartedActivityForResult().intent;
        assertEquals(ChoicenessHouseActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("tigonfangyuan", picker.getStringExtra(LiebianFlag.LIEBIAN_TYPE));
        // The picker's reply is delivered with request code 108, the house serial and flag
        // ershoufang. The stored offer gets fangyuan_type "2".
        shadowOf(other).callOnActivityResult(108, Activity.RESULT_OK,
                new Intent().putExtra("jingxuanfangyuan", "GF-ES-001").putExtra("house_flag", "ershoufang"));
        waitForToast("提供房源成功");
        JsonObject offer = server.collection("gongke_jjr").get(server.collection("gongke_jjr").size() - 1);
        assertEquals("GF-KY-002", offer.get("customer_number").getAsString());
        assertEquals("2", offer.get("fangyuan_type").getAsString());

        // My own customer in the pool: the fab moves it out.
        GongkeDetailsActivity mine = start(GongkeDetailsActivity.class,
                new Intent().setClass(app(), GongkeDetailsActivity.class).putExtra("customer_number", "GF-KY-001"));
        waitFor(() -> "赵先生".equals(text(mine.getWindow().getDecorView(), R.id.toolbar_title)));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_submit).getVisibility());
        click(mine, R.id.iv_fab);
        waitForToast("操作成功");
        assertEquals("0", item("customers", "customer_number", "GF-KY-001").get("is_gongke").getAsString());
        assertEquals("2", lastParams("customer/customer/yiru").get("caozuo"));
    }

    @Test
    public void enteringThePoolTakesBothAmountsAndAnswersOk() {
        GonfangchiBiliActivity house = start(GonfangchiBiliActivity.class,
                new Intent().setClass(app(), GonfangchiBiliActivity.class).putExtra("serial_number", "GF-ES-003"));
        // Submit checks the house amount first, then the customer amount, and toasts for whichever
        // is missing.
        click(house, R.id.id_submit);
        assertEquals("请填写房源提供者金额", ShadowToast.getTextOfLatestToast());
        type(house, R.id.ed_fangyuan_tg, "6000");
        click(house, R.id.id_submit);
        assertEquals("请填写客源提供者金额", ShadowToast.getTextOfLatestToast());
        type(house, R.id.et_keyuan_tg, "4000");
        click(house, R.id.id_submit);
        // The done dialog has only a positive button. Pressing it finishes the screen with
        // RESULT_OK, and the stub shows the house shared with its customer amount stored.
        Dialog done = dialog(Dialog.class);
        assertEquals("审核通过后，会显示在我的公房池", text(done.getWindow().getDecorView(), R.id.txt_msg));
        assertEquals(View.GONE, done.findViewById(R.id.btn_neg).getVisibility());
        tap(done.findViewById(R.id.btn_pos));
        assertTrue(house.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(house).getResultCode());
        JsonObject entered = item("ershoufang", "serial_number", "GF-ES-003");
        assertEquals("1", entered.get("is_gongxiang").getAsString());
        assertEquals("4000", entered.get("jine_keyuan").getAsString());

        // The rental flow does the same against the zufang collection.
        ZuGonfangchiBiliActivity rent = start(ZuGonfangchiBiliActivity.class,
                new Intent().setClass(app(), ZuGonfangchiBiliActivity.class).putExtra("serial_number", "GF-ZF-003"));
        type(rent, R.id.ed_fangyuan_tg, "500");
        type(rent, R.id.et_keyuan_tg, "300");
        click(rent, R.id.id_submit);
        tap(dialog(Dialog.class).findViewById(R.id.btn_pos));
        assertEquals("1", item("zufang", "serial_number", "GF-ZF-003").get("is_gongxiang").getAsString());

        // A customer of mine enters from its details' fab.
        GongkeDetailsActivity details = start(GongkeDetailsActivity.class,
                new Intent().setClass(app(), GongkeDetailsActivity.class).putExtra("customer_number", "GF-KY-003"));
        // Waits until the fab is visible before clicking it.
        waitFor(() -> details.findViewById(R.id.iv_fab).getVisibility() == View.VISIBLE);
        click(details, R.id.iv_fab);
        GonkechiBiliActivity customer = follow(details, GonkechiBiliActivity.class);
        // Each amount goes in beside its own label.
        assertEquals("房源提供者（元）：", text(customer.getWindow().getDecorView(), R.id.tv_fangyuan_tg));
        assertEquals("客源提供者（元）：", text(customer.getWindow().getDecorView(), R.id.tv_keyuan_tg));
        type(customer, R.id.ed_fangyuan_tg, "2000");
        type(customer, R.id.et_keyuan_tg, "1000");
        click(customer, R.id.id_submit);
        tap(dialog(Dialog.class).findViewById(R.id.btn_pos));
        assertEquals("2000", item("customers", "customer_number", "GF-KY-003").get("jine_fangyuan").getAsString());
        assertEquals("1000", item("customers", "customer_number", "GF-KY-003").get("jine_keyuan").getAsString());
        // Customer entry stores both amounts and sets is_gongke to "2".
        assertEquals("2", item("customers", "customer_number", "GF-KY-003").get("is_gongke").getAsString());
        assertFalse(server.collection("ershoufang").isEmpty());
    }

    @Test
    public void poolErrorsShowTheServersWordAndAnExpiredSignInGoesBackToLogin() {
        // Another agent's house cannot be put in the pool from here.
        GonfangchiBiliActivity house = start(GonfangchiBiliActivity.class,
                new Intent().setClass(app(), GonfangchiBiliActivity.class).putExtra("serial_number", "GF-ES-002"));
        // GF-ES-002 is already shared and belongs to another agent. The server's refusal is shown
        // as a toast, the screen stays open, and the record is left as it was.
        type(house, R.id.ed_fangyuan_tg, "6000");
        type(house, R.id.et_keyuan_tg, "4000");
        click(house, R.id.id_submit);
        waitForToast("房源不存在");
        assertFalse(house.isFinishing());
        assertEquals("1", item("ershoufang", "serial_number", "GF-ES-002").get("is_gongxiang").getAsString());

        // After the reset, the next load makes the app mark the stored user logged out and start
        // LoginActivity.
        server.reset();
        start(MyGongkeListActivity.class);
        waitFor(() -> !storedUser().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The Robolectric application, used to build explicit Intents and to grant permissions.
     */
    static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /**
     * The view of the pager's page, as its adapter holds it.
     */
    static View page(Activity activity, int pager, int index) {
        // Takes the fragment from FragmentAdapter.getItem, so the pager's adapter must be that
        // class. The wait lasts until the fragment has created its view.
        Fragment fragment = ((FragmentAdapter) ((ViewPager) activity.findViewById(pager)).getAdapter()).getItem(index);
        waitFor(() -> fragment.getView() != null);
        return fragment.getView();
    }

    static void tap(View view) {
        // Idling after the click runs the work the click posted to the main looper before the test
        // checks anything.
        view.performClick();
        idle();
    }

    static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        // A list with no adapter yet counts as 0, so waitFor can poll before the screen sets one.
        // Items are counted from the adapter's data, not from bound rows.
        return adapter == null ? 0 : ((BaseQuickAdapter<?, ?>) adapter).getData().size();
    }

    static View row(View view, int position) {
        RecyclerView list = (RecyclerView) view;
        // A 320 by 4000 exact layout binds every row that fits; a position beyond that has no
        // holder, and the call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Map<String, String> lastParams(String path) {
        // Params of the most recent request to that path only; earlier requests to it are not
        // visible here.
        return StubServer.get().lastRequest(path).params();
    }

    static JsonObject item(String collection, String key, String value) {
        // findFirst().get() throws when nothing matches, failing the test. An item lacking the key
        // fails in getAsString instead.
        return StubServer.get().collection(collection).stream()
                .filter(i -> value.equals(i.get(key).getAsString())).findFirst().get();
    }
}
