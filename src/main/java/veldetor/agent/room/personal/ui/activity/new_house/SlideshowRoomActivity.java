/*
 * Shows a full-screen gallery of property images that arrive as a JSON extra under "image_data",
 * sorted into groups. getIntentData parses the groups into testBea and flattens every group's urls
 * into viewPagerImags, tagging each url with its group index. initData then turns that flat list
 * into one PhotoView page per image. A title strip lists the groups and a thumbnail strip lists
 * the urls of the current group; a click on either moves the pager to an index built by summing
 * getSum over earlier groups, and each page change highlights the group that owns the page.
 * onCreate must bind the views and create both adapters before getIntentData fills them.
 */
package veldetor.agent.room.personal.ui.activity.new_house;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarTools;
import com.github.chrisbanes.photoview.PhotoView;
import com.umeng.socialize.utils.ContextUtil;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.SecondHouseDetailsAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.SildeshowImageAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.SildeshowTitleAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.model.SecondImageInfoBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.SlidesImageBean;
import veldetor.agent.room.personal.utils.GsonUtils;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.view.ShowImagesViewPager;

import java.util.ArrayList;
import java.util.List;

public class SlideshowRoomActivity extends BaseActivity {
    private static final String TAG = "SlideshowRoomActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp_images)
    ShowImagesViewPager vpImages;
    @BindView(R.id.id_title_recycle)
    RecyclerView idTitleRecycle;
    @BindView(R.id.id_img_recycle)
    RecyclerView idImgRecycle;
    /**
     * One PhotoView per flat image, in the same order as viewPagerImags, so a pager position
     * indexes both lists.
     */
    List<PhotoView> mViews = new ArrayList<>();
    List<SlidesImageBean> viewPagerImags = new ArrayList<>();
    /**
     * Shared list behind the thumbnail adapter; it holds only the urls of the group at
     * titlePostion and is cleared and refilled when the group changes.
     */
    List<String> mImages = new ArrayList<>();
    private SildeshowTitleAdapter sildeshowTitleAdapter;
    private SildeshowImageAdapter sildeshowImageAdapter;
    /**
     * Pager index of the first image of the group last clicked in the title strip.
     */
    private int currentPostion = 0;
    /**
     * Index of the group whose urls are in mImages; the thumbnail click handler adds up the sizes
     * of all groups before it.
     */
    private int titlePostion = 0;
    /**
     * Parsed image groups; null until getIntentData runs, so both click handlers depend on it
     * being set by the time a click arrives.
     */
    private List<SecondImageInfoBean.DataBean.ImageBean> testBea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow_room);
        // Binding must come before initFull and the init methods, since each of them touches a
        // bound view.
        ButterKnife.bind(this);
        initFull();
        // The title strip is set up first, but its callback uses sildeshowImageAdapter only when
        // it fires, after initImgRecycle has created that adapter.
        initTieleRecycle();
        initImgRecycle();
        initToolbaer();
        // Runs last because it calls setNewData on both adapters created above.
        getIntentData();
    }

    private void initToolbaer() {
        toolbarTitle.setText("房源图片");
        toolbar.setNavigationIcon(R.drawable.nav_ico_back_left);//返回箭头
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.character_dark));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initImgRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        idImgRecycle.setLayoutManager(linearLayoutManager);
        sildeshowImageAdapter = new SildeshowImageAdapter(R.layout.sildeshow_image_item, mImages);
        idImgRecycle.setAdapter(sildeshowImageAdapter);
        // Turns a thumbnail index into a flat pager index. Example: group sums 3, 2 and 4 with
        // titlePostion 2 and thumbnail 1 give 3 + 2 + 1 = 6. The jump lands on the matching image
        // only while each group's getSum equals the number of its urls, because the pages are
        // built from the urls.
        sildeshowImageAdapter.setOnItemClickListener((adapter, view, postion) -> {
            int i = 0;
            for (int i1 = 0; i1 < titlePostion; i1++) {
                i += testBea.get(i1).getSum();
            }
            // Passing false jumps without the swipe animation.
            vpImages.setCurrentItem(i + postion, false);
        });

    }

    private void initTieleRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        idTitleRecycle.setLayoutManager(linearLayoutManager);
        // The title adapter passes this callback a group index; the callback records the index and
        // swaps the thumbnail strip to that group's urls. testBea is still null at this point, and
        // the real groups arrive later through setNewData.
        sildeshowTitleAdapter = new SildeshowTitleAdapter(R.layout.sildeshow_title_item, testBea, postion -> {
            
            titlePostion = postion;
            mImages.clear();
            mImages.addAll(testBea.get(postion).getUrl());
            sildeshowImageAdapter.setNewData(mImages);
        });
        idTitleRecycle.setAdapter(sildeshowTitleAdapter);
        // Example: with sums 3, 2 and 4, clicking group 2 resets currentPostion and adds 3 + 2,
        // which lands on page 5, the first image of that group.
        sildeshowTitleAdapter.setOnItemClickListener((adapter, view, postion) -> {
            
            sildeshowTitleAdapter.setPosition(postion);
            currentPostion = 0;
            for (int i = 0; i < postion; i++) {
                currentPostion += testBea.get(i).getSum();
            }
            Log.e(TAG, "currentPostion" + currentPostion);
            vpImages.setCurrentItem(currentPostion, false);
        });
    }

    /**
     * Builds the pager pages from the flat list. The loop is bounded by viewPagerImags but reads
     * list, and getIntentData passes viewPagerImags itself.
     */
    private void initData(List<SlidesImageBean> list) {
        //图片初始化
        for (int i = 0; i < viewPagerImags.size(); i++) {
            PhotoView photoView = new PhotoView(this);
            photoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(this).load(list.get(i).getUrl()).into(photoView);
            // A captured copy of i, so the long-press lambda saves the url of this page.
            final int index = i;
            photoView.setOnPhotoTapListener((view, x, y) -> finish());
            photoView.setOnLongClickListener(v -> {
                // Returning false leaves the long press unconsumed by this listener.
                IntentUtils.checkSavePermission(SlideshowRoomActivity.this, list.get(index).getUrl());
                return false;
            });
            mViews.add(photoView);
        }
        // The adapter receives mViews, so the pager shows pages in the order they were added.
        SecondHouseDetailsAdapter secondHouseDetailsAdapter = new SecondHouseDetailsAdapter(mViews);
        vpImages.setAdapter(secondHouseDetailsAdapter);
        // setOnPageChangeListener replaces any earlier listener rather than adding one.
        vpImages.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Listeners are attached again when a page is selected. A single tap closes the
                // gallery.
                mViews.get(position).setOnPhotoTapListener((view, x, y) -> {
                    Log.e("TAG", "photoView点击事件");
                    finish();
                });
                mViews.get(position).setOnLongClickListener(v -> {
                    //图片保存
                    IntentUtils.checkSavePermission(SlideshowRoomActivity.this, list.get(position).getUrl());
                    return false;
                });
                Log.e(TAG, "position: " + position);
                // Maps the flat page back to its group through the index stored during flattening,
                // then highlights that group in the title strip.
                SlidesImageBean slidesImageBean = viewPagerImags.get(position);
                int postion = slidesImageBean.getPostion();
                Log.e(TAG, "slidesImageBean: " + slidesImageBean);
                Log.e(TAG, "slidesImageBean: " + postion);
                sildeshowTitleAdapter.setPosition(postion);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showLoadingDialog(String message) {

    }

    @Override
    public void dismissLoadingDialog(String message) {

    }

    private void getIntentData() {

        // The extra is a JSON array of image groups, and each group must carry a url list and a
        // sum.
        String s = getIntent().getStringExtra("image_data");
        testBea = GsonUtils.parseArray(s, SecondImageInfoBean.DataBean.ImageBean.class);
        sildeshowTitleAdapter.setNewData(testBea);


        // Flattening keeps group order and then url order, so a flat index equals the sum of
        // earlier group sizes plus the index inside the group. Example: groups of 3 and 2 urls
        // give indices 0 to 2 tagged 0 and indices 3 to 4 tagged 1. The "" + url form yields a
        // String and turns a null url into "null".
        for (int i = 0; i < testBea.size(); i++) {
            for (int j = 0; j < testBea.get(i).getUrl().size(); j++) {
                viewPagerImags.add(new SlidesImageBean("" + testBea.get(i).getUrl().get(j), i));
            }
        }

        Log.e(TAG, viewPagerImags.toString());
        // The thumbnail strip starts on group 0, which matches the initial titlePostion of 0; an
        // empty group list makes get(0) throw.
        List<String> url = testBea.get(0).getUrl();
        initData(viewPagerImags);
        mImages.addAll(url);
        sildeshowImageAdapter.setNewData(mImages);

    }

    /**
     * 初始化沉浸式和高度
     */
    private void initFull() {
        //设置android 自带的状态栏为白色。这样状态栏字体是黑色
        setAndroidNativeLightStatusBar(true);
        //设置状态栏完全透明
        setStatusBarFullTransparent();
        // The status bar height becomes the toolbar's top margin, because the fullscreen layout
        // flags let content draw under the status bar.
        int statusBarHeight = StatusBarTools.getStatusBarHeight(ContextUtil.getContext());
        // Gives the toolbar a fixed height of dp_44, and the next line adds the status bar height
        // above it as a margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((int) getResources().getDimension(R.dimen.dp_44)));
        params.setMargins(0, statusBarHeight, 0, 0);
        toolbar.setLayoutParams(params);
    }

    /**
     * 如果使用android官方的方案来支持状态栏字体颜色的更改，请使用这个方法
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) {
            //这两个一般都会结合着，实现黑字
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            //为android自带状态栏纯色，字体为白色
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 设置状态栏全透明
     */
    @SuppressWarnings("deprecation")
    protected void setStatusBarFullTransparent() {
        // On Lollipop and up the status bar turns transparent through its color, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect. KitKat
        // falls back to the translucent flag, and older versions change nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The setSystemUiVisibility call below replaces every flag set earlier on the decor
            // view. Since initFull calls this method after setAndroidNativeLightStatusBar, this
            // call decides the final flags.
            Window window = getWindow();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
