/*
 * Shows one card per marketing tool, built from a single request. onCreateView sets up a vertical
 * list and its adapter, then fires the request. On the main thread, the answer either becomes the
 * card list or is passed, with its code and message, to StateUtils. A loading dialog opens on
 * subscribe and every path closes it, with a toast only when there is error text.
 */
package veldetor.agent.room.personal.ui.fragment.marketing_customers;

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
import veldetor.agent.room.personal.ui.fragment.marketing_customers.adapter.MarketingCustomersAllListAdapter;
import veldetor.agent.room.personal.ui.fragment.marketing_customers.model.MarketingCustomersAllListBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销获客: one card per marketing tool with its counts. The title set here is the key the adapter
 * picks the counts by.
 */
public class MarketingCustomersFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private MarketingCustomersAllListAdapter adapter;

    /**
     * The bundle is empty, and no arguments are read back.
     */
    public static MarketingCustomersFragment newInstance() {
        Bundle args = new Bundle();
        MarketingCustomersFragment fragment = new MarketingCustomersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_marketing_customers, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MarketingCustomersAllListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Runs on every view creation, so a fragment whose view is rebuilt asks again.
        getMarketingCustomersAllList();
        return view;
    }

    private void getMarketingCustomersAllList() {
        // Network work runs on the io scheduler and results come back on the main thread, where
        // the adapter update must happen.
        Api.getInstance().getMarketingCustomersAllList()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("营销获客"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty message means the success path closes the dialog without a toast.
                    dismissLoadingDialog("");
                    // Success needs code 0 and a body; on any other result, the adapter keeps
                    // whatever it showed before.
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        adapter.setData(getAllListData(bean.getData()));
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    /**
     * The tools in the order shown; a tool the answer leaves out gets no card.
     */
    private List<MarketingCustomersAllListBean.DataBean.DataListAllItemBean> getAllListData(MarketingCustomersAllListBean.DataBean data) {
        // Cards follow the call order below. If only bounty and house come back, the list holds
        // two cards, 赏金猎人 at index 0 and 房源裂变 at index 1, so a card's position depends on which
        // tools are present.
        List<MarketingCustomersAllListBean.DataBean.DataListAllItemBean> list = new ArrayList<>();
        add(list, data.getPoster(), "海报获客", R.drawable.marketing_poster_icon, "分享海报，扫码访问即可获客");
        add(list, data.getBounty(), "赏金猎人", R.drawable.marketing_bounty_icon, "发布悬赏，邀请好友推荐客户");
        add(list, data.getCoupons(), "优惠券", R.drawable.marketing_coupons_icon, "发放优惠券，吸引客户到店");
        add(list, data.getDiscount(), "限时折扣", R.drawable.marketing_discount_icon, "限时优惠，促进客户成交");
        add(list, data.getHouse(), "房源裂变", R.drawable.marketing_house_icon, "房源分享裂变传播");
        add(list, data.getArticle(), "文章裂变", R.drawable.marketing_article_icon, "文章分享裂变传播");
        add(list, data.getHouse_comment(), "房产短评", R.drawable.marketing_comment_icon, "房产短评分享获客");
        add(list, data.getHouse_calendar(), "房产日历", R.drawable.marketing_calendar_icon, "房产日历每日分享");
        return list;
    }

    /**
     * Writes the display fields onto the response object itself rather than onto a copy; every
     * card shares the one explain icon.
     */
    private static void add(List<MarketingCustomersAllListBean.DataBean.DataListAllItemBean> list,
                            MarketingCustomersAllListBean.DataBean.DataListAllItemBean item, String titleKey, int icon, String tips) {
        if (item == null) {
            return;
        }
        item.setTitleKey(titleKey);
        item.setIcon(icon);
        item.setExplainIcon(R.drawable.marketing_explain_icon);
        item.setTips(tips);
        list.add(item);
    }

    /**
     * The tag is ignored, and every caller gets the same progress dialog.
     */
    @Override
    public void showLoadingDialog(String tag) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // TextUtils.isEmpty treats null as empty too, so a null error text shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }
}
