/*
 * Shows a fixed help page with a back-navigating toolbar titled with how to look up the Kuaishou
 * account. The loading hooks required by BaseActivity map straight onto its progress dialog.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;

/**
 * Help page of the Kuaishou account dialog (BindMpAccountDialog): where to find the account to
 * enter.
 */
public class BindMpAccountHelpActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent and then coloured white with dark icons, since the
        // true argument asks for a light status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_bind_mp_account_help);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolbarNav(toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("如何查看快手号");
    }

    /**
     * The message is ignored; only the spinner shows.
     */
    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
    }
}
