/*
 * Screen that hosts the video list layout, with a toolbar titled "视频列表" and a progress dialog for
 * loading states.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;

/**
 * 描述:视频云列表
 */
public class CloudVideoListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_video);
        // Binding must come before initToolbar, because toolbar and toolbarTitle stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("视频列表");
    }

    @Override
    public void showLoadingDialog(String tip) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String tip) {
        closeProgressDialog();
        // The tip must not be null. An empty tip only closes the dialog; any other text also shows
        // a short failure toast prefixed with 请求失败.
        if(tip.length()>0)
        Toast.makeText(this,"请求失败，"+tip,Toast.LENGTH_SHORT).show();
    }
}
