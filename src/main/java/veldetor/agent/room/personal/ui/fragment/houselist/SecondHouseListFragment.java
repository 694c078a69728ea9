/*
 * Supplies the second-hand house specifics to HouseListPageFragment by overriding its hooks: the
 * GlobalObserverHelper.two_house observable, an adapter over the same item_house_new row layout
 * the rental list uses, the second-hand list request, row extraction and the response to a tap.
 * Apart from the DETAILS name the class holds nothing. The search text lives in the arguments
 * bundle from newInstance.
 */
package veldetor.agent.room.personal.ui.fragment.houselist;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.SecondHouseListAdapter;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Observable;

/**
 * The second-hand houses list (see HouseListPageFragment); listens to
 * GlobalObserverHelper.two_house. A row opens the house's details screen.
 */
public class SecondHouseListFragment extends HouseListPageFragment<SecondHouseListBean, SecondHouseListBean.DataBean.ListBean> {

    /**
     * The house details screen of the second-hand area, named rather than linked so this list
     * builds on its own.
     */
    static final String DETAILS = "veldetor.agent.room.personal.ui.activity.second_house.SecondHouseActivity";

    /**
     * Goes through setArguments so the search survives the system recreating the fragment with its
     * no-argument constructor.
     */
    public static SecondHouseListFragment newInstance(String search) {
        SecondHouseListFragment fragment = new SecondHouseListFragment();
        fragment.setArguments(searchArgs(search));
        return fragment;
    }

    @Override
    protected Observable observable() {
        return GlobalObserverHelper.two_house;
    }

    @Override
    protected BaseQuickAdapter<SecondHouseListBean.DataBean.ListBean, BaseViewHolder> createAdapter(List<SecondHouseListBean.DataBean.ListBean> list) {
        return new SecondHouseListAdapter(R.layout.item_house_new, list, false);
    }

    @Override
    protected io.reactivex.Observable<SecondHouseListBean> request(HashMap<String, String> params) {
        return Api.getInstance().getSecondHouseList(params);
    }

    @Override
    protected List<SecondHouseListBean.DataBean.ListBean> rows(SecondHouseListBean bean) {
        // Null when the answer has no data block; otherwise the answer's own list.
        return bean.getData() == null ? null : bean.getData().getList();
    }

    @Override
    protected void onRowClick(SecondHouseListBean.DataBean.ListBean item, int position) {
        // The details screen identifies the house only by the serial_number extra. Because the
        // target is named by a string, a mistyped DETAILS shows up only when a row is tapped.
        startActivity(new Intent().setClassName(getContext(), DETAILS)
                .putExtra("serial_number", item.getSerial_number()));
    }
}
