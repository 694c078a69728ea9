/*
 * Gives fragments shared state. A progress dialog is built on the hosting activity in onCreate,
 * the stored user is parsed from SharedPreUtils on create and resume, and a subclass-set unbinder
 * is released in onDestroy.
 */
package veldetor.agent.room.personal.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.google.gson.Gson;

import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.view.CircleProgressDialog;

public abstract class BaseFragment extends Fragment {
    protected Unbinder unbinder;
    private CircleProgressDialog circleProgressDialog;

    public UserBean user;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
        user = new Gson().fromJson(SharedPreUtils.getInstance(getContext()).getUser(), UserBean.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Parsed again on each resume so edits saved elsewhere are picked up; unlike the activity
        // base, a missing stored user leaves this null.
        user = new Gson().fromJson(SharedPreUtils.getInstance(getContext()).getUser(), UserBean.class);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    private void initDialog() {
        // Built from getActivity, so this needs onCreate to run while the fragment is attached.
        circleProgressDialog = new CircleProgressDialog(getActivity(), 1);
    }

    public void showProgressDialog() {
        if (circleProgressDialog != null && !circleProgressDialog.isShowing()) {
            circleProgressDialog.show();
        }
    }

    public abstract void showLoadingDialog(String tag);

    public abstract void dismissLoadingDialog(String tag);

    public void closeProgressDialog() {
        if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
