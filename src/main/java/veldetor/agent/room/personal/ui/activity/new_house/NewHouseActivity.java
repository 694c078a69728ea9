package veldetor.agent.room.personal.ui.activity.new_house;

import veldetor.agent.room.personal.base.BaseActivity;

/**
 * Placeholder so the screens that open the new-house details compile on this branch; the screen
 * itself comes with the new-house issue (06-new), whose file replaces this one.
 */
public class NewHouseActivity extends BaseActivity {

    @Override
    public void showLoadingDialog(String msg) {
    }

    @Override
    public void dismissLoadingDialog(String msg) {
    }
}
