/*
 * Shows the weihuren list for the record whose serial number comes from the hosting
 * RelationActivity. Entries can be removed after a confirm dialog, and tvSubmit opens
 * ResidenceChangeWeihurenActivity for that record. onCreateView binds the views, registers the
 * fragment on GlobalObserverHelper.residence_weihuren and builds the adapter; onViewCreated then
 * starts the first load. Each load clears and refills weihurenList, the same list the adapter was
 * given. A successful delete or any notification from the observable starts a fresh load, and
 * onDestroyView unregisters the fragment.
 */
package veldetor.agent.room.personal.ui.fragment.residence.add_residence;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.second_house.ResidenceChangeWeihurenActivity;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.PeopleAdapter2;
import veldetor.agent.room.personal.ui.activity.second_house.model.FaburenBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.utils.observable.ObservableUtil;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ResidenceWeihurenFragment extends BaseFragment implements Observer {
    @BindView(R.id.rv_weihuren)
    RecyclerView rvWeihuren;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * This instance is handed to PeopleAdapter2 in initDaikanRecycle and passed again to
     * setNewData after every refill, so it is the adapter's data.
     */
    List<FaburenBean.DataBean> weihurenList = new ArrayList<>();
    private PeopleAdapter2 myDaikanAdapter;


    public static ResidenceWeihurenFragment newInstance() {
        return new ResidenceWeihurenFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        //加载主界面布局
        View root = inflater.inflate(R.layout.fragment_second_weihuren, null);
        // Must run before initDaikanRecycle, because rvWeihuren stays null until bind assigns it.
        unbinder = ButterKnife.bind(this, root);
        // Registration here is matched by deleteObserver in onDestroyView, giving one registration
        // per view lifetime; while registered, update reloads the list.
        ObservableUtil.addObserver(GlobalObserverHelper.residence_weihuren, this);
        initDaikanRecycle();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has created the adapter, which the response handler writes to.
        getWeihurenData();
    }

    /**
     * 获取维护人数据
     */
    private void getWeihurenData() {
        // The serial number is read from the host, so the cast requires the fragment to be
        // attached to a RelationActivity; any other host throws ClassCastException here.
        RelationActivity activity = (RelationActivity) getActivity();
        Log.e("weihuren", activity.getSerial_number()+"=="+user.getPersonnel_serial_number());
        // doOnSubscribe shows the progress dialog, and results are delivered on the main thread.
        // Both success and error close the dialog; only the error path passes non-empty text,
        // which dismissLoadingDialog turns into a toast.
        Api.getInstance().getResidenceWeihuren(activity.getSerial_number(), user.getPersonnel_serial_number()).compose(RxScheduler.observableTransformer()).
                subscribeOn(Schedulers.io()).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("维护人");
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Code 0 means success. Any other code goes to StateUtils.codeAnalysis with
                    // the server message, and the list keeps its previous contents.
                    if (bean.getCode() == 0) {
                        List<FaburenBean.DataBean> dataList = bean.getData().getList();
                        weihurenList.clear();
                        // Both branches end the same way. A null or empty server list leaves
                        // weihurenList empty, so the adapter shows the empty view set in
                        // initDaikanRecycle, and loadMoreEnd marks that no further pages follow.
                        if (dataList != null && dataList.size() > 0) {
                            weihurenList.addAll(dataList);
                            myDaikanAdapter.setNewData(weihurenList);
                            myDaikanAdapter.loadMoreEnd();
                        } else {
                            weihurenList.clear();
                            myDaikanAdapter.setNewData(weihurenList);
                            myDaikanAdapter.loadMoreEnd();
                        }
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }

                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    /**
     * 维护人
     */
    private void initDaikanRecycle() {
        rvWeihuren.setLayoutManager(new LinearLayoutManager(getContext()));
        myDaikanAdapter = new PeopleAdapter2(R.layout.item_related_personnel2, weihurenList);
        rvWeihuren.setAdapter(myDaikanAdapter);
        myDaikanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the iv_del child view is handled; clicks on any other child view of a row
                // fall through with no effect.
                switch (view.getId()) {
                    case R.id.iv_del:
                        new TakeOrderDialog(ResidenceWeihurenFragment.this.getContext()).builder()
                                .setTitle("确认移除维护人").setNegativeButton().
                                setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The row is not removed locally; the list changes only
                                        // through the reload that delWeihuren starts when the
                                        // server reports success.
                                        delWeihuren(weihurenList.get(position).getPersonnel_serial_number());
                                    }
                                }).show();
                        break;

                }
            }
        });


        // The adapter shows this view in place of rows whenever its data is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        ((TextView) emptyView.findViewById(R.id.id_msg)).setText("暂无维护人");
        myDaikanAdapter.setEmptyView(emptyView);

    }

    /**
     * 删除
     */
    private void delWeihuren(String personnel_serial_number) {
        RelationActivity activity = (RelationActivity) getActivity();

        // Sends the record's serial number together with the chosen person's number, with the same
        // dialog and threading flow as getWeihurenData.
        Api.getInstance().delResidenceWeihuren(activity.getSerial_number(), personnel_serial_number).compose(RxScheduler.observableTransformer()).
                subscribeOn(Schedulers.io()).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("维护人");
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        // Reloading from the server, rather than removing the row locally, keeps
                        // the list equal to the server's current state.
                        getWeihurenData();
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }

                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }


    @Override
    public void showLoadingDialog(String s) {
        // The label s is ignored; every request shows the same progress dialog.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String error) {
        closeProgressDialog();
        // An empty string means success, so no toast appears. Error text is shown after a fixed
        // prefix.
        if (error.length() > 0) {
            ToastUtils.show("请求失败" + error);
        }

    }





    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        RelationActivity activity = (RelationActivity) getActivity();
        // The host's serial number is forwarded under the extra key serial_number, so the opened
        // screen acts on the same record.
        startActivity(new Intent(getContext(), ResidenceChangeWeihurenActivity.class).putExtra("serial_number", activity.getSerial_number()));
    }

    @Override
    public void update(Observable o, Object arg) {
        // Neither the observable nor arg is inspected; any notification triggers a full reload.
        getWeihurenData();
    }

    @Override
    public void onDestroyView() {
        // Removed before the view is torn down, so later notifications no longer reach this
        // fragment's update and reload.
        GlobalObserverHelper.residence_weihuren.deleteObserver(this);
        super.onDestroyView();
    }
}
