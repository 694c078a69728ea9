/*
 * Hosts one WodeKeyuanForManagerFragment under a toolbar titled 我的客源. onCreate sets up the window,
 * binds views and then places the fragment in R.id.liebian_fragment, reusing an instance the
 * fragment manager already restored so a recreated activity does not stack a second copy. Results
 * coming back from the search screen are forwarded to that fragment, which is why its reference is
 * kept in a field.
 */
package veldetor.agent.room.personal.ui.fragment.liebian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.ui.fragment.keyuan.WodeKeyuanForManagerFragment;

import java.util.ArrayList;
import java.util.List;

public class KeyuanActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private List<String> mTitlesList = new ArrayList<>();
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    /**
     * Set by initFragment to either the restored or the new instance; onActivityResult forwards to
     * it.
     */
    private WodeKeyuanForManagerFragment wodeKeyuanFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_liebian);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),true);
        // Binding must follow setContentView, and initToolbar reads the bound toolbar views, so
        // these calls keep this order.
        ButterKnife.bind(this);
        initToolbar();
        initFragment();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("我的客源");
    }

    private void initFragment() {
        // After a configuration change the fragment manager has already restored the fragment;
        // adding another would put two copies in the same container.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.liebian_fragment);
        if (existing instanceof WodeKeyuanForManagerFragment) {
            wodeKeyuanFragment = (WodeKeyuanForManagerFragment) existing;
            return;
        }
        wodeKeyuanFragment = new WodeKeyuanForManagerFragment(0);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.liebian_fragment, wodeKeyuanFragment)
                .commit();
    }

    /**
     * Both loading-dialog callbacks do nothing in this activity.
     */
    @Override
    public void showLoadingDialog(String tag) {

    }

    @Override
    public void dismissLoadingDialog(String tag) {

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with the SeekActivity.KEYUAN request code are passed on,
        // unchanged, to the fragment; every other result stops here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SeekActivity.KEYUAN:
                    if (wodeKeyuanFragment!=null){
                        wodeKeyuanFragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }
}
