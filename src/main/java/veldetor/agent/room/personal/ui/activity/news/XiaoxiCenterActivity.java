/*
 * Shows a toolbar with this screen's title above a container that holds a MessageCoreFragment
 * created with newInstance(true).
 */
package veldetor.agent.room.personal.ui.activity.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.fragment.message_core.MessageCoreFragment;

/*
* 消息中心
* */

public class XiaoxiCenterActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_xiaoxi_center);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        // The fragment is added to R.id.container once binding has finished, and the toolbar is
        // set up after it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container,MessageCoreFragment.newInstance(true))
                .commit();
        initToolbar();
    }

    /**
     * Both loading hooks do nothing, so this screen shows no progress dialog or toast of its own.
     */
    @Override
    public void showLoadingDialog(String loadingInfo) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }

    private void initToolbar() {

        // initToolbarNav wires the bound toolbar before its title text is set.
        initToolbarNav(toolbar);
        toolbarTitle.setText("消息中心");
    }
}
