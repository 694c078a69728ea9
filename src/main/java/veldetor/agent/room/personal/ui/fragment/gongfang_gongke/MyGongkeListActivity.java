/*
 * Hosts MyGongkechiFragment in fl_content under a toolbar titled 我的公客池 with a white-tinted status
 * bar, and it maps the loading-dialog calls onto the shared progress dialog.
 */
package veldetor.agent.room.personal.ui.fragment.gongfang_gongke;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.fragment.wode.MyGongkechiFragment;

/**
 * 我的公客池: the signed-in agent's customers in the shared pool (MyGongkechiFragment), each with
 * the agents who took it up.
 */
public class MyGongkeListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_my_gongke_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        initToolbarNav((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的公客池");
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so adding it again would stack a second copy in fl_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, MyGongkechiFragment.newInstance())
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
        // An empty message closes the dialog silently; any other message is toasted after the
        // failure prefix.
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }
    }
}
