/*
 * Sets up a screen with a white status bar and a toolbar titled 共享联盟数据, then places LeagueFragment
 * into fl_container on first creation. Its loading-dialog methods ignore the message and use the
 * base class's progress dialog.
 */
package veldetor.agent.room.personal.ui.activity.league;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.league.ui.LeagueFragment;

/**
 * 共享联盟数据: hosts LeagueFragment, the shared houses' and shared customers' figures of the shop.
 */
public class LeagueActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window lays out under a translucent status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_league);
        // The true argument asks for dark status-bar icons, so they stay visible on the white bar.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // The binding is stored in unbinder, a field inherited from BaseActivity.
        unbinder = ButterKnife.bind(this);
        initToolbarNav(toolbar);
        toolbarTitle.setText("共享联盟数据");
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, LeagueFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
    }
}
