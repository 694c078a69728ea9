/*
 * Lists the maintainers of a listing and lets the user remove one, inside GuanlianPeoeleActivity,
 * whose serial number keys every request. onCreateView binds the views and sets up an adapter over
 * weihurenList, which this fragment refills in place. Each onResume fetches the list on an io
 * thread behind a progress dialog. A confirmed delete calls delWeihuren, which fetches the list
 * again on success. Both requests close the dialog through dismissLoadingDialog, which shows a
 * toast for any non-empty text.
 */
package veldetor.agent.room.personal.ui.fragment.second_house;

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
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.ui.activity.second_house.ChangeWeihurenActivity;
import veldetor.agent.room.personal.ui.activity.second_house.GuanlianPeoeleActivity;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.PeopleAdapter2;
import veldetor.agent.room.personal.ui.activity.second_house.model.FaburenBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.WeihurenBean;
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

public class WeihurenFragment extends BaseFragment {
    /**
     * Backs the adapter; each successful fetch clears and refills it, and a confirmed delete reads
     * it by position.
     */
    List<FaburenBean.DataBean> weihurenList = new ArrayList<>();

    @BindView(R.id.rv_weihuren)
    RecyclerView rvWeihuren;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Created in initDaikanRecycle, so it exists only after onCreateView has run.
     */
    private PeopleAdapter2 myDaikanAdapter;

    public static WeihurenFragment newInstance() {
        return new WeihurenFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_weihuren, null);
        unbinder = ButterKnife.bind(this, view);
        // Must come after bind, because rvWeihuren is null until then.
        initDaikanRecycle();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, including on return from the change screen.
        getWeihurenData();
    }


    private void getWeihurenData() {
        GuanlianPeoeleActivity activity = (GuanlianPeoeleActivity) getActivity();
        Api.getInstance().getWeihuren(activity.getSerial_number()
        ).compose(RxScheduler.<WeihurenBean>observableTransformer())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // The progress dialog opens on subscribe, and each result path below closes it
                // through dismissLoadingDialog.
                showLoadingDialog("维护人");
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Empty text closes the dialog without showing a toast.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<FaburenBean.DataBean> list = bean.getData().getList();
                        // Clearing before adding replaces entries instead of appending them; for
                        // example, three old rows and two fetched ones leave two.
                        weihurenList.clear();
                        if (list != null && list.size() > 0) {
                            weihurenList.addAll(list);
                            // The adapter is handed the same list instance; loadMoreEnd tells it
                            // that no further pages follow.
                            myDaikanAdapter.setNewData(weihurenList);
                            myDaikanAdapter.loadMoreEnd();
                        } else {
                            weihurenList.clear();
                            myDaikanAdapter.setNewData(weihurenList);
                            myDaikanAdapter.loadMoreEnd();
                        }
                    } else {
                        // Non-zero codes go with their message to StateUtils.codeAnalysis, and the
                        // list is left as it was.
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }

                }, throwable -> {
                    // The error text goes to dismissLoadingDialog, which displays it.
                    String s = ExceptionHelper.handleException(throwable);
                    dismissLoadingDialog(s);
                });

    }

    private void initDaikanRecycle() {
        rvWeihuren.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built over weihurenList, the same list instance that getWeihurenData refills.
        myDaikanAdapter = new PeopleAdapter2(R.layout.item_related_personnel2, weihurenList);
        rvWeihuren.setAdapter(myDaikanAdapter);
        myDaikanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the delete icon in a row reacts to child clicks.
                    case R.id.iv_del:
                        new TakeOrderDialog(getContext()).builder()
                                .setTitle("确认移除维护人")
                                .setNegativeButton()
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The position is captured at the tap, but the list is
                                        // read only when the user confirms, so it reads whatever
                                        // weihurenList holds at that moment.
                                        delWeihuren(weihurenList.get(position).getPersonnel_serial_number());
                                    }
                                }).show();
                        break;
                    default:
                        break;
                }

            }
        });
        // The adapter shows this view, with its own message text, whenever the list is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        TextView msg = view.findViewById(R.id.id_msg);
        msg.setText("暂无维护人");
        myDaikanAdapter.setEmptyView(view);

    }

    /**
     * Removes one maintainer, given by personnel serial number, from the listing named by the host
     * activity's serial number.
     */
    private void delWeihuren(String personnel_serial_number) {
        GuanlianPeoeleActivity activity = (GuanlianPeoeleActivity) getActivity();
        Api.getInstance().delWeihuren(activity.getSerial_number(),
                personnel_serial_number
        ).compose(RxScheduler.<CommonBean>observableTransformer())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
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
                        // On success the whole list is fetched again from the server instead of
                        // removing the row locally.
                        getWeihurenData();
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }

                }, throwable -> {
                    // The helper turns the error into message text, which dismissLoadingDialog
                    // then shows as a toast.
                    String s = ExceptionHelper.handleException(throwable);
                    dismissLoadingDialog(s);
                });
    }

    @Override
    public void showLoadingDialog(String content) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String content) {
        closeProgressDialog();
        // Empty text means success and shows nothing; the context check skips the toast once the
        // fragment has no context.
        if (content.length() > 0 && getContext() != null) {
            Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        GuanlianPeoeleActivity activity = (GuanlianPeoeleActivity) getActivity();
        startActivity(new Intent(getContext(), ChangeWeihurenActivity.class)
                .putExtra("serial_number", activity.getSerial_number())
        );
    }
}
