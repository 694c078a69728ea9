/*
 * Hosts a ViewPager of one page with a tab strip. onCreate binds the views, stores the intent's
 * serial number in a field, then builds a single title-and-fragment pair and hands both lists to
 * FragmentAdapter. The field outlives onCreate, so getSerial_number can be called at any later
 * point.
 */
package veldetor.agent.room.personal.ui.fragment.residence.add_residence;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联店员 of an office building ("serial_number"), opened from the details screen's more menu: the
 * 维护人 page (ResidenceWeihurenFragment), which reads the building's serial number from here.
 */
public class RelationActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_house_list)
    ViewPager vpHouseList;

    private String serial_number;
    /**
     * Parallel lists: the title at index i labels the fragment at index i, so entries must be
     * added to both together.
     */
    private final List<String> mTitlesList = new ArrayList<>();
    private final List<BaseFragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_guanlian_people);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        // Read before the page is created; null if the intent carries no such extra.
        serial_number = getIntent().getStringExtra("serial_number");
        initToolbarNav(toolbar);
        toolbarTitle.setText("关联店员");
        mTitlesList.add("维护人");
        mFragmentList.add(ResidenceWeihurenFragment.newInstance());
        // The adapter is set before setupWithViewPager so the tab layout has pages to build its
        // tabs from.
        vpHouseList.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitlesList));
        tablayout.setupWithViewPager(vpHouseList);
    }

    /**
     * The building whose staff the pages show.
     */
    public String getSerial_number() {
        return serial_number;
    }

    @Override
    public void showLoadingDialog(String tag) {
        // The tag is ignored; both overrides map to the base activity's progress dialog.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String tag) {
        closeProgressDialog();
    }
}
