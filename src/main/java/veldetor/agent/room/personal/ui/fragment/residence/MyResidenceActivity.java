/*
 * Shows a screen with a toolbar titled "我的写字楼". The status bar is made translucent and coloured
 * white. The layout is set, its views are bound, and then the toolbar navigation is set up. The
 * loading-dialog overrides are empty, so calls to them show and hide nothing.
 */
package veldetor.agent.room.personal.ui.fragment.residence;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;

public class MyResidenceActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.my_residence_activity);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView, since the toolbar views come from that layout, and
        // must precede initToolbar, which uses them.
        unbinder = ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar(){
        initToolbarNav(toolbar);
        toolbarTitle.setText("我的写字楼");
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }
}
