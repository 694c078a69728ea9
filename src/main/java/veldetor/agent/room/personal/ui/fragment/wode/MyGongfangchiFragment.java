/*
 * Shows the user's 公房 list. The fragment inflates and binds its view, sets up a MyGongFangAdapter
 * over gongfangList with a 暂无信息 empty view, and then requests myGongfangList. The callback needs
 * adapter, so initialization must finish first. Code 0 appends the rows to gongfangList and hands
 * the response list to the adapter. Other codes go to StateUtils, and request errors close the
 * spinner and show a toast.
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
import veldetor.agent.room.personal.ui.fragment.wode.adapter.MyGongFangAdapter;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 公房
 */
public class MyGongfangchiFragment extends BaseFragment {

    /**
     * Assigned by MyGongfangchiFragment_ViewBinding inside ButterKnife.bind and set back to null
     * by unbind.
     */
    @BindView(R.id.rv_gongfang)
    RecyclerView rvGongfang;

    /**
     * The adapter is built on this list; each successful response is appended to it.
     */
    List<MyGongfangListBean.DataBean.ListBeanX> gongfangList = new ArrayList();
    private MyGongFangAdapter adapter;

    public static MyGongfangchiFragment newInstance() {
        return new MyGongfangchiFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_gongkechi, null);
        unbinder = ButterKnife.bind(this, view);
        // Binding fills rvGongfang, which initGongfangchiRecycle needs, and the recycler setup
        // creates adapter, which the request callback needs, so these three calls keep this order.
        initGongfangchiRecycle();
        getGongfangData();
        return view;
    }

    /**
     * 公房列表请求
     */
    private void getGongfangData() {
        Api.getInstance()
                .myGongfangList()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoadingDialog("公房列表");
                })
                .observeOn(AndroidSchedulers.mainThread())//在主线程中显示数据
                .subscribe((bean) -> {
                    // The "" argument closes the spinner and skips the toast, because
                    // dismissLoadingDialog only shows a toast for non-empty text.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<MyGongfangListBean.DataBean.ListBeanX> list = bean.getData().getList();
                        gongfangList.addAll(list);
                        // The adapter gets the list from this response, not the accumulated
                        // gongfangList.
                        adapter.setNewData(list);
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));//请求异常后的处理代码
                });
    }


    /**
     * 初始化公房Recycle
     */
    private void initGongfangchiRecycle() {
        rvGongfang.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyGongFangAdapter(R.layout.item_my_gongfangchi, gongfangList);
        rvGongfang.setAdapter(adapter);
        View inflate = LayoutInflater.from(getContext())
                .inflate(R.layout.view_recycle_empty, null);
        TextView id_msg = inflate.findViewById(R.id.id_msg);
        id_msg.setText("暂无信息");
        // The empty view is built without a parent and shows 暂无信息.
        adapter.setEmptyView(inflate);
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // msg must not be null. A handleException text "X" gives the toast 请求失败X, and "" gives
        // none.
        if (msg.length() > 0) ToastUtils.show("请求失败" + msg);
    }
}
