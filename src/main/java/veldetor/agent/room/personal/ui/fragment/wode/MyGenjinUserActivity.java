/*
 * Shows a screen titled 我的跟进 under a toolbar with a white status bar. onCreate sets the
 * translucent-status flag and layout, colours the status bar, binds views, then sets up toolbar
 * navigation and title; the loading-dialog hooks BaseActivity requires do nothing here.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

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

/**
 * 我的跟进
 */
public class MyGenjinUserActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.my_genjin_user_activity);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView, since it looks up toolbar and toolbarTitle in that
        // layout.
        unbinder = ButterKnife.bind(this);

        initToolbar();
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("我的跟进");
    }
}
