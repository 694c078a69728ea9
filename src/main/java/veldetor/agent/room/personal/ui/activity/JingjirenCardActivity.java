/*
 * Shows a full-screen card image whose address arrives in the jingjirenKapian extra, under a
 * toolbar pushed below a transparent status bar. onCreate binds the views, makes the status bar
 * transparent with dark text, places the toolbar, then loads the image with Glide.
 */
package veldetor.agent.room.personal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarTools;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.utils.FullActivityUtils;

public class JingjirenCardActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.jinjiren_card_img)
    ImageView jinjirenCardImg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_jingjiren_card);
        ButterKnife.bind(this);

        FullActivityUtils.setStatusBarFullTransparent(this);//#设置页面全屏
        FullActivityUtils.setAndroidNativeLightStatusBar(this, true);//设置状态栏黑色字体
        initToolbarNavWhite(toolbar);
        // The toolbar gets new params, full width and wrap-content height, with a top margin equal
        // to the status bar height; with a 72 px status bar, the toolbar starts 72 px from the top
        // instead of under the bar.
        RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //顶部留出状态栏高度
        layoutParams.setMargins(0, StatusBarTools.getStatusBarHeight(this),0,0);
        toolbar.setLayoutParams(layoutParams);

        Intent intent = this.getIntent();
        String kapian = intent.getStringExtra("jingjirenKapian");
        // Glide fetches and decodes the image off the main thread and sets it when ready, with the
        // request tied to this activity's lifecycle.
        Glide.with(this).load(kapian).into(jinjirenCardImg);
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    /**
     * Closes the dialog; msg is checked for length but no toast follows, and a null msg would
     * throw.
     */
    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if(msg.length()>0){

        }
    }
}
