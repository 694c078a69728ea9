/*
 * Robolectric tests of the recommendation and marketing screens, run as the agent. They cover the
 * recommendations pager opened on a requested tab, with its customer and house details, and the
 * marketing tool cards and comparison charts. A further test posts a bounty through
 * PushBountyActivity and checks that the bounty card's created count rises. Rows come from
 * CustomersTest.row, item counts come from the adapter's data size, and page finds a pager tab's
 * list by its fragment class.
 */
package veldetor.agent.room.personal.keyuan;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.bounty.BountyTest;
import veldetor.agent.room.personal.ui.activity.bounty.PushBountyActivity;
import veldetor.agent.room.personal.ui.activity.marketing_customers.MarketingCustomersActivity;
import veldetor.agent.room.personal.ui.activity.recommend.ui.MeRecommendHouseDetailsActivity;
import veldetor.agent.room.personal.ui.activity.recommend.ui.MeRecommendHouseFragment;
import veldetor.agent.room.personal.ui.activity.recommend.ui.MeRecommendPassengerDetailsActivity;
import veldetor.agent.room.personal.ui.activity.recommend.ui.MeRecommendPassengerFragment;
import veldetor.agent.room.personal.ui.activity.recommend.ui.RecommendActivity;
import veldetor.agent.room.personal.ui.fragment.marketing_customers.ui.MarketingCustomersContrastActivity;

import static org.junit.Assert.assertEquals;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.signIn;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.keyuan.CustomersTest.row;

@RunWith(RobolectricTestRunner.class)
public class RecommendMarketingTest {

    @Before
    public void setUp() {
        // Every test runs signed in as AGENT; no StubServer is kept here, and all checks go
        // through views.
        signIn(AGENT);
    }

    @Test
    public void myRecommendationsOpenOnTheAskedTabAndShowTheirDetails() {
        // The index extra picks the tab shown first: 1 opens the customers page, as getCurrentItem
        // confirms.
        RecommendActivity recommend = start(RecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendActivity.class).putExtra("index", 1));
        ViewPager pager = recommend.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView customers = page(recommend, MeRecommendPassengerFragment.class);
        // count reads the adapter's data, so 2 means both items have loaded, whether or not they
        // are laid out.
        waitFor(() -> count(customers) == 2);
        assertEquals("海淀区(华清嘉园)", text(row(customers, 0), R.id.tv_title));
        assertEquals("获300元佣金奖励", text(row(customers, 1), R.id.tv_yonjin));

        // The first customer recommendation is opened; its fields load asynchronously, so the
        // price range is awaited before the labels and records are read.
        row(customers, 0).performClick();
        MeRecommendPassengerDetailsActivity customer = follow(recommend, MeRecommendPassengerDetailsActivity.class);
        View root = customer.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_zongjia).equals("500-650"));
        assertEquals("总价（万元）", text(root, R.id.type_house));
        assertEquals("获1%佣金奖励", text(root, R.id.tv_yonjin));
        RecyclerView records = customer.findViewById(R.id.recycler_view);
        assertEquals("跟进中", text(row(records, 0), R.id.tv_status));

        // The houses tab: a rental opens with house_type 2 and shows its rent.
        ((LinearLayout) ((android.view.ViewGroup) recommend.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(0).performClick();
        idle();
        // The click on the first tab view, inside the tab layout's first child, moved the pager to
        // page 0, which holds the houses list.
        assertEquals(0, pager.getCurrentItem());
        RecyclerView houses = page(recommend, MeRecommendHouseFragment.class);
        waitFor(() -> count(houses) == 2);
        // Row 1 is a rental; its details show a per-month price, two labels and a status in the
        // first record row.
        assertEquals("租房", text(row(houses, 1), R.id.tv_type));
        row(houses, 1).performClick();
        MeRecommendHouseDetailsActivity house = follow(recommend, MeRecommendHouseDetailsActivity.class);
        View houseRoot = house.getWindow().getDecorView();
        waitFor(() -> text(houseRoot, R.id.tv_price).equals("4500/月"));
        assertEquals("翠湖小区1室1厅  南", text(houseRoot, R.id.tv_title));
        assertEquals("获800元佣金奖励", text(houseRoot, R.id.tv_jiangli));
        assertEquals(2, ((RecyclerView) house.findViewById(R.id.rv_lable)).getAdapter().getItemCount());
        assertEquals("无效", text(row(house.findViewById(R.id.recycler_view), 0), R.id.tv_status));
    }

    @Test
    public void marketingFiguresExpandByToolAndCompareInCharts() {
        // The marketing screen lists 8 tool cards, and card 0 shows its inner count list as
        // already visible.
        MarketingCustomersActivity marketing = start(MarketingCustomersActivity.class);
        RecyclerView tools = marketing.findViewById(R.id.recycler_view);
        waitFor(() -> tools.getAdapter().getItemCount() == 8);
        View poster = row(tools, 0);
        assertEquals("海报获客", text(poster, R.id.title));
        // Each card row holds its own recycler_view of counts, and row 1 of that nested list is
        // read here.
        RecyclerView posterCounts = poster.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, posterCounts.getVisibility());
        assertEquals("856", text(row(posterCounts, 1), R.id.number));

        // The toolbar action opens the comparison screen with two bar charts; the personnel chart
        // is read once the house chart has data.
        click(marketing, R.id.tv_toolbar_other);
        MarketingCustomersContrastActivity contrast = follow(marketing, MarketingCustomersContrastActivity.class);
        BarChart personnel = contrast.findViewById(R.id.personnel_bar_chart);
        BarChart house = contrast.findViewById(R.id.house_bar_chart);
        waitFor(() -> house.getData() != null);
        assertEquals(2, personnel.getData().getDataSetCount());
        // Entry index 2 of the first house data set is 530, and the x axis formatter maps the
        // value 2 to that column's label.
        assertEquals(530f, house.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0f);
        assertEquals("访客量", house.getXAxis().getValueFormatter().getFormattedValue(2, house.getXAxis()));
    }

    @Test
    public void aBountyPostedInTheAppRaisesTheBountyCardsCount() {
        // The bounty card's counts start GONE, and a click on the card shows them.
        View bounty = bountyCard();
        RecyclerView counts = bounty.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, counts.getVisibility());
        bounty.performClick();
        assertEquals(View.VISIBLE, counts.getVisibility());
        assertEquals("创建悬赏", text(row(counts, 0), R.id.number_tips));
        // Rows 0, 1 and 4 of the counts are checked; row 0 is the created count, which is 2 before
        // posting.
        assertEquals("2", text(row(counts, 0), R.id.number));
        assertEquals("1", text(row(counts, 1), R.id.number));
        assertEquals("1", text(row(counts, 4), R.id.number));

        // A bounty is filled in and committed through BountyTest.fill, and once the form finishes,
        // a fresh marketing screen reads the created count as 3.
        PushBountyActivity push = start(PushBountyActivity.class);
        BountyTest.fill(push, "求购阳光花园大三居");
        push.findViewById(R.id.btn_commit).performClick();
        waitFor(push::isFinishing);
        View again = bountyCard();
        again.performClick();
        assertEquals("3", text(row(again.findViewById(R.id.recycler_view), 0), R.id.number));
    }

    private static View bountyCard() {
        // Each call starts a new MarketingCustomersActivity, so the counts are freshly loaded. It
        // waits for all 8 tools and returns card 1 after checking its title.
        MarketingCustomersActivity marketing = start(MarketingCustomersActivity.class);
        RecyclerView tools = marketing.findViewById(R.id.recycler_view);
        waitFor(() -> tools.getAdapter().getItemCount() == 8);
        assertEquals("赏金猎人", text(row(tools, 1), R.id.title));
        return row(tools, 1);
    }

    private static RecyclerView page(RecommendActivity activity, Class<?> type) {
        // This returns the recycler_view of the first fragment of the given class and fails with
        // the class name if none is present.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static int count(RecyclerView list) {
        // Size of the adapter's data list, which counts loaded items whether or not they are laid
        // out.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
