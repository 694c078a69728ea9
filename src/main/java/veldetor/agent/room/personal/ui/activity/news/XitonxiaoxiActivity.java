/*
 * Shows a titled screen with a vertical list whose backing list is empty, so the adapter's empty
 * view with its no-records note is what the user sees. The layout is set and the views bound
 * before the toolbar, layout manager and adapter are set up, and both loading-dialog hooks do
 * nothing.
 */
package veldetor.agent.room.personal.ui.activity.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.news.adapter.XitonxiaoxiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息 (first version): the list frame that XitongxiaoxiActivity2 replaced. Its adapter binds
 * nothing and nothing opens this screen; it shows the frame and the empty note.
 */
public class XitonxiaoxiActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_xiaoxi)
    RecyclerView rvXiaoxi;

    /**
     * Created empty and never filled in this class, so the adapter starts with no items and falls
     * back to the empty view.
     */
    private List<String> xiaoxiList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiton_xiaoxi);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding has to follow setContentView, because the bound fields are looked up in the
        // inflated layout; the returned unbinder goes into the inherited field.
        unbinder = ButterKnife.bind(this);
        initToolbarNav(toolbar);
        toolbarTitle.setText("系统消息");
        rvXiaoxi.setLayoutManager(new LinearLayoutManager(this));
        XitonxiaoxiAdapter adapter = new XitonxiaoxiAdapter(R.layout.item_jiaoyi_xiaoxi, xiaoxiList);
        // Inflated with a null parent, so the root's layout parameters are not taken from a
        // container; the adapter shows this view whenever its list has no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        ((TextView) emptyView.findViewById(R.id.id_msg)).setText("暂无消息记录");
        adapter.setEmptyView(emptyView);
        rvXiaoxi.setAdapter(adapter);
    }

    /**
     * Both hooks are empty, so any base-class call to show or dismiss a loading dialog has no
     * effect here.
     */
    @Override
    public void showLoadingDialog(String msg) {
    }

    @Override
    public void dismissLoadingDialog(String msg) {
    }
}
