/*
 * Shows the user's 公租房 list. The view is inflated and bound, the RecyclerView gets an adapter over
 * gongfangList plus a 暂无信息 empty view, and then one request fetches the list. Setup has to come
 * before the request because the success callback writes through adapter. On code 0 the rows are
 * appended to gongfangList and the response list goes to the adapter. Other codes go to
 * StateUtils, and errors close the spinner and show a toast through dismissLoadingDialog.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.wode.model.MyGongfangListBean;
import veldetor.agent.room.personal.ui.fragment.wode.adapter.MyGongZuFangAdapter;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 公租房
 */
public class MyGongZufangchiFragment extends BaseFragment {

    /**
     * Filled in by MyGongZufangchiFragment_ViewBinding during ButterKnife.bind, so it is null
     * before that call and again after unbind.
     */
    @BindView(R.id.rv_gongfang)
    RecyclerView rvGongfang;

    /**
     * Passed to the adapter's constructor, so the adapter starts out on this list; each successful
     * response is appended here.
     */
    List<MyGongfangListBean.DataBean.ListBeanX> gongfangList = new ArrayList();
    private MyGongZuFangAdapter adapter;

    public static MyGongZufangchiFragment newInstance() {
        return new MyGongZufangchiFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_gongkechi, null);
        unbinder = ButterKnife.bind(this, view);
        // The order matters: bind must run before initGongfangchiRecycle, which reads rvGongfang,
        // and that must run before getGongfangData, whose callback uses adapter.
        initGongfangchiRecycle();
        getGongfangData();
        return view;
    }

    /**
     * 公租房列表请求
     */
    private void getGongfangData() {
        Api.getInstance()
                .myGongZufangList()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoadingDialog("公租房列表");
                })
                .observeOn(AndroidSchedulers.mainThread())//在主线程中显示数据
                .subscribe((bean) -> {
                    // An empty string closes the spinner without a toast, because
                    // dismissLoadingDialog only shows a toast when the length is above zero.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<MyGongfangListBean.DataBean.ListBeanX> list = bean.getData().getList();
                        gongfangList.addAll(list);
                        // The adapter is given the response list itself, while gongfangList holds
                        // every row appended so far.
                        adapter.setNewData(list);
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));//请求异常后的处理代码
                });
    }


    /**
     * 初始化公租房Recycle
     */
    private void initGongfangchiRecycle() {
        rvGongfang.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyGongZuFangAdapter(R.layout.item_my_gongfangchi, gongfangList);
        rvGongfang.setAdapter(adapter);
        View inflate = LayoutInflater.from(getContext())
                .inflate(R.layout.view_recycle_empty, null);
        TextView id_msg = inflate.findViewById(R.id.id_msg);
        id_msg.setText("暂无信息");
        // The empty view is inflated without a parent and carries the fixed text 暂无信息.
        adapter.setEmptyView(inflate);
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // msg must be non-null. For example, a handleException result "X" shows the toast 请求失败X,
        // while "" shows nothing.
        if (msg.length() > 0) ToastUtils.show("请求失败" + msg);
    }
}
