/*
 * Hosts a fragment that lists the houses for one discount, identified by a serial number passed in
 * the intent. onCreate inflates activity_discount_list_house, reads the discount_serial_number
 * extra and hands it to the DiscountNewHouseListFragment declared in that layout. It then sets the
 * toolbar title.
 */
package veldetor.agent.room.personal.cpupons.ui;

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
import veldetor.agent.room.personal.cpupons.ui.fragment.DiscountNewHouseListFragment;

public class DiscountNewHouseActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private DiscountNewHouseListFragment discountNewHouseListFragment;
    private String discountSerialNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_discount_list_house);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        ButterKnife.bind(this);
        discountSerialNumber = getIntent().getStringExtra("discount_serial_number");
        // The fragment is looked up only after setContentView has inflated the layout that
        // declares it. If the extra is absent, getStringExtra returns null and that null is what
        // the fragment receives.
        discountNewHouseListFragment = (DiscountNewHouseListFragment) getSupportFragmentManager().findFragmentById(R.id.discount_list_house_fragment);
        discountNewHouseListFragment.setDiscountSerialNumber(discountSerialNumber);
        initToolbar();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("折扣房源");
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }
}
