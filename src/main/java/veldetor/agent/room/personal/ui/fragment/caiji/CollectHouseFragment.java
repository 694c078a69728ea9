/*
 * Shows one list of collected house sites: type 0 shows the sale list and any other value shows
 * the rent list. The type is stored in the fragment arguments and read back in onCreateView, which
 * also builds the adapter. onViewCreated then starts a single network fetch and wires row taps to
 * the detail activity. The list field and the adapter are both filled from the same response, so a
 * tapped position looks up the entry shown in that row.
 */
package veldetor.agent.room.personal.ui.fragment.caiji;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.caiji.CollectHouseInfoActivity;
import veldetor.agent.room.personal.ui.activity.caiji.model.CollectBean;
import veldetor.agent.room.personal.ui.fragment.caiji.adapter.CollectHouseAdapter;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectHouseFragment extends BaseFragment {
    /**
     * Holds the same list given to the adapter, so a tapped position picks the row's entry; it
     * stays null until the first response with code 0.
     */
    List<CollectBean.DataBean.ListBean> list;
    //收藏列表类型
    private int type = 0;

    CollectHouseAdapter adapter;

    public CollectHouseFragment(){
    }

    /**
     * Puts type in the arguments Bundle as well as the field, because a fragment recreated by the
     * framework goes through the no-argument constructor and keeps only its arguments.
     */
    public CollectHouseFragment(int type){
        this.type=type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    /**
     * Shows msg as a toast only when it is non-empty; the success path passes "" so nothing
     * appears, while failures pass the text from ExceptionHelper.
     */
    @Override
    public void dismissLoadingDialog(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_house_list, container, false);
        // Reads type back from the arguments and overwrites the field, so a recreated fragment
        // keeps the list type it was built with.
        type = getArguments().getInt("type");
        // The adapter is created only when the inflated root is itself a RecyclerView, and
        // onViewCreated uses that adapter right after.
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new CollectHouseAdapter(R.layout.fragment_collect_house, new ArrayList<>());
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
        // Opens CollectHouseInfoActivity for the tapped row with its referrer URL, site, name and
        // the list type, all read from list at the same position.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            getActivity().startActivity(new Intent(getActivity(), CollectHouseInfoActivity.class)
                    .putExtra("pageUrl",list.get(position).getReferrer_url())
                    .putExtra("referrer_site",list.get(position).getReferrer_site())
                    .putExtra("title",list.get(position).getName())
                    .putExtra("type",type)
            );
        });
    }

    /**
     * One request returns both the sale and the rent lists, and only the one that matches type is
     * kept.
     */
    private void getData(){
        Api.getInstance().getHouseCollectList()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response->{
                    dismissLoadingDialog("");
                    // Code 0 is success: with type 0 the sale list goes to both list and the
                    // adapter, otherwise the rent list does; any other code goes to
                    // StateUtils.codeAnalysis along with the server message.
                    if (response.getCode() == 0) {
                        //销售类型
                        if (type==0){
                            list=response.getData().getSale();
                            adapter.setNewData(response.getData().getSale());
                            //租赁类型
                        }else{
                            list=response.getData().getRent();
                            adapter.setNewData(response.getData().getRent());
                        }
                    }else{
                        StateUtils.codeAnalysis(getActivity(), response.getCode(), response.getMsg());
                    }
                },
                throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

}
