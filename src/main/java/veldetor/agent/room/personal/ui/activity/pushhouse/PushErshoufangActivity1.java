package veldetor.agent.room.personal.ui.activity.pushhouse;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushErshoufangContentBean;
import veldetor.agent.room.personal.utils.SharedPreUtils;

/**
 * First step of publishing a second-hand house, opened from the houses tab's add menu, which
 * offers to continue a stored unfinished draft first. Only the entry is here: the step's title
 * over the stored draft. Its form and the way on to the next steps come with the second-hand area.
 */
public class PushErshoufangActivity1 extends BaseActivity {

    /**
     * The stored draft this step works on; an empty one when none is stored.
     */
    private PushErshoufangContentBean draft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_house_start);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolbarNav(toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("发布二手房");
        draft = new Gson().fromJson(SharedPreUtils.getInstance(this).getHouseSell(), PushErshoufangContentBean.class);
        if (draft == null) {
            draft = new PushErshoufangContentBean();
        }
    }

    @Override
    public void showLoadingDialog(String tag) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String tag) {
        closeProgressDialog();
    }
}
