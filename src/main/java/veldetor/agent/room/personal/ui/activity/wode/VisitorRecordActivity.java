/*
 * Builds a two-tab pager for one visitor: the openid extra goes to a visit-record fragment and a
 * transmit-record fragment, which FragmentAdapter pages through, and the tab layout follows the
 * pager.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

/**
 * One visitor's records (extra "openid"): what they visited and what they forwarded.
 */
public class VisitorRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_visitor_record);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        initToolbarNav((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.toolbar_title)).setText("访客记录");

        // getStringExtra gives null when the extra is absent, and that value goes to both
        // fragments as is.
        String openid = getIntent().getStringExtra("openid");
        // fragments and titles pair up by index, so the first tab holds visits under 访问记录 and the
        // second forwards under 转发记录; both lists must keep the same length and order.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(MyVisitRecordFragment.newInstance(openid));
        fragments.add(MyTransmitRecordFragment.newInstance(openid));
        List<String> titles = new ArrayList<>();
        titles.add("访问记录");
        titles.add("转发记录");
        ViewPager vpRecord = findViewById(R.id.vp_record);
        // Binding the tab layout to the pager keeps tab taps and page swipes in step.
        vpRecord.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        ((XTabLayout) findViewById(R.id.tablayout)).setupWithViewPager(vpRecord);
    }

    /**
     * This screen shows no loading dialog; both hooks are empty.
     */
    @Override
    public void showLoadingDialog(String msg) {
    }

    @Override
    public void dismissLoadingDialog(String msg) {
    }
}
