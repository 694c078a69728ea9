/*
 * Robolectric tests of the customer screens, run against a StubServer through the app's own views.
 * They cover the agent's paged list with its level filter, search and dial, the add form's checks
 * and save, and the details screen with a follow-up that carries an album image. They also cover
 * the manager's customers tab and the read-only details screen. Each test starts a screen and
 * waits on list or text conditions. It then checks both what the views show and what the server
 * received or stored, read through lastRequest and collection. The row and titles helpers read
 * list contents, and RecommendMarketingTest imports row.
 */
package veldetor.agent.room.personal.keyuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import server.StubServer;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.ui.activity.kehu.AddKeyuanActivity;
import veldetor.agent.room.personal.ui.activity.kehu.KehuDetailsActivity;
import veldetor.agent.room.personal.ui.fragment.keyuan.KeyuanFragment;
import veldetor.agent.room.personal.ui.fragment.liebian.KeyuanActivity;
import veldetor.agent.room.personal.view.PhotographDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.MANAGER;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.dialog;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.signIn;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;

@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    /**
     * Assigned in setUp right after signIn; the manager tests fetch it again after their own
     * signIn, keeping the same order.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Every test begins signed in as AGENT; the manager tests sign in again on top of this.
        signIn(AGENT);
        server = StubServer.get();
    }

    @Test
    public void myCustomersPageFilterSearchAndCall() {
        KeyuanActivity activity = start(KeyuanActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_keyuan);
        // The first page holds 10 items, and titles formats each one as name(mobile), so the check
        // compares that whole string.
        waitFor(() -> titles(list).size() == 10);
        assertEquals("孙丽(13910000012)", titles(list).get(0));

        // The load-more row asks for page 2, which holds the last four of the agent's 14.
        list.scrollToPosition(10);
        waitFor(() -> titles(list).size() == 14);
        // This confirms that the second load asked for page 2, and not only that the item count
        // grew from 10 to 14.
        assertEquals("2", server.lastRequest("customer/customer/list").params().get("page"));

        // Level filter A and B, then reset.
        click(activity, R.id.ll_drop1);
        // The drop-down is a PopupWindow rather than a child view, so it is reached as the latest
        // popup recorded by the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.rv_house_genjin_saixuan);
        // Rows 0 and 1 are both selected, and the rank param later joins them with a comma in that
        // order, giving A,B and 8 matching items.
        row(options, 0).performClick();
        row(options, 1).performClick();
        // The filter takes effect only when the popup's confirm view is clicked.
        popup.getContentView().findViewById(R.id.id_true_other).performClick();
        waitFor(() -> titles(list).size() == 8);
        assertEquals("A,B", server.lastRequest("customer/customer/list").params().get("rank"));
        click(activity, R.id.ll_drop1);
        // The drop-down is opened a second time, so the latest popup is fetched again; its cancel
        // view clears the filter and the unfiltered first page of 10 returns.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_cancle_other).performClick();
        waitFor(() -> titles(list).size() == 10);

        // The search screen's answer reaches the list through the activity.
        shadowOf(activity).callOnActivityResult(SeekActivity.KEYUAN, Activity.RESULT_OK, new Intent().putExtra("search", "13910000003"));
        // The search result goes straight to onActivityResult with request code
        // SeekActivity.KEYUAN and a search extra, without starting the search screen; exactly one
        // customer matches the mobile.
        waitFor(() -> titles(list).size() == 1);
        assertEquals("李娜(13910000003)", titles(list).get(0));

        // The call icon in the row opens a confirm dialog whose title is that row's mobile.
        row(list, 0).findViewById(R.id.iv_call).performClick();
        Dialog call = dialog(Dialog.class);
        assertEquals("13910000003", text(call.getWindow().getDecorView(), R.id.txt_title));
        // Confirming starts an ACTION_DIAL intent with a tel: URI; the shadow records it rather
        // than launching anything.
        call.findViewById(R.id.btn_pos).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13910000003", dial.getDataString());
    }

    @Test
    public void addCustomerChecksTheFormAndReloadsTheList() {
        KeyuanActivity keyuan = start(KeyuanActivity.class);
        RecyclerView list = keyuan.findViewById(R.id.rv_keyuan);
        waitFor(() -> titles(list).size() == 10);
        // tv_submit on the list screen opens the add form, which follow then returns as an
        // AddKeyuanActivity.
        click(keyuan, R.id.tv_submit);
        AddKeyuanActivity add = follow(keyuan, AddKeyuanActivity.class);
        // The rank grid's 4 options must be loaded before any cell can be picked.
        waitFor(() -> ((RecyclerView) add.findViewById(R.id.rv_rank)).getAdapter().getItemCount() == 4);

        // The form is submitted three times, each with one more field filled, and shows one toast
        // per try: the name is checked first, then the mobile format (7 digits is rejected), then
        // the rank.
        click(add, R.id.tv_submit);
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "马超");
        type(add, R.id.et_mobile, "1391234");
        click(add, R.id.tv_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_mobile, "13912345678");
        click(add, R.id.tv_submit);
        assertEquals("请选择客户等级", ShadowToast.getTextOfLatestToast());

        // pick lays out the grid and clicks a cell; picking index 2 of rv_yixiang switches the
        // price label to the per-month rent wording.
        pick(add, R.id.rv_rank, 1);
        pick(add, R.id.rv_yixiang, 2);
        assertEquals("租金（元/月）", text(add.getWindow().getDecorView(), R.id.money_type));
        pick(add, R.id.rv_source, 0);
        pick(add, R.id.rv_status, 0);
        // The two house-type picks add up instead of replacing each other, so the saved huxing is
        // both labels joined with a comma.
        pick(add, R.id.rv_huxing, 1);
        pick(add, R.id.rv_huxing, 2);
        click(add, R.id.tv_sex_woman);
        type(add, R.id.et_zongjia_min, "3000");
        click(add, R.id.tv_submit);
        // With every required field set, the submit shows the success toast and the form finishes.
        waitForToast("添加成功");
        assertTrue(add.isFinishing());

        // The newest record is the last one in the collection. sex 2 follows the tv_sex_woman
        // click, and rank B follows rank index 1.
        JsonObject saved = server.collection("customers").get(server.collection("customers").size() - 1);
        assertEquals("马超", saved.get("nick_name").getAsString());
        assertEquals("2", saved.get("sex").getAsString());
        assertEquals("B", saved.get("rank").getAsString());
        assertEquals("租房", saved.get("yixiang").getAsString());
        assertEquals("两室,三室", saved.get("huxing").getAsString());
        assertEquals("P20240001", saved.get("personnel_serial_number").getAsString());
        // The list screen reloads after the form closes, and the new customer appears first.
        waitFor(() -> titles(list).contains("马超(13912345678)"));
        assertEquals("马超(13912345678)", titles(list).get(0));
    }

    @Test
    public void detailsShowTheCustomerAndTakeAFollowUpWithAnImage() throws Exception {
        KeyuanActivity keyuan = start(KeyuanActivity.class);
        RecyclerView list = keyuan.findViewById(R.id.rv_keyuan);
        waitFor(() -> titles(list).size() == 10);
        // Row 9 of the first page opens the details screen; its data arrives asynchronously, so
        // the mobile is awaited before the other fields are read.
        row(list, 9).performClick();
        KehuDetailsActivity details = follow(keyuan, KehuDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_mobile).equals("13910000003"));
        assertEquals("李娜 先生", text(root, R.id.tv_name));
        assertEquals("总价（万元）", text(root, R.id.money_type));
        assertEquals("240-340", text(root, R.id.tv_zonjia));
        assertEquals("周末看房", text(root, R.id.tv_remarks));
        RecyclerView records = details.findViewById(R.id.rv_genjin);
        // The follow-up entry is visible to an agent; the manager test opens the same screen with
        // type 1 and expects it to be GONE.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_add_genjin).getVisibility());

        click(details, R.id.tv_add_genjin);
        // Submitting the empty form checks the follow-up method first, then the content.
        click(details, R.id.tv_genjin_submit);
        assertEquals("请选择跟进方式", ShadowToast.getTextOfLatestToast());
        RecyclerView ways = details.findViewById(R.id.rv_genjin_type);
        // The four follow-up methods load asynchronously; row 2 is the method saved later as
        // genjin_type.
        waitFor(() -> ways.getAdapter().getItemCount() == 4);
        row(ways, 2).performClick();
        idle();
        click(details, R.id.tv_genjin_submit);
        assertEquals("请输入跟进内容", ShadowToast.getTextOfLatestToast());
        type(details, R.id.et_genjin_content, "带客户看了两套");
        click(details, R.id.tv_next_time);
        // The next-time picker's confirm view is found by its submit tag, and the chosen date is
        // written in a four-two-two digit form joined by dashes.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertTrue(text(root, R.id.tv_next_time).matches("\\d{4}-\\d{2}-\\d{2}"));

        // An album picture is compressed, uploaded and put into the cell.
        RecyclerView images = details.findViewById(R.id.rv_genjin_img);
        // Cell 0 of the image grid opens PhotographDialog, and its second option starts an
        // ACTION_PICK for a result.
        row(images, 0).performClick();
        dialog(PhotographDialog.class).findViewById(R.id.tv_second).performClick();
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 40x30 JPEG is written to the cache dir so that the app has a decodable image to
        // compress and upload.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The pick result comes back carrying the file URI. The grid reaching 2 cells marks the
        // upload as done, and the server's newest image record supplies the expected id.
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        String imageId = server.collection("images").get(server.collection("images").size() - 1).get("id").getAsString();

        click(details, R.id.tv_genjin_submit);
        waitForToast("跟进成功");
        // The saved follow-up carries the opened customer's number, the method picked at row 2 and
        // the id of the uploaded image.
        JsonObject saved = server.collection("customer_followups").get(server.collection("customer_followups").size() - 1);
        assertEquals("KY20240003", saved.get("customer_number").getAsString());
        assertEquals("面谈", saved.get("genjin_type").getAsString());
        assertEquals(imageId, saved.get("image_ids").getAsString());
        // Both conditions are needed because a row's view can be missing while the adapter already
        // counts the item; after the submit, the form itself is GONE.
        waitFor(() -> records.getAdapter().getItemCount() == 1 && row(records, 0).findViewById(R.id.tv_gengjin_fangshi) != null);
        assertEquals("跟进方式：面谈", text(row(records, 0), R.id.tv_gengjin_fangshi));
        assertEquals(View.GONE, details.findViewById(R.id.ll_genjin_form).getVisibility());
    }

    @Test
    public void managerBrowsesTheShopsCustomersOnTheCustomersTab() {
        // This signs in again as MANAGER over the agent from setUp, and the server is fetched
        // after that, the same order setUp uses.
        signIn(MANAGER);
        server = StubServer.get();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_keyuan);
        // The tab's list view is checked for existence first, because findViewById returns null
        // until the tab's content is present; the manager list comes from adminList, page 1.
        waitFor(() -> main.findViewById(R.id.rv_keyuan) != null && titles(main.findViewById(R.id.rv_keyuan)).size() == 10);
        assertEquals("钱敏(13920000002)", titles(main.findViewById(R.id.rv_keyuan)).get(0));
        assertEquals("1", server.lastRequest("customer/customer/adminList").params().get("page"));
    }

    @Test
    public void customersTabSearchesThroughTheSearchScreen() {
        signIn(MANAGER);
        server = StubServer.get();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_keyuan);
        waitFor(() -> main.findViewById(R.id.rv_keyuan) != null && titles(main.findViewById(R.id.rv_keyuan)).size() == 10);
        View tab = null;
        // The search icon is looked up inside the KeyuanFragment's view, and the loop keeps the
        // last match it finds.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof KeyuanFragment) {
                tab = f.getView();
            }
        }
        tab.findViewById(R.id.iv_toolbar_other).performClick();
        idle();
        // The tab starts the search screen for a result through the main activity with request
        // code SeekActivity.KEYUAN, and the test then starts that screen itself from the recorded
        // intent.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SeekActivity.KEYUAN, request.requestCode);
        SeekActivity seek = start(SeekActivity.class, request.intent);
        type(seek, R.id.tv_home_fragment_search, "13920000002");
        click(seek, R.id.tv_seek);
        assertTrue(seek.isFinishing());
        // The search screen's result code and data are handed back to the main activity, the tab's
        // list narrows to one customer, and the mobile reaches adminList as a param.
        shadowOf(main).receiveResult(request.intent, shadowOf(seek).getResultCode(), shadowOf(seek).getResultIntent());
        RecyclerView list = tab.findViewById(R.id.rv_keyuan);
        waitFor(() -> titles(list).size() == 1);
        assertEquals("钱敏(13920000002)", titles(list).get(0));
        assertEquals("13920000002", server.lastRequest("customer/customer/adminList").params().get("mobile"));
    }

    @Test
    public void aManagersLookAtACustomerOffersNoFollowUpForm() {
        // The screen is started directly with customer_number and type 1; with these extras it
        // hides the follow-up entry but still lists the 2 existing records.
        KehuDetailsActivity details = start(KehuDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), KehuDetailsActivity.class)
                .putExtra("customer_number", "KY20240001").putExtra("type", 1));
        View root = details.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_name).equals("张伟 先生"));
        assertEquals(View.GONE, details.findViewById(R.id.tv_add_genjin).getVisibility());
        RecyclerView records = details.findViewById(R.id.rv_genjin);
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        assertEquals("跟进方式：面谈", text(row(records, 0), R.id.tv_gengjin_fangshi));
    }

    /**
     * The row views shown at position, laid out first.
     */
    public static View row(RecyclerView list, int position) {
        // Measuring exactly 320x4000 and laying out makes the RecyclerView bind rows without a
        // window pass. A position that does not fit has no holder, so
        // findViewHolderForAdapterPosition returns null and the call fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> titles(RecyclerView list) {
        // This reads the adapter's data rather than its views, so every loaded item counts even if
        // it is not laid out. Each item is cast to the list bean and formatted as
        // nick_name(mobile).
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .map(o -> ((veldetor.agent.room.personal.ui.fragment.keyuan.model.AllKeyuanBean.DataBean.ListBean) o))
                .map(b -> b.getNick_name() + "(" + b.getMobile() + ")").collect(Collectors.toList());
    }

    private static void pick(Activity activity, int grid, int position) {
        // This lays out the grid and clicks the cell at the given position, then calls idle before
        // the caller goes on.
        row(activity.findViewById(grid), position).performClick();
        idle();
    }
}
