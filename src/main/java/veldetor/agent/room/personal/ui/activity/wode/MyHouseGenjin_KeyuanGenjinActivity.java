/*
 * Shows follow-up records in one container, switching between a house list ("房源") and a customer
 * list ("客源") with two tabs. At start, the house fragment is placed in the container. Later, each
 * tab selection swaps in a fresh fragment for that tab. A back control closes the screen.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.fragment.wode.MyGenjinUserFragment;
import veldetor.agent.room.personal.ui.fragment.wode.MyHouseGenjinFragment;

/**
 * 房源跟进
 */
public class MyHouseGenjin_KeyuanGenjinActivity extends BaseActivity {


    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_genjin_list)
    ViewPager vpGenjinList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This layout must contain R.id.container, since every fragment transaction below replaces
        // that view's contents.
        setContentView(R.layout.activity_my_genjin);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        // Tabs are added before the first fragment is placed. Tab 0, "房源", is selected on adding
        // and matches the house fragment shown at start.
        initTabLayout();
        initViewPager();
    }

    private void initViewPager() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        MyHouseGenjinFragment fragmentHome = MyHouseGenjinFragment.newInstance();
        // The state-loss variant commits even if the activity's state was already saved, at the
        // cost of the change possibly not surviving a restore.
        transaction.replace(R.id.container, fragmentHome).commitAllowingStateLoss();
    }

    private void initTabLayout() {
        tablayout.addTab(tablayout.newTab().setText("房源"));
        tablayout.addTab(tablayout.newTab().setText("客源"));
        // 房源 shows the house follow-ups and 客源 the customer follow-ups in the same container.
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Position 0 maps to the house fragment and any other position maps to the
                // customer fragment. A new instance is built on every selection, so switching tabs
                // back and forth doesn't keep the earlier fragment's state.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, tab.getPosition() == 0
                        ? MyHouseGenjinFragment.newInstance() : MyGenjinUserFragment.newInstance()).commitAllowingStateLoss();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            // Re-tapping the current tab does nothing, so the shown fragment is not rebuilt.
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void showLoadingDialog(String msg) {
    }

    @Override
    public void dismissLoadingDialog(String msg) {
    }

    /**
     * Wired by the binding class to R.id.ll_back; closing the activity is the only action.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
