/*
 * Fetches this month's counts, turns them into four SameMonthList groups and rebuilds a
 * LinearLayout with one SameMonthLayout per group. onCreateView keeps the container and
 * onViewCreated makes the first request. Each later getSameMonth call starts a new request, and
 * every successful answer replaces all rows through show. A non-zero code or missing data goes to
 * StateUtils.codeAnalysis, and a stream error becomes a toast; in both cases the rows already
 * shown stay.
 */
package veldetor.agent.room.personal.ui.fragment.chaojihome.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.fragment.chaojihome.model.SameMonthData;
import veldetor.agent.room.personal.ui.fragment.chaojihome.model.SameMonthList;
import veldetor.agent.room.personal.ui.fragment.chaojihome.model.SameMothResponse;
import veldetor.agent.room.personal.ui.fragment.chaojihome.view.SameMonthLayout;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The month summary of the owner dashboard, declared in fragment_chaoji_home: one row each for
 * houses, customers, viewings and follow-ups, with the counts by kind under it. House counts open
 * the houses tab and customer counts the customers tab (SameMonthLayout); the others are grey.
 * Loaded when shown and again by getSameMonth() on every pull to refresh.
 */
public class SameMonthFragment extends BaseFragment {
    /**
     * Set in onCreateView and never cleared; show returns early while it is still null.
     */
    private LinearLayout container;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_same_month, parent, false);
        container = view.findViewById(R.id.same_month_list);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first request starts only after the view exists, so container is set by the time the
        // answer is handled.
        getSameMonth();
    }

    /**
     * Public so the host can reload. Overlapping calls each rebuild the whole list, so the answer
     * that arrives last decides what is shown.
     */
    public void getSameMonth() {
        Api.getInstance().getSameMonth()
                .compose(RxScheduler.<SameMothResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Success needs both code 0 and non-null data; code 0 with null data is passed
                    // to codeAnalysis with code 0.
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        show(bean.getData());
                    } else {
                        StateUtils.codeAnalysis(getActivity(), bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show(ExceptionHelper.handleException(e)));
    }

    /**
     * SameMonthLayout only appends its items, so the old rows are dropped before the new ones go
     * in. The rows are built on the activity, which their clicks cast to MainActivity.
     */
    private void show(SameMothResponse.DataBean data) {
        // getActivity is null once the fragment is detached, so an answer arriving after that is
        // dropped instead of building rows without a context.
        if (container == null || getActivity() == null) {
            return;
        }
        container.removeAllViews();
        for (SameMonthList list : lists(data)) {
            SameMonthLayout layout = new SameMonthLayout(getActivity());
            layout.setDate(list);
            container.addView(layout);
        }
    }

    /**
     * Four groups in a fixed order, each with an icon, a title, a total and its items. The
     * customer total reuses getKeyuan, the same value as its first item, while the other groups
     * take separate total fields. The last argument of each item is 1 in the first group, 2 in the
     * second and 0 in the other two.
     */
    private List<SameMonthList> lists(SameMothResponse.DataBean data) {
        List<SameMonthList> lists = new ArrayList<>();
        lists.add(new SameMonthList(R.drawable.ic_gongzuo_fang, "本月新增房源", data.getHouse(), Arrays.asList(
                new SameMonthData("新房：", data.getXinfang(), R.drawable.lable_xinfang, 1),
                new SameMonthData("二手房：", data.getErshoufang(), R.drawable.lable_ershoufang, 1),
                new SameMonthData("租房：", data.getZufang(), R.drawable.lable_zufang, 1))));
        lists.add(new SameMonthList(R.drawable.ic_gongzuo_kehu, "本月新增客源", data.getKeyuan(), Arrays.asList(
                new SameMonthData("我的客源：", data.getKeyuan(), R.drawable.ic_gongzuo_kehu, 2),
                new SameMonthData("全部客源：", data.getAll_keyuan(), R.drawable.ic_gongzuo_kehu, 2))));
        lists.add(new SameMonthList(R.drawable.ic_gongzuo_daikan, "本月带看", data.getYuekan(), Arrays.asList(
                new SameMonthData("新房：", data.getXinfang_yuekan(), R.drawable.lable_xinfang, 0),
                new SameMonthData("二手房：", data.getErshoufang_yuekan(), R.drawable.lable_ershoufang, 0),
                new SameMonthData("租房：", data.getZufang_yuekan(), R.drawable.lable_zufang, 0))));
        lists.add(new SameMonthList(R.drawable.ic_gongzuo_genjin, "本月跟进", data.getGenjin(), Arrays.asList(
                new SameMonthData("二手房：", data.getErshoufang_genjin(), R.drawable.lable_ershoufang, 0),
                new SameMonthData("租房：", data.getZufang_genjin(), R.drawable.lable_zufang, 0))));
        return lists;
    }

    /**
     * Left empty: getSameMonth never calls these, so this fragment shows no progress dialog.
     */
    @Override
    public void showLoadingDialog(String tag) {
    }

    @Override
    public void dismissLoadingDialog(String tag) {
    }
}
