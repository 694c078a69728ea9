/*
 * Robolectric tests that drive the short-video publishing path from the screen that picks or makes
 * a video through to VideoPreviewActivity, then read the stub server's "videos" collection to
 * check what was posted. The Media provider feeds one real video file to the local video list;
 * houseSheet opens the house's sheet that leads to the two photo-to-video screens, whose output
 * madeVideo names and probe inspects with the external ffprobe tool, which must be on the PATH.
 * setUp signs in the agent and takes the shared StubServer before each test. The last test starts
 * VideoPreviewActivity directly from an Intent to check the publish rules without any list screen.
 */
package veldetor.agent.room.personal.flow;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import server.StubServer;
import veldetor.agent.room.personal.Harness;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.flow.FlowMatrixAuthorizationActivity;
import veldetor.agent.room.personal.ui.activity.flow.helper.VideoHelper;
import veldetor.agent.room.personal.ui.activity.flow.ui.ImagesActivity;
import veldetor.agent.room.personal.ui.activity.flow.ui.SyntheticVideoActivity;
import veldetor.agent.room.personal.ui.activity.flow.ui.VideoListActivity;
import veldetor.agent.room.personal.ui.activity.flow.ui.VideoPreviewActivity;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.VideoSourceDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veldetor.agent.room.personal.Harness.AGENT;
import static veldetor.agent.room.personal.Harness.close;
import static veldetor.agent.room.personal.Harness.follow;
import static veldetor.agent.room.personal.Harness.idle;
import static veldetor.agent.room.personal.Harness.start;
import static veldetor.agent.room.personal.Harness.text;
import static veldetor.agent.room.personal.Harness.type;
import static veldetor.agent.room.personal.Harness.waitFor;
import static veldetor.agent.room.personal.Harness.waitForToast;
import static veldetor.agent.room.personal.flow.ShortVideoTest.openShortVideo;
import static veldetor.agent.room.personal.flow.ShortVideoTest.shown;
import static veldetor.agent.room.personal.flow.ShortVideoTest.tap;

/**
 * Adding a short video: a local video, a house's photos made into a video, or photos with a title,
 * captions and music; then publishing it (VideoPreviewActivity) and the rules the publishing
 * screen keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * House record used twice: given to the VideoSourceDialog as the house data, and parsed by
     * Gson into a SecondHouseListBean list bean that is sent on video_house as the picker's
     * answer; the card texts checked in the first test are built from its huxing, jianzhu_area,
     * orientation and unit_price fields.
     */
    private static final String HOUSE = "{\"serial_number\":\"ESF20240101\",\"house_title\":\"阳光花园 3室2厅\","
            + "\"huxing\":\"3室2厅\",\"jianzhu_area\":\"98\",\"orientation\":\"南北\",\"unit_price\":\"32000\"}";

    private StubServer server;

    @Before
    public void setUp() {
        Harness.signIn(AGENT);
        server = StubServer.get();
    }

    /** The device's media store, holding one video. */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric builds the provider itself from the class; the test must set
         * this before registering the provider, since query reads it on every call and would throw
         * NullPointerException while it is null.
         */
        static File video;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores uri, selection, args and sort, and answers exactly one row with one value
            // per requested column: DATA gives the file path, DISPLAY_NAME the file name, SIZE the
            // file length, and any other column the Long 2000. For example, a projection of {DATA,
            // DURATION} yields {path of DCIM/house.mp4, 2000L}. A null projection throws on
            // projection.length.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = projection[i].equals(MediaStore.Video.Media.DATA) ? video.getPath()
                        : projection[i].equals(MediaStore.Video.Media.DISPLAY_NAME) ? video.getName()
                        : projection[i].equals(MediaStore.Video.Media.SIZE) ? video.length() : 2000L;
            }
            cursor.addRow(row);
            return cursor;
        }

        /**
         * The provider only serves reads: getType and insert answer null, and delete and update
         * report zero rows changed.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static String probe(File video, String entries) throws Exception {
        // Asks ffprobe only for the given entries in CSV with no section prefix, so the output is
        // bare values: "stream=width,height" gives "640,600", and one line per stream when there
        // are several. Stderr is merged into stdout, so an ffprobe error comes back as the text
        // and fails the caller's equality or parseDouble instead of throwing here.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", video.getPath())
                .redirectErrorStream(true).start();
        // The whole output is read before waitFor so the child never blocks on a full pipe; the
        // exit status is not checked.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        p.waitFor();
        return out;
    }

    private static File madeVideo() {
        // The file both photo-to-video tests probe once the creation screen has started its next
        // activity.
        return new File(Environment.getExternalStorageDirectory(), "video.mp4");
    }

    /** The short-video sheet for a house, as the second-hand details screen opens it. */
    private static void houseSheet(FlowMatrixAuthorizationActivity flow, int entry) {
        // The second argument is the house serial number that the published video later carries as
        // house_serial_number. The sheet is shown first, and the tap then goes through shown,
        // which waits for a showing dialog that holds entry; entry chooses the creation screen,
        // tv_images_video or tv_synthetic_video.
        new VideoSourceDialog(flow).builder().setData("ESF20240101", "ershoufang", "阳光花园 3室2厅", HOUSE).show();
        tap(shown(entry).findViewById(entry));
    }

    /**
     * Depth-first search that checks root itself, then each child in order, and returns the first
     * match or null. It reaches the caption dialog's EditText, which the test finds by type, not
     * by id.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aLocalVideoIsPublishedOnDouYinWithAHouse() throws Exception {
        // Files.copy neither creates directories nor overwrites an existing target, so the DCIM
        // folder is made first.
        Media.video = new File(Environment.getExternalStorageDirectory(), "DCIM/house.mp4");
        Media.video.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/server/files/flow_video_1.mp4"), Media.video.toPath());
        // "media" is MediaStore's authority, so the app's MediaStore video queries are answered by
        // Media.
        Robolectric.setupContentProvider(Media.class, "media");
        // The list screen reads the media store only with these storage permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");

        FlowMatrixAuthorizationActivity flow = openShortVideo();
        tap(flow.findViewById(R.id.promotion_video_tv));
        tap(shown(R.id.tv_local_video).findViewById(R.id.tv_local_video));
        // Taken before VideoListActivity opens so the last assertion can prove the list screens
        // unregister from video_upload when closed.
        int uploadObservers = GlobalObserverHelper.video_upload.countObservers();
        VideoListActivity videos = follow(flow, VideoListActivity.class);
        // Advances the paused main looper 600 ms of fake time so the list screen's delayed posts
        // run before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // With nothing selected, upload must only toast and open no preview.
        tap(videos.findViewById(R.id.upload_video));
        waitForToast("请选择视频！");
        RecyclerView grid = videos.findViewById(R.id.recycler_view);
        tap(grid.getChildAt(0));
        tap(videos.findViewById(R.id.upload_video));
        VideoPreviewActivity preview = follow(videos, VideoPreviewActivity.class);
        // The size extra is the SIZE column served by Media, that is, the copied file's length;
        // the publish-rules test drives its size limit through this same extra.
        assertEquals(Media.video.length(), preview.getIntent().getLongExtra("size", 0));

        // DouYin is authorised and has a mini program: it is chosen and the mini-program title shows.
        waitFor(() -> preview.findViewById(R.id.douyin).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.xiaochengxu_title).getVisibility());
        // kuaishou is not authorised: tapping it shows a message dialog, and its positive button
        // opens a page whose pageUrl names the platform and the shop code.
        tap(preview.findViewById(R.id.kuaishou));
        Dialog unauthorised = shown(R.id.txt_msg);
        assertEquals("当前平台暂未授权", text(unauthorised.getWindow().getDecorView(), R.id.txt_msg));
        tap(unauthorised.findViewById(R.id.btn_pos));
        assertTrue(shadowOf(preview).getNextStartedActivity().getStringExtra("pageUrl").endsWith("platform=kuaishou&shop=SH20240001"));

        type(preview, R.id.video_title, "阳光花园实拍");
        // The counter is typed length over limit: the six-character title shows 6/100.
        assertEquals("6/100", text(preview.getWindow().getDecorView(), R.id.tv_number));
        type(preview, R.id.wechat_title, "点击看房");
        // Same rule for the mini-program title, whose limit is 12: four characters give 4/12.
        assertEquals("4/12", text(preview.getWindow().getDecorView(), R.id.wechat_title_number));

        tap(preview.findViewById(R.id.click_house_resources_check));
        // The house-check tap starts the picker tagged "duanpin" and sets the static
        // VideoHelper.isVIdeoHouse flag.
        Intent picker = shadowOf(preview).getNextStartedActivity();
        assertEquals("duanpin", picker.getStringExtra(LiebianFlag.LIEBIAN_TYPE));
        assertTrue(VideoHelper.isVIdeoHouse);
        // The house picker answers on video_house; the card shows when the screen comes back.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(preview);
        GlobalObserverHelper.video_house.notifyObservers(new Gson().fromJson(HOUSE, SecondHouseListBean.DataBean.ListBean.class));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(preview);
        // Card texts are built from HOUSE: "3室2厅 | 建面98m² | 南北" joins huxing, jianzhu_area with
        // m², and orientation; the price is unit_price 32000 followed by 元/m².
        View root = preview.getWindow().getDecorView();
        assertEquals("阳光花园 3室2厅", text(root, R.id.tv_title));
        assertEquals("3室2厅 | 建面98m² | 南北", text(root, R.id.tv_location));
        assertEquals("32000元/m²", text(root, R.id.tv_price));

        tap(preview.findViewById(R.id.create_video_share));
        waitForToast("发布成功！");
        // The publish is appended to the collection, so the newest entry, at index size minus one,
        // is the video just posted.
        JsonObject made = server.collection("videos").get(server.collection("videos").size() - 1);
        assertEquals("阳光花园实拍", made.get("title").getAsString());
        assertEquals("点击看房", made.get("mp_title").getAsString());
        // Even with one platform chosen, platform_str ends with a comma.
        assertEquals("douyin,", made.get("platform_str").getAsString());
        assertEquals("ESF20240101", made.get("house_serial_number").getAsString());
        assertEquals("old", made.get("house_type").getAsString());
        assertTrue(made.get("file").getAsString().endsWith(".mp4"));
        // shareOut is sent after the publish, asynchronously, and must carry the short_code the
        // server stored for this video.
        waitFor(() -> server.lastRequest("fenxiang/record/shareOut") != null);
        assertEquals(made.get("short_code").getAsString(), server.lastRequest("fenxiang/record/shareOut").params().get("short_code"));
        // After publishing, the preview goes back to FlowMatrixAuthorizationActivity and finishes
        // the video list behind it.
        assertEquals(FlowMatrixAuthorizationActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(videos.isFinishing());
        close(videos);
        // The observer count matches the one taken before the list opened only if closing the list
        // removed what it added.
        assertEquals(uploadObservers, GlobalObserverHelper.video_upload.countObservers());
    }

    @Test
    public void aHousesChosenPhotosAreMadeIntoAVideo() throws Exception {
        FlowMatrixAuthorizationActivity flow = openShortVideo();
        houseSheet(flow, R.id.tv_images_video);
        ImagesActivity images = follow(flow, ImagesActivity.class);
        assertEquals("生成视频", text(images.getWindow().getDecorView(), R.id.upload_video));
        RecyclerView grid = images.findViewById(R.id.recycler_view);
        // The grid shows the house's three stub photos once they load.
        waitFor(() -> grid.getChildCount() == 3);
        tap(grid.getChildAt(2));
        tap(images.findViewById(R.id.upload_video));
        // Video making runs off the test thread; the next started activity is the sign that the
        // file is written, so probing any earlier could read a missing or partial file.
        waitFor(() -> shadowOf(images).peekNextStartedActivity() != null);
        // Two photos, one a second, at the size the command asks for.
        assertEquals("640,600", probe(madeVideo(), "stream=width,height"));
        // The 0.2 s tolerance absorbs encoder rounding of the two-second length.
        assertEquals(2.0, Double.parseDouble(probe(madeVideo(), "format=duration")), 0.2);
        // The sheet's house status was read though the author list was never shown.
        assertTrue(SharedPreUtils.getInstance(images).getBoolean("douyin", false));

        VideoPreviewActivity preview = follow(images, VideoPreviewActivity.class);
        assertEquals("/storage/emulated/0/video.mp4", preview.getIntent().getStringExtra("video_path"));
        assertEquals("阳光花园 3室2厅", text(preview.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void photosWithTitleCaptionsAndMusicAreMadeIntoAVideo() throws Exception {
        FlowMatrixAuthorizationActivity flow = openShortVideo();
        houseSheet(flow, R.id.tv_synthetic_video);
        SyntheticVideoActivity synthetic = follow(flow, SyntheticVideoActivity.class);
        View root = synthetic.getWindow().getDecorView();
        assertEquals("阳光花园 3室2厅", text(root, R.id.txt_house_title));
        RecyclerView grid = synthetic.findViewById(R.id.recycle_view);
        waitFor(() -> grid.getChildCount() == 3);
        tap(synthetic.findViewById(R.id.btn_synthetic_video));
        // A missing title is refused first, before photos or music are looked at.
        waitForToast("请输入视频标题");

        type(synthetic, R.id.edit_title, "阳光花园");
        tap(grid.getChildAt(0).findViewById(R.id.txt_image_title_hint));
        AlertDialog caption = Harness.dialog(AlertDialog.class);
        // Typing into the dialog's field and confirming sets the first photo's caption.
        find(caption.getWindow().getDecorView(), EditText.class).setText("客厅");
        tap(caption.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("客厅", text(root, R.id.txt_image_title));
        // Deleting the third photo leaves two, which sets the two-second length checked below.
        tap(grid.getChildAt(2).findViewById(R.id.img_del));
        assertEquals(2, grid.getAdapter().getItemCount());

        String music = server.baseUrl() + "/uploads/flow_music_1.wav";
        // Registers the stub server's track with ShadowMediaPlayer as 3000 ms long with no
        // preparation delay, so the app's MediaPlayer can prepare it under Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The audio list must have loaded before the picker is opened.
        waitFor(() -> server.lastRequest("audio/audio/list") != null);
        // idle lets the list's response reach the screen before the tap.
        idle();
        tap(synthetic.findViewById(R.id.txt_selected_audio));
        tap(shown(R.id.tv_ok).findViewById(R.id.tv_ok));
        assertEquals("轻快钢琴", text(root, R.id.txt_selected_audio));

        tap(synthetic.findViewById(R.id.btn_synthetic_video));
        waitFor(() -> shadowOf(synthetic).peekNextStartedActivity() != null);
        // probe prints one codec type per line; joining them with commas checks there is exactly
        // one video stream followed by one audio stream.
        assertEquals("video,audio", probe(madeVideo(), "stream=codec_type").replace('\n', ','));
        assertEquals(2.0, Double.parseDouble(probe(madeVideo(), "format=duration")), 0.2);
        assertEquals(VideoPreviewActivity.class.getName(), shadowOf(synthetic).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishingNeedsATitleASmallFileAPlatformAndTheAgreement() {
        // 60 × 1024 × 1024 bytes is 60 MiB, over the limit the second publish tap reports.
        Intent big = new Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity.class)
                .putExtra("video_path", "/storage/emulated/0/video.mp4").putExtra("size", 60L * 1024 * 1024);
        VideoPreviewActivity preview = start(VideoPreviewActivity.class, big);
        // The title is checked before the size, so the empty title is reported first.
        tap(preview.findViewById(R.id.create_video_share));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        type(preview, R.id.video_title, "实拍");
        tap(preview.findViewById(R.id.create_video_share));
        assertEquals("视频文件太大！", ShadowToast.getTextOfLatestToast());

        // putExtra changes big itself and returns it, so this second start reuses the same Intent
        // with size 1000.
        VideoPreviewActivity small = start(VideoPreviewActivity.class, big.putExtra("size", 1000L));
        type(small, R.id.video_title, "实拍");
        waitFor(() -> small.findViewById(R.id.douyin).getVisibility() == View.VISIBLE);
        // DouYin's authorisation was stored with the list, so a tap unchooses it.
        tap(small.findViewById(R.id.douyin));
        tap(small.findViewById(R.id.create_video_share));
        waitForToast("请选择平台！");
        tap(small.findViewById(R.id.douyin));
        tap(small.findViewById(R.id.tv_select));
        tap(small.findViewById(R.id.create_video_share));
        waitForToast("请同意用户协议！");
        // None of the refusals above reached the upload endpoint.
        assertNull(server.lastRequest("videotraffic/videotraffic/videoUpload"));
    }
}
