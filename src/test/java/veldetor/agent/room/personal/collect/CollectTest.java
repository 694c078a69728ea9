/*
 * Tests collecting house listings from outside sites against StubServer. The workbench opens a
 * tabbed list of sites, sale and rental, and a site row opens CollectHouseInfoActivity with a
 * WVJBWebView on that site's pages. On a listing page, the collect bar asks the page for its HTML
 * through the HTMLOUT JavaScript interface, which the test calls by reflection. The HTML and page
 * URL go to the server, and the collected listing appears on a preview screen. From there it is
 * either published, leading to CollectHouseSuccessActivity, or, if incomplete, saved as a
 * SharedPreUtils draft that opens the first wizard step.
 */
package veldetor.agent.room.personal.collect;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.shareboard.SnsPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.caiji.CollectHouseActivity;
import veldetor.agent.room.personal.ui.activity.caiji.CollectHouseInfoActivity;
import veldetor.agent.room.personal.ui.activity.caiji.CollectHousePreviewForRentActivity;
import veldetor.agent.room.personal.ui.activity.caiji.CollectHousePreviewForSecondActivity;
import veldetor.agent.room.personal.ui.activity.caiji.CollectHouseSuccessActivity;
import veldetor.agent.room.personal.ui.activity.caiji.SelectedCollectHouseImageActivity;
import veldetor.agent.room.personal.ui.activity.caiji.model.CollectErShouFangBean;
import veldetor.agent.room.personal.ui.activity.caiji.model.CollectZuFangBean;
import veldetor.agent.room.personal.ui.activity.liebian.RiliHouseCheckedActivity;
import veldetor.agent.room.personal.ui.activity.push_rent_house.PushRentHouseActivity1;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.PushRentHouseContentBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.PushErshoufangActivity1;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushErshoufangContentBean;
import veldetor.agent.room.personal.ui.activity.rent_house.RentHouseDetails;
import veldetor.agent.room.personal.ui.activity.second_house.SecondHouseActivity;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.ui.fragment.caiji.CollectHouseFragment;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.GonzuotaiFragment;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import wendu.webviewjavascriptbridge.WVJBWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.click;
import static veldetor.agent.room.personal.Harness.close;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;

/**
 * Collecting a listing from an outside site (its pages served by the stand-in): picking the site,
 * browsing to a details page and sending its HTML, confirming the collected sale or rental, the
 * screen after publishing, and using the collected photos in the publish wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(AGENT);
        server = StubServer.get();
    }

    /**
     * Waits until the given screen has started something, consumes that Intent and checks its
     * target class. It returns the Intent without starting it, so the caller can read extras or
     * start it later.
     */
    private static Intent next(Activity from, Class<?> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Keeps only the CollectHouseFragment instances, in the manager's order, so index 0 is the
     * sale list and 1 the rental list. Each fragment's root view must itself be the RecyclerView,
     * or the cast fails.
     */
    private static RecyclerView siteList(CollectHouseActivity sites, int tab) {
        List<Fragment> lists = sites.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CollectHouseFragment).collect(Collectors.toList());
        return (RecyclerView) lists.get(tab).getView();
    }

    /**
     * Builds the Intent a site row would send, with pageUrl pointing at a path on the server. Type
     * 0 is a sale and type 1 a rental, as the workbench test shows for the rental tab.
     */
    private Intent site(String path, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), CollectHouseInfoActivity.class)
                .putExtra("pageUrl", server.baseUrl() + path).putExtra("referrer_site", "lanwan")
                .putExtra("title", "蓝湾房产网").putExtra("type", type);
    }

    /** The collected listing as the collect screen hands it on. */
    private Intent preview(Class<? extends Activity> screen, String collection, String id, Class<?> bean) {
        // Looks up a collected listing by id and converts it with Gson into the given bean class.
        // The result is sent as the Serializable data extra with type fixed at 0, and a bean class
        // that is not Serializable fails the cast.
        JsonObject listing = server.collection(collection).stream().filter(i -> id.equals(i.get("id").getAsString())).findFirst().get();
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("data", (java.io.Serializable) new Gson().fromJson(listing, bean)).putExtra("type", 0);
    }

    /**
     * Reads the whole response as UTF-8, so the exact text the page would hand over can be
     * compared with what the server stores later.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** What the page's script does when the collect button asks for the HTML. */
    private static void pageSendsHtml(WVJBWebView web, String html) throws Exception {
        // Fetches the object registered under HTMLOUT and finds processHTML by reflection on its
        // runtime class. setAccessible allows the call even if that class is not public, and the
        // call stands in for the page script's callback.
        Object bridge = shadowOf(web).getJavascriptInterface("HTMLOUT");
        Method processHtml = bridge.getClass().getMethod("processHTML", String.class);
        processHtml.setAccessible(true);
        processHtml.invoke(bridge, html);
    }

    @Test
    public void theWorkbenchOpensTheSitesAndASiteOpensItsPages() {
        // The workbench's layout_caiji entry opens the site list, and the sale tab lists two sites
        // in their seeded order.
        MainActivity main = start(MainActivity.class);
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GonzuotaiFragment).findFirst().get().getView();
        home.findViewById(R.id.layout_caiji).performClick();
        idle();
        CollectHouseActivity sites = follow(main, CollectHouseActivity.class);
        assertEquals("好房源采集", text(sites.getWindow().getDecorView(), R.id.toolbar_title));
        RecyclerView sale = siteList(sites, 0);
        waitFor(() -> sale.getChildCount() == 2);
        assertEquals("蓝湾房产网", text(sale.getChildAt(0), R.id.content));
        assertEquals("城南房产网", text(sale.getChildAt(1), R.id.content));

        ((XTabLayout) sites.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Selecting the second tab shows the rental list, whose single site row hands on the
        // rental path, the site key, the title and type 1.
        idle();
        RecyclerView rent = siteList(sites, 1);
        waitFor(() -> rent.getChildCount() == 1);
        rent.getChildAt(0).performClick();
        Intent page = next(sites, CollectHouseInfoActivity.class);
        assertEquals(server.baseUrl() + "/caiji/lanwan/zufang", page.getStringExtra("pageUrl"));
        assertEquals("lanwan", page.getStringExtra("referrer_site"));
        assertEquals("蓝湾房产网", page.getStringExtra("title"));
        assertEquals(1, page.getIntExtra("type", -1));
        // Observers on the shared collect_house_list observable are counted before the page opens.
        // Closing the page must bring the count back to the same number, so the page may not leave
        // a registration behind.
        int observers = GlobalObserverHelper.collect_house_list.countObservers();
        CollectHouseInfoActivity info = start(CollectHouseInfoActivity.class, page);
        assertEquals("蓝湾房产网在租房源", text(info.getWindow().getDecorView(), R.id.toolbar_title));
        close(info);
        assertEquals(observers, GlobalObserverHelper.collect_house_list.countObservers());

        // Rebuilt by the system, as after a rotation, the rental tab still hands on its type.
        CollectHouseActivity rebuilt = Robolectric.buildActivity(CollectHouseActivity.class).setup().recreate().get();
        ((XTabLayout) rebuilt.findViewById(R.id.tablayout)).getTabAt(1).select();
        idle();
        RecyclerView rentAgain = siteList(rebuilt, 1);
        waitFor(() -> rentAgain.getChildCount() == 1);
        rentAgain.getChildAt(0).performClick();
        assertEquals(1, next(rebuilt, CollectHouseInfoActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void aDetailsPageShowsTheCollectBarAndSendsItsHtml() throws Exception {
        // Opening a site loads pageUrl into the web view and builds the toolbar title from the
        // site name and the type.
        CollectHouseInfoActivity info = start(CollectHouseInfoActivity.class, site("/caiji/lanwan/ershoufang", 0));
        assertEquals("蓝湾房产网在售房源", text(info.getWindow().getDecorView(), R.id.toolbar_title));
        WVJBWebView web = info.findViewById(R.id.web_view);
        assertEquals(server.baseUrl() + "/caiji/lanwan/ershoufang", shadowOf(web).getLastLoadedUrl());
        View bar = info.findViewById(R.id.layout_collect);

        String sold = server.baseUrl() + "/caiji/lanwan/ershoufang/LW1003.html";
        // onPageFinished is called directly on the client. Finishing a listing's .html page makes
        // the collect bar visible, and finishing the site's index page at the end of the test
        // hides it again.
        shadowOf(web).getWebViewClient().onPageFinished(web, sold);
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        // The agreement starts ticked. The first click unticks it so that collecting is refused
        // with a toast, and the second click ticks it again.
        click(info, R.id.img_known_service_agreement);
        click(info, R.id.txt_caiji);
        assertEquals("请先勾选\"我已知悉《服务协议》权益\"", ShadowToast.getTextOfLatestToast());
        click(info, R.id.img_known_service_agreement);
        click(info, R.id.txt_caiji);
        // Collecting loads a javascript: URL that calls processHTML in the page. Robolectric runs
        // no script, so pageSendsHtml plays that callback with the listing's fetched HTML.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.processHTML("));
        pageSendsHtml(web, fetch(sold));
        // The HTML of LW1003 is refused with a toast and opens nothing; LW1001 goes on to the
        // preview.
        waitForToast("该房源不可采集录入");

        String detail = server.baseUrl() + "/caiji/lanwan/ershoufang/LW1001.html";
        shadowOf(web).getWebViewClient().onPageFinished(web, detail);
        String html = fetch(detail);
        click(info, R.id.txt_caiji);
        pageSendsHtml(web, html);
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        CollectHousePreviewForSecondActivity preview = follow(info, CollectHousePreviewForSecondActivity.class);
        // The details request carries the page URL as referrer_url. The second collect_uploads
        // entry points at a file whose content equals the HTML the page handed over.
        assertEquals(detail, server.lastRequest("house_collect/ershoufang/details").params().get("referrer_url"));
        assertEquals(html, fetch(server.collection("collect_uploads").get(1).get("url").getAsString()));

        View root = preview.getWindow().getDecorView();
        assertEquals("阳光花园 南北通透三居 满五唯一", text(root, R.id.tv_house_title));
        assertEquals("320万元", text(root, R.id.id_selling_price));
        assertEquals("3室2厅1卫", text(root, R.id.id_hall_room));
        assertEquals("98㎡", text(root, R.id.id_house_area));
        // The unit price matches 320万 over 98㎡: 3,200,000 / 98 = 32653.06, shown as a whole number
        // of yuan per square metre.
        assertEquals("32653元/㎡", text(root, R.id.txt_dj));
        assertEquals("蓝湾地产", text(root, R.id.txt_ssjjgs));
        RecyclerView photos = preview.findViewById(R.id.recycle_view);
        waitFor(() -> photos.getAdapter().getItemCount() == 3);

        shadowOf(web).getWebViewClient().onPageFinished(web, server.baseUrl() + "/caiji/lanwan/ershoufang");
        waitFor(() -> bar.getVisibility() == View.GONE);
    }

    @Test
    public void aCompleteSaleIsPublishedAndAnIncompleteOneBecomesAWizardDraft() {
        // Listing 1001 is complete. Publishing it stores an ershoufang record tagged with
        // collect_id 1001, and the success screen gets that record's serial_number, type 0, the
        // title and all three images.
        CollectHousePreviewForSecondActivity complete = start(CollectHousePreviewForSecondActivity.class,
                preview(CollectHousePreviewForSecondActivity.class, "collect_ershoufang", "1001", CollectErShouFangBean.DataBean.HouseDetailsBean.class));
        waitFor(() -> ((RecyclerView) complete.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 3);
        click(complete, R.id.txt_caiji);
        Intent done = next(complete, CollectHouseSuccessActivity.class);
        JsonObject house = server.collection("ershoufang").stream().filter(h -> h.has("collect_id") && "1001".equals(h.get("collect_id").getAsString())).findFirst().get();
        assertEquals(house.get("serial_number").getAsString(), done.getStringExtra("serial_number"));
        assertEquals(0, done.getIntExtra("type", -1));
        assertEquals("阳光花园 南北通透三居 满五唯一", done.getStringExtra("houseTitle"));
        assertEquals(3, ((List<?>) done.getSerializableExtra("images")).size());
        assertEquals("赵刚", house.get("thirdparty_agent_name").getAsString());
        // image_ids is stored as a JSON array string whose first element is the first collected
        // image, with type 0.
        assertTrue(house.get("image_ids").getAsString().startsWith("[{\"id\":\"CI100101\",\"type\":\"0\"}"));
        // The listing names no building: sent empty, not refused by Retrofit.
        assertEquals("", server.lastRequest("ershoufang/publish_sale/collectSave").params().get("building_no"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Only one toast was shown, so publishing a complete sale produces no other message
        // besides the success toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(complete.isFinishing());

        // Listing 1002 is incomplete. The tap prompts for more information and opens
        // PushErshoufangActivity1 flagged as a collected house, with the collect id, the agent
        // name and its single image. The wizard's draft is saved as JSON through SharedPreUtils,
        // including the first small image's id.
        CollectHousePreviewForSecondActivity incomplete = start(CollectHousePreviewForSecondActivity.class,
                preview(CollectHousePreviewForSecondActivity.class, "collect_ershoufang", "1002", CollectErShouFangBean.DataBean.HouseDetailsBean.class));
        waitFor(() -> ((RecyclerView) incomplete.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 1);
        click(incomplete, R.id.txt_caiji);
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        Intent wizard = next(incomplete, PushErshoufangActivity1.class);
        assertTrue(wizard.getBooleanExtra("isCollectHouse", false));
        assertEquals("1002", wizard.getStringExtra("collect_id"));
        assertEquals("孙莉", wizard.getStringExtra("thirdparty_agent_name"));
        assertEquals(1, ((List<?>) wizard.getSerializableExtra("images")).size());
        PushErshoufangContentBean draft = new Gson().fromJson(SharedPreUtils.getInstance(incomplete).getHouseSell(), PushErshoufangContentBean.class);
        assertEquals("翠湖小区", draft.getHouseName());
        assertEquals("186", draft.getPrice());
        assertEquals("CI100201", draft.getImgListData().get(0).getmImgSmall().get(0).getId());
    }

    @Test
    public void aCompleteRentalIsPublishedAndAnIncompleteOneBecomesAWizardDraft() {
        // The rental preview shows the rent per month, the payment terms and the facility names
        // joined in one line. Publishing stores a zufang record with zujin 4500 and sends the
        // facilities as the comma-separated codes 1,2,5.
        CollectHousePreviewForRentActivity complete = start(CollectHousePreviewForRentActivity.class,
                preview(CollectHousePreviewForRentActivity.class, "collect_zufang", "2001", CollectZuFangBean.DataBean.HouseDetailsBean.class));
        View root = complete.getWindow().getDecorView();
        assertEquals("4500元/月", text(root, R.id.id_selling_price));
        assertEquals("押一付三", text(root, R.id.txt_fkfs));
        assertEquals("空调、洗衣机、冰箱", text(root, R.id.txt_ptss));
        waitFor(() -> ((RecyclerView) complete.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 2);
        click(complete, R.id.txt_caiji);
        Intent done = next(complete, CollectHouseSuccessActivity.class);
        assertEquals(1, done.getIntExtra("type", -1));
        JsonObject rental = server.collection("zufang").stream().filter(h -> h.has("collect_id") && "2001".equals(h.get("collect_id").getAsString())).findFirst().get();
        assertEquals(rental.get("serial_number").getAsString(), done.getStringExtra("serial_number"));
        assertEquals("4500", rental.get("zujin").getAsString());
        assertEquals("1,2,5", server.lastRequest("zufang/publish_rent/collectSave").params().get("peitaosheshi"));
        // Opening the published rental's details by serial_number shows both collected photos in
        // its banner, so the images stayed attached to the saved house.
        RecyclerView banner = start(RentHouseDetails.class, new Intent(RuntimeEnvironment.getApplication(), RentHouseDetails.class)
                .putExtra("serial_number", done.getStringExtra("serial_number"))).findViewById(R.id.rv_banner);
        waitFor(() -> banner.getAdapter().getItemCount() == 2);

        // Rental 2002 is incomplete, so it follows the same draft path as the sale, with the name
        // and price going into the rental draft.
        CollectHousePreviewForRentActivity incomplete = start(CollectHousePreviewForRentActivity.class,
                preview(CollectHousePreviewForRentActivity.class, "collect_zufang", "2002", CollectZuFangBean.DataBean.HouseDetailsBean.class));
        waitFor(() -> ((RecyclerView) incomplete.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 1);
        click(incomplete, R.id.txt_caiji);
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        Intent wizard = next(incomplete, PushRentHouseActivity1.class);
        assertEquals("2002", wizard.getStringExtra("collect_id"));
        PushRentHouseContentBean draft = new Gson().fromJson(SharedPreUtils.getInstance(incomplete).getHouseRent(), PushRentHouseContentBean.class);
        assertEquals("花园里", draft.getHouseName());
        assertEquals("2800", draft.getPrice());
    }

    @Test
    public void afterPublishingShareViewEditOrCollectMore() {
        // The shop's platforms are authorised (13-flow seeds them), so the board shows 短视频.
        CollectHouseInfoActivity info = start(CollectHouseInfoActivity.class, site("/caiji/lanwan/ershoufang", 0));
        // Two history entries are pushed on the info page's web view, so the final collect-more
        // step has a page to go back from.
        WVJBWebView web = info.findViewById(R.id.web_view);
        shadowOf(web).pushEntryToHistory(server.baseUrl() + "/caiji/lanwan/ershoufang");
        shadowOf(web).pushEntryToHistory(server.baseUrl() + "/caiji/lanwan/ershoufang/LW1001.html");
        CollectHousePreviewForSecondActivity preview = start(CollectHousePreviewForSecondActivity.class,
                preview(CollectHousePreviewForSecondActivity.class, "collect_ershoufang", "1001", CollectErShouFangBean.DataBean.HouseDetailsBean.class));
        waitFor(() -> ((RecyclerView) preview.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 3);
        click(preview, R.id.txt_caiji);
        waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        CollectHouseSuccessActivity success = follow(preview, CollectHouseSuccessActivity.class);
        String serial = success.getIntent().getStringExtra("serial_number");

        // Each tap on share opens a new ShareAction, so a board is detected by the last opened one
        // changing. The board's display words must appear in exactly this order.
        ShareAction earlier = ShareAction.getLastOpened();
        click(success, R.id.txt_share);
        waitFor(() -> ShareAction.getLastOpened() != earlier);
        List<String> board = new ArrayList<>();
        for (SnsPlatform entry : ShareAction.getLastOpened().getBoardEntries()) {
            board.add(entry.mShowWord);
        }
        assertEquals("[微信, 微信朋友圈, 短视频, 房产日历, 房产短评]", board.toString());
        // Item 3, the fourth board entry, opens RiliHouseCheckedActivity with the house's serial
        // and the ershoufang flag.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        Intent calendar = next(success, RiliHouseCheckedActivity.class);
        assertEquals(serial, calendar.getStringExtra("jingxuanfangyuan"));
        assertEquals("ershoufang", calendar.getStringExtra("house_flag"));
        ShareAction first = ShareAction.getLastOpened();
        click(success, R.id.txt_share);
        waitFor(() -> ShareAction.getLastOpened() != first);
        // Item 0 of a fresh board shares a link whose URL ends with the h5 sale page for this
        // serial.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(ShareAction.getLastShared().getMedia().toUrl().endsWith("/h5/ershoufang?serial_number=" + serial));

        // Viewing the house opens SecondHouseActivity for the same serial.
        click(success, R.id.txt_look_house);
        Intent look = next(success, SecondHouseActivity.class);
        assertEquals(serial, look.getStringExtra("serial_number"));
        // The house keeps the collected photos (its details, edit and video source read them).
        SecondHouseActivity house = start(SecondHouseActivity.class, look);
        RecyclerView banner = house.findViewById(R.id.rv_banner);
        waitFor(() -> banner.getAdapter().getItemCount() == 3);
        // Its details name the agent of the collected listing.
        waitFor(() -> "赵刚".equals(text(house.getWindow().getDecorView(), R.id.id_collect_jjrxm)));
        // Editing reopens the sale wizard flagged as a collected house with all three images. The
        // draft now carries the published serial_number together with the name and price.
        click(success, R.id.txt_edit);
        Intent wizard = next(success, PushErshoufangActivity1.class);
        assertTrue(wizard.getBooleanExtra("isCollectHouse", false));
        assertEquals(3, ((List<?>) wizard.getSerializableExtra("images")).size());
        PushErshoufangContentBean draft = new Gson().fromJson(SharedPreUtils.getInstance(success).getHouseSell(), PushErshoufangContentBean.class);
        assertEquals(serial, draft.getSerial_number());
        assertEquals("阳光花园", draft.getHouseName());
        assertEquals("320", draft.getPrice());

        // Collecting more calls goBack once on the info page's web view and finishes the success
        // screen.
        click(success, R.id.txt_caiji);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(success.isFinishing());
    }

    @Test
    public void collectedPhotosFillAGroupOfTheWizard() {
        // Three collected images, CI100101 to CI100103, are offered, and the first one's path is
        // passed in selectedtImages as already used.
        ArrayList<UploadimgBean.DataBean> images = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            images.add(new UploadimgBean.DataBean("CI10010" + i, "uploads/CJ1001_" + i + ".jpg"));
        }
        ArrayList<String> used = new ArrayList<>();
        used.add("uploads/CJ1001_1.jpg");
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), SelectedCollectHouseImageActivity.class)
                .putExtra("images", images).putExtra("isMainImage", false).putExtra("selectedtImages", used);
        SelectedCollectHouseImageActivity photos = start(SelectedCollectHouseImageActivity.class, pick);
        RecyclerView grid = photos.findViewById(R.id.recycle_view);
        // The used image shows the tv_used marker. Submitting with nothing chosen is refused, and
        // tapping the used image is refused with its own toast.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.tv_used).getVisibility());
        click(photos, R.id.tv_submit);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        grid.getChildAt(0).performClick();
        assertEquals("该图片已使用", ShadowToast.getTextOfLatestToast());
        // Picking the third image and then the second makes the submit label count 2, and the
        // result keeps the order of selection, so CI100103 comes before CI100102.
        grid.getChildAt(2).performClick();
        grid.getChildAt(1).performClick();
        assertEquals("确定(2)", text(photos.getWindow().getDecorView(), R.id.tv_submit));
        click(photos, R.id.tv_submit);
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        List<?> chosen = (List<?>) shadowOf(photos).getResultIntent().getSerializableExtra("selectedImage");
        assertEquals("CI100103", ((UploadimgBean.DataBean) chosen.get(0)).getId());
        assertEquals("CI100102", ((UploadimgBean.DataBean) chosen.get(1)).getId());

        // The same Intent with isMainImage true keeps a single image. Picking CI100102 and then
        // CI100103 leaves only the last pick in the result.
        SelectedCollectHouseImageActivity main = start(SelectedCollectHouseImageActivity.class, new Intent(pick).putExtra("isMainImage", true));
        RecyclerView mainGrid = main.findViewById(R.id.recycle_view);
        mainGrid.getChildAt(1).performClick();
        mainGrid.getChildAt(2).performClick();
        click(main, R.id.tv_submit);
        List<?> one = (List<?>) shadowOf(main).getResultIntent().getSerializableExtra("selectedImage");
        assertEquals(1, one.size());
        assertEquals("CI100103", ((UploadimgBean.DataBean) one.get(0)).getId());
    }
}
