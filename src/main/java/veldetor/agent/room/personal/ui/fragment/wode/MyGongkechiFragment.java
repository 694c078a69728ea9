/*
 * Shows the user's 公客 list with the same steps as the 公房 screens: bind, set up a MyGongkeAdapter
 * over gongkeList with a 未筛选到指定信息 empty view, then request myGongKeList. Non-zero codes still go
 * to StateUtils. Both showLoadingDialog and dismissLoadingDialog are empty here, so no spinner
 * appears and the handleException text is passed in and dropped.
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

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.wode.model.MyGongkeListBean;
import veldetor.agent.room.personal.ui.fragment.wode.adapter.MyGongkeAdapter;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyGongkechiFragment extends BaseFragment {

    @BindView(R.id.rv_gongfang)
    RecyclerView rvGongfang;

    /**
     * Shared with the adapter from construction, and also handed back to it on each success, so
     * the adapter is given the whole accumulated list.
     */
    List<MyGongkeListBean.DataBean.ListBean> gongkeList = new ArrayList();
    private MyGongkeAdapter adapter;

    public static MyGongkechiFragment newInstance() {
        return new MyGongkechiFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_gongkechi, null);
        unbinder = ButterKnife.bind(this, view);
        initGongfangchiRecycle();
        // The bind, recycler setup and request keep this order because each later step uses a
        // field the earlier one sets.
        getGongfangData();
        return view;
    }

    /**
     * 公客列表请求
     */
    private void getGongfangData() {
        Api.getInstance()
                .myGongKeList()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The label has no effect, because showLoadingDialog does nothing in this
                    // class.
                    showLoadingDialog("公房列表");
                })
                .observeOn(AndroidSchedulers.mainThread())//在主线程中显示数据
                .subscribe((bean) -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<MyGongkeListBean.DataBean.ListBean> list = bean.getData().getList();
                        gongkeList.addAll(list);
                        // The accumulated list is passed here, so a second successful load would
                        // show the old and new rows together.
                        adapter.setNewData(gongkeList);
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));//请求异常后的处理代码
                });
    }


    /**
     * 初始化列表Recycle
     */
    private void initGongfangchiRecycle() {
        rvGongfang.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyGongkeAdapter(R.layout.item_my_gongkechi, gongkeList);
        rvGongfang.setAdapter(adapter);
        View inflate = LayoutInflater.from(getContext())
                .inflate(R.layout.view_recycle_empty, null);
        TextView id_msg = inflate.findViewById(R.id.id_msg);
        id_msg.setText("未筛选到指定信息");
        // This empty view shows 未筛选到指定信息 instead of the 暂无信息 used on the 公房 screens.
        adapter.setEmptyView(inflate);
    }

    /**
     * Left empty, so this screen shows no loading indicator.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    /**
     * Also empty, so the error text from ExceptionHelper is never shown to the user.
     */
    @Override
    public void dismissLoadingDialog(String msg) {

    }
}
