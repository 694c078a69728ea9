package veldetor.agent.room.personal.viewings;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.kehu.KehuDetailsActivity;
import veldetor.agent.room.personal.ui.activity.wode.Daikandindan_GenjintixinActivity;
import veldetor.agent.room.personal.ui.activity.wode.SecondYuekanDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;

/**
 * The to-do screen as the workbench's "more" link opens it: pending viewings and follow-up
 * reminders.
 */
@RunWith(RobolectricTestRunner.class)
public class TodoTest {

    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(Harness.AGENT);
        server = StubServer.get();
    }

    /**
     * The list laid out tall enough for every row, so each row (and the load-more row) is bound.
     */
    static RecyclerView rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        return rv;
    }

    static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private View page(Daikandindan_GenjintixinActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.vp_genjin_list);
        return ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    @Test
    public void pendingViewingsPageAndOpenDetails() {
        Daikandindan_GenjintixinActivity screen = start(Daikandindan_GenjintixinActivity.class);
        assertEquals("待办事项", text(screen.getWindow().getDecorView(), R.id.toolbar_title));
        View orders = page(screen, Daikandindan_GenjintixinActivity.DAIKAN);
        // ten rows and the load-more row
        waitFor(() -> count(orders, R.id.rv_daikan_order) == 11);
        RecyclerView rv = rows(orders, R.id.rv_daikan_order);
        assertEquals("江岸新城", text(row(rv, 0), R.id.tv_title));
        assertEquals("待确认", text(row(rv, 0), R.id.tv_status));
        waitFor(() -> "2".equals(server.lastRequest("home/home/all_daikan").params().get("page")));
        waitFor(() -> count(orders, R.id.rv_daikan_order) == 12);

        rv = rows(orders, R.id.rv_daikan_order);
        row(rv, 3).findViewById(R.id.iv_chakan).performClick();
        SecondYuekanDetailsActivity details = follow(screen, SecondYuekanDetailsActivity.class);
        waitFor(() -> "YK0910".equals(server.lastRequest("yuekan/yuekan/ershoufangdetails").params().get("yuekan_serial_number")));
        assertEquals("带看详情", text(details.getWindow().getDecorView(), R.id.toolbar_title));
    }

    @Test
    public void followUpRemindersCallAndOpenTheCustomer() {
        Daikandindan_GenjintixinActivity screen = start(Daikandindan_GenjintixinActivity.class);
        XTabLayout tabs = screen.findViewById(R.id.tablayout);
        tabs.getTabAt(Daikandindan_GenjintixinActivity.GENJINGTIXING).select();
        Harness.idle();
        View reminders = page(screen, Daikandindan_GenjintixinActivity.GENJINGTIXING);
        // two reminders and the load-more row
        waitFor(() -> count(reminders, R.id.rv_daikan_order) == 3);
        RecyclerView rv = rows(reminders, R.id.rv_daikan_order);
        View first = row(rv, 0);
        assertEquals("林女士(13900000052)", text(first, R.id.tv_title));
        assertEquals("待跟进时间：2024-07-06 10:00:00", text(first, R.id.tv_creat_time));
        assertNotNull(((ImageView) first.findViewById(R.id.iv_renk)).getDrawable());

        first.findViewById(R.id.iv_call).performClick();
        View call = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("13900000052", text(call, R.id.txt_title));
        call.findViewById(R.id.btn_pos).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals("tel:13900000052", dial.getDataString());

        first.findViewById(R.id.tv_start_user_detail).performClick();
        KehuDetailsActivity customer = follow(screen, KehuDetailsActivity.class);
        View root = customer.getWindow().getDecorView();
        waitFor(() -> "林女士".equals(text(root, R.id.tv_name)));
        assertEquals("租金（元/月）", text(root, R.id.tv_price_label));
        assertEquals("3000-5000", text(root, R.id.tv_price));
        // The empty view also counts one row, so wait for the follow-up itself.
        waitFor(() -> count(root, R.id.rv_genjin) == 1 && row(rows(root, R.id.rv_genjin), 0).findViewById(R.id.tv_gengjin_fangshi) != null);
        assertEquals("跟进方式：微信", text(row(rows(root, R.id.rv_genjin), 0), R.id.tv_gengjin_fangshi));
    }
}
