/*
 * Opens house lists and house pickers from the screens that lead to them, under Robolectric
 * against a StubServer, and checks each result the way the calling screen receives it. Pickers
 * started for a result get their result passed back by hand through receiveResult; pickers that
 * open a marketing tool are checked through the next started intent, by class name built from APP
 * and by its extras. Filters on the office page are checked by waiting for both the query
 * parameter the server saw and the row count. The small helpers find fragments and pages and count
 * adapter rows, and tap idles after each click.
 */
package veldetor.agent.room.personal.houselist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.houselist.ChoicenessHouseActivity;
import veldetor.agent.room.personal.ui.activity.houselist.ChoicenessHouseFragment;
import veldetor.agent.room.personal.ui.activity.houselist.ChoicenessSecondHouseListActivity;
import veldetor.agent.room.personal.ui.activity.houselist.SecondHouseListActivity;
import veldetor.agent.room.personal.ui.activity.houselist.SelectedGoodHouseTabActivity;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.activity.information.InformationDetailsActivity;
import veldetor.agent.room.personal.ui.activity.wode.AddSecondHouseDaikanActivity;
import veldetor.agent.room.personal.ui.fragment.get_customers.GetCustomersFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.ui.fragment.liebian.LiebianFragment;
import veldetor.agent.room.personal.ui.fragment.wode.WodeFragment2;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.MANAGER;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;

/**
 * The house lists and pickers reached from the screens that open them: a list by city from the me
 * tab, marketing-tool pickers, the viewing record's picker and the office picker.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Package prefix for screens checked only by class name.
     */
    private static final String APP = "veldetor.agent.room.personal.ui.activity.";

    @After
    public void tearDown() {
        // Only the observable fed by the second-hand lists is cleared after each test.
        GlobalObserverHelper.two_house.deleteObservers();
    }

    @Test
    public void secondHandListFromTheMeTabBrowsesByCity() {
        Harness.signIn(AGENT);
        StubServer server = StubServer.get();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_wode);
        // fragment finds the me tab's WodeFragment2 among the shown fragments; follow then moves
        // to the screen the tap started.
        tap(fragment(main, WodeFragment2.class).getView().findViewById(R.id.tv_wdesf));
        SecondHouseListActivity screen = follow(main, SecondHouseListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        // Both must hold at once: 10 rows and the city label set to 北京.
        waitFor(() -> rows(list) == 10 && "北京".equals(text(screen.getWindow().getDecorView(), R.id.tv_city)));

        click(screen, R.id.tv_city);
        PopupWindow cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = cities.getContentView().findViewById(R.id.rv_city);
        // Tapping the second city closes the popup, sets the label to 上海 and reloads with city_id
        // "2", which gives one row.
        tap(grid.getChildAt(1));
        assertFalse(cities.isShowing());
        assertEquals("上海", text(screen.getWindow().getDecorView(), R.id.tv_city));
        waitFor(() -> rows(list) == 1);
        assertEquals("2", server.lastRequest("ershoufang/house_manage_sale/list").params().get("city_id"));
        tap(list.getChildAt(0));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(APP + "second_house.SecondHouseActivity", details.getComponent().getClassName());
        assertEquals("ES20240101", details.getStringExtra("serial_number"));
    }

    @Test
    public void informationPickerHandsTheHouseBackToTheArticle() {
        Harness.signIn(AGENT);
        StubServer server = StubServer.get();
        InformationDetailsActivity article = start(InformationDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InformationDetailsActivity.class)
                        .putExtra("serial_number", "NEWS1102").putExtra("type", "platform_news_details"));
        click(article, R.id.tv_add_house);
        ShadowActivity.IntentForResult asked = shadowOf(article).getNextStartedActivityForResult();
        // The article asks for a house for a result; the request's own intent starts the picker
        // here.
        SelectedGoodHouseTabActivity picker = start(SelectedGoodHouseTabActivity.class, asked.intent);
        assertEquals("选择房源", text(picker.getWindow().getDecorView(), R.id.txt_title));
        // The tab activity hosts ChoicenessHouseFragment, so the ViewPager is looked up through
        // that fragment's view.
        ViewPager pages = fragment(picker, ChoicenessHouseFragment.class).getView().findViewById(R.id.vp_house_list);
        pages.setCurrentItem(1);
        idle();
        RecyclerView second = list(pages, 1);
        // cityOne makes sure the 10 rows came from the first city's request.
        waitFor(() -> rows(second) == 10 && cityOne(server, "ershoufang/house_manage_sale/list"));
        tap(second.getChildAt(0));
        tap(page(pages, 1).findViewById(R.id.tv_submit));
        // Once the result is passed back by hand, the article shows the picked house's block and
        // title.
        shadowOf(article).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertEquals(View.VISIBLE, article.findViewById(R.id.layout_house_data).getVisibility());
        assertEquals("阳光花园 3室2厅 南北通透", text(article.getWindow().getDecorView(), R.id.txt_house_title));
    }

    @Test
    public void nineGridPickerOpensTheNineGridWithTheRental() {
        Harness.signIn(AGENT);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_liebian);
        tap(fragment(main, LiebianFragment.class).getView().findViewById(R.id.rl_jgg));
        ChoicenessHouseActivity picker = follow(main, ChoicenessHouseActivity.class);
        ViewPager pages = picker.findViewById(R.id.vp_house_list);
        pages.setCurrentItem(2);
        idle();
        RecyclerView rent = list(pages, 2);
        // the first city's newest rental, not the newest of every city shown before the city list came
        waitFor(() -> rows(rent) > 0 && rent.getChildAt(0).findViewById(R.id.tv_title) != null
                && "阳光花园 2室1厅 整租".equals(text(rent.getChildAt(0), R.id.tv_title)));
        tap(rent.getChildAt(0));
        tap(page(pages, 2).findViewById(R.id.tv_submit));
        Intent tool = shadowOf(picker).getNextStartedActivity();
        // The rental page sends house_flag zufang and the picked serial number to the nine-grid
        // screen.
        assertEquals(APP + "liebian.JiugonggeHouseCheckActivity", tool.getComponent().getClassName());
        assertEquals("zufang", tool.getStringExtra("house_flag"));
        assertEquals("GF-ZF-001", tool.getStringExtra("jingxuanfangyuan"));
    }

    @Test
    public void viewingRecordPicksItsHouseInTheSecondHandPicker() {
        Harness.signIn(AGENT);
        StubServer server = StubServer.get();
        AddSecondHouseDaikanActivity add = start(AddSecondHouseDaikanActivity.class);
        click(add, R.id.tv_select_house);
        ShadowActivity.IntentForResult asked = shadowOf(add).getNextStartedActivityForResult();
        ChoicenessSecondHouseListActivity picker = start(ChoicenessSecondHouseListActivity.class, asked.intent);
        RecyclerView list = picker.findViewById(R.id.recycle_view);
        waitFor(() -> rows(list) == 10 && cityOne(server, "ershoufang/house_manage_sale/list"));
        tap(list.getChildAt(0));
        click(picker, R.id.tv_submit);
        // Submitting finishes the picker with RESULT_OK, which is then passed back to the viewing
        // record.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(add).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        // With a house chosen, the button's label changes, and tapping it again opens a dialog
        // listing the chosen houses.
        assertEquals("查看已选房源", text(add.getWindow().getDecorView(), R.id.tv_select_house));
        click(add, R.id.tv_select_house);
        View chosen = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView houses = chosen.findViewById(R.id.rv_house_lsit);
        waitFor(() -> rows(houses) == 1);
        // The dialog's adapter holds SecondHouseListBean list items, read here by serial number.
        assertEquals("GF-ES-001", ((SecondHouseListBean.DataBean.ListBean)
                ((BaseQuickAdapter) houses.getAdapter()).getData().get(0)).getSerial_number());
    }

    @Test
    public void officeTabFiltersAndPicksAnOfficeForTheCalendar() {
        Harness.signIn(MANAGER);
        StubServer server = StubServer.get();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_get_customers);
        tap(fragment(main, GetCustomersFragment.class).getView().findViewById(R.id.ll_fcrl));
        SelectedGoodHouseTabActivity picker = follow(main, SelectedGoodHouseTabActivity.class);
        ViewPager pages = picker.findViewById(R.id.vp_house_list);
        // In this tab activity the office page sits at index 1, while on the manager's houses tab
        // it is index 3.
        assertEquals("写字楼", pages.getAdapter().getPageTitle(1));
        pages.setCurrentItem(1);
        idle();
        View offices = page(pages, 1);
        RecyclerView list = offices.findViewById(R.id.id_room_recycle);
        waitFor(() -> rows(list) == 3);

        // A typed range goes with the query: 200 to 500 leaves the 300 m² office. A room type goes too.
        tap(offices.findViewById(R.id.ll_drop2));
        ((TextView) offices.findViewById(R.id.id_first_price)).setText("200");
        ((TextView) offices.findViewById(R.id.id_last_price)).setText("500");
        // 200 and 500 go out as jianzhu_area_min and jianzhu_area_max; only the 300 m² office
        // remains.
        tap(offices.findViewById(R.id.id_true_pirce));
        waitFor(() -> "200".equals(server.lastRequest("office_building/management/list").params().get("jianzhu_area_min")) && rows(list) == 1);
        assertEquals("500", server.lastRequest("office_building/management/list").params().get("jianzhu_area_max"));
        tap(offices.findViewById(R.id.ll_drop3));
        RecyclerView roomTypes = offices.findViewById(R.id.id_recycle_house);
        // Picking the first room type and confirming sends room "1".
        waitFor(() -> roomTypes.getChildCount() == 3);
        tap(roomTypes.getChildAt(0));
        tap(offices.findViewById(R.id.id_true_house));
        waitFor(() -> "1".equals(server.lastRequest("office_building/management/list").params().get("room")) && rows(list) == 1);

        tap(offices.findViewById(R.id.ll_drop1));
        RecyclerView districts = offices.findViewById(R.id.id_recycle_area2);
        waitFor(() -> districts.getChildCount() == 3);
        // The third district sends district_id "2" and still leaves one row.
        tap(districts.getChildAt(2));
        tap(offices.findViewById(R.id.id_true_area));
        waitFor(() -> "2".equals(server.lastRequest("office_building/management/list").params().get("district_id")) && rows(list) == 1);

        tap(list.getChildAt(0));
        // This label has a space after the slash, unlike the one in the new-house picker; each
        // test pins its exact text.
        assertEquals("已选好房（1/ 1），点击完成", text(offices, R.id.tv_submit));
        tap(offices.findViewById(R.id.tv_submit));
        Intent tool = shadowOf(picker).getNextStartedActivity();
        // The office pick opens the calendar tool with house_flag office_building and the office's
        // serial number.
        assertEquals(APP + "liebian.RiliHouseCheckedActivity", tool.getComponent().getClassName());
        assertEquals("office_building", tool.getStringExtra("house_flag"));
        assertEquals("XZL20240003", tool.getStringExtra("jingxuanfangyuan"));
    }

    /**
     * Returns the first attached fragment of the given type and fails the test with its name when
     * none is attached.
     */
    private static Fragment fragment(FragmentActivity host, Class<? extends Fragment> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * The pickers list every city's houses until their city list has come, then the first city's.
     */
    private static boolean cityOne(StubServer server, String path) {
        // Checks only the latest request on the path.
        return "1".equals(server.lastRequest(path).params().get("city_id"));
    }

    private static void tap(View view) {
        // idle after the click lets the work the click posted run before the next step.
        view.performClick();
        idle();
    }

    private static View page(ViewPager pager, int index) {
        return ((FragmentAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static RecyclerView list(ViewPager pager, int index) {
        return page(pager, index).findViewById(R.id.recycle_view);
    }

    /**
     * Has no null guard, unlike the houses-tab helper, so the list's view must already exist.
     */
    private static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }
}
