/*
 * Shows search results. It reads the house type and the query that came with the Intent and puts
 * the matching list fragment, built with that query, into the container. houseType chooses among
 * NewHouseListFragment, SecondHouseListFragment, RentHouseListFragment and ResidenceListFragment,
 * and falls back to XINGFANG when the extra is absent.
 */
package veldetor.agent.room.personal.ui.activity.houselist;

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
import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.ui.fragment.houselist.NewHouseListFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.RentHouseListFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.SecondHouseListFragment;
import veldetor.agent.room.personal.ui.fragment.residence.ResidenceListFragment;

public class SearchHouseListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Overwritten in onCreate from the SEEK_FLAG extra; the initializer matters only before that.
     */
    private int houseType = SeekActivity.XINGFANG;

    /**
     * Replaced in onCreate by the search extra, which is null when the Intent carries none.
     */
    private String search = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_search_house_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);

        // Without SEEK_FLAG the screen falls back to new-home results.
        houseType = getIntent().getIntExtra(SeekActivity.SEEK_FLAG, SeekActivity.XINGFANG);
        search = getIntent().getStringExtra("search");

        initView();
    }

    private void initView() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("搜索结果");
        // A type outside the four cases adds no fragment and leaves the container empty.
        switch (houseType) {
            case SeekActivity.XINGFANG:
                // replace is used instead of add, so on recreation the restored fragment is
                // swapped for a fresh one built from the same extras; commitAllowingStateLoss does
                // not throw if state has already been saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, NewHouseListFragment.newInstance(search))
                        .commitAllowingStateLoss();
                break;
            case SeekActivity.ERSHOUFANG:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, SecondHouseListFragment.newInstance(search))
                        .commitAllowingStateLoss();
                break;
            case SeekActivity.ZU_FANG:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, RentHouseListFragment.newInstance(search))
                        .commitAllowingStateLoss();
                break;
            case SeekActivity.RESIDENCE:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, ResidenceListFragment.newInstance(search))
                        .commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Empty, so this screen shows no progress dialog of its own.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }
}
