/*
 * Robolectric tests of the article screens, run as the agent. The list test loads the next page by
 * a pull-up gesture, searches through a result fed back as if from the search screen, and opens an
 * article. The details test checks the article content, attaches a house from a returned picker
 * result and shares with the house, then shares again after removing it. The helpers imported from
 * CardTest click and idle, check the last started screen, lay out and read rows, read a request's
 * params and pick a share board entry.
 */
package veldetor.agent.room.personal.liebian;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.ui.activity.houselist.SelectedGoodHouseTabActivity;
import veldetor.agent.room.personal.ui.activity.information.InformationDetailsActivity;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.liebian.ZixunListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.liebian.CardTest.lastParams;
import static veldetor.agent.room.personal.liebian.CardTest.next;
import static veldetor.agent.room.personal.liebian.CardTest.row;
import static veldetor.agent.room.personal.liebian.CardTest.rows;
import static veldetor.agent.room.personal.liebian.CardTest.shareTo;
import static veldetor.agent.room.personal.liebian.CardTest.tap;

/**
 * Articles (文章获客): the paged list and its search, and one article read and shared with a house.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Every test runs signed in as AGENT, and the server handle is taken after that.
        Harness.signIn(AGENT);
        server = StubServer.get();
    }

    /** A pull upwards released at the list's end, as the finger loads the next page. */
    static void pullUp(View refresh) {
        // A DOWN at y 400 and an UP at y 100, 50 ms apart with the same down time, make a 300px
        // upward gesture on the refresh layout, followed by idle.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        idle();
    }

    @Test
    public void articlesPageSearchAndOpenOne() {
        ZixunListActivity list = start(ZixunListActivity.class);
        View root = list.getWindow().getDecorView();
        assertEquals("文章获客", text(root, R.id.toolbar_title));
        // rows lays out the list at 480x8000 on each call, so all 10 rows of the first page have
        // holders.
        waitFor(() -> rows(root, R.id.rv_news).getAdapter().getItemCount() == 10);
        RecyclerView news = rows(root, R.id.rv_news);
        assertEquals("央行降准释放资金，购房成本下降", text(row(news, 0), R.id.tv_title));
        // The source label keeps a trailing space; row 3 has no source and hides the label, and
        // row 2 shows the three-image view.
        assertEquals("来源 安居资讯 ", text(row(news, 0), R.id.tv_source));
        assertEquals(View.GONE, row(news, 3).findViewById(R.id.tv_source).getVisibility());
        assertEquals(View.VISIBLE, row(news, 2).findViewById(R.id.iv_image_3).getVisibility());

        // The pull-up requests page 2, which adds 2 items to make 12.
        pullUp(root.findViewById(R.id.smart_refresh));
        waitFor(() -> news.getAdapter().getItemCount() == 12);
        assertEquals("2", lastParams(server, "platform_news/news/list").get("page").getAsString());

        // The search icon starts SeekActivity with the ZIXUN flag. Its result is delivered
        // directly, and the list is replaced by the single match, with the keyword sent to the
        // search endpoint.
        tap(root.findViewById(R.id.iv_toolbar_other));
        Intent seek = next(list, SeekActivity.class);
        assertEquals(SeekActivity.ZIXUN, seek.getIntExtra(SeekActivity.SEEK_FLAG, 0));
        shadowOf(list).receiveResult(seek, android.app.Activity.RESULT_OK, new Intent().putExtra("search", "降准"));
        waitFor(() -> news.getAdapter().getItemCount() == 1);
        assertEquals("降准", lastParams(server, "platform_news/news/search").get("keywords").getAsString());

        // rows is called again so that the replaced list is laid out before row 0 is tapped; the
        // opened details get the article's serial number and the platform_news_details type.
        tap(row(rows(root, R.id.rv_news), 0));
        Intent details = next(list, InformationDetailsActivity.class);
        assertEquals("NEWS1101", details.getStringExtra("serial_number"));
        assertEquals("platform_news_details", details.getStringExtra("type"));
    }

    @Test
    public void articleIsReadAndSharedWithAnAttachedHouse() {
        // The share record count before the test, so the later share can be checked as exactly one
        // more.
        int shares = server.collection("share_records").size();
        // The details screen is started directly with the same serial and type extras that the
        // list passes.
        InformationDetailsActivity details = start(InformationDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InformationDetailsActivity.class)
                        .putExtra("serial_number", "NEWS1102").putExtra("type", "platform_news_details"));
        View root = details.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.txt_web_title).equals("楼市资讯第2期：本周成交回暖"));
        assertEquals("来源", text(root, R.id.txt_source_title));
        assertEquals("安居资讯", text(root, R.id.txt_source));
        assertEquals("2024-07-27 09:00:00", text(root, R.id.txt_web_time));
        // The body goes into the WebView as loaded data, and the shadow returns the last HTML
        // loaded.
        assertEquals("<p>第2期正文：成交量环比上涨。</p>", shadowOf((android.webkit.WebView) root.findViewById(R.id.web_view)).getLastLoadData().data);

        tap(root.findViewById(R.id.tv_add_house));
        // Adding a house opens the picker with LIEBIAN_TYPE information. The test skips the picker
        // and returns its result itself, using the JSON of the ershoufang record with serial
        // ES0901.
        Intent picker = next(details, SelectedGoodHouseTabActivity.class);
        assertEquals("information", picker.getStringExtra(LiebianFlag.LIEBIAN_TYPE));
        JsonObject house = null;
        for (JsonObject h : server.collection("ershoufang")) {
            if ("ES0901".equals(h.get("serial_number").getAsString())) {
                house = h;
            }
        }
        shadowOf(details).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra("house_flag", "ershoufang").putExtra("select_house", house.toString()));
        idle();
        // Once a house is attached, its card shows and the add button hides; its title and price
        // are taken from the returned JSON.
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_house_data).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_add_house).getVisibility());
        assertEquals("阳光花园 3室2厅 南北通透", text(root, R.id.txt_house_title));
        assertEquals("320万元", text(root, R.id.txt_house_price));

        tap(root.findViewById(R.id.iv_toolbar_other));
        // Sharing asks for share settings for the attached house and shares a UMMin whose path
        // carries the house serial; the share record arrives asynchronously, so its count is
        // awaited.
        ShareAction shared = shareTo(0);
        JsonObject asked = lastParams(server, "fenxiang/setting/info");
        assertEquals("ershoufang", asked.get("house_type").getAsString());
        assertEquals("ES0901", asked.get("house_serial_number").getAsString());
        assertTrue(((UMMin) shared.getMedia()).getPath().contains("house_serial_number=ES0901"));
        waitFor(() -> server.collection("share_records").size() == shares + 1);

        tap(root.findViewById(R.id.img_del_house));
        // After the removal the add button returns, and the next share asks for settings with an
        // empty house_serial_number.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_add_house).getVisibility());
        tap(root.findViewById(R.id.iv_toolbar_other));
        waitFor(() -> "".equals(lastParams(server, "fenxiang/setting/info").get("house_serial_number").getAsString()));
    }
}
