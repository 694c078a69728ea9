/*
 * Lists the people attached to a rental record, lets the user remove one, and opens a screen for
 * changing them. The record comes from the host RentHouseGuanlianPeoeleActivity's serial number.
 * The list is fetched again each time the fragment resumes. weihurenList is the one list shared
 * with PeopleAdapter2: the fetch clears and refills it, and a delete click reads from it by
 * position. Both requests show the base progress dialog on subscribe and close it when a result
 * arrives. A successful delete triggers another fetch. Each request and the submit button cast
 * getActivity() to RentHouseGuanlianPeoeleActivity, so any other host fails with a
 * ClassCastException.
 */
package veldetor.agent.room.personal.ui.fragment.rent_house;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.rent_house.RentChangeWeihurenActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.RentHouseGuanlianPeoeleActivity;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.PeopleAdapter2;
import veldetor.agent.room.personal.ui.activity.second_house.model.FaburenBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 维护人
 */
public class RentWeihurenFragment extends BaseFragment {
    @BindView(R.id.rv_weihuren)
    RecyclerView rvWeihuren;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Created in initDaikanRecycle over weihurenList, so refilling the list and calling setNewData
     * with it updates the rows.
     */
    private PeopleAdapter2 myDaikanAdapter;
    List<FaburenBean.DataBean> weihurenList = new ArrayList<>();


    /**
     * Takes no arguments and sets no Bundle; the fragment reads everything it needs from the host
     * activity instead.
     */
    public static RentWeihurenFragment newInstance() {
        return new RentWeihurenFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_weihuren, null);
        // Must run before initDaikanRecycle, which uses the bound rvWeihuren.
        unbinder = ButterKnife.bind(this, view);
        initDaikanRecycle();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from RentChangeWeihurenActivity, so changes
        // made there appear without a manual refresh.
        getWeihurenData();

    }

    private void getWeihurenData() {
        RentHouseGuanlianPeoeleActivity activity = (RentHouseGuanlianPeoeleActivity) getActivity();
        // The request pairs the host's record serial number with the personnel serial number from
        // the user field.
        Api.getInstance().getRentWeihuren(
                activity.getSerial_number(),
                user.getPersonnel_serial_number()
        )
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("维护人");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty message closes the dialog without a toast.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<FaburenBean.DataBean> listBean = bean.getData().getList();
                        // Clearing first keeps a re-fetch from duplicating rows: two people shown
                        // and two returned leaves two rows, not four.
                        weihurenList.clear();
                        if (listBean != null && listBean.size() > 0) {
                            weihurenList.addAll(listBean);
                            myDaikanAdapter.setNewData(weihurenList);
                            myDaikanAdapter.loadMoreEnd();
                        } else {
                            weihurenList.clear();
                            myDaikanAdapter.setNewData(weihurenList);
                            myDaikanAdapter.loadMoreEnd();
                        }
                    } else {
                        // A non-zero code leaves the current rows untouched and passes the code
                        // and message to StateUtils.
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    // On error the dialog is closed and the handled message is shown.
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    /**
     * Sets up the vertical list, the delete handling for each row, and the empty-state view.
     */
    private void initDaikanRecycle() {
        rvWeihuren.setLayoutManager(new LinearLayoutManager(getContext()));
        myDaikanAdapter = new PeopleAdapter2(R.layout.item_related_personnel2, weihurenList);
        rvWeihuren.setAdapter(myDaikanAdapter);
        myDaikanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Only the iv_del child is handled; clicks on any other child view do nothing.
                    case R.id.iv_del:
                        //删除维护人
                        new TakeOrderDialog(getContext()).builder()
                                .setTitle("确认移除维护人")
                                .setNegativeButton()
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The position is read when the confirm button is pressed,
                                        // and that row's personnel serial number is sent for
                                        // removal.
                                        delWeihuren(weihurenList.get(position).getPersonnel_serial_number());
                                    }
                                }).show();
                        break;
                }
            }
        });
        // The empty view is inflated with no parent and is shown by the adapter while weihurenList
        // is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        TextView id_msg = (TextView) view.findViewById(R.id.id_msg);
        id_msg.setText("暂无维护人");
        myDaikanAdapter.setEmptyView(view);

    }


    /**
     * Removes the person with the given personnel serial number from the host's record, then
     * reloads the list on success.
     */
    private void delWeihuren(String number) {
        RentHouseGuanlianPeoeleActivity activity = (RentHouseGuanlianPeoeleActivity) getActivity();
        Api.getInstance().delRentWeihuren(activity.getSerial_number(), number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("维护人");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        // Reloading shows the dialog again and rebuilds weihurenList from the
                        // server's current state.
                        getWeihurenData();
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }


    /**
     * The message is ignored; only the base progress dialog is shown.
     */
    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    /**
     * Closes the base progress dialog and shows a non-empty message.
     */
    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // The length check lets success paths close silently with "". The context check skips the
        // toast once the fragment is detached.
        if (msg.length() > 0 && getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Passes the record's serial number as the "serial_number" extra; onResume reloads the
        // list on return.
        RentHouseGuanlianPeoeleActivity activity = (RentHouseGuanlianPeoeleActivity) getActivity();
        startActivity(new Intent(getContext(), RentChangeWeihurenActivity.class)
                .putExtra("serial_number", activity.getSerial_number()));
    }
}
