package veldetor.agent.room.personal.ui.activity.push_rent_house;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.PushRentHouseContentBean;
import veldetor.agent.room.personal.utils.SharedPreUtils;

/**
 * First step of publishing a rental house, opened from the houses tab's add menu, which offers
 * to continue a stored unfinished draft first. Only the entry is here: the step's title over
 * the stored draft. Its form and the way on to the next steps come with the rent area.
 */
public class PushRentHouseActivity1 extends BaseActivity {

    /**
     * The stored draft this step works on; an empty one when none is stored.
     */
    private PushRentHouseContentBean draft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_house_start);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolbarNav(toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("发布租房");
        draft = new Gson().fromJson(SharedPreUtils.getInstance(this).getHouseRent(), PushRentHouseContentBean.class);
        if (draft == null) {
            draft = new PushRentHouseContentBean();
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
