/*
 * Hosts one MessDetailsFragment: onCreate styles the status bar, inflates the layout, stores
 * itself in a static field and adds the fragment, which gets the launching intent's extras as its
 * arguments. The loading-dialog hooks the base class requires do nothing here.
 */
package veldetor.agent.room.personal.ui.fragment.message_core.ui;

import android.os.Bundle;
import android.view.WindowManager;

import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.fragment.message_core.MessDetailsFragment;

public class ChatActivity extends BaseActivity {
    /**
     * Set to the newest instance each time onCreate runs; nothing in this class clears it.
     */
    public static ChatActivity activityInstance;
    private MessDetailsFragment messDetailsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        setContentView(R.layout.activity_chat);
        activityInstance = this;
        messDetailsFragment = new MessDetailsFragment();

        messDetailsFragment.setArguments(getIntent().getExtras());

        getSupportFragmentManager().beginTransaction().add(R.id.container, messDetailsFragment).commit();
    }
    @Override
    public void showLoadingDialog(String message) {

    }

    @Override
    public void dismissLoadingDialog(String message) {

    }
}
