/*
 * Shows the flexible-employment screen: onCreate sets the window flags, inflates the layout,
 * colours the status bar white, binds the views through ButterKnife and only then fills the
 * toolbar, because the title and navigation use the bound fields. Tapping the add button opens
 * AddFlexibleEmploymentActivity and closes this screen.
 */
package veldetor.agent.room.personal.ui.activity.flexible_employment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.flexible_employment.add.AddFlexibleEmploymentActivity;

public class FlexibleEmploymentActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_flexible_employment);
        // With the third argument true, StatusBarCompat asks for dark status-bar icons so they
        // stay visible on the white bar.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView because the ids are looked up in the inflated view
        // tree; initToolbar run before it would meet null fields.
        ButterKnife.bind(this);
        initToolbar();
    }
    @Override
    public void showLoadingDialog(String loading) {

    }

    @Override
    public void dismissLoadingDialog(String s) {

    }
    @OnClick({R.id.add_flexible_employment})
    public void click(View view){
        switch (view.getId()){
            case R.id.add_flexible_employment:
                startActivity(new Intent(this, AddFlexibleEmploymentActivity.class));
                // finish takes this screen off the back stack, so leaving the add screen does not
                // come back here.
                finish();
                break;
        }
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("灵活用工");
    }
}
