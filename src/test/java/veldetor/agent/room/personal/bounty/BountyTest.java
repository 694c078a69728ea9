/*
 * Runs the bounty screens end to end against StubServer, with setUp signing in as AGENT before
 * every test. The static helpers tap, adapter, row, fragmentView, details and fill are imported by
 * RecommendersTest, so their behaviour is shared by both classes. Each test drives the UI the way
 * a user would and then checks two things. It reads the text the screens show, and it reads what
 * the server recorded, either through lastRequest params or by reading and editing the server's
 * collections in place.
 */
package veldetor.agent.room.personal.bounty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.JingjirenCardActivity;
import veldetor.agent.room.personal.ui.activity.bounty.BountyDetailsActivity;
import veldetor.agent.room.personal.ui.activity.bounty.BountyListActivity;
import veldetor.agent.room.personal.ui.activity.bounty.PushBountyActivity;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.GonzuotaiFragment;
import veldetor.agent.room.personal.view.HintSmileDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.dialog;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;

/**
 * Bounties: the list from the workbench, posting one, reading and sharing one, the publisher's
 * card, recommending, and the publisher opening and closing it.
 */
@RunWith(RobolectricTestRunner.class)
public class BountyTest {

    /**
     * Fetched through StubServer.get() after sign-in. Used to read logged requests and to edit
     * seeded collections so later responses reflect the change.
     */
    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(AGENT);
        server = StubServer.get();
    }

    /**
     * Clicking and then calling Harness.idle lets posted work, fragment transactions and started
     * activities from the click settle before the caller asserts; both test classes depend on this
     * pairing.
     */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * The cast lets callers count rows through getData(). A list backed by any other adapter type
     * fails with ClassCastException.
     */
    static BaseQuickAdapter<?, ?> adapter(View root, int list) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(list)).getAdapter();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so
     * reading an off-screen row throws. Callers wait for the data first and only read positions 0
     * and 1.
     */
    static View row(View root, int list, int position) {
        return ((RecyclerView) root.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the root view of the first fragment of the given type in the support manager. The
     * view is null if that fragment has not yet created it, and an absent fragment fails with an
     * AssertionError that names the type.
     */
    static View fragmentView(androidx.fragment.app.FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * Starts the details screen with the id in the bounty_id extra. A non-empty btn_login label is
     * treated as the sign that the details have loaded, because every caller then asserts on that
     * label or on the fields filled alongside it.
     */
    static BountyDetailsActivity details(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BountyDetailsActivity.class).putExtra("bounty_id", id);
        BountyDetailsActivity details = start(BountyDetailsActivity.class, intent);
        waitFor(() -> !text(details.getWindow().getDecorView(), R.id.btn_login).isEmpty());
        return details;
    }

    /** Fills the form for a second-hand buy paying 300 for a clue and 1.5% of a deal. */
    public static void fill(PushBountyActivity push, String title) {
        type(push, R.id.et_title, title);
        tap(push.findViewById(R.id.tv_type_ershoufang));
        type(push, R.id.et_community, "阳光花园");
        type(push, R.id.et_room, "3室2厅");
        type(push, R.id.et_area, "120");
        type(push, R.id.et_money, "800万以内");
        tap(push.findViewById(R.id.tv_reward_all));
        type(push, R.id.et_clue_money, "300");
        // Only the deal ratio is filled, not a deal amount. That is why a submitted form reaches
        // the server with deal_money 0 and the details page later shows 1.5%.
        type(push, R.id.et_deal_ratio, "1.5");
        type(push, R.id.et_detail, "客户急购，周末可看房");
    }

    /**
     * Reaches the list from the workbench fragment's ll_sjlr entry and returns only once 10 rows
     * are bound. That first-page size is what the paging assertions below count from.
     */
    private BountyListActivity openList() {
        MainActivity main = start(MainActivity.class);
        tap(fragmentView(main, GonzuotaiFragment.class).findViewById(R.id.ll_sjlr));
        BountyListActivity list = follow(main, BountyListActivity.class);
        waitFor(() -> adapter(list.getWindow().getDecorView(), R.id.rv_bounty).getData().size() == 10);
        return list;
    }

    @Test
    public void theWorkbenchOpensTheOpenBountiesPagedAndRefreshedAndARowOpensItsDetails() {
        BountyListActivity list = openList();
        View root = list.getWindow().getDecorView();
        View first = row(root, R.id.rv_bounty, 0);
        assertEquals("求购阳光花园三居", text(first, R.id.tv_title));
        assertEquals("¥200", text(first, R.id.tv_youxiao));
        assertEquals("2%", text(first, R.id.tv_chengjiao));
        assertEquals("5", text(first, R.id.tv_clues_num));

        ((RecyclerView) root.findViewById(R.id.rv_bounty)).scrollToPosition(10);
        // Scrolling to position 10 triggers load-more. Reaching 11 rows means page two added
        // exactly one item, and the logged page param confirms that page 2 was requested.
        waitFor(() -> adapter(root, R.id.rv_bounty).getData().size() == 11);
        assertEquals("2", server.lastRequest("bounty/bounty/list").params().get("page"));

        server.collection("bounties").stream().filter(b -> b.get("id").getAsString().equals("1511"))
                .forEach(b -> b.addProperty("state", "close"));
        ((SmartRefreshLayout) root.findViewById(R.id.id_smart_refresh)).autoRefresh();
        // With bounty 1511 closed on the server, the refresh asks for page 1 again. The open total
        // drops from 11 to 10, all on one page, and the first title changes, so the closed bounty
        // is no longer listed and the next one moves up.
        waitFor(() -> adapter(root, R.id.rv_bounty).getData().size() == 10
                && text(row(root, R.id.rv_bounty, 0), R.id.tv_title).equals("求租朝阳路一居"));
        assertEquals("1", server.lastRequest("bounty/bounty/list").params().get("page"));

        // The new first row is bounty 1510, and tapping it passes that id to the details screen as
        // bounty_id.
        tap(row(root, R.id.rv_bounty, 0));
        BountyDetailsActivity details = follow(list, BountyDetailsActivity.class);
        assertEquals("1510", details.getIntent().getStringExtra("bounty_id"));
    }

    @Test
    public void aPostedBountyIsRefusedUntilCompleteThenSentWithItsPictureAndTheListReloads() throws IOException {
        BountyListActivity list = openList();
        // On the list screen, btn_login is the post button. It starts the form for result under
        // XUAN_SANG_JIE_SAO so that the list can reload when the form returns.
        tap(list.findViewById(R.id.btn_login));
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(BountyListActivity.XUAN_SANG_JIE_SAO, open.requestCode);
        // Robolectric records the launch but does not run it, so the test starts the form itself
        // from the captured Intent.
        PushBountyActivity push = start(PushBountyActivity.class, open.intent);

        // An empty form is refused at the title prompt first.
        tap(push.findViewById(R.id.btn_commit));
        waitForToast("请输入悬赏标题");
        fill(push, "求购阳光花园大三居");
        // Clearing the ratio leaves neither a deal amount nor a deal ratio, which is refused with
        // its own toast; the assertNull below proves no edit request reached the server.
        type(push, R.id.et_deal_ratio, "");
        tap(push.findViewById(R.id.btn_commit));
        waitForToast("请输入成交奖励金额或佣金比例");
        assertNull(server.lastRequest("bounty/bounty/edit"));
        type(push, R.id.et_deal_ratio, "1.5");

        // Adding an image fires ACTION_PICK for result. The test answers with a file Uri to a
        // 2048-byte file in the cache directory and waits until the images list gets an adapter.
        tap(push.findViewById(R.id.tv_add_image));
        Intent album = shadowOf(push).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File photo = new File(push.getCacheDir(), "house.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[2048]);
        }
        shadowOf(push).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> ((RecyclerView) push.findViewById(R.id.rv_images)).getAdapter() != null);

        // A complete form finishes with RESULT_OK. The edit request carries clue_money 300,
        // deal_money 0 and image_urls under the server's uploads path, so the picked file was
        // uploaded before the bounty was saved.
        tap(push.findViewById(R.id.btn_commit));
        waitFor(push::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(push).getResultCode());
        Map<String, String> sent = server.lastRequest("bounty/bounty/edit").params();
        assertEquals("300", sent.get("clue_money"));
        assertEquals("0", sent.get("deal_money"));
        assertTrue(sent.get("image_urls").startsWith(server.baseUrl() + "/uploads/"));

        // Delivering RESULT_OK to the list by hand triggers its reload. The new bounty comes
        // first, and its details show the owner's close label, the type, the area with a ㎡ suffix,
        // the ratio with %, and one picture.
        shadowOf(list).receiveResult(open.intent, Activity.RESULT_OK, null);
        View root = list.getWindow().getDecorView();
        waitFor(() -> text(row(root, R.id.rv_bounty, 0), R.id.tv_title).equals("求购阳光花园大三居"));
        tap(row(root, R.id.rv_bounty, 0));
        BountyDetailsActivity details = follow(list, BountyDetailsActivity.class);
        waitFor(() -> "关闭悬赏".equals(text(details.getWindow().getDecorView(), R.id.btn_login)));
        assertEquals("二手房", text(details.getWindow().getDecorView(), R.id.tv_yixiang));
        assertEquals("120㎡", text(details.getWindow().getDecorView(), R.id.tv_house_area));
        assertEquals("1.5%", text(details.getWindow().getDecorView(), R.id.tv_yongjing));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aBountyShowsRewardPublisherAndNeedsAndSharesAsAMiniProgramCard() {
        // On bounty 1509 the publisher block ll_faburen is visible and the bottom button offers to
        // recommend, unlike the agent's own bounty 1511 tested further down.
        BountyDetailsActivity details = details("1509");
        View root = details.getWindow().getDecorView();
        assertEquals("求购通州新盘", text(root, R.id.tv_title));
        assertEquals("¥300", text(root, R.id.tv_tuijian_price));
        assertEquals("1%", text(root, R.id.tv_yongjing));
        assertEquals("赵丽", text(root, R.id.tv_name));
        assertEquals("恒信地产：望京店", text(root, R.id.tv_mendian));
        assertEquals("北京市-北京市-朝阳区", text(root, R.id.tv_address));
        assertEquals("运河新城", text(root, R.id.tv_house_name));
        assertEquals("新房", text(root, R.id.tv_yixiang));
        assertEquals("700万以内", text(root, R.id.tv_buy_yusuan));
        assertEquals("立即推荐", text(root, R.id.btn_login));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_faburen).getVisibility());

        // The toolbar icon opens an AlertDialog share board. Choosing item 0 makes the screen
        // request share settings with type award_details and then share a UMMin card whose path
        // carries the bounty id.
        tap(root.findViewById(R.id.iv_toolbar_other));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(board).clickOnItem(0);
        idle();
        assertEquals("award_details", server.lastRequest("fenxiang/setting/info").params().get("type"));
        UMMin card = (UMMin) ShareAction.getLastShared().getMedia();
        assertEquals("pages/bounty/details?id=1509", card.getPath());
        assertEquals("求购通州新盘", card.getTitle());
    }

    @Test
    public void thePublishersCardOpensWhenTheyHaveOne() throws java.io.IOException {
        // The card is passed to JingjirenCardActivity as an absolute URL under the server's
        // uploads path.
        BountyDetailsActivity details = details("1509");
        tap(details.findViewById(R.id.iv_mingpian));
        JingjirenCardActivity card = follow(details, JingjirenCardActivity.class);
        String picture = card.getIntent().getStringExtra("jingjirenKapian");
        assertEquals(StubServer.get().baseUrl() + "/uploads/card_2.png", picture);
        // The page shows a picture the server holds.
        assertEquals("image/png", new java.net.URL(picture).openConnection().getContentType());

        // The publisher of bounty 1502 has no card, so the tap only shows a toast and starts
        // nothing.
        BountyDetailsActivity without = details("1502");
        tap(without.findViewById(R.id.iv_mingpian));
        waitForToast("该经纪人未上传经纪人信息卡");
        assertNull(shadowOf(without).getNextStartedActivity());
    }

    @Test
    public void anotherAgentRecommendsThemselvesAndSeesTheirRecommendation() {
        // The recommender section stays hidden until the agent recommends. After the tap, a
        // HintSmileDialog confirms, and the newest bounty_infos record links the publisher's
        // serial number to the recommender's, after which the section shows one pending row.
        BountyDetailsActivity details = details("1503");
        View root = details.getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.ll_tuijianren).getVisibility());
        tap(root.findViewById(R.id.btn_login));
        HintSmileDialog hint = dialog(HintSmileDialog.class);
        assertEquals("恭喜您推荐成功！", text(hint.getWindow().getDecorView(), R.id.txt_msg));
        JsonObject info = server.collection("bounty_infos").get(server.collection("bounty_infos").size() - 1);
        assertEquals("P20241501", info.get("publisher_serial_number").getAsString());
        assertEquals("P20240001", info.get("personnel_serial_number").getAsString());
        waitFor(() -> root.findViewById(R.id.ll_tuijianren).getVisibility() == View.VISIBLE);
        assertEquals("待确认", text(row(root, R.id.rv_tuijianren, 0), R.id.tv_status));

        // Dismissing the dialog with its negative button leads on to the bounty list.
        tap(hint.findViewById(R.id.btn_neg));
        follow(details, BountyListActivity.class);
    }

    @Test
    public void thePublisherClosesAndReopensTheirBounty() {
        // On the agent's own bounty the publisher block is hidden and the button toggles the
        // bounty's state. The JsonObject read here is the server's live record, so it is expected
        // to show close and then normal after each round trip.
        BountyDetailsActivity details = details("1511");
        View root = details.getWindow().getDecorView();
        assertEquals("关闭悬赏", text(root, R.id.btn_login));
        assertEquals(View.GONE, root.findViewById(R.id.ll_faburen).getVisibility());
        JsonObject bounty = server.collection("bounties").stream().filter(b -> b.get("id").getAsString().equals("1511")).findFirst().get();

        tap(root.findViewById(R.id.btn_login));
        waitFor(() -> "开启悬赏".equals(text(root, R.id.btn_login)));
        assertEquals("close", bounty.get("state").getAsString());
        tap(root.findViewById(R.id.btn_login));
        waitFor(() -> "关闭悬赏".equals(text(root, R.id.btn_login)));
        assertEquals("normal", bounty.get("state").getAsString());
    }
}
