/*
 * Shows a pager of house-list pages whose set and order come from the logged-in user's module
 * settings, with the tab strip kept in step with the pager. onCreate binds the views, reads the
 * start page from the launch intent, adds the tabs and then builds the pager. The search row opens
 * SeekActivity for a result keyed by the current page, and onActivityResult hands a successful
 * reply straight to the fragment at the matching index in mFragmentList.
 */
package veldetor.agent.room.personal.ui.activity.gongfang_gongke;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.ui.fragment.gongfang_gongke.GongfangHouseListFragment;
import veldetor.agent.room.personal.ui.fragment.gongfang_gongke.ZufangGongfangHouseListFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 公房；公客
 */
public class GongFang_Gongke_Activity extends BaseActivity {
    private static final String TAG = "HouseListFragment";
    /**
     * Intent extra key for the page to open first; when it is absent the pager starts on GONGFANG.
     */
    public static final String GONGFANG_KE_FKAG = "GongFang_Gongke_Activity";
    /**
     * GONGFANG and GONGKE are pager positions, not page kinds: they are compared with the current
     * item and used as the start page, whichever fragment ended up at that index.
     */
    public static final int GONGFANG = 0;
    public static final int GONGKE=1;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.vp_house_list)
    ViewPager vpHouseList;
    @BindView(R.id.view)
    View view;

    /**
     * Parallel lists handed to FragmentAdapter: the title at index i labels the fragment at index
     * i, so each pair is appended together.
     */
    private List<String> mTitlesList = new ArrayList<>();
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    private GongfangHouseListFragment gongfangchiFragment;
    private ZufangGongfangHouseListFragment zufangGongfangHouseListFragment;

    /**
     * Applied only after the adapter is attached; ViewPager clamps an index past the last page to
     * the last page.
     */
    private int defaulsPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_gongfang_gongke);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView so the generated binding can find the views; the
        // handle is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        defaulsPosition = getIntent().getIntExtra(GONGFANG_KE_FKAG,GONGFANG);

        initTabLayout();
        initViewPager();
    }

    private void initViewPager() {
        // With no module list, both pages are added in a fixed order, second-hand then rental.
        // Otherwise only entries valued ershoufang or zufang with display on add a page, in list
        // order, so an empty list gives no pages. Example: [zufang on, ershoufang on] puts the
        // rental page at position 0, so GONGFANG then selects the rental page.
        if (user.getModule_info() != null) {
            for (int i = 0; i < user.getModule_info().size(); i++) {
                GetUserInfoBean.DataBean.ModuleInfo info = user.getModule_info().get(i);
                switch (info.getValue()) {
                    case "ershoufang":
					    // TextUtils.equals treats a null display as not on, so that module is
					    // skipped; a repeated entry adds a second page and the field keeps the
					    // newest fragment.
					    if (TextUtils.equals(info.getDisplay(), "on")) {
                            mTitlesList.add(info.getName());
                            gongfangchiFragment = GongfangHouseListFragment.newInstance();
                            mFragmentList.add(gongfangchiFragment);
                        }
                        break;
                    case "zufang":
                        if (TextUtils.equals(info.getDisplay(), "on")) {
                            mTitlesList.add(info.getName());
                            zufangGongfangHouseListFragment = new ZufangGongfangHouseListFragment();
                            mFragmentList.add(zufangGongfangHouseListFragment);
                        }
                        break;
                }

            }
        }else {

            mTitlesList.add("二手房");
            gongfangchiFragment = GongfangHouseListFragment.newInstance();
            mFragmentList.add(gongfangchiFragment);
            mTitlesList.add("租房");
            zufangGongfangHouseListFragment = new ZufangGongfangHouseListFragment();
            mFragmentList.add(zufangGongfangHouseListFragment);
        }


        FragmentManager fm = getSupportFragmentManager();

        FragmentAdapter adapter = new FragmentAdapter(fm, mFragmentList, mTitlesList);
        vpHouseList.setAdapter(adapter);
        // A limit of one keeps the neighbouring page alive, so with two pages neither is destroyed
        // when switching.
        vpHouseList.setOffscreenPageLimit(1);
        tablayout.setupWithViewPager(vpHouseList);

        // Selecting a tab moves the pager to the same index; unselect and reselect need no action.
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
        vpHouseList.setCurrentItem(defaulsPosition);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTabLayout() {
        tablayout.addTab(tablayout.newTab().setText("公房池"));
        tablayout.addTab(tablayout.newTab().setText("公客池"));

    }

    @Override
    public void showLoadingDialog(String which) {
        showProgressDialog();
    }

    /**
     * A non-empty which is shown after the request-failed prefix; an empty one only closes the
     * dialog.
     */
    @Override
    public void dismissLoadingDialog(String which) {
        closeProgressDialog();
        if (which.length() > 0) {
            ToastUtils.show("请求失败" + which);
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_search:
                // Both pages are house-pool pages, so both search as 公房池 (seekType 10003); the
                // request code tells the pages apart, and any other index starts nothing.
                int currentItem = vpHouseList.getCurrentItem();
                if (currentItem == GONGFANG)
                    startActivityForResult(new Intent(GongFang_Gongke_Activity.this, SeekActivity.class).putExtra(SeekActivity.SEEK_FLAG, SeekActivity.GONGFANGCHI), SeekActivity.GONGFANGCHI);
                if (currentItem == GONGKE)
                    startActivityForResult(new Intent(GongFang_Gongke_Activity.this, SeekActivity.class).putExtra(SeekActivity.SEEK_FLAG, SeekActivity.GONGFANGCHI), SeekActivity.GONGKECHI);
                break;
        }
    }

    /**
     * A RESULT_OK search reply goes to the page that asked (request 10003 page 0, 10004 page 1),
     * whichever modules the pages show. Cancelled searches stop here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // Subtracting GONGFANGCHI turns the request code into a page index, and the size check
            // drops a reply for a page that was never created, such as the second page when only
            // one module is on. The fragment's onActivityResult is called directly, so it sees the
            // activity's request code unchanged.
            if ((requestCode == SeekActivity.GONGFANGCHI || requestCode == SeekActivity.GONGKECHI) && requestCode - SeekActivity.GONGFANGCHI < mFragmentList.size()) {
                mFragmentList.get(requestCode - SeekActivity.GONGFANGCHI).onActivityResult(requestCode, resultCode, data);
            }
        }
    }


}
