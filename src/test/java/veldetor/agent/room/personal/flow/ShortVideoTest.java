/*
 * Tests the short-video screen reached from the workbench tab of MainActivity, and provides
 * openShortVideo, tap and shown, which PublishTest imports. Each test signs in, drops video_upload
 * observers left by earlier screens, opens the screen through its real entry, and compares texts
 * with the stub server's seeded figures and video records. Server answers arrive asynchronously,
 * so checks poll with waitFor; tap runs idle after each click so the click's effects show before
 * the next step.
 */
package veldetor.agent.room.personal.flow;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.flow.FlowMatrixAuthorizationActivity;
import veldetor.agent.room.personal.ui.activity.flow.ui.CloudVideoListActivity;
import veldetor.agent.room.personal.ui.activity.flow.ui.DataComparisonDetailsActivity;
import veldetor.agent.room.personal.ui.activity.flow.ui.VideoDetailsActivity;
import veldetor.agent.room.personal.ui.activity.flow.ui.VideoPlayActivity;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.GonzuotaiFragment;
import veldetor.agent.room.personal.utils.AAChartCoreLib.AAChartCreator.AAChartModel;
import veldetor.agent.room.personal.utils.AAChartCoreLib.AAChartCreator.AAChartView;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.close;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;

/**
 * The short-video screen opened from the workbench: figures per platform, the latest and all
 * cloud videos, a video's details, playing and deleting it, and the platform comparison.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(AGENT);
        server = StubServer.get();
        // Screens of earlier tests would still answer an upload or delete notice.
        GlobalObserverHelper.video_upload.deleteObservers();
    }

    /** MainActivity, the workbench's short-video entry, the screen it opens. */
    static FlowMatrixAuthorizationActivity openShortVideo() {
        MainActivity main = start(MainActivity.class);
        View home = null;
        // If no GonzuotaiFragment is attached, home stays null and the findViewById below throws;
        // with several, the last one is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GonzuotaiFragment) {
                home = f.getView();
            }
        }
        tap(home.findViewById(R.id.home_liuliang_image));
        // The next activity may start only after the click's own work finishes, so the test waits
        // instead of reading it at once.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main, FlowMatrixAuthorizationActivity.class);
    }

    static void tap(View view) {
        // performClick runs the listener at once; idle then lets work it posted run before the
        // caller asserts.
        view.performClick();
        idle();
    }

    /** The newest showing dialog holding a view with this id. */
    static Dialog shown(int id) {
        // One-element array because the lambda cannot assign a local. The loop keeps the last
        // match, so the newest showing dialog wins when several hold the id, and the method only
        // returns once waitFor has seen a match.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static RecyclerView list(Activity activity, int fragmentId) {
        // Each video list is a fragment with its own recycler_view, so the lookup goes through the
        // fragment's container id to get the right list.
        return activity.findViewById(fragmentId).findViewById(R.id.recycler_view);
    }

    @Test
    public void figuresFollowThePlatformTabAndTheLatestFourVideosShow() {
        FlowMatrixAuthorizationActivity flow = openShortVideo();
        // The all-platform total 4660 is douyin's 3360 plus kuaishou's 1300, the two totals the
        // tabs show below.
        waitFor(() -> text(flow.getWindow().getDecorView(), R.id.browse).equals("4660"));
        View root = flow.getWindow().getDecorView();
        assertEquals("658", text(root, R.id.fabulous));
        assertEquals("86", text(root, R.id.forward));

        tap(flow.findViewById(R.id.douyin));
        waitFor(() -> text(root, R.id.browse).equals("3360"));
        assertEquals("80", text(root, R.id.comment));
        // A reload keeps the selected tab's figures.
        flow.<com.scwang.smartrefresh.layout.SmartRefreshLayout>findViewById(R.id.smart_refresh).autoRefresh();
        // Waits for at least three dataOfTotal requests, the refresh being the one after the first
        // load and the tab change, then idles so its answer is applied before the read.
        waitFor(() -> server.requests().stream().filter(r -> r.path().endsWith("dataOfTotal")).count() >= 3);
        idle();
        assertEquals("3360", text(root, R.id.browse));
        tap(flow.findViewById(R.id.kuaishou));
        waitFor(() -> text(root, R.id.browse).equals("1300"));

        RecyclerView latest = list(flow, R.id.cloud_video_list_fragment);
        // Only four of the seeded videos appear in the latest list.
        assertEquals(4, latest.getAdapter().getItemCount());
        assertEquals("金桥公寓拎包入住", text(latest.getChildAt(0), R.id.house_title));
        assertEquals("金桥公寓 1室0厅", text(latest.getChildAt(0), R.id.house_relation));
    }

    @Test
    public void allVideosArePagedAndAVideoIsShownPlayedAndDeleted() {
        // Appends deep copies of the first six seeded videos with new ids 201 to 206 and titles
        // ending 0 to 5; deepCopy keeps the seeds themselves unchanged.
        for (int i = 0; i < 6; i++) {
            JsonObject video = server.collection("videos").get(i).deepCopy();
            video.addProperty("id", 201 + i);
            video.addProperty("title", "新增视频" + i);
            server.collection("videos").add(video);
        }
        int uploadObservers = GlobalObserverHelper.video_upload.countObservers();
        int authObservers = GlobalObserverHelper.anth_url.countObservers();
        FlowMatrixAuthorizationActivity flow = openShortVideo();
        // The total rises from 4660 to 9320 because the copies carry the same figures as the
        // videos they copy.
        waitFor(() -> text(flow.getWindow().getDecorView(), R.id.browse).equals("9320"));
        tap(flow.findViewById(R.id.see_all));
        CloudVideoListActivity all = follow(flow, CloudVideoListActivity.class);
        RecyclerView rows = list(all, R.id.cloud_video_list_fragment2);
        waitFor(() -> rows.getAdapter().getItemCount() >= 10);
        assertEquals("新增视频5", text(rows.getChildAt(0), R.id.house_title));
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // Scrolling is repeated inside the wait because the next page loads only when the end is
        // reached, and the end moves as rows arrive.
        waitFor(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return rows.getAdapter().getItemCount() >= 12;
        });
        assertEquals("2", server.lastRequest("videotraffic/videotraffic/list").params().get("page"));

        rows.scrollToPosition(4);
        idle();
        // Rows run from the copy ending 5 at position 0 downwards, so position 4 is the copy
        // ending 1.
        tap(rows.findViewHolderForAdapterPosition(4).itemView);
        VideoDetailsActivity details = follow(all, VideoDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.house_title).equals("新增视频1"));
        assertEquals("审核中", text(root, R.id.douyin));
        assertEquals("820", text(root, R.id.douyin_liulan));
        // Published on DouYin only: the Kuaishou figures are hidden.
        assertEquals(View.GONE, details.findViewById(R.id.kuaishou_layout).getVisibility());

        tap(details.findViewById(R.id.bofang));
        VideoPlayActivity play = follow(details, VideoPlayActivity.class);
        assertTrue(shadowOf((VideoView) play.findViewById(R.id.video_view)).getVideoURIString().endsWith("/uploads/flow_video_1.mp4"));

        tap(details.findViewById(R.id.del_video));
        waitForToast("删除成功");
        assertTrue(details.isFinishing());
        assertEquals(12, server.collection("videos").size());
        // The open list drops the deleted row by itself, without a reload.
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        flow.<com.scwang.smartrefresh.layout.SmartRefreshLayout>findViewById(R.id.smart_refresh).autoRefresh();
        // 8500 is 9320 minus 820, the deleted video's douyin views shown on the details screen.
        waitFor(() -> text(flow.getWindow().getDecorView(), R.id.browse).equals("8500"));

        // Closed, the video lists and the platforms stop listening for uploads and sign-ins.
        close(all);
        close(flow);
        // Both observer counts must return to the values taken before the screens opened.
        assertEquals(uploadObservers, GlobalObserverHelper.video_upload.countObservers());
        assertEquals(authObservers, GlobalObserverHelper.anth_url.countObservers());
    }

    @Test
    public void deletingALatestVideoRefillsTheLatestFour() {
        FlowMatrixAuthorizationActivity flow = openShortVideo();
        RecyclerView latest = list(flow, R.id.cloud_video_list_fragment);
        // Waits for four bound rows, not only four adapter items, because the test taps a child
        // view.
        waitFor(() -> latest.getChildCount() == 4);
        tap(latest.getChildAt(0));
        VideoDetailsActivity details = follow(flow, VideoDetailsActivity.class);
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.house_title).equals("金桥公寓拎包入住"));

        tap(details.findViewById(R.id.del_video));
        waitFor(details::isFinishing);
        // requestLayout makes the RecyclerView rebind its rows so they show the refilled adapter.
        latest.requestLayout();
        // After the newest video is deleted, the next one moves to the top and the fourth row is
        // the one that used to be fifth.
        waitFor(() -> latest.getChildCount() == 4 && text(latest.getChildAt(0), R.id.house_title).equals("翠湖天地湖景四居"));
        assertEquals(4, latest.getAdapter().getItemCount());
        assertEquals("滨江壹号精装两居", text(latest.getChildAt(3), R.id.house_title));
    }

    @Test
    public void comparisonChartsGetEachPlatformsFigures() {
        FlowMatrixAuthorizationActivity flow = openShortVideo();
        tap(flow.findViewById(R.id.data_comparison_details));
        DataComparisonDetailsActivity compare = follow(flow, DataComparisonDetailsActivity.class);
        AAChartView chart = compare.findViewById(R.id.chart_view);
        waitFor(() -> chart.getChartModel() != null);
        AAChartModel model = chart.getChartModel();
        // Series 0 holds kuaishou's six figures and series 1 douyin's, both in the same metric
        // order; their fifth values, 1300 and 3360, are the views totals the tabs show.
        assertArrayEquals(new Object[]{22, 42, 30, 170, 1300, 8}, model.getSeries()[0].getData());
        assertArrayEquals(new Object[]{64, 128, 80, 488, 3360, 24}, model.getSeries()[1].getData());

        RecyclerView pies = compare.findViewById(R.id.recycler_view);
        waitFor(() -> pies.getChildCount() == 6);
        // The first pie's total is the sum of both series' first values: 22 + 64 = 86.
        assertEquals("总转发数：86", text(pies.getChildAt(0), R.id.tips));
        PieChart pie = pies.getChildAt(4).findViewById(R.id.pie_chart);
        // The fifth pie is views: 1300 + 3360 = 4660, the all-platform total.
        assertEquals(4660f, pie.getData().getYValueSum(), 0f);
        assertEquals(Arrays.asList(1300f, 3360f), Arrays.asList(pie.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(),
                pie.getData().getDataSetByIndex(0).getEntryForIndex(1).getY()));
    }
}
