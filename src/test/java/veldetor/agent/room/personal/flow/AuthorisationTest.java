/*
 * Tests platform authorisation on the short-video screen, reached through
 * ShortVideoTest.openShortVideo. The H5 route fetches the stub's page over real HTTP, pulls out
 * the agree link and hands it to the WebView client as a navigation. The app route sends
 * DouYinEntryActivity the response intent the DouYin SDK would deliver. Binding a Kuaishou account
 * goes through a dialog. Results are checked in the stub's docking_apps collection, its recorded
 * requests, toasts and row texts.
 */
package veldetor.agent.room.personal.flow;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.douyinapi.DouYinEntryActivity;
import veldetor.agent.room.personal.ui.activity.H5Activity;
import veldetor.agent.room.personal.ui.activity.flow.FlowMatrixAuthorizationActivity;
import veldetor.agent.room.personal.ui.activity.flow.ui.BindMpAccountHelpActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;
import static veldetor.agent.room.personal.flow.ShortVideoTest.openShortVideo;
import static veldetor.agent.room.personal.flow.ShortVideoTest.shown;
import static veldetor.agent.room.personal.flow.ShortVideoTest.tap;

/**
 * Authorising DouYin and Kuaishou on the short-video screen (DouYinKuaishouAuthorFragment): through
 * the platform's H5 page, through the DouYin app's answer, and binding a Kuaishou account.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorisationTest {

    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(AGENT);
        server = StubServer.get();
    }

    /**
     * Waits for both platform rows; row 0 is DouYin and row 1 Kuaishou, as the first test asserts.
     */
    private static RecyclerView platforms(FlowMatrixAuthorizationActivity flow) {
        RecyclerView rows = ShortVideoTest.list(flow, R.id.douyin_kuaishou_author_fragment);
        waitFor(() -> rows.getChildCount() == 2);
        return rows;
    }

    /**
     * Returns the first docking_apps element for the platform, taken from the collection itself,
     * so edits to it change the collection. get() throws when no entry matches.
     */
    private JsonObject app(String platform) {
        return server.collection("docking_apps").stream()
                .filter(a -> platform.equals(a.get("platform").getAsString())).findFirst().get();
    }

    @Test
    public void kuaishouIsAuthorisedOnItsH5PageAndDouYinByItsApp() throws Exception {
        FlowMatrixAuthorizationActivity flow = openShortVideo();
        RecyclerView rows = platforms(flow);
        assertEquals("抖音", text(rows.getChildAt(0), R.id.app_author_title));
        assertEquals("已绑定，可重新绑定", text(rows.getChildAt(0), R.id.app_author_tips));
        assertEquals("去绑定", text(rows.getChildAt(1), R.id.app_author_tips));

        tap(rows.getChildAt(1).findViewById(R.id.app_author_tips));
        H5Activity page = follow(flow, H5Activity.class);
        String authUrl = page.getIntent().getStringExtra("pageUrl");
        // Tapping the unbound row's tips opens H5 with the auth page for Kuaishou and the shop
        // serial as pageUrl.
        assertTrue(authUrl.endsWith("/videotraffic/videotraffic/authPage?platform=kuaishou&shop=SH20240001"));
        // The agent agrees on the platform's page: the WebView follows its link to the callback.
        String html;
        try (InputStream in = new URL(authUrl).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The agree link's href is pulled from the page HTML. Its &amp; entities are turned back
        // into & before the URL is used.
        Matcher agree = Pattern.compile("href=\"([^\"]+)\">同意授权").matcher(html);
        assertTrue(agree.find());
        String callback = agree.group(1).replace("&amp;", "&");
        // The callback is requested once, as the browser would when following the link, and is
        // then given to the WebView client as a navigation. That call is expected to toast success
        // and finish the page.
        new URL(callback).openStream().close();
        WebView web = page.findViewById(R.id.web_view);
        web.getWebViewClient().shouldOverrideUrlLoading(web, callback);
        waitForToast("绑定成功");
        assertTrue(page.isFinishing());
        waitFor(() -> text(rows.getChildAt(1), R.id.app_author_tips).equals("已绑定，可重新绑定"));

        // DouYin's app answers the sign-in it was asked for.
        app("douyin").addProperty("access_state", false);
        // Error code 0 with an auth code is a successful sign-in answer. The entry activity
        // finishes at once and the authorization request carries the platform and the code.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), DouYinEntryActivity.class)
                .putExtra(BaseResp.EXTRA_TYPE, Authorization.TYPE_RESPONSE)
                .putExtra(BaseResp.EXTRA_ERROR_CODE, 0)
                .putExtra(Authorization.Response.EXTRA_AUTH_CODE, "dy-auth-1");
        DouYinEntryActivity entry = Robolectric.buildActivity(DouYinEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
        waitForToast("授权成功！");
        assertEquals("douyin", server.lastRequest("videotraffic/videotraffic/authorization").params().get("platform"));
        assertEquals("dy-auth-1", server.lastRequest("videotraffic/videotraffic/authorization").params().get("code"));
        assertTrue(app("douyin").get("access_state").getAsBoolean());
    }

    @Test
    public void aRefusedDouYinSignInSendsNothing() {
        FlowMatrixAuthorizationActivity flow = openShortVideo();
        platforms(flow);
        // Error code -2 is a refused answer. idle() runs pending work, so the null check proves no
        // authorization request went out.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), DouYinEntryActivity.class)
                .putExtra(BaseResp.EXTRA_TYPE, Authorization.TYPE_RESPONSE)
                .putExtra(BaseResp.EXTRA_ERROR_CODE, -2);
        assertTrue(Robolectric.buildActivity(DouYinEntryActivity.class, answer).setup().get().isFinishing());
        idle();
        assertNull(server.lastRequest("videotraffic/videotraffic/authorization"));
    }

    @Test
    public void aKuaishouAccountIsBoundAndAwaitsReview() {
        FlowMatrixAuthorizationActivity flow = openShortVideo();
        RecyclerView rows = platforms(flow);
        assertEquals("快手号未添加", text(rows.getChildAt(1), R.id.app_account_tips));
        tap(rows.getChildAt(1).findViewById(R.id.app_account_tips));
        // shown comes from ShortVideoTest and returns the dialog holding the hint view. Its hint
        // link opens the help screen for finding a Kuaishou id.
        Dialog bind = shown(R.id.txt_hint);
        tap(bind.findViewById(R.id.txt_hint));
        BindMpAccountHelpActivity help = follow(flow, BindMpAccountHelpActivity.class);
        assertEquals("如何查看快手号", text(help.getWindow().getDecorView(), R.id.toolbar_title));

        // Submitting with the field empty raises a toast and sends nothing; the id typed next is
        // stored as the app's mp_account.
        tap(bind.findViewById(R.id.btn_pos));
        waitForToast("请输入快手号");
        ((TextView) bind.findViewById(R.id.txt_msg)).setText("ks_agent_001");
        tap(bind.findViewById(R.id.btn_pos));
        waitForToast("添加成功！");
        assertEquals("ks_agent_001", app("kuaishou").get("mp_account").getAsString());
        waitFor(() -> text(rows.getChildAt(1), R.id.app_account_tips).equals("快手号添加中，等待审核"));
        // Once the account awaits review, tapping the row only toasts; the bind dialog is checked
        // to be closed.
        tap(rows.getChildAt(1).findViewById(R.id.app_account_tips));
        waitForToast("快手号添加中，请等待审核");
        assertFalse(bind.isShowing());
    }
}
