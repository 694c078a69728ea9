package veldetor.agent.room.personal.ui.activity.wode;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.FragmentAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.MyTransmitRecordFragment;
import veldetor.agent.room.personal.ui.fragment.wode.MyVisitRecordFragment;
import veldetor.agent.room.personal.view.PupSelectSortPupwiodow;
import veldetor.agent.room.personal.view.PupSelectSortPupwiodow2;

import java.util.ArrayList;
import java.util.List;

/**
 * One visitor's records (extra "openid", title from "name"): what they visited and what they
 * forwarded, each page sorted through its own sort popup (groupby 1 time ascending, 2 time
 * descending, 3 count ascending, 4 count descending).
 */
public class VisitorRecordActivity extends BaseActivity {

    private ViewPager vpRecord;
    private MyVisitRecordFragment visitFragment;
    private MyTransmitRecordFragment transmitFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_visitor_record);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolbarNav(toolbar);
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.toolbar_title)).setText(name == null || name.length() == 0 ? "访客记录" : name);
        TextView tvSort = findViewById(R.id.tv_toolbar_other);
        tvSort.setVisibility(View.VISIBLE);
        tvSort.setText("排序");
        tvSort.setOnClickListener(v -> {
            if (vpRecord.getCurrentItem() == 0) {
                new PupSelectSortPupwiodow(this, (sortName, groupby) -> visitFragment.setSort(timeSort(groupby), countSort(groupby)))
                        .showAsDropDown(toolbar);
            } else {
                new PupSelectSortPupwiodow2(this, (sortName, groupby) -> transmitFragment.setSort(timeSort(groupby), countSort(groupby)))
                        .showAsDropDown(toolbar);
            }
        });

        String openid = getIntent().getStringExtra("openid");
        visitFragment = MyVisitRecordFragment.newInstance(openid);
        transmitFragment = MyTransmitRecordFragment.newInstance(openid);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(visitFragment);
        fragments.add(transmitFragment);
        List<String> titles = new ArrayList<>();
        titles.add("访问记录");
        titles.add("转发记录");
        vpRecord = findViewById(R.id.vp_record);
        vpRecord.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        vpRecord.setOffscreenPageLimit(1);
        XTabLayout tablayout = findViewById(R.id.tablayout);
        tablayout.setupWithViewPager(vpRecord);
    }

    private static String timeSort(int groupby) {
        return groupby == 1 ? "asc" : groupby == 2 ? "desc" : "";
    }

    private static String countSort(int groupby) {
        return groupby == 3 ? "asc" : groupby == 4 ? "desc" : "";
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
    }
}
