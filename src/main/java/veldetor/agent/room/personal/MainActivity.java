/*
 * Sends the user to the login screen or builds the tab screen, then swaps tab fragments in a
 * single container. Six text buttons and six fragment slots share one index. A click finds the
 * button's index, and replaceFragment shows that slot's fragment, hides the others and selects
 * only that button. Fragments carry the tag "tab" plus their index, so ones already held by the
 * fragment manager are picked up in onCreate and reused. Activity results are passed on to every
 * added fragment.
 */
package veldetor.agent.room.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.login.LoginActivity;
import veldetor.agent.room.personal.ui.fragment.chaojihome.ui.ChaojiHomeFragment;
import veldetor.agent.room.personal.ui.fragment.get_customers.GetCustomersFragment;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.GonzuotaiFragment;
import veldetor.agent.room.personal.ui.fragment.liebian.LiebianFragment;
import veldetor.agent.room.personal.ui.fragment.wode.WodeFragment2;
import veldetor.agent.room.personal.ui.fragment.houselist.HouseListFragment;
import veldetor.agent.room.personal.ui.fragment.keyuan.KeyuanFragment;

/**
 * The entry screen. Without a logged-in stored user it opens the login screen; otherwise it shows
 * the tabs: home (0), houses (1), acquisition (2), customers (3), me (4) and the agent's card (5,
 * 房客裂变, which the code gives no index of its own; its bar entry sits beside acquisition).
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One slot per tab, with the same index as the tabs array. A slot is null until its tab is
     * first shown or its fragment is found by tag.
     */
    private final Fragment[] fragments = new Fragment[6];
    private TextView[] tabs;
    /**
     * Index of the tab shown last; -1 until the first replaceFragment call.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A logged-in user whose service is unpaid goes back behind the purchase prompt.
        if (!user.isLogin() || user.isNeed_pay()) {
            Intent intent = new Intent(this, LoginActivity.class);
            // Only the logged-in but unpaid case gets the isNeed_pay extra; a logged-out user gets
            // a plain login intent.
            if (user.isLogin()) {
                intent.putExtra("isNeed_pay", true);
            }
            startActivity(intent);
            // Returning right after finish keeps the layout, buttons and fragments below from
            // being set up for an instance that is closing.
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // The order here fixes each button's index and must match createFragment: the sixth
        // button, tab_liebian, is index 5.
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_house),
                findViewById(R.id.tab_get_customers), findViewById(R.id.tab_keyuan), findViewById(R.id.tab_wode),
                findViewById(R.id.tab_liebian)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // When the activity is recreated, the manager may already hold fragments under these tags.
        // Taking them into the slots lets replaceFragment show them rather than add a second copy.
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        // Always opens on tab 0, even when an earlier tab was showing before recreation.
        replaceFragment(0);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity, so a view that is not in tabs changes nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                replaceFragment(i);
            }
        }
    }

    /**
     * Shows tab index, creating its fragment the first time; the others stay added but hidden.
     */
    public void replaceFragment(int index) {
        // The index must be 0 to 5; createFragment returns null for any other value.
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Only added fragments are hidden; a slot that is filled but not yet added is left
            // alone.
            if (fragment != null && fragment != fragments[index] && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            // This tag is the one onCreate looks up, so both places must keep the same "tab" plus
            // index form.
            transaction.add(R.id.main_container, fragments[index], "tab" + index);
        }
        // commitAllowingStateLoss lets a switch go through even after the activity's state has
        // been saved; such a switch may not survive recreation.
        transaction.commitAllowingStateLoss();
        current = index;
        // Exactly one button ends up selected: the one whose index was shown.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                // The owner (juese 1) gets the dashboard; every other role the workbench.
                return user.getJuese() == UserBean.CHAOJI ? ChaojiHomeFragment.newInstance() : GonzuotaiFragment.newInstance();
            case 1:
                return HouseListFragment.newInstance();
            case 2:
                return GetCustomersFragment.newInstance();
            case 3:
                return KeyuanFragment.newInstance(1);
            case 4:
                return WodeFragment2.newInstance();
            case 5:
                return LiebianFragment.newInstance();
            default:
                return null;
        }
    }

    /**
     * Tab fragments start screens through getActivity(), so their results arrive here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every added fragment gets every result, not only the one that started the request, so
        // each fragment has to check requestCode itself.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void showLoadingDialog(String tag) {
        // The tag is ignored; both loading calls map onto BaseActivity's single progress dialog.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String tag) {
        closeProgressDialog();
    }
}
