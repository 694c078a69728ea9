/*
 * Hosts two bounty list pages, titled for bounties the user published and ones the user
 * recommended, under a tab strip. A toolbar action opens PushBountyActivity to add a bounty.
 * onCreate binds the views, reads the bounty_id extra, and then sets up the toolbar, the tabs and
 * the pager in that order. Any activity result that comes back is forwarded to the fragment at
 * index 0.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.bounty.PushBountyActivity;
import veldetor.agent.room.personal.ui.activity.bounty.adapter.BountyPersonAdapter;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyPersonListBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.MyBountyFragment1;
import veldetor.agent.room.personal.ui.fragment.wode.MyBountyFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的赏金
 */

public class MyBountyActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_toolbar_other)
    TextView toolbarOther;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_house_list)
    ViewPager vpHouseList;
    private String bounty_id;
    /**
     * Request code passed to startActivityForResult when PushBountyActivity is opened, and
     * received back by onActivityResult.
     */
    public final static int CODE_ADD_BOUNTY_REQUEST = 123;
    List<BountyPersonListBean.DataBean.ListBean> bountyPersonList = new ArrayList<>();
    List<String> mTitlesList=new ArrayList<>();
    /**
     * Kept in the same order as mTitlesList; index 0 holds MyBountyFragment1, which
     * onActivityResult relies on.
     */
    private List<BaseFragment> mFragmentList=new ArrayList<>();
    private BountyPersonAdapter bountyPersonAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_bounty_person);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),true);
        unbinder = ButterKnife.bind(this);

        bounty_id = getIntent().getStringExtra("bounty_id");

        // initToolbar adds the toolbar action, initTabLayout adds two tabs, and then initViewPager
        // attaches the pager to the tab layout.
        initToolbar();

        initTabLayout();

        initViewPager();
    }

    private void initViewPager() {
        mTitlesList.add("我发布的");
        mTitlesList.add("我推荐的");
        mFragmentList.add(MyBountyFragment1.newInstance());
        mFragmentList.add(MyBountyFragment2.newInstance());

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentAdapter adapter=new FragmentAdapter(fragmentManager, mFragmentList, mTitlesList);
        vpHouseList.setAdapter(adapter);
        // With two pages, a limit of 1 keeps both fragments alive, so the fragment at index 0
        // stays attached while the other page is shown.
        vpHouseList.setOffscreenPageLimit(1);
        // Links the tab strip to the adapter; the titles in mTitlesList match the texts of the two
        // tabs added in initTabLayout.
        tablayout.setupWithViewPager(vpHouseList);

        tablayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                vpHouseList.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void initTabLayout() {
        // These tab texts and their order match mTitlesList in initViewPager.
        tablayout.addTab(tablayout.newTab().setText("我发布的"));
        tablayout.addTab(tablayout.newTab().setText("我推荐的"));
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("我的赏金猎人");
        // The extra toolbar text view is made visible and turned into the add-bounty action.
        toolbarOther.setVisibility(View.VISIBLE);
        toolbarOther.setText("新增悬赏");
        toolbarOther.setTextColor(ContextCompat.getColor(this, R.color.origin));
        toolbarOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launched for a result, so the outcome returns to onActivityResult together with
                // CODE_ADD_BOUNTY_REQUEST.
                startActivityForResult(new Intent(MyBountyActivity.this, PushBountyActivity.class), CODE_ADD_BOUNTY_REQUEST);
            }
        });



    }



    @Override
    public void showLoadingDialog(String msg) {
        // msg is ignored here; only the shared progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // msg must be non-null because its length is read. An empty string just closes the dialog,
        // while any other text is shown in a toast after a fixed failure prefix.
        if (msg.length() > 0) {
            Toast.makeText(this, "请求失败" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result, whatever its request code, is handed to the fragment at index 0.
        // mFragmentList is filled during onCreate, so that index exists here.
        mFragmentList.get(0).onActivityResult(requestCode, resultCode, data);
    }
}
